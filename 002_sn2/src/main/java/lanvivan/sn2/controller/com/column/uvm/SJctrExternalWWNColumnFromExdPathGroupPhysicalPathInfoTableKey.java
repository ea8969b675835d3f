/*
 * Shows the WWN text of the target port that a path group's physical path connects to, for rows
 * keyed by SJctrExdPathGroupPhysicalPathInfoTableKey. getNeedModelData follows the key to its
 * physical path, reads the target port ID, and looks the port up in the target port manager. The
 * inherited toDispString then renders that port's display address, and the parts ID "EXT_WWN"
 * comes from the parent constructor.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * テーブルキーとともに外部接続パスグループの物理パスを受け取って、
 * モデルデータから物理パスに接続しているポートのWWN表示文字列を取得して表示するアクションです。
 */
public class SJctrExternalWWNColumnFromExdPathGroupPhysicalPathInfoTableKey
	extends SJctrExternalWWNColumnFromExdTargetPortInfo
{
	public SJctrExternalWWNColumnFromExdPathGroupPhysicalPathInfoTableKey(String id)
	{
		super(id);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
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
		SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = 
			(SJctrExdPathGroupPhysicalPathInfoTableKey)index;
		// The table key wraps the physical path, so the key itself is not the model object.
		SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();
		//physicalPathのtarget_port_idから対応するターゲットポートを取得
		int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		// The manager is the first element of the target port model result, which is one of the
		// kinds getNeedModelKind requests.
		SJmoExdTargetPortInfoMgr targetPortMgr = 
			(SJmoExdTargetPortInfoMgr) modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
		//ターゲットポートIDからターゲットポートを検索
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);
		// Returns a one-element list, matching the parent's toDispString, which reads only element
		// 0 as an SJmoExdTargetPortInfo.
		list.add(targetPortInfo);
		return list;
	}
}
