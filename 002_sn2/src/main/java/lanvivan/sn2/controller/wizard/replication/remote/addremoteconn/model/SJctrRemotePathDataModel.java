/*
 * Builds the remote path section of the wizard: path group and minimum path count combo boxes,
 * eight port ID rows, an add-row button and a Fibre/iSCSI radio group. Every listener sets the
 * finish change check on the event source's data controller. Selecting a minimum path count,
 * pressing the add button or selecting a radio option also fires a REMOTE_PATH_MSG so that
 * listeners on this model can react. getSelectType turns the radio selection into 0, 1 or -1.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <b>概要</b><br />
 * リモートパスコンポーネントを構成するデータモデルの階層情報です。
 */
public class SJctrRemotePathDataModel extends SJctrSimpleDataModel {

	/** パスグループのIDのキー */
	public static final String KEY_PATH_GRP_ID = "COM_PATH_GRP_ID";
	/** パスグループのIDの値のキー */
	public static final String KEY_PATH_GRP_ID_STR = "COM_PATH_GRP_ID_STR";
	
	/** 必須パス数のキー */
	public static final String KEY_MIN_NUM_OF_PATHS = "COM_MIN_NUM_OF_PATHS";
	/** 必須パス数のヘルプのキー */
	public static final String KEY_MIN_NUM_OF_PATHS_HELP = "COM_MIN_NUM_OF_PATHS_HELP";
	/** 必須パス数の値のキー */
	public static final String KEY_MIN_NUM_OF_PATHS_STR = "COM_MIN_NUM_OF_PATHS_STR";

	/** リモートポートIDのコンテナのキー */
	public static final String KEY_PORT_ID_INFO = "COM_PORT_ID_INFO_";

	/** 行の追加ボタンのキー */
	public static final String KEY_ADD_PATH = "COM_ADD_PATH";

	/** リモートパスを定義した時の表示列数のキー */
	public static final String KEY_DISP_PATH_COUNT = "COM_DISP_PATH_COUNT";

	/** リモートパスの作成個数のキー */
	public static final String KEY_ADDED_PATH_COUNT = "COM_ADDED_PATH_COUNT";

	/** 合計パス数の値のキー */
	public static final String KEY_TOTAL_NUM_OF_PATHS_STR = "COM_TOTAL_NUM_OF_PATHS_STR";
	
	/** セレクトタイプのキー*/
	public static final String KEY_SELECT_TYPE = "COM_SELECT_TYPE";

	/** Fibreラジオボタンの値*/
	public static final String KEY_SELECT_TYPE_FIBRE = "COM_SELECT_TYPE_FIBRE";
	/** iSCSIラジオボタンの値*/
	public static final String KEY_SELECT_TYPE_ISCSI = "COM_SELECT_TYPE_ISCSI";

	/**
	 * コンストラクタです。 各フィールドのデータモデルを作成します。
	 */
	public SJctrRemotePathDataModel() {
		// The constructor builds all sub-models, so every key, including all eight row keys,
		// resolves right after construction.
		initDataModel();
	}

	/**
	 * パスグループ、必須パス数、リモートポートID、セレクトタイプの各フィールドのデータモデルを初期化します。
	 */
	private void initDataModel() {
		// ***** パスグループID *****
		// プルダウンでの変更があったときの処理
		SJctrComboBoxDataModel pathGrpIDPulldown = new SJctrComboBoxDataModel();
		pathGrpIDPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);
				}
			}
		});
		this.addDataModel(KEY_PATH_GRP_ID, pathGrpIDPulldown);

		// ***** 必須パス数プルダウン *****
		// プルダウンでの変更があったときの処理
		SJctrComboBoxDataModel minNumPathPulldown = new SJctrComboBoxDataModel();
		minNumPathPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {

					// 必須パス数の変更を通知します。
					SJctrRemotePathDataModel.this
							.fireMessageEvent(REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH);
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);
				}
			}
		});
		this.addDataModel(KEY_MIN_NUM_OF_PATHS, minNumPathPulldown);

		// リモートポートIDのコンテナの追加
		for (int pid = 0; pid < 8; pid++) {
			SJctrPulldownPortIDDataModel portIDPanel = new SJctrPulldownPortIDDataModel();
			this.addDataModel(KEY_PORT_ID_INFO + pid, portIDPanel);
		}

		// 行の追加ボタン
		SJctrButtonDataModel addPortID = new SJctrButtonDataModel();
		// This listener has no isSelect check, so every event the button sends fires PUSH_ADD_PATH
		// and sets the flag.
		addPortID.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 行の追加を通知します。
				SJctrRemotePathDataModel.this
						.fireMessageEvent(REMOTE_PATH_MSG.PUSH_ADD_PATH);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		this.addDataModel(KEY_ADD_PATH, addPortID);

		// ***** セレクトタイプ *****
		SJctrRadioButtonGroupDataModel selectTypeRadio = new SJctrRadioButtonGroupDataModel();
		selectTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);

					SJctrRemotePathDataModel.this
							.fireMessageEvent(REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE);
				}
			}
		});
		// These two option strings are the values getSelectType compares against, so renaming one
		// changes its result to -1.
		selectTypeRadio.add(KEY_SELECT_TYPE_FIBRE);
		selectTypeRadio.add(KEY_SELECT_TYPE_ISCSI);
		this.addDataModel(KEY_SELECT_TYPE, selectTypeRadio);
	}
	
	/**
	 * 押下されたラジオボタンから種類を返すメソッドです。
	 * @return 0:Fibre、1:iSCSI、それ以外は-1
	 */
	public int getSelectType() {
		int selectType = -1;
		SJctrRadioButtonGroupDataModel selectTypeRadio = (SJctrRadioButtonGroupDataModel) this
				.getDataModel(KEY_SELECT_TYPE);

		// Example: selecting the iSCSI option makes getSelect return KEY_SELECT_TYPE_ISCSI, so
		// this method returns 1; any other string leaves it at -1.
		if (selectTypeRadio.getSelect().equals(KEY_SELECT_TYPE_FIBRE)) {
			selectType = 0;
		} else if (selectTypeRadio.getSelect().equals(KEY_SELECT_TYPE_ISCSI)) {
			selectType = 1;
		}
		return selectType;
	}

	/**
	 * リモートパス定義の通知メッセージです。
	 */
	public enum REMOTE_PATH_MSG implements SJctrNotifyState {
		/** 必須パス数の変更があった場合 */
		CAHNGE_MIN_NUM_PATH,
		/** 行の追加をもとめられる場合 */
		PUSH_ADD_PATH, 
		/** ラジオボタンが変わったとき */
		CHANGED_RADIO_SELECT_TYPE
	}

}
