package lanvivan.sn2.controller.com;

import java.util.List;
import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2_OUT;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMPlanBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoriesDC;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlansDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrVolumeMigrationUtility extends SJctrStringUtility {
    public SJctrVolumeMigrationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_VolumeMigrationUtility chkLdevRsgGrp(SJmoLdevIndex a0, List a1) { return null; }
    public static P5R_VolumeMigrationUtility chkLdevRsgGrp(SJmoLdevIndex a0, SJmoLdevIndex a1, List a2) { return null; }
    public static P5R_VolumeMigrationUtility chkMigrationSetNum(int a0) { return null; }
    public static P5R_VolumeMigrationUtility createMigPlanGetInputHUVM() { return null; }
    public static P5R_VolumeMigrationUtility findHDPRelationData(List a0, List a1, SJmoLdevDetail a2) { return null; }
    public static P5R_VolumeMigrationUtility getAvailableRsgLdevList(SJctrResourceGroupUtility a0) { return null; }
    public static P5R_VolumeMigrationUtility getHistFromIndex(int a0) { return null; }
    public static P5R_VolumeMigrationUtility getHistToIndex(int a0) { return null; }
    public static P5R_VolumeMigrationUtility getHistoryInfoNotUsedCache(SJctrVMHistoriesDC a0, int a1, int a2) { return null; }
    public static P5R_VolumeMigrationUtility getMsgObject(int a0) { return null; }
    public static P5R_VolumeMigrationUtility getProvisoningTypeDispString(SJmoLdevDetail a0, SJctrComUtility a1) { return null; }
    public static P5R_VolumeMigrationUtility makeErrInfTable(SJctrRelatedDispDataObject a0, SJctrUserController a1, SJctrTableDataModel a2, List a3) { return null; }
    public static P5R_VolumeMigrationUtility makePlanDataList(Robj_interface_HIHsmManualPlanProgress2_OUT a0) { return null; }
    public static P5R_VolumeMigrationUtility makeRsgUtil(SJctrMigrationPlansDC a0, SJmoRSGgetAllRsgs a1) { return null; }
    public static P5R_VolumeMigrationUtility makeRsgUtil(SJctrVMHistoriesDC a0, SJmoRSGgetAllRsgs a1) { return null; }
    public static P5R_VolumeMigrationUtility makeVMCtrlErrColumnData(int a0, SJctrMigrationPlanInfo a1) { return null; }
    public static P5R_VolumeMigrationUtility makeVMCtrlErrInfo(int a0) { return null; }
    public P5R_VolumeMigrationUtility toMigrationProgressDisplay(SJctrMigrationPlanInfo a0) { return null; }
    public P5R_VolumeMigrationUtility toMigrationStatusDisplay(SJctrMigrationPlanInfo a0) { return null; }
    public P5R_VolumeMigrationUtility toMigrationTypeDisplay(SJctrVMPlanBasicData a0) { return null; }
    public P5R_VolumeMigrationUtility toOwnerDisplay(SJctrVMPlanBasicData a0) { return null; }
    public static P5R_VolumeMigrationUtility toPoolBasicRemainCapacityDisplay(SJmoPoolDetail a0, String a1, SJctrComUtility a2) { return null; }
    public static P5R_VolumeMigrationUtility toPoolRemainCapacityDisplay(SJmoPoolDetail a0, String a1, SJctrComUtility a2) { return null; }
}
