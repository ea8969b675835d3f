/*
 * Counts only the path groups usable under the user's resource groups. It appends the
 * resource-group, physical-path and external-volume manager kinds to the parent's kinds.
 * getNeedModelData narrows the subsystem's path groups through the external utility before
 * counting them. Display, sort type and the text-to-count map are inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExternalPathGroupsNumColumnFromExdSubsystemInfoRsg extends SJctrExternalPathGroupsNumColumnFromExdSubsystemInfo {

	/**
	 * Built on the first getNeedModelData call from the data controller's owner and the
	 * all-resource-groups model, then reused for every later row.
	 */
	SJctrResourceGroupUtility rsgUtil = null;

	public SJctrExternalPathGroupsNumColumnFromExdSubsystemInfoRsg(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		@SuppressWarnings("unchecked")
		List<Class<? extends SJmoGetKind_IF>> list =
			(ArrayList<Class<? extends SJmoGetKind_IF>>) super.getNeedModelKind();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// IndexにSubSystemの値が入っているはずなのでそれを取得する。
		List<Object> list = new ArrayList<Object>();
		SJmoExdSubsystemInfo subSystemInfo = (SJmoExdSubsystemInfo)index;

		// Once built, rsgUtil is kept, so later calls ignore the resource-group model passed in
		// with their model data.
		if(rsgUtil==null) {
			SJctrUserController uc = getTable().getDataController().getOwner();
			SJmoRSGgetAllRsgs allRsgs = (SJmoRSGgetAllRsgs) modelData.get(SJmoGetRSGgetAllRsgs.class).get(0);
			rsgUtil = new SJctrResourceGroupUtility(uc, allRsgs);
		}

		int subsystemId = subSystemInfo.getRmiExdSubsystemInfo().getId();

		// subsystemに属するpathGroupの一覧
		SJmoExdPathGroupInfoMgr pathGroupInfoMgr = (SJmoExdPathGroupInfoMgr)modelData.get(SJmoGetExdPathGroupInfoMgr.class).get(0);
		List<SJmoExdPathGroupInfo> pathGroupInfoList = pathGroupInfoMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);

		// リソースグループで利用可能なpathGroupに絞り込み、その件数を出す
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr) modelData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr) modelData.get(SJmoGetExdVolumeInfoMgr.class).get(0);
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		// Narrows the subsystem's full path-group list using the resource groups, physical paths
		// and volumes. For example, 4 path groups of which 1 is usable gives a count of 1.
		List<SJmoExdPathGroupInfo> usablePathGrpList =
			util.getUsableExdPathGrpInfo(rsgUtil, pathGroupInfoList, physicalPathMgr, exdVolMgr);

		list.add(Integer.valueOf(usablePathGrpList.size()));
		return list;
	}

}
