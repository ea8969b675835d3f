/*
 * Shows the parent's S-VOL virtual SSID text, or an empty string when the data list is null or
 * empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

public class SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache extends
		SJctrSVolVirtualSSIDColumnFromPairVolInfoNoCache {

	public SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache(String propertyName) {
		super(propertyName);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList==null || dataList.size()==0){
			return "";
		}
		return super.toDispString(dataList);
	}

}
