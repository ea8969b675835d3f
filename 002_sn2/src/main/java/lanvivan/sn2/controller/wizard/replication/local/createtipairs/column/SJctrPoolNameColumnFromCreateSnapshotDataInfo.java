/*
 * Shows the pool name for a snapshot creation row. getNeedModelData ignores the fetched model map
 * and returns a one-element list holding the row's own pool name info, which the inherited display
 * logic formats.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolNameColumnFromCreateSnapshotDataInfo extends
		SJctrPoolNameColumnFromPoolDetail {

	public SJctrPoolNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)index;
		SJmoPoolNameInfo poolNameInfo = createSSDataInfo.getPoolNameInfo();
		// A null pool name info is still added, so the list always has exactly one element.
		retList.add(poolNameInfo);
		return retList;
	}
}
