/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.LUNSgetWWNList_OUT;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiHostGroup;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RJiLUPathIndex_OUT;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetailEx;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Answers about ports, host groups (and iSCSI targets), host WWNs, LU paths and channel adapters.
 */
final class PortReads extends Reads {

    /** Port kind codes (the kind number of a port). */
    static final int PORT_KIND_FIBRE = 2;
    static final int PORT_KIND_ISCSI = 5;

    /** Ports of a channel adapter in one cluster: port number = (adapter - 1) * 32 + (cluster - 1) * 16 + port, as the program numbers them. */
    static final int PORTS_PER_CHA = 16;

    /** Package type of an iSCSI channel adapter: 2 ports, 10 Gbps copper (1 and 10 Gbps, Auto). */
    static final int CHA_PACKAGE_ISCSI = 121;

    PortReads(DeviceConfig config) {
        super(config);
    }

    @Override
    void register(Map<String, Read> reads) {
        reads.put("RJiPortInfoDetail_IN", in -> Rec.wrap(RJiPortInfoDetail_OUT.class, portDetails()));
        reads.put("RJiPortAttributeInfoDetail_IN", in -> Rec.wrap(RJiPortAttributeInfoDetail_OUT.class, portAttributes()));
        reads.put("RJiHostGroupInfoDetail_IN", in -> Rec.wrap(RJiHostGroupInfoDetail_OUT.class, hostGroups(in)));
        reads.put("RJiLUPathIndexByPort_IN", in -> Rec.wrap(RJiLUPathIndex_OUT.class, luPaths(in)));
        reads.put("LUNSgetAllWWNList_IN", in -> Rec.wrap(LUNSgetWWNList_OUT.class, wwns()));
        reads.put("LUNMgetAllLoginWWNStatus_IN",
                in -> Rec.wrap(lanvivan.serverux.dataimpl.LUNMgetAllLoginWWNStatus_OUT.class, loginWwns()));
        reads.put("RJiCHAInfoDetail_IN", in -> Rec.wrap(RJiCHAInfoDetail_OUT.class, chas()));
    }

    static int kindCode(DeviceConfig.Port p) {
        return p.isIscsi() ? PORT_KIND_ISCSI : PORT_KIND_FIBRE;
    }

