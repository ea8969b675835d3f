/*
 * Supplies a table column showing the iSCSI target name on the first LU path of a row's secondary
 * volume. getNeedModelData finds the volume's LU path and looks its port up in the port detail
 * list, stopping unless the port is iSCSI. It then searches the port iSCSI target list by that
 * port detail and picks the target whose number matches the path. toDispString renders the single
 * result.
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
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo extends SJctrColumn {

	/**
	 * Reassigned from the SJctrGetLDEVLUPathInfo model data on each getNeedModelData call.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;



	public SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo(String key) {
		super(key);
		setPartsId("ISCSI_TARGET_NAME");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortIscsiTargetInfo.class);
		list.add(SJmoGetPortDetail.class);

        return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;

		// An invalid row yields the index itself, shown as an empty string.
		if (SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			retList.add(index);

			return retList;
		}

		// volumes for system use have no LU path
		if (createPairInfo.isVolPos(256)) {
			return retList;
		}

		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);

		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(createPairInfo));

		// A volume without LU paths returns an empty list, shown as '-'.
		if (portLunDtlList == null) {
			return retList;
		}

		SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);

		// Relies on portDetailList being sorted in the order the search compares; a missing port
		// also gives an empty list and '-'.
		int portDetailIndex = Collections.binarySearch(portDetailList, portLunDtl);

		if (portDetailIndex < 0) {
			return retList;
		}

		SJmoPortDetail portDetail = portDetailList.get(portDetailIndex);

		// Ports that isIscsiPort rejects get an empty list, so their cell shows '-'.
		if (!SJctrPortUtility.isIscsiPort(portDetail)) {
			return retList;
		}

		Object targetIscsiTarget = null;

		List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class);

		// The port detail found above, not the LU detail, is the search key here.
		int portIndex = Collections.binarySearch(portIscsiTargetList, portDetail);

		if (portIndex >= 0) {

			SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetList.get(portIndex);

			List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfo.getAlPortIscsiTarget();

			for (SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
				// The LU path's host group number is matched against the iSCSI target number; with
				// no match, null is added and the cell shows '?'.
				if (iscsiTargetInfo.getSIscsiTarget() == portLunDtl.getSHostGroup()) {

					targetIscsiTarget = iscsiTargetInfo;

					break;
				}
			}
		}

		retList.add(targetIscsiTarget);

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list gives '-', an iSCSI target gives its name, the invalid-row marker gives an
		// empty string, and anything else gives '?'.
		String ret = "-";

		if (!dataList.isEmpty()) {

			Object iscsiInfo = dataList.get(0);

			if (iscsiInfo != null) {

				if (iscsiInfo instanceof SJmoIscsiTargetInfo) {
					ret = ((SJmoIscsiTargetInfo)iscsiInfo).getStrIscsiTargetName();
				}
				else if (iscsiInfo instanceof SJctrCreatePairInfo) {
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
