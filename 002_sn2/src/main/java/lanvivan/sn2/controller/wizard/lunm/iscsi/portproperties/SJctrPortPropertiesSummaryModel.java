/*
 * Turns one port's detail and attribute records into display strings for the port properties
 * summary. makeSummary converts each field through the iSCSI and port utility helpers and stores
 * every string in the model's manage data under a fixed key. Port ID, type, speed, security,
 * attribute, MAC, iSNS values and virtual port mode are always converted. The IPv4, IPv6, TCP
 * port, MTU, keep-alive, acknowledgement, window size and VLAN fields start as the hyphen
 * placeholder and are replaced only when the port's virtual port mode is not 1.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * 物理ポートプロパティダイアログ版サマリーモデルクラス。
 *
 */
public class SJctrPortPropertiesSummaryModel extends SJctrSimpleDataModel {
    /** 物理ポートID key */
    private static final String KEY_COM_PORT_ID = "COM_PORT_ID";
    /** 種類　key */
    private static final String KEY_COM_TYPE = "COM_TYPE";
    /** IPv4 IPアドレス key */
    private static final String KEY_COM_IPV4_ADDR = "COM_IPV4_IP_ADDR";
    /** IPv4 サブネットマスク値 key */
    private static final String KEY_COM_IPV4_SUBNET_MASK = "COM_IPV4_SUBNET_MASK";
    /** IPv4 デフォルトゲートウェイ key */
    private static final String KEY_COM_IPV4_DEF_GATEWAY = "COM_IPV4_DEF_GATEWAY";
    /** IPv6 MODE key */
    private static final String KEY_COM_IPV6_MODE = "COM_IPV6_MODE";
    /** IPv6 リンクローカルIPv6アドレス key */
    private static final String KEY_COM_IPV6_LINK_LOCAL_ADR = "COM_IPV6_LINK_LOCAL_ADDR";
    /** IPv6 リンクローカルIPv6アドレス状態 key */
    private static final String KEY_COM_IPV6_LINK_LOCAL_ADR_STATUS = "COM_IPV6_LINK_LOCAL_ADDR_STATUS";
    /** IPv6 グローバルIPv6アドレス key */
    private static final String KEY_COM_IPV6_GLOBAL_ADR = "COM_IPV6_GLOBAL_ADDR";
    /** IPv6 グローバルIPv6アドレス状態 key */
    private static final String KEY_COM_IPV6_GLOBAL_ADR_STATUS = "COM_IPV6_GLOBAL_ADDR_STATUS";
    /** IPv6 グローバルIPv6アドレス２ key */
    private static final String KEY_COM_IPV6_GLOBAL_ADR2 = "COM_IPV6_GLOBAL_ADDR2";
    /** IPv6 グローバルIPv6アドレス２状態 key */
    private static final String KEY_COM_IPV6_GLOBAL_ADR2_STATUS = "COM_IPV6_GLOBAL_ADDR2_STATUS";
    /** IPv6 サブネットプレフィックス長 key */
    private static final String KEY_COM_IPV6_SUBNET_PREFIX = "COM_IPV6_SUBNET_PREFIX";
    /** IPv6 自動割り振りによるデフォルトゲートウェイ key */
    private static final String KEY_COM_IPV6_ASSIGN_DEF_GATEWAY = "COM_IPV6_ASSIGN_DEF_GATEWAY";
    /** IPv6 現在のデフォルトゲートウェイアドレス key */
    private static final String KEY_COM_IPV6_CUR_DEF_GATEWAY = "COM_IPV6_CUR_DEF_GATEWAY";
    /** IPv6 デフォルトゲートウェイアドレス状態 key */
    private static final String KEY_COM_IPV6_DEF_GATEWAY_STATUS = "COM_IPV6_DEF_GATEWAY_STATUS";
    /** 回線速度 key */
    private static final String KEY_COM_SPEED = "COM_SPEED";
    /** セキュリティースイッチ key */
    private static final String KEY_COM_SECU = "COM_SECURITY";
    /** 属性 key */
    private static final String KEY_COM_ATTRIBUTE = "COM_ATTRIBUTE";
    /** TCPポート番号 key */
    private static final String KEY_COM_TCP_PORT_NUM = "COM_TCP_PORT_NUM";
    /** MTUの値 key */
    private static final String KEY_COM_MTU = "COM_MTU";
    /** MTUサイズ(Linked) key */
    private static final String KEY_COM_MTUSIZE_LINKED = "COM_MTUSIZE_LINKED";
    /** Mac address key */
    private static final String KEY_COM_MAC_ADR = "COM_MAC_ADDR";
    /** キープアライブタイマー key */
    private static final String KEY_COM_KEEP_ALIVE_TIME = "COM_KEEP_ALIVE_TIME";
    /** Selective Ack key */
    private static final String KEY_COM_SEL_ACK = "COM_SEL_ACK";
    /** Delayed Ack key */
    private static final String KEY_COM_DEL_ACK = "COM_DEL_ACK";
    /** 最大ウィンドウサイズ key */
    private static final String KEY_COM_MAXIMUM_WINDOW_SIZE = "COM_MAXIMUM_WINDOW_SIZE";
    /** iSNS MODE key */
    private static final String KEY_COM_ISNS_MODE = "COM_ISNS_MODE";
    /** iSNS IPアドレス key */
    private static final String KEY_COM_ISNS_ADDR = "COM_ISNS_IP_ADDR";
    /** iSNSのTCPポート番号 key */
    private static final String KEY_COM_ISNS_TCP_PORT_NUM = "COM_ISNS_TCP_PORT_NUM";
    /** VLANタグモード key */
    private static final String KEY_COM_VLAN_TAG_MODE = "COM_VLAN_TAG_MODE";
    /** VLAN VLAN ID key */
    private static final String KEY_COM_VLAN_ID = "COM_VLAN_NAME";
    /** iSCSI 仮想ポートモード key */
    private static final String KEY_COM_ISCSI_VPORT_MODE = "COM_ISCSI_VPORT_MODE";

