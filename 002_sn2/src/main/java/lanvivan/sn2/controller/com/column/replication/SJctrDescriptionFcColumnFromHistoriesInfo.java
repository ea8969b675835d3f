/*
 * FC history description column. It matches the SI column except that the getDescriptionString
 * hook formats the task code with getDescriptionStringFc.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;

/**
 * Histories テーブルデータモデルの各行の <BR>
 * ＦＣ の Descriptionを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionFcColumnFromHistoriesInfo  extends SJctrDescriptionSiColumnFromHistoriesInfo {

	public SJctrDescriptionFcColumnFromHistoriesInfo(String omdName) {
		super(omdName);
	}


	@Override
	protected String getDescriptionString(SJctrReplicationUtility repliUty, int taskCode) {

		return repliUty.getDescriptionStringFc(taskCode);
	}	
}
