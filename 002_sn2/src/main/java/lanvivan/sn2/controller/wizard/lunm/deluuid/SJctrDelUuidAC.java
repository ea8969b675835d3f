/*
 * Turns the LDEV detail list handed over by a wizard into the request list that this apply
 * controller submits, and estimates the lead time from that list. setApplyList must be called
 * first, because getSetList builds from the stored list and getLeadTime calls getSetList again.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMsetUUID;
import lanvivan.serverux.dataimpl.SetUUID;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDelUuidAC extends SJctrApplyController{
    /** LUNMsetUUID処理の基準時間 */
    private static final int LUNM_BASE_TIME = 30;
    /** LUNMsetUUID処理係数 */
    private final static double COEFFICIENT = 0.003;

    /** WIZARDの情報保持 */
    List<SJctrLdevDetailLUSEInfo>mLdevDetailList = new ArrayList<SJctrLdevDetailLUSEInfo>();

    /**
     * WIZARD情報セット
     * @param ldevDetailList 応用するデータリスト
     */
    public void setApplyList(List<SJctrLdevDetailLUSEInfo> ldevDetailList) {
        // The list is kept by reference, not copied, and passing null would make getSetList throw
        // at its size check.
        mLdevDetailList = ldevDetailList;
    }

    /**
     * 応用用のリスト生成
     *
     * @return 応用リスト
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<SetUUID> setUuidList =
            new ArrayList<SetUUID>(1);

        // With no LDEVs, no SetUUID is built and the returned list is empty. Otherwise the list
        // holds a single SetUUID that carries every LDEV.
        if (mLdevDetailList.size() != 0) {
            SetUUID   setUuid = new SetUUID();
            byte byHostMode = 0;

            LUNMsetUUID []ldevList = new LUNMsetUUID[mLdevDetailList.size()];
            for (int ldevIndex = 0; ldevIndex < mLdevDetailList.size(); ldevIndex++) {
                SJmoLdevDetail ldevDetail = mLdevDetailList.get(ldevIndex);

                LUNMsetUUID uuid = new LUNMsetUUID();
                uuid.setSLDKC(ldevDetail.getSLdkc());
                uuid.setSCU(ldevDetail.getSCu());
                uuid.setSLDEV(ldevDetail.getSLdev());
                uuid.setByHostMode(byHostMode);
                // Each entry gets host mode 0 and an empty UUID string. Only the LDKC, CU and LDEV
                // numbers come from the detail.
                uuid.setStrUUID("");
                ldevList[ldevIndex] = uuid;
            }

            setUuid.setObjIndex(ldevList);
            setUuidList.add(setUuid);
        }

        int applySize = setUuidList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(setUuidList);

        return applyList;
    }

    /**
     * リードタイム
     * @return リードタイム
     */
    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // The size here counts SetUUID entries, which is 0 or 1. One or more LDEVs give ceil(30 +
        // 0.003) = 31, and none gives 30.
        double leadtime = (double)LUNM_BASE_TIME + (double)applylist.size() * COEFFICIENT;
        leadtime = Math.ceil(leadtime);
        return (int)leadtime;
    }
}
