/*
 * Reuses the HA pair quorum ID column for remote HA history rows. It replaces only how the text
 * and number are drawn from a history entry, and it keeps the label, input format and sort type.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

public class SJctrQuorumDiskIdColumnFromRemoteHaHistoriesInfo extends SJctrQuorumDiskIdColumnFromHaPairVolInfo{

	public SJctrQuorumDiskIdColumnFromRemoteHaHistoriesInfo(String key){
		super(key);
	}
	
	@Override
	public String toDispString(List<?> dataList){
		String ret = "?";
		// A null or empty list, or a null first element, shows "?".
		if(dataList != null && dataList.size() > 0){
			SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
			if(haInfo != null){
				SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
				ret = haUtil.getQuorumDiskIdString(haInfo);
			}
		}
		return ret;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat){
		
		// Three outcomes: -2 when the row object is missing, -1 when quorum is not enabled,
		// otherwise the history's quorum ID.
		long ret = -2;

		SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)getPrimaryKeyObject(dat);
		if(haInfo != null){
			if(haInfo.isQuorumEnable()){
				ret = haInfo.getQuorumID();
			}else
			{
				ret = -1;
			}
		}
		return ret;
	}
}
