/*
 * Shows the iSCSI target name of the S-VOL LU path for a row keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData first looks the path's port up in the port detail list and stops unless it is
 * an iSCSI port. It then finds the port in the port/iSCSI-target list and picks the first target
 * whose getSIscsiTarget() is not != the path's getSHostGroup(). toDispString prints that target's
 * name.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo extends SJctrColumn {

	
	public SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
		setPartsId("ISCSI_TARGET_NAME");
	}

	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortIscsiTargetInfo.class);
		// Port details are needed for the iSCSI check in getNeedModelData, not for the displayed
		// text.
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoIscsiTargetInfo> retList = new ArrayList<>();
		
		
		//iSCSIターゲット情報の取得
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		
		SJmoPortLunDetail luPathInfo = pairLUPathInfo.getLUPathInfo();
		if(luPathInfo == null) {
			return retList;
		}
		
		
		//まずは、ポート種別を調べて
		//iSCSIポートではなかったら処理しない。
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// An unknown port or a non-iSCSI port returns an empty list, so such rows show "-" rather
		// than "?".
		int portDetailIndex = Collections.binarySearch(portDetailList, luPathInfo);
		if(portDetailIndex < 0){
			return retList;
		}
		
		SJmoPortDetail portDetail = portDetailList.get(portDetailIndex);
		if(!SJctrPortUtility.isIscsiPort(portDetail)){
			return retList;	//iscsi以外の場合、処理しない
		}
		
		SJmoIscsiTargetInfo targetIscsiTarget = null;
		List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>)modelData.get(SJmoGetPortIscsiTargetInfo.class);
		// binarySearch expects portIscsiTargetList sorted consistently with its comparison to the
		// LU path; a negative index skips the scan and leaves null.
		int portIndex = Collections.binarySearch(portIscsiTargetList, luPathInfo);
		if( portIndex >= 0) {
			//見つかった場合は対象のiSCSIターゲットを取得
			SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIndex);
			
			List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();
			for(SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
				if( iscsiTargetInfo.getSIscsiTarget() != luPathInfo.getSHostGroup()) {
					continue;
				}
				
				targetIscsiTarget = iscsiTargetInfo;
				break;
			}
		}
		
		// For an iSCSI port the list always gets one element, which is null when no target
		// matched.
		retList.add(targetIscsiTarget);
		
		
		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "-";
		
		if(! dataList.isEmpty() ) {
			// The cast holds because getNeedModelData only adds a SJmoIscsiTargetInfo or null. For
			// example, [] gives "-", [null] gives "?", and [target] gives its name.
			SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			if( iscsiInfo != null ) {
				ret = iscsiInfo.getStrIscsiTargetName(); 
			}
			else {
				ret = "?";
			}
		}
		
		return ret;
	}
}
