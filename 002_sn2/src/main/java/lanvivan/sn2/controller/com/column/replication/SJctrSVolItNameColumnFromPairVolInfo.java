/*
 * Shows the iSCSI target name for a pair row's volume. getNeedModelData resolves the volume via
 * getTargetVolume and reads its LU paths from the map in the model data. It uses the first path's
 * port detail to check the port type and, for an iSCSI port, finds the target whose number equals
 * the path's host group number. toDispString formats the found target's name.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolItNameColumnFromPairVolInfo extends SJctrColumn {

	Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap;

	public SJctrSVolItNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("ISCSI_TARGET_NAME"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortIscsiTargetInfo.class);
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// The list is typed by SJmoPortIndex, so the SJmoIscsiTargetInfo entries added below must
		// be subtypes of it.
		ArrayList<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		// Rows for which isVolPos(256) is true return an empty list, shown as "-".
		if (pairVolInfo.isVolPos(256)) {
			return retList;
		}
		SJmoLdevIndex pairVol = this.getTargetVolume(pairVolInfo);
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) basicData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pairVol));
		// Only the first LU path is consulted; an absent or empty path list takes the placeholder
		// branch at the end.
		if(portLunDtlList != null && portLunDtlList.size() > 0) {
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
			List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);
			SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList, portLunDtl);
			if(portDetail != null) {
				if(SJctrRsgUtility.isIscsiPort(portDetail) == true) {
					SJmoIscsiTargetInfo iscsiInfo = null;
					List<SJmoPortIscsiTargetInfo> portIscsiList = (List<SJmoPortIscsiTargetInfo>) basicData.get(SJmoGetPortIscsiTargetInfo.class);
					SJmoPortIscsiTargetInfo portIscsiInfo = (SJmoPortIscsiTargetInfo) SJctrRsgUtility.getPortInfoByPortIndex(portIscsiList, portLunDtl);
					// A port missing from the iSCSI target list adds null, shown as "?"; an
					// unmatched target number also leaves iscsiInfo null.
					if(portIscsiInfo != null) {
						List<SJmoIscsiTargetInfo> iscsiList = portIscsiInfo.getAlPortIscsiTarget(); 
						for(SJmoIscsiTargetInfo iscsiData : iscsiList) {
							if(iscsiData.getSIscsiTarget() == portLunDtl.getSHostGroup()) {
								iscsiInfo = iscsiData;
								break;
							}
						}
						retList.add(iscsiInfo);
						return retList;
					}
					retList.add(null);
				}
				else if(SJctrRsgUtility.isFibrePort(portDetail) == true) {
					// Fibre Channel ports have no iSCSI target name; nothing is added
				}
				else {
					// Ports of any other type, and ports missing from the port detail list, add
					// null and show "?".
					retList.add(null);
				}
			}
			else {
				retList.add(null);
			}
		}
		else {
			// The placeholder carries an empty target name, so toDispString formats it the same
			// way as a real target rather than showing "-" or "?".
			SJmoIscsiTargetInfo iscsiInfo = new SJmoIscsiTargetInfo();
			iscsiInfo.setStrIscsiTargetName("");
			retList.add(iscsiInfo);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		if(dataList.size() == 0) {
			ret = "-";
		}
		else {
			Object rowData = dataList.get(0);
			if (rowData == null) {
				ret = "?";
			}
			else {
				// A non-null entry of another type keeps the initial "?".
				if(rowData instanceof SJmoIscsiTargetInfo) {
					ret = SJctrIscsiUtility.getIscsiTargetNameString((SJmoIscsiTargetInfo) rowData);
				}
			}
		}
		return ret;
	}

	/**
	 * Returns the row itself; an override changes which volume's LU paths are looked up.
	 */
	protected SJmoLdevIndex getTargetVolume(SJmoLocalReplicationPairVolInfo volData) {
		return volData;
	}

}
