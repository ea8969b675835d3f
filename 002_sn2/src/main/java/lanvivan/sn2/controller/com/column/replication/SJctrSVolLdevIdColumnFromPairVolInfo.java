/*
 * Column that shows the LDEV ID of a pair row, formatted by the LDEV utility from the row's pair
 * volume info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolLdevIdColumnFromPairVolInfo extends SJctrLdevIdFromLdevDetailColumn {

	public SJctrSVolLdevIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// dataList must be non-empty, with the row's pair volume info as its first element.
		SJmoLocalReplicationPairVolInfo tableData = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toLdevDisplay(tableData);
	}
	
}
