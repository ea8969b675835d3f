/*
 * Carries the add-iSCSI-hosts selections through the wizard. It adds the port/iSCSI target list to
 * the inherited host and port lists and derives the rows shown for each target-and-host pair.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsConfirmData;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrAddHostsIscsiConfirmData extends SJctrAddHostsConfirmData implements Serializable{
	private static final long serialVersionUID = 6032823084586732720L;

	List<SJmoPortIscsiTargetInfo> portItList = null;
	
	private static final SJctrHostGroupNameComparator itComp
		= new SJctrHostGroupNameComparator();

	
	public List<SJmoPortIscsiTargetInfo> getPortItList(){
		return portItList;
	}
	
	
	public void setPortItList(List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList){
		portItList = portIscsiTargetInfoList;
	}
	

	/**
	 * Builds the cross product of selected targets and hosts, so 2 targets and 3 hosts give 6
	 * rows. Each row combines one target's port/target info with one host's iSCSI name, and the
	 * rows are then sorted with itComp. If either list is null the result is an empty list. The
	 * apply controller takes this order for its per-row results.
	 */
	public List<SJctrPortHostGroupWwnTableKey> getDispAddISCSIHostList(){
		List<SJctrPortHostGroupWwnTableKey> retList = Collections.emptyList();
		
		List<SJctrPortHostGroupTableKey> portｔList = getTargetPortHgList();
		List<SJctrAddHostsTableKey> hostList = getAddHostsInfo();

		if(portｔList != null && hostList != null){
			retList = new ArrayList<SJctrPortHostGroupWwnTableKey>(portｔList.size() * hostList.size());
			
			for(SJctrPortHostGroupTableKey ptHgTblKey : portｔList){
				for(SJctrAddHostsTableKey hostTblKey : hostList){
					SJctrPortHostGroupWwnTableKey ptItHostInfo 
						= new SJctrPortHostGroupWwnTableKey(
								ptHgTblKey.getPortIscsiTargetInfo(),
								ptHgTblKey.getIscsiTargetInfo(),
								hostTblKey.getIscsiNameInfo()
								);
					retList.add(ptItHostInfo);
				}
			}
		}
		Collections.sort(retList,itComp);
		
		return retList;
	}
	

}
