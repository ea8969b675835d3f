package lanvivan.sn2.controller.com;

import java.util.List;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrExtUtility extends SJctrStringUtility {
    public SJctrExtUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_ExtUtility DISCOVERY_PORT_ATTR_SET = null;
    public static P5R_ExtUtility PATHGROUPID_MAX = null;
    public static P5R_ExtUtility SUBSYSTEM_MAPVOL_MAX = null;
    public P5R_ExtUtility getALUAPermitDisplay(boolean a0, boolean a1) { return null; }
    public P5R_ExtUtility getALUASettableDisplay(boolean a0) { return null; }
    public P5R_ExtUtility getAllPhysicalPathInfo(List a0, SJmoExdPhysicalPathInfoMgr a1) { return null; }
    public P5R_ExtUtility getAsymmetricAccessStatDisplay(byte a0, byte a1) { return null; }
    public P5R_ExtUtility getAttribute(SJmoExdVolumeInfo a0) { return null; }
    public P5R_ExtUtility getCacheModeDisplay(SJmoExdVolumeInfo a0, boolean a1) { return null; }
    public P5R_ExtUtility getDetailStatusDisplay(Integer a0) { return null; }
    public P5R_ExtUtility getDriveInfoDisplay(SJmoExdVolumeInfo a0) { return null; }
    public static P5R_ExtUtility getExdPathGrpInfoFromLdevDetail(SJmoLdevDetail a0, SJmoExDVirtualPgInfo a1, SJmoExdPathGroupInfoMgr a2) { return null; }
    public static P5R_ExtUtility getExdSubsysInfoFromLdevDetail(SJmoLdevDetail a0, SJmoExDVirtualPgInfo a1, SJmoExdPathGroupInfoMgr a2, SJmoExdSubsystemInfoMgr a3) { return null; }
    public P5R_ExtUtility getExternalPathNum(SJmoExdPathGroupInfo a0) { return null; }
    public P5R_ExtUtility getForcibleDeletionDisplay(int a0) { return null; }
    public static P5R_ExtUtility getImpossibleExdPgList(SJmoExdVolumeInfoMgr a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_ExtUtility getImpossibleExdPortList(SJmoExdPhysicalPathInfoMgr a0, SJctrResourceGroupUtility a1) { return null; }
    public P5R_ExtUtility getInflowControlDisplay(SJmoExdVolumeInfo a0, boolean a1) { return null; }
    public static P5R_ExtUtility getIscsiTargetPathIndex(SJmoExdPhysicalPathInfo a0, SJmoExdTargetPortInfoMgr a1) { return null; }
    public static P5R_ExtUtility getIscsiTargetPathIndex(SJmoExdTargetPortInfo a0) { return null; }
    public static P5R_ExtUtility getIscsiVirtualPortId(String a0) { return null; }
    public P5R_ExtUtility getLBMDisplay(short a0) { return null; }
    public P5R_ExtUtility getLBMDisplay(short a0, boolean a1) { return null; }
    public P5R_ExtUtility getLdevDetailinPG(SJmoExDPgInfo a0, List a1) { return null; }
    public P5R_ExtUtility getLdevDetailinPG(SJmoPgIndex a0, List a1) { return null; }
    public P5R_ExtUtility getPathGroupListPhysicalPath(List a0, int a1) { return null; }
    public static P5R_ExtUtility getPortDtlFromPhysicalPathInfo(SJmoExdPhysicalPathInfo a0, List a1) { return null; }
    public static P5R_ExtUtility getPortIscsiTargetPathInfo(SJmoExdPhysicalPathInfo a0, List a1) { return null; }
    public P5R_ExtUtility getPriorityDisplay(int a0) { return null; }
    public P5R_ExtUtility getStatusDisplay(Integer a0, Byte a1) { return null; }
    public P5R_ExtUtility getStatusDisplay(int a0) { return null; }
    public P5R_ExtUtility getUsableExdPathGrpInfo(SJctrResourceGroupUtility a0, List a1, SJmoExdPhysicalPathInfoMgr a2, SJmoExdVolumeInfoMgr a3) { return null; }
    public P5R_ExtUtility getUsableExdVolInfo(SJctrResourceGroupUtility a0, List a1) { return null; }
    public P5R_ExtUtility getUsableExdVolInfoonPathGrp(SJctrResourceGroupUtility a0, List a1, SJmoExdVolumeInfoMgr a2) { return null; }
    public P5R_ExtUtility getUsableSubsystemInfo(SJctrResourceGroupUtility a0, List a1, SJmoExdPathGroupInfoMgr a2, SJmoExdPhysicalPathInfoMgr a3, SJmoExdVolumeInfoMgr a4) { return null; }
    public static P5R_ExtUtility getiSCSITargetPathInfo(SJmoExdPhysicalPathInfo a0, List a1, SJmoExdTargetPortInfoMgr a2) { return null; }
    public static P5R_ExtUtility getiSCSITargetPathInfo(SJmoPortIscsiTargetPathInfo a0, int a1) { return null; }
    public P5R_ExtUtility toBaseEmulationDisplay(SJmoExdVolumeInfo a0) { return null; }
    public P5R_ExtUtility toPathGroupIDDisplay(int a0) { return null; }
    public P5R_ExtUtility toPathModeDisplay(SJmoExdVolumeInfo a0) { return null; }
    public P5R_ExtUtility toPathModeDisplay(byte a0) { return null; }
    public P5R_ExtUtility toSubSystemName(SJmoExdSubsystemInfo a0, SJmoExdProfileInfo a1) { return null; }
}
