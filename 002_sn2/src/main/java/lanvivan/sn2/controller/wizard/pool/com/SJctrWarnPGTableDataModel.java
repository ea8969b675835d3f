/*
 * Defines the table for the parity group selection warning dialog. initTable adds the array group,
 * interleaved PG and pool capacity saving columns, then a parent capacity column that holds the
 * assigned and recommended capacity child columns. The table title comes from the
 * COMMON/ARRAY_GROUPS guidance, and getAlignRightColumnList names the numeric columns to
 * right-align.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * アレイグループ（PG）選択の警告ダイアログで用いられるテーブルモデルクラスです。
 *
 */
public class SJctrWarnPGTableDataModel extends SJctrWarnBaseTableDataModel {

	/**
	 * 見出しガイダンスのキーです。
	 */
	public static final String GUID_PGS = "ARRAY_GROUPS";

	/** 定数：KEY_ARYGRP */
	public static final String KEY_ARYGRP = "COM_COL_ARYGRP";
	/** 定数：KEY_INTERLEAVED_PG */
	public static final String KEY_INTERLEAVED_PG = "COM_COL_INTERLEAVED_PG";
	/** 定数：KEY_POOLCAP_SAVING */
	public static final String KEY_POOLCAP_SAVING = "COM_COL_POOL_CAP_SAVING";
	/** 定数：KEY_PG_CAP */
	public static final String KEY_PG_CAP = "COM_COL_PG_CAP";
	/** 定数：KEY_ASSIGNED */
	public static final String KEY_ASSIGNED = "COM_COL_POOL_ASSIGNED";
	/** 定数：KEY_RECOMMEND */
	public static final String KEY_RECOMMEND = "COM_COL_CAP_RECOMMEND";

	@Override
	protected void initTable() {

		// アレイグループ
		addColumn(new SJctrArrayGroupFromPgDetailColumn(KEY_ARYGRP));

		// インターリーブPG
		addColumn(new SJctrInterleavedPGColumnFromPGIndex(KEY_INTERLEAVED_PG));

		// 最大プール容量削減率
		addColumn(new SJctrWarnPGPoolCapSavingColumnFromPGDetail(KEY_POOLCAP_SAVING));

		// 容量
		SJctrParentColumn capacity = new SJctrParentColumn(KEY_PG_CAP);
		// The parent column is registered first. Its two children are then attached to it rather
		// than to the table, so they are shown grouped under the capacity heading.
		capacity.setPartsId("CAPACITY");
		addColumn(capacity);

		// プール割り当て済み容量
		capacity.addColumn(new SJctrWarnPGPoolAssignedCapColumnFromPGDetail(KEY_ASSIGNED));
		// 推奨配下容量
		capacity.addColumn(new SJctrWarnPGRecommendedCapFromPGDetail(KEY_RECOMMEND));
	}

	@Override
	protected SJctrGuidance getTableTitleGuid() {
		return new SJctrGuidance("COMMON",
			GUID_PGS);
	}

	@Override
	public List<String> getAlignRightColumnList() {
		List<String> retList = new ArrayList<String>();
		// The array group and interleaved PG columns are left out of this list, so they keep the
		// default alignment.
		retList.add(KEY_POOLCAP_SAVING);
		// 子カラムは親カラムのキーとタブ区切りで指定する
		retList.add(KEY_PG_CAP + "\t" + KEY_ASSIGNED);
		// A child column's key is the parent key, a tab, then the child key, for example
		// "COM_COL_PG_CAP\tCOM_COL_CAP_RECOMMEND".
		retList.add(KEY_PG_CAP + "\t" + KEY_RECOMMEND);

		return retList;
	}

}
