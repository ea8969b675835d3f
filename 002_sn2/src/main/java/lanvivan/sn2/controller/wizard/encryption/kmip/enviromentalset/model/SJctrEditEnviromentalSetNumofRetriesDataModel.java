/*
 * Holds the retry count as one text box under KEY_NUMOFRET, bounded to 1 through 50. When mapping
 * is on, refData fills the box from the configuration, sets the bounds and enables it. Otherwise
 * refData empties it, removes the bounds, sets a label and disables it. getNumofRet reads the text
 * back, checking it only when mapping is on.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

public class SJctrEditEnviromentalSetNumofRetriesDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef {

	public static final String KEY_NUMOFRET = "COM_RETRY_TIMES";

	public SJctrEditEnviromentalSetNumofRetriesDataModel() {
		initDataModel();
	}

	/**
	 * The bounds are passed to the text box as strings and used again in the range check in
	 * getNumofRet.
	 */
	private static int MIN = 1;
	private static int MAX = 50;


	private void initDataModel() {
	      addDataModel(KEY_NUMOFRET, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getNumOfRetTxtDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_NUMOFRET);
	}

	/*--------------------------------------------------*/
	/** 	データセット								*/
	/*--------------------------------------------------*/
	public void refData(boolean bMapping, SJctrConfiguration data) {

		if (bMapping) {

			getNumOfRetTxtDataModel().setValue(Integer.toString(data.getRetryTimes()));
			getNumOfRetTxtDataModel().setMin(Integer.toString(MIN));
			getNumOfRetTxtDataModel().setMax(Integer.toString(MAX));
			getNumOfRetTxtDataModel().setLabel(null);
			getNumOfRetTxtDataModel().setEnable(true);

		} else {
			getNumOfRetTxtDataModel().setValue("");
			getNumOfRetTxtDataModel().setMin(null);
			getNumOfRetTxtDataModel().setMax(null);
			// With mapping off the box shows the "( - )" label in place of a value and is
			// disabled.
			getNumOfRetTxtDataModel().setLabel("( - )");
			getNumOfRetTxtDataModel().setEnable(false);
		}
	}

	/*--------------------------------------------------*/
	/** テキストにリトライ回数があればそれを返す			*/
	/*--------------------------------------------------*/
	public int getNumofRet(boolean bMapping) {

		String strText = getNumOfRetTxtDataModel().getValue();

		int rtn = 0;

		// With mapping on, empty text or a value outside MIN..MAX, such as 0 or 51, calls
		// createErrorDialog with message 105466.
		if (bMapping) {

			// テキストが空の場合エラー
			if (strText.equals("")) {
				//１～５０を表す
				SJctrEncryptionKeysUtility.createErrorDialog(105466);
			}
			// サイズ範囲チェック
			int iSize = Integer.parseInt(strText);
			if (iSize < MIN || iSize > MAX) {
				SJctrEncryptionKeysUtility.createErrorDialog(105466);
			}
		}

		// The text is parsed again for the result. Empty text gives 0, as after refData with
		// mapping off, while "12" gives 12.
		if (!strText.equals("")) {
			rtn = Integer.parseInt(strText);
		}

		return rtn;
	}
}