    /** WWN text (16 hex digits) as its 8 bytes. */
    static byte[] wwnBytes(String wwn) {
        String w = wwn == null ? "" : wwn.replaceAll("[^0-9A-Fa-f]", "");
        byte[] b = new byte[8];
        for (int i = 0; i < 8 && 2 * i + 2 <= w.length(); i++) {
            b[i] = (byte) Integer.parseInt(w.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** WWN bytes as 16 hex digits (upper case). */
    static String wwnText(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            sb.append(String.format("%02X", b[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * The channel speed code of a speed in Gbps, as the program's Edit Ports sends and reads it: 4 Gbps is 5, 8 Gbps
     * is 7, 1, 2, 10, 16 and 32 Gbps are their own; 0 (no speed) stays 0.
     */
    static int speedCode(int gbps) {
        return gbps == 4 ? 5 : gbps == 8 ? 7 : gbps;
    }

    RJiPortInfoDetail[] portDetails() {
        List<RJiPortInfoDetail> out = new ArrayList<RJiPortInfoDetail>();
        for (DeviceConfig.Port p : config.ports.values()) {
            out.add(Rec.make(RJiPortInfoDetailEx.class, "t10pi", p.t10pi ? 1 : 0, "SFPDataTransferRate", p.speed, "SPort", p.id, "strPortDisplayName", p.name, "byPortKindNo",
                    kindCode(p), "strPortKindName", p.isIscsi() ? "iSCSI" : "Fibre", "byPortWWN",
                    p.isIscsi() ? new byte[8] : wwnBytes(p.wwn), "BPortSecuritySwitch", p.security, "byUserChannelSpeed",
                    p.speedCode, "byDKCChannelSpeed", speedCode(p.speed), "byPortFibreTopology", "FABRIC".equalsIgnoreCase(p.topology) ? 1 : 0,
                    "SPortFibreAddress", p.address));
        }
        return out.toArray(new RJiPortInfoDetail[0]);
    }

    RJiPortAttributeInfoDetail[] portAttributes() {
        List<RJiPortAttributeInfoDetail> out = new ArrayList<RJiPortAttributeInfoDetail>();
        for (DeviceConfig.Port p : config.ports.values()) {
            out.add(Rec.make(RJiPortAttributeInfoDetail.class, "SPort", p.id, "byPortKind", PortSettingWrites.attributeCode(p)));
        }
        return out.toArray(new RJiPortAttributeInfoDetail[0]);
    }

    RJiHostGroupInfoDetail[] hostGroups(Object in) {
        List<RJiHostGroupInfoDetail> out = new ArrayList<RJiHostGroupInfoDetail>();
        for (DeviceConfig.Port p : portsAsked(in)) {
            // an iSCSI port's targets are read as iSCSI targets: the port holds no host groups
            if (p.isIscsi()) {
                continue;
            }
            List<RJiHostGroup> groups = new ArrayList<RJiHostGroup>();
            for (DeviceConfig.HostGroup g : config.hostGroupsOf(p.id)) {
                List<RJiWWN> wwns = new ArrayList<RJiWWN>();
                if (!p.isIscsi()) {
                    for (String w : g.hosts) {
                        wwns.add(wwn(w, g.hostNicknames.get(w)));
                    }
                }
                groups.add(Rec.make(RJiHostGroup.class, "SHostgroupID", g.id, "strHostgroupNickName", g.name,
                        "byHostMode", g.hostMode, "strHostModeDisplayName", hostModeName(g.hostMode), "btOption",
                        g.hostModeOptions.clone(), "objWWN", wwns.toArray(new Robj_interface_RJiWWN[0])));
            }
            out.add(Rec.make(RJiHostGroupInfoDetail.class, "SPort", p.id, "objHostGroup",
                    groups.toArray(new Robj_interface_RJiHostGroup[0])));
        }
        return out.toArray(new RJiHostGroupInfoDetail[0]);
    }

    static RJiWWN wwn(String w, String nickname) {
        return Rec.make(RJiWWN.class, "byWWN", wwnBytes(w), "strWWNNickName", nickname == null ? "" : nickname);
    }

    /** The device's host mode table ("hostmode" of datachange.properties), read once. */
    private static final lanvivan.serverux.data.ChangeDataString[] HOST_MODE_TABLE = (lanvivan.serverux.data.ChangeDataString[]) SystemReads
            .dataChangeTables(java.util.Collections.singletonList("hostmode")).get(0);

    /** Display name of a host mode, from the device's host mode table; "" when it has none. */
    static String hostModeName(int mode) {
        for (lanvivan.serverux.data.ChangeDataString d : HOST_MODE_TABLE) {
            if (d.nMibData == mode) {
                return d.strChangeData1;
            }
        }
        return "";
    }

    /** Host modes of the key-value "LUNMreadHostModes": id, name, and the SMI-S client type it serves. */
    static final int[][] HOST_MODES = { { 0x00, 2 }, { 0x01, 8 }, { 0x03, 3 }, { 0x09, 6 }, { 0x0C, 5 }, { 0x0F, 4 },
            { 0x21, 8 }, { 0x2C, 5 } };

    RJiLUPathIndex[] luPaths(Object in) {
        List<RJiLUPathIndex> out = new ArrayList<RJiLUPathIndex>();
        List<DeviceConfig.Port> ports = portsAsked(in);
        for (DeviceConfig.LuPath lp : config.luPaths) {
            DeviceConfig.Port p = config.ports.get(lp.port);
            if (p == null || !ports.contains(p)) {
                continue;
            }
            out.add(Rec.make(RJiLUPathIndex.class, "SPort", lp.port, "SHostGroup", lp.hostGroup, "SLUN", lp.lun, "SLDKC", 0,
                    "SCU", lp.ldevId / DeviceConfig.LDEV_PER_CU, "SLDEV", lp.ldevId % DeviceConfig.LDEV_PER_CU,
                    "byAsymmetricAccessState", config.hostGroup(lp.port, lp.hostGroup) == null ? 0
                            : config.hostGroup(lp.port, lp.hostGroup).asymmetricAccessState));
        }
        return out.toArray(new RJiLUPathIndex[0]);
    }

    /** The host WWNs registered on each Fibre port (over all its host groups), and those logged in to it that no host group holds. */
    LUNSgetWWNList[] wwns() {
        List<LUNSgetWWNList> out = new ArrayList<LUNSgetWWNList>();
        for (DeviceConfig.Port p : config.ports.values()) {
            if (p.isIscsi()) {
                continue;
            }
            List<RJiWWN> wwns = new ArrayList<RJiWWN>();
            List<String> seen = new ArrayList<String>();
            for (DeviceConfig.HostGroup g : config.hostGroupsOf(p.id)) {
                for (String w : g.hosts) {
                    if (!seen.contains(w.toUpperCase())) {
                        seen.add(w.toUpperCase());
                        wwns.add(wwn(w, g.hostNicknames.get(w)));
                    }
                }
            }
            for (String w : config.portSettings.loginWwnsOf(p.id)) {
                wwns.add(wwn(w, null));
            }
            out.add(Rec.make(LUNSgetWWNList.class, "sPort", p.id, "objWWN", wwns.toArray(new Robj_interface_RJiWWN[0])));
        }
        return out.toArray(new LUNSgetWWNList[0]);
    }

    /** The WWNs logged in to each Fibre port: the stand-in's hosts (those of the port's WWNs) are all connected. */
    lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[] loginWwns() {
        List<lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus> out = new ArrayList<lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus>();
        for (LUNSgetWWNList port : wwns()) {
            List<lanvivan.serverux.dataimpl.RJiLoginWWN> logins = new ArrayList<lanvivan.serverux.dataimpl.RJiLoginWWN>();
            for (Robj_interface_RJiWWN w : port.getObjWWN()) {
                logins.add(Rec.make(lanvivan.serverux.dataimpl.RJiLoginWWN.class, "byWWN", ((RJiWWN) w).getByWWN()));
            }
            out.add(Rec.make(lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus.class, "sPort", port.getSPort(), "objWWN",
                    logins.toArray(new lanvivan.serverux.dataimpl.RJiLoginWWN[0])));
        }
        return out.toArray(new lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus[0]);
    }

    /**
     * LED status of every port of the configuration: 2 (available, connected) for a port a host is logged in to
     * ({@link #loginWwns()}), else 3 (available, not connected).
     */
    lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus[] portLeds() {
        List<Integer> connected = new ArrayList<Integer>();
        for (lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus l : loginWwns()) {
            if (l.getObjWWN().length > 0) {
                connected.add((int) l.getSPort());
            }
        }
        java.util.List<lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus> leds =
                new java.util.ArrayList<lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus>();
        for (DeviceConfig.Port p : config.ports.values()) {
            leds.add(Rec.make(lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus.class, "nPortNumber", p.id,
                    "nLEDStatus", connected.contains(p.id) ? 2 : 3));
        }
        return Rec.array(lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus.class, leds);
    }

    /** One channel adapter per {@link #PORTS_PER_CHA} port numbers in use (adapter and cluster numbered from 1). */
    RJiCHAInfoDetail[] chas() {
        List<RJiCHAInfoDetail> out = new ArrayList<RJiCHAInfoDetail>();
        List<Integer> done = new ArrayList<Integer>();
        for (DeviceConfig.Port p : config.ports.values()) {
            // the adapter's ports in one cluster
            int half = p.id / PORTS_PER_CHA;
            if (done.contains(half)) {
                continue;
            }
            done.add(half);
            int cha = half / 2 + 1;
            int cluster = half % 2 + 1;
            out.add(Rec.make(RJiCHAInfoDetail.class, "SCHANumber", cha, "SCHAClusterNumber", cluster, "byCHAPackageType",
                    p.isIscsi() ? CHA_PACKAGE_ISCSI : PORT_KIND_FIBRE, "strCHADisplayName",
                    String.format("CHA-%d%c", cluster, (char) ('A' + (cha - 1) % 26))));
        }
        return out.toArray(new RJiCHAInfoDetail[0]);
    }
}
