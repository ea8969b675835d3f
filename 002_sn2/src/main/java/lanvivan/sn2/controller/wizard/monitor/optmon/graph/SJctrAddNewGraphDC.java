/*
 * Dialog data controller that gathers the monitored objects chosen for a new graph on top of the
 * display-object editing base class. checkStartData requires the panel number and display mode to
 * be present in the cache. checkConstructData fills the monitor-object combo and builds and
 * registers the available-objects table. checkEndData copies the selected-objects table into the
 * cache. Every hook that fails throws an exception; none of them returns false.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrSelectedObjectsTableModel;

/** 新規グラフ登録  用データコントローラ */
public class SJctrAddNewGraphDC extends SJctrEditGraphDispObjDC {

	/** 現在のダイアログＩＤ「33595459」（定数表記：0x200A043) */
	protected static final int DISP_ID = 33595459;

	
	
    /** デフォルトコンストラクタ */
	public SJctrAddNewGraphDC() throws SJcException {
		// Passes the dialog ID to the base class, then initialises the inherited data models and
		// listeners, in that order.
		super(	DISP_ID );

        // ＤＣ初期化
		initDataModel();
        initListener();
	}
	
	/** グラフ表示対象 編集 のデータモデル初期化 */
	@Override
	public void makeDataModel() {
		// This class adds no models of its own; it uses the ones built by the parent class as they
		// are.
		makeDataModelParent();
	}
	
	/** DC SJctrDialogDataController：ダイアログデータコントローラ抽象クラス の実装 */
	@Override
	public boolean checkStartData() {
		// ret is only ever returned as true because each failed check leaves by throwing. The two
		// getters below are called, but their return values are not used here.
		boolean ret = false;
		
		// 主要な入力データ(GUI表示するためのデータ)の異常チェックを行う。
		// 異常な場合は例外をスローする。正常なら何もしないでリターンします。
		
		// 監視設定情報の取得
		this.getMonMonitoringInfo();

		// 表示期間 選択 情報の取得
		this.getSelectDispTermInfo();

		// パネル位置コードの指定チェック
		List<Object> panelNo = (List<Object>)this.getCache( "KEY_EDT_GRAPH_PANEL_NO" );
		// A null list and an empty list both count as missing. The cast from getCache is
		// unchecked, so a value that is not a List would fail with ClassCastException before this
		// test.
		if(( panelNo == null ) || ( panelNo.size() == 0 )){
			this.logUty.putlog("checkStartData","KEY_EDT_GRAPH_PANEL_NO data error");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// フレーム構成
		List<Object> dispMode = (List<Object>)this.getCache( "KEY_DISPLAY_MODE" );
		// Uses the same rule and the same error codes (51, 22, 107001) as the panel-number check,
		// so the two failures differ only in the logged message.
		if(( dispMode == null ) || ( dispMode.size() == 0 )){
			this.logUty.putlog("checkStartData","KEY_DISPLAY_MODE data error");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw error.createException();
		}

		// 正常
		ret = true;

		return ret;
	}
	
	/** DC SJctrDialogDataController：ダイアログデータコントローラ抽象クラス の実装 */
	@Override
	public boolean checkConstructData() {
		// Returns true whenever it returns. Any SJcException raised by the steps below is rethrown
		// as a monitor logical error with code 107002.
		boolean ret = true;

		try {

			// データモデルの構築（GUI表示などに使用するデータを生成します。）
			// 異常な場合は例外をスローする。正常なら何もしないでリターンします。

			// 表示期間設定情報
			SJctrSelectDispTermInfo termInfo =
								this.getSelectDispTermInfo();
	
			// ＜グラフ表示対象＞ データモデル取得
			SJctrDispObjDataModel dispObjDataModel = (SJctrDispObjDataModel)this.getDataObjectModel( "COM_DISP_OBJ" );

			// ＜グラフ表示対象＞ 監視対象 選択コンボボックスの設定
			dispObjDataModel.setMonitorObjComboData( termInfo.getMonDataType(), null, null);
	
			// グラフ表示対象–選択された監視対象のデータ情報を設定
			SJctrDispObjDataInfo dispObjInfo = this.getDispObjDataInfo(); 
			// The available-objects table comes from the display-object model for the checked
			// display object. It is registered under COM_TABLE_MON_AVAILABLE before its model,
			// guidance and rows are built. Its rows are loaded with the same monitor data type
			// that was used for the combo.
			SJctrAvailableObjectsTableModel avaTable = dispObjDataModel.changeMonitoringObject(dispObjInfo);

			// ＜監視対象（利用可能）＞にデータモデルを登録
			this.addDataObjectModel( "COM_TABLE_MON_AVAILABLE", avaTable );

			// テーブルデータモデルの初期化
			avaTable.makeDataModel();	
			avaTable.initGuidance(this.getComUtility());	

			// テーブルデータの設定
			avaTable.updateTableData( termInfo.getMonDataType(), null);

			// 全データモデル ダーティーフラグ 設定
			this.setDirtyAll();

		} catch( SJcException e ){
			
			// 上位へ例外スロー
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002);
		}
		
		return ret;
	}
	
	/** DC SJctrDialogDataController：ダイアログデータコントローラ抽象クラス の実装 */
	@Override
	public boolean checkEndData() {
		// Puts every row of the selected-objects table into KEY_ADD_SELECT_OBJ. The panel number
		// and display mode are read and written back under their own keys, so all three are cached
		// together.
		boolean ret = false;
		
		// グラフ表示監視対象 選択データモデル取得
		SJctrSelectedObjectsTableModel selTable = 
					(SJctrSelectedObjectsTableModel)this.getDataObjectModel( "COM_TABLE_MON_OBJECT" );
	
		// キャッシュデータの設定
		List<Object> selList = selTable.getAllRowData();
		this.putCache( "KEY_ADD_SELECT_OBJ" , selList );
		this.putCache( "KEY_EDT_GRAPH_PANEL_NO" , this.getCache( "KEY_EDT_GRAPH_PANEL_NO" ) );

		// フレーム構成キャッシュデータの設定
		this.putCache( "KEY_DISPLAY_MODE" , this.getCache( "KEY_DISPLAY_MODE" ) );
	
		// 正常
		ret = true;		

		return ret;
	}
	
	} // end　of class SJctrAddNewGraphDC
