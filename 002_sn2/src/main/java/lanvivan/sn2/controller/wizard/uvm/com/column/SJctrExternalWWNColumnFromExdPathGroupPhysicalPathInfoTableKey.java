/*
 * Supplies the external WWN column for rows keyed by a path group and physical path table key.
 * getNeedModelData takes the physical path from the key and reads its target port ID. It then asks
 * the target port manager found in the data map for that port's info, and the parent column
 * displays the single-element result.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * ExdPathGroupPhysicalPathInfoTableKeyからのExternal WWN表示クラス
 *
*/
public class SJctrExternalWWNColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrExternalWWNColumnFromExdTargetPortInfo{

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrExternalWWNColumnFromExdPathGroupPhysicalPathInfoTableKey(
			String searchKey) {
		super(searchKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Only the target port info manager kind is requested, in a list built fresh rather than
		// added to the parent's.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> dataList) {
    	ArrayList<Object> list = new ArrayList<Object>();

    	SJctrExdPathGroupPhysicalPathInfoTableKey tableKey =
			(SJctrExdPathGroupPhysicalPathInfoTableKey)index;
		SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();

		int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		// The data map must hold a non-empty list under SJctrTargetPortManager.class, whose first
		// element is the manager.
		SJctrTargetPortManager targetPortMgr =
			((List<SJctrTargetPortManager>)dataList.get(SJctrTargetPortManager.class)).get(0);
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortID);

		// The manager's result, null included, becomes the one element.
		list.add(targetPortInfo);
		return list;
    }
}
