/*
 * Builds the input model for one remote storage system from keyed child models: a model combo with
 * text boxes for its current and previous value, a serial number text box, a CU combo with its
 * value text box, four SSID row models and an add-SSID button. Edits to the serial number, CU
 * selections, CU text edits and add-button presses each set the finish-change check flag on the
 * data controller found from the event source. The add button also fires PUSH_ADD_SSID to
 * listeners of this model before it sets the flag. The model combo and its two value boxes get no
 * listeners here.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * Remote StorageSystem情報の入力データクラスです。
 * 
 */
public class SJctrRemoteStorageSysDataModel extends SJctrSimpleDataModel {

	/**
	 * Message states that this model can fire; PUSH_ADD_SSID is its only constant and is sent when
	 * the add-SSID button is selected.
	 */
	public enum REMOTE_SYS_MSG implements SJctrNotifyState {
		PUSH_ADD_SSID
	};

	/**
	 * リモートModelのCombo
	 */
	public static final String KEY_REMOTE_MODEL = "COM_REMOTE_MODEL";
	public static final String KEY_REMOTE_MODEL_MIN_MAX = "COM_REMOTE_MODEL_MIN_MAX";
	/**
	 * リモートModel基本text
	 */
	public static final String KEY_REMOTE_MODEL_STR = "COM_REMOTE_MODEL_STR";
	/**
	 * リモートModel 情報
	 */
	public static final String KEY_REMOTE_MODEL_VALU = "COM_REMOTE_MODEL_VALU";
	/**
	 * リモートModel 情報(変更前)
	 */
	public static final String KEY_REMOTE_MODEL_PREV_VALU = "COM_REMOTE_MODEL_PREV_VALU";
	/**
	 * リモートシリアル情報
	 */
	public static final String KEY_REMOTE_SERIAL_NO = "COM_REMOTE_SERIAL_NO";
	public static final String KEY_REMOTE_SERIAL_NO_MIN_MAX = "COM_REMOTE_SERIAL_NO_MIN_MAX";
	/**
	 * リモートCUのCombo
	 */
	public static final String KEY_REMOTE_CU = "COM_REMOTE_CU";
	public static final String KEY_REMOTE_CU_MIN_MAX = "COM_REMOTE_CU_MIN_MAX";
	/**
	 * リモートCU基本text
	 */
	public static final String KEY_REMOTE_CU_STR = "COM_REMOTE_CU_STR";
	/**
	 * リモートCU 情報
	 */
	public static final String KEY_REMOTE_CU_VALU = "COM_REMOTE_CU_VALU";
	/**
	 * Remote SSID情報
	 */
	public static final String KEY_REMOTE_SSID_INFO = "COM_REMOTE_SSID_INFO_";
	/**
	 * SSID追加 ボタン
	 */
	public static final String KEY_REMOTE_ADD_SSID = "COM_REMOTE_ADD_SSID";
	/**
	 *　現在表示しているリモート
	 */
	public static final String KEY_DISP_SSID_COUNT = "COM_DISP_SSID_COUNT";
	/**
	 *　現在追加しているリモート
	 */
	public static final String KEY_ADDED_SSID_COUNT = "COM_ADDED_SSID_COUNT";
	/**
	 * コンストラクタ
	 */
	public SJctrRemoteStorageSysDataModel() {

		// データモデルを初期化する。
		initDataModel();
	}

	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel() {
		// リモートModelのComboBox。
		SJctrComboBoxDataModel modelCombo = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_REMOTE_MODEL, modelCombo);

		SJctrTextBoxDataModel modelConboText = new SJctrTextBoxDataModel();
		this.addDataModel(KEY_REMOTE_MODEL_VALU, modelConboText);
		
		// The previous model value is kept in its own text box; nothing in this class writes to
		// it.
		SJctrTextBoxDataModel modelConboPrevText = new SJctrTextBoxDataModel();
		this.addDataModel(KEY_REMOTE_MODEL_PREV_VALU, modelConboPrevText);

		// リモートシリアル番号
		SJctrTextBoxDataModel serialText = new SJctrTextBoxDataModel();
		serialText.addTextChangeListener(new SJctrTextChangeListener() {

			@Override
			public void textChanged(SJctrTextBoxEvent e) {
				// データが全て入力されたかをチェックする状態とする
				SJctrRemoteReplicationUtility
						.setFinishChangeCheck(e.getSource()
								.getDataController(), true);
			}

		});
		this.addDataModel(KEY_REMOTE_SERIAL_NO, serialText);

		// リモートCUのComboBox。
		SJctrComboBoxDataModel cuCombo = new SJctrComboBoxDataModel();
		cuCombo.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// Only a selection sets the check flag; an event where isSelect() is false does
				// nothing.
				if (e.isSelect()) {
					// データが全て入力されたかをチェックする状態とする
					SJctrRemoteReplicationUtility.setFinishChangeCheck(e
							.getSource().getDataController(), true);
				}

			}

		});
		this.addDataModel(KEY_REMOTE_CU, cuCombo);

		// リモートのCUの入力値
		SJctrTextBoxDataModel cuComboText = new SJctrTextBoxDataModel();
		cuComboText.addTextChangeListener(new SJctrTextChangeListener() {

			@Override
			public void textChanged(SJctrTextBoxEvent e) {
				// データが全て入力されたかをチェックする状態とする
				SJctrRemoteReplicationUtility
						.setFinishChangeCheck(e.getSource()
								.getDataController(), true);
			}

		});
		this.addDataModel(KEY_REMOTE_CU_VALU, cuComboText);


		// SSID入力欄(4個)
		for (int i = 0; i < 4; i++) {
			// All four SSID row models are created up front, and each is a separate instance with
			// its own text listener.
			SJctrRemoteSSIDDataModel ssidPanel = new SJctrRemoteSSIDDataModel();
			// The key is the prefix plus the loop index, so i = 2 gives "COM_REMOTE_SSID_INFO_2";
			// the four rows use suffixes 0 to 3.
			this.addDataModel(KEY_REMOTE_SSID_INFO + i, ssidPanel);
		}

		SJctrButtonDataModel addSSID = new SJctrButtonDataModel();
		this.addDataModel(KEY_REMOTE_ADD_SSID, addSSID);
		
		addSSID.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// The qualified this is needed because a plain this inside the anonymous listener
				// would mean the listener. Unlike the CU combo, this fires on every select event
				// from the button, without checking isSelect().
				SJctrRemoteStorageSysDataModel.this.fireMessageEvent(REMOTE_SYS_MSG.PUSH_ADD_SSID);
				// データが全て入力されたかをチェックする状態とする
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e
						.getSource().getDataController(), true);
			}

		});
	}

}
