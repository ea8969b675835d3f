/*
 * Drives a dialog in which LDEVs are moved between an available table and a selected table.
 * checkConstructData loads both tables from a two-element list in the cache (index 0 available,
 * index 1 selected). The add and remove buttons fire message events, which initListener routes to
 * addAction and removeAction. checkEndData caches this dialog's ID and writes the two lists back
 * in the same layout. Before writing, checkDedupPoolVol rejects a split in which a selected and an
 * unselected LDEV map to the same pool.
 */
package lanvivan.sn2.controller.wizard.account.rsg.selectresources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * RSG_LDEV_SELDCの実装<br>
 *
 */
public class SJctrRsgSelectLdevsDC extends SJctrDialogDataController {

	/**
	 * Message states raised by the two buttons; initListener maps SELECT_ADD to addAction and
	 * SELECT_REMOVE to removeAction.
	 */
	public enum SELECT_LDEVS_MSG implements SJctrNotifyState {
		//「追加」ボタン押下
		SELECT_ADD,
		//「削除」ボタン押下
		SELECT_REMOVE
	}

	 /** ダイアログのID */
	private static final int DISP_ID = 0x0200A046;
	 /** ガイダンス文字列のキー */
	private static final String DISP_TITLE = "LDEV_SEL";
	// キー値の定義
		private static final String KEY_TABLE_AVAIL_LDEVS = "COM_TABLE_AVAIL_LDEVS";
	/**
	 * Keys under which the table and button models are registered and later fetched again with
	 * getDataObjectModel in every handler.
	 */
	private static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * Cache key for the two-element list of LDEV lists, read in checkConstructData and rewritten
	 * in checkEndData.
	 */
	private static final String KEY_LDEV_SELECTION_INF = "COM_LDEV_SELECTION_INF";

	/**
	 * Cache key for a one-element list holding the ID of the dialog being exited.
	 */
	private static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";

