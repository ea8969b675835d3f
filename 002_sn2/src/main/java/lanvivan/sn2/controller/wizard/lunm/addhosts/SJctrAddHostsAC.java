/*
 * Builds the storage requests for adding hosts, with one AddWWN for each pairing of a chosen host
 * with a target port and host group, and estimates how long applying them takes. setWizardSetData
 * must run first to fill both public lists. getSetList walks them as a cross product. getLeadTime
 * calls getSetList again only to count the requests, so each estimate rebuilds the list and logs
 * its size.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

public class SJctrAddHostsAC extends SJctrApplyController {

    /**
     * Fixed part of the lead-time estimate in seconds, before any per-request cost is added.
     */
    private static final int LUNM_BASE_TIME   = 30; // 기본 30s 소요
    private static final double COEFFICIENT  = 0.003; //이전 단계에서 계산된 설정 List 내 요소 계수에 따라서 하나의 설정이 늘어날 시 소용되는 시간

    public List<SJctrAddHostsTableKey> addHostsKey;
    public List<SJctrPortHostGroupTableKey> portHgKey;
    
    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // Time grows linearly with the request count, for example 10 requests give 30 + 0.03 =
        // 30.03, and 1000 give 30 + 3.0 = 33.0.
        double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT);
        // Rounding up means any fraction adds a whole second, so 30.03 becomes 31 while 33.0 stays
        // 33.
        leadtime = Math.ceil(leadtime);
        return (int) leadtime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    public ArrayList<?> getSetList() {
        ArrayList<AddWWN> setList = new ArrayList<AddWWN>();
        
        // The outer loop runs over port host groups, so requests are grouped by target, and n
        // targets with m hosts yield n*m entries. An empty list on either side yields no requests,
        // and a null list throws NullPointerException.
        for(SJctrPortHostGroupTableKey targetPortHg : portHgKey) {
            for(SJctrAddHostsTableKey addHostsData : addHostsKey) {
                AddWWN input = new AddWWN();

                short         port     = targetPortHg.getPortHostGroupInfo().getSPort();
                short         hostGrp  = targetPortHg.getHostGroupInfo().getSHostGroup();
                byte[]        wwn      = addHostsData.getWwnInfo().getByWWN();
                String strWWNNickName = addHostsData.getWwnInfo().getStrWWNNickName();
                
                input.setSPort(port);
                input.setSHostgroupID(hostGrp);
                // Each request carries an array holding exactly one WWN, together with that host's
                // nickname.
                Robj_interface_RJiWWN[] w_wwn = new RJiWWN[1];
                w_wwn[0] = new RJiWWN();
                w_wwn[0].setByWWN(wwn);
                w_wwn[0].setStrWWNNickName(strWWNNickName);
                input.setObjWWN(w_wwn); 
                
                setList.add(input);
            }
        }
        SJctrLogUty.info(getClass().getSimpleName(), "getSetList", "apply data amount = " + setList.size());
        return setList;
    }


	/**
	 * Stores the given list references as they are, so later changes to those lists show up in
	 * getSetList.
	 */
	public void setWizardSetData(List<SJctrAddHostsTableKey> addHostsInfo, List<SJctrPortHostGroupTableKey> portHgInfo) {
        addHostsKey = addHostsInfo;
        portHgKey = portHgInfo;
	}
    
}
