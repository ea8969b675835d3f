package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.rmi.SanRequest;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemSecVolsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrTiReplicationUtility extends SJctrStringUtility {
    public static class SJctrPvolPairCounts { }
    public SJctrTiReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_TiReplicationUtility CreateLdevCapMap(List a0) { return null; }
    public static P5R_TiReplicationUtility checkAndGetExistRootLdevInfo(List a0, SJmoTiPvolInfo[] a1) { return null; }
    public static P5R_TiReplicationUtility checkClonePairStatusCopy(List a0) { return null; }
    public static P5R_TiReplicationUtility checkContainsCloneTiPair(List a0) { return null; }
    public static P5R_TiReplicationUtility checkLeafTiPairList(List a0, SJmoLocalReplicationPairVolInfoMgr a1) { return null; }
    public static P5R_TiReplicationUtility checkRSGInfoFromSelectedTiPairPairVolInfoList(SJctrDataController a0, SJctrUserController a1, List a2) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForDelete(List a0, SJmoLocalReplicationPairVolInfoMgr a1) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForDeleteFromOperate(List a0, SJmoLocalReplicationPairVolInfoMgr a1) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForRemove2ndVolFromOperate(List a0, SJmoLocalReplicationPairVolInfoMgr a1) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForResyncFromOperate(List a0, SJmoLocalReplicationPairVolInfoMgr a1, List a2, SJctrLdevUtility a3) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForSplit(List a0, SJmoLocalReplicationPairVolInfoMgr a1, List a2) { return null; }
    public static P5R_TiReplicationUtility checkSelectedPairForSplitFromOperate(List a0, SJmoLocalReplicationPairVolInfoMgr a1, List a2) { return null; }
    public static P5R_TiReplicationUtility checkTiPairInfoTreePairsResource(SJmoTiPvolInfo a0, Map a1, List a2) { return null; }
    public static P5R_TiReplicationUtility createAluSluIdString(byte[] a0) { return null; }
    public static P5R_TiReplicationUtility createRemoveSecondaryVolumeApplyDataDetail(List a0, short a1, short a2, short a3) { return null; }
    public static P5R_TiReplicationUtility createTiPVolMuInfo(short a0, short a1, short a2, short a3) { return null; }
    public static P5R_TiReplicationUtility filterTiPVolTableDataList(SJmoTiPvolInfo[] a0, SJctrResourceGroupUtility a1, List a2, SJmoLocalReplicationPairVolInfoMgr a3) { return null; }
    public static P5R_TiReplicationUtility generatetLocalReplicationPairVolInfoListFromSnapshot(List a0, SJmoTiSnapshotPairList a1, SJmoTiPvolInfo[] a2) { return null; }
    public static P5R_TiReplicationUtility generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(List a0, SJmoTiSnapshotPairList a1, SJmoTiPvolInfo[] a2) { return null; }
    public static P5R_TiReplicationUtility generatetLocalReplicationPairVolInfoListFromTiPvolMu(List a0, SJmoTiSnapshotPairList a1, SJmoTiPvolInfo[] a2) { return null; }
    public P5R_TiReplicationUtility getCascadeString(SJmoLocalReplicationTiPairVolInfo a0) { return null; }
    public P5R_TiReplicationUtility getCopyStatusString(SJmoLocalReplicationTiPairVolInfo a0, SJmoPoolDetail a1) { return null; }
    public static P5R_TiReplicationUtility getDpSluIdMap(List a0, SJctrDataController a1) { return null; }
    public static P5R_TiReplicationUtility getDpSluIdMap(List a0, SJctrOperatePairsDC a1) { return null; }
    public static P5R_TiReplicationUtility getMapRootVol_TiPairList(SJmoLocalReplicationPairVolInfoMgr a0, SJmoTiPvolInfo[] a1) { return null; }
    public static P5R_TiReplicationUtility getNumCascadeTiDepth(SJmoLocalReplicationPairVolInfo a0, SJmoLocalReplicationPairVolInfoMgr a1) { return null; }
    public static P5R_TiReplicationUtility getNumOfTiClonePair(SJmoLocalReplicationPairVolInfoMgr a0, SJmoLdevIndex a1) { return null; }
    public static P5R_TiReplicationUtility getObjCascadehaveModel(SJmoLdevIndex a0, SJmoLocalReplicationPairVolInfoMgr a1, SJmoTiPvolStatus a2, List a3) { return null; }
    public P5R_TiReplicationUtility getPairCloneTypeString(SJmoLocalReplicationTiPairVolInfo a0) { return null; }
    public static P5R_TiReplicationUtility getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationTiPairVolInfo a0, List a1) { return null; }
    public static P5R_TiReplicationUtility getPoolNameIdStringFromLocalRepTiPairVolInfo(SJmoLocalReplicationTiPairVolInfo a0, SJmoPoolNameInfo a1) { return null; }
    public static P5R_TiReplicationUtility getPoolNameIdStringFromTiPVolInfo(SJmoTiPvolInfo a0, SJmoPoolNameInfo a1) { return null; }
    public static P5R_TiReplicationUtility getPvolMuIndexKey(SJmoTiPvolMu a0) { return null; }
    public static P5R_TiReplicationUtility getRootLdevDeduplicationList(List a0, SJmoTiPvolInfo[] a1) { return null; }
    public static P5R_TiReplicationUtility getRootLdevOnce(SJmoLdevIndex a0, SJmoTiPvolInfo[] a1) { return null; }
    public static P5R_TiReplicationUtility getRootVolListMultipleHierarchyForLReplicaInfo(List a0, List a1, SJmoLocalReplicationPairVolInfoMgr a2) { return null; }
    public static P5R_TiReplicationUtility getRootVolListMultipleHierarchyForTiPairInfo(List a0, List a1, SJmoLocalReplicationPairVolInfoMgr a2) { return null; }
    public static P5R_TiReplicationUtility getSetSnapshotGroupId(List a0) { return null; }
    public static P5R_TiReplicationUtility getSnapshotDateString(SJmoLocalReplicationTiPairVolInfo a0) { return null; }
    public static P5R_TiReplicationUtility getSnpashotGroupListMixedCascadeAttr(List a0) { return null; }
    public static P5R_TiReplicationUtility getSsSluIdMap(List a0, SJctrOperatePairsDC a1) { return null; }
    public static P5R_TiReplicationUtility getTargetDpSluIdString(SJmoLdevDetail a0, Map a1) { return null; }
    public static P5R_TiReplicationUtility getTargetSnapshotSluIdString(SJmoLdevDetail a0, SJmoLdevDetail a1, Map a2, SJmoLocalReplicationTiPairVolInfo a3) { return null; }
    public static P5R_TiReplicationUtility getTiPairVolInfoList(SJctrOperatePairsDC a0, SJmoTiPvolStatus a1, SJmoTiSnapshotPairList a2, SJmoLocalReplicationPairVolInfoMgr a3, SJctrResourceGroupUtility a4) { return null; }
    public static P5R_TiReplicationUtility getTiTreePairInfoListFromModelThrough(List a0, SJctrDataController a1, SJmoTiSnapshotPairList a2) { return null; }
    public static P5R_TiReplicationUtility getTiTreePairInfoListFromModelThrough(List a0, SJctrViewTIPairPropertiesDC a1, SJmoTiSnapshotPairList a2) { return null; }
    public static P5R_TiReplicationUtility getTiTreePairInfoListFromModelThrough(List a0, SJctrWizardDataController a1, SJmoTiSnapshotPairList a2) { return null; }
    public static P5R_TiReplicationUtility getTreeLdevListUsedCascadePair(SJmoLocalReplicationPairVolInfoMgr a0, SJmoTiPvolInfo a1) { return null; }
    public static P5R_TiReplicationUtility getTreePairSanResponseFromTiPvolInfo(SanRequest a0, SJctrWizardDataController a1) { return null; }
    public static P5R_TiReplicationUtility getTreePairsSanRequestFromTiPvolInfo(List a0, SJctrWizardDataController a1) { return null; }
    public static P5R_TiReplicationUtility isFloatingDevice(SJmoLocalReplicationPairVolInfo a0) { return null; }
    public static P5R_TiReplicationUtility isFloatingDevice(SJmoLocalReplicationTiPairVolInfo a0) { return null; }
    public static P5R_TiReplicationUtility isMixedCascadeAttrForCreateTiPairInfo(List a0) { return null; }
    public static P5R_TiReplicationUtility isMixedCascadeAttrForRootVolInfo(List a0) { return null; }
    public static P5R_TiReplicationUtility isMixedCascadeAttrForTiPairInfo(List a0) { return null; }
    public static P5R_TiReplicationUtility makeException(int a0) { return null; }
    public static P5R_TiReplicationUtility makeLocalPairCapacityUnit(SJctrRemSecVolsConfirmTableModel a0, List a1) { return null; }
    public static P5R_TiReplicationUtility searchLocalReplicationPairVolInfo(List a0, SJmoLdevIndex a1, short a2) { return null; }
    public static P5R_TiReplicationUtility searchPairSyncRate(List a0, SJmoLdevIndex a1, short a2) { return null; }
}
