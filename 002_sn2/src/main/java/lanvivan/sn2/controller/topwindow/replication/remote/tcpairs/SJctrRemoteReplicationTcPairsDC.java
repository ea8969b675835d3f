/*
 * Data controller for the remote replication TC pairs screen: it registers the summary, table and
 * action-menu models under fixed keys so that other code can look them up.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationSummaryModel;

public class SJctrRemoteReplicationTcPairsDC extends SJctrDataController {

	/**
	 * Fixed screen identifier that is passed to the base controller.
	 */
	private static final int DISP_ID = 13313;

	/** サマリーモデルのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブルモデルのキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** アクションメニューモデルのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタです。<br>
	 *
	 */
	public SJctrRemoteReplicationTcPairsDC() throws SJcException {
		super(DISP_ID);
		// Models are registered only after the base constructor has run with the screen id.
		initDataModel();
	}

	private void initDataModel() {
		// The summary model is shared with the general remote replication screen, while the table
		// and menu models are specific to TC pairs.
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteReplicationSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationTcPairsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteReplicationTcPairsActionMenuModel());
	}

}
