/*
 * Holds the inputs for one SSID row as child data models registered under string keys: an SSID
 * text box, a remove button and a selection check box. Only the text box gets a listener. Each
 * edit to it sets the finish-change check flag on the data controller, so the completeness of the
 * entered data is checked again.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 *
 * SSID情報の入力データクラスです。
 *
 */
public class SJctrRemoteSSIDDataModel extends SJctrSimpleDataModel {
	/**
	 * リモート情報のTextBox
	 */
	public static final String KEY_REMOTE_TEXT_SSID = "COM_REMOTE_TEXT_SSID";
	public static final String KEY_REMOTE_TEXT_SSID_MIN_MAX = "COM_REMOTE_TEXT_SSID_MIN_MAX";
	/**
	 * ssid削除のボタン
	 */
	public static final String KEY_REMOVE_SSID = "COM_REMOVE_SSID";
	/**
	 * ssid選択のCheckBox
	 */
	public static final String KEY_CHECK_SSID = "COM_CHECK_SSID";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoteSSIDDataModel() {
		// データモデルを初期化する。
		initDataModel();
	}

	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel() {

		SJctrTextBoxDataModel textSsid = new SJctrTextBoxDataModel();
		// The controller is looked up from the event source on every change, so the listener keeps
		// no reference of its own.
		textSsid.addTextChangeListener(new SJctrTextChangeListener() {

			@Override
			public void textChanged(SJctrTextBoxEvent e) {
				// データが全て入力されたかをチェックする状態とする
				SJctrRemoteReplicationUtility
						.setFinishChangeCheck(e.getSource()
								.getDataController(), true);
			}

		});
		// Registered under KEY_REMOTE_TEXT_SSID, which is the key readers use to fetch this text
		// box.
		this.addDataModel(KEY_REMOTE_TEXT_SSID, textSsid);

		// The remove button and the check box get no listener here; they only hold state that is
		// read back by key.
		SJctrButtonDataModel removeSSID = new SJctrButtonDataModel();
		this.addDataModel(KEY_REMOVE_SSID, removeSSID);

		SJctrCheckBoxDataModel removeSSIDCheck = new SJctrCheckBoxDataModel();
		this.addDataModel(KEY_CHECK_SSID, removeSSIDCheck);

	}


}
