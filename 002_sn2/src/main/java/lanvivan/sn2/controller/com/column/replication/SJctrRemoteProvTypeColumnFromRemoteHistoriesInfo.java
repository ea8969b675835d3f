/*
 * Remote provisioning type column for remote history rows; only the display text differs from the
 * local provisioning type parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;

/**
 * "Remote Provisioning Type" column generator class
 */
public class SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo extends
		SJctrLocalProvTypeColumnFromRemoteHistoriesInfo {

	public SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo(String key) {
		super(key);
	}
	
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The list is read without a size check, so it must have at least one element. Only a null
		// first element falls back to "?".
		SJctrRemoteHistoriesBaseInfo tableData =
			(SJctrRemoteHistoriesBaseInfo)dataList.get(0);
		if (null != tableData)
		{
			SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
			ret = util.getRemoteProvisioningTypeString(tableData);
		}
		return ret;
	}


}
