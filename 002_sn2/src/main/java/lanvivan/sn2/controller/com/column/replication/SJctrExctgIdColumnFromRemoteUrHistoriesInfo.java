/*
 * Keeps the parent's EXCTG ID label, sort, filter and hex input format for remote UR history rows,
 * but reads the ID from SJctrRemoteHistoriesUrInfo through getExctgId.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;

public class SJctrExctgIdColumnFromRemoteUrHistoriesInfo extends
		SJctrExctgIdColumnFromExctg {

	public SJctrExctgIdColumnFromRemoteUrHistoriesInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown for a null first element; otherwise the ID is formatted by getCtgIdString,
		// as in the parent.
		String ret = "?";
		SJctrRemoteHistoriesUrInfo tableData = (SJctrRemoteHistoriesUrInfo)dataList.get(0);
		if(tableData != null){
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			ret = replicaUty.getCtgIdString(tableData.getExctgId());
		}

		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		SJctrRemoteHistoriesUrInfo tblData = (SJctrRemoteHistoriesUrInfo)getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getExctgId();
		}

		return number;
	}

}
