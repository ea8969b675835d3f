/*
 * Turns the host groups chosen in the wizard into apply requests and estimates how long applying
 * them takes. setWizardSetData must be called first, because each request builder walks that list
 * and getSetList calls all three builders. Each port and host group pair yields one AddHostgroup
 * entry and one SetHostMode entry, plus one AddWWN entry per WWN in the group. The three lists are
 * joined in that order. getLeadTime rebuilds this list to count its entries and scales the time by
 * that count.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddHostgroup;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrCreateHostGroupAC extends SJctrApplyController{
    private static final int LUNM_BASE_TIME = 30;  // [sec]
    private static final int CHECK_TIME = 5;  // [sec] wait for process in SV starts and check if the request is correct or not.
    private static final double COEFFICIENT = 0.003; // [sec] Host Group related configuration time
    private List<SJctrPortHostGroupTableKey> createHgInfo;

    public SJctrCreateHostGroupAC() {
    }

    @Override
    public int getLeadTime() {
        // Calling getSetList rebuilds every request and writes the info log line each time the
        // lead time is asked for.
        ArrayList<?> applylist = getSetList();

        // Example: 10 host groups with 2 WWNs each give 10 + 10 + 20 = 40 entries, so 30 + 40 ×
        // 0.003 + 5 = 35.12, which is rounded up to 36 seconds.
        double leadtime = LUNM_BASE_TIME + applylist.size() * COEFFICIENT + CHECK_TIME;
        // Rounding up first means a fractional second is not dropped by the int cast.
        leadtime = Math.ceil(leadtime);

        return (int) leadtime;
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<AddHostgroup> addHgList = getAddHostGroup();
        ArrayList<SetHostMode> setHmList = getSetHostMode();
        ArrayList<AddWWN> addWwnList = getAddWWN();

        int applySize = addHgList.size() + setHmList.size() + addWwnList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(addHgList);
        applyList.addAll(setHmList);
        applyList.addAll(addWwnList);

        SJctrLogUty.info(getClass().getSimpleName(), "getSetList", 
                "apply data amount = " + applySize
                + ", AddHostgroup amount = " + addHgList.size()
                + ", SetHostMode amount = " + setHmList.size()
                + ", AddWWN amout = " + addWwnList.size());
        return applyList;
    }

    // create data for host group
    private ArrayList<AddHostgroup> getAddHostGroup() {
        ArrayList<AddHostgroup> retList = new ArrayList<AddHostgroup>();

        for (SJctrPortHostGroupTableKey targetPortHg : createHgInfo) {
            AddHostgroup input = new AddHostgroup();
            input.setSPort(targetPortHg.getPortHostGroupInfo().getSPort());
            // The host group ID is taken from the wizard data, so each pair must already carry the
            // ID that is to be created.
            input.setSHostgroupID(targetPortHg.getHostGroupInfo().getSHostGroup());
            input.setStrHostgroupNickName(targetPortHg.getHostGroupInfo().getStrHostgroupNickName());
            retList.add(input);
        }

        return retList;
    }

    // create data for host mode
    private ArrayList<SetHostMode> getSetHostMode() {
        ArrayList<SetHostMode> retList = new ArrayList<SetHostMode>();

        for (SJctrPortHostGroupTableKey targetPortHg : createHgInfo) {
            SetHostMode input = new SetHostMode();
            input.setSPort(targetPortHg.getPortHostGroupInfo().getSPort());
            input.setSHostgroupID(targetPortHg.getHostGroupInfo().getSHostGroup());
            input.setByHostMode(targetPortHg.getHostGroupInfo().getByHostMode());
            input.setBtOption(targetPortHg.getHostGroupInfo().getBtOption());
            retList.add(input);
        }

        return retList;
    }

    // create data for wwn
    @SuppressWarnings("unchecked")
    private ArrayList<AddWWN> getAddWWN() {
        ArrayList<AddWWN> retList = new ArrayList<AddWWN>();

        for (SJctrPortHostGroupTableKey targetPortHg : createHgInfo) {
            // one entry for each wwn of the host group
            for (SJmoWwn targetWwn : (ArrayList<SJmoWwn>) targetPortHg.getHostGroupInfo().getAlHostGroupWwn()) {
                AddWWN input = new AddWWN();

                short p_port = targetPortHg.getPortHostGroupInfo().getSPort();
                short p_hostGrp = targetPortHg.getHostGroupInfo().getSHostGroup();
                byte[] p_wwn = targetWwn.getByWWN();
                String p_wwnName = targetWwn.getStrWWNNickName();

                input.setSPort(p_port);
                input.setSHostgroupID(p_hostGrp);

                // WWN Input
                @SuppressWarnings("rawtypes")
                Robj_interface_RJiWWN[] w_wwn = new RJiWWN[1];
                w_wwn[0] = new RJiWWN();
                w_wwn[0].setByWWN(p_wwn);
                w_wwn[0].setStrWWNNickName(p_wwnName);

                // final input
                input.setObjWWN(w_wwn);
                retList.add(input);
            }
        }

        return retList;
    }


    public void setWizardSetData(List<SJctrPortHostGroupTableKey> portHgInfo) {
        // Keeps the list reference itself, so changes made to that list before getSetList runs
        // show up in the requests.
        this.createHgInfo = portHgInfo;
    }

}
