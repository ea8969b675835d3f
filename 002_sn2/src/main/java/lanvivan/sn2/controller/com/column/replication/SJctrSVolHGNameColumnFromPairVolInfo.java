/*
 * Shows the host group name of a pair row's volume. getNeedModelData looks up the volume's LU
 * paths in a map taken from the model data. It then finds the first path's port in the port host
 * group list by binary search and picks the host group whose number matches the path. toDispString
 * formats that host group.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolHGNameColumnFromPairVolInfo extends SJctrColumn {

	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	public SJctrSVolHGNameColumnFromPairVolInfo(String key) {
		super(key);
		this.setPartsId("HG_NAME");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoHostGroupInfo> retList = new ArrayList<SJmoHostGroupInfo>();
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		// Rows for which isVolPos(256) is true return an empty list, which toDispString shows as
		// "-".
		if (pairVolInfo.isVolPos(256)) {
			return retList;
		}
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility
				.getLdevIndexKey(pairVolInfo));
		if (portLunDtlList != null) {
			SJmoHostGroupInfo targetHG = null;
			// Only the first LU path is used; a non-null list is taken to hold at least one entry.
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
			List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>) modelData
					.get(SJmoGetPortHostGroupInfo.class);
			// Collections.binarySearch needs portHGList sorted ascending by the way its elements
			// compare against an SJmoPortLunDetail; a negative index means the port is absent, and
			// targetHG stays null.
			int portIndex = Collections.binarySearch(portHGList, portLunDtl);
			if (portIndex >= 0) {
				SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);
				List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo hgInfo : hgInfoList) {
					if (hgInfo.getSHostGroup() != portLunDtl.getSHostGroup()) {
						continue;
					}
					targetHG = hgInfo;
					break;
				}
			}
			// targetHG is added even when null, so an unmatched port or host group shows "?"
			// rather than "-".
			retList.add(targetHG);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if(dataList.isEmpty() == false) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) dataList.get(0);
			if(hgInfo != null) {
				SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
				ret = util.toHostGroupNameDisplay(hgInfo);
			}
			else {
				ret = "?";
			}
		}
		return ret;
	}

}
