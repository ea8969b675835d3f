package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.rmi.SanResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers.SJctrAddChapUsersDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsConfirmDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets.SJctrDeleteIscsiTargetsConfirmDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser.SJctrEditChapUserConfirmDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsConfirmDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties.SJctrPortPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers.SJctrRemoveChapTargetUsersConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrRemoveRemotePathDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsDC;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrIscsiUtility extends SJctrStringUtility {
    public SJctrIscsiUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_IscsiUtility addItemSelectEventListener(SJctrButtonDataModel a0, Object a1) { return null; }
    public static P5R_IscsiUtility addItemSelectEventListener(SJctrCheckBoxDataModel a0, Object a1) { return null; }
    public static P5R_IscsiUtility addItemSelectEventListener(SJctrComboBoxDataModel a0, Object a1) { return null; }
    public static P5R_IscsiUtility addItemSelectEventListener(SJctrRadioButtonGroupDataModel a0, Object a1) { return null; }
    public static P5R_IscsiUtility checkAndGetIscsiTargetPathInfo(List a0, List a1) { return null; }
    public static P5R_IscsiUtility checkNotifyOpenVmsOpt33Dialog(List a0, int a1, SJctrCreateIscsiTargetsDC a2, SJctrComboBoxDataModel a3) { return null; }
    public P5R_IscsiUtility checkPortSecurityMsg(List a0, List a1, SJctrAddChapUsersDC a2) { return null; }
    public P5R_IscsiUtility checkPortSecurityMsg(List a0, List a1, SJctrCreateIscsiTargetsDC a2) { return null; }
    public static P5R_IscsiUtility convIscsiLogicErrorException(SJcException a0, int a1) { return null; }
    public static P5R_IscsiUtility createExceptionKeyValueError(SanResponse a0) { return null; }
    public static P5R_IscsiUtility getAllChapUserInfo(List a0) { return null; }
    public static P5R_IscsiUtility getChapUserNameString(SJmoChapUserInfo a0) { return null; }
    public P5R_IscsiUtility getDefIscsiTargetAlias(short a0) { return null; }
    public P5R_IscsiUtility getDefIscsiTargetName(short a0, SJmoSubsystemInfo a1) { return null; }
    public static P5R_IscsiUtility getDefTargetAlias(short a0, short a1) { return null; }
    public static P5R_IscsiUtility getDefTargetEuiTopName(SJmoPortDetail a0, SJmoSubsystemInfo a1) { return null; }
    public static P5R_IscsiUtility getDefTargetEuiUnderName(short a0, short a1) { return null; }
    public P5R_IscsiUtility getDefTargetIqnTopName(SJmoSubsystemInfo a0) { return null; }
    public static P5R_IscsiUtility getDefTargetIqnUnderName(short a0, short a1) { return null; }
    public P5R_IscsiUtility getDelayedAckString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getEnableResourceHgList(SJctrResourceGroupUtility a0) { return null; }
    public static P5R_IscsiUtility getHbaIscsiNameString(SJmoIscsiName a0) { return null; }
    public static P5R_IscsiUtility getHostGroupInfoList(List a0, SJmoPortLunDetail a1) { return null; }
    public static P5R_IscsiUtility getHostModeReserveOption(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getInitiatorChapUserNameString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getInternalIscsiNameString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getIpAddressString(SJctrIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIpv4AddrString(SJmoIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIpv4AddrString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv4DefGatewayString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv4SubnetMaskString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6AddrString(SJmoIscsiTargetPathInfo a0) { return null; }
    public static P5R_IscsiUtility getIpv6AddrString(int[] a0) { return null; }
    public P5R_IscsiUtility getIpv6AssignDefGatewayString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6CurrentDefGatewayString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6DefGatewayStatusString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6GlobalAddr2StatusString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6GlobalAddr2String(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6GlobalAddrStatusString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6GlobalAddrString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6LinkLocalAddrStatusString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6LinkLocalAddrString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIpv6ModeString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getIpv6SubnetPrefixString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getIscsiHostModeOptionEnableNumString(SJmoIscsiTargetInfo a0) { return null; }
    public static P5R_IscsiUtility getIscsiInitiatorHostNameString(SJmoIscsiName a0) { return null; }
    public P5R_IscsiUtility getIscsiPathAuthMethodString(SJmoIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiPathChapUserNameString(SJmoIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiPathMutualChapString(SJmoIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiPathMutualChapStringWhenAdd(SJmoIscsiTargetPathInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiPathUsageString(boolean a0) { return null; }
    public P5R_IscsiUtility getIscsiTargetAliasIdString(SJmoIscsiTargetInfo a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetAliasString(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiTargetAutheString(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiTargetAutheString(int a0) { return null; }
    public P5R_IscsiUtility getIscsiTargetHostModeString(SJmoIscsiTargetInfo a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetIdString(SJmoIscsiTargetIndex a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetInfoByIndex(List a0, SJmoIscsiTargetIndex a1) { return null; }
    public static P5R_IscsiUtility getIscsiTargetInfoByIndex(List a0, SJmoIscsiTargetInfo a1) { return null; }
    public static P5R_IscsiUtility getIscsiTargetInfoByIndex(SJmoPortIscsiTargetInfo a0, SJmoIscsiTargetIndex a1) { return null; }
    public static P5R_IscsiUtility getIscsiTargetInfoList(List a0, SJmoPortLunDetail a1) { return null; }
    public P5R_IscsiUtility getIscsiTargetModeString(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_IscsiUtility getIscsiTargetMutualChapStringWhenCreate(SJmoIscsiTargetInfo a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetNameString(SJmoIscsiTargetInfo a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetPortIdString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getIscsiTargetUserNameString(SJmoIscsiTargetInfo a0) { return null; }
    public P5R_IscsiUtility getIsnsIpAddrString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIsnsModeString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getIsnsTcpPortNumString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getKeepAliveTimerString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getLeadTime(int a0, double a1, double a2) { return null; }
    public P5R_IscsiUtility getMacAddrString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getMaximumWindowSizeString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getMtuSizeLinkedString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getMtuSizeString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getNumOfChapUsersString(SJmoPortChapUserInfo a0) { return null; }
    public P5R_IscsiUtility getNumOfHostsString(SJmoPortIscsiNameInfo a0) { return null; }
    public static P5R_IscsiUtility getNumOfIscsiTargetsFromIscsiName(SJmoIscsiName a0) { return null; }
    public P5R_IscsiUtility getNumOfIscsiTargetsString(SJmoPortIscsiTargetInfo a0, SJctrResourceGroupUtility a1) { return null; }
    public P5R_IscsiUtility getNumOfLunsString(SJmoPortLunInfo a0) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortId(List a0, Short a1) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortId(List a0, short a1) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortIndex(List a0, SJmoHostGroupIndex a1) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortIndex(List a0, SJmoPortDetail a1) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortIndex(List a0, SJmoPortIndex a1) { return null; }
    public static P5R_IscsiUtility getPortInfoByPortIndex(List a0, SJmoPortLunDetail a1) { return null; }
    public P5R_IscsiUtility getPortKindString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility getRsgInfoIncludeSpecifyIscsiTarget(ArrayList a0, SJmoIscsiTargetInfo a1) { return null; }
    public static P5R_IscsiUtility getRsgInfoIncludeSpecifyIscsiTarget(List a0, SJmoIscsiTargetIndex a1) { return null; }
    public static P5R_IscsiUtility getRsgInfoIncludeSpecifyIscsiTarget(List a0, SJmoIscsiTargetInfo a1) { return null; }
    public static P5R_IscsiUtility getRsgIscsiTargetList(SJmoPortIscsiTargetInfo a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_IscsiUtility getSJmoPortAttributeInfoList(SJctrPortPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortAttributeInfoList(SJctrRemoveChapTargetUsersConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortChapUserInfoList(SJctrAddChapUsersDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortChapUserInfoList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrAddIscsiPathDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrCreateIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrDataController a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrDeleteIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrEditChapUserConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrEditIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrHostPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrIscsiTargetPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrPortPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortDetailList(SJctrRemoveChapTargetUsersConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiNameInfoList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetInfoList(SJctrAddChapUsersDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetInfoList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetInfoList(SJctrEditChapUserConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetInfoList(SJctrHostPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetPathInfoList(SJctrAddIscsiPathDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetPathInfoList(SJctrRemoveRemotePathDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortIscsiTargetPathInfoList(SJctrViewRemoteConnPropsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoPortLoginIscsiNameInfoList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrAddIscsiPathDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrCreateIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrCreateIscsiTargetsDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrDeleteIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrEditIscsiTargetsConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrIscsiTargetPropertiesDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoRSGgetAllRsgsList(SJctrRemoveChapTargetUsersConfirmDC a0) { return null; }
    public static P5R_IscsiUtility getSJmoSubsystemInfo(SJctrCreateIscsiTargetsDC a0) { return null; }
    public P5R_IscsiUtility getSecurityString(SJmoPortDetail a0, SJmoIscsiTargetInfo a1) { return null; }
    public P5R_IscsiUtility getSelectiveAckString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getTcpPortNumString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getVPortModeString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getVlanIdString(SJmoPortDetail a0) { return null; }
    public P5R_IscsiUtility getVlanTagModeString(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility hasErrorSanResponse(SanResponse a0) { return null; }
    public static P5R_IscsiUtility isFibrePort(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility isIscsiPort(SJmoPortDetail a0) { return null; }
    public static P5R_IscsiUtility isIscsiTargetAuthChap(ArrayList a0) { return null; }
    public static P5R_IscsiUtility isRsgHostGroupIndex(SJmoHostGroupIndex a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_IscsiUtility isRsgPortIndex(SJmoPortDetail a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_IscsiUtility isRsgPortIndex(SJmoPortIscsiTargetPathInfo a0, SJctrResourceGroupUtility a1) { return null; }
    public static P5R_IscsiUtility isUsedUvmIscsiPath(SJmoIscsiTargetPathInfo a0, List a1) { return null; }
    public static P5R_IscsiUtility makeError(int a0) { return null; }
    public static P5R_IscsiUtility makeException(int a0) { return null; }
    public static P5R_IscsiUtility setFinishChangeCheck(SJctrAddChapUsersDC a0, boolean a1) { return null; }
    public static P5R_IscsiUtility setFinishChangeCheck(SJctrAddIscsiPathDC a0, boolean a1) { return null; }
    public static P5R_IscsiUtility setFinishChangeCheck(SJctrCreateIscsiTargetsDC a0, boolean a1) { return null; }
    public static P5R_IscsiUtility setFinishChangeCheck(SJctrDataController a0, boolean a1) { return null; }
    public static P5R_IscsiUtility setNeedDataMap(SJctrDataController a0, List a1, Map a2) { return null; }
    public static P5R_IscsiUtility splitIPv6String(String a0) { return null; }
}
