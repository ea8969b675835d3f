/*
 * Turns the chosen port/host-group pairs and WWNs into AddWWN apply records. setApplyList must be
 * called first: it reduces each table key to a port and host-group index and keeps the WWN list.
 * getSetList then builds one WWN array from all WWNs and one AddWWN per port/host-group pair.
 * getLeadTime derives an estimated time from the size of that list.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrAddtoHGAC extends SJctrApplyController {

    /**
     * Base lead time, to which COEFFICIENT is added for each apply record.
     */
    private final static int LUNM_BASE_TIME       = 30;
    private final static double COEFFICIENT       = 0.003;
    
    List<SJctrPortHGIndex> portHGList = null;
    List<SJmoWwn> wwnList = null;

    // 登録対象のポート・HGとWWNをセットする(setterではない)
    public void setApplyList(
        List<SJctrPortHostGroupTableKey> portHGTableKeyList,
        List<SJmoWwn> selectWwn) {
        portHGList = new ArrayList<SJctrPortHGIndex>(portHGTableKeyList.size());
        wwnList = new ArrayList<SJmoWwn>(selectWwn.size());
        for (SJctrPortHostGroupTableKey portHGTableKey : portHGTableKeyList) {
            SJctrPortHGIndex portHGIndex = new SJctrPortHGIndex();
            portHGIndex.setIndex(portHGTableKey.getPortHostGroupInfo()
                .getSPort(), portHGTableKey.getHostGroupInfo().getSHostGroup());
            portHGList.add(portHGIndex);
        }
        // The caller's list itself is kept, not a copy, so later changes to it show up in
        // getSetList.
        wwnList = selectWwn;
    }

    /* (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList() */
    @Override
    public ArrayList<?> getSetList() {
        // 戻り値用のlunm設定情報リストを作成
        ArrayList<AddWWN> addWwnList = new ArrayList<AddWWN>(portHGList.size());

        // Built once and handed to every AddWWN, so all records reference the same array instance.
        Robj_interface_RJiWWN rjiWwn[] = createRJiWwn(wwnList);

        // portHGList is null until setApplyList runs; calling getSetList before that throws
        // NullPointerException.
        for (SJctrPortHGIndex portHostGroup : portHGList) {
            AddWWN addWwn = createAddWwn(portHostGroup, rjiWwn);
            addWwnList.add(addWwn);
        }
        // 登録情報を返す
        int applySize = addWwnList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(addWwnList);
        return applyList;
    }

    /**
     * Lunm設定情報を作成する
     * 
     * @param portHG
     * @param rjiWwn
     * @return */
    private AddWWN createAddWwn(SJctrPortHGIndex portHG, Robj_interface_RJiWWN rjiWwn[])  {
        AddWWN addWwn = new AddWWN();
        addWwn.setSPort(portHG.getPort());
        addWwn.setSHostgroupID(portHG.getHostGroup());
        addWwn.setObjWWN(rjiWwn);
        return addWwn;
    }
    
    /**
    * WWNリストからRJiWWN配列を作成
    * 
    * @param wwnList
    * @return Robj_interface_RJiWWN[]
    */
   private Robj_interface_RJiWWN[] createRJiWwn(List<SJmoWwn> wwnList) {

       // Array positions match list positions; each entry copies the WWN bytes and nickname into a
       // new RJiWWN.
       Robj_interface_RJiWWN[] rjiWwn = new Robj_interface_RJiWWN[wwnList.size()];
       for (int wwnCnt = 0; wwnCnt < wwnList.size(); wwnCnt++) {
           SJmoWwn wwn = wwnList.get(wwnCnt);
           rjiWwn[wwnCnt] = new RJiWWN();
           rjiWwn[wwnCnt].setByWWN(wwn.getByWWN());
           rjiWwn[wwnCnt].setStrWWNNickName(wwn.getStrWWNNickName());
       }
       return rjiWwn;
   }

    @Override
    public int getLeadTime() {
        // Calls getSetList only to count the records, so setApplyList must already have run.
        ArrayList<?> applylist = this.getSetList();
        double leadtime = LUNM_BASE_TIME;
        leadtime = leadtime + (applylist.size() * COEFFICIENT);
        // Rounded up: for 2 records, 30 + 2 × 0.003 = 30.006 becomes 31; with no records the
        // result stays 30.
        leadtime = Math.ceil(leadtime);
        return (int)leadtime;
    }
}
