/*
 * Builds the WWN / iSCSI target name column from an external physical path, using the remote iSCSI
 * target name column as its parent. getNeedModelData finds the local port for the path: an iSCSI
 * port yields the matching iSCSI target path info, any other port yields the external target port
 * info, and no port yields a single null. toDispString dispatches on the runtime type of that
 * element. iSCSI path info is rendered by the parent, and target port info by its display address.
 * Anything else, including null or an empty list, shows as "?".
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * <b>在架外LU登録マネージャ関連のコントローライメージデータ発コラムクラスです。</b>
 *
 */
public class SJctrWwnItNameColumnFromExdPhysicalPathInfo extends SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo {

	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 */
	public SJctrWwnItNameColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		// This is set after super(key), so it replaces any parts ID the parent set, and
		// initGuidance looks up the label with it.
		setPartsId("WWN_ISCSI_TARGET_NAME");
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		/* コラムラベルの設定. */ 
		String partsId = getPartsId();
		// With no parts ID, the label stays as super.initGuidance set it.
		if(partsId!=null){
			setLabel(util.getGuidance(partsId));
		}
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// These are appended to the parent's kinds because getNeedModelData below reads port
		// details and the target port manager from the model data.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortDetail.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> basicData) {
		SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)index;
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);
		SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);
		List<Object> list = new ArrayList<Object>();
		// When no local port matches, the list holds a single null, which toDispString shows as
		// "?".
		if(portDtl == null ){
			list.add(null);
		}else{
			List<?> targetPtMgrList = basicData.get(SJmoGetExdTargetPortInfoMgr.class);
			SJmoExdTargetPortInfoMgr targetPtMgr = (SJmoExdTargetPortInfoMgr) targetPtMgrList.get(0);

			// ポート種別がｉＳＣＳＩか
			if (SJctrPortUtility.isIscsiPort(portDtl)) {
				List<SJmoPortIscsiTargetPathInfo> portItPathlList = (List<SJmoPortIscsiTargetPathInfo>) basicData.get(SJmoGetPortIscsiTargetPathInfo.class);
				SJmoIscsiTargetPathInfo itPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPath, portItPathlList, targetPtMgr);
				list.add(itPathInfo);

			} else {
				int targetPortId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
				SJmoExdTargetPortInfo targetPortInfo = targetPtMgr.getExdTargetPortInfo(targetPortId);
				list.add(targetPortInfo);
			}
		}

		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		
		if (!dataList.isEmpty()) {
			Object obj = dataList.get(0);

			// iSCSIターゲットパス情報の場合
			if(obj instanceof SJmoIscsiTargetPathInfo) {
				ret = super.toDispString(dataList);	
			} 
			
			// Target port info shows its display address, the same text that the virtual port ID
			// column parses into an ID.
			if( obj instanceof SJmoExdTargetPortInfo ){
				SJmoExdTargetPortInfo targetPathInfo = (SJmoExdTargetPortInfo)obj;
				ret = targetPathInfo.getRmiExdTargetPortInfo().getDispTargetPortAddress();
			}
		}

		return ret;
	}
}
