/*
 * Finds the iSCSI target behind the primary volume's first LU path for the create-pair wizard. It
 * walks the LU path map, then the port detail list, then the port iSCSI target list, in that
 * order. It returns an empty list at the first missing step or when the port is not iSCSI. Once an
 * iSCSI port is found, the list holds exactly one element: the matching target or null.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo extends SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo {
	public SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo(String attr) {
		super(attr);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		List<Object> retList = new ArrayList<>();

		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;
		// 位置256の場合は空リストを返す
		if(pairInfo.isVolPos(256)) {
			return retList;
		}

		SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
		if(pVolIndex == null) {
			return retList;
		}

		// LDEV LUパス情報
		ldevLUPathInfoMap =
				(Map<Integer, List<SJmoPortLunDetail>>)needModelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		// Looks up the LU paths in the map just stored in the inherited ldevLUPathInfoMap field,
		// which was taken from the first gathered LU path entry; a missing key ends with an empty
		// list.
		List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));

		if(portLunDtlList == null) {
			return retList;
		}

		// 先頭のLUパス情報
		SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

		// ポート情報
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)needModelData.get(SJmoGetPortDetail.class);
		// binarySearch needs the port detail list sorted in an order comparable with an LU path
		// detail; a negative index means the port is unknown.
		int portDetailIndex = Collections.binarySearch(portDetailList, portLunDtl);
		if(portDetailIndex < 0) {
			return retList;
		}

		SJmoPortDetail portDetail = portDetailList.get(portDetailIndex);
		if(!SJctrPortUtility.isIscsiPort(portDetail)) {
			// iSCSIポートでなければ何もしない
			return retList;
		}

		Object targetIscsiTarget = null;

		// ポートのiSCSIターゲット情報
		List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>)needModelData.get(SJmoGetPortIscsiTargetInfo.class);

		// Here the port detail, not the LU path, is the search key into the iSCSI target list.
		int portIndex = Collections.binarySearch(portIscsiTargetList, portDetail);
		if(portIndex >= 0) {
			SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIndex);
			List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();
			for(SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
				// Matches the path's host group number against each target number; the first hit
				// wins.
				if(iscsiTargetInfo.getSIscsiTarget() == portLunDtl.getSHostGroup()) {
					targetIscsiTarget = iscsiTargetInfo;
					break;
				}
			}
		}
		// Null is added when no target matched, unlike the earlier exits, which leave the list
		// empty.
		retList.add(targetIscsiTarget);

		return retList;
	}
}
