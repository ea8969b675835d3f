/*
 * Error column for journal detail rows that differs from its parent only by calling setItemInfo(2)
 * when it is built.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrErrorColumn;

public class SJctrErrorColumnFromJournalDetail extends SJctrErrorColumn {

	public SJctrErrorColumnFromJournalDetail(String key) {
		super(key);
		setItemInfo(2);
	}
}
