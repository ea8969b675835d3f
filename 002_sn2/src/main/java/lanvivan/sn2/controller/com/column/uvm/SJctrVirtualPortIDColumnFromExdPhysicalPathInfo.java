/*
 * Builds the virtual port ID column for an external physical path. getNeedModelData finds the
 * local port detail for the path and yields one of three lists: [null] when no port matches, an
 * empty list when the port's virtual port mode is not 1, and [target port info] otherwise.
 * toDispString turns that list into text and records each text with its numeric ID in
 * stVPortIDMap, which getNumber reads back for numeric ordering. The map is created in
 * getNeedModelData, so that call must come first on an instance.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * <b>在架外LU登録マネージャ関連のコントローライメージデータ発コラムクラスです。</b>
 *
 */
public class SJctrVirtualPortIDColumnFromExdPhysicalPathInfo extends SJctrColumn {
	
	/**
	 * 表示文字列をキーに仮想ポートIDを格納するマップ
	 */
	protected Map<String,Integer> stVPortIDMap = null;

	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 *
	 */
	public SJctrVirtualPortIDColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId("VIRTUAL_PORT_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		// A fresh list is returned so that subclasses can append their own kinds to it.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		list.add(SJmoGetPortDetail.class);
		
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> modelData) {
		
		if(stVPortIDMap==null){
			stVPortIDMap = new HashMap<String,Integer>();
		}

		ArrayList<Object> list = new ArrayList<Object>();
		
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;
				
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
		SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);

		// When no local port matches, a single null is stored, which toDispString shows as "?".
		if(portDtl == null ){
			list.add(null);

		}else{
			int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr) modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);		
		
			// 仮想ポートモードが有効な場合のみ設定
			if(1 == portDtl.getIVPortMode())
				list.add(targetPortInfo);
		}
		
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		
		// -2 is kept only when the first element is null, which displays as "?".
		int iVPortID = -2;
		
		/* リスト種別による初期化. */ 
		if (dataList.isEmpty()) {
			ret = SJctrPortUtility.STR_HYPHEN;
			iVPortID = -1;
		}
		else {
			SJmoExdTargetPortInfo targetPort = (SJmoExdTargetPortInfo) dataList.get(0);
			if (null != targetPort) {
				String strWWN = targetPort.getRmiExdTargetPortInfo().getDispTargetPortAddress();
				// For example, if the helper returns 3 for the port address, the cell shows "3"
				// and the map stores "3" to 3.
				iVPortID = SJctrExtUtility.getIscsiVirtualPortId(strWWN);
				ret = String.valueOf( iVPortID );
			}
		}
		stVPortIDMap.put(ret, iVPortID);

		return ret;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}


	@Override
	protected long getNumber(Map<String,Object> dat) {
		int vPortID = -1;
		String strNum = getString(dat);
		// Text that toDispString never recorded ranks as -1, the same as the hyphen.
		if (stVPortIDMap.containsKey(strNum)) {
			vPortID = stVPortIDMap.get(strNum);
		}
		return vPortID;
	}

}
