/*
 * Shows the WWN or iSCSI name of the first physical path in each external path group row. It adds
 * the path group manager to the parent's model kinds, turns the group into its first physical path
 * and passes that path to the parent's getNeedModelData.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * Uses the parent's physical path logic, while rows here are path groups.
 */
public class SJctrTopPathWwnItNameColumnFromExdPathGroupInfo extends SJctrWwnItNameColumnFromExdPhysicalPathInfo {

	public SJctrTopPathWwnItNameColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent's list is extended in place with the path group manager.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;
		// ポートIDs(内部用)からアクティブ側のポートID(内部用)を探す
		int physicalPathList[] = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// 物理パスbin1からポートを選択する
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)basicData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		// Index 0 is read with no length check, so every path group must list at least one
		// physical path.
		SJmoExdPhysicalPathInfo topPhysicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);
		// The parent then sees a physical path, just as it would for a row of its own table.
		return super.getNeedModelData(topPhysicalPathInfo, basicData);
	}
}
