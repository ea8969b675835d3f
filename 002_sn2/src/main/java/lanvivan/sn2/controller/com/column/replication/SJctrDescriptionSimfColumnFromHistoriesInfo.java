/*
 * SIMF history description column. It differs from its parent only in that the
 * getDescriptionString hook formats the task code with getDescriptionStringSimf.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;

/**
 * Histories テーブルデータモデルの各行の <BR>
 * ＳＩＭＦ の Descriptionを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionSimfColumnFromHistoriesInfo  extends SJctrDescriptionSiColumnFromHistoriesInfo {
	
	public SJctrDescriptionSimfColumnFromHistoriesInfo(String omdName) {
		super(omdName);
	}

	@Override
	protected String getDescriptionString(SJctrReplicationUtility repliUty, int taskCode) {

		return repliUty.getDescriptionStringSimf(taskCode);
	}		
}
