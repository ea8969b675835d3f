/*
 * Table column that shows, for a row, the value stored in that row's SJctrPGTableData under the
 * column's own key, as a string. The header label always comes from a guidance key. The header
 * tooltip comes from a second key when one is given, and otherwise from the base column. No model
 * data is requested, so the value must already be in the row.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGTableData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PG作成ウィザードのテーブル用文字列カラム.
 * 行データ ({@link SJctrPGTableData}) にカラムキーで設定された文字列をそのまま表示する.
 */
public class SJctrPGTableStringColumn extends SJctrColumn {

	/** 見出しのガイダンスキー */
	private final String labelGuidanceKey;
	/** 見出しのツールチップのガイダンスキー (null ならツールチップなし) */
	private final String tooltipGuidanceKey;

	/**
	 * @param key カラムKEY (行データのキーと同じ)
	 * @param labelGuidanceKey 見出しのガイダンスキー
	 */
	public SJctrPGTableStringColumn(String key, String labelGuidanceKey) {
		// The two-argument form means no tooltip key, so getHeaderTooltip falls back to the base
		// behaviour.
		this(key, labelGuidanceKey, null);
	}

	/**
	 * @param key カラムKEY (行データのキーと同じ)
	 * @param labelGuidanceKey 見出しのガイダンスキー
	 * @param tooltipGuidanceKey 見出しのツールチップのガイダンスキー
	 */
	public SJctrPGTableStringColumn(String key, String labelGuidanceKey, String tooltipGuidanceKey) {
		super(key);
		this.labelGuidanceKey = labelGuidanceKey;
		this.tooltipGuidanceKey = tooltipGuidanceKey;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set before the base initGuidance runs.
		setLabel(util.getGuidance(labelGuidanceKey));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list: the column needs no model fetch because rows already carry their text.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read. A null or empty list, or a first element of another
		// type, shows as an empty string.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrPGTableData)) {
			return "";
		}
		// A row with no value under this key shows "" through the default, and any stored object
		// is shown through String.valueOf.
		Object value = ((SJctrPGTableData) dataList.get(0)).getData(getMyKey(), "");
		return String.valueOf(value);
	}

	@Override
	protected String getHeaderTooltip() {
		// With no tooltip key the base tooltip is used; otherwise the key is resolved through the
		// table's utility.
		if (tooltipGuidanceKey == null) {
			return super.getHeaderTooltip();
		}
		return getTable().getComUtility().getGuidance(tooltipGuidanceKey);
	}
}
