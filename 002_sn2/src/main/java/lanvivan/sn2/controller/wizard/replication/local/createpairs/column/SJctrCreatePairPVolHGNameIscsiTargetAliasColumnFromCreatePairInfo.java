/*
 * Finds the host group or iSCSI target behind the primary volume's first LU path for the
 * create-pair wizard. It searches the port host group list first, and falls back to the port iSCSI
 * target list only when the port is not found there. The result is an empty list for the special
 * volume position, and otherwise one element: the match or null.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo extends SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo {

	public SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo(String attr) {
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

		SJmoLdevIndex pVolIndex  = pairInfo.getPVolIndex();

		Object targetHG = null;
		if(pVolIndex != null) {
			// LDEV LUパス情報
			ldevLUPathInfoMap =
					(Map<Integer, List<SJmoPortLunDetail>>)needModelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
			// Looks up the LU paths in the map just stored in the inherited ldevLUPathInfoMap
			// field, which was taken from the first gathered LU path entry; only the first path is
			// used.
			List<SJmoPortLunDetail> portLunDtlList =
					ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));

			if(portLunDtlList != null) {
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

				// ポートのホストグループ情報
				List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>)needModelData.get(SJmoGetPortHostGroupInfo.class);

				// binarySearch needs the port list sorted in an order comparable with an LU path
				// detail; a negative index sends the search to the iSCSI list.
				int portIndex = Collections.binarySearch(portHGList, portLunDtl);
				if(portIndex >= 0) {
					SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);
					List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
					for(SJmoHostGroupInfo hgInfo : hgInfoList) {
						// The first host group whose number equals the path's host group number
						// wins.
						if(hgInfo.getSHostGroup() == portLunDtl.getSHostGroup()) {
							targetHG = hgInfo;
							break;
						}
					}
				} else {
					// ポートのiSCSIターゲット情報
					List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>)needModelData.get(SJmoGetPortIscsiTargetInfo.class);

					int portIscsiIndex = Collections.binarySearch(portIscsiTargetList, portLunDtl);
					if(portIscsiIndex >= 0) {
						SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIscsiIndex);
						List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();

						for(SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
							// For iSCSI ports, the path's host group number is matched against
							// each target number.
							if(iscsiTargetInfo.getSIscsiTarget() == portLunDtl.getSHostGroup()) {
								targetHG = iscsiTargetInfo;
								break;
							}
						}
					}
				}
			}
		}

		// Null is added when nothing matched, so the list always has one element here.
		retList.add(targetHG);
		return retList;
	}
}
