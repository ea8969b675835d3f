package lanvivan.sn2.controller.com;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility.UNIT;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.mirrors.SJctrRemoteReplicationMirrorsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcJournalTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.SJctrAddJournalsDC;
import lanvivan.sn2.controller.wizard.replication.remote.addssids.SJctrAddSsidsDC;
import lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade.SJctrAssignProcessorBladeDC;
import lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs.SJctrAssignRCmdDevDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeSettingsBaseDC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsDC;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.SJctrEditJournalOptionsDC;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.SJctrEditMirrorOptionsDC;
import lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts.SJctrEditRemoteConnOptsDC;
import lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwitchDC;
import lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwitchInfo;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrEditRemoteReplicaOptsDC;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorCuOptionInfo;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorSystemInfo;
import lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsDC;
import lanvivan.sn2.controller.wizard.replication.remote.editurpairopts.SJctrEditUrPairOptionsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.editurpairopts.SJctrEditUrPairOptionsDC;
import lanvivan.sn2.controller.wizard.replication.remote.exctgprops.SJctrEXCtgPropsDC;
import lanvivan.sn2.controller.wizard.replication.remote.journalproperties.SJctrJournalPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.SJctrRemoveJournalsDC;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrRemoveRemotePathDC;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoveSsidsDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncTCPairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncTCPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncTCPairsTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs.SJctrResyncURPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsDC;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrTcViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrUrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateHaDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateTcDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateTcTcmfInfo;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateUrUrmfInfo;
import lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsDC;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesTcInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationLuPath;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrRemoteReplicationUtility extends SJctrStringUtility {
    public SJctrRemoteReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_RemoteReplicationUtility bitSetToint(BitSet a0) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistConnectionInfo(List a0, SJmoRemoteReplicationMRCUInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistConnectionInfoSelectableClone(List a0, SJmoRemoteReplicationMRCUInfoMgr a1, boolean a2) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistExctgInfo(List a0, SJmoUniversalReplicatorEXCTGMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistJournalInfo(List a0, SJmoUniversalReplicatorJnlGrpMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistLdevlInfo(ArrayList a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistLdevlInfo(List a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistMirrorInfo(List a0, SJmoUniversalReplicatorJnlGrpMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistTCPairVolInfo(List a0, SJmoTrueCopyPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAndGetExistUrPairVolInfo(List a0, SJmoUniversalReplicatorPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkAssignRCmdDevs(SJmoUniversalReplicatorJnlGrpMirror a0, SJmoUniversalReplicatorJnlGrp a1) { return null; }
    public static P5R_RemoteReplicationUtility checkCopyTypeForMirror(List a0, SJmoUniversalReplicatorJnlGrpMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkCopyTypeForTcPairVol(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkCopyTypeForTcPairVolInfo(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility checkCopyTypeForUrPairVol(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkCopyTypeForUrPairVolInfo(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility checkDeleteJournalStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkDeleteMirrorStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkDeleteURPairStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkEditTCPairOptionsStatus(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility checkEditURPairOptionsStatus(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility checkJnltypeForJnlInfo(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public static P5R_RemoteReplicationUtility checkJournalType(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkJournalTypicalVolRs(SJctrEditJournalOptionsDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkMirrorAttributeMaster(List a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility checkMirrorPortRs(List a0, SJmoRemoteReplicationMRCUInfoMgr a1, SJctrResourceGroupUtility a2) { return null; }
    public static P5R_RemoteReplicationUtility checkMirrorTypicalVolRs(SJctrDeleteMirrorsDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkMirrorTypicalVolRs(SJctrEditMirrorOptionsDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkMirrorTypicalVolRs(SJctrSplitMirrorsDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkPairPortRs(List a0, SJmoRemoteReplicationMRCUInfoMgr a1, SJctrResourceGroupUtility a2) { return null; }
    public static P5R_RemoteReplicationUtility checkPairPortRs(List a0, SJmoRemoteReplicationMRCUInfoMgr a1, SJctrResourceGroupUtility a2, int a3) { return null; }
    public static P5R_RemoteReplicationUtility checkPpLicenseForGADList(SJctrUserController a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility checkPpLicenseForTCList(SJctrUserController a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility checkPpLicenseForURList(SJctrUserController a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility checkReleaseRCmdDevs(List a0, SJmoUniversalReplicatorJnlGrpMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility checkResyncMirrorStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkResyncTCPairStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkResyncURPairStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkSplitMirrorStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkSplitTCPairStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkSplitURPairStatus(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkTopJnlVolRsSelectedMirror(SJctrAssignRCmdDevDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkTopJnlVolRsSelectedMirror(SJctrEditMirrorOptionsDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility checkURPairPositionPrimary(List a0) { return null; }
    public static P5R_RemoteReplicationUtility checkVolTypeForLdev(List a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheTrueCopyPairsDetailData(SJctrDeleteTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheTrueCopyPairsDetailData(SJctrEditTcPairOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheTrueCopyPairsDetailData(SJctrResyncTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheTrueCopyPairsDetailData(SJctrSplitTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheUniversalReplicatorDetailData(SJctrEditUrPairOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheUniversalReplicatorDetailData(SJctrResyncURPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility chkCacheUniversalReplicatorDetailData(SJctrSplitURPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility convHmsStringToLong(String a0) { return null; }
    public static P5R_RemoteReplicationUtility convRReplicaLogicalErr(SJcException a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility convYmdHmsStringToLong(String a0) { return null; }
    public static P5R_RemoteReplicationUtility convertConsistencyTime(int a0, String a1) { return null; }
    public static P5R_RemoteReplicationUtility convertRmiTime(String a0) { return null; }
    public static P5R_RemoteReplicationUtility convertRmiTime(int a0) { return null; }
    public static P5R_RemoteReplicationUtility convertToLdevIndexFromInt(int a0) { return null; }
    public static P5R_RemoteReplicationUtility createRemotePortID(SJctrComboBoxDataModel a0, int a1, SJctrComUtility a2) { return null; }
    public static P5R_RemoteReplicationUtility createRemoteReplicationException(int a0) { return null; }
    public P5R_RemoteReplicationUtility getAttributeString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getAttributeString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getAuthorizedMaxJnlNumString(SJmoUniversalReplicatorJnlGrpMgr a0, SJctrResourceGroupUtility a1) { return null; }
    public P5R_RemoteReplicationUtility getCacheModeString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getCacheModeString(SJmoUniversalReplicatorJnlGrp a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getCfwDataString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCfwString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getChannelTypeString(List a0, SJmoRemoteReplicationRCUInfo a1) { return null; }
    public P5R_RemoteReplicationUtility getConnectionTypeString(SJmoRemoteReplicationCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getConnectionTypeString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyPaceString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyPaceString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getCopyTimeNumber(int a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTimeString(SJctrRemoteHistoriesTcInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTimeString(SJctrRemoteHistoriesUrInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getCopyTimeStringTC(RMCPget1PairDetail a0) { return null; }
    public static P5R_RemoteReplicationUtility getCopyTimeStringUR(HURget1PairDetail a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeTcString(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeTcmfString(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeUrString(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCopyTypeUrmfString(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCtgIdString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCtgIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getCtgUtilizationString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getCtgUtilizationString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getDataCapacityString(SJmoUniversalReplicatorJnlGrp a0, SJctrCapacityUtility a1, UNIT a2) { return null; }
    public P5R_RemoteReplicationUtility getDataCapacityString(SJmoUniversalReplicatorJnlGrpMirror a0, SJmoUniversalReplicatorJnlGrp a1, SJctrCapacityUtility a2, UNIT a3) { return null; }
    public P5R_RemoteReplicationUtility getDataOverflowWatchString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public static P5R_RemoteReplicationUtility getDeleteModeFromUrPairVolInfo(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getDeleteModeString(int a0) { return null; }
    public P5R_RemoteReplicationUtility getDeltaResyncFailureString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getDescriptionString(SJctrRemoteHistoriesTcInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getDfwToSecondaryVolumeString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getDfwToSecondaryVolumeString(SJmoTrueCopyPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getDiffManageString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getDifferentialManagementString(SJctrCreateTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getDisplayLunDetailInfo(SJmoLdevIndex a0, Map a1) { return null; }
    public static P5R_RemoteReplicationUtility getEXCTGJournalsStorageSystemUnit(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public static P5R_RemoteReplicationUtility getEnableStatusOptionMapForEditMirrorOptions(List a0) { return null; }
    public P5R_RemoteReplicationUtility getErrorLevelString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgAssignedMirrorIdString(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgAttribute(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgConsistencyTimeString(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgJournalsNumString(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgMirrorIdString(SJmoUniversalReplicatorEXCTGJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getExctgMirrorStatusString(SJmoUniversalReplicatorEXCTGJnlGrp a0) { return null; }
    public static P5R_RemoteReplicationUtility getExctgRemComDevString(int a0, SJctrLdevUtility a1) { return null; }
    public P5R_RemoteReplicationUtility getExctgStorageSystemNumString(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public static P5R_RemoteReplicationUtility getExistTcPairVolInfo(List a0, SJmoTrueCopyPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility getExistUrPairVolInfo(List a0, SJmoUniversalReplicatorPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility getExistUrPairVolInfoViewPairProps(List a0, SJmoUniversalReplicatorPairVolInfoMgr a1) { return null; }
    public P5R_RemoteReplicationUtility getFenceLevelString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getFreezeOptionString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getFreezeOptionString(SJmoRemoteReplicationRCUInfo a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility getHUR1DataVol(SJmoLdevDetail a0, int a1, Map a2) { return null; }
    public static P5R_RemoteReplicationUtility getHUR1DataVol(SJmoRemoteReplicationLuPath a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility getHURgetECTGrpsList(SJctrEXCtgPropsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getHURgetPairDetail(SJctrUrViewPairPropertiesDC a0, List a1) { return null; }
    public P5R_RemoteReplicationUtility getHgIdString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getInflowControlString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getInflowControlString(SJmoUniversalReplicatorJnlGrp a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getInitialCopyTypeString(SJctrCreateTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getInitialCopyTypeString(SJctrCreateUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getIpv4Address(InetAddress a0) { return null; }
    public static P5R_RemoteReplicationUtility getIpv6Address(InetAddress a0) { return null; }
    public P5R_RemoteReplicationUtility getJnlEncryptionString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public static P5R_RemoteReplicationUtility getJnlIdFromPair(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getJnlIdString(SJmoJnlGroupIndex a0) { return null; }
    public P5R_RemoteReplicationUtility getJnlIdString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getJnlIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getJnlIdString(int a0) { return null; }
    public static P5R_RemoteReplicationUtility getJnlVolType(SJmoLdevDetail a0, List a1) { return null; }
    public P5R_RemoteReplicationUtility getJournalCapacityString(SJmoUniversalReplicatorJnlGrp a0, List a1, SJctrCapacityUtility a2) { return null; }
    public P5R_RemoteReplicationUtility getJournalCapacityString(SJmoUniversalReplicatorJnlGrp a0, List a1, SJctrCapacityUtility a2, UNIT a3) { return null; }
    public P5R_RemoteReplicationUtility getJournalTypeString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getLastUpdateTimeString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLdevDetailList(SJctrResourceGroupUtility a0, List a1, List a2, List a3) { return null; }
    public static P5R_RemoteReplicationUtility getLeadTime(int a0, int a1, int a2) { return null; }
    public P5R_RemoteReplicationUtility getLocalCuString(SJmoRemoteReplicationCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getLocalCuString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getLocalEncryptedStr(SJmoLdevDetail a0) { return null; }
    public P5R_RemoteReplicationUtility getLocalJnlIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLocalPortId(SJmoRemoteReplicationRCUPathInfo a0, int a1) { return null; }
    public P5R_RemoteReplicationUtility getLocalProvisioningTypeString(SJctrRemoteHistoriesBaseInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLocalRMCPHorcLU(SJmoLdevDetail a0, int a1, Map a2) { return null; }
    public static P5R_RemoteReplicationUtility getLocalRMCPHorcLU(SJmoReplicationPairVolInfo a0, int a1, Map a2) { return null; }
    public static P5R_RemoteReplicationUtility getLocalVolume(SJctrCreateUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLocalVolume(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLocalVolumeForTcPair(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getLuPathFromLdev(SJmoLdevDetail a0, int a1, Map a2) { return null; }
    public P5R_RemoteReplicationUtility getLunIdString(SJmoTrueCopyPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getMaxAllowedString(String a0) { return null; }
    public static P5R_RemoteReplicationUtility getMaxCuNum(int a0) { return null; }
    public P5R_RemoteReplicationUtility getMaxInitCopyString(SJmoRemoteReplicationCuOptionInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMaxInitCopyString(SJmoTrueCopyCUOptionSystemInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMaxInitCopyStringHa(SJmoTrueCopyCUOptionSystemInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMaxInitCopyStringUr(SJctrUniversalReplicatorSystemInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMaximumCopyActivitiesString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getMinNumOfPathsString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMirrorIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getMirrorIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getMirrorIdString(int a0) { return null; }
    public static P5R_RemoteReplicationUtility getMirrorIndexFromPair(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getMirrorModelSerialString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getMirrorPosition(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getMirrorStatusIconId(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getMirrorStatusString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getMirrorsListFromPair(List a0) { return null; }
    public P5R_RemoteReplicationUtility getModelGuidancekey(int a0) { return null; }
    public P5R_RemoteReplicationUtility getModelIDfromSubsysInfo(SJmoSubsystemInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getModelNameString(int a0, SJctrComUtility a1) { return null; }
    public P5R_RemoteReplicationUtility getModelSNoString(SJmoRemoteReplicationCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getModelSNoString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getModelSNoString(SJmoSubsystemInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getModelSNoString(int a0, String a1) { return null; }
    public P5R_RemoteReplicationUtility getMpBladeIdString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getNewJnlStr(int a0) { return null; }
    public P5R_RemoteReplicationUtility getNumOfDataVolString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getNumOfDataVolsSerialString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getNumOfJournalVolString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getNumOfRemotePairsMirrorsCountString(SJmoTrueCopyPairVolInfoMgr a0, SJmoUniversalReplicatorPairVolInfoMgr a1, SJmoHAPairVolInfoMgr a2, SJmoUniversalReplicatorJnlGrpMgr a3, SJctrResourceGroupUtility a4, List a5) { return null; }
    public P5R_RemoteReplicationUtility getNumOfRemotePathsString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getOptStatusString(SJctrEditRemoteFuncSwitchInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPairJnlIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getPairPortAttribute(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getPairPortAttribute(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getPairPos(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getPairPos(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getPairVolPosInfoFromPairSummaryTCTCMF(int a0, RMCPget1PairSummary a1) { return null; }
    public P5R_RemoteReplicationUtility getPathGroupIdString(SJmoRemoteReplicationCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPathGroupIdString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPathGroupIdString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility getPathStatusIconId(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPathStatusString(SJmoRemoteReplicationRCUPathInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPathWatchTimeString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getPathWatchTimeTranString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getPortIdString(int a0, SJmoRemoteReplicationRCUPathInfo a1, SJmoRemoteReplicationRCUInfo a2) { return null; }
    public static P5R_RemoteReplicationUtility getPortNameMap(int a0) { return null; }
    public P5R_RemoteReplicationUtility getPortNameString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPprcSupportString(SJmoRemoteReplicationCuOptionInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPreserveMirrorStatus(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getPvolWriteString(int a0, SJmoTrueCopyPairVolInfo a1) { return null; }
    public static P5R_RemoteReplicationUtility getRMCPget1PairDetailList(SJctrTcViewPairPropertiesDC a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility getRMCPgetPairModelDirect(SJctrViewPairSyncRateTcDC a0, List a1, int a2) { return null; }
    public P5R_RemoteReplicationUtility getRcuStatusString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getRegisteredTimeString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getRemComDeviceString(SJmoUniversalReplicatorJnlGrpMirror a0, SJmoUniversalReplicatorJnlGrp a1, SJctrLdevUtility a2) { return null; }
    public static P5R_RemoteReplicationUtility getRemoteCommadDevices(List a0, SJctrResourceGroupUtility a1, List a2) { return null; }
    public static P5R_RemoteReplicationUtility getRemoteCopyPairVolInfoList(SJmoReplicationPairVolInfo[] a0) { return null; }
    public P5R_RemoteReplicationUtility getRemoteCuString(SJmoRemoteReplicationCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getRemoteCuString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getRemoteJnlIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getRemotePortId(SJmoRemoteReplicationRCUPathInfo a0, int a1) { return null; }
    public P5R_RemoteReplicationUtility getRemoteProvisioningTypeString(SJctrRemoteHistoriesBaseInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getRemoteRMCPHorcLU(SJmoTrueCopyPairVolInfo a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility getRemoteVolumeInfoList(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getResyncModeString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getReverseResyncStr(int a0) { return null; }
    public P5R_RemoteReplicationUtility getRioMihTimeString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getRmiPairRelatedModelPair(List a0, SJmoTrueCopyPairVolInfo a1) { return null; }
    public static P5R_RemoteReplicationUtility getRmiPairRelatedModelPair(List a0, SJmoUniversalReplicatorPairVolInfo a1) { return null; }
    public P5R_RemoteReplicationUtility getRoundTripTimeString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJctrResourceGroupUtility(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJctrResourceGroupUtility(SJctrDeleteMirrorsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJctrResourceGroupUtility(SJctrDeleteTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJctrResourceGroupUtility(SJctrEditRemoteConnOptsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoAllDKCInfo(SJctrAssignProcessorBladeDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoChaDetailList(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoHUVMVirtualDkc(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoHUVMVirtualLdev(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoLdevDetailFilteredByAllRsg(SJctrJournalPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoLdevDetailFromUrPairInfo(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoLdevStatusInfo(SJctrAssignRCmdDevDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationCuOptionInfoMgr(SJctrEditRemoteFuncSwitchDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrAddSsidsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrDeleteMirrorsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrDeleteTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrEditRemoteConnOptsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrRemoveRemotePathDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrRemoveSsidsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrTcViewPairPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoRemoteReplicationMRCUInfoMgr(SJctrUrViewPairPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrAddJournalsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrAddSsidsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrRemoveJournalsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrRemoveRemotePathDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrRemoveSsidsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrTcViewPairPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrUrViewPairPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoSubsystemInfo(SJctrViewRemoteConnPropsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoTrueCopyPairVolInfoMgr(SJctrDeleteTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoTrueCopyPairVolInfoMgr(SJctrEditTcPairOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoTrueCopyPairVolInfoMgr(SJctrResyncTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoTrueCopyPairVolInfoMgr(SJctrSplitTCPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoTrueCopyPairVolInfoMgr(SJctrTcViewPairPropertiesDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorEXCTGMgr(SJctrAddJournalsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorEXCTGMgr(SJctrRemoveJournalsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrAddJournalsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrAssignProcessorBladeDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrAssignRCmdDevDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrChangeSettingsBaseDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrDataController a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrDeleteMirrorsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrEditJournalOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrEditMirrorOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorJnlGrpMgr(SJctrSplitMirrorsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrDeleteMirrorsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrEditJournalOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrEditUrPairOptionsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrResyncURPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrSplitURPairsDC a0) { return null; }
    public static P5R_RemoteReplicationUtility getSJmoUniversalReplicatorPairVolInfoMgr(SJctrUrViewPairPropertiesDC a0) { return null; }
    public P5R_RemoteReplicationUtility getSSBTransferString(SJmoTrueCopyPairVolInfo a0, int a1) { return null; }
    public P5R_RemoteReplicationUtility getSSIDString(SJctrRemoteConnectionSSIDInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getSecondaryVolumeWritten(HURget1PairDetail a0) { return null; }
    public P5R_RemoteReplicationUtility getSecondaryVolumeWritten(RMCPget1PairDetail a0) { return null; }
    public static P5R_RemoteReplicationUtility getSelectJnlMirrorInfoList(List a0) { return null; }
    public static P5R_RemoteReplicationUtility getSelectedComboboxKeyNum(SJctrComboBoxDataModel a0) { return null; }
    public static P5R_RemoteReplicationUtility getSelectedRadioButtonKeyNum(SJctrRadioButtonGroupDataModel a0) { return null; }
    public P5R_RemoteReplicationUtility getServiceSimString(SJmoTrueCopyCUOptionSystemInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getServiceSimStringTc(SJmoRemoteReplicationCuOptionInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getServiceSimStringUr(SJctrUniversalReplicatorCuOptionInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoMgrNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetHAPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoMgrNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetTrueCopyPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetClprInfo a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetHUVMVirtualDkc a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetHUVMVirtualLdev a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetLdevDetail a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetLdevNicknameInfo a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateHaDC a0, SJmoGetRSGgetAllRsgs a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetClprInfo a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetHUVMVirtualDkc a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetHUVMVirtualLdev a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetLdevDetail a1) { return null; }
    public static P5R_RemoteReplicationUtility getSpecifiedModelInfoNotUsedCache(SJctrViewPairSyncRateTcDC a0, SJmoGetLdevNicknameInfo a1) { return null; }
    public P5R_RemoteReplicationUtility getSplitModeString(int a0) { return null; }
    public P5R_RemoteReplicationUtility getSsidString(SJmoRemoteReplicationMCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getSsidString(SJmoRemoteReplicationRCUInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getSsidString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getStartedString(SJctrRemoteHistoriesTcInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getSubStatusString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getSuperDkcString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getSvolWriteStringForTc(int a0, SJmoTrueCopyPairVolInfo a1) { return null; }
    public P5R_RemoteReplicationUtility getSvolWriteStringForUr(int a0, int a1) { return null; }
    public P5R_RemoteReplicationUtility getT10PIString(SJmoLdevDetail a0) { return null; }
    public P5R_RemoteReplicationUtility getTcCopyPriorityString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTcCopyStatusString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTcCopyStatusString(SJmoTrueCopyPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getTcModelSerialString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTcPairPositionString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getTcPairStatusIconId(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTcPathGrpIdString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTcSyncrateString(SJctrViewPairSyncRateTcTcmfInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTimeStampTranString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getTimeStampTranString(SJmoTrueCopyPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getTimerTypeString(SJmoUniversalReplicatorJnlGrp a0) { return null; }
    public P5R_RemoteReplicationUtility getTimerTypeString(SJmoUniversalReplicatorPairVolInfo a0, int a1) { return null; }
    public P5R_RemoteReplicationUtility getTransferSpeedString(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public P5R_RemoteReplicationUtility getTypeString(int a0) { return null; }
    public P5R_RemoteReplicationUtility getUpdateTypeString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrCopyPriorityString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getUrCreatePairPositionString(SJctrCreateUniversalReplicatorPairVolInfo a0, SJmoUniversalReplicatorPairVolInfo a1) { return null; }
    public P5R_RemoteReplicationUtility getUrCtgIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrHgIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrLunIdString(SJmoUniversalReplicatorPairVolInfo a0, boolean a1) { return null; }
    public P5R_RemoteReplicationUtility getUrModelSerialString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrPairPositionString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getUrPairStatusIconId(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrPathGroupIdString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrPortNameString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getUrSyncrateString(SJctrViewPairSyncRateUrUrmfInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility getValueTextBoxNum(SJctrTextBoxDataModel a0) { return null; }
    public P5R_RemoteReplicationUtility getVirtualPairLDEVString(SJmoTrueCopyPairVolInfo a0, SJctrLdevUtility a1) { return null; }
    public P5R_RemoteReplicationUtility getVirtualPairLDEVString(SJmoUniversalReplicatorPairVolInfo a0, SJctrLdevUtility a1) { return null; }
    public P5R_RemoteReplicationUtility getVssModelSNString(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_RemoteReplicationUtility getVssModelSNString(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility hasRcuPortRs(SJmoRemoteReplicationRCUInfo a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_RemoteReplicationUtility hasTopJnlVolRs(SJmoUniversalReplicatorJnlGrp a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_RemoteReplicationUtility isAddExctgAttribute(SJmoUniversalReplicatorEXCTG a0) { return null; }
    public static P5R_RemoteReplicationUtility isDisableStatusForDispPathWatchTime(SJmoUniversalReplicatorJnlGrpMirror a0) { return null; }
    public static P5R_RemoteReplicationUtility isEffectiveStatusViewSyncRate(SJctrViewPairSyncRateTcTcmfInfo a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility isEffectiveStatusViewSyncRate(SJctrViewPairSyncRateUrUrmfInfo a0, int a1) { return null; }
    public static P5R_RemoteReplicationUtility isExctgUsed(List a0) { return null; }
    public static P5R_RemoteReplicationUtility isExctgValid(List a0) { return null; }
    public static P5R_RemoteReplicationUtility isInitialOfMirrorAttribute(List a0) { return null; }
    public static P5R_RemoteReplicationUtility isLocalVolDuplicateForUrPair(List a0) { return null; }
    public static P5R_RemoteReplicationUtility isLunDec(SJbaseUserSessionInterface a0) { return null; }
    public static P5R_RemoteReplicationUtility isMainframe(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isOpen(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isOpen(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isPvol(SJctrViewPairSyncRateTcTcmfInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isPvol(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isSvol(SJctrViewPairSyncRateTcTcmfInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isSvol(SJmoTrueCopyPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isSvol(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isTrueCopyPairPositionPrimary(List a0) { return null; }
    public P5R_RemoteReplicationUtility isUsedStorageSystemFromExctgJnl(int a0, String a1, SJmoUniversalReplicatorEXCTGJnlGrp a2) { return null; }
    public static P5R_RemoteReplicationUtility isUsedTcPairVol(List a0, SJmoTrueCopyPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility isUsedUrPairVol(List a0, SJmoUniversalReplicatorPairVolInfoMgr a1) { return null; }
    public static P5R_RemoteReplicationUtility isValidCopyTime(SJctrRemoteHistoriesTcInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility isValidCopyTime(SJctrRemoteHistoriesUrInfo a0) { return null; }
    public static P5R_RemoteReplicationUtility makeJnlGrpCapacityUnit(SJctrJnlsMirrorsTopTableModel a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility makeJnlGrpCapacityUnit(SJctrRcJournalTableDataModelBase a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility makeJnlGrpCapacityUnit(SJctrRcMirrorTableDataModelBase a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility makeJnlGrpCapacityUnit(SJctrRemoteReplicationMirrorsTopTableModel a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility makeRemotePairCapacityUnit(SJctrRcPairTableDataModelBase a0, List a1) { return null; }
    public static P5R_RemoteReplicationUtility removeNoResourceRCUInfo(ArrayList a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_RemoteReplicationUtility removeNoResourceRCUInfo(List a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheForceDeletePairDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheLdevDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheMirrorDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheRemoteConnectionDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheRemoveRemoteConnectionDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheTCPairDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setCacheURPairDetailData(Map a0, SJctrDataController a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrDeleteTCPairsConfirmTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrDeleteTCPairsTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrEditTcPairOptionsConfirmTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrEditUrPairOptionsConfirmTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrResyncTCPairsConfirmTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrResyncTCPairsTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrSplitTCPairsConfirmTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrSplitTCPairsTableModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setColumnVisible(SJctrTableDataModel a0, Set a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrAddJournalsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrAddSsidsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrAssignProcessorBladeDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrAssignRCmdDevDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrDataController a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrDeleteMirrorsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrDeleteTCPairsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrEditRemoteConnOptsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrEditRemoteFuncSwitchDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrEditRemoteReplicaOptsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrEditTcPairOptionsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrEditUrPairOptionsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrRemoveJournalsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrRemoveRemotePathDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrRemoveSsidsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrResyncTCPairsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrResyncURPairsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrSplitMirrorsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrSplitTCPairsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setFinishChangeCheck(SJctrSplitURPairsDC a0, boolean a1) { return null; }
    public static P5R_RemoteReplicationUtility setNeedDataForJnlGrpProperty(Map a0, SJctrDataController a1) { return null; }
    public P5R_RemoteReplicationUtility toPaddingZeroSerialNumber(int a0, String a1) { return null; }
}
