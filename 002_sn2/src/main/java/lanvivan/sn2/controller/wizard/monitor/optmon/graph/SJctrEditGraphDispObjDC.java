/*
 * Runs a dialog for choosing which monitored objects one graph displays, using an
 * available-objects table, a selected-objects table, a display-object combo and add/delete
 * buttons. The no-argument constructor registers the models in initDataModel and then the message
 * listeners in initListener. Button clicks fire SELECT_ADD or SELECT_DELETE messages, whose
 * listeners call doSelectAdd or doSelectDelete, and a CHG_MON_OBJECT message rebuilds the
 * available table through doChgMonObject. Data is shared through the controller cache and the
 * keyed data models: checkStartData validates the cached inputs, makeDataModel fills the tables
 * from KEY_SELECT_OBJ, and checkEndData writes the selected rows back to the cache.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrSelectedObjectsTableModel;

//クラス定義
public class SJctrEditGraphDispObjDC extends SJctrDialogDataController{

	/**
	 * Display ID that the no-argument constructor passes to the parent.
	 */
	protected static final int DISP_ID = 0x0200A042;
	public static final String KEY_TABLE_MON_AVAILABLE = "COM_TABLE_MON_AVAILABLE";
	public static final String KEY_TABLE_MON_OBJECT = "COM_TABLE_MON_OBJECT";
	public static final String KEY_DISP_OBJ = "COM_DISP_OBJ";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_DELETE = "COM_DELETE";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_SEL_DISP_OBJ_CMB = "KEY_SEL_DISP_OBJ_CMB";
	/**
	 * Cache key whose first element getMonitorObjectNum reads; doSelectAdd adds that count to the
	 * selection total before checking the overall limit.
	 */
	public static final String KEY_MONITOR_OBJECT_NUM = "KEY_OBJECT_NUM";

	//メッセージ通知
	public enum MON_EDTOBJ_MSG implements SJctrNotifyState{
		SELECT_ADD,			//選択追加ボタン
		SELECT_DELETE,		//選択削除ボタン
		CHG_MON_OBJECT,		//監視対象・表示対象変更通知
	};

	//コンストラクタ
	public SJctrEditGraphDispObjDC() throws SJcException{
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	//コンストラクタ
	public SJctrEditGraphDispObjDC(int dispID) {
		// Unlike the no-argument constructor, this one calls neither initDataModel nor
		// initListener.
		super(dispID);
	}

	//親クラスのデータモデルを生成する
	@SuppressWarnings("deprecation")
	protected void makeDataModelParent(){
		// Calls the parent's makeDataModel directly, so callers get the base model without this
		// class's table filling.
		super.makeDataModel();
	}

	//監視対象オブジェクト数取得
	@SuppressWarnings("unchecked")
	public int getMonitorObjectNum(){
		// Returns 0 when the cache entry is absent, empty or has a null first element.
		int ret = 0;
		List<Integer> objNumObj = (List<Integer>)getCache(KEY_MONITOR_OBJECT_NUM);
		if( objNumObj != null && objNumObj.size()>0 && objNumObj.get(0) != null ) {
			ret = objNumObj.get(0);
		}
		return ret;
	}

	//データの初期チェックを行う
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData(){
		boolean ret = false;

		//定義情報取得
		getMonMonitoringInfo();
		getSelectDispTermInfo();
		List<Object>selList = (List<Object>)getCache("KEY_SELECT_OBJ");
		// A missing or empty selection list aborts with an exception rather than returning false.
		if( selList == null || selList.size() == 0 ){
			//例外処理
			logUty.putlog("checkStartData", "KEY_SELECT_OBJ data error");
			SJctrError error = new SJctrError(51, 22, 107001);
			throw(error.createException());
		}

		List<Object>panelNo = (List<Object>)getCache("KEY_EDT_GRAPH_PANEL_NO");
		if( panelNo == null || panelNo.size() == 0 ){
			//例外処理
			logUty.putlog("checkStartData", "KEY_EDT_GRAPH_PANEL_NO data error");
			// The panel number must also be present, because checkEndData passes it on.
			SJctrError error = new SJctrError(51, 22, 107001);
			throw(error.createException());
		}
		// The method either returns true or throws; it never returns false.
		ret = true;
		return ret;
	}

	//データモデルを生成する
	@SuppressWarnings("unchecked")
	@Override
	public void makeDataModel(){

		//親クラスのデータモデル生成
		super.makeDataModel();

		try{
			//定義情報取得
			SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();

			//表示対象一覧コンボボックス
			SJctrDispObjDataModel dispObjDataModel =
								(SJctrDispObjDataModel)getDataObjectModel(KEY_DISP_OBJ);

			//選択状態テーブルへの設定
			SJctrSelectedObjectsTableModel selectedTable =
				(SJctrSelectedObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_OBJECT);
			// The selected table is filled from KEY_SELECT_OBJ, which checkStartData has already
			// required to be non-empty.
			List<Object>selList = (List<Object>)getCache("KEY_SELECT_OBJ");
			// The comparator casts both elements to SJctrSelectedObjectInfo, so the cached list
			// must hold only that type.
			Comparator<Object> comp = new Comparator<Object>() {
				public int compare(Object o1, Object o2) {
					int ret = 0;
					SJctrSelectedObjectInfo obj1 = (SJctrSelectedObjectInfo)o1;
					SJctrSelectedObjectInfo obj2 = (SJctrSelectedObjectInfo)o2;
					ret = obj1.compareToTableData(obj2);
					return(ret);
				}
			};
			//新規メモリ領域へのコピー
			ArrayList<Object> workList = new ArrayList<Object>();
			// The copy is sorted instead of selList, so the cached list keeps its original order
			// for the combo and available-table calls below.
			workList.addAll(selList);
			Collections.sort(workList,comp);
			//テーブルに表示
			selectedTable.clearRowData();
			selectedTable.addRowData(workList);

			//表示対象一覧コンボボックス設定
			dispObjDataModel.setMonitorObjComboData(termInfo.getMonDataType(), null, selList);

			//選択表示対象一覧コンボボックス選択値取得
			SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();

			//監視対象選択テーブル
			SJctrAvailableObjectsTableModel avaTable =
				dispObjDataModel.changeMonitoringObject(dispObjInfo);
			// Replaces the placeholder table registered in initDataModel with the one built for
			// the current combo choice.
			addDataObjectModel(KEY_TABLE_MON_AVAILABLE,avaTable);

			//初期値設定
			avaTable.makeDataModel();

			//ガイダンス設定
			avaTable.initGuidance(getComUtility());

			//監視対象選択一覧テーブル更新
			avaTable.updateTableData(termInfo.getMonDataType(), selList);

		//データベース等のエラー
		}catch(SJcException e){
			// Database-type failures are rethrown as a logical error with code 107002.
			throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002));
		}

		//更新通知
		setDirtyAll();
	}

	//表示対象一覧選択値取得
	@SuppressWarnings("unchecked")
	protected SJctrDispObjDataInfo getDispObjDataInfo(){

		//選択表示対象一覧コンボボックス選択値取得
		SJctrDispObjDataInfo dispObjInfo = null;
		List<?>listData = getCache(KEY_SEL_DISP_OBJ_CMB);
		if( listData != null && listData.size() > 0 && listData.get(0) != null ){
			// Only the first cached element is used as the combo's current choice.
			dispObjInfo = (SJctrDispObjDataInfo)listData.get(0);
		}else{
			//例外処理
			logUty.putlog("getDispObjDataInfo", "listData error");
			// A missing or null combo choice is treated as a data error and thrown.
			SJctrError error = new SJctrError(51, 22, 107001);
			throw(error.createException());
		}

		return(dispObjInfo);
	}

	//選択情報定義情報クラスを取得する
	public SJctrSelectDispTermInfo getSelectDispTermInfo(){
		SJctrSelectDispTermInfo termInfo = SJctrMonitorPerformanceUtility.getSelectDispTermInfo(this, logUty);
		return(termInfo);
	}

	//監視情報定義情報ＬＤＫＣを取得する
	public MonMonitoringInfoLDKC getMonMonitoringInfo(){
		return(SJctrMonitorPerformanceUtility.getMonMonitoringInfo(this, logUty));
	}

	//データの終了チェックを行う
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData(){
		boolean ret = false;

		//キャッシュ登録

		SJctrSelectedObjectsTableModel selTable =(SJctrSelectedObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_OBJECT);
		// The rows now in the selected table, including any adds and deletes, become the dialog's
		// result.
		List<Object> selList = selTable.getAllRowData();
		putCache("KEY_EDIT_SELECT_OBJ", selList);
		putCache("KEY_EDT_GRAPH_PANEL_NO", getCache("KEY_EDT_GRAPH_PANEL_NO"));

		// Always returns true once the result has been cached.
		ret = true;

		return(ret);
	}

	//監視対象・表示対象変更
	@SuppressWarnings("unchecked")
	protected void doChgMonObject(){
		try{
			//表示対象一覧コンボボックス
			SJctrDispObjDataModel dispObjDataModel =
								(SJctrDispObjDataModel)getDataObjectModel(KEY_DISP_OBJ);

			//選択状態テーブルから選択中対象リスト作成
			SJctrSelectedObjectsTableModel selectedTable =
								(SJctrSelectedObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_OBJECT);
			SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
			SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();
			List<Object> selList = null;
			selList = selectedTable.getAllRowData();
			// The combo is rebuilt from the current selected rows, so its entries follow the
			// latest adds and deletes.
			dispObjDataModel.setMonitorObjComboData(termInfo.getMonDataType(), dispObjInfo, selList);

			//新しい選択テーブルの生成
			SJctrAvailableObjectsTableModel avaTable =
				(SJctrAvailableObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_AVAILABLE);
			// Read again after the combo is rebuilt, so the new table is built from the choice the
			// cache holds at this point.
			dispObjInfo = getDispObjDataInfo();
			avaTable = dispObjDataModel.changeMonitoringObject(dispObjInfo);
			// A new table instance replaces the old one under the same key.
			addDataObjectModel(KEY_TABLE_MON_AVAILABLE,avaTable);

			//初期値設定
			avaTable.makeDataModel();

			//ガイダンス設定
			avaTable.initGuidance(getComUtility());

			//更新
			avaTable.updateTableData(termInfo.getMonDataType(), selList);

			//画面更新
			avaTable.setDirty();

		//データベース等のエラー
		}catch(SJcException e){
			// Failures here use code 107015, the same as the add and delete handlers.
			throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107015));
		}
	}

	//選択追加
	@SuppressWarnings("unchecked")
	protected void doSelectAdd(){
		try{
			SJctrAvailableObjectsTableModel availableTable =
						(SJctrAvailableObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_AVAILABLE);
			SJctrSelectedObjectsTableModel selectedTable =
						(SJctrSelectedObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_OBJECT);

			//旧選択中のRow件数
			int oldSelected = selectedTable.getRowCount();
			//最終的な選択（追加後想定）監視対象オブジェクト数
			int monitorObjNum = getMonitorObjectNum();
			//選択対象のRow数取得
			int selRowCnt = 0;
			// A null selection counts as 0 rows.
			if( availableTable.getSelectedRowData() != null )selRowCnt = availableTable.getSelectedRowData().size();
			//表示上限数チェック
			if( (oldSelected + selRowCnt) > 8 ){
				logUty.putlog("doSelectAdd", "monitor object of one graph max num over");
				SJctrError error = new SJctrError(51, 22, 105254);
				throw(error.createException());
			}
			// Overall limit: for example, a cached count of 10 plus 5 selected plus 2 chosen gives
			// 17, which is over 16 and throws. Both checks run before any table is changed, so a
			// rejected add leaves both tables untouched.
			monitorObjNum = monitorObjNum + oldSelected + selRowCnt;
			if( monitorObjNum > 16 ){
				logUty.putlog("doSelectAdd", "monitor object max num over");
				SJctrError error = new SJctrError(51, 22, 105111);
				throw(error.createException());
			}

			//選択中のデータを監視対象IDをキーにして取り出す
			List<?> list = null;
			// Read before removeSelectedRowData, so the list is taken while the chosen rows are
			// still in the available table.
			list = availableTable.getDispMonitorObjects();

			//利用可能テーブルの選択中項目をなくす
			availableTable.removeSelectedRowData();

			//選択中テーブルへ追加
			selectedTable.addRowData(list,0);

			//選択中一覧テーブルの選択行を設定
			selectedTable.setRowSelectionList((List<Object>) list);

			//追加前の選択中が０件の時のみコンボボックスリストを更新する
			if( oldSelected == 0 ){
				SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();
				SJctrDispObjDataModel dispObjDataModel =
					(SJctrDispObjDataModel)getDataObjectModel(KEY_DISP_OBJ);
				SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();
				dispObjDataModel.setMonitorObjComboData(termInfo.getMonDataType(), dispObjInfo,
						selectedTable.getAllRowData());
			}

			//選択中一覧テーブルの一番上までスクロールしてソート
			selectedTable.setVScrollReset(true);
			// Passing a null column with TRUE re-sorts the selected table after the insert.
			selectedTable.setSortColumn(null,Boolean.TRUE);

			//工程表更新
			updateFooter();
		//データベース等のエラー
		}catch(SJcException e){
			throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107015));
		}
	}

	//選択削除
	@SuppressWarnings("unchecked")
	protected void doSelectDelete(){
		try{
			SJctrAvailableObjectsTableModel availableTable =
						(SJctrAvailableObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_AVAILABLE);
			SJctrSelectedObjectsTableModel selectedTable =
						(SJctrSelectedObjectsTableModel)getDataObjectModel(KEY_TABLE_MON_OBJECT);

			SJctrSelectDispTermInfo termInfo = getSelectDispTermInfo();

			//選択中一覧テーブルの選択行を削除
			selectedTable.removeSelectedRowData();

			//選択中一覧テーブルの残りRowを取得して監視対象一覧表更新
			int selectedNum = selectedTable.getRowCount();

			List<Object> selList = selectedTable.getAllRowData();
			// Mirrors doSelectAdd: the combo is rebuilt only when the table has just become empty.
			if( selectedNum == 0 ){
				SJctrDispObjDataModel dispObjDataModel =
					(SJctrDispObjDataModel)getDataObjectModel(KEY_DISP_OBJ);
				SJctrDispObjDataInfo dispObjInfo = getDispObjDataInfo();
				dispObjDataModel.setMonitorObjComboData(termInfo.getMonDataType(), dispObjInfo, selList);
			}

			//選択一覧テーブルを更新
			availableTable.updateTableData(termInfo.getMonDataType(), selList, true );

			//工程表更新
			updateFooter();
		//データベース等のエラー
		}catch(SJcException e){
			throw(SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107015));
		}
	}

	//メッセージリスナー追加
	protected void initListener(){

		//監視対象・表示対象変更
		addMessageEventListener(MON_EDTOBJ_MSG.CHG_MON_OBJECT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// If the handler throws, the End log line is skipped.
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.CHG_MON_OBJECT Start");
				doChgMonObject();
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.CHG_MON_OBJECT End");
			}
		});

		//選択追加
		addMessageEventListener(MON_EDTOBJ_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.SELECT_ADD Start");
				doSelectAdd();
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.SELECT_ADD End");
			}
		});

		//選択削除
		addMessageEventListener(MON_EDTOBJ_MSG.SELECT_DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.SELECT_DELETE Start");
				doSelectDelete();
				getLogUty().putlog("doMessageAction", "MON_EDTOBJ_MSG.SELECT_DELETE End");
			}
		});
	}

	//データモデル初期化
	protected void initDataModel(){

		//利用可能項目一覧
		SJctrAvailableObjectsTableModel avaTable = new SJctrAvailableObjectsTableModel();
		// Placeholder; makeDataModel and doChgMonObject replace it under the same key.
		addDataObjectModel(KEY_TABLE_MON_AVAILABLE,avaTable);

		//表示対象一覧コンボボックス
		addDataObjectModel(KEY_DISP_OBJ, new SJctrDispObjDataModel());

		//選択追加ボタン（一覧項目を選択中追加）
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				ArrayList<Object> param = new ArrayList<Object>();
				// Sends an empty parameter list; the SELECT_ADD listener in initListener does the
				// work.
				fireMessageEvent(MON_EDTOBJ_MSG.SELECT_ADD,param);
			}
		});

		//選択済テーブル
		SJctrSelectedObjectsTableModel selTable = new SJctrSelectedObjectsTableModel();
		addDataObjectModel(KEY_TABLE_MON_OBJECT,selTable);

		//選択削除ボタン（選択中項目を一覧に戻す）
		SJctrButtonDataModel deleteButton
			= (SJctrButtonDataModel)selTable.getButton(KEY_DELETE);
		deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				ArrayList<Object> param = new ArrayList<Object>();
				fireMessageEvent(MON_EDTOBJ_MSG.SELECT_DELETE,param);
			}
		});

		//工程表データモデル
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));

	}
}
