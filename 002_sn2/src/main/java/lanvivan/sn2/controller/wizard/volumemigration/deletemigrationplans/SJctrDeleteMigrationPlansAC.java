/*
 * Turns two lists of migration plans into RMI apply data. setApplyList replaces both lists;
 * getSetList then emits up to two HIHsmSetMigrationInfoEx objects, one with kind 0 for the cancel
 * list and one with kind 10 for the pair-delete list, skipping whichever list is empty.
 * getRmiDataList copies each plan's source and target LDKC, CU and LDEV numbers into six parallel
 * arrays and sets them on the RMI object together with the kind.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_HIHsmSetMigrationInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationAC;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;

public class SJctrDeleteMigrationPlansAC extends SJctrVolumeMigrationAC {

    /**
     * Both lists start empty, so getSetList returns an empty list until setApplyList supplies
     * plans.
     */
    protected List<SJctrMigrationPlanInfo> migrationCancelPlanList = new ArrayList<SJctrMigrationPlanInfo>();
    protected List<SJctrMigrationPlanInfo> deletePairPlanList = new ArrayList<SJctrMigrationPlanInfo>();

    /**
     * Both arguments must be non-null, since getSetList calls isEmpty on them; the lists are
     * stored as given, not copied.
     */
    public void setApplyList(List<SJctrMigrationPlanInfo> cancelPlanList, List<SJctrMigrationPlanInfo> deletePlanList) {
        migrationCancelPlanList = cancelPlanList;
        deletePairPlanList = deletePlanList;
    }

    @Override
    public ArrayList<?> getSetList() {

        List<Robj_interface_HIHsmSetMigrationInfoEx> applyDataList = new ArrayList<Robj_interface_HIHsmSetMigrationInfoEx>();

        // 0: マイグレーション中止
        if (!migrationCancelPlanList.isEmpty()) {
            // For example, three cancel plans and no delete plans give a one-element result whose
            // entry has kind 0 and arrays of length 3.
            HIHsmSetMigrationInfoEx cancelRmiData = getRmiDataList(migrationCancelPlanList, 0);
            applyDataList.add(cancelRmiData);
        }

        // 10: ペア削除
        if (!deletePairPlanList.isEmpty()) {
            HIHsmSetMigrationInfoEx deleteRmiData = getRmiDataList(deletePairPlanList, 10);
            applyDataList.add(deleteRmiData);
        }

        // The cast always succeeds because applyDataList was created as an ArrayList.
        return (ArrayList<?>) applyDataList;
    }

    /**
     * RMI用のデータを構築します。
     * RMI設定は呼び出し元で実行するように実装して下さい。
     * 
     * @param infoList ボリュームマイグレーションプランのリスト
     * @param iSetDelMigKind 設定種別
     * @return RMI用のデータ
     */
    public HIHsmSetMigrationInfoEx getRmiDataList(List<? extends SJctrVMBasicData> infoList, int iSetDelMigKind) {

        // The object is sized from the plan count, the same length used for the six arrays below.
        HIHsmSetMigrationInfoEx rmiData = new HIHsmSetMigrationInfoEx(infoList.size());

        //-----------------------------------------------------------
        // HIHsmSetMmigrationInfoExをインスタンス化して設定
        //-----------------------------------------------------------

        int iOnwerID = -1;

        // An empty list gives zero-length arrays, though getSetList never passes an empty one.
        int iSize = infoList.size();
        int iSrcLdkcArray[] = new int[iSize];
        int iSrcCuArray[] = new int[iSize];
        int iSrcLdevArray[] = new int[iSize];
        int iTargetLdkcArray[] = new int[iSize];
        int iTargetCuArray[] = new int[iSize];
        int iTargetLdevArray[] = new int[iSize];

        // Index iCnt means the same plan in all six arrays, so each source and its target stay
        // aligned.
        for (int iCnt = 0; iCnt < infoList.size(); iCnt++) {

            SJctrVMBasicData planData = infoList.get(iCnt);

            iSrcLdkcArray[iCnt] = planData.getSourceLdevIndex().getSLdkc();
            iSrcCuArray[iCnt] = planData.getSourceLdevIndex().getSCu();
            iSrcLdevArray[iCnt] = planData.getSourceLdevIndex().getSLdev();

            iTargetLdkcArray[iCnt] = planData.getTargetLdevIndex().getSLdkc();
            iTargetCuArray[iCnt] = planData.getTargetLdevIndex().getSCu();
            iTargetLdevArray[iCnt] = planData.getTargetLdevIndex().getSLdev();

        }

        // The kind comes from the caller, 0 or 10 from getSetList; the owner ID passed with the
        // arrays is always -1.
        rmiData.setMigrationCancel(iSetDelMigKind);
        rmiData.setAllParam(iSrcLdkcArray, iSrcCuArray, iSrcLdevArray, iTargetLdkcArray, iTargetCuArray,
                iTargetLdevArray, iOnwerID);

        return rmiData;

    }

}
