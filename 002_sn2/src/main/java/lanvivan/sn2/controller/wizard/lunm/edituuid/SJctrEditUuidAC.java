/*
 * Applies a list of SetUUID entries, exposing them as the apply list and estimating the run time
 * in seconds from how many there are.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetUUID;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * UUID設定を構成するアプライコントローラです。
 *
 */
public class SJctrEditUuidAC extends SJctrApplyController {

    private static final int LUNM_BASE_TIME = 30;
    private static final double COEFFICIENT = 0.003;
    List<SetUUID> mSetUuidList = new ArrayList<SetUUID>();
    List<SJctrError> resultData = null;
    
    /**
     * 設定情報をセットします。
     * @param setUuidList 設定情報のリスト
     */
    public void setApplyList(List<SetUUID> setUuidList) {
        // The caller's list is kept by reference, so later changes to it show up in getSetList.
        mSetUuidList = setUuidList;
    }
    
    
    @Override
    public ArrayList<?> getSetList() {
        int applySize = mSetUuidList.size();

        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(mSetUuidList);
        return applyList;
    }

    @Override
    protected List<SJctrError> getResultData() {        
        return resultData;
    }

    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        
        // The estimate is 30 seconds plus 0.003 per entry, rounded up: 1000 entries give 33.0, so
        // 33, and 1 entry gives 30.003, so 31.
        double leadtime = LUNM_BASE_TIME + (double)applylist.size() * COEFFICIENT;
        // リードタイム推定時刻の小数点以下切り上げ
        leadtime = Math.ceil(leadtime);
        // 単位は秒
        return (int)leadtime;
    }

}
