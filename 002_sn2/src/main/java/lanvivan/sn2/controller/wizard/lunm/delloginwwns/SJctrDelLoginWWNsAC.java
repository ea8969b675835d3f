/*
 * Builds the delete request records for the selected port/WWN pairs and estimates how long
 * applying them takes. getSetList turns each entry of wizardSetData into one SetLUNSDelDKCWWN.
 * getLeadTime rebuilds that same list to size its estimate. wizardSetData must be set, as
 * setWizardSetData does, before either method runs, since both iterate it.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SetLUNSDelDKCWWN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;

/**
 * Port-WWN減設定要求
 */
public class SJctrDelLoginWWNsAC extends SJctrApplyController {
    /** LUNM想定時間 */
    private static final int LUNM_BASE_TIME      = 30;

    /** 想定時間係数 */
    private static final double COEFFICIENT = 0.003;

    /** requestData */
    public List<SJctrPortWwnTableKey> wizardSetData; // Port-WWN減情報

    /**
     * 機能説明 : Port-WWN減設定データ
     */
    @Override
    public ArrayList<?> getSetList() {
        // One record per selected pair, in the order of wizardSetData; an empty input yields an
        // empty list.
        ArrayList<SetLUNSDelDKCWWN> setList = new ArrayList<SetLUNSDelDKCWWN>();
        for (SJctrPortWwnTableKey setOnePortWwnData : wizardSetData) {
            SetLUNSDelDKCWWN input = new SetLUNSDelDKCWWN();
            // Each record carries its WWN as a single-element array: the WWN bytes and nickname
            // come from the key's WWN info, and the port comes from its port info.
            Robj_interface_RJiWWN[] wwnDetail = new Robj_interface_RJiWWN[1];
            wwnDetail[0] = new RJiWWN();
            input.setSPort(setOnePortWwnData.getPortWwnInfo().getSPort());
            // The host group ID is always sent as 0, whatever the key holds.
            input.setSHostgroupID((short) 0);
            wwnDetail[0].setByWWN(setOnePortWwnData.getWwnInfo().getByWWN());
            wwnDetail[0].setStrWWNNickName(
            setOnePortWwnData.getWwnInfo().getStrWWNNickName());
            input.setObjWWN(wwnDetail);
            setList.add(input);
        }

        SJctrLogUty.info(getClass().getSimpleName(), "getSetList",
            "apply data amount = " + setList.size());

        return setList;
    }

    /**
     * 機能説明 : 想定完了時刻を計算する
     */
    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // A base of 30 plus 0.003 per record, rounded up: no records give 30, 1 record gives
        // 30.003 and then 31, and 500 records give 31.5 and then 32.
        double leadtime = LUNM_BASE_TIME + applylist.size() * COEFFICIENT;
        leadtime = Math.ceil(leadtime);
        return (int)leadtime;
    }

    public void setWizardSetData(List<SJctrPortWwnTableKey> path) {
        wizardSetData = path;
    }
}
