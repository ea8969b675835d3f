/*
 * Shows the remote TCP port number of the first physical path in each external path group row
 * through the parent column, which works on physical paths. getNeedModelData finds the group's
 * first physical path and records it in topPathMap under the group. It then passes that path to
 * the parent's getNeedModelData. getPhysicalPathInfo reads the same map, using the path group
 * taken from the row's primary key. getPhysicalPathInfo therefore depends on getNeedModelData
 * having run first, because the map is only created and filled there.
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

/**
 * 外部ポートのTCPポート番号カラムクラス<br>
 * (TCPポート番号)<br>
 * iSCSI Target経由かを見るためにインデックスでどの物理パスかを持つMapを持つ
 */
public class SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo extends SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo {
	/** IscsiターゲットかどうかわかるためにIndexに対してどのパスかをもつMap */
	private Map<SJmoExdPathGroupInfo, SJmoExdPhysicalPathInfo> topPathMap = null;

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo#getNeedModelKind()
	 */
	@Override
	public  List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent's list is extended in place with the path group manager.
		List<Class<? extends SJmoGetKind_IF>> list =  super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		if (topPathMap == null){
			int dataNum = getTable().getRowCount();
			// Created on the first call and sized to the row count, since each row adds at most
			// one entry.
			topPathMap = new HashMap<SJmoExdPathGroupInfo, SJmoExdPhysicalPathInfo>(dataNum);
		}
		// アクティブ側で考える
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;
		// ポートIDs(内部用)からアクティブ側のポートID(内部用)を探す
		int physicalPathList[] = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// 物理パスbin1からポートを選択する
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)basicData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		// Index 0 is read with no length check, so a group must list at least one physical path.
		SJmoExdPhysicalPathInfo topPhysicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);
		// Recorded before calling the parent so that getPhysicalPathInfo can later map this row
		// back to the same path.
		topPathMap.put(pathGroup, topPhysicalPathInfo);
		// The parent receives the physical path, not the path group.
		return super.getNeedModelData(topPhysicalPathInfo, basicData);
	}

	@Override
	protected SJmoExdPhysicalPathInfo getPhysicalPathInfo(Map<String, Object> dat) {
		// The primary key object must be a path group, as getNeedModelData stored them.
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) this.getPrimaryKeyObject(dat);
		// Gives null for a group that getNeedModelData has not yet recorded.
		return topPathMap.get(pathGroup);
	}
}
