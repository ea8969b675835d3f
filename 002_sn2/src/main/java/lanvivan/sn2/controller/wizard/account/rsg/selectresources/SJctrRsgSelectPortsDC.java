/*
 * Dialog for choosing the ports to add to a resource group, with an available-ports table and an
 * unpaged selected-ports table. The add and remove buttons fire SELECT_ADD and SELECT_REMOVE,
 * whose listeners move the selected rows from one table to the top of the other.
 * checkConstructData reads a two-element list cached under KEY_PT_SELECTION_INF, with index 0 for
 * available ports and index 1 for selected ports. checkEndData writes the current table contents
 * back under that key in the same order, and also records this dialog's ID under
 * KEY_SEL_RESOURCE_EXIT_DISP_ID.
 */
package lanvivan.sn2.controller.wizard.account.rsg.selectresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;

/**
 * RSG_PT_SELDCの実装(リソースグループに追加するポートの選択)<br>
 *
 */
public class SJctrRsgSelectPortsDC extends SJctrDialogDataController {

	/** イベント種別 */
	public enum SELECT_PORTS_MSG implements SJctrNotifyState {
		  /** 追加ボタン押下イベント */
		  SELECT_ADD,
		  /** 削除ボタン押下イベント */
		  SELECT_REMOVE
	}

	/** ダイアログのID */
	private static final int DISP_ID = 0x0200A047;
	 /** ガイダンス文字列のキー */
	private static final String DISP_TITLE = "SEL_PORT";

	// キー値の定義
	private static final String KEY_TABLE_AVAIL_PTS   = "COM_TABLE_AVAIL_PTS"; // 利用可能ポートテーブル
	private static final String KEY_TABLE_SEL_PTS     = "COM_TABLE_SEL_PTS"; // 選択済ポートテーブル
	private static final String KEY_ADD = "COM_ADD";       // {追加}
	private static final String KEY_REMOVE = "COM_REMOVE"; // {削除}

	/**
	 * Cache key for the two-list selection state; index 0 holds the available ports and index 1
	 * the selected ports, both on read and on write.
	 */
	private static final String KEY_PT_SELECTION_INF = "COM_PT_SELECTION_INF";

	/**
	 * Cache key where checkEndData stores this dialog's ID as a one-element list.
	 */
	private static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";

	/*
	 * コンストラクタ
	 */
	public SJctrRsgSelectPortsDC() throws SJcException {
		// Models are registered before the listeners that handle the messages the buttons fire.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/** {@inheritDoc} */
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/*
	 * データモデルの初期化
	 */
	private void initDataModel() {

		/** テーブルのデータモデルを作成して初期化。 */
		SJctrRsgPortsTableModel availableTable = new SJctrRsgPortsTableModel();
		addDataObjectModel(KEY_TABLE_AVAIL_PTS, availableTable);
		SJctrRsgPortsTableModel selectedTable = new SJctrRsgPortsTableModel();
		// Paging is turned off only for the selected table; the available table keeps the model's
		// default.
		selectedTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_PTS, selectedTable);

		/** ボタンを作成して初期化 */
		// 追加ボタン
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemse) {
				fireMessageEvent(SELECT_PORTS_MSG.SELECT_ADD);
			}
		});
		// 削除ボタン
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemse) {
				fireMessageEvent(SELECT_PORTS_MSG.SELECT_REMOVE);
			}
		});

		// The footer offers OK and Cancel.
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/*
	 * リスナーの初期化
	 */
	private void initListener() {

		/** {追加}ボタン押下時の処理 */
		addMessageEventListener(SELECT_PORTS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
				addAction(mse, dom);
			}
		});

		/** {削除}ボタン押下時の処理 */
		addMessageEventListener(SELECT_PORTS_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
				removeAction(mse, dom);
			}
		});
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		List<List<SJctrRsgPortInfo>> selectionInfo =
				(List<List<SJctrRsgPortInfo>>) getCache(KEY_PT_SELECTION_INF);
		// Assumes the cache holds a list of at least two lists; a null entry or a shorter list
		// fails here.
		List<SJctrRsgPortInfo> availableTableList = selectionInfo.get(0);
		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		availableTable.setBasicDataList(availableTableList);

		List<SJctrRsgPortInfo> selectedTableList = selectionInfo.get(1);
		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_SEL_PTS);
		selectedTable.setBasicDataList(selectedTableList);

		return true;
	}

	/*
	 * 「追加」ボタン押下時の処理
	 */
	@SuppressWarnings("unchecked")
	private void addAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
		// 左のテーブルで選択されている項目を左のテーブルから削除して、右のテーブルの先頭に挿入
		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		// removeSelectedRowData takes the rows out of the left table and returns them, so the rows
		// leave the left table before they are added to the right one.
		List<Object> addData = availableTable.removeSelectedRowData();

		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_SEL_PTS);
		// Inserting at index 0 puts the moved ports first, before the sort is applied.
		selectedTable.addRowData(addData, 0);
		// 選択状態を復帰
		List<Object> selectingList = selectedTable.getFilterData(addData);
		// The moved rows are found in the destination table through getFilterData and selected
		// again there.
		selectedTable.setRowSelectionList(selectingList);
		// The view goes back to page 1 with the vertical scroll reset.
		selectedTable.setCurrentPage(Integer.toString(1));
		selectedTable.setVScrollReset(true);
		selectedTable.setSortColumn(null, Boolean.TRUE); // ソートは最後

		// Updates the footer, then marks every model dirty so that both tables are sent again.
		updateFooter();
		setDirtyAll();
	}

	/*
	 * 「削除」ボタン押下時の処理
	 */
	@SuppressWarnings("unchecked")
	private void removeAction(SJctrMessageEvent mse, SJctrDataObjectModel<?> dom) {
		// 右のテーブルで選択されている項目を右のテーブルから削除して、左のテーブルの先頭に挿入
		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_SEL_PTS);
		// Mirror of addAction: selected rows leave the right table and go to the top of the left
		// one, stay selected, and trigger the same page, scroll, sort and footer steps.
		List<Object> removeData = selectedTable.removeSelectedRowData();

		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_PTS);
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
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		// 終了時の画面IDを格納
		List<Integer> dispIdInfo = new ArrayList<Integer>();
		// The dialog ID is stored as a one-element list, matching the list form of the other cache
		// values written here.
		dispIdInfo.add(DISP_ID);
		putCache(KEY_SEL_RESOURCE_EXIT_DISP_ID, dispIdInfo);

		// 親DCに返す情報
		List<List<SJctrRsgPortInfo>> selectionInfo = new ArrayList<List<SJctrRsgPortInfo>>();

		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		List<?> availableList = availableTable.getAllRowData();
		// Available rows go in first and selected rows second, the same order checkConstructData
		// reads.
		selectionInfo.add((List<SJctrRsgPortInfo>)availableList);

		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_SEL_PTS);
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgPortInfo>)selectedList);

		// 情報をここで格納
		putCache(KEY_PT_SELECTION_INF, selectionInfo);
		// Always returns true; the tables' contents are saved whatever they hold, including empty
		// lists.
		return true;
	}
}
