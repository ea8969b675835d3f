/*
 * Shows the parent's S-VOL CLPR text, or an empty string when the data list is null or empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

public class SJctrNoSVolClprColumnFromPairVolInfoNoCache extends
		SJctrSVolClprColumnFromPairVolInfoNoCache {

	public SJctrNoSVolClprColumnFromPairVolInfoNoCache(String propertyName) {
		super(propertyName);

	}
	@Override
	public String toDispString(List<?> dataList) {
		if (dataList==null || dataList.isEmpty()){
			return "";
		}
		return super.toDispString(dataList);
	}

}
