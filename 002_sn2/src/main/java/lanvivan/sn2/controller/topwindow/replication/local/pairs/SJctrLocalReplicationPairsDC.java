/*
 * Controller for the local replication pairs screen. The constructor passes screen ID 12801 to the
 * base controller and then registers four data object models under public string keys, so other
 * code can fetch each model by key.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;

/**
 * ローカルレプリケーションペア画面を構成するControllerのクラスです。
 */
public class SJctrLocalReplicationPairsDC extends SJctrDataController {
	/** 画面ID **/
	private static final int DISP_ID = 12801;

	/**
	 * サマリ情報を格納するデータオブジェクトモデルに付与されるキー情報です。
	 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/**
	 * テーブル情報を格納するデータオブジェクトモデルに付与されるキー情報です。
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	/**
	 * ActionMenu情報を格納するデータオブジェクトモデルに付与されるキー情報です。
	 */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	/**
	 * Key for the summary-level action menu model, which is kept alongside the pairs-specific menu
	 * stored under KEY_ACTION_MENU.
	 */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";
	/**
	 * コンストラクタです。
	 * 
	 * @throws SJcException
	 */
	public SJctrLocalReplicationPairsDC() throws SJcException {
		// Java requires the base constructor to run first, so the models are registered only once
		// the base controller is set up.
		super(DISP_ID);
		//データオブジェクトモデルを初期化
		initDataModel();
	}
	/**
	 * このクラスのデータオブジェクトモデルを初期化して、データ保持用Mapに登録するメソッドです。
	 */
	private void initDataModel() {
		//サマリ情報を格納するデータオブジェクトモデル
		SJctrDataObjectModel<?> model = new SJctrLocalReplicationSummaryModel();
		this.addDataObjectModel(KEY_SUMMARY, model);
		//テーブル情報を格納するデータオブジェクトモデル
		model = new SJctrLocalReplicationPairsTopTableModel();
		this.addDataObjectModel(KEY_TABLE, model);
		
		// This reuses the summary action menu class from the parent package, the same class that
		// the reserved-volumes controller registers under KEY_ACTION_MENU2.
		model = new SJctrLocalReplicationSummaryActionMenuModel();
		this.addDataObjectModel(KEY_ACTION_MENU2, model);
		
		//ActionMenu情報を格納するデータオブジェクトモデル
		model = new SJctrLocalReplicationPairsActionMenuModel();
		this.addDataObjectModel(KEY_ACTION_MENU, model);
	}

}
