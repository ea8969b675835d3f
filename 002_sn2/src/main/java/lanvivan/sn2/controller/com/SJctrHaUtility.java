package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksDC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.hactgprops.SJctrHaCtgPropsDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynchactgs.SJctrResyncHaCtgsDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrHaViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateHaDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateHaInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrHaUtility extends SJctrStringUtility {
    public SJctrHaUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_HaUtility checkAndGetExistHaPairInfo(List a0, SJmoHAPairVolInfoMgr a1) { return null; }
    public static P5R_HaUtility checkAndGetExistQuorumInfo(List a0, List a1) { return null; }
    public static P5R_HaUtility checkEnableResyncHaCtgStatus(List a0) { return null; }
    public static P5R_HaUtility checkEnableSuspendHaCtgStatus(List a0) { return null; }
    public static P5R_HaUtility checkExistHaPairInHaCtgs(List a0) { return null; }
    public static P5R_HaUtility checkPairPortRsg(SJmoHAPairVolInfo a0, SJmoRemoteReplicationMRCUInfoMgr a1, SJctrResourceGroupUtility a2) { return null; }
    public static P5R_HaUtility checkPpLicenseForGADList(SJctrUserController a0, int a1) { return null; }
    public static P5R_HaUtility checkResyncHaPairStatus(ArrayList a0) { return null; }
    public static P5R_HaUtility checkResyncHaPairStatus(List a0) { return null; }
    public static P5R_HaUtility checkRsgHaPairs(ArrayList a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_HaUtility checkSelectedPairsSvol(List a0) { return null; }
    public static P5R_HaUtility checkSuspendHaPairStatus(ArrayList a0) { return null; }
    public static P5R_HaUtility checkSuspendHaPairStatus(List a0) { return null; }
    public static P5R_HaUtility chkCacheHaCtgsDetailData(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility chkCacheHaPairsDetailData(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility chkCacheHaPairsDetailData(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility convRReplicaLogicalErr(SJcException a0, int a1) { return null; }
    public static P5R_HaUtility createRemoteReplicationException(int a0) { return null; }
    public P5R_HaUtility getAccessModeBlkQDString(SJmoHAPairVolInfo a0, SJmoQuorumDiskInfo a1) { return null; }
    public static P5R_HaUtility getBlkRMPathMonSecNumber(SJmoQuorumDiskInfo a0) { return null; }
    public P5R_HaUtility getBlkRmPathMonSecString(SJmoQuorumDiskInfo a0) { return null; }
    public P5R_HaUtility getCopyPaceString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getCopyPaceString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getCopyTimeString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getCopyTypeHaString(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_HaUtility getCopyTypeString(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility getCtgIdNumber(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility getCtgIdNumber(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getCtgIdString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getCtgIdString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getCtgIoModeString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getCtgPairPositionString(SJctrHaCtgInfo a0) { return null; }
    public static P5R_HaUtility getCtgStatusIconId(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getCtgStatusString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getDeleteModeString(SJmoHAPairVolInfo a0, int a1) { return null; }
    public static P5R_HaUtility getExistHaPairInfo(List a0, SJmoHAPairVolInfoMgr a1) { return null; }
    public P5R_HaUtility getFailureFactorString(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility getHAPairSummaryInfo(SJctrHaViewPairPropertiesDC a0, List a1) { return null; }
    public static P5R_HaUtility getHAPairSummaryInfo(SJctrViewPairSyncRateHaDC a0, List a1) { return null; }
    public static P5R_HaUtility getHaCtgIdNumber(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgIdString(SJctrHaCtgInfo a0) { return null; }
    public static P5R_HaUtility getHaCtgInfo(int a0, List a1, List a2, List a3) { return null; }
    public static P5R_HaUtility getHaCtgInfoList(List a0, List a1, List a2) { return null; }
    public static P5R_HaUtility getHaCtgInfoList(SJmoHAPairVolInfoMgr a0, List a1, List a2, List a3) { return null; }
    public static P5R_HaUtility getHaCtgMirrorIdNumber(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgMirrorIdString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgNumberOfPairsNumber(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgNumberOfPairsString(SJctrHaCtgInfo a0) { return null; }
    public static P5R_HaUtility getHaCtgQuorumDiskIdNumber(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgQuorumDiskIdString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgQuorumLDEVString(SJctrHaCtgInfo a0, List a1, SJctrLdevUtility a2) { return null; }
    public P5R_HaUtility getHaCtgStatusString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgUsageString(SJctrHaCtgInfo a0) { return null; }
    public P5R_HaUtility getHaCtgVirtualStorageMachineString(SJctrHaCtgInfo a0, SJctrRsgUtility a1) { return null; }
    public static P5R_HaUtility getHaPairVolInfoList(SJmoHAPairVolInfoMgr a0, SJctrResourceGroupUtility a1, List a2) { return null; }
    public static P5R_HaUtility getHaPairVolInfoListNoResourceCheck(SJmoHAPairVolInfoMgr a0, List a1) { return null; }
    public P5R_HaUtility getHaStatusString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getHaSyncrateString(SJctrViewPairSyncRateHaInfo a0) { return null; }
    public P5R_HaUtility getHgIdString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getInitialCopyTypeStringFromHaPair(SJctrCreateHaPairVolInfo a0) { return null; }
    public static P5R_HaUtility getLDEVLUPathMap(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getLDEVLUPathMap(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility getLDEVLUPathMap(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility getLdevIdWithLdevName(SJmoReplicationPairVolInfo a0, List a1, SJctrLdevUtility a2) { return null; }
    public static P5R_HaUtility getLocalExistenceSsid(SJmoLdevDetail a0, List a1) { return null; }
    public static P5R_HaUtility getLocalExistenceSsid(SJmoReplicationPairVolInfo a0, List a1) { return null; }
    public P5R_HaUtility getLocalIoModeString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getLocalPairPositionString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getLocalPairPositionString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getLocalProvTypeStrFromHist(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility getLocalRJiHAsetLU(SJmoLdevDetail a0, Map a1) { return null; }
    public static P5R_HaUtility getLocalRJiHAsetLU(SJmoReplicationPairVolInfo a0, Map a1) { return null; }
    public static P5R_HaUtility getLocalVolume(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getLunIdString(SJmoHAPairVolInfo a0, boolean a1) { return null; }
    public P5R_HaUtility getMirrorIdString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getMirrorIdString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getModelIDfromSubsysInfo(SJmoSubsystemInfo a0) { return null; }
    public P5R_HaUtility getModelSNoString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_HaUtility getModelSNoString(int a0, String a1) { return null; }
    public P5R_HaUtility getModelSerialString(SJmoQuorumDiskInfo a0) { return null; }
    public static P5R_HaUtility getPairPortAttribute(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility getPairRcuInfoNoThrow(SJmoHAPairVolInfo a0, SJmoRemoteReplicationMRCUInfoMgr a1) { return null; }
    public static P5R_HaUtility getPairStatusIconId(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getPathGrpIdString(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility getPortNameMap(int a0) { return null; }
    public P5R_HaUtility getPortNameString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getQuorumDiskIdString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getQuorumDiskIdString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getQuorumDiskIdString(SJmoQuorumDiskInfo a0) { return null; }
    public static P5R_HaUtility getQuorumDisksInfoRegisteredList(List a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_HaUtility getQuorumInfoFromHaCtgInfo(SJctrHaCtgInfo a0, List a1) { return null; }
    public static P5R_HaUtility getQuorumInfoFromHaPairInfo(SJmoHAPairVolInfo a0, List a1) { return null; }
    public static P5R_HaUtility getRemoteCopyPairVolInfoList(SJmoReplicationPairVolInfo[] a0) { return null; }
    public P5R_HaUtility getRemoteModelSerialString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getRemoteModelSerialString(SJmoHAPairVolInfo a0) { return null; }
    public P5R_HaUtility getRemoteProvTypeStrFromHist(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility getRemoteRJiHAsetLU(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility getRmiPairRelatedModelPair(List a0, SJmoHAPairVolInfo a1) { return null; }
    public static P5R_HaUtility getSJctrResourceGroupUtility(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHAPairVolInfoMgr(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHAPairVolInfoMgr(SJctrHaCtgPropsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHAPairVolInfoMgr(SJctrHaViewPairPropertiesDC a0) { return null; }
    public static P5R_HaUtility getSJmoHAPairVolInfoMgr(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHAPairVolInfoMgr(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualDkc(SJctrHaCtgPropsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualDkc(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualDkc(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualLdev(SJctrAddQuorumDisksDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualLdev(SJctrHaCtgPropsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualLdev(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility getSJmoHUVMVirtualLdev(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoLdevDetailFilteredByAllRsg(SJctrAddQuorumDisksDC a0) { return null; }
    public static P5R_HaUtility getSJmoLdevDetailFilteredByAllRsg(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoLdevStatusInfo(SJctrAddQuorumDisksDC a0) { return null; }
    public static P5R_HaUtility getSJmoQuorumDiskInfo(SJctrAddQuorumDisksDC a0) { return null; }
    public static P5R_HaUtility getSJmoQuorumDiskInfo(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoQuorumDiskInfo(SJctrHaCtgPropsDC a0) { return null; }
    public static P5R_HaUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrAddQuorumDisksDC a0) { return null; }
    public static P5R_HaUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrDataController a0) { return null; }
    public static P5R_HaUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrDeleteHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrHaViewPairPropertiesDC a0) { return null; }
    public static P5R_HaUtility getSJmoSubsystemInfo(SJctrDataController a0) { return null; }
    public static P5R_HaUtility getSJmoSubsystemInfo(SJctrHaViewPairPropertiesDC a0) { return null; }
    public static P5R_HaUtility getSJmoSubsystemInfo(SJctrResyncHaCtgsDC a0) { return null; }
    public static P5R_HaUtility getSJmoSubsystemInfo(SJctrResyncHaPairsDC a0) { return null; }
    public static P5R_HaUtility getSelectedComboboxKeyNum(SJctrComboBoxDataModel a0) { return null; }
    public static P5R_HaUtility getTargetCtgHAPairVolInfoList(SJctrHaCtgInfo a0, List a1) { return null; }
    public static P5R_HaUtility getTargetCtgTopHAPairVolInfoList(List a0, ArrayList a1) { return null; }
    public static P5R_HaUtility getTargetHaCtgInfo(List a0, ArrayList a1, List a2, List a3) { return null; }
    public static P5R_HaUtility getTargetVirtualDkcInfo(SJmoHAPairVolInfo a0, List a1, List a2) { return null; }
    public static P5R_HaUtility getValueTextBoxNum(SJctrTextBoxDataModel a0) { return null; }
    public P5R_HaUtility getVirtualModelSerialString(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public P5R_HaUtility getVirtualModelSerialString(SJmoHUVMVirtualDkc a0, SJctrRsgUtility a1) { return null; }
    public static P5R_HaUtility getVolumeAccessFromHaPairVolInfo(SJmoHAPairVolInfo a0, int a1, int a2) { return null; }
    public P5R_HaUtility getVolumeAccessString(int a0) { return null; }
    public static P5R_HaUtility isAuthorizedQuorumDisk(SJmoHAPairVolInfo a0, List a1, List a2) { return null; }
    public static P5R_HaUtility isCTGCode(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility isCheckViewSyncRateHaPairStatus(SJctrViewPairSyncRateHaInfo a0) { return null; }
    public static P5R_HaUtility isContainNonSuspend(List a0) { return null; }
    public static P5R_HaUtility isContainSuspend(List a0) { return null; }
    public static P5R_HaUtility isHP() { return null; }
    public static P5R_HaUtility isHuvmReserve(SJmoHUVMVirtualLdev a0) { return null; }
    public static P5R_HaUtility isLunDec(SJbaseUserSessionInterface a0) { return null; }
    public static P5R_HaUtility isOnlyCopy(List a0) { return null; }
    public static P5R_HaUtility isPvol(SJctrViewPairSyncRateHaInfo a0) { return null; }
    public static P5R_HaUtility isPvol(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility isQuorumCode(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility isQuorumLess(int a0) { return null; }
    public static P5R_HaUtility isQuorumLessFromHist(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility isSuspend(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility isSvol(SJctrViewPairSyncRateHaInfo a0) { return null; }
    public static P5R_HaUtility isSvol(SJmoHAPairVolInfo a0) { return null; }
    public static P5R_HaUtility isUsedHAPairVol(List a0, SJmoHAPairVolInfoMgr a1) { return null; }
    public static P5R_HaUtility isValidCopyTime(SJctrRemoteHistoriesHaInfo a0) { return null; }
    public static P5R_HaUtility removeNoResourceRCUInfo(List a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_HaUtility setCacheForceDeleteHaPairDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_HaUtility setCacheHaPairDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_HaUtility setCacheHaPairVirtualDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_HaUtility setCacheQuorumDisksDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_HaUtility setCapacityUnit(SJctrHaPairTableDataModelBase a0) { return null; }
    public static P5R_HaUtility setCapacityUnit(SJctrRemoteConnQuorumDisksTopTableModel a0) { return null; }
    public static P5R_HaUtility setFinishChangeCheck(SJctrAddQuorumDisksDC a0, boolean a1) { return null; }
    public static P5R_HaUtility setFinishChangeCheck(SJctrDataController a0, boolean a1) { return null; }
    public static P5R_HaUtility setFinishChangeCheck(SJctrDeleteHaPairsDC a0, boolean a1) { return null; }
    public static P5R_HaUtility setFinishChangeCheck(SJctrResyncHaCtgsDC a0, boolean a1) { return null; }
    public static P5R_HaUtility setFinishChangeCheck(SJctrResyncHaPairsDC a0, boolean a1) { return null; }
    public static P5R_HaUtility setOldTaskNothingData(SJctrCreateHaPairsConfirmDC a0) { return null; }
    public static P5R_HaUtility setOldTaskNothingData(SJctrResyncHaPairsConfirmDC a0) { return null; }
}
