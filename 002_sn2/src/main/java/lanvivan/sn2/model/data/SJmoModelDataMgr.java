/*
 * Converts device data into model objects and keeps them in one map, keyed by a fetch-kind class
 * name (key) or by a name prefixed with this class (inner). Each setRenew method builds its
 * objects and stores them one of three ways: put replaces the entry, putList turns a collection
 * into a positional or sorted index array or a list, and mergeIndex or mergePg keep old entries
 * outside the changed range and add the new ones. The copy constructor copies only the map, so
 * stored objects are shared with the source; the setters here build new arrays, lists and managers
 * instead of writing into stored ones. editModelData then derives the per-pool HDP relation and
 * records the update time.
 */
package lanvivan.sn2.model.data;

import com.elbelio.lanvivan.rmi.SanResponse;
import java.util.ArrayList;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.common.Robj_interface_POOLInfoDetail5;
import lanvivan.common.Robj_interface_POOLInfoDetailSx;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_DCRCacheInfoData;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_DISKgetSubsystemInfo;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_POOLgetAOUVolPageUtilization;
import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.common.Robj_interface_POOLgetAOUVolUsedPage;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCLPRClass;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiCVDEVCountInfo;
import lanvivan.common.Robj_interface_RJiCacheInfo;
import lanvivan.common.Robj_interface_RJiFcoePortInfo;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPairStatus;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiRMCPCUOption;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.HIHsmBEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmCHADRRCompositionInfo;
import lanvivan.serverux.data.HIHsmCMPKCacheCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmFEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPCBCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKDRRHMCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBMPCompositionInfo;
import lanvivan.serverux.data.MNTallDkcInfo;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.PPCNonPortSetPPCExistenceInfo;
import lanvivan.serverux.data.PairStatus;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.serverux.dataimpl.EncryptionKeyGenerationInfo;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoCEK;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoDEK;
import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.HUVMVirtualPort;
import lanvivan.serverux.dataimpl.HUVMgetVDKCs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualLDEVs_OUT;
import lanvivan.serverux.dataimpl.HUVMgetVirtualPorts_OUT;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP;
import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPairList;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolStatus;
import lanvivan.serverux.dataimpl.POOLgetAOUVolTierUsedPage;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiDKAInfo;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.serverux.dataimpl.RJiPowerInfo;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_OUT;
import lanvivan.serverux.dataimpl.RSGgetVirtualIDs_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetBEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCHACMPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCHADRRCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCMPKCacheCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDKACMPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDRRHMCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDcrCacheInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetFEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLastUpdateTime;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevPinStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationOptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetMAINPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBCMPKCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBMPCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetNonPortSetPPCExistenceInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortFcoeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetMNTreadEnvironmentalMonitoringInfo;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.ownership.SJmoMNTreadEnvironmentalMonitoringInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPowerInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetVirtualIDs;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorSystemOptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDvInfo;
import lanvivan.sn2.model.data.device.SJmoPdevSummary;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.monitor.SJmoNonPortSetPPCExistenceInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationOptionInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorSummary;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorSystemOptionInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoCEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoRJiDkaInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.util.SJmoBEIFPKMAINPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoCHACMPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoCHADRRCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoCMPKCacheCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.model.data.util.SJmoClprUtility;
import lanvivan.sn2.model.data.util.SJmoDKACMPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoDKCMPBladeInfoUtility;
import lanvivan.sn2.model.data.util.SJmoDRRHMCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoDriveBoxInfoUtility;
import lanvivan.sn2.model.data.util.SJmoExdUtility;
import lanvivan.sn2.model.data.util.SJmoFEIFPKMAINPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoFbPgVdevUtility;
import lanvivan.sn2.model.data.util.SJmoHuvmBaseUtility;
import lanvivan.sn2.model.data.util.SJmoInformationUtility;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.util.SJmoLuUtility;
import lanvivan.sn2.model.data.util.SJmoMAINPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoMPPCBCMPKCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoMPPCBMPCompositionInfoUtility;
import lanvivan.sn2.model.data.util.SJmoPPCALLPortWWNInfoUtility;
import lanvivan.sn2.model.data.util.SJmoPdevUtility;
import lanvivan.sn2.model.data.util.SJmoPoolUtility;
import lanvivan.sn2.model.data.util.SJmoPortUtility;
import lanvivan.sn2.model.data.util.SJmoRenewMappedExdVolPg;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoFbPgInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.model.data.vsm.SJmoRSGgetVirtualIDs;

/**
 * <PRE>
 * モデルデータ管理。
 * 取得種別(connector.kind)のクラス名をキーにして、装置から読んだデータをモデルデータにして保持する。
 * 更新クラス(model.update)の setModelData から呼ばれる setRenew* が、渡されたデータを
 * モデルデータに変換して格納する。
 * 更新は読み出し用モデルの複製に対して行い、成功するとモデル管理が読み出し用と入れ替える。
 * </PRE>
 */
public class SJmoModelDataMgr implements SJmoDataMgr_IF {

	// ==================================================================
	// 保持
	// ==================================================================

	static final long serialVersionUID = 3163018833208946523L;

	/** 取得種別のクラス名(または内部キー)ごとのモデルデータ */
	private HashMap<String, Object> m_CloneHash = new HashMap<String, Object>();

	/** 最後にモデル更新が確定した時刻 */
	private Date m_LastUpdate = null;

	/**
	 * Starts with an empty map and no update time.
	 */
	public SJmoModelDataMgr() {
	}

	/**
	 * 複製を作る(更新用)。各データは参照を共有し、更新ではキーごとに新しいデータに差し替える。
	 * @param src 複製元
	 */
	public SJmoModelDataMgr(SJmoModelDataMgr src) {
		// A null source gives an empty instance, just as the no-argument constructor does.
		if (null != src) {
			// Copies the map, not its values: putting a key here leaves the source's map as it
			// was, but stored arrays and objects are the same instances as the source's.
			this.m_CloneHash = new HashMap<String, Object>(src.m_CloneHash);
			this.m_LastUpdate = src.m_LastUpdate;
		}
	}

	/**
	 * 取得種別(クラス名)のモデルデータを返す。
	 * @param strKey 取得種別のクラス名(または内部キー)
	 * @return モデルデータ(無ければnull)
	 */
	public Object getDataObj(String strKey) {
		// Looks up by exact string, so callers pass key(kind) for fetch-kind entries, inner(name)
		// for internal ones, or the STR_GET_VOL_POS macro that the replication setters use.
		return m_CloneHash.get(strKey);
	}

	/**
	 * 全モデルデータ(キーはデータ種別のクラス名)を返す。
	 */
	public HashMap<String, Object> getCloneHash() {
		// Returns the live map, not a copy; writing through it changes this instance's data.
		return m_CloneHash;
	}

	public Object getToOutSideObj() {
		// The same live map as getCloneHash, typed as Object.
		return m_CloneHash;
	}

	/**
	 * モデル更新が全て成功した後の仕上げ。
	 * プール単位の集計を作り直し、最終更新時刻を記録する。
	 */
	public void editModelData() {
		// The per-pool relation is built only when both the HDP relation and the pool detail are
		// stored as index arrays; if either is missing or of another form, the previous per-pool
		// entry stays as it was.
		try {
			Object hdpRel = getDataObj(key(SJmoGetHDPRelation.class));
			Object poolDtl = getDataObj(key(SJmoGetPoolDetail.class));
			if (hdpRel instanceof SJmoDataIndex_IF[] && poolDtl instanceof SJmoDataIndex_IF[]) {
				put(key(SJmoGetHDPRelationbyPool.class), SJmoPoolUtility.makePoolHDPRelationbyPool(
						(SJmoDataIndex_IF[]) hdpRel, (SJmoDataIndex_IF[]) poolDtl));
			}
		} catch (RuntimeException exp) {
			// A runtime failure while building the per-pool view is logged and swallowed, so the
			// update time below is still recorded.
			SJmoUtility.putLogDetail("SJmoModelDataMgr", "editModelData", "HDPRelationbyPool:" + exp);
		}
		// One Date object goes into the field and into the map under the SJmoGetLastUpdateTime
		// key, so both report the same time.
		m_LastUpdate = new Date();
		put(key(SJmoGetLastUpdateTime.class), m_LastUpdate);
	}

	// ==================================================================
	// 格納の下請け
	// ==================================================================

	static String key(Class<?> kind) {
		// Uses the fully qualified class name, for example
		// lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail, so moving or renaming a kind class
		// changes where its data lives.
		return kind.getName();
	}

	/** 取得種別のないデータの内部キー */
	static String inner(String strName) {
		// Gives keys such as lanvivan.sn2.model.data.SJmoModelDataMgr.PoolProgress, which lie
		// outside the kind package and so cannot clash with a key(kind) entry.
		return SJmoModelDataMgr.class.getName() + "." + strName;
	}

	private void put(String strKey, Object data) {
		// Overwrites without merging; a null value is stored as null under the key instead of
		// removing it, unlike putList.
		m_CloneHash.put(strKey, data);
	}

	/**
	 * リストを格納する。要素が全て数値インデックスを持つデータなら、インデックスを位置とする配列
	 * (LDEVは LDKC内の全LDEV分、プールは全プール分の大きさ。空きは null)にする。
	 * 文字列インデックスならインデックス順の配列、それ以外はリストのまま格納する。
	 */
	private void putList(String strKey, Collection<?> list) {
		// A null collection removes the entry, whereas an empty collection stores an empty list
		// through the branch below.
		if (null == list) {
			m_CloneHash.remove(strKey);
			return;
		}
		ArrayList<Object> items = new ArrayList<Object>();
		// Starts true and turns false at the first element that cannot go into an index array.
		boolean bIndex = true;
		for (Object item : list) {
			// Null elements are dropped before the type check, so they neither block the array
			// form nor show up in the stored list.
			if (null == item) {
				continue;
			}
			// PG group holders stay in list form even if they carry an index; mergePg depends on
			// this when it reads the old entry as a List.
			if (!(item instanceof SJmoDataIndex_IF) || item instanceof SJmoFbPgInfo) {
				bIndex = false;
			}
			items.add(item);
		}
		// For example three LDEV details become an index array, while the same three plus one
		// object without an index are stored as an ArrayList.
		if (bIndex && !items.isEmpty()) {
			put(strKey, toIndexArray(items));
		} else {
			// Copies into a new ArrayList, so the stored list is not the caller's collection.
			put(strKey, new ArrayList<Object>(items));
		}
	}

