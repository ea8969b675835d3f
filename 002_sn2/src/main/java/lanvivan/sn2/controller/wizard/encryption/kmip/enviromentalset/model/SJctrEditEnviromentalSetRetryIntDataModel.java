/*
 * Holds the retry interval as one text box under KEY_RETRYINTERVAL, bounded to 1 through 60. When
 * mapping is on, refData fills the box from the configuration, sets the bounds and enables it.
 * Otherwise refData empties it, removes the bounds, labels it "( - )" and disables it.
 * getRetryInterval returns the typed value, with checks that show error dialog 105465 only when
 * mapping is on.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

public class SJctrEditEnviromentalSetRetryIntDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef {

	public static final String KEY_RETRYINTERVAL = "COM_RETRY_INTERVAL";


	public SJctrEditEnviromentalSetRetryIntDataModel() {
		initDataModel();
	}

	/**
	 * These bounds are shared by the text box limits set in refData and the range check in
	 * getRetryInterval.
	 */
	private static int MIN = 1;
	private static int MAX = 60;


	private void initDataModel() {
		addDataModel(KEY_RETRYINTERVAL, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getRetryIntervalTxtDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_RETRYINTERVAL);
	}

	/*--------------------------------------------------*/
	/** 	データセット								*/
	/*--------------------------------------------------*/
	public void refData(boolean bMapping, SJctrConfiguration data) {

		if (bMapping) {

			getRetryIntervalTxtDataModel().setValue(Integer.toString(data.getRetryInterval()));
			getRetryIntervalTxtDataModel().setMin(Integer.toString(MIN));
			getRetryIntervalTxtDataModel().setMax(Integer.toString(MAX));
			getRetryIntervalTxtDataModel().setLabel(null);
			getRetryIntervalTxtDataModel().setEnable(true);

		} else {
			getRetryIntervalTxtDataModel().setValue("");
			getRetryIntervalTxtDataModel().setMin(null);
			getRetryIntervalTxtDataModel().setMax(null);
			getRetryIntervalTxtDataModel().setLabel("( - )");
			getRetryIntervalTxtDataModel().setEnable(false);
		}
	}

	/*--------------------------------------------------*/
	/** テキストにリトライ間隔があればそれを返す			*/
	/*--------------------------------------------------*/
	public int getRetryInterval(boolean bMapping) {

		String strText = getRetryIntervalTxtDataModel().getValue();

		int rtn = 0;

		// With mapping on, the text must be non-empty, numeric and within 1..60; for example, 61
		// shows the dialog.
		if (bMapping) {

			// テキストが空の場合エラー
			if (strText.equals("")) {
				// １から６０を表す
				SJctrEncryptionKeysUtility.createErrorDialog(105465);
			}
			// サイズ範囲チェック
			int iSize;
			// Non-numeric text such as "abc" shows the dialog and returns 0 at once.
			try {
				iSize = Integer.parseInt(strText);
			} catch (NumberFormatException e) {
				// １から６０を表す
				SJctrEncryptionKeysUtility.createErrorDialog(105465);
				return rtn;
			}
			if (iSize < MIN || iSize > MAX) {
				// １から６０を表す
				SJctrEncryptionKeysUtility.createErrorDialog(105465);
			}
		}

		// The result is a second parse of the text, or 0 when the text is empty, as after refData
		// with mapping off.
		if (!strText.equals("")) {
			rtn = Integer.parseInt(strText);
		}

		return rtn;
	}
}