	/**
	 * コンストラクタ<br>
	 *
	 * @throws SJcException
	 */
	public SJctrRsgSelectLdevsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/** {@inheritDoc} */
	public String getDispName() {
		// The title is resolved from the guidance text by the DISP_TITLE key.
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}


	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// テーブルのデータモデルを作成して初期化。
		SJctrRsgLdevsTableModel availableTable = new SJctrRsgLdevsTableModel();
		addDataObjectModel(KEY_TABLE_AVAIL_LDEVS, availableTable);
		SJctrRsgLdevsTableModel selectedTable = new SJctrRsgLdevsTableModel();
		// Paging is turned off only on the selected table; the available table keeps the model's
		// default.
		selectedTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_LDEVS, selectedTable);
		// ボタンを作成して初期化
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		// ボタンのアクションを追加
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			// The press does no table work itself; it raises a message event that the listener
			// registered in initListener handles.
			public void selectChanged(SJctrItemSelectEvent<?> itemse) {
				fireMessageEvent(SELECT_LDEVS_MSG.SELECT_ADD);
			}
		});
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		// ボタンのアクションを追加
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemse) {
				fireMessageEvent(SELECT_LDEVS_MSG.SELECT_REMOVE);
			}
		});

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * リスナーの初期化
	 */
	private void initListener() {
		addMessageEventListener(SELECT_LDEVS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
				addAction(mse, dom);
			}
		});
		addMessageEventListener(SELECT_LDEVS_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
				removeAction(mse, dom);
			}
		});
	}

	/** {@inheritDoc} */
	public boolean checkConstructData() {
		// Requires the cached entry to be a list with at least two elements; the first fills the
		// available table and the second the selected table.
		List<List<SJctrRsgLdevInfo>> selectionInfo =
				(List<List<SJctrRsgLdevInfo>>) getCache(KEY_LDEV_SELECTION_INF);
		List<SJctrRsgLdevInfo> availableTableList = selectionInfo.get(0);
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		availableTable.setBasicDataList(availableTableList);

		List<SJctrRsgLdevInfo> selectedTableList = selectionInfo.get(1);
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		selectedTable.setBasicDataList(selectedTableList);

		// すべてのLDEVリストで単位を求める
		ArrayList<SJctrRsgLdevInfo> makeUnitList =
				new ArrayList<SJctrRsgLdevInfo>(availableTableList.size() + selectedTableList.size());
		// Each table's capacity unit is derived from the rows of both tables combined, so with 3
		// available and 2 selected LDEVs each call sees all 5.
		makeUnitList.addAll(availableTableList);
		makeUnitList.addAll(selectedTableList);

		SJctrRsgUtility.makeLdevCapacityUnit(availableTable, makeUnitList);
		SJctrRsgUtility.makeLdevCapacityUnit(selectedTable, makeUnitList);

		return true;
	}

	// 「追加」ボタン押下時の処理
	private void addAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
		// 左のテーブルで選択されている項目を左のテーブルから削除して、右のテーブルの先頭に挿入
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		List<Object> addData = availableTable.removeSelectedRowData();

		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		selectedTable.addRowData(addData, 0);


		// 選択状態を復帰
		List<Object> selectingList = selectedTable.getFilterData(addData);
		// The moved rows are found again in the destination table through getFilterData and become
		// its row selection, so they stay selected after the move.
		selectedTable.setRowSelectionList(selectingList);
		selectedTable.setCurrentPage(Integer.toString(1));
		selectedTable.setVScrollReset(true);
		selectedTable.setSortColumn(null, Boolean.TRUE); // ソートは最後

		updateFooter();
		setDirtyAll();
	}

	// 「削除」ボタン押下時の処理
	private void removeAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
		// 右のテーブルで選択されている項目を右のテーブルから削除して、左のテーブルの先頭に挿入
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		// Mirror of addAction: rows selected in the selected table go to the top of the available
		// table and stay selected there.
		List<Object> removeData = selectedTable.removeSelectedRowData();

		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		availableTable.addRowData(removeData, 0);

		// 選択状態を復帰
		List<Object> selectingList = availableTable.getFilterData(removeData);
		availableTable.setRowSelectionList(selectingList);
		availableTable.setCurrentPage(Integer.toString(1));
		availableTable.setVScrollReset(true);
		availableTable.setSortColumn(null, Boolean.TRUE); // ソートは最後

		updateFooter();
		setDirtyAll();
	}

	/** {@inheritDoc} */
	public boolean checkEndData() {
		// 終了時の画面IDを格納
		List<Integer> dispIdInfo = new ArrayList<Integer>();
		// The exit display ID is cached before the pool check runs, so it is stored even when
		// checkDedupPoolVol throws.
		dispIdInfo.add(DISP_ID);
		putCache(KEY_SEL_RESOURCE_EXIT_DISP_ID, dispIdInfo);

		// 親DCに返す情報
		List<List<SJctrRsgLdevInfo>> selectionInfo = new ArrayList<List<SJctrRsgLdevInfo>>();

		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		// Row lists are cast unchecked to LDEV info lists and added in available, selected order,
		// matching the indexes checkConstructData reads.
		List<?> availableList = availableTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgLdevInfo>) availableList);

		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		List<?> selectedList = selectedTable.getAllRowData();
		// The pool check runs after both lists are gathered and before the selection is cached, so
		// a rejected split leaves the previously cached selection untouched and true is not
		// returned.
		selectionInfo.add((List<SJctrRsgLdevInfo>) selectedList);

		// POOLVOLの重複チェック
		checkDedupPoolVol(availableList, selectedList);

		// 情報をここで格納
		putCache(KEY_LDEV_SELECTION_INF, selectionInfo);
		return true;
	}


	/**
	 * <h4>説明</h4>
	 * <p>選択されたLDEVと選択されていないLDEVが、重複排除が有効な同じプールに属していないかを確認する。</p>
	 * <p>該当する場合は例外を送出する。</p>
	 *
	 * @param availableList 選択されていないLDEVのList
	 * @param selectedList 選択されたLDEVのList
	 */
	@SuppressWarnings("unchecked")
	private void checkDedupPoolVol(List<?> availableList, List<?> selectedList) {
		// Pool IDs claimed by the selected LDEVs; as a set, a pool shared by several selected
		// LDEVs is held once.
		Set<Integer> dedupPoolIDList = new HashSet<Integer>();

		// Pool details and HDP relations are read from the cache under their connector classes and
		// are used only when an LDEV is a pool volume or an FPT volume.
		List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)getCache(SJmoGetPoolDetail.class);
		List LDEVRelationList = (List)getCache(SJmoGetHDPRelation.class);

		// 選択されたLDEVから重複排除が有効なPOOLIDのリストを作成
		for(SJctrRsgLdevInfo selRsgLdev: (List<SJctrRsgLdevInfo>)selectedList){
			// A selected pool volume adds its pool ID only when the first pool detail with that ID
			// has dedup enabled; the loop stops at that first match, and an ID with no detail adds
			// nothing.
			if(selRsgLdev.getbPoolVol()){
				// 対象LDEVがプールボリュームの場合
				int iPoolID = selRsgLdev.getSPoolID();
				for(SJmoPoolDetail poolDetail: poolDetailList){
					if(poolDetail.getPoolId() == iPoolID) {
						if(poolDetail.isPoolDedup()){
							dedupPoolIDList.add(iPoolID);
						}
						break;
					}
				}
			}else if(selRsgLdev.getBFPTVol()){
				// 対象LDEVがFPT-VOLの場合
				int index = Collections.binarySearch(LDEVRelationList, selRsgLdev);
				// Collections.binarySearch needs the relation list sorted in the order its
				// elements compare against an LDEV info; a negative index means no relation and
				// the FPT volume is skipped. A found relation adds its pool ID without consulting
				// the pool detail's dedup flag.
				if(index >= 0){
					SJmoHDPRelation relation = (SJmoHDPRelation)LDEVRelationList.get(index);
					dedupPoolIDList.add(relation.getIPoolId());
				}
			}
		}

		// Second pass: any unselected LDEV whose pool is in the set aborts with an SJcException.
		// Example: a selected pool volume in dedup pool 3 puts 3 in the set; an unselected pool
		// volume in pool 3 then throws, while one in pool 5 passes.
		for(SJctrRsgLdevInfo availableRsgLdev: (List<SJctrRsgLdevInfo>)availableList){
			if(availableRsgLdev.getbPoolVol()){
				//対象LDEVがプールボリュームの場合
				int iPoolID = availableRsgLdev.getSPoolID();

				if(dedupPoolIDList.contains(iPoolID)){
					// 重複チェックNGの場合
					SJctrError err = new SJctrError(207, 22, 205175);
					SJcException exp = err.createException();
					throw exp;
				}
			}else if(availableRsgLdev.getBFPTVol()){
				// 対象LDEVがFPT-VOLの場合
				int index = Collections.binarySearch(LDEVRelationList, availableRsgLdev);
				// An unselected FPT volume is checked through the pool of its HDP relation, found
				// by the same binary search; without a relation it is never rejected.
				if(index >= 0){
					SJmoHDPRelation relation = (SJmoHDPRelation)LDEVRelationList.get(index);
					if(dedupPoolIDList.contains(relation.getIPoolId())){
						// 重複チェックNGの場合
						SJctrError err = new SJctrError(207, 22, 205175);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

}
