package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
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
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Column showing the host group or iSCSI target reached through the LU path displayed for the
 * row's LDEV.
 */
public abstract class SJctrHgNameColumnFromLdevIndex extends SJctrColumn {

	public SJctrHgNameColumnFromLdevIndex(String key) {
		super(key);
	}

	//Implemented in Subclass and implemented in Subclass because we use the object who can select the index object of volume from the master data obtained from the storage device whose primary key is primary from primary key (LDEVIndex, PortIndex ...)
	protected abstract SJmoLdevIndex getTargetLdevIndex(Object primaryKey);
	/**
	 * Filled lazily from the first modelData seen and kept for later rows, so every row uses the
	 * same path map.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		
		super.initGuidance(util);
		
		// Acquired title kind
		setLabel(util.getGuidance("HG_NAME_ISCSI_TARGET_ALIAS"));
	}
	
	/**
	 * Acquisition of the necessary master data
	 * Whether this method is necessary is to make the controller know the method to extract the necessary master data for each column 
	 * @param index		Primary key
	 * @param modelData	Whole acquired master data
	 * @return Necessary master data
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<? extends SJmoPortIndex> retList = new ArrayList<>();
		if(null == ldevLUPathInfoMap) {
			// The path map is expected as the first element of the list stored under
			// SJctrGetLDEVLUPathInfo.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		}
		
		SJmoLdevIndex volIndex = getTargetLdevIndex(index);
	
		SJmoPortLunDetail portLunDtl = 
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);
		// With no displayed LU path, or no matching port detail, the list stays empty and shows
		// "-".
		if(portLunDtl != null) {
		
			// Acquire Port Details
			List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
			SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList, portLunDtl);			
			
			if(null != portDetail) {
				// The port type picks which master list is searched, so host groups and iSCSI
				// targets never mix in one result.
				if(SJctrIscsiUtility.isFibrePort(portDetail)) {
					
					// Get Host Groups related to LDEV
					List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>) modelData.get(SJmoGetPortHostGroupInfo.class);
					retList = SJctrIscsiUtility.getHostGroupInfoList(portHGList, portLunDtl);
					
				} else if(SJctrIscsiUtility.isIscsiPort(portDetail)) {
					
					// Get iSCSI Targets related to LDEV
					List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class);
					retList = SJctrIscsiUtility.getIscsiTargetInfoList(portIscsiTargetList, portLunDtl);
					
				} else {
					// A port that is neither fibre nor iSCSI adds a null entry. toDispString then
					// finds a non-empty list whose first element matches neither type and keeps "?
					// (?)".
					retList.add(null);
				}
			}
		}
		
		return retList;
	}
	
	/**
	 * Lists all three kinds because the port type, and so the list needed, is known only per row.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Host Group
		list.add(SJmoGetPortHostGroupInfo.class);
		// iSCSI Target
		list.add(SJmoGetPortIscsiTargetInfo.class);
		// Port
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	
	
	/**
	 * Method to convert data obtained from Wizard into Column
	 * @param dataList Necessary master data
	 * @return Obtained character string
	 */
	@Override
	public String toDispString(List<?> dataList) {
		
		// Stays as shown when the first element is of neither display type, including null.
		String ret = "? (?)";
		
		if(dataList != null && ! dataList.isEmpty()) {
			
			// Only the first match is displayed even when several host groups or targets are
			// returned.
			Object rowData = dataList.get(0);
			
			if(rowData instanceof SJmoHostGroupInfo) {
			
				// Host Groups
				SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)rowData;
				// HG(ID) -> Display String
				SJctrPortUtility util = getTable().getComUtility().getPortUtility();
				ret = util.toHostGroupNameDisplay(hgInfo);
				
			} else if(rowData instanceof SJmoIscsiTargetInfo) {
			
				// iSCSI Targets
				SJmoIscsiTargetInfo tgInfo = (SJmoIscsiTargetInfo)rowData;
				// TG(ID) -> Display String
				SJctrIscsiUtility util = getTable().getComUtility().getIscsiUtility();
				ret = util.getIscsiTargetAliasIdString(tgInfo);
			}
			
		} else {
			// Not found
			ret = "-"; // Magic string
		}
		
		return ret;
	}
	
}
