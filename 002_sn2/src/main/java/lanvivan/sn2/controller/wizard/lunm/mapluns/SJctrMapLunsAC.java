/*
 * Turns the port LUN lists gathered by the Map LUNs wizard into AddLUPath records to apply, and
 * estimates from their count how long applying them takes. Until setApplyData is called the list
 * is empty, which gives no paths and the base time.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * ウィザード[LUN Mapping]：サブウィザード確認用AC
 */
public class SJctrMapLunsAC extends SJctrApplyController {
    // 基本所要時間
    private static final int LUNM_BASE_TIME = 30;
    // 係数（秒単位）
    private static final double COEFFICIENT = 0.003;
    // ポートLUN情報のリスト
    private List<SJmoPortLunInfo> lunInfoList = Collections.emptyList();

    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // Each path adds 0.003 to a base of 30 before rounding up: 1000 paths give 33.0, so 33,
        // while one path gives 30.003, so 31.
        double leadtime = LUNM_BASE_TIME + applylist.size() * COEFFICIENT;
        leadtime = Math.ceil(leadtime);
        return (int)leadtime;
    }

    public ArrayList<?> getSetList() {
        // Capacity is sized for PORT_LUN_MAX details per port LUN entry and trimmed after filling.
        ArrayList<AddLUPath>    retList = new ArrayList<AddLUPath> (
                    SJctrPortUtility.PORT_LUN_MAX * lunInfoList.size() );
        for (SJmoPortLunInfo   lunInfo : lunInfoList) {
            // Each element must be an SJmoPortLunDetail; its port, host group, LUN, LDKC, CU and
            // LDEV are copied into one new AddLUPath.
            for (Object obj : lunInfo.getAlPortLun() ) {
                SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)obj;
                AddLUPath addLuPath = new AddLUPath();
                addLuPath.setSPort(lunDetail.getSPort());
                addLuPath.setSHostGroup(lunDetail.getSHostGroup());
                addLuPath.setSLUN(lunDetail.getSLUN());
                addLuPath.setSLDKC(lunDetail.getSLDKC());
                addLuPath.setSCU(lunDetail.getSCU());
                addLuPath.setSLDEV(lunDetail.getSLDEV());

                retList.add(addLuPath);
            }
        }
        retList.trimToSize();
        return retList;
    }

    /**
     * [LU Path]画面の情報を保持します。
     * @param list ポートLUN情報のリスト
     */
    public void setApplyData(List<SJmoPortLunInfo> list) {
        // The list is kept by reference; it must not be null, since getSetList reads its size.
        lunInfoList = list;
    }
    
}
