/*
 * Shows the parent's S-VOL virtual storage system text, or an empty string when the data list is
 * null or empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

public class SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache extends
		SJctrSVolVirtualStorageSysColumnFromPairVolInfoNoCache {

	public SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache(String propertyName) {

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
