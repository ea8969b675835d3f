/*
 * Drives the column settings dialog. From a target table model and an ordered list of column keys
 * passed in its cache, it builds one settings entry per support column, caches them, and lets the
 * dialog table show them as checkbox and name rows. On construction, checkStartData runs, then
 * checkConstructData, which calls makeColumnSettingData and records the target model and key order
 * in fields. When the table receives its row data, a listener keeps those rows in
 * columnSettingInfo. On OK, OKButtonAction pairs unchecked rows with cached entries to build the
 * target's hidden-column set, and the dialog then rolls back and closes; the default button
 * rebuilds the entries from initial values.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * カラム設定DC<br>
 * <br>
 * 引数：テーブルモデル(PARM_TABLE_MODEL)、カラムの順番リスト(PARM_SEQ_LIST)<br>
 * 連携データ：List<SJctrColumnSettingsData><br>
 */
public class SJctrColumnSettingsDC extends SJctrDialogDataController {

	/** 共通ダイアログの画面ID */
	public final static int DISP_ID = 0x3000013;

	/** ターゲットのテーブルモデルのキーワード */
	public final static String KEY_TABLE = "COM_TABLE";
	
	/** ターゲットのテーブルモデルのデータのキーワード */
	public final static String KEY_TABLE_DATA = "COM_TABLE_DATA";

	/** チェックボックスのキーワード */
	public final static String KEY_COL_CHECKBOX = "COM_COL_CHECKBOX";

	/** カラム名のキーワード */
	public final static String KEY_COL_COLNAME = "COM_COL_COLNAME";

	/** デフォルトボタンのキーワード */
	public final static String KEY_DEFAULTBTN = "COM_DEFAULTBTN";

	/** フッターのキーワード */
	public final static String KEY_FOOTER = "COM_FOOTER";

	/** ボタングループのキーワード */
	public final static String KEY_BTN_GRP = "COM_BUTTON_GROUP";

	/** OKボタンのキーワード */
	public final static String KEY_OK = "COM_OK";

	/** キャンセルボタンのキーワード */
	public final static String KEY_CANCEL = "COM_CANCEL";
	
	/** 選択の状態を示すキーワード */
	public final static String KEY_SELECTED = "COM_SELECTED";
	
	/** 表示非表示 */
	public final static String KEY_COLUMN_SETTINGS = "COM_COLUMN_SETTINGS";

	/** 選択を示すキーワード */
	public final static int SELECTED_CLOSE = 1;
	
	/** 引数のテーブルモデル情報キーワード */
	public final static String KEY_COL_SETTING_TABLE = "PARM_TABLE_MODEL";
	
	/** 引数のカラムの情報キーワード */
	public final static String KEY_COL_SETTING_LIST = "PARM_SEQ_LIST";

	/** アクセスキー */
	public final static String COL_INDEX = "COL_INDEX";
	
	/** 初期値ボタン */
	public final static String RESTORE_DEFAULT_SETTINGS = "RESTORE_DEFAULT_SETTINGS";

	/** 選択スイッチの状態 未選択 */
	public final static Integer SEL_OFF = 0;

	/** デフォルトボタンのデータモデル */
	private SJctrButtonDataModel defaultButtonModel = null;

	/** デフォルトボタンのラベル文字列 */
	private String defaultButtonLabel = "";
	
	/** カラム設定データを初期値で作成するかどうか */
	private boolean initColumnSettings = false;

