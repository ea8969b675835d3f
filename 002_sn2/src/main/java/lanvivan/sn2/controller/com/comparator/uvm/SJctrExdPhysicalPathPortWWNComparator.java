package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Orders external physical paths by initiator port id, then by the display address of the target
 * port.
 */
public class SJctrExdPhysicalPathPortWWNComparator implements Comparator<Object> {

	
	/**
	 * TargetPortManager
	 */
	private SJmoExdTargetPortInfoMgr targetPortMgr = null;
	
	/**
	 * Map which stores path's WWN.
	 */
	private HashMap<SJmoExdPhysicalPathInfo, String> pathWWNMap = null;
	
	 /***************************************************************************
     * Function name : SJctrExdPhysicalPathPortWWNComparator.
     * 
     * Function Outline: Sort with physical path's Port and WWN. 
     * 
     * Argument : SJmoExdTargetPortInfoMgr targetPortMgr -- TargetPortManager.
     * 
     * Return Value : None.
    ***************************************************************************/
	public SJctrExdPhysicalPathPortWWNComparator(SJmoExdTargetPortInfoMgr targetPortMgr) {
		this.targetPortMgr = targetPortMgr;
		ArrayList targetPortList = targetPortMgr.getAlExdTargetPortInfo();
		// The cache is sized from the target port count. The cache lives as long as this
		// comparator, so create a new comparator when the paths or ports change.
		pathWWNMap = new HashMap<SJmoExdPhysicalPathInfo, String>(targetPortList.size());
	}
	
	
	/***************************************************************************
     * Function name : compare(Object obj1, Object obj2).
     * 
     * Function Outline: Sort with physical path's Port and WWN. 
     * 
     * Argument : Object obj1, obj2 -- Will be sorted data.
     * 
     * Return Value : int -- The result of sorting.
    ***************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		
		int ret = 0;
		
		SJmoExdPhysicalPathInfo pathInfo1 = (SJmoExdPhysicalPathInfo)obj1;
		SJmoExdPhysicalPathInfo pathInfo2 = (SJmoExdPhysicalPathInfo)obj2;
		
		int portId1 = pathInfo1.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		int portId2 = pathInfo2.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		
		
		// Target addresses are only looked up when two paths share an initiator port.
		ret = portId1 - portId2;
		
		if(ret == 0){
			String wwn1 = getWWN(pathInfo1);
			String wwn2 = getWWN(pathInfo2);
			ret = wwn1.compareTo(wwn2);
		}
		
		return ret;
	}

	 /***************************************************************************
     * Function name : getWWN(SJmoExdPhysicalPathInfo physicalPathInfo).
     * 
     * Function Outline: Obtain physical path's WWN. 
     * 
     * Argument : SJmoExdPhysicalPathInfo physicalPathInfo -- physical path.
     * 
     * Return Value : String -- WWN.
    ***************************************************************************/
	private String getWWN(SJmoExdPhysicalPathInfo physicalPathInfo){
		
		String ret = "";
		
		String wwn = (String)pathWWNMap.get(physicalPathInfo);
		
		// The lookup result is cached per path, including the empty string for a path whose target
		// port is missing, so each path is resolved at most once.
		if(wwn == null){
			
			SJmoExdTargetPortInfo targetPortInfo = null;
			
			int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
			
			targetPortInfo = (SJmoExdTargetPortInfo)targetPortMgr.getExdTargetPortInfo(targetPortId);
			
			if(targetPortInfo != null){
				// A path with no matching target port gets "", which sorts before any real
				// address.
				ret = targetPortInfo.getRmiExdTargetPortInfo().getDispTargetPortAddress();
			}
			
			pathWWNMap.put(physicalPathInfo, ret);
		}else{
			ret = wwn;
		}
		
		return ret;
	}
}
