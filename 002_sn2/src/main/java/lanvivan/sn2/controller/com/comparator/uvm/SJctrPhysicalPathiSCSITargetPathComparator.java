package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Orders external physical paths by initiator port, then by the iSCSI target's IP address, then by
 * target name. The path-to-target map is supplied directly or built once in the constructor.
 */
public class SJctrPhysicalPathiSCSITargetPathComparator implements
		Comparator<SJmoExdPhysicalPathInfo> {

	/**
	 * Map which has the relation of physical path infomation and iSCSITarget.
	 */
	private  Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> physicalPathitPathMap;
	
	/**
	 * IscsiTarget ipAddress comparator
	 */
	private SJctrIscsiTargetPathInfoIpAddressComparator ipaddtrssComp = new SJctrIscsiTargetPathInfoIpAddressComparator();
	
	/**
	 * Default iscsitarget
	 */
	private SJmoIscsiTargetPathInfo defITPathInfo = new SJmoIscsiTargetPathInfo();
	
	 /***************************************************************************
     * Function name : SJctrPhysicalPathiSCSITargetPathComparator(Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> physicalPathitPathMap).
     * 
     * Function Outline: Constructor 
     * 
     * Argument : Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> physicalPathitPathMap - Map which has the relation of physical path infomation and iSCSITarget.
     * 
     * Return Value : None.
    ***************************************************************************/
	public SJctrPhysicalPathiSCSITargetPathComparator(Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> physicalPathitPathMap) {
		// The given map is kept as it is, not copied, so later changes to it affect the ordering.
		this.physicalPathitPathMap = physicalPathitPathMap;
	}
	
	 /***************************************************************************
     * Function name : SJctrPhysicalPathiSCSITargetPathComparator(List<SJmoExdPhysicalPathInfo> physicalPathList,
     *                 List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList,
     *                 SJmoExdTargetPortInfoMgr targetPortMgr).
     * 
     * Function Outline: Constructor 
     * 
     * Argument : List<SJmoExdPhysicalPathInfo> physicalPathList - physical path list.
     *            List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList - TargetPathInfoList.
     *            SJmoExdTargetPortInfoMgr targetPortMgr - TargetPortManager
     * 
     * Return Value : None.
    ***************************************************************************/
	public SJctrPhysicalPathiSCSITargetPathComparator(List<SJmoExdPhysicalPathInfo> physicalPathList, List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList, SJmoExdTargetPortInfoMgr targetPortMgr) {
		// Every path in the list is resolved once here, so compare never calls the lookup utility.
		physicalPathitPathMap = createPhysicalPathitPathMap(physicalPathList, portiSCSITargetPathInfoList, targetPortMgr);
	}
	
	/***************************************************************************
	 * Function name : createPhysicalPathitPathMap(List<SJmoExdPhysicalPathInfo> physicalPathList,
	 *                 List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList,
	 *                 SJmoExdTargetPortInfoMgr targetPortMgr).
	 * 
	 * Function Outline : Create Map which has the relation of physical path infomation and iSCSITarget.
	 * 
	 * Argument : List<SJmoExdPhysicalPathInfo> physicalPathList -- List of physical path list.
	 *            List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList -- List of port's iscsi target path infomation list.
	 *            SJmoExdTargetPortInfoMgr targetPortMgr -- TargetPortManager
	 *  
	 * Return Value : Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> -- Map which has the relation of physical path infomation and iSCSITarget.
	***************************************************************************/
	private Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> createPhysicalPathitPathMap(List<SJmoExdPhysicalPathInfo> physicalPathList, List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList, SJmoExdTargetPortInfoMgr targetPortMgr){
		
		// A later duplicate path replaces the earlier entry. Whatever the utility returns,
		// including null, is stored as it is.
		Map<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo> physicalPathitPathMap = new HashMap<SJmoExdPhysicalPathInfo, SJmoIscsiTargetPathInfo>(physicalPathList.size());
		
		SJmoIscsiTargetPathInfo itPathInfo = null;
		
		for(SJmoExdPhysicalPathInfo physicalPathInfo : physicalPathList){
			
			itPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPathInfo, portiSCSITargetPathInfoList, targetPortMgr);
			physicalPathitPathMap.put(physicalPathInfo, itPathInfo);
		}
		
		return physicalPathitPathMap;
	}

	@Override
	public int compare(SJmoExdPhysicalPathInfo physicalPathInfo1, SJmoExdPhysicalPathInfo physicalPathInfo2) {
		
		
		int ret = 0;
		
		
		int portId1 = physicalPathInfo1.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		int portId2 = physicalPathInfo2.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		
		
		// iSCSI target details are only consulted when the initiator ports match.
		ret = portId1 - portId2;
		
		if(ret == 0){
			SJmoIscsiTargetPathInfo itPathInfo1 = getIscsiTargetPathInfo(physicalPathInfo1);
			SJmoIscsiTargetPathInfo itPathInfo2 = getIscsiTargetPathInfo(physicalPathInfo2);
			
			// The target name is compared only when the IP address comparison gives 0. For
			// unmapped paths both values come from the shared default object.
			ret = ipaddtrssComp.compare(itPathInfo1, itPathInfo2);
			
			if(ret == 0){
				String itName1 = itPathInfo1.getStrTargetName();
				String itName2 = itPathInfo2.getStrTargetName();
				// String.compareTo throws NullPointerException if the first target name is null.
				ret = itName1.compareTo(itName2);
			}
		}
		
		return ret;
	}
	
	/***************************************************************************
     * Function name : getIscsiTargetPathInfo(SJmoExdPhysicalPathInfo physicalPathInfo).
     * 
     * Function Outline: Obtain physical path's iscsi target info.
     * 
     * Argument : SJmoExdPhysicalPathInfo physicalPathInfo -- physical path.
     * 
     * Return Value : SJmoIscsiTargetPathInfo -- iscsi target info, or the default one if none is mapped.
    ***************************************************************************/
	 private SJmoIscsiTargetPathInfo getIscsiTargetPathInfo(SJmoExdPhysicalPathInfo physicalPathInfo){
		
		 SJmoIscsiTargetPathInfo itPathInfo = (SJmoIscsiTargetPathInfo)physicalPathitPathMap.get(physicalPathInfo);
		
		 // A path that is missing from the map, or mapped to null, is replaced by one shared
		 // default target info. All such paths therefore tie after the port comparison.
		 if(itPathInfo == null){
			 itPathInfo = defITPathInfo;
		 }
		 
		 return itPathInfo;
	}
}
