/*
 * Shows, for a pair row's volume, either the host group name or the iSCSI target alias, depending
 * on the kind of port its first LU path uses. getNeedModelData resolves the volume through
 * getTargetVolume and looks up its LU paths in the map from the model data. It reads the port
 * detail to learn the port type, then searches that port's host groups or iSCSI targets for the
 * path's number. toDispString chooses the text by the runtime type of the single result.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolHgNameItAliasColumnFromPairVolInfo extends SJctrColumn {

	Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap;

	public SJctrSVolHgNameItAliasColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("HG_NAME_ISCSI_TARGET_ALIAS"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// The list is typed by SJmoPortIndex, so the host group and iSCSI target objects added
		// below must be subtypes of it.
		ArrayList<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		// Rows for which isVolPos(256) is true return an empty list, shown as "-".
		if (pairVolInfo.isVolPos(256)) {
			return retList;
		}
		SJmoLdevIndex pairVol = this.getTargetVolume(pairVolInfo);
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) basicData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pairVol));
		if(portLunDtlList != null && portLunDtlList.size() != 0) {
			SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
			List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);
			SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList, portLunDtl);
			if(portDetail != null) {
				// Fibre ports are matched by host group number; a port missing from the host group
				// list adds null, shown as "?".
				if(SJctrRsgUtility.isFibrePort(portDetail) == true) {
					SJmoHostGroupInfo hgInfo = null;
					List<SJmoPortHostGroupInfo> portHgList = (List<SJmoPortHostGroupInfo>) basicData.get(SJmoGetPortHostGroupInfo.class);
					SJmoPortHostGroupInfo portHgInfo = (SJmoPortHostGroupInfo) SJctrRsgUtility.getPortInfoByPortIndex(portHgList, portLunDtl);
					if(portHgInfo != null) {
						List<SJmoHostGroupInfo> hgList = portHgInfo.getAlPortHostGroup();
						for(SJmoHostGroupInfo hgData : hgList) {
							if(hgData.getSHostGroup() == portLunDtl.getSHostGroup()) {
								hgInfo = hgData;
								break;
							}
						}
						// hgInfo stays null when no host group number matches, which also shows as
						// "?"; the early return skips the null add below.
						retList.add(hgInfo);
						return retList;
					}
					retList.add(null);
				}
				else if(SJctrRsgUtility.isIscsiPort(portDetail) == true) {
					SJmoIscsiTargetInfo iscsiInfo = null;
					List<SJmoPortIscsiTargetInfo> portIscsiList = (List<SJmoPortIscsiTargetInfo>) basicData.get(SJmoGetPortIscsiTargetInfo.class);
					SJmoPortIscsiTargetInfo portIscsiInfo = (SJmoPortIscsiTargetInfo) SJctrRsgUtility.getPortInfoByPortIndex(portIscsiList, portLunDtl);
					if(portIscsiInfo != null) {
						List<SJmoIscsiTargetInfo> iscsiList = portIscsiInfo.getAlPortIscsiTarget(); 
						for(SJmoIscsiTargetInfo iscsiData : iscsiList) {
							// The iSCSI target is matched against the path's host group number,
							// the same field the fibre branch compares.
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
				else {
					// A port that is neither fibre nor iSCSI, or one absent from the port detail
					// list, yields null and shows "?".
					retList.add(null);
				}
			}
			else {
				retList.add(null);
			}
		}
		else {
			// With no LU path, a plain SJmoPortIndex is added as a placeholder, which toDispString
			// shows as an empty string.
			SJmoPortIndex portIndex = new SJmoPortIndex();
			retList.add(portIndex);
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
				if(rowData instanceof SJmoHostGroupInfo) {
					SJctrPortUtility portUtil = this.getTable().getComUtility().getPortUtility();
					ret = portUtil.toHostGroupNameDisplay((SJmoHostGroupInfo) rowData);
				}
				else if(rowData instanceof SJmoIscsiTargetInfo) {
					SJctrIscsiUtility iscsiUtil = this.getTable().getComUtility().getIscsiUtility();
					ret = iscsiUtil.getIscsiTargetAliasIdString((SJmoIscsiTargetInfo) rowData);
				}
				else if(rowData instanceof SJmoPortIndex) {
					ret =  "";
				}
			}
		}
		return ret;
	}

	/**
	 * Returns the row itself; an override changes which volume's LU paths are looked up while the
	 * rest of the lookup stays the same.
	 */
	protected SJmoLdevIndex getTargetVolume(SJmoLocalReplicationPairVolInfo volData) {
		return volData;
	}

}
