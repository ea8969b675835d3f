/*
 * Data controller for the mirror view of remote replication. It passes its fixed display ID to
 * SJctrDataController and then registers three data models, summary, mirror table and action menu,
 * under public string keys. Other code can look those models up by the same keys.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.mirrors;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationSummaryModel;

/**
 *  レプリケーションリモートレプリケーションミラー情報データコントローラ
 * 
 */
public class SJctrRemoteReplicationMirrorsDC extends SJctrDataController {

	/**
	 * Screen identifier passed to the base constructor; each data controller supplies its own.
	 */
	private static final int DISP_ID = 13315;

	/** サマリ情報データキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブル情報データキー*/
	static public final String KEY_TABLE = "COM_TABLE";
	/** アクションパネル（右クリックメニュー）情報データキー */
	static public final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ<BR>
	 * 
	 * @throws SJcException
	 */
	public SJctrRemoteReplicationMirrorsDC() throws SJcException {
	    // The base must be built with the display ID before any model can be registered on it.
	    super(DISP_ID);
		// Registration comes after super, so the three keys are bound as soon as the constructor
		// returns.
		initDataModel();
	}


	/**
	 * データモデルの生成<BR>
	 */
	private void initDataModel() {
		// サマリ情報データモデル
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteReplicationSummaryModel());
		// ミラー情報データモデル
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationMirrorsTopTableModel());
		// アクションパネル（右クリックメニュー）情報データモデル
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteReplicationMirrorsActionMenuModel());
	}
	

}
