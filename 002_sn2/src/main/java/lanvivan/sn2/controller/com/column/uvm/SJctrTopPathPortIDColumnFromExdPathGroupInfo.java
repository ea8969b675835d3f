/*
 * Shows the initiator port of the first physical path in each external path group row.
 * getNeedModelData reads the group's first physical path ID, gets that path from the physical path
 * manager and reads its initiator port ID. The port utility then picks the matching record from
 * the port detail list. That record becomes the single value of the row. The same record is stored
 * in the inherited portDtlMap under the row object, so parent code reading that map sees the port
 * chosen from the first path.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 外部ポートのポートIDカラムクラス<br>
 * (ユーザが接続ポートとして認識する)<br>
 * (イニシエータ側ポート番号)
 */
public class SJctrTopPathPortIDColumnFromExdPathGroupInfo extends SJctrPortIDColumnFromExdPhysicalPathInfo {
	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrTopPathPortIDColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		// Port detail records are the pool that the port utility searches by initiator port ID.
		list.add(SJmoGetPortDetail.class);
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
		// そのパスIDから物理パスを持得る
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)modelData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);
		// Index 0 is read with no length check, so every group must have at least one physical
		// path.
		SJmoExdPhysicalPathInfo topPhysicalPath = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);
		// ポートの詳細情報を作成する準備
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// The utility comes from the table, so this column must be attached to a table before data
		// is requested.
		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		// 物理パスからイニシエータポートIDを取得し、ポートの詳細情報を持得る
		int portId = topPhysicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		// The port detail found for this ID is stored as-is, whatever the utility returns.
		SJmoPortDetail PortDetail = util.getPortDetail(portDtlList, portId);
		list.add(PortDetail);
		if (portDtlMap == null){
			// The map is created on first use, sized to the row count since each row adds one
			// entry.
			portDtlMap = new HashMap<Object, SJmoPortDetail>(getTable().getRowCount());
		}
		// Keyed by the row object, and a later call for the same row replaces its entry.
		portDtlMap.put(index, PortDetail);
		return list;
	}

}