	/** 位置配列にするインデックスの上限 */
	static final int MAX_POSITIONAL_INDEX = 0x10000;

	/**
	 * インデックスを持つデータの配列を作る。数値インデックスなら位置配列、そうでなければ順に並べた配列。
	 */
	static SJmoDataIndex_IF[] toIndexArray(Collection<?> items) {
		// Scans for the largest index; any element with a string key or a negative index switches
		// to the sorted form.
		boolean bNum = true;
		int iMax = -1;
		Object first = null;
		for (Object item : items) {
			// Elements without an index are skipped here and left out of both result forms.
			if (!(item instanceof SJmoDataIndex_IF)) {
				continue;
			}
			SJmoDataIndex_IF idx = (SJmoDataIndex_IF) item;
			// The first indexed element decides which per-LDKC minimum size applies to the whole
			// array.
			if (null == first) {
				first = item;
			}
			if (!idx.isNumKey() || 0 > idx.getIndex()) {
				bNum = false;
				break;
			}
			iMax = Math.max(iMax, idx.getIndex());
		}
		// 位置配列にするのは小さい番号(CU:LDEV など)だけ。PG(FB4<<16|PG)のような大きい番号は順に並べる。
		if (!bNum || MAX_POSITIONAL_INDEX <= iMax) {
			// 0x10000 is 65536: CU 0x12, LDEV 0x34 gives 0x1234 (4660), well below it, but a
			// single element at 65536 or above sends the whole collection to the sorted form.
			return toSortedArray(items);
		}
		// Slots run up to the largest index, widened for LDEV and pool data to the per-LDKC
		// maximum so readers can index any LDEV or pool number; unused slots stay null.
		int iSize = iMax + 1;
		if (first instanceof SJmoLdevIndex) {
			iSize = Math.max(iSize, SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
		} else if (first instanceof SJmoPoolIndex) {
			iSize = Math.max(iSize, SJmoDataMacro_IF.MAX_POOL_LDKC);
		}
		// For example pools 0 and 5 give at least six slots, with slots 1 to 4 null.
		SJmoDataIndex_IF[] ret = new SJmoDataIndex_IF[iSize];
		for (Object item : items) {
			if (item instanceof SJmoDataIndex_IF) {
				// If two elements share an index, the later one overwrites the earlier one in its
				// slot.
				ret[((SJmoDataIndex_IF) item).getIndex()] = (SJmoDataIndex_IF) item;
			}
		}
		return ret;
	}

	private static SJmoDataIndex_IF[] toSortedArray(Collection<?> items) {
		// Only indexed elements are kept; others are dropped.
		ArrayList<SJmoDataIndex_IF> sorted = new ArrayList<SJmoDataIndex_IF>();
		for (Object item : items) {
			if (item instanceof SJmoDataIndex_IF) {
				sorted.add((SJmoDataIndex_IF) item);
			}
		}
		// Collections.sort is stable, so elements with equal keys keep their collection order.
		Collections.sort(sorted, INDEX_ORDER);
		return sorted.toArray(new SJmoDataIndex_IF[sorted.size()]);
	}

	/** インデックス順(数値キーは数値、それ以外はキー文字列) */
	private static final Comparator<SJmoDataIndex_IF> INDEX_ORDER = new Comparator<SJmoDataIndex_IF>() {
		public int compare(SJmoDataIndex_IF o1, SJmoDataIndex_IF o2) {
			// Numeric comparison applies only when both sides have numeric keys; a mixed pair
			// falls back to comparing key strings.
			if (o1.isNumKey() && o2.isNumKey()) {
				// Compares instead of subtracting, so large index values cannot overflow the
				// result.
				return (o1.getIndex() < o2.getIndex()) ? -1 : ((o1.getIndex() == o2.getIndex()) ? 0 : 1);
			}
			// String.compareTo orders by character codes, not by numeric value.
			return o1.getIndexKey().compareTo(o2.getIndexKey());
		}
	};

	/**
	 * インデックスを持つデータを差し替える。
	 * 対象(replace)に含まれるインデックスの既存データを除いてから、新しいデータを加える。
	 * @param strKey 格納キー
	 * @param newItems 新しいデータ
	 * @param replace 差し替える対象の判定(nullなら全て差し替え)
	 */
	private void mergeIndex(String strKey, Collection<?> newItems, IndexFilter replace) {
		// Builds a new list, so the array stored before is not modified.
		ArrayList<Object> items = new ArrayList<Object>();
		Object old = m_CloneHash.get(strKey);
		// Old entries are kept only when a filter is given and the stored value is an index array;
		// with a null filter, or when the old data is a list or absent, the result is just the new
		// items.
		if (null != replace && old instanceof SJmoDataIndex_IF[]) {
			for (SJmoDataIndex_IF item : (SJmoDataIndex_IF[]) old) {
				// An old element survives only if its index is outside the changed range; with a
				// CU filter for CU 0x01, old LDEV 0x0105 is dropped and 0x0205 is kept.
				if (null != item && !replace.accept(item.getIndex())) {
					items.add(item);
				}
			}
		}
		// New items follow the kept ones, so in the positional form a new item wins its slot over
		// an old one with the same index.
		if (null != newItems) {
			for (Object item : newItems) {
				if (null != item) {
					items.add(item);
				}
			}
		}
		// Always stores an array: an empty input, or one whose items carry no index, gives a
		// zero-length array rather than a list.
		put(strKey, toIndexArray(items));
	}

	/** 差し替え対象のインデックスの判定 */
	interface IndexFilter {
		/**
		 * Receives the whole packed index and answers whether it lies in the range being replaced.
		 */
		boolean accept(int iIndex);
	}

	/** LDEV単位(LDKC<<16|CU<<8|LDEV)の対象 */
	private static IndexFilter ldevFilter(RJiLDEVIndex[] ldevs) {
		// A null set of changed LDEVs means no filter, which mergeIndex treats as replacing
		// everything.
		if (null == ldevs) {
			return null;
		}
		final HashSet<Integer> set = new HashSet<Integer>();
		for (RJiLDEVIndex ldev : ldevs) {
			if (null != ldev) {
				// Packs the three parts, for example LDKC 0, CU 0x12, LDEV 0x34 gives 0x1234.
				set.add((ldev.getSLDKC() << 16) | (ldev.getSCU() << 8) | ldev.getSLDEV());
			}
		}
		return new IndexFilter() {
			public boolean accept(int iIndex) {
				return set.contains(iIndex);
			}
		};
	}

	/** CU単位(LDEVインデックスの上位 LDKC<<8|CU)の対象 */
	private static IndexFilter cuFilter(Robj_interface_RJiCUIndex[] cus) {
		// A null CU list means no filter, so the whole entry is replaced.
		if (null == cus) {
			return null;
		}
		final HashSet<Integer> set = new HashSet<Integer>();
		for (Robj_interface_RJiCUIndex cu : cus) {
			if (null != cu) {
				// For example LDKC 1, CU 0x20 gives 0x120; LDEV index 0x12005 shifted right by 8
				// is also 0x120, so that LDEV is in range.
				set.add((cu.getSLDKC() << 8) | cu.getSCU());
			}
		}
		return new IndexFilter() {
			public boolean accept(int iIndex) {
				return set.contains(iIndex >>> 8);
			}
		};
	}

	/** ポート単位(インデックスの最上位がポート番号の場合) */
	private static IndexFilter portFilter(Robj_interface_RJiPortIndex[] ports, final int iShift) {
		// A null port list means no filter, so the whole entry is replaced.
		if (null == ports) {
			return null;
		}
		final HashSet<Integer> set = new HashSet<Integer>();
		for (Robj_interface_RJiPortIndex port : ports) {
			if (null != port) {
				// Only the port number is kept; iShift says how many low bits of each index lie
				// below it.
				set.add((int) port.getSPort());
			}
		}
		return new IndexFilter() {
			public boolean accept(int iIndex) {
				// With iShift 16, index 0x30002 gives port 3; the unsigned shift keeps the result
				// non-negative.
				return set.contains(iIndex >>> iShift);
			}
		};
	}

	private static Robj_interface_RJiCUIndex[] toCuIf(RJiCUIndex[] cus) {
		// A null array stays null, which cuFilter then treats as no filter.
		if (null == cus) {
			return null;
		}
		Robj_interface_RJiCUIndex[] ret = new Robj_interface_RJiCUIndex[cus.length];
		for (int i = 0; i < cus.length; i++) {
			// Each element is stored as the interface type, one for one.
			ret[i] = cus[i];
		}
		return ret;
	}

	/**
	 * Drops null elements and treats a null array as empty, so the setters' loops get a non-null
	 * list of non-null items.
	 */
	private static <T> ArrayList<T> asList(T[] array) {
		ArrayList<T> list = new ArrayList<T>();
		if (null != array) {
			for (T item : array) {
				if (null != item) {
					list.add(item);
				}
			}
		}
		return list;
	}

	/**
	 * PG単位のデータ(SJmoFbPgInfo のリスト)を差し替える。
	 * @param strKey 格納キー
	 * @param newFbList 新しいデータ
	 * @param diff 差し替えるPG(bAll または null なら全て差し替え)
	 * @param bAll 全て差し替え
	 */
	@SuppressWarnings("unchecked")
	private void mergePg(String strKey, ArrayList<SJmoFbPgInfo> newFbList, Robj_interface_RJiPGIndex[] diff,
			boolean bAll) {
		// A TreeMap keyed by PG index keeps the merged PGs in ascending index order, which the
		// regrouping below relies on.
		TreeMap<Integer, Object> pgs = new TreeMap<Integer, Object>();
		Object old = m_CloneHash.get(strKey);
		// Old PGs are reused only for a partial update where the stored entry is a list; bAll, a
		// null diff, or missing old data leaves only the new PGs.
		if (!bAll && null != diff && old instanceof List) {
			HashSet<Integer> diffSet = new HashSet<Integer>();
			for (Robj_interface_RJiPGIndex pg : diff) {
				if (null != pg) {
					// Uses the FB4 << 16 | PG form that is compared with each old PG's index; FB4
					// 1, PG 3 gives 0x10003.
					diffSet.add((pg.getIFB4() << 16) | pg.getIPG());
				}
			}
			for (Object fb : (List<Object>) old) {
				if (fb instanceof SJmoFbPgInfo && null != ((SJmoFbPgInfo) fb).getPgInfo()) {
					for (Object pg : ((SJmoFbPgInfo) fb).getPgInfo()) {
						// Each element is cast to SJmoPgIndex, so stored PG lists must hold only
						// PG index objects.
						int iIdx = ((SJmoPgIndex) pg).getIndex();
						// A PG listed in diff but absent from the new data ends up removed.
						if (!diffSet.contains(iIdx)) {
							pgs.put(iIdx, pg);
						}
					}
				}
			}
		}
		if (null != newFbList) {
			for (SJmoFbPgInfo fb : newFbList) {
				if (null != fb && null != fb.getPgInfo()) {
					for (Object pg : fb.getPgInfo()) {
						// A new PG with the same index overwrites the old one in the map.
						pgs.put(((SJmoPgIndex) pg).getIndex(), pg);
					}
				}
			}
		}
		// FB4 ごとにまとめ直す
		ArrayList<SJmoFbPgInfo> result = new ArrayList<SJmoFbPgInfo>();
		SJmoFbPgInfo cur = null;
		// With the FB4 << 16 | PG index, ascending keys bring each FB4's PGs together, so a new
		// group starts only when FB4 changes.
		for (Object pg : pgs.values()) {
			int iFb4 = ((SJmoPgIndex) pg).getFB4();
			if (null == cur || cur.getFB4() != iFb4) {
				cur = new SJmoFbPgInfo();
				cur.setFB4(iFb4);
				cur.setPgInfo(new ArrayList());
				result.add(cur);
			}
			cur.getPgInfo().add((SJmoPgIndex) pg);
		}
		// Stored as a list with put, the form the old-data check above expects on the next partial
		// update.
		put(strKey, result);
	}

	// ==================================================================
	// LDEV
	// ==================================================================

	public boolean setRenewLdevDetailData(Robj_interface_RJiLDEVInfoDetail3[] ldevInfo, RJiLDEVIndex[] diff,
			RJSetGettingParamLDEV paramLDEV) throws SJmoException {
		ArrayList<SJmoLdevDetail> items = new ArrayList<SJmoLdevDetail>();
		// Null details are dropped by asList before conversion.
		for (Robj_interface_RJiLDEVInfoDetail3 rmi : asList(ldevInfo)) {
			items.add(new SJmoLdevDetail(rmi));
		}
		// With diff null every LDEV detail is replaced; otherwise only the listed LDEVs are, so a
		// diff holding LDEV 0x0105 drops that old entry and keeps the rest.
		mergeIndex(key(SJmoGetLdevDetail.class), items, ldevFilter(diff));
		return true;
	}

	public void setRenewLdevStatusInfoData(Robj_interface_LUNMgetLDEVStatus[] status) throws SJmoException {
		ArrayList<SJmoLdevStatusInfo> items = new ArrayList<SJmoLdevStatusInfo>();
		for (Robj_interface_LUNMgetLDEVStatus rmi : asList(status)) {
			items.add(new SJmoLdevStatusInfo(rmi));
		}
		// Replaces the whole status entry; there is no partial merge for this kind.
		putList(key(SJmoGetLdevStatusInfo.class), items);
	}

	public boolean setRenewLdevLuseInfoData(Robj_interface_RJiLUSEInfoDetail[] luse, Robj_interface_RJiCUIndex[] cus)
			throws SJmoException {
		ArrayList<SJmoLdevLuseInfo> items = new ArrayList<SJmoLdevLuseInfo>();
		for (Robj_interface_RJiLUSEInfoDetail rmi : asList(luse)) {
			items.add(new SJmoLdevLuseInfo(rmi));
		}
		// Replaces only LDEVs in the given CUs; a null CU list replaces all of them.
		mergeIndex(key(SJmoGetLdevLuseInfo.class), items, cuFilter(cus));
		return true;
	}

	public boolean setRenewLdevNicknameInfoData(Robj_interface_RJiResourceName[] names, Robj_interface_RJiCUIndex[] cus)
			throws SJmoException {
		ArrayList<SJmoLdevNicknameInfo> items = new ArrayList<SJmoLdevNicknameInfo>();
		for (Robj_interface_RJiResourceName rmi : asList(names)) {
			items.add(new SJmoLdevNicknameInfo(rmi));
		}
		// Same CU-range merge as the LUSE data above.
		mergeIndex(key(SJmoGetLdevNicknameInfo.class), items, cuFilter(cus));
		return true;
	}

	public void setRenewLdevSecurityInfoData(DKCgetLDEVSecurityInfo[] security, Robj_interface_RJiCUIndex[] cus)
			throws SJmoException {
		ArrayList<SJmoLdevSecurityInfo> items = new ArrayList<SJmoLdevSecurityInfo>();
		for (DKCgetLDEVSecurityInfo rmi : asList(security)) {
			items.add(new SJmoLdevSecurityInfo(rmi));
		}
		// Same CU-range merge; this setter returns nothing, unlike its neighbours.
		mergeIndex(key(SJmoGetLdevSecurityInfo.class), items, cuFilter(cus));
	}

	public boolean setRenewLdevUuidInfoData(LUNMgetUUID[] uuid, Robj_interface_RJiCUIndex[] cus) throws SJmoException {
		ArrayList<SJmoLdevUuidInfo> items = new ArrayList<SJmoLdevUuidInfo>();
		for (LUNMgetUUID rmi : asList(uuid)) {
			items.add(new SJmoLdevUuidInfo(rmi));
		}
		// Same CU-range merge as the other per-LDEV CU data.
		mergeIndex(key(SJmoGetLdevUuidInfo.class), items, cuFilter(cus));
		return true;
	}

	public boolean setRenewLdevGuardInfoData(DGD_ODGDgetLdevGuard[] guardOpen, DGD_ODGDgetLdevGuard[] guardMF,
			int[] iCuBitmap) throws SJmoException {
		// Open and mainframe guard entries go into one collection, so both share a single index
		// array.
		ArrayList<SJmoLdevGuardInfo> items = new ArrayList<SJmoLdevGuardInfo>();
		for (DGD_ODGDgetLdevGuard rmi : asList(guardOpen)) {
			items.add(new SJmoLdevGuardInfo(rmi));
		}
		for (DGD_ODGDgetLdevGuard rmi : asList(guardMF)) {
			items.add(new SJmoLdevGuardInfo(rmi));
		}
		IndexFilter filter = null;
		if (null != iCuBitmap) {
			final BitSet bsCu = SJmoDataUtility.makeIntArrayToBitSet(iCuBitmap, false);
			filter = new IndexFilter() {
				public boolean accept(int iIndex) {
					// Tests only the CU byte (bits 8 to 15), ignoring LDKC: index 0x10520 checks
					// CU 0x05, so CU 0x05 in every LDKC is replaced.
					return bsCu.get((iIndex >>> 8) & 0xff);
				}
			};
		}
		// A null bitmap leaves the filter null, so every guard entry is replaced.
		mergeIndex(key(SJmoGetLdevGuardInfo.class), items, filter);
		return true;
	}

	public void setRenewCuLdevIdInfoData(Robj_interface_CVSgetLDEVIDInfo[] ldevId) throws SJmoException {
		ArrayList<SJmoCuLdevIdInfo> items = new ArrayList<SJmoCuLdevIdInfo>();
		for (Robj_interface_CVSgetLDEVIDInfo rmi : asList(ldevId)) {
			items.add(new SJmoCuLdevIdInfo(rmi));
		}
		// Replaced as a whole through putList.
		putList(key(SJmoGetCuLdevIdInfo.class), items);
	}

	public void setRenewLdevAluaModeInfo(SanResponse response) {
		// Stores the raw response under an internal key; nothing is converted here.
		put(inner("LdevAluaModeInfo"), response);
	}

	/**
	 * PIN 障害の LDEV(応答の "Ldevs" の "Id" = [LDKC, CU, LDEV]、"PinStatus" があれば真のもの)を、
	 * LDEV 一覧が二分探索で読む LDEV インデックスの整列済みリストにして格納する。
	 */
	public void setRenewLdevPinStatusInfo(SanResponse response) throws SJmoException {
		ArrayList<SJmoLdevIndex> items = new ArrayList<SJmoLdevIndex>();
		try {
			com.elbelio.lanvivan.data.SanList ldevs = response.getList("Ldevs");
			for (int i = 0; null != ldevs && i < ldevs.size(); i++) {
				com.elbelio.lanvivan.data.SanObject ldev = ldevs.getObj(i);
				int[] id = ldev.getIntArray("Id");
				// Skips entries whose Id has fewer than three numbers, and those whose PinStatus
				// key is present and false; an entry without the key counts as pinned.
				if (null == id || 3 > id.length || (ldev.containsKey("PinStatus") && !ldev.getBoolean("PinStatus"))) {
					continue;
				}
				SJmoLdevIndex index = new SJmoLdevIndex();
				// Keeps only the low 8 bits of each number: Id [0, 0x12, 0x134] becomes LDKC 0, CU
				// 0x12, LDEV 0x34.
				index.setLdevIndex((short) (id[0] & 0xff), (short) (id[1] & 0xff), (short) (id[2] & 0xff));
				items.add(index);
			}
		} catch (com.elbelio.lanvivan.data.SanDataException exp) {
			// A data-access failure aborts the update with an SJmoException before anything is
			// stored, leaving the old entry in place.
			throw SJmoUtility.getException(201, 23, 107000, "setRenewLdevPinStatusInfo", exp.getMessage());
		}
		// Uses the natural order of SJmoLdevIndex, which Collections.sort requires to be
		// Comparable.
		Collections.sort(items);
		putList(key(SJmoGetLdevPinStatusInfo.class), items);
	}

	/** DPボリュームのデータ削減状態(応答の "ThinProvisioningVolumes")を、画面が読む取得種別にして格納する。 */
	public void setRenewThinProvisioningVolumesStatus(SanResponse response) throws SJmoException {
		ArrayList<SJmoThinProvisioningVolumesStatus> items = new ArrayList<SJmoThinProvisioningVolumesStatus>();
		try {
			com.elbelio.lanvivan.data.SanList volumes = response.getList("ThinProvisioningVolumes");
			for (int i = 0; null != volumes && i < volumes.size(); i++) {
				// One status object per element; if getList gives null, the entry becomes an empty
				// list.
				items.add(new SJmoThinProvisioningVolumesStatus(volumes.getObj(i)));
			}
		} catch (com.elbelio.lanvivan.data.SanDataException exp) {
			// A data-access failure throws before storing, so the old entry stays.
			throw SJmoUtility.getException(201, 23, 107000, "setRenewThinProvisioningVolumesStatus", exp.getMessage());
		}
		putList(key(SJmoGetThinProvisioningVolumesStatus.class), items);
	}

	/**
	 * ジャーナルグループのジャーナルボリューム(0x00LLCCDD の LDEV 番号)ごとに、LDEV とジャーナルグループ番号を
	 * LDEV 順の SJmoLdevJnlGroupInfo にして格納する(画面は LDEV で二分探索する)。
	 */
	public void setRenewJnlGroupInfo(ArrayList<RJiHURget1JNLG> jnlGroups) {
		ArrayList<lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo> items =
				new ArrayList<lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo>();
		// A null group list counts as empty; groups or volume lists that are null are skipped.
		for (RJiHURget1JNLG jnlGroup : null == jnlGroups ? new ArrayList<RJiHURget1JNLG>() : jnlGroups) {
			if (null == jnlGroup || null == jnlGroup.getJnlVols()) {
				continue;
			}
			for (Integer iJnlVol : jnlGroup.getJnlVols()) {
				lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo info = new lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo();
				// Splits the packed volume number into bytes: 0x00012345 gives LDKC 0x01, CU 0x23,
				// LDEV 0x45.
				info.setLdevIndex((short) ((iJnlVol >>> 16) & 0xff), (short) ((iJnlVol >>> 8) & 0xff),
						(short) (iJnlVol & 0xff));
				// A volume listed by two groups yields two entries, one per group.
				info.setIJnlGroup(jnlGroup.getJnlGrpNumber());
				items.add(info);
			}
		}
		// Sorted by the natural order of the journal-group info type before storing.
		Collections.sort(items);
		putList(key(lanvivan.sn2.model.connector.kind.SJmoGetLdevJnlGroupInfo.class), items);
	}

	// ==================================================================
	// PG/VDEV
	// ==================================================================

	/**
	 * PG単位のデータを差し替える。データの種類(要素の型)で格納先を決める。
	 * @param pgData PG単位のデータ(RJiPGInfoDetail2, RJiPGLDEVIndex, RJiVDEVInfoDetail, CVSgetDVInfo)
	 * @param diff 差し替えるPG(bAll なら使わない)
	 * @param bAll 全て差し替え
	 */
	public boolean setRenewPgInfoData(Robj_interface_RJiPGIndex[] pgData, Robj_interface_RJiPGIndex[] diff,
			boolean bAll) throws SJmoException {
		// A null array returns false without touching stored data; the other paths return true.
		if (null == pgData) {
			return false;
		}
		// Dispatch uses the array's declared component type, not its elements, so an array
		// declared with the interface type falls to the PG-detail branch whatever it holds.
		Class<?> type = pgData.getClass().getComponentType();
		String strKey;
		ArrayList<SJmoFbPgInfo> fbList;
		if (RJiVDEVInfoDetail.class.isAssignableFrom(type) || CVSgetDVInfo.class.isAssignableFrom(type)) {
			// VDEV detail and DV info are stored under separate keys.
			strKey = RJiVDEVInfoDetail.class.isAssignableFrom(type) ? key(SJmoGetVdevDetail.class)
					: key(SJmoGetVdevDvInfo.class);
			Robj_interface_RJiVDEVIndex[] vdevs = new Robj_interface_RJiVDEVIndex[pgData.length];
			for (int i = 0; i < pgData.length; i++) {
				// Requires each element to implement the VDEV index interface, since it is cast
				// directly.
				vdevs[i] = (Robj_interface_RJiVDEVIndex) pgData[i];
			}
			// An empty array skips the utility and gives an empty list, so mergePg then keeps or
			// drops old PGs by diff alone.
			fbList = (0 == vdevs.length) ? new ArrayList<SJmoFbPgInfo>() : SJmoFbPgVdevUtility.makeAlFbPgVdevInfo(vdevs);
		} else {
			if (RJiPGLDEVIndex.class.isAssignableFrom(type)) {
				strKey = key(SJmoGetPgLdevInfo.class);
			} else {
				// Anything that is not PG-LDEV data, including RJiPGInfoDetail2, is stored as PG
				// detail.
				strKey = key(SJmoGetPgDetail.class);
			}
			fbList = (0 == pgData.length) ? new ArrayList<SJmoFbPgInfo>() : SJmoFbPgVdevUtility.makeAlFbPgInfo(pgData);
		}
		mergePg(strKey, fbList, diff, bAll);
		return true;
	}

	/**
	 * 外部ボリュームのPG(FB4)対応を格納する。
	 */
	public boolean setRenewPgInfoData(SJmoRenewMappedExdVolPg[] mapped, RJiPGIndex[] diff, boolean bAll)
			throws SJmoException {
		ArrayList<Object> items = new ArrayList<Object>();
		for (SJmoRenewMappedExdVolPg map : asList(mapped)) {
			// Each mapped item is turned into a model object by SJmoDataUtility, and the results
			// replace the FB4 mapping whole.
			items.add(SJmoDataUtility.makeModelObject(map));
		}
		putList(key(SJmoGetExdVolumeInfoFb4Pg.class), items);
		return true;
	}

	public void setRenewPgScatteredInfoData(DKCgetScatteredPGInfo[] scattered) throws SJmoException {
		ArrayList<SJmoPgScatteredInfo> items = new ArrayList<SJmoPgScatteredInfo>();
		for (DKCgetScatteredPGInfo rmi : asList(scattered)) {
			items.add(new SJmoPgScatteredInfo(rmi));
		}
		// Replaced as a whole through putList.
		putList(key(SJmoGetPgScatteredInfo.class), items);
	}

	public void setRenewPgEncryptionInfoData(Robj_interface_CVSgetPGEncryptionInfoEx[] encryption,
			RJSetGettingParamDeviceEx paramDevice) throws SJmoException {
		ArrayList<SJmoPgEncryptionInfo> items = new ArrayList<SJmoPgEncryptionInfo>();
		for (Robj_interface_CVSgetPGEncryptionInfoEx rmi : asList(encryption)) {
			// Each element is cast to the implementation class CVSgetPGEncryptionInfoEx, so the
			// input must hold that class.
			items.add(new SJmoPgEncryptionInfo((CVSgetPGEncryptionInfoEx) rmi));
		}
		putList(key(SJmoGetPgEncryptionInfo.class), items);
	}

	public void setRenewVerifyStatusInfo(SanResponse response) {
		// Stores the raw response under an internal key.
		put(inner("VerifyStatusInfo"), response);
	}

	public void setRenewPdevAllData(DKCgetPDEVInfo2 pdevInfo) throws SJmoException {
		// The summary goes under an internal key and the detail list under the PDEV detail kind;
		// pdevInfo must be non-null since getObjPDEVInfo is called on it.
		put(inner("PdevSummary"), new SJmoPdevSummary(pdevInfo));
		putList(key(SJmoGetPdevDetail.class), SJmoPdevUtility.makeAlPdevDetail(pdevInfo.getObjPDEVInfo()));
	}

	public void setRenewDriveBoxAllData(SanResponse response) throws SJmoException {
		// The drive-box list is built by the utility from the raw response and replaced whole.
		putList(key(SJmoGetDriveBoxInfo.class), SJmoDriveBoxInfoUtility.makeAlDriveBoxInfo(response));
	}

	public void setRenewCvdevInfoData(Robj_interface_RJiCVDEVCountInfo cvdev) throws SJmoException {
		// Stored with put as one object, not a list.
		put(key(SJmoGetCvdevInfo.class), new SJmoCvdevInfo(cvdev));
	}

	// ==================================================================
	// プール
	// ==================================================================

	public void setRenewPoolAllData(POOLgetAllPoolInfoEx poolInfo) throws SJmoException {
		Robj_interface_POOLInfoDetailSx[] pools = poolInfo.getObjPoolInfo();
		// A null pool array gives an empty detail; each element is cast to POOLInfoDetail5, so the
		// input must hold that type.
		Robj_interface_POOLInfoDetail5[] pools5 = new Robj_interface_POOLInfoDetail5[null == pools ? 0 : pools.length];
		for (int i = 0; i < pools5.length; i++) {
			pools5[i] = (Robj_interface_POOLInfoDetail5) pools[i];
		}
		put(key(SJmoGetPoolDetail.class), SJmoPoolUtility.makeAlPoolDetail(pools5));
		// The summary is built from the whole response and stored beside the detail.
		put(key(SJmoGetPoolSummary.class), new SJmoPoolSummary(poolInfo));
	}

	public void setRenewPoolNameInfoData(Robj_interface_RJiResourceName[] names) throws SJmoException {
		ArrayList<SJmoPoolNameInfo> items = new ArrayList<SJmoPoolNameInfo>();
		for (Robj_interface_RJiResourceName rmi : asList(names)) {
			items.add(new SJmoPoolNameInfo(rmi));
		}
		// Replaced as a whole through putList.
		putList(key(SJmoGetPoolNameInfo.class), items);
	}

	public void setRenewPoolVolDetail(POOLgetPoolVolInfo[] poolVol, Robj_interface_POOLIndex[] pools)
			throws SJmoException {
		ArrayList<SJmoPoolVolDetail> items = new ArrayList<SJmoPoolVolDetail>();
		for (POOLgetPoolVolInfo rmi : asList(poolVol)) {
			items.add(new SJmoPoolVolDetail(rmi));
		}
		// Replaced as a whole; the pool list does not narrow the replacement.
		putList(key(SJmoGetPoolVolDetail.class), items);
	}

	public void setRenewPoolTieringPolicy(POOLgetTieringPolicy[] policy) throws SJmoException {
		// Stored as the utility builds it, without putList's array or list conversion.
		put(key(SJmoGetPoolTieringPolicy.class), SJmoPoolUtility.makePoolTieringPolicy(policy));
	}

	public void setRenewPoolCLPRInfo(POOLgetPoolCLPRInfo[] poolClpr) throws SJmoException {
		// Stored as the utility builds it.
		put(key(lanvivan.sn2.model.connector.kind.SJmoGetPoolCLPRInfo.class), SJmoPoolUtility.makePoolCLPRInfo(poolClpr));
	}

	public void setRenewPbTSMMonitorOperationInfo(POOLgetPbTSMMonitorOperationInfo[] monInfo) throws SJmoException {
		// Stored as the utility builds it.
		put(key(SJmoGetPbTSMMonitorOperationInfo.class), SJmoPoolUtility.makePbTSMMonitorOperationInfo(monInfo));
	}

	public void setRenewPoolProgress(POOLgetPoolProgress[] progress) {
		// Raw progress array under an internal key; a null argument stores null.
		put(inner("PoolProgress"), progress);
	}

	public void setRenewPoolUsedCapacity(SanResponse response) throws SJmoException {
		// 応答の "Pools" の各プール情報
		ArrayList<SJmoPoolUsedCapacity> items = new ArrayList<SJmoPoolUsedCapacity>();
		try {
			// One capacity object per element of Pools; if getList gives null, the entry becomes
			// an empty list.
			com.elbelio.lanvivan.data.SanList pools = response.getList("Pools");
			for (int i = 0; null != pools && i < pools.size(); i++) {
				items.add(new SJmoPoolUsedCapacity(pools.getObj(i)));
			}
		} catch (com.elbelio.lanvivan.data.SanDataException exp) {
			// A data-access failure throws before storing, so the old entry stays.
			throw SJmoUtility.getException(201, 23, 107000, "setRenewPoolUsedCapacity", exp.getMessage());
		}
		putList(key(lanvivan.sn2.model.connector.kind.SJmoGetPoolUsedCapacity.class), items);
	}

	public void setRenewHDPRelation(POOLgetAOUVolRelation3[] relation, Robj_interface_RJiCUIndex[] cus)
			throws SJmoException {
		ArrayList<SJmoHDPRelation> items = new ArrayList<SJmoHDPRelation>();
		for (POOLgetAOUVolRelation3 rmi : asList(relation)) {
			items.add(new SJmoHDPRelation(rmi));
		}
		// mergeIndex stores an index array here, the form editModelData needs when it regroups HDP
		// relations by pool.
		mergeIndex(key(SJmoGetHDPRelation.class), items, cuFilter(cus));
	}

	public void setRenewHDPVolTierUsedPage(POOLgetAOUVolTierUsedPage[] tierUsed) {
		// This and the following page and progress setters store raw arrays under internal keys,
		// replacing the previous ones; a null argument stores null.
		put(inner("HDPVolTierUsedPage"), tierUsed);
	}

	public void setRenewHdpVolPageUtilization(Robj_interface_POOLgetAOUVolPageUtilization[] utilization) {
		put(inner("HdpVolPageUtilization"), utilization);
	}

	public void setRenewHdpVolPages(POOLgetAOUVolStatus[] status) {
		put(inner("HdpVolPages"), status);
	}

	public void setRenewHdpVolReservedPage(Robj_interface_POOLgetAOUVolReservedPage[] reserved) {
		put(inner("HdpVolReservedPage"), reserved);
	}

	public void setRenewHdpVolUsedPage(Robj_interface_POOLgetAOUVolUsedPage[] used) {
		put(inner("HdpVolUsedPage"), used);
	}

	public void setRenewAOUVolProgress(POOLgetAOUVolProgress[] progress) {
		put(inner("AOUVolProgress"), progress);
	}

	public void setRenewTIPVolProgress(POOLgetTIPVolProgress[] progress) {
		put(inner("TIPVolProgress"), progress);
	}

	// ==================================================================
	// ポート/LU
	// ==================================================================

	public void setRenewPortDetailData(Robj_interface_RJiPortInfoDetail[] ports, SanResponse iscsiPort,
			SanResponse iscsiPortCur, SanResponse iscsiInitiator) throws SJmoException {
		// FC port details and the three iSCSI responses are combined by SJmoPortUtility into one
		// port-detail collection.
		putList(key(SJmoGetPortDetail.class),
				SJmoPortUtility.makeAlPortDetail(ports, iscsiPort, iscsiPortCur, iscsiInitiator));
	}

	public void setRenewPortAttributeInfoData(Robj_interface_RJiPortAttributeInfoDetail[] attr) throws SJmoException {
		putList(key(SJmoGetPortAttributeInfo.class), SJmoPortUtility.makeAlPortAttributeInfo(attr));
	}

	public void setRenewPortFcspInfoData(LUNMgetAuthUserInfoFCSP[] fcsp) throws SJmoException {
		// Stored under an internal key, not a fetch kind.
		putList(inner("PortFcspInfo"), SJmoPortUtility.makeAlPortFcspInfo(fcsp));
	}

	public void setRenewPortFeoeInfo(Robj_interface_RJiFcoePortInfo[] fcoe) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetPortFcoeInfo.class), SJmoPortUtility.makeAllPortFcoeInfo(fcoe));
	}

	public boolean setRenewPortHostGroupInfoData(Robj_interface_RJiHostGroupInfoDetail[] hostGroups,
			Robj_interface_RJiPortIndex[] ports) throws SJmoException {
		// Stored with put, so the utility's result is kept in the form it returns.
		put(key(SJmoGetPortHostGroupInfo.class), SJmoLuUtility.makeAlPortHostGroupInfo(hostGroups));
		return true;
	}

	public boolean setRenewPortLunInfoData(Robj_interface_RJiLUPathIndex[] luPaths, Robj_interface_RJiPortIndex[] ports)
			throws SJmoException {
		// Stored with put, so the utility's result is kept in the form it returns.
		put(key(SJmoGetPortLunInfo.class), SJmoLuUtility.makeAlPortLunInfo(luPaths));
		return true;
	}

	public boolean setRenewPortWwnInfoData(LUNSgetWWNList[] wwns) throws SJmoException {
		// Stored with put, so the utility's result is kept in the form it returns.
		put(key(SJmoGetPortWwnInfo.class), SJmoLuUtility.makeAlPortWwnInfo(wwns));
		return true;
	}

	/**
	 * iSCSI ターゲット(ホスト、CHAP ユーザー)を、画面が読む取得種別(ポート単位のターゲット、iSCSI ネーム、
	 * CHAP ユーザー)の形にして格納する。
	 */
	public void setRenewIscsiTargetData(SanResponse targetHost, SanResponse targetAuth) throws SJmoException {
		// One target list feeds all three entries, so they describe the same pair of responses.
		ArrayList<SJmoPortIscsiTargetInfo> targets = SJmoIscsiUtility.makeAlPortIscsiTargetInfo(targetHost, targetAuth);
		putList(key(SJmoGetPortIscsiTargetInfo.class), targets);
		// putList stored a copy or array of the targets, so these derivations read the original
		// list unchanged.
		putList(key(SJmoGetPortIscsiNameInfo.class), SJmoIscsiUtility.makeAlPortIscsiNameInfo(targets));
		putList(key(SJmoGetPortChapUserInfo.class), SJmoIscsiUtility.makeAlPortChapUserInfo(targets));
	}

	/** iSCSI ターゲットパスを、画面が読むポート単位のパス一覧(SJmoGetPortIscsiTargetPathInfo)にして格納する。 */
	public void setRenewIscsiTargetPathData(SanResponse targetPath) throws SJmoException {
		putList(key(SJmoGetPortIscsiTargetPathInfo.class), SJmoIscsiUtility.makeAlPortIscsiTargetPathInfo(targetPath));
	}

	public void setRenewChaDetailData(Robj_interface_RJiCHAInfoDetail[] cha) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetChaDetail.class), SJmoChaUtility.makeAlChaDetail(cha));
	}

	public void setRenewDkaInfoData(RJiDKAInfo[] dka) throws SJmoException {
		ArrayList<SJmoRJiDkaInfo> items = new ArrayList<SJmoRJiDkaInfo>();
		for (RJiDKAInfo rmi : asList(dka)) {
			items.add(new SJmoRJiDkaInfo(rmi));
		}
		// The DKA list goes under an internal key and also into the encryption-key manager, which
		// encryptionKeyInfoMgr rebuilds and stores before the list is set.
		put(inner("DkaInfo"), items);
		encryptionKeyInfoMgr().setAlDkaInfo(items);
	}

	// ==================================================================
	// システム
	// ==================================================================

	public void setRenewSubsystemInfoData(Robj_interface_DISKgetSubsystemInfo info) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetSubsystemInfo.class), SJmoInformationUtility.makeAlSubsystemInfo(info));
	}

	/**
	 * サブシステム容量を格納する。装置のLDEV容量情報なら作り直し、
	 * DPプールの概要(SJmoPoolSummary)なら格納済みの容量にプールの概要を加える。
	 */
	public void setRenewSubsystemCapacityData(Object capacity) throws SJmoException {
		// A pool summary does not replace the capacity; it is added to a clone of the stored
		// capacity. If none is stored yet, or the stored value is another type, the summary is
		// dropped, so the capacity must be set before the pool summary.
		if (capacity instanceof SJmoPoolSummary) {
			Object old = getDataObj(key(SJmoGetSubsystemCapacity.class));
			if (old instanceof SJmoSubsystemCapacity) {
				try {
					// Cloning first keeps the stored instance, which the source copy may share,
					// unmodified.
					SJmoSubsystemCapacity cap = (SJmoSubsystemCapacity) ((SJmoSubsystemCapacity) old).clone((byte) 0);
					cap.setPoolSummary((SJmoPoolSummary) capacity);
					put(key(SJmoGetSubsystemCapacity.class), cap);
				} catch (CloneNotSupportedException cnsExp) {
					// A clone failure becomes an SJmoException and nothing is stored.
					throw SJmoUtility.getException(201, 23, 107003, "SJmoModelDataMgr", "setRenewSubsystemCapacityData");
				}
			}
			return;
		}
		// Any other input replaces the entry with what makeAlSubsystemCapacity builds from it.
		put(key(SJmoGetSubsystemCapacity.class), SJmoInformationUtility.makeAlSubsystemCapacity(capacity));
	}

	public void setRenewCacheOnDemandData(Robj_interface_RJiCacheInfo cacheInfo) throws SJmoException {
		// Stored under an internal key, not a fetch kind.
		putList(inner("CacheOnDemand"), SJmoInformationUtility.makeAlCacheOnDemand(cacheInfo));
	}

	public void setRenewClprInfoData(Robj_interface_RJiCLPRClass[] clpr) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetClprInfo.class), SJmoClprUtility.makeAlClprInfo(clpr));
	}

	public void setRenewClprSummary(PRMClass prmClass) throws SJmoException {
		putList(key(SJmoGetClprSummary.class), SJmoClprUtility.makeClprSummary(prmClass));
	}

	public void setRenewDcrCacheInfo(Robj_interface_DCRCacheInfoData[] dcrCache) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetDcrCacheInfo.class), SJmoClprUtility.makeDcrCacheInfo(dcrCache));
	}

	public void setRenewDcrInfo(Robj_interface_DCRgetAllDCRInfo[] dcr) throws SJmoException {
		ArrayList<SJmoDCRInfo> items = new ArrayList<SJmoDCRInfo>();
		for (Robj_interface_DCRgetAllDCRInfo rmi : asList(dcr)) {
			items.add(new SJmoDCRInfo(rmi));
		}
		// Replaced as a whole through putList.
		putList(key(SJmoGetDCRInfo.class), items);
	}

	public void setRenewSsidAllData(RJiSSIDInfoDetail ssid) throws SJmoException {
		// ssid must be non-null; the summary and the per-SSID details both come from it.
		put(key(SJmoGetSsidSummary.class), new SJmoSsidSummary(ssid));
		ArrayList<SJmoSsidDetail> items = new ArrayList<SJmoSsidDetail>();
		for (RJiSSIDInfo rmi : asList(ssid.getObjSSIDInfo())) {
			items.add(new SJmoSsidDetail(rmi));
		}
		putList(key(SJmoGetSsidDetail.class), items);
	}

	public void setRenewLisenceDetail(PPKgetKeyDetail keyDetail, PPKgetKeyBasic keyBasic) throws SJmoException {
		ArrayList<SJmoLicenseDetail> items = new ArrayList<SJmoLicenseDetail>();
		// Stored as a one-element list holding the combined detail and basic key data.
		items.add(new SJmoLicenseDetail(keyDetail, keyBasic));
		put(key(SJmoGetLicenseDetail.class), items);
	}

	public void setRenewAllDKCInfo(MNTallDkcInfo dkcInfo) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetAllDKCInfo.class), SJmoDKCMPBladeInfoUtility.makeDKCMPBladeInfo(dkcInfo));
	}

	public void setRenewPowerModeInfo(RJiPowerInfo power) throws SJmoException {
		putList(key(SJmoGetPowerInfo.class), SJmoDKCMPBladeInfoUtility.makePowerInfo(power));
	}

	/** 環境モニタ情報を、画面が読む取得種別(応答を持つ SJmoMNTreadEnvironmentalMonitoringInfo 1件)にして格納する。 */
	public void setRenewMNTreadEnvironmentalMonitoringInfo(SanResponse response) {
		// The response is wrapped as it is; no fields are read from it here.
		SJmoMNTreadEnvironmentalMonitoringInfo info = new SJmoMNTreadEnvironmentalMonitoringInfo();
		info.setMntReadEnvMonInfo(response);
		ArrayList<SJmoMNTreadEnvironmentalMonitoringInfo> items = new ArrayList<SJmoMNTreadEnvironmentalMonitoringInfo>();
		items.add(info);
		put(key(SJmoGetMNTreadEnvironmentalMonitoringInfo.class), items);
	}

	public void setRenewRSGgetAllRsgs(RSGgetRsgsEx_OUT rsgs) throws SJmoException {
		ArrayList<SJmoRSGgetAllRsgs> items = new ArrayList<SJmoRSGgetAllRsgs>();
		// Stored as a one-element list wrapping the whole response.
		items.add(new SJmoRSGgetAllRsgs(rsgs));
		put(key(SJmoGetRSGgetAllRsgs.class), items);
	}

	public void setRenewRSGgetVirtualIDs(RSGgetVirtualIDs_OUT virtualIds) throws SJmoException {
		ArrayList<SJmoRSGgetVirtualIDs> items = new ArrayList<SJmoRSGgetVirtualIDs>();
		// Stored as a one-element list wrapping the whole response.
		items.add(new SJmoRSGgetVirtualIDs(virtualIds));
		put(key(SJmoGetRSGgetVirtualIDs.class), items);
	}

	// ==================================================================
	// 暗号化
	// ==================================================================

	/** 暗号化鍵の管理データ(更新ごとに複製して差し替える) */
	private SJmoEncryptionKeyInfoMgr encryptionKeyInfoMgr() {
		// Builds a new manager seeded with the old manager's five parts, stores it, and returns it
		// so the caller changes one part; the old manager, which the source copy may share, is
		// only read here.
		SJmoEncryptionKeyInfoMgr mgr = new SJmoEncryptionKeyInfoMgr();
		Object old = getDataObj(key(SJmoGetEncryptionKeyInfoMgr.class));
		if (old instanceof SJmoEncryptionKeyInfoMgr) {
			SJmoEncryptionKeyInfoMgr oldMgr = (SJmoEncryptionKeyInfoMgr) old;
			mgr.setAlEncryptionKeyInfoCEK(oldMgr.getAlEncryptionKeyInfoCEK());
			mgr.setAlEncryptionKeyInfoDEK(oldMgr.getAlEncryptionKeyInfoDEK());
			mgr.setAlEncryptionKeyInfoKEK(oldMgr.getAlEncryptionKeyInfoKEK());
			mgr.setAlDkaInfo(oldMgr.getAlDkaInfo());
			mgr.setGenerationInfo(oldMgr.getGenerationInfo());
		}
		// Stored before the caller sets its part, so that change lands in the stored object.
		put(key(SJmoGetEncryptionKeyInfoMgr.class), mgr);
		return mgr;
	}

	public void setRenewEncryptionKeyInfoCEKData(EncryptionKeyInfoCEK[] keys) throws SJmoException {
		ArrayList<SJmoEncryptionKeyInfoCEK> items = new ArrayList<SJmoEncryptionKeyInfoCEK>();
		for (EncryptionKeyInfoCEK rmi : asList(keys)) {
			items.add(new SJmoEncryptionKeyInfoCEK(rmi));
		}
		// Replaces only the CEK list; DEK, KEK, DKA and generation data carry over from the
		// previous manager.
		encryptionKeyInfoMgr().setAlEncryptionKeyInfoCEK(items);
	}

	public void setRenewEncryptionKeyInfoDEKData(EncryptionKeyInfoDEK[] keys) throws SJmoException {
		ArrayList<SJmoEncryptionKeyInfoDEK> items = new ArrayList<SJmoEncryptionKeyInfoDEK>();
		for (EncryptionKeyInfoDEK rmi : asList(keys)) {
			items.add(new SJmoEncryptionKeyInfoDEK(rmi));
		}
		// Replaces only the DEK list; the other four parts carry over.
		encryptionKeyInfoMgr().setAlEncryptionKeyInfoDEK(items);
	}

	public void setRenewEncryptionKeyInfoKEKData(EncryptionKeyInfoKEK[] keys) throws SJmoException {
		ArrayList<SJmoEncryptionKeyInfoKEK> items = new ArrayList<SJmoEncryptionKeyInfoKEK>();
		for (EncryptionKeyInfoKEK rmi : asList(keys)) {
			items.add(new SJmoEncryptionKeyInfoKEK(rmi));
		}
		// Replaces only the KEK list; the other four parts carry over.
		encryptionKeyInfoMgr().setAlEncryptionKeyInfoKEK(items);
	}

	public void setRenewGenerationInfoData(EncryptionKeyGenerationInfo generation) throws SJmoException {
		// Replaces only the generation data; the four lists carry over.
		encryptionKeyInfoMgr().setGenerationInfo(new SJmoEncryptionKeyGenerationInfo(generation));
	}

	// ==================================================================
	// 構成部品(モニタ)
	// ==================================================================

	public void setRenewBEIFPKMAINPKCompositionInfo(HIHsmBEIFPKMAINPKCompositionInfo info) throws SJmoException {
		// This and the other composition setters replace their entry with the utility's result
		// through putList, so indexed results become an index array and others a list.
		putList(key(SJmoGetBEIFPKMAINPKCompositionInfo.class),
				SJmoBEIFPKMAINPKCompositionInfoUtility.makeBEIFPKMAINPKCompositionInfo(info));
	}

	public void setRenewCHACMPKCompositionInfo(HIHsmCHACMPKCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetCHACMPKCompositionInfo.class),
				SJmoCHACMPKCompositionInfoUtility.makeCHACMPKCompositionInfo(info));
	}

	public void setRenewCHADRRCompositionInfo(HIHsmCHADRRCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetCHADRRCompositionInfo.class),
				SJmoCHADRRCompositionInfoUtility.makeCHADRRCompositionInfo(info));
	}

	public void setRenewCMPKCacheCompositionInfo(HIHsmCMPKCacheCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetCMPKCacheCompositionInfo.class),
				SJmoCMPKCacheCompositionInfoUtility.makeCMPKCacheCompositionInfo(info));
	}

	public void setRenewDKACMPKCompositionInfo(HIHsmDKACMPKCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetDKACMPKCompositionInfo.class),
				SJmoDKACMPKCompositionInfoUtility.makeDKACMPKCompositionInfo(info));
	}

	public void setRenewDRRHMCompositionInfo(HIHsmMAINPKDRRHMCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetDRRHMCompositionInfo.class), SJmoDRRHMCompositionInfoUtility.makeDRRHMCompositionInfo(info));
	}

	public void setRenewFEIFPKMAINPKCompositionInfo(HIHsmFEIFPKMAINPKCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetFEIFPKMAINPKCompositionInfo.class),
				SJmoFEIFPKMAINPKCompositionInfoUtility.makeFEIFPKMAINPKCompositionInfo(info));
	}

	public void setRenewMAINPKCompositionInfo(HIHsmMAINPCBCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetMAINPKCompositionInfo.class), SJmoMAINPKCompositionInfoUtility.makeMAINPKCompositionInfo(info));
	}

	public void setRenewMPPCBCMPKCompositionInfo(HIHsmMPPCBCMPKCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetMPPCBCMPKCompositionInfo.class),
				SJmoMPPCBCMPKCompositionInfoUtility.makeMPPCBCMPKCompositionInfo(info));
	}

	public void setRenewMPPCBMPCompositionInfo(HIHsmMPPCBMPCompositionInfo info) throws SJmoException {
		putList(key(SJmoGetMPPCBMPCompositionInfo.class),
				SJmoMPPCBMPCompositionInfoUtility.makeMPPCBMPCompositionInfo(info));
	}

	/** 監視オプションは、画面が読むとおり装置の応答(SJmoThroughRmiData)のまま 1 件のリストで格納する。 */
	public void setRenewMonMonitoringInfoLDKC(lanvivan.serverux.data.MonMonitoringInfoLDKC info) {
		// Wraps the raw monitoring info in a data object without reading it.
		SJmoThroughRmiData data = new SJmoThroughRmiData();
		data.setObjRmi(info);
		// singletonList is immutable, but putList copies it into a new ArrayList unless it becomes
		// an index array.
		putList(key(lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC.class), java.util.Collections.singletonList(data));
	}

	public void setRenewPPCALLPortWWNInfo(MonitorInfoArray info) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetPPCALLPortWWNInfo.class), SJmoPPCALLPortWWNInfoUtility.makePPCALLPortWWNInfo(info));
	}

	public void setRenewNonPortSetPPCExistenceInfo(PPCNonPortSetPPCExistenceInfo info) throws SJmoException {
		ArrayList<SJmoNonPortSetPPCExistenceInfo> items = new ArrayList<SJmoNonPortSetPPCExistenceInfo>();
		items.add(new SJmoNonPortSetPPCExistenceInfo(info));
		// Stored as a one-element list.
		put(key(SJmoGetNonPortSetPPCExistenceInfo.class), items);
	}

	// ==================================================================
	// 外部ストレージ/仮想化
	// ==================================================================

	public void setRenewExdProfileInfoData(EXDProfile[] profiles) throws SJmoException {
		// Each external-storage manager wraps the utility's list and replaces the previous manager
		// whole.
		put(key(SJmoGetExdProfileInfoMgr.class), new SJmoExdProfileInfoMgr(SJmoExdUtility.makeAlExdProfileInfo(profiles)));
	}

	public void setRenewExdPathStatusInfoData(EXDPathStatus[] status) throws SJmoException {
		put(key(SJmoGetExdPathStatusInfoMgr.class),
				new SJmoExdPathStatusInfoMgr(SJmoExdUtility.makeAlExdPathStatusInfo(status)));
	}

	public void setRenewExdStatusInfoData(EXDStatus[] status) throws SJmoException {
		put(key(SJmoGetExdStatusInfoMgr.class), new SJmoExdStatusInfoMgr(SJmoExdUtility.makeAlExdStatusInfo(status)));
	}

	public boolean setRenewExdSummaryOfExternalVolumeInfoData(EXDgetSummaryOfExternalVolume_OUT summary)
			throws SJmoException {
		// summary must be non-null; its four parts fill four separate managers, each replaced
		// whole.
		put(key(SJmoGetExdSubsystemInfoMgr.class),
				new SJmoExdSubsystemInfoMgr(SJmoExdUtility.makeAlExdSubSystemInfo(summary.getObjSubsystem())));
		put(key(SJmoGetExdTargetPortInfoMgr.class),
				new SJmoExdTargetPortInfoMgr(SJmoExdUtility.makeAlExdTargetPortInfo(summary.getObjTargetPort())));
		put(key(SJmoGetExdPhysicalPathInfoMgr.class),
				new SJmoExdPhysicalPathInfoMgr(SJmoExdUtility.makeAlExdPhysicalPathInfo(summary.getObjPhysicalPath())));
		put(key(SJmoGetExdPathGroupInfoMgr.class),
				new SJmoExdPathGroupInfoMgr(SJmoExdUtility.makeAlExdPathGroupInfo(summary.getObjPathGroup())));
		return true;
	}

	public boolean setRenewExdVolumeInfoData(EXDgetMappedExternalVolume_OUT volumes, int[] iPathGroupIds)
			throws SJmoException {
		// The raw response is kept under an internal key as well as being split by path group
		// below.
		put(inner("MappedExternalVolume"), volumes);
		ArrayList<SJmoExdVolumeInfoOnPathGroup> items = new ArrayList<SJmoExdVolumeInfoOnPathGroup>();
		ArrayList<?> alVolume = SJmoExdUtility.makeAlExdVolumeInfo(volumes.getObjExternalVolume());
		// Only path groups listed in iPathGroupIds get an entry, in that order; a null id list
		// stores an empty manager.
		if (null != iPathGroupIds) {
			for (int iPathGroupId : iPathGroupIds) {
				ArrayList<Object> alOnGroup = new ArrayList<Object>();
				for (Object vol : alVolume) {
					// Ids [1, 3] with volumes in groups 1, 2 and 3 give two entries, and the
					// group-2 volume appears in neither.
					if (vol instanceof SJmoExdVolumeInfo && ((SJmoExdVolumeInfo) vol).getRmiExdVolumeInfo().getIPathGroupID() == iPathGroupId) {
						alOnGroup.add(vol);
					}
				}
				items.add(new SJmoExdVolumeInfoOnPathGroup(alOnGroup, iPathGroupId));
			}
		}
		put(key(SJmoGetExdVolumeInfoMgr.class), new SJmoExdVolumeInfoMgr(items));
		return true;
	}

	public void setRenewExDVirtualPgInfo(EXDgetVirtualPgInfo_OUT virtualPg) throws SJmoException {
		// Stored with put as one object.
		put(key(SJmoGetExDVirtualPgInfo.class), new SJmoExDVirtualPgInfo(virtualPg));
	}

	public void setRenewHUVMVirtualDkc(HUVMgetVDKCs_OUT dkcs) throws SJmoException {
		// Replaced as a whole through putList.
		putList(key(SJmoGetHUVMVirtualDkc.class), SJmoHuvmBaseUtility.makeAllVirtualDkcList(dkcs));
	}

	public void setRenewHUVMVirtualLdev(HUVMgetVirtualLDEVs_OUT ldevs) throws SJmoException {
		putList(key(SJmoGetHUVMVirtualLdev.class), SJmoHuvmBaseUtility.makeAllVirtualLdevList(ldevs));
	}

	public void setRenewHUVMVirtualPort(HUVMgetVirtualPorts_OUT ports) throws SJmoException {
		// Stored under an internal key, not a fetch kind.
		putList(inner("HUVMVirtualPort"), SJmoHuvmBaseUtility.makeAllVirtualPortList(ports));
	}

	// ==================================================================
	// 複製
	// ==================================================================

	public void setRenewReplicationPairVolPosInfo(Robj_interface_RJiPairStatus pairStatus) throws SJmoException {
		// Stored under the STR_GET_VOL_POS macro key; the TrueCopy and local-replication pair
		// setters read it, so it has to be set before them to take effect.
		put(SJmoDataMacro_IF.STR_GET_VOL_POS, new SJmoReplicationPairVolPosInfo((PairStatus) pairStatus));
	}

	public void setRenewLocalReplicationTiPvolInfo(SanResponse rootLdev, RJiCUIndex[] cus) throws SJmoException {
		// The TI P-VOL list is built from the root-LDEV response and wrapped in one status object.
		put(key(SJmoGetTiPvolStatus.class), new SJmoTiPvolStatus(SJmoReplicationUtility.makeTiPVolInfoList(rootLdev)));
	}

	public void setRenewLocalReplicationSummary(MRCFgetPairStatusEx pairStatus) throws SJmoException {
		// Reads the TI P-VOL status; if setRenewLocalReplicationTiPvolInfo has not run in this
		// update, the value copied from the source, or null, is used.
		Object tiStatus = getDataObj(key(SJmoGetTiPvolStatus.class));
		put(key(SJmoGetLocalReplicationSummary.class), new SJmoLocalReplicationSummary(pairStatus,
				(tiStatus instanceof SJmoTiPvolStatus) ? (SJmoTiPvolStatus) tiStatus : null));
	}

	public void setRenewLocalReplicationPairInfo(MRCFgetPairLdev[] pairLdev, SanResponse tiPairs, RJiCUIndex[] cus)
			throws SJmoException {
		Object tiStatus = getDataObj(key(SJmoGetTiPvolStatus.class));
		// Also depends on the TI P-VOL status; the utility's map supplies the STR_PVOL_LIST and
		// STR_SVOL_LIST entries read below.
		HashMap<String, ?> pairMap = SJmoReplicationUtility.makeLocalReplicationPairVolInfo(pairLdev, tiPairs,
				(tiStatus instanceof SJmoTiPvolStatus) ? (SJmoTiPvolStatus) tiStatus : null);
		Object pvols = pairMap.get("STR_PVOL_LIST");
		// If the P-VOL entry is missing or another type, the manager entry is not replaced, though
		// the raw map is still stored below.
		if (pvols instanceof SJmoLocalReplicationPairVolInfo[]) {
			// each P-VOL's S-VOLs join the list at their own LDEV index, and every entry takes its pair position (the
			// pair lists pick S-VOLs by it)
			for (ArrayList<?> svols : (ArrayList[]) pairMap.get("STR_SVOL_LIST")) {
				// Null S-VOL lists are skipped; the array itself must be present whenever the
				// P-VOL array is, since the loop casts and walks it directly.
				if (null != svols) {
					SJmoReplicationUtility.setLocalReplicationSVolInfo(
							(ArrayList<SJmoLocalReplicationPairVolInfo>) svols, (SJmoLocalReplicationPairVolInfo[]) pvols);
				}
			}
			// Pair positions are applied only if setRenewReplicationPairVolPosInfo stored them.
			Object volPos = getDataObj(SJmoDataMacro_IF.STR_GET_VOL_POS);
			if (volPos instanceof SJmoReplicationPairVolPosInfo) {
				SJmoReplicationUtility.renewLocalReplicaPairInf((SJmoLocalReplicationPairVolInfo[]) pvols,
						(SJmoReplicationPairVolPosInfo) volPos);
			}
			put(key(SJmoGetLocalReplicationPairVolInfoMgr.class),
					new SJmoLocalReplicationPairVolInfoMgr((SJmoLocalReplicationPairVolInfo[]) pvols));
		}
		// The raw map is stored in every case, even when the manager above was not.
		put(inner("LocalReplicationPairVolInfo"), pairMap);
	}

	public void setRenewLocalReplicationCtgInfo(MRCFctgInf ctgInf) throws SJmoException {
		// Replaced whole with one summary object.
		put(key(SJmoGetLocalReplicationConsistencyGroupSummary.class),
				new SJmoLocalReplicationConsistencyGroupSummary(ctgInf));
	}

	public void setRenewLocalReplicationOptionInfo(MRCFgetOptInf openOpt, MRCFgetOptInf mfOpt, boolean bOpen,
			boolean bMF) throws SJmoException {
		// Open and mainframe options go into one object.
		put(key(SJmoGetLocalReplicationOptionInfo.class), new SJmoLocalReplicationOptionInfo(openOpt, mfOpt));
	}

	/** Thin Image のスナップショットペア(応答の配列)を、画面が読む SJmoTiSnapshotPairList 1件にして格納する。 */
	public void setRenewLocalReplicationTiSnapshotPvolMuInfo(MRCFgetTiSnapshotPairList pairList) {
		// A null pair list or null pair array still gives a one-element list, holding info built
		// from an empty array.
		lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair[] pairs = null == pairList ? null : pairList.getTiSnapshotPair();
		ArrayList<lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList> items =
				new ArrayList<lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList>();
		items.add(new lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList(SJmoReplicationUtility
				.makeTiSnapshotInfoList(null == pairs ? new lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair[0] : pairs)));
		put(key(lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList.class), items);
	}

	public void setRenewSnapshotSetNameInfo(MRCFgetSnapshotSetName[] names) throws SJmoException {
		ArrayList<SJmoSnapshotSetInfo> items = new ArrayList<SJmoSnapshotSetInfo>();
		for (MRCFgetSnapshotSetName rmi : asList(names)) {
			items.add(new SJmoSnapshotSetInfo(rmi));
		}
		// Replaces the whole snapshot-set manager; a null input gives an empty one.
		put(key(SJmoGetSnapshotSetInfoMgr.class),
				new SJmoSnapshotSetInfoMgr(items.toArray(new SJmoSnapshotSetInfo[items.size()])));
	}

	public void setRenewTrueCopyPairInfo(RMCPget1PairSummary[] pairs, RJiCUIndex[] cus) throws SJmoException {
		// the manager's array is indexed by LDEV ID
		SJmoTrueCopyPairVolInfoMgr mgr = new SJmoTrueCopyPairVolInfoMgr(
				new SJmoReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]);
		// Read once; without it each pair keeps its default position.
		Object volPos = getDataObj(SJmoDataMacro_IF.STR_GET_VOL_POS);
		for (RMCPget1PairSummary rmi : asList(pairs)) {
			SJmoTrueCopyPairVolInfo tc = new SJmoTrueCopyPairVolInfo(rmi);
			// the local volume's pair position (P-VOL / S-VOL, open / mainframe), as the pair operations check it
			if (volPos instanceof SJmoReplicationPairVolPosInfo) {
				// Looks the position up by the packed local LDEV index: LDKC 0, CU 1, LDEV 2 gives
				// 0x102.
				tc.setIPairVolPos(((SJmoReplicationPairVolPosInfo) volPos)
						.getIVolPosBitMap(rmi.getSLDKC() << 16 | rmi.getSCU() << 8 | rmi.getSLDEV()));
			}
			mgr.setTrueCopyPairVolInfo(tc);
		}
		// A new manager replaces the old one even when there are no pairs.
		put(key(SJmoGetTrueCopyPairVolInfoMgr.class), mgr);
	}

	public void setRenewHAPairInfo(RJiHAget1PairSummary[] pairs, RJiCUIndex[] cus) throws SJmoException {
		// the manager's array is indexed by LDEV ID
		SJmoHAPairVolInfoMgr mgr = new SJmoHAPairVolInfoMgr(
				new SJmoReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]);
		for (RJiHAget1PairSummary rmi : asList(pairs)) {
			// HA pairs get no pair position here, unlike TrueCopy pairs.
			mgr.setHAPairVolInfo(new SJmoHAPairVolInfo(rmi));
		}
		put(key(SJmoGetHAPairVolInfoMgr.class), mgr);
	}

	public void setRenewUniversalReplicatorPairVolInfo(ArrayList<RJiHURget1PairInfo> pairs, RJiCUIndex[] cus,
			SJmoReplicationPairVolPosInfo volPos) throws SJmoException {
		// the manager's array is indexed by LDEV ID
		SJmoUniversalReplicatorPairVolInfoMgr mgr = new SJmoUniversalReplicatorPairVolInfoMgr();
		// A null pair list stores an empty manager.
		if (null != pairs) {
			// each local volume holds its UR pairs (one per mirror): as a P-VOL in its S-VOL list, as an S-VOL in its
			// P-VOL list; each pair's list holds the local volume (as the create pairs' and the pairs' columns read them)
			for (RJiHURget1PairInfo rmi : pairs) {
				if (null != rmi) {
					SJmoUniversalReplicatorPairVolInfo ur = new SJmoUniversalReplicatorPairVolInfo(rmi);
					// Pairs on the same local LDEV share one local entry: the first pair creates
					// it, and later ones find it by index and add to its lists.
					SJmoReplicationPairVolInfo local = mgr.getPairVolInfo(ur.getIndex());
					if (null == local) {
						local = new SJmoReplicationPairVolInfo();
						local.setLdevIndex(ur.getSLdkc(), ur.getSCu(), ur.getSLdev());
						mgr.setPairVolInfo(local);
					}
					// the volume's pair position (P-VOL / S-VOL, open / mainframe), as the pair operations check it
					if (null != volPos) {
						// volPos comes from the caller, not from the STR_GET_VOL_POS entry, and
						// the same position goes to both the local entry and the pair.
						local.setIPairVolPos(volPos.getIVolPosBitMap(ur.getIndex()));
						ur.setIPairVolPos(volPos.getIVolPosBitMap(ur.getIndex()));
					}
					ArrayList<SJmoLdevIndex> self = new ArrayList<SJmoLdevIndex>();
					self.add(local);
					// Copies the existing list before adding, so a list already given to an
					// earlier object is left unchanged; two kind-0 pairs on LDEV 0x105 leave its
					// P-VOL list holding both.
					ArrayList<SJmoLdevIndex> pairsOfLocal = new ArrayList<SJmoLdevIndex>(
							0 == ur.getPairKind() ? local.getAlPVolIndex() : local.getAlSVolIndex());
					pairsOfLocal.add(ur);
					// For pair kind 0 the pair joins the local entry's P-VOL list and gets the
					// local entry as its S-VOL list; for other kinds the roles swap.
					if (0 == ur.getPairKind()) {
						ur.setAlSVolIndex(self);
						local.setAlPVolIndex(pairsOfLocal);
					} else {
						ur.setAlPVolIndex(self);
						local.setAlSVolIndex(pairsOfLocal);
					}
				}
			}
		}
		put(key(SJmoGetUniversalReplicatorPairVolInfoMgr.class), mgr);
	}

	public void setRenewUniversalReplicatorSummary(RJiHURgetPairsInfo pairsInfo) throws SJmoException {
		// Stored under an internal key, not a fetch kind.
		put(inner("UniversalReplicatorSummary"), new SJmoUniversalReplicatorSummary(pairsInfo));
	}

	public void setRenewUniversalReplicatorJnlGrp(ArrayList<RJiHURget1JNLG> jnlGroups) throws SJmoException {
		// Replaced whole with a new manager.
		put(key(SJmoGetUniversalReplicatorJnlGrpMgr.class), new SJmoUniversalReplicatorJnlGrpMgr(jnlGroups));
	}

	public void setRenewUniversalReplicatorEXCTG(HURgetECTGrps exctg) throws SJmoException {
		put(key(SJmoGetUniversalReplicatorEXCTGMgr.class), new SJmoUniversalReplicatorEXCTGMgr(exctg));
	}

	public void setRenewUniversalReplicatorSystemOptionInfo(HURgetSystemOption sysOpt) throws SJmoException {
		put(key(SJmoGetUniversalReplicatorSystemOptionInfo.class), new SJmoUniversalReplicatorSystemOptionInfo(sysOpt));
	}

	/**
	 * CU ごとのオプション(CUSetting の添字が CU 番号)とシステムのオプションを、画面が読む
	 * SJmoRemoteReplicationCuOptionInfoMgr にして格納する。
	 */
	public void setRenewRemoteReplicationCuOptionInfo(Robj_interface_RJiRMCPCUOption cuOption) throws SJmoException {
		// Only the RMCPCUOption class is accepted, since its public fields are read directly; any
		// other type, or null, throws.
		if (!(cuOption instanceof lanvivan.serverux.dataimpl.RMCPCUOption)) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoModelDataMgr", "setRenewRemoteReplicationCuOptionInfo");
		}
		lanvivan.serverux.dataimpl.RMCPCUOption rmi = (lanvivan.serverux.dataimpl.RMCPCUOption) cuOption;
		ArrayList<lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo> items =
				new ArrayList<lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo>();
		// The array position is the CU number: CUSetting[5] becomes the entry for CU 5, and null
		// slots give no entry.
		for (int iCu = 0; null != rmi.CUSetting && iCu < rmi.CUSetting.length; iCu++) {
			if (null != rmi.CUSetting[iCu]) {
				items.add(new lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo(
						rmi.CUSetting[iCu], (short) iCu));
			}
		}
		put(key(lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationCuOptionInfoMgr.class),
				new lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr(
						items.toArray(new lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo[items.size()]),
						new lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo(rmi.SystemSetting)));
	}

	public void setRenewRemoteReplicationMRCUInfo(RMCPgetMRCUofCU[] mrcuOfCu, RMCPgetMRCUofFreeCU mrcuOfFreeCu)
			throws SJmoException {
		ArrayList<SJmoRemoteReplicationMRCUInfo> items = new ArrayList<SJmoRemoteReplicationMRCUInfo>();
		// Position in mrcuOfCu is the CU number, as above; a null array gives no per-CU entries.
		if (null != mrcuOfCu) {
			for (int iCu = 0; iCu < mrcuOfCu.length; iCu++) {
				if (null != mrcuOfCu[iCu]) {
					items.add(new SJmoRemoteReplicationMRCUInfo(mrcuOfCu[iCu], iCu));
				}
			}
		}
		// A null free-CU input leaves that part of the manager null.
		put(key(SJmoGetRemoteReplicationMRCUInfoMgr.class), new SJmoRemoteReplicationMRCUInfoMgr(
				items.toArray(new SJmoRemoteReplicationMRCUInfo[items.size()]),
				null == mrcuOfFreeCu ? null : new SJmoRemoteReplicationMRCUInfo(mrcuOfFreeCu)));
	}

	/**
	 * 全 Quorum ID の情報(未登録の ID も。追加画面は未登録の ID を、一覧は登録済みのものを選んで使う)を、
	 * 画面が読む SJmoQuorumDiskInfo のリストにして格納する。
	 */
	public void setRenewQuorumDiskInfo(RMCPgetAllLockID lockIds) throws SJmoException {
		ArrayList<SJmoQuorumDiskInfo> items = new ArrayList<SJmoQuorumDiskInfo>();
		// A null response or null lock-ID array gives an empty list; asList drops null elements.
		for (RMCPget1LockID rmi : asList(null == lockIds ? null : lockIds.get_LockID())) {
			items.add(new SJmoQuorumDiskInfo(rmi));
		}
		// Replaced as a whole through putList.
		putList(key(SJmoGetQuorumDiskInfo.class), items);
	}
}
