/*
 * Supplies a table column showing the host group name or iSCSI target alias on the first LU path
 * of a row's secondary volume. getNeedModelData looks the volume up in the LU path map, then
 * searches the port host group list and, if that fails, the port iSCSI target list. toDispString
 * turns the one-element result into text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo extends SJctrColumn {

	/**
	 * Reassigned from model data on each getNeedModelData call; maps an LDEV index key to that
	 * volume's LU path details.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;



	public SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo(String key) {
		super(key);
		setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);

        return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;

		// Invalid rows return the index itself, which toDispString shows as an empty string.
		if (SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			retList.add(index);

			return retList;
		}

		// volumes for system use have no LU path
		if (createPairInfo.isVolPos(256)) {
			return retList;
		}

		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);

		// No entry means no LU path, so the empty list makes the cell show '-'.
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(createPairInfo));

		if (portLunDtlList == null) {
			return retList;
		}

		SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

		Object targetHG = null;

		List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>) modelData.get(SJmoGetPortHostGroupInfo.class);

		// binarySearch needs portHGList sorted in the order its comparison with an LU detail uses;
		// a negative result sends the lookup to the iSCSI target list.
		int portIndex = Collections.binarySearch(portHGList, portLunDtl);

		if (portIndex >= 0) {

			SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);

			List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();

			for (SJmoHostGroupInfo hgInfo : hgInfoList) {
				// Without a matching host group number, targetHG stays null.
				if (hgInfo.getSHostGroup() == portLunDtl.getSHostGroup()) {
					targetHG = hgInfo;

					break;
				}
			}
		}
		else {

			List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class);

			int portIscsiIndex = Collections.binarySearch(portIscsiTargetList, portLunDtl);

			if (portIscsiIndex >= 0) {

				SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIscsiIndex);

				List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();

				for (SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
					// The LU path's host group number serves as the iSCSI target number here.
					if (iscsiTargetInfo.getSIscsiTarget() == portLunDtl.getSHostGroup()) {

						targetHG = iscsiTargetInfo;

						break;
					}
				}
			}
		}

		// null is added when nothing matched, so the cell shows '?' rather than '-'.
		retList.add(targetHG);

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list gives '-', a host group gives its name and an iSCSI target gives its
		// alias. The invalid-row marker gives an empty string, and null or any other object gives
		// '?'.
		String ret = "-";

		if (!dataList.isEmpty()) {

			Object hgInfo = dataList.get(0);

			if (hgInfo != null) {
				SJctrPortUtility util = getTable().getComUtility().getPortUtility();

				if (hgInfo instanceof SJmoHostGroupInfo) {
					ret = util.toHostGroupNameDisplay((SJmoHostGroupInfo)hgInfo);
				}
				else if (hgInfo instanceof SJmoIscsiTargetInfo) {
					ret = util.toIscsiTargetAliasDisplay((SJmoIscsiTargetInfo)hgInfo);
				}
				else if (hgInfo instanceof SJctrCreatePairInfo) {
					ret = "";
				}
				else {
					ret = "?";
				}
			}
			else {
				ret = "?";
			}
		}

		return ret;
	}

}
