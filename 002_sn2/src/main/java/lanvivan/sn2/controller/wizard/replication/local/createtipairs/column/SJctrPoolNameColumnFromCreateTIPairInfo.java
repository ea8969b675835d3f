/*
 * Shows the pool name for a TI pair creation row. getNeedModelData skips the fetched model map and
 * returns only the row's pool name info, as a one-element list, for the inherited display logic.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolNameColumnFromCreateTIPairInfo extends
		SJctrPoolNameColumnFromPoolDetail {

	public SJctrPoolNameColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPoolNameInfo poolNameInfo = createTIPairInfo.getPoolNameInfo();
		retList.add(poolNameInfo);
		return retList;
	}
}
