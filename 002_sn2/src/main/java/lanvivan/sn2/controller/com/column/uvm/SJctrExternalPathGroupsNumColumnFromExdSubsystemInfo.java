/*
 * Counts a subsystem's external path groups. The table passes the row's subsystem object as the
 * index to getNeedModelData, which finds that subsystem's path groups in the path-group manager
 * and returns a one-element list holding the count. toDispString turns the count into decimal text
 * and records the text-to-count pair. getNumber reads that pair back using the row's display
 * string, so toDispString must run for a row before its number is requested.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;

public class SJctrExternalPathGroupsNumColumnFromExdSubsystemInfo extends SJctrColumn {

	/**
	 * Maps display text back to the count. It is created on first use, sized to the table's row
	 * count and shared by all rows; rows with equal counts share one entry.
	 */
	protected HashMap<String, Integer> pathGrpNumMap = null;

	public SJctrExternalPathGroupsNumColumnFromExdSubsystemInfo(String key) {
		super(key);
		setPartsId("NUM_OF_EXT_PATH_GROUPS");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdSubsystemInfoMgr.class);
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// IndexにSubSystemの値が入っているはずなのでそれを取得する。
		List<Object> list = new ArrayList<Object>();
		SJmoExdSubsystemInfo subSystemInfo = (SJmoExdSubsystemInfo)index;
		int subsystemId = subSystemInfo.getRmiExdSubsystemInfo().getId();

		// Only the first element of the path-group manager list is used.
		SJmoExdPathGroupInfoMgr pathGroupInfoMgr = (SJmoExdPathGroupInfoMgr)modelData.get(SJmoGetExdPathGroupInfoMgr.class).get(0);
		List<SJmoExdPathGroupInfo> pathGroupInfoList = pathGroupInfoMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);
		list.add(Integer.valueOf(pathGroupInfoList.size()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		int num = (Integer)dataList.get(0);
		String strNum = SJctrComUtility.toDecString(num);

		// strNum をKeyにして、num値を保存しておく.
		if(pathGrpNumMap==null) {
			pathGrpNumMap = new HashMap<String, Integer>(getTable().getRowCount());
		}
		pathGrpNumMap.put(strNum, num);
		return strNum;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}


	@Override
	protected long getNumber(Map<String, Object> dat) {
		String strNum = getString(dat);
		// Works only for strings that toDispString has already put into the map.
		return pathGrpNumMap.get(strNum).intValue();
	}
}
