/*
 * Data controller for the S/S pairs tab whose constructor registers four models under fixed string
 * keys: the shared local replication summary, the S/S pairs table, the summary action menu and the
 * S/S pairs action menu.
 */
package lanvivan.sn2.controller.topwindow.replication.local.sspairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;

/**
 *
 * SS Pairタブの表示に必要なデータ (Model) を生成・所有するデータコントローラ。
 * また、既に生成済のモデルを提供する。
 *
 */
public class SJctrLocalReplicationSsPairsDC extends SJctrDataController{


	/**
	 * Identifier handed to the base SJctrDataController constructor.
	 */
	private static final int DISP_ID = 12802;

	// モデルキー
	/** モデルキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** モデルキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** モデルキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	/** モデルキー */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrLocalReplicationSsPairsDC() throws SJcException {
		super( DISP_ID );
		// The base constructor runs first and may throw SJcException, in which case no models are
		// registered.
		initDataModel();
	}

	/**
	 * データモデルを初期化する。
	 */
	private void initDataModel() {

		addDataObjectModel( KEY_SUMMARY, new SJctrLocalReplicationSummaryModel());
		addDataObjectModel( KEY_TABLE, new SJctrLocalReplicationSsPairsTopTableModel());
		// KEY_ACTION_MENU2 holds the summary action menu from the parent package, while
		// KEY_ACTION_MENU holds this package's S/S pairs menu.
		addDataObjectModel( KEY_ACTION_MENU2, new SJctrLocalReplicationSummaryActionMenuModel());
		addDataObjectModel( KEY_ACTION_MENU, new SJctrLocalReplicationSsPairsActionMenuModel());

	}


}
