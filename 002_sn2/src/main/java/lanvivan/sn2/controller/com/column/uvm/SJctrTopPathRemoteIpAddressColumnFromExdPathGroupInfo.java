/*
 * Shows the remote IP address of the first physical path in each external path group row by
 * reusing the parent column, which works on physical paths. getNeedModelData turns the path group
 * into its first physical path and passes that path to the parent's getNeedModelData.
 * getitPathInfo does the same step from row data. It gets the path group from the primary key,
 * reads its first physical path ID and looks that ID up in the parent's itPathMap. So a row only
 * has iSCSI target path info if the parent has stored an entry under that path ID.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * 外部ポートのリモートIPアドレスカラムクラス<br>
 * (イニシエータ側IPアドレス)
 */
public class SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo#getNeedModelKind()
	 */
	@Override
	public  List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list from the parent is extended in place, so the path group manager is added after
		// the parent's own kinds.
		List<Class<? extends SJmoGetKind_IF>> list =  super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	/* (非 Javadoc)
	  * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	  */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// アクティブ側で考える
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;
		// ポートIDs(内部用)からアクティブ側のポートID(内部用)を探す
		int physicalPathList[] = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// 物理パスbin1からポートを選択する
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)basicData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		// Index 0 is read with no length check, so a group must list at least one physical path.
		SJmoExdPhysicalPathInfo topPhysicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);
		// The parent receives a physical path in place of the path group, so its result matches
		// what it gives a physical path row.
		return super.getNeedModelData(topPhysicalPathInfo, basicData);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo#getitPathInfo(java.util.HashMap)
	 */
	@Override
	protected SJmoIscsiTargetPathInfo getitPathInfo(HashMap<String, Object> dat) {
		// The row's primary key object must be a path group, or this cast fails.
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) this.getPrimaryKeyObject(dat);
		// ポートIDs(内部用)からアクティブ側のポートID(内部用)を探す
		int physicalPathList[] = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// 物理パスbin1からポートを選択する
		int physicalPathId = physicalPathList[0];
		// itPathMap is keyed by physical path ID; the first path ID of the group is used, matching
		// getNeedModelData.
		return this.itPathMap.get(physicalPathId);
	}

}
