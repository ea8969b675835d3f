/*
 * Remote provisioning type column for GAD history rows that overrides only the display text. The
 * HA utility turns the first row element, taken as an HA history record, into text. A null or
 * empty list, or a null first element, shows "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * "Remote Provisioning Type" column generator class
 * for GAD histories table model
 */
public class SJctrRemoteProvTypeColumnFromGadHistoriesInfo extends
		SJctrLocalProvTypeColumnFromRemoteHistoriesInfo {

	public SJctrRemoteProvTypeColumnFromGadHistoriesInfo(String key) {
		super(key);
	}
	
	public String toDispString(List<?> dataList) {
		String ret = "?";
		if (dataList != null && dataList.size() > 0)
		{
			SJctrRemoteHistoriesHaInfo tableData = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
			if (tableData != null)
			{
				SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
				ret = haUtil.getRemoteProvTypeStrFromHist(tableData);
			}
		}
		return ret;
	}
}
