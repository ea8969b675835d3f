/*
 * Shows the parent's S-VOL device name, or an empty string when the data list is null or empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

public class SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache extends
		SJctrSVolDeviceNameColumnFromPairVolInfoNoCache {

	public SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache(String name) {
		super(name);
	}
	@Override
	public String toDispString(List<?> dataList) {
		if (dataList==null || dataList.size()==0){
			return "";
		}
		return super.toDispString(dataList);
	}

}
