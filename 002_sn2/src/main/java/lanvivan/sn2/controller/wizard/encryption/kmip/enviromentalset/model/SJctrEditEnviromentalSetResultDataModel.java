/*
 * Holds the result of the KMIP connection test for a primary and a secondary server, plus the test
 * button model under KEY_BUTTON. chkTest runs the connection through SJkmsConfigTrial and keeps
 * one SJcMessage per server, building a success message when a server reports none. refMsg
 * publishes both messages and the success flags derived from them into the managed data object,
 * then marks everything dirty. makeDataObject, refData and chkTest all end by calling refMsg.
 * refData also clears earlier results and enables the test button only when mapping is on.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigTrial;

public class SJctrEditEnviromentalSetResultDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef {


	public static final String KEY_PRI_RESULT = "COM_PRI_RESULT";
	public static final String KEY_PRI_MESSAGE = "COM_PRI_MESSAGE";

	public static final String KEY_SECON_RESULT = "COM_SECON_RESULT";
	public static final String KEY_SECON_MESSAGE = "COM_SECON_MESSAGE";

	public static final String KEY_BUTTON   = "COM_CHECK_BTN";

	public SJctrEditEnviromentalSetResultDataModel() {
		initDataModel();
	}

	/**
	 * msg holds the primary server's result and msg_s the secondary's; null means there is no test
	 * result yet.
	 */
	private SJcMessage msg = null;
	private SJcMessage msg_s = null;

	private void initDataModel() {
		addDataModel(KEY_BUTTON, new SJctrEditEnviromentalSetTestBtnDataModel());
	}

//--------------------------------------------------
	/** データオブジェクト作成					*/
	/*--------------------------------------------------*/
    public	void makeDataObject(){

		refMsg();

    }
//--------------------------------------------------
	/** データ設定						*/
	/*--------------------------------------------------*/
   private void refMsg() {
   	SJctrDataObject Data =  getManageData();

	Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_PRI_MESSAGE, 	msg);
	Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_SECON_MESSAGE,	msg_s);

	// The secondary flag is first set true, so it stays true when msg_s is null. The primary flag
	// has no such default and keeps its earlier value when msg is null.
	Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_SECON_RESULT,	new Boolean(true));

	   if ( msg != null) {

		   // A message counts as success only when its ID is "105461", the ID that chkTest gives
		   // to the success messages it builds.
		   if ( msg.getMsgID().equals(Integer.toString(105461))) {
			   // "成功しました。"
			   Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_PRI_RESULT,	new Boolean(true));
		   } else {
			   Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_PRI_RESULT,	new Boolean(false));
		   }
	   }

	   if ( msg_s != null) {

//		   セカンダリ
		   if ( msg_s.getMsgID().equals(Integer.toString(105461))) {
			   // "成功しました。"
			   Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_SECON_RESULT,	new Boolean(true));
		   } else {
			   Data.setData(SJctrEditEnviromentalSetResultDataModel.KEY_SECON_RESULT,	new Boolean(false));
		   }

	   }
   		setDirtyAll();
   }
	/*--------------------------------------------------*/
	/** データセット								*/
	/*--------------------------------------------------*/
	public void refData(	boolean bMapping	) {

		// Clearing the messages before refMsg publishes nulls, so a reload drops any earlier test
		// result.
		msg 		= 	null;
		msg_s   	=	null;

		refMsg();

		if (bMapping) {

			getTestBtnDataModel().setEnable(true);

		} else {
			getTestBtnDataModel().setEnable(false);
		}

	}

	public SJctrEditEnviromentalSetTestBtnDataModel getTestBtnDataModel() {
		return (SJctrEditEnviromentalSetTestBtnDataModel) getDataModel(KEY_BUTTON);
	}

	/*--------------------------------------------------*/
	/** ネットワーク疎通確認							*/
	/*--------------------------------------------------*/
	public void chkTest(SJctrConfiguration config)  {

		try {

			// The configuration's test list goes to the connector. The messages are reset only
			// after it returns, so a failing call keeps the previous results.
			List testList = SJkmsConfigTrial.kmsKmipConnect(config.getTestList());


			msg = null;
			msg_s = null;

			// Index 0 is the primary and every later index writes msg_s, so with more than two
			// entries the last one wins. For example, [null, error] gives primary true and
			// secondary false.
			for (int i=0; i<testList.size(); i++) {

				SJcMessage testMsg = (SJcMessage) testList.get(i);

				// A null entry means the connection worked, and it is replaced by a built success
				// message.
				if(testMsg == null) {	// 成功


					if (i==0) {
						// [プライマリに対して] KMIP サーバとの接続に成功しました。
						msg = new SJcMessage(Integer.toString(101), Integer.toString(22), "105461");
						} else {
						// [セカンダリに対して] KMIP サーバとの接続に成功しました。
						msg_s = new SJcMessage(Integer.toString(101), Integer.toString(22), "105461");
					}

				} else {

					if (i==0) {
						msg = testMsg;
					} else {
						msg_s = testMsg;
					}
				}

			}
		} catch (Exception e) {
			// On any exception an error dialog is shown, and refMsg still runs below, republishing
			// the current messages.
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		refMsg();
	}

}
