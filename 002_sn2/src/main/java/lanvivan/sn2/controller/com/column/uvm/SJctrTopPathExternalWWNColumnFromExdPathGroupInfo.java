/*
 * Gives the external target port data for each external path group row by following only the first
 * physical path in the group. getNeedModelData takes the group's physical path ID list, reads its
 * first ID and gets that path from the physical path manager. It then reads the path's target port
 * ID and gets the matching target port info from the target port manager. That record is the
 * single element handed to the inherited code that displays the external WWN. Both managers come
 * from the first element of their model data lists.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部ポートの外部ポートWWNカラムクラス<br>
 * (相手側のWWPN)
 */
public class SJctrTopPathExternalWWNColumnFromExdPathGroupInfo extends SJctrExternalWWNColumnFromExdTargetPortInfo {

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrTopPathExternalWWNColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The path group manager supplies rows, and the other two managers turn a path ID into a
		// path and a port ID into target port info.
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		ArrayList<Object> list = new ArrayList<Object>();
		// データの取り出し
		// アクティブ側で考える
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;
		// ポートIDs(内部用)からアクティブ側のポートID(内部用)を探す
		int physicalPathList[] = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// パスIDよりパスを持つ
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)modelData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		// Index 0 is read with no length check, so every path group must list at least one
		// physical path.
		SJmoExdPhysicalPathInfo physicalPath = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);
		// ターゲットポートのIDを探す
		int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		// ターゲットポート情報から表示するポート情報を探す
		SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
		// Whatever the manager returns for this port ID becomes the row's value.
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);
		// The list has exactly one element, the target port info.
		list.add(targetPortInfo);
		return list;
	}

}
