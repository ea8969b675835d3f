/*
 * Holds the KMIP server port as one text box under KEY_PORTNUMBER, bounded to 1 through 65535.
 * When mapping is on, refData loads the box from the configuration and enables it. Otherwise
 * refData empties it, removes the bounds, shows "( - )" and disables it. getPortNumber returns the
 * typed port, validating it with error dialog 105463 only when mapping is on.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

public class SJctrEditEnviromentalSetPortNumberDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef {

	public static final String KEY_PORTNUMBER = "COM_PORT_NUM";


	public SJctrEditEnviromentalSetPortNumberDataModel() {
		initDataModel();
	}

	/**
	 * These bounds are the full range of a TCP/UDP port number and are also passed to the text box
	 * as its limits.
	 */
	private static int MIN = 1;
	private static int MAX = 65535;


	private void initDataModel() {
	      addDataModel(KEY_PORTNUMBER, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getPortTxtDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_PORTNUMBER);
	}

	/*--------------------------------------------------*/
	/** 	データセット								*/
	/*--------------------------------------------------*/
	public void refData(boolean bMapping, SJctrConfiguration data) {

		if (bMapping) {

			// The configuration's int port is shown as text, for example 8080 becomes "8080".
			getPortTxtDataModel().setValue(Integer.toString(data.getPort()));
			getPortTxtDataModel().setMin(Integer.toString(MIN));
			getPortTxtDataModel().setMax(Integer.toString(MAX));

			getPortTxtDataModel().setLabel(null);

			getPortTxtDataModel().setEnable(true);

		} else {
			getPortTxtDataModel().setValue("");
			getPortTxtDataModel().setMin(null);
			getPortTxtDataModel().setMax(null);
			getPortTxtDataModel().setLabel("( - )");
			getPortTxtDataModel().setEnable(false);
		}
	}

	/*--------------------------------------------------*/
	/** テキストにポート値があればそれを返す			*/
	/*--------------------------------------------------*/
	public int getPortNumber(boolean bMapping) {

		String strText = getPortTxtDataModel().getValue();

		int rtn = 0;

		// The checks run only with mapping on. With it off, the text, normally emptied by refData,
		// goes straight to the parse below.
		if (bMapping) {

			// テキストが空の場合エラー
			if (strText.equals("")) {
				// 1～65535を表す ｱﾄﾞﾚｽで利用されるﾎｯﾄNameのﾎﾟｰﾄＮｏ.を指定してください
				SJctrEncryptionKeysUtility.createErrorDialog(105463);
			}
			// サイズ範囲チェック
			int iSize;
			// Non-numeric text such as "80a" shows the dialog and returns 0 from the catch block
			// without reaching the range check.
			try {
				iSize = Integer.parseInt(strText);
			} catch (NumberFormatException e) {
				// 1～65535を表す ｱﾄﾞﾚｽで利用されるﾎｯﾄNameのﾎﾟｰﾄＮｏ.を指定してください
				SJctrEncryptionKeysUtility.createErrorDialog(105463);
				return rtn;
			}
			// For example, 0 or 65536 raises the dialog, whose exception ends the method before the return.
			if (iSize < MIN || iSize > MAX) {
				// 1～65535を表す ｱﾄﾞﾚｽで利用されるﾎｯﾄNameのﾎﾟｰﾄＮｏ.を指定してください
				SJctrEncryptionKeysUtility.createErrorDialog(105463);
			}
		}

		// Empty text yields 0; otherwise the text is parsed a second time, for example "8080"
		// gives 8080.
		if (!strText.equals("")) {
			rtn = Integer.parseInt(strText);
		}

		return rtn;
	}
}
