/*
 * Supplies the apply data for deleting all histories: a list holding one history-deletion info
 * object, and a fixed lead time, both handed to the inherited apply controller.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

import java.util.ArrayList;

import lanvivan.serverux.arg.monitor.HIHsmSetDeleteMigrationHistoryInfo;
import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * データ反映のSJctrApplyControllerクラスです。
 * 
 *
 */
public class SJctrDeleteAllHistoriesAC extends SJctrApplyController {

    /**
     *シリアルID
     */
    private static final long serialVersionUID = 2155000858302396666L;

    /**
     * RMIに渡すデータクラスのリストを取得します。
     * @return リストクラス
     */
    @Override
    public ArrayList<?> getSetList() {

        // Each call builds a new one-element list, and no field of the element is set here, so
        // every call yields the same request.
        ArrayList<HIHsmSetDeleteMigrationHistoryInfo> applyList = new ArrayList<HIHsmSetDeleteMigrationHistoryInfo>();

        HIHsmSetDeleteMigrationHistoryInfo rmiData = new HIHsmSetDeleteMigrationHistoryInfo();

        applyList.add(rmiData);

        return applyList;
    }
    
    /**
     * 設定反映完了までの時間を取得します。
     * @return 作業予測時間
     */
    @Override
    public int getLeadTime() {
        // The lead time is a constant and does not depend on the list contents.
        return 11;
    }

}
