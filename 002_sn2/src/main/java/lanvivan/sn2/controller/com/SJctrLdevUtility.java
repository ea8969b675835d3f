package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.rmi.SanResponse;
import java.util.ArrayList;
import java.util.List;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrLdevUtility extends SJctrStringUtility {
    public SJctrLdevUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_LdevUtility getAluSluData(SJctrViewAlusSlusDC a0, ArrayList a1) { return null; }
    public P5R_LdevUtility getGuardAttrStr(byte a0, boolean a1, boolean a2) { return null; }
    public static P5R_LdevUtility getLdevDetailFromDdmLdev(SJmoLdevDetail a0, List a1) { return null; }
    public static P5R_LdevUtility getLdevDetailLUListSEInfo(SJmoLdevDetail a0, List a1, List a2) { return null; }
    public static P5R_LdevUtility getLdevDetailLUListSEInfoList(List a0, List a1, List a2) { return null; }
    public static P5R_LdevUtility getPinErrorLDEVList(Object a0, SanResponse a1) { return null; }
    public P5R_LdevUtility getProtectionLevel(SJmoPgDetail a0) { return null; }
    public static P5R_LdevUtility isAllocateVolume(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility isFiconDm(SJmoLdevIndex a0, List a1, SJctrDataController a2) { return null; }
    public P5R_LdevUtility isFiconDm(SJmoLocalReplicationPairVolInfo a0, List a1, SJctrDataController a2) { return null; }
    public P5R_LdevUtility isLdevAttributeNone(String a0) { return null; }
    public static P5R_LdevUtility isMFVolume(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility isOpenVMSBit(SJmoLdevUuidInfo a0, SJmoHostGroupInfo a1) { return null; }
    public static P5R_LdevUtility isOpenVolume(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJmoPgIndex a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJmoPgLdevInfo a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(SJmoPgScatteredInfo a0) { return null; }
    public P5R_LdevUtility toArrayGroupDisplay(int a0, int a1) { return null; }
    public P5R_LdevUtility toBaseEmulationDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toCapacityDisplay(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toCapacityDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toClprDisplay(SJmoClprInfo a0) { return null; }
    public P5R_LdevUtility toCommandDeviceAuthenticationDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toCommandDeviceDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toCommandDeviceSecurityDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toDeviceGrpDifinitionDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toDriveTypeDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toDriveTypeDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toEmuDisplay(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toEmuDisplay(SJctrLdevPropertiesData a0) { return null; }
    public P5R_LdevUtility toEmuDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toEmuDisplay(int a0) { return null; }
    public P5R_LdevUtility toEncryptionDisplay(SJctrLDEVDetail a0) { return null; }
    public P5R_LdevUtility toEncryptionDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toFormatType(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toFreeSpaceDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toJournalGroupIdDisplay(SJmoLdevJnlGroupInfo a0) { return null; }
    public P5R_LdevUtility toLdevAttributeDisplay(SJctrLDEVDetail a0) { return null; }
    public P5R_LdevUtility toLdevAttributeDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJctrCreatePairInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJctrCreateSnapshotDataInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJctrLdevPropertiesData a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoHAPairVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoLdevIndex a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoLdevNicknameInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoLocalReplicationPairVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoPoolVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoPortLunDetail a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoReplicationPairVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoTiPvolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoTrueCopyPairVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevDisplay(SJmoUniversalReplicatorPairVolInfo a0) { return null; }
    public P5R_LdevUtility toLdevName(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toPathDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toPinStatusDisplay(boolean a0) { return null; }
    public P5R_LdevUtility toRaidLevelDisplay(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toRaidLevelDisplay(SJctrLDEVDetail a0) { return null; }
    public P5R_LdevUtility toRaidLevelDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toRaidLevelDisplay(SJmoPgDetail a0) { return null; }
    public P5R_LdevUtility toSsid(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toStatusDisplay(byte a0) { return null; }
    public P5R_LdevUtility toStatusICON(byte a0) { return null; }
    public P5R_LdevUtility toSystemDisk(SJctrCreateLdevData a0) { return null; }
    public P5R_LdevUtility toSystemDiskDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toT10PIDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toT10PIDisplayEx(SJctrLDEVDetail a0) { return null; }
    public P5R_LdevUtility toUuidDisplay(Object a0) { return null; }
    public P5R_LdevUtility toUuidDisplay(SJmoLdevUuidInfo a0) { return null; }
    public P5R_LdevUtility toVirtModeDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toVirtSpaceUsedDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_LdevUtility toVolumeTypeDisplay(SJmoLdevDetail a0) { return null; }
}