    /**
     * サマリー情報を作成する。
     * @param portDetail 物理ポート情報
     * @param portAttr 物理ポート属性情報
     */
    public void makeSummary(final SJmoPortDetail portDetail,
                            final SJmoPortAttributeInfo portAttr) {
        // Most conversions go through these two instances, but the port ID string and the IPv6
        // prefix are obtained through static calls on SJctrIscsiUtility.
        SJctrIscsiUtility iscsiUtil = getComUtility().getIscsiUtility();
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        // Each mode-dependent value starts as STR_HYPHEN. When the mode check below skips its
        // block, the hyphen is what gets stored under the key, so no key is left unset.
        String ipAdrIP4 = SJctrPortUtility.STR_HYPHEN;
        String subNetIP4 = SJctrPortUtility.STR_HYPHEN;
        String defIP4 = SJctrPortUtility.STR_HYPHEN;
        String modeIP6 = SJctrPortUtility.STR_HYPHEN;
        String linkLocalIP6 = SJctrPortUtility.STR_HYPHEN;
        String linkLocalStatusIP6 = SJctrPortUtility.STR_HYPHEN;
        String globalIP6 = SJctrPortUtility.STR_HYPHEN;
        String globalStatusIP6 = SJctrPortUtility.STR_HYPHEN;
        String global2IP6 = SJctrPortUtility.STR_HYPHEN;
        String global2StatusIP6 = SJctrPortUtility.STR_HYPHEN;
        String prefixIP6 = SJctrPortUtility.STR_HYPHEN;
        String assDeflIP6 = SJctrPortUtility.STR_HYPHEN;
        String CurDefIP6 = SJctrPortUtility.STR_HYPHEN;
        String DefGateIP6 = SJctrPortUtility.STR_HYPHEN;
        String tcpNum = SJctrPortUtility.STR_HYPHEN;
        String mtuEthernet = SJctrPortUtility.STR_HYPHEN;
        String mtuLinked = SJctrPortUtility.STR_HYPHEN;
        String kept = SJctrPortUtility.STR_HYPHEN;
        String selAck = SJctrPortUtility.STR_HYPHEN;
        String delAcl = SJctrPortUtility.STR_HYPHEN;
        String maxWinSize = SJctrPortUtility.STR_HYPHEN;
        String tagModeVlan = SJctrPortUtility.STR_HYPHEN;
        String idVlan = SJctrPortUtility.STR_HYPHEN;

        // The values from here down to vportMode are computed whatever the virtual port mode is.
        // All of them come from portDetail except attribute.
        String portId = SJctrIscsiUtility.getIscsiTargetPortIdString(portDetail);
        String type = iscsiUtil.getPortKindString(portDetail);

        String speed = portUtil.toChannelSpeedDisplay(portDetail);
        String security = portUtil.toPortSecuritySwitchDisplay(portDetail);
        // attribute is the only value taken from portAttr. It is the reason checkConstructData has
        // to find the port in the attribute list as well.
        String attribute = portUtil.toPortAttributeDisplay(portAttr);
        String macAdr = iscsiUtil.getMacAddrString(portDetail);
        String modeIsns = iscsiUtil.getIsnsModeString(portDetail);
        String ipIsns = iscsiUtil.getIsnsIpAddrString(portDetail);
        String tcpNumIsns = iscsiUtil.getIsnsTcpPortNumString(portDetail);
        // vportMode is itself displayed, and the check below reads the raw mode number from
        // portDetail instead of this string.
        String vportMode = iscsiUtil.getVPortModeString(portDetail);

        // 仮想ポートモードが1の場合、以下の項目はハイフン表示のままとする
        if (portDetail.getIVPortMode() != 1) {
            // IPv4モード用
            ipAdrIP4 = iscsiUtil.getIpv4AddrString(portDetail);
            // Worked case: if getIVPortMode() returns 1, none of the calls in this block run, so
            // ipAdrIP4 through idVlan all stay STR_HYPHEN while port ID, type, speed and iSNS
            // still show real values. Any other mode value, for example 0 or 2, fills every one of
            // them.
            subNetIP4 = iscsiUtil.getIpv4SubnetMaskString(portDetail);
            defIP4 = iscsiUtil.getIpv4DefGatewayString(portDetail);
            // IPv6モード用
            modeIP6 = iscsiUtil.getIpv6ModeString(portDetail);
            linkLocalIP6 = iscsiUtil.getIpv6LinkLocalAddrString(portDetail);
            linkLocalStatusIP6 = iscsiUtil.getIpv6LinkLocalAddrStatusString(portDetail);
            globalIP6 = iscsiUtil.getIpv6GlobalAddrString(portDetail);
            globalStatusIP6 = iscsiUtil.getIpv6GlobalAddrStatusString(portDetail);
            global2IP6 = iscsiUtil.getIpv6GlobalAddr2String(portDetail);
            global2StatusIP6 = iscsiUtil.getIpv6GlobalAddr2StatusString(portDetail);
            // This is a static call, unlike the instance calls around it; only portDetail is
            // passed in.
            prefixIP6 = SJctrIscsiUtility.getIpv6SubnetPrefixString(portDetail);
            assDeflIP6 = iscsiUtil.getIpv6AssignDefGatewayString(portDetail);
            CurDefIP6 = iscsiUtil.getIpv6CurrentDefGatewayString(portDetail);
            DefGateIP6 = iscsiUtil.getIpv6DefGatewayStatusString(portDetail);
            // その他詳細

            tcpNum = iscsiUtil.getTcpPortNumString(portDetail);
            mtuEthernet = iscsiUtil.getMtuSizeString(portDetail);
            mtuLinked = iscsiUtil.getMtuSizeLinkedString(portDetail);
            kept = iscsiUtil.getKeepAliveTimerString(portDetail);
            selAck = iscsiUtil.getSelectiveAckString(portDetail);
            delAcl = iscsiUtil.getDelayedAckString(portDetail);
            maxWinSize = iscsiUtil.getMaximumWindowSizeString(portDetail);
            tagModeVlan = iscsiUtil.getVlanTagModeString(portDetail);
            idVlan = iscsiUtil.getVlanIdString(portDetail);
        }

        // Every call of makeSummary writes the same 33 keys into this manage data object, whether
        // each value is real or a hyphen.
        SJctrDataObject summaryData = getManageData();

        // Each key below is set exactly once, so anything reading the summary after a call finds
        // all 33 keys present.
        summaryData.setData(KEY_COM_PORT_ID, portId);
        summaryData.setData(KEY_COM_TYPE, type);
        summaryData.setData(KEY_COM_IPV4_ADDR, ipAdrIP4);
        summaryData.setData(KEY_COM_IPV4_SUBNET_MASK, subNetIP4);
        summaryData.setData(KEY_COM_IPV4_DEF_GATEWAY, defIP4);
        summaryData.setData(KEY_COM_IPV6_MODE, modeIP6);
        summaryData.setData(KEY_COM_IPV6_LINK_LOCAL_ADR, linkLocalIP6);
        summaryData.setData(KEY_COM_IPV6_LINK_LOCAL_ADR_STATUS, linkLocalStatusIP6);
        summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR, globalIP6);
        summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR_STATUS, globalStatusIP6);
        summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR2, global2IP6);
        summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR2_STATUS, global2StatusIP6);
        summaryData.setData(KEY_COM_IPV6_SUBNET_PREFIX, prefixIP6);
        summaryData.setData(KEY_COM_IPV6_ASSIGN_DEF_GATEWAY, assDeflIP6);
        summaryData.setData(KEY_COM_IPV6_CUR_DEF_GATEWAY, CurDefIP6);
        summaryData.setData(KEY_COM_IPV6_DEF_GATEWAY_STATUS, DefGateIP6);
        // Speed and security are produced by the port utility from portDetail rather than by the
        // iSCSI utility.
        summaryData.setData(KEY_COM_SPEED,   speed);
        summaryData.setData(KEY_COM_SECU, security);
        summaryData.setData(KEY_COM_ATTRIBUTE, attribute);
        summaryData.setData(KEY_COM_TCP_PORT_NUM, tcpNum);
        summaryData.setData(KEY_COM_MTU, mtuEthernet);
        summaryData.setData(KEY_COM_MTUSIZE_LINKED, mtuLinked);
        // The MAC address is outside the mode check, so it is shown even when the address fields
        // are hyphens.
        summaryData.setData(KEY_COM_MAC_ADR, macAdr);
        summaryData.setData(KEY_COM_KEEP_ALIVE_TIME, kept);
        summaryData.setData(KEY_COM_SEL_ACK, selAck);
        summaryData.setData(KEY_COM_DEL_ACK, delAcl);
        summaryData.setData(KEY_COM_MAXIMUM_WINDOW_SIZE, maxWinSize);
        // The iSNS mode, address and TCP port are always converted, so they keep their values in
        // virtual port mode 1.
        summaryData.setData(KEY_COM_ISNS_MODE, modeIsns);
        summaryData.setData(KEY_COM_ISNS_ADDR, ipIsns);
        summaryData.setData(KEY_COM_ISNS_TCP_PORT_NUM, tcpNumIsns);
        summaryData.setData(KEY_COM_VLAN_TAG_MODE, tagModeVlan);
        // The VLAN ID constant holds the string "COM_VLAN_NAME", and readers must look up that
        // string, not one derived from the constant's name.
        summaryData.setData(KEY_COM_VLAN_ID, idVlan);
        // The virtual port mode string is always stored, so the display shows the mode that caused
        // the other fields to appear as hyphens.
        summaryData.setData(KEY_COM_ISCSI_VPORT_MODE, vportMode);
    }
}
