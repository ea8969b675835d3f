/*
 * Holds, for one table column, the state that the column-settings dialog edits: labels, keys, show
 * flags, and a select and visible int pair for that row's checkbox. The constructor reads these
 * from the SJctrColumn and uses the table to resolve parent labels in makeLabel. A column that is
 * the table's primary column, or must always be shown, gets visible-inactive and select-on, so it
 * stays checked. Other columns start selected according to their current or default show flag. The
 * setters let the dialog change select, visible and display name afterwards.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting.data;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * カラムからセレクト情報を得るためのDATAクラス。
 */

public class SJctrColumnSettingsData {
	private SJctrColumn _col;
	private String columnLabel;
	private String columnKey;
	private String fullPathKey;
	private boolean showColumn;//table列設定  false:カラムを表示しない／true:カラム表示
	private boolean showColumnDefault; //table列設定デフォルト値
	private boolean showColumnAlways;//table列設定(設定不可の場合)
	private String columnDisplayName; //階層構造を持った表示用のカラム名
	private int checkSelect; // 列設定の状態
	private int checkVisible; // 列設定の表示可否
	private static final Integer valOff = SJctrSelectableDataObject.SEL_OFF;
	private static final Integer valOn = SJctrSelectableDataObject.SEL_ON;
	private static final int valEnable = SJctrSelectableDataObject.VISIBLE_ACTIVE;
	private static final int valDisable = SJctrSelectableDataObject.VISIBLE_INACTIVE;
	
	public static final String DELIMITER = "\t"; //列の区切り

	
	
	/**
	 * コンストラクタ
	 * @param table : テーブル情報
	 * @param column : カラム情報
	 * @param initColumnSettings : true = ColumnSettingのデフォルト情報に従う
	 */
	public SJctrColumnSettingsData(SJctrTableDataModel table
			, SJctrColumn column, boolean initColumnSettings) {
		this._col = column;
		boolean init = initColumnSettings;
		this.columnLabel = _col.getLabel();
		columnKey = _col.getMyKey();
		fullPathKey = _col.getMyFullPathKey();
		String fullLabel = this.makeLabel(table, fullPathKey);
		// Tab-separated labels from makeLabel become, for example, "Group | Sub | Name" for
		// display.
		this.columnDisplayName = fullLabel.replace(DELIMITER, " | ");
		this.showColumn = _col.getShowColumn();
		this.showColumnDefault = _col.getShowColumnDefault();
		this.showColumnAlways = _col.getShowColumnAlways();
		
		boolean initShowColumn = showColumn;
		// When init is true, the starting checkbox state follows the column's default show flag
		// instead of its current one.
		if (init) {	// ColumnSettingからの指示
			initShowColumn = showColumnDefault;
		}

		// 必須項目の列のセット
		String myKey = _col.getMyKey();
		String primaryKey = table.getPrimaryColumn();
		boolean isPrimaryKey = false;
		// myKey must be non-null, since equals is called on it. Either condition alone makes the
		// column required.
		if (myKey.equals(primaryKey) || showColumnAlways) {
			isPrimaryKey = true;
		}
		// visibleセット
		this.checkVisible = valEnable;
		if (isPrimaryKey) {	// 必須項目はvisible不可
			this.checkVisible = valDisable;
		}

		// セレクトの初期値セット
		if (isPrimaryKey) {
			// Required columns are always selected, whatever init or the show flags say.
			this.checkSelect = valOn;
		} else if (initShowColumn) {
			this.checkSelect = valOn;
		} else {
			this.checkSelect = valOff;
		}
	}
	
	/**
	 * 表示用のLabelを作成する。上位階層はテーブルから取得。自身はこのクラス。
	 */
	private String makeLabel(SJctrTableDataModel table, String fullKey) {
		String label = "";
		// 上位階層から取得
		int delIdx = fullKey.indexOf(DELIMITER);
		// For the full key "A\tB\tC", the loop looks up the prefixes "A" and "A\tB" in turn and
		// appends each parent's label plus a tab. The column's own label is added last. A key with
		// no tab, or one that starts with a tab (index 0), gets only its own label.
		if (delIdx > 0) {
			int nextIdx;
			while (delIdx > 0) {
				String parentKey = fullKey.substring(0, delIdx);
				SJctrColumn column = table.getColumnInfo(parentKey);
				label += column.getLabel() + DELIMITER;
				nextIdx = delIdx + 1;
				// A trailing tab ends the loop here instead of searching past the end of the
				// string.
				if (nextIdx >= fullKey.length()) {
					delIdx = -1;
				} else {
					delIdx = fullKey.indexOf(DELIMITER, nextIdx);
				}
			}
		}
		// 自身（このクラス）のラベルを追加
		label += this.columnLabel;
		return label;
	}

	
	public String getColumnLabel() {
		return columnLabel;
	}

	public String getColumnKey() {
		return columnKey;
	}

	public String getFullPathKey() {
		return fullPathKey;
	}

	public boolean getShowColumnDefault() {
		return this.showColumnDefault;
	}

	public String getColumnDisplayName() {
		return columnDisplayName;
	}

	public int getSelect() {
		return checkSelect;
	}

	public int getVisible() {
		return checkVisible;
	}

	
	public void setColumnDisplayName(String name) {
		this.columnDisplayName = name;
	}
	
	public void setSelect(int select) {
		this.checkSelect = select;
	}

	public void setVisible(int visible) {
		this.checkVisible = visible;
	}

}
