/*
 * Data controller for the UR pairs tab: it passes its screen ID to the parent and then registers
 * three models under fixed public keys. The models are a summary model, the UR pair table model
 * and an action menu model. They exist as soon as the constructor returns, so callers can look
 * them up by these keys right away.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationSummaryModel;

/**
 * リモートレプリケーションのURペアタブのデータコントローラです。<br>
 * サマリー、テーブル、アクションメニューのモデルを固定のキーで持ちます。
 */
public class SJctrRemoteReplicationUrPairsDC extends SJctrDataController {

	/** 画面ID */
	private static final int DISP_ID = 13314;

	/** サマリーモデルのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブルモデルのキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** アクションメニューモデルのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタです。
	 * @throws SJcException
	 */
	public SJctrRemoteReplicationUrPairsDC() throws SJcException {
		super(DISP_ID);
		// The models are registered only after super(DISP_ID) has finished, so the parent is fully
		// set up before addDataObjectModel runs.
		initDataModel();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteReplicationSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationUrPairsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteReplicationUrPairsActionMenuModel());
	}
}
