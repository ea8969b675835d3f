/*
 * Provides the same target port WWN column as the path-group table key variant, but the row key is
 * an SJmoExdPhysicalPathInfo itself. getNeedModelData reads the physical path's target port ID,
 * finds that port in the target port manager, and returns it as the single element that the
 * inherited toDispString renders.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Reuses the parent's display logic; only the way the target port is found differs.
 */
public class SJctrExternalWWNColumnFromExdPhysicalPathInfo
	extends SJctrExternalWWNColumnFromExdTargetPortInfo
{


	public SJctrExternalWWNColumnFromExdPhysicalPathInfo(String id)
	{
		super(id);
		setPartsId("EXT_WWN");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/**
	 * テーブルのキーからの参照を基にモデルデータを取得し、リストを返します。
	 * @param index 本オブジェクトに対応するテーブルキーのオブジェクト
	 * @param modelData 自身の必要とするモデルKindに対応した結果
	 * @return 取得したモデルの内の自身が必要とするデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		//テーブルと対をなす、物理パス情報を取得する
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;
		//物理パスからtarget_port_idを取得する。
		int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		// Only the first element of the target port manager result is read.
		SJmoExdTargetPortInfoMgr targetPortMgr = 
			(SJmoExdTargetPortInfoMgr) modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
		//ターゲットポートIDからターゲットポートを検索
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);
		list.add(targetPortInfo);
		return list;
	}
}
