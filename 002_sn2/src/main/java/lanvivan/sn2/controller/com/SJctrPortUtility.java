package lanvivan.sn2.controller.com;

import java.util.List;
import lanvivan.serverux.dataimpl.RJiLoginWWN;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsDC;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrPortUtility extends SJctrStringUtility {
    public enum PortGroupType { PORTGROUP_2PORT, PORTGROUP_4PORT }
    public SJctrPortUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_PortUtility KEY_CLASS_CHA_DETAIL = null;
    public static P5R_PortUtility KEY_CLASS_PORT_ATTRIBUTE = null;
    public static P5R_PortUtility KEY_ISNS_TYPE_V4 = null;
    public static P5R_PortUtility KEY_ISNS_TYPE_V6 = null;
    public static P5R_PortUtility PORT_HOSTGROUP_MAX = null;
    public static P5R_PortUtility PORT_ISCSINAME_MAX = null;
    public static P5R_PortUtility PORT_ISCSITARGET_MAX = null;
    public static P5R_PortUtility PORT_LED_STATUS_CLASS = null;
    public static P5R_PortUtility PORT_LUN_MAX = null;
    public static P5R_PortUtility PORT_MAX = null;
    public static P5R_PortUtility PORT_WWN_MAX = null;
    public static P5R_PortUtility RESOURCE_PORT_CLASS = null;
    public static P5R_PortUtility ROUND_TRIP_HOST_MODE_OPT = null;
    public static P5R_PortUtility STR_HYPHEN = null;
    public P5R_PortUtility appendToHostModeOptionNoDisplay(SJmoHostGroupInfo a0) { return null; }
    public P5R_PortUtility checkPortSecurityMsg(List a0, SJctrCreateAltPathsDC a1) { return null; }
    public static P5R_PortUtility chkResourceGroup(int a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_PortUtility getAllIscsiNameInPort(List a0, SJmoPortIscsiNameInfo a1) { return null; }
    public static P5R_PortUtility getAllWwnInPort(List a0, SJmoPortWwnInfo a1) { return null; }
    public P5R_PortUtility getHostRsvDispString(List a0) { return null; }
    public P5R_PortUtility getHostRsvStatusGuidanceId(long a0) { return null; }
    public static P5R_PortUtility getPortConditionlIcon(SJctrDKCKgetPortLEDStatusInfo a0) { return null; }
    public static P5R_PortUtility getPortConditionlIcon(SJctrDKCKgetPortLEDStatusInfo a0, boolean a1) { return null; }
    public P5R_PortUtility getPortDetail(List a0, int a1) { return null; }
    public static P5R_PortUtility getPortGrpArry(PortGroupType a0) { return null; }
    public static P5R_PortUtility getPortLunListFromLdevDetail(List a0, List a1, List a2) { return null; }
    public static P5R_PortUtility getPortLunMapFromLdevDetail(List a0) { return null; }
    public static P5R_PortUtility getPortToCHANumber(short a0) { return null; }
    public static P5R_PortUtility getPortToCluster(short a0) { return null; }
    public static P5R_PortUtility hasCHBB(List a0) { return null; }
    public static P5R_PortUtility isFcoePort(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility isFibrePort(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility isHnasPort(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility isHnasPort(byte a0) { return null; }
    public static P5R_PortUtility isHnasSystemPort(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility isHnasUserPort(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility isHostRsv(long a0) { return null; }
    public static P5R_PortUtility isIscsiPort(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility isLunIdDecimal(SJbaseUserSessionInterface a0) { return null; }
    public static P5R_PortUtility isRsgHostGroupIndex(SJmoHostGroupIndex a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_PortUtility isSupportPortType(SJmoPortDetail a0) { return null; }
    public static P5R_PortUtility splitIPv4String(String a0) { return null; }
    public P5R_PortUtility toAluaStateDisplay(SJmoPortLunDetail a0) { return null; }
    public P5R_PortUtility toAluaUsedDisplay(SJmoLdevDetail a0) { return null; }
    public P5R_PortUtility toChannelSpeedDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toChannelSpeedDisplay(SJmoPortDetail a0, boolean a1) { return null; }
    public P5R_PortUtility toChannelSpeedDisplay(byte a0, byte a1, boolean a2) { return null; }
    public P5R_PortUtility toConnectionDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toDefaultHGName(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toDispAdapterType(SJmoChaDetail a0) { return null; }
    public static P5R_PortUtility toDispIPv4(int[] a0) { return null; }
    public static P5R_PortUtility toDispIPv6(int[] a0) { return null; }
    public P5R_PortUtility toDispPortLEDStatus(SJctrDKCKgetPortLEDStatusInfo a0, boolean a1) { return null; }
    public P5R_PortUtility toDispStringChapAuth(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_PortUtility toDispStringChapMode(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_PortUtility toExplanationDisplay(SJctrHostModeOptionTableKey a0) { return null; }
    public P5R_PortUtility toExplanationDisplay(int a0) { return null; }
    public P5R_PortUtility toFCSwitchDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toFcfIndexDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toFibreAddressDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toFpmaDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toHostGroupNameDisplay(SJmoHostGroupInfo a0) { return null; }
    public P5R_PortUtility toHostModeDisplay(SJmoHostGroupInfo a0) { return null; }
    public P5R_PortUtility toHostModeDisplay(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_PortUtility toHostModeDisplay(byte a0) { return null; }
    public P5R_PortUtility toHostModeOptionDisplay(SJctrHostModeOptionTableKey a0, boolean a1) { return null; }
    public P5R_PortUtility toHostNameDisplay(SJmoWwn a0) { return null; }
    public P5R_PortUtility toHostNumDisplay(SJmoHostGroupInfo a0) { return null; }
    public P5R_PortUtility toHostNumDisplay(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_PortUtility toIscsiTargetAliasDisplay(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_PortUtility toMacAddressDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toPortAttributeDisplay(SJmoPortAttributeInfo a0) { return null; }
    public P5R_PortUtility toPortNameDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toPortSecuritySwitchDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toPortSecuritySwitchDisplay(SJmoPortDetail a0, SJmoHostGroupInfo a1) { return null; }
    public P5R_PortUtility toSFPDataTransferRateDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toT10PIModeDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toVlanIdDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toVpIndexDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toVpStatusDisplay(SJmoPortFcoeInfo a0) { return null; }
    public P5R_PortUtility toWWNDisplay(SJmoPortDetail a0) { return null; }
    public P5R_PortUtility toWWNDisplay(SJmoWwn a0) { return null; }
    public P5R_PortUtility toWWNStatusDisplay(RJiLoginWWN a0) { return null; }
}