	/**
	 * モデルの初期化<br>
	 * 
	 * テーブル選択モデルを登録
	 */
	private void initDataModel() {
		
		//テーブルモデル
		SJctrColumnSettingsTableModel tableModel = new SJctrColumnSettingsTableModel();
		tableModel.setPaging(false);
		//カラムの設定情報テーブル　初期化
		tableModel.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// Only a table data object that carries its rows under KEY_TABLE_DATA replaces
				// columnSettingInfo; other set objects leave the last stored rows, which are the
				// ones OKButtonAction reads.
				if (setObject instanceof SJctrTblDataObject) {
					SJctrTblDataObject parmTableData = (SJctrTblDataObject)setObject;
					if (parmTableData.containsKey(KEY_TABLE_DATA)) {
						getColumnSettingInfo(parmTableData);
					}
				}
			}
		});
		this.addDataObjectModel(KEY_TABLE, tableModel);

		// デフォルトボタンのモデル:SJctrButtonDataModel
		defaultButtonModel = new SJctrButtonDataModel();

		// ボタンのイベントリスナ
		defaultButtonModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				defaultButtonAction();
			}
		});
		this.addDataObjectModel(KEY_DEFAULTBTN, defaultButtonModel);

		// フッターのモデル:SJctrFooterDataModel
		this.addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(
				SJctrFooterDataModel.BGO_OKCANCEL));
	}

	
	/**
	 * デフォルトボタンのアクション。カラム設定データを初期値で作り直す。
	 */
	private void defaultButtonAction() {
		
		// makeColumnSettingData passes this flag to each new SJctrColumnSettingsData, so entries
		// start from initial values only while it is true; it is reset afterwards so later
		// rebuilds keep the current state.
		initColumnSettings = true;
		
		// テーブルモデルのデータを洗い替え
		makeColumnSettingData();
		// The table model's getBasicDataList returns the cache that was just rebuilt, so
		// refreshing it shows the default entries.
		SJctrColumnSettingsTableModel tableData = (SJctrColumnSettingsTableModel)getDataObjectModel(KEY_TABLE);
		
		// 再描画
		tableData.doRefresh();
		
		initColumnSettings =  false;
	}

	/**
	 * Row maps of the settings table, one per row, stored by the object-set listener; it stays
	 * null until that listener has seen a table data object with KEY_TABLE_DATA, and
	 * OKButtonAction needs it set.
	 */
	private List<HashMap> columnSettingInfo;
	
	public List<HashMap> getColumnSettingInfo() {
		return columnSettingInfo;
	}

	private void getColumnSettingInfo(SJctrTblDataObject parmTableData) {
		columnSettingInfo = (List<HashMap>)parmTableData.getData(KEY_TABLE_DATA);
	}

	/**
	 * OKボタンのアクションを行う。<br>
	 * 
	 */
	public void OKButtonAction() {
		
		//連携データ
		SJctrModelDataProxy proxy = this.getProxy();
		List<?> cacheData = proxy.getCache(SJctrColumnSettingsData.class);
		List<HashMap> parmData = columnSettingInfo;
		// Insertion-ordered set, so hidden keys keep row order and a repeated key is stored once.
		Set<String> hideList = new LinkedHashSet<String>();
		// Counts checkbox rows only, so the nth checkbox row is paired with the nth cached
		// SJctrColumnSettingsData; both lists must be in the same order.
		int intColumn =0;
		for (HashMap map : parmData) {
			
			//【チェック】チェックボックスを持つ行か？
			if (map.containsKey(KEY_COL_CHECKBOX)) {
				//チェックボックスのデータを取得
				SJctrSelectableDataObject checkBox = (SJctrSelectableDataObject)map.get(KEY_COL_CHECKBOX);
				//チェックボックスの選択状態を取得
				int intSelected = (Integer) checkBox.getData(KEY_SELECTED);
				// The int is compared with the Integer constant by unboxing, so this is a numeric
				// test for 0. For example, with rows A selected, B at 0 and C selected, only B's
				// full path key is added; any non-zero value keeps the column shown.
				if (intSelected == SEL_OFF) {
					
					//未選択のカラムを非表示リストに追加
					SJctrColumnSettingsData columnData = (SJctrColumnSettingsData)cacheData.get(intColumn);
					String columnKey = columnData.getFullPathKey();
					hideList.add(columnKey);
					
				}
				intColumn++;
			}
		}
		// tableData is the target model saved by makeColumnSettingData, so construction must have
		// run before OK; the whole hidden set is passed to it in one call.
		tableData.setHideColumnList(hideList);
		
		// The target's controller saves its control data and clears its column-settings data; it
		// is then given the owner's related display data for its uId so that the display showing
		// the target is updated.
		SJctrDataController dc = tableData.getDataController();
		dc.saveControlData();
		dc.clearDataforColumnSettings();
		SJctrUserController uc = this.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(dc.getuId());
		dc.addUpdateDisp(related);

	}

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrColumnSettingsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * GUIDANCE初期化。
	 * 
	 * @param util　ユーティリティオブジェクト
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		// 初期値ボタンのラベルを設定する。
		defaultButtonLabel = util.getGuidance(RESTORE_DEFAULT_SETTINGS);
		// defaultButtonModel was created by initDataModel in the constructor, so the label can be
		// set here.
		defaultButtonModel.setLabel(defaultButtonLabel);
	}

	/**
	 * リスナの登録
	 */
	private void initListener() {

		// OKボタンのリスナ
		this.addMessageEventListener(SJctrWizardDataController.WIZ_MSG.OK,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

						// 表示・非表示を取得
						// 内部設定を更新
						SJctrColumnSettingsDC.this.OKButtonAction();

						// ダイアログを閉じる
						SJctrColumnSettingsDC.this.rollback();
						// The hidden set has already been handed to the target by OKButtonAction;
						// only then do rollback and doClose run.
						SJctrColumnSettingsDC.this.doClose();
					}
				});
	}

	/**
	 * 引数項目が存在するかの確認をする
	 */
	@Override
	public boolean checkStartData() {
		
		// Both arguments must be present and non-empty. The target model is taken from the first
		// element of the first list, and the column order from every entry of the second.
		List<?> selectData1 = this.getCache(KEY_COL_SETTING_TABLE);
		if (selectData1 == null || selectData1.size() == 0) {
			return false;
		}
		List<?> selectData2 = this.getCache(KEY_COL_SETTING_LIST);
		if (selectData2 == null || selectData2.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * 引数から連携データを作成し保持する<br>
	 * 連携データ：SJctrColumnSettingsData
	 */
	@Override
	public boolean checkConstructData() {
		
		// False, returned when a key in the order list is not a column of the target, fails
		// construction.
		boolean ret = makeColumnSettingData();
		return ret;
	}

	/**
	 * 引数のテーブルモデルとカラムの順番からカラム設定データを作成しキャッシュに保持する。
	 * 
	 * @return 順番リストのカラムがすべてテーブルに存在すればtrue
	 */
	public boolean makeColumnSettingData() {
		
		//テーブルのカラム取得 → 全カラム：順番無し
		List<?> selectData1 = this.getCache(KEY_COL_SETTING_TABLE);
		//引数のテーブルモデル
		SJctrTableDataModel tableData =(SJctrTableDataModel)selectData1.get(0);
		// Kept so OKButtonAction and getTableData can reach the target model after construction.
		this.tableData = tableData;
		HashMap<String, SJctrColumn> columnMap = new HashMap<String, SJctrColumn>();
		// Lookup of every target column by key; the false argument is passed to getAllColumnKeySet
		// as it stands.
		for (String key : tableData.getAllColumnKeySet(false)) {
			SJctrColumn column = tableData.getColumnInfo(key);
			columnMap.put(key, column);
		}
		
		//カラムの順番
		List<?> selectList2 = this.getCache(KEY_COL_SETTING_LIST);
		List<HashMap> columnList = (List<HashMap>)selectList2;
		ArrayList<String> tableList = new ArrayList<String>();
		// Each order entry is a map whose COL_INDEX value is a column key, and the list keeps the
		// given order: entries holding A, C, B yield [A, C, B].
		for (HashMap map : (List<HashMap>)selectList2) {
			Object index = map.get(SJctrColumnSettingsDC.COL_INDEX);
			String columnkey = (String)index;
			tableList.add(columnkey);
		}
		this.tableList = tableList;
		
		//順番リストのカラムがテーブルに存在しない場合はfalseを返す
		List<SJctrColumnSettingsData> colSettingList = new ArrayList<SJctrColumnSettingsData>();	
		// Order [A, B, C] with B not a support column caches entries for A and C only. Order [A,
		// X] with X unknown returns false before the cache is written, so an earlier cached list
		// stays.
		for (String list : tableList) {
			if (columnMap.containsKey(list)) {
				if (columnMap.get(list).getSupportColumn()) {
					// initColumnSettings is true only inside defaultButtonAction, where it selects
					// initial values for the new entry.
					SJctrColumnSettingsData colSettingData = new SJctrColumnSettingsData(tableData, columnMap.get(list), initColumnSettings);
					colSettingList.add(colSettingData);
				}
			} else {
				return false;
			}
		}
	    	
		//カラム設定データをキャッシュに保持する。
		putCache(SJctrColumnSettingsData.class.getName(), colSettingList);
		
		return true;
	}
	
	private SJctrTableDataModel tableData = null;
	
	public SJctrTableDataModel getTableData() {
		return tableData;
	}
	
    /**
     * Column keys in argument order, including keys skipped for the table because they are not
     * support columns.
     */
    private List<String> tableList = null;
    
    public List<String> getTableList() {
    	return tableList;
    }
}
