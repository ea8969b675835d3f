/*
 * Supplies the external WWN column when each row is an external physical path itself. The path's
 * target port ID is resolved to target port info through the manager held in the data map, and
 * that single result is what the parent column displays.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * Add External Volume時のExdPhysicalPathInfoオブジェクトからのExternal WWN表示クラス
 *
 *
*/
public class SJctrExternalWWNColumnFromExdPhysicalPathInfo extends SJctrExternalWWNColumnFromExdTargetPortInfo{

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrExternalWWNColumnFromExdPhysicalPathInfo(String searchKey) {
		super(searchKey);
		setPartsId("EXT_WWN");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdTargetPortInfo#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Physical path and target port info manager kinds are requested in a new list, replacing
		// rather than extending the parent's.
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

    @SuppressWarnings("unchecked")
    @Override
	public List<?> getNeedModelData(Object indexData, Map<Class<?>,List<?>> dataList) {
    	ArrayList<Object> list = new ArrayList<Object>();

    	SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)indexData;

		int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		// The first element of the list stored under SJctrTargetPortManager.class is used; a
		// missing key throws NullPointerException and an empty list throws
		// IndexOutOfBoundsException.
		SJctrTargetPortManager targetPortMgr =
			((List<SJctrTargetPortManager>)dataList.get(SJctrTargetPortManager.class)).get(0);
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortID);

		// The lookup result goes in as is, null included.
		list.add(targetPortInfo);
		return list;
    }
}
