/*
 * Base table model for the LU path wizards. initTable lays out fixed LDEV columns followed by a
 * LUN ID parent column, and subclasses attach one check column per LUN under that parent. Each
 * child is also indexed in checkColumnMap by its full path key, and that index drives key
 * generation and lookup. clearChildColumn empties the index and adds a fresh parent so that a new
 * set of LUN columns can be built. The filter and range hooks default to none, for subclasses to
 * override.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * LUパス設定系ウィザードの共通テーブルモデル
 *
 */
public abstract class SJctrMapLunsComTableModel extends SJctrTableDataModel {
	// LDEV ID
	protected static final String KEY_LDEVID = "COM_COL_LDEVID";
	
	// LDEV Name
	protected static final String KEY_LDEVNAME = "COM_COL_LDEVNAME";
	
	// Array Group(ACP #)
	protected static final String KEY_ARRAYGROUP = "COM_COL_ARYGRP";
	
	// Pool Name
	protected static final String KEY_POOLNAME = "COM_COL_POOLNAME";
	
	// Emulation type
	protected static final String KEY_EMULATION = "COM_COL_EMUTYPE";
	
	// 容量
	protected static final String KEY_CAPACITY =  "COM_COL_LDEVCAP";
	
	// ボリュームタイプ
	protected static final String KEY_VOLTYPE = "COM_COL_VOLTYPE";
	
	// RAID Level
	protected static final String KEY_RAIDLEVEL = "COM_COL_RAIDLEV";
	
	// LDEV属性（混在表示）
	protected static final String KEY_LDEVATTR = "COM_COL_LDEVATTR";
	
	// LUN id
	protected static final String KEY_LUN = "COM_COL_LUNID";
	
	// LUN id動的カラムキーの接頭辞
	protected static final String KEY_LUN_BASE = "COM_COL_LUNID_";
	
	// スラッシュ表示取得用キー
	public static final String GUID_SLASH = "SLASH";
	
	// LUN idの動的カラムマップ
	private Map<String, SJctrLunIdCheckColumn> checkColumnMap = new LinkedHashMap<String, SJctrLunIdCheckColumn>(86);
	
	// ------------------------コンストラクタ-----------------------------
	public SJctrMapLunsComTableModel() {
		super();
	}

	/**
	 * 
	 * @param paging
	 * ページングあり・なし
	 */
	public SJctrMapLunsComTableModel(boolean paging) {
		super(paging);
	}
	
	/**
	 * LUN id用のカラムを追加
	 * @param column 追加するカラム
	 */
	public void addLunChildColumn(SJctrLunIdCheckColumn column) {
		// The LUN ID parent column must already exist, added by initTable or clearChildColumn,
		// before any child is attached.
		SJctrColumn parentColumn = getColumnInfo(KEY_LUN);
		parentColumn.addColumn(column);
		// A child whose full path key is already indexed replaces the old entry, so the map size
		// does not grow, and neither does the next generated key.
		checkColumnMap.put(column.getMyFullPathKey(), column);
	}
	
	/**
	 * LUN idカラムの追加、checkColumnMapを初期化
	 */
	public void clearChildColumn() {
		// Emptying the map restarts getNewColumnKey at index 0.
		checkColumnMap.clear();
		addColumn(new SJctrLunIdsColumn(KEY_LUN));
	}
	
	/**
	 * LUN idの動的キーを作成
	 * @return LUN idのキー
	 */
	public String getNewColumnKey() {
		// Keys follow the number of indexed children: with none the key is COM_COL_LUNID_0, and
		// after two it is COM_COL_LUNID_2.
		return KEY_LUN_BASE + checkColumnMap.size();
	}
	
	/**
	 * LUN idのカラムタイトルを設定
	 * @param label タイトル
	 */
	public final void setLunIdsColumnLabel(String label) {
		SJctrColumn column = getColumnInfo(KEY_LUN);
		column.setLabel(label);
	}

	/**
	 * LUN idのフィルターを作成(配下サブクラスでオーバライドする)
	 * @param kindClass　kindクラス
	 * @return 空のリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// The default applies no filter for any kind class.
		return Collections.emptyList();
	}

	/**
	 * LUN idの対象範囲を作成(配下サブクラスでオーバライドする)
	 * @param kindClass　kindクラス
	 * @return 対象範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// The default returns null for every kind class.
		return null;
	}
	
	/**
	 * LUN id動的カラムのGetter
	 * @param key カラムキー
	 * @return LUN idカラム
	 */
	protected SJctrLunIdCheckColumn getCheckColumn(String key) {
		// Returns null for a key that no child was indexed under.
		return checkColumnMap.get(key);
	}
	
	/**
	 * 全てのLUN idカラムを取得
	 * @return LUN idカラムのセット
	 */
	protected Set<SJctrLunIdCheckColumn> getCheckColumnSet() {
		// A new HashSet copy is returned, so callers cannot change the index through it, and the
		// map's insertion order is not kept.
		Set<SJctrLunIdCheckColumn> set = new HashSet<SJctrLunIdCheckColumn>(checkColumnMap.values());
		return set;
	}

	// テーブルの初期化
	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARRAYGROUP));
		addColumn(new SJctrPoolNameColumnFromLdevDetail(KEY_POOLNAME));

		SJctrEmulationTypeFromLdevDetailColumn emuType = new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMULATION);
		// When isHM() holds, the emulation column is still added but marked as not supported.
		if (SJctrDataController.isHM()) emuType.setSupportColumn(false);
		addColumn(emuType);
		
		addColumn(new SJctrMapLunsCapacityColumnFromLdevDetail(KEY_CAPACITY));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_VOLTYPE));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_LDEVATTR));
		
		// T10 PI
		addColumn(new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI"));
		
		// The LUN ID parent is added last, after all LDEV columns; addLunChildColumn requires it
		// to be present.
		addColumn(new SJctrLunIdsColumn(KEY_LUN));
	}

}
