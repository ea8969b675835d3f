/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value functions about ports, host groups, iSCSI targets, host WWNs, iSCSI names and LU paths.
 * <p>
 * Layouts: ports {@code "Ports": [{Id, Name, Wwn, PortKind, ResourceGroupId}]}; host groups
 * {@code "HostGroups": [{PortId, Id, Name, HostModeId, Wwns: [{Wwn, NickName}]}]}; iSCSI targets
 * {@code "iScsiPorts": [{Id, iScsiTargets: [{Id, Name, Alias, HostModeId, HostModeOption,
 * RemoteiScsiNames: [{Name, NickName}]}]}]}, their CHAP users {@code RemoteiScsiUsers: [{UserId, Secret}]}; LU paths {@code "LuPaths": [{PortId, HostGroupId, Lun,
 * LdevId: [ldkc, cu, ldev]}]}.
 */
final class KeyValuePorts {

    private final DeviceConfig config;

    private KeyValuePorts(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValuePorts k = new KeyValuePorts(config);
        f.put("LUNMreadAllPorts", (g, q, r) -> k.readPorts(r));
        f.put("LUNMreadAllHostGroups", (g, q, r) -> k.readHostGroups(r));
        f.put("LUNMreadAllPortiScsiInfo", (g, q, r) -> k.readIscsiTargets(r));
        f.put("LUNMreadAllPortiScsiInfoEx", (g, q, r) -> k.readIscsiTargets(r));
        f.put("LUNMreadAllPortiScsiAuthInfo", (g, q, r) -> k.readIscsiAuth(r));
        f.put("LUNMreadAllLuPaths", (g, q, r) -> k.readLuPaths(r));
        f.put("LUNMreadHostModes", (g, q, r) -> k.readHostModes(r));
        f.put("iSCSIreadAllPortInfo", (g, q, r) -> k.readIscsiPortInfo(r));
        f.put("iSCSIreadAlliScsiInitiators", (g, q, r) -> k.readIscsiInitiators(r));
        f.put("iSCSIreadPortNetworkConditions", (g, q, r) -> k.readIscsiNetwork(q, r));
        f.put("iSCSIreadAllRemoteiScsiTargets", (g, q, r) -> k.readRemoteTargets(r));
        f.put("LUNMcreateHostGroups", (g, q, r) -> k.createHostGroups(q));
        f.put("LUNMdeleteHostGroups", (g, q, r) -> k.deleteHostGroups(q));
        f.put("LUNMcreateHostWwns", (g, q, r) -> k.hostWwns(q, true));
        f.put("LUNMdeleteHostWwns", (g, q, r) -> k.hostWwns(q, false));
        f.put("LUNMcreateLuPaths", (g, q, r) -> k.createLuPaths(q));
        f.put("LUNMdeleteLuPaths", (g, q, r) -> k.deleteLuPaths(q));
        f.put("LUNMcreateiScsiTarget", (g, q, r) -> k.createIscsiTargets(q));
        f.put("LUNMdeleteiScsiTarget", (g, q, r) -> k.deleteIscsiTargets(q));
        f.put("LUNMupdateiScsiTarget", (g, q, r) -> k.updateIscsiTargets(q));
        f.put("LUNMcreateiScsiName", (g, q, r) -> k.iscsiNames(q, true));
        f.put("LUNMdeleteiScsiName", (g, q, r) -> k.iscsiNames(q, false));
        f.put("LUNMupdateiScsiNickName", (g, q, r) -> k.iscsiNickNames(q));
        f.put("LUNMupdateiScsiTargetUsers", (g, q, r) -> k.targetUsers(q, true));
        f.put("LUNMdeleteiScsiTargetUsers", (g, q, r) -> k.targetUsers(q, false));
    }

    private static KeyValueServer.Refusal refuse(String what) {
        return new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, what);
    }

    private DeviceConfig.Port port(int id, boolean iscsi) throws KeyValueServer.Refusal {
        DeviceConfig.Port p = config.ports.get(id);
        if (p == null || p.isIscsi() != iscsi) {
            throw refuse("no " + (iscsi ? "iSCSI" : "Fibre") + " port " + id);
        }
        return p;
    }

    private DeviceConfig.HostGroup hostGroup(int port, int id) throws KeyValueServer.Refusal {
        DeviceConfig.HostGroup g = config.hostGroup(port, id);
        if (g == null) {
            throw refuse("no host group " + port + "." + id);
        }
        return g;
    }

    // ------------------------------------------------------------------ reads

    void readPorts(SanResponse r) throws SanDataException {
        SanList list = r.newList("Ports");
        for (DeviceConfig.Port p : config.ports.values()) {
            SanObject o = list.addObj();
            o.putInt("Id", p.id);
            o.putString("Name", p.name);
            o.putString("Wwn", p.isIscsi() ? "" : p.wwn);
            o.putInt("PortKind", PortReads.kindCode(p));
            o.putInt("ResourceGroupId", p.rsg);
            o.putInt("Speed", p.speed);
            o.putBoolean("Security", p.security);
        }
    }

    void readHostGroups(SanResponse r) throws SanDataException {
        SanList list = r.newList("HostGroups");
        for (DeviceConfig.HostGroup h : config.hostGroups.values()) {
            DeviceConfig.Port p = config.ports.get(h.port);
            if (p == null || p.isIscsi()) {
                continue;
            }
            SanObject o = list.addObj();
            o.putInt("PortId", h.port);
            o.putInt("Id", h.id);
            o.putString("Name", h.name);
            o.putInt("HostModeId", h.hostMode);
            o.putInt("ResourceGroupId", h.rsg);
            SanList wwns = o.newList("Wwns");
            for (String w : h.hosts) {
                SanObject wo = wwns.addObj();
                wo.putString("Wwn", w);
                wo.putString("NickName", nickname(h, w));
            }
        }
    }

    private static String nickname(DeviceConfig.HostGroup h, String host) {
        String n = h.hostNicknames.get(host);
        return n == null ? "" : n;
    }

    void readIscsiTargets(SanResponse r) throws SanDataException {
        SanList ports = r.newList("iScsiPorts");
        for (DeviceConfig.Port p : config.ports.values()) {
            if (!p.isIscsi()) {
                continue;
            }
            SanObject po = ports.addObj();
            po.putInt("Id", p.id);
            // the port's initiator iSCSI names with their nicknames, and the names that logged in
            SanList portNames = po.newList("RemoteiScsiNames");
            List<String> seen = new ArrayList<String>();
            for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                for (String n : h.hosts) {
                    if (!seen.contains(n)) {
                        seen.add(n);
                        SanObject no = portNames.addObj();
                        no.putString("Name", n);
                        no.putString("NickName", nickname(h, n));
                    }
                }
            }
            SanList history = po.newList("LoginiScsiNamesHistory");
            for (String n : p.loginHistory) {
                SanObject ho = history.addObj();
                ho.putString("Name", n);
                SanList ht = ho.newList("iScsiTargets");
                for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                    if (h.hosts.contains(n)) {
                        SanObject to = ht.addObj();
                        to.putInt("Id", h.id);
                        to.putBoolean("LoginStatus", false);
                    }
                }
            }
            SanList targets = po.newList("iScsiTargets");
            for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                SanObject t = targets.addObj();
                t.putInt("Id", h.id);
                t.putString("Name", h.iscsiName);
                t.putString("Alias", h.name);
                t.putInt("HostModeId", h.hostMode);
                t.putBitSet("HostModeOption", (BitSet) h.hostModeOptions.clone());
                t.putInt("ResourceGroupId", h.rsg);
                SanList names = t.newList("RemoteiScsiNames");
                for (String n : h.hosts) {
                    SanObject no = names.addObj();
                    no.putString("Name", n);
                    no.putString("NickName", nickname(h, n));
                }
            }
        }
    }

    void readIscsiAuth(SanResponse r) throws SanDataException {
        SanList ports = r.newList("iScsiPorts");
        for (DeviceConfig.Port p : config.ports.values()) {
            if (!p.isIscsi()) {
                continue;
            }
            SanObject po = ports.addObj();
            po.putInt("Id", p.id);
            SanList targets = po.newList("iScsiTargets");
            for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                SanObject t = targets.addObj();
                t.putInt("Id", h.id);
                t.putInt("UserAuthSwitch", h.authSwitch);
                t.putInt("AuthMode", h.authMode);
                t.putString("UserId", h.targetUser);
                t.putString("Secret", h.targetSecret);
                SanList users = t.newList("RemoteiScsiUsers");
                for (Map.Entry<String, String> u : h.chapUsers.entrySet()) {
                    SanObject uo = users.addObj();
                    uo.putString("UserId", u.getKey());
                    uo.putString("Secret", u.getValue());
                }
            }
        }
    }

    void readLuPaths(SanResponse r) throws SanDataException {
        SanList list = r.newList("LuPaths");
        for (DeviceConfig.LuPath lp : config.luPaths) {
            SanObject o = list.addObj();
            o.putInt("PortId", lp.port);
            o.putInt("HostGroupId", lp.hostGroup);
            o.putInt("Lun", lp.lun);
            o.putIntArray("LdevId", KeyValueServer.ldevId(lp.ldevId));
        }
    }

    void readHostModes(SanResponse r) throws SanDataException {
        SanList list = r.newList("HostModes");
        for (int[] m : PortReads.HOST_MODES) {
            SanObject o = list.addObj();
            o.putInt("Id", m[0]);
            o.putString("Name", PortReads.hostModeName(m[0]));
            o.putInt("ClientType", m[1]);
        }
    }

    /** Settings of the iSCSI ports: IPv4 address, TCP port, and defaults for the rest. */
    void readIscsiPortInfo(SanResponse r) throws SanDataException {
        SanList list = r.newList("iScsiPorts");
        for (DeviceConfig.Port p : config.ports.values()) {
            if (!p.isIscsi()) {
                continue;
            }
            SanObject o = list.addObj();
            o.putInt("Id", p.id);
            SanObject v4 = o.newObj("Ipv4");
            v4.putIntArray("IpAddress", ipv4(p.ipAddress));
            v4.putIntArray("SubNetMask", new int[] { 255, 255, 255, 0 });
            v4.putIntArray("DefaultGateway", new int[] { 0, 0, 0, 0 });
            SanObject v6 = o.newObj("Ipv6");
            v6.putBoolean("Available", false);
            SanObject ll = v6.newObj("LinkLocalAddress");
            ll.putBoolean("AutoMode", true);
            ll.putIntArray("ManualAddress", new int[8]);
            SanObject ga = v6.newObj("GlobalAddress");
            ga.putBoolean("AutoMode", true);
            ga.putIntArray("ManualAddress", new int[8]);
            v6.newObj("GlobalAddress2").putIntArray("ManualAddress", new int[8]);
            v6.newObj("DefaultGateway").putIntArray("AssignedAddress", new int[8]);
            o.putInt("TcpPortNumber", p.tcpPort);
            o.putBoolean("AvailableSelectiveAck", true);
            o.putBoolean("AvailableDelayedAck", true);
            o.putInt("TcpWindowSize", 64);
            o.newObj("EthernetMtuSize").putInt("Mtu", 1500);
            SanObject vlan = o.newObj("Vlan");
            vlan.putBoolean("AvailableTagging", false);
            vlan.putInt("Id", 1);
            o.putInt("KeepAliveTimer", 60);
            SanObject isns = o.newObj("iSnsServer");
            isns.putBoolean("Enabled", false);
            isns.putInt("IpType", 4);
            isns.putIntArray("Ipv4Address", new int[4]);
            isns.putIntArray("Ipv6Address", new int[8]);
            isns.putInt("TcpPortNumber", 3205);
            o.putInt("VirtualPortMode", 0);
            o.newList("iScsiVirtualPorts");
            KeyValueIscsi.overlay(o, p);
        }
    }

    /** The initiator settings of the iSCSI ports (used to reach remote targets): none set. */
    void readIscsiInitiators(SanResponse r) throws SanDataException {
        SanList list = r.newList("iScsiPorts");
        for (DeviceConfig.Port p : config.ports.values()) {
            if (!p.isIscsi()) {
                continue;
            }
            SanObject o = list.addObj();
            o.putInt("Id", p.id);
            SanObject ini = o.newObj("iScsiInitiator");
            ini.putString("Name", "iqn.2000-01.localdomain.standin:" + config.serial + "." + p.id);
            SanObject user = ini.newObj("iScsiUser");
            user.putString("UserId", p.initiatorUser);
            user.putString("Secret", p.initiatorSecret);
        }
    }

    /** Current network state of the asked iSCSI ports (link up, the set MTU, a MAC address by port). */
    void readIscsiNetwork(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList list = r.newList("iScsiPorts");
        SanList asked = q.getList("iScsiPorts");
        if (asked == null) {
            return;
        }
        for (SanObject a : asked) {
            DeviceConfig.Port p = port(a.getInt("Id"), true);
            SanObject o = list.addObj();
            o.putInt("Id", p.id);
            SanObject v6 = o.newObj("Ipv6");
            SanObject ll = v6.newObj("LinkLocalAddress");
            ll.putIntArray("AutoAddress", new int[8]);
            ll.putInt("StatusCode", 0);
            SanObject ga = v6.newObj("GlobalAddress");
            ga.putIntArray("AutoAddress", new int[8]);
            ga.putInt("StatusCode", 0);
            SanObject ga2 = v6.newObj("GlobalAddress2");
            ga2.putIntArray("AutoAddress", new int[8]);
            ga2.putInt("StatusCode", 0);
            SanObject gw = v6.newObj("DefaultGateway");
            gw.putIntArray("CurrentAddress", new int[8]);
            gw.putInt("StatusCode", 0);
            v6.putInt("SubnetPrefixSize", 64);
            o.newObj("EthernetMtuSize").putInt("LinkedMtu", 1500);
            o.putIntArray("MacAddress", new int[] { 0x02, 0x00, 0x00, (config.serial >> 8) & 0xff, config.serial & 0xff, p.id });
        }
    }

    void readRemoteTargets(SanResponse r) throws SanDataException {
        SanList list = r.newList("iScsiPorts");
        for (DeviceConfig.Port p : config.ports.values()) {
            if (p.isIscsi()) {
                SanObject o = list.addObj();
                o.putInt("Id", p.id);
                KeyValueIscsi.readPaths(config, o, p.id);
            }
        }
    }

    static int[] ipv4(String text) {
        int[] a = new int[4];
        String[] s = text == null ? new String[0] : text.split("\\.");
        for (int i = 0; i < 4 && i < s.length; i++) {
            try {
                a[i] = Integer.parseInt(s[i].trim());
            } catch (NumberFormatException e) {
                a[i] = 0;
            }
        }
        return a;
    }

    // ------------------------------------------------------------------ host groups, WWNs, LU paths

    void createHostGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.HostGroup> add = new ArrayList<DeviceConfig.HostGroup>();
        for (SanObject o : list(q, "HostGroups")) {
            add.add(newHostGroup(config, o.getInt("PortId"), o.getInt("Id"), o.getString("Name"),
                    o.containsKey("HostModeId") ? o.getInt("HostModeId") : 0));
        }
        for (DeviceConfig.HostGroup h : add) {
            config.hostGroups.put(h.port * 256 + h.id, h);
            config.touch(Versions.port(h.port));
        }
    }

    /**
     * A new host group of a Fibre port, not yet added; refuses a port not held or an iSCSI port, and an id held or
     * out of range (group 0 of a port always exists, so it is never made).
     */
    static DeviceConfig.HostGroup newHostGroup(DeviceConfig config, int port, int id, String name, int hostMode)
            throws KeyValueServer.Refusal {
        DeviceConfig.Port p = config.ports.get(port);
        if (p == null || p.isIscsi() || id < 1 || id > 254 || config.hostGroup(p.id, id) != null) {
            throw refuse("host group " + port + "." + id + " can't be added");
        }
        DeviceConfig.HostGroup h = new DeviceConfig.HostGroup();
        h.port = p.id;
        h.id = id;
        h.name = name == null ? "" : name;
        h.hostMode = hostMode;
        h.rsg = p.rsg;
        return h;
    }

    void deleteHostGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        for (SanObject o : list(q, "HostGroups")) {
            DeviceConfig.HostGroup h = hostGroup(o.getInt("PortId"), o.getInt("Id"));
            removeHostGroup(config, h);
        }
    }

    static void removeHostGroup(DeviceConfig config, DeviceConfig.HostGroup h) {
        if (h.id == 0) {
            // group 0 of a port always exists: deleting it clears it
            h.hosts.clear();
            h.hostNicknames.clear();
            h.name = config.ports.get(h.port).name.replace("CL", "").replace("-", "") + "-G00";
            h.hostMode = 0;
        } else {
            config.hostGroups.remove(h.port * 256 + h.id);
        }
        for (Iterator<DeviceConfig.LuPath> it = config.luPaths.iterator(); it.hasNext();) {
            DeviceConfig.LuPath lp = it.next();
            if (lp.port == h.port && lp.hostGroup == h.id) {
                it.remove();
                config.touch(Versions.ldev(lp.ldevId));
            }
        }
        config.touch(Versions.port(h.port), Versions.luPath(h.port));
    }

    void hostWwns(SanRequest q, boolean add) throws SanDataException, KeyValueServer.Refusal {
        for (SanObject o : list(q, "HostGroups")) {
            List<String> wwns = new ArrayList<String>();
            List<String> nicks = new ArrayList<String>();
            for (SanObject w : list(o, "Wwns")) {
                wwns.add(w.getString("Wwn"));
                nicks.add(w.getString("NickName"));
            }
            hostWwns(config, hostGroup(o.getInt("PortId"), o.getInt("Id")), wwns, nicks, add, false);
        }
    }

    /**
     * Adds ({@code add}) or removes host WWNs (with their nicknames) of a host group: WWNs compare case-blind and
     * are held in capitals; one held by another host group of the port is refused. With {@code strict}, one the
     * group holds already or that is given twice (adding), or that it does not hold (removing), is refused too;
     * without, it is passed over. A refused request changes nothing.
     */
    static void hostWwns(DeviceConfig config, DeviceConfig.HostGroup h, List<String> wwns, List<String> nicks,
            boolean add, boolean strict) throws KeyValueServer.Refusal {
        Map<String, String> todo = new LinkedHashMap<String, String>();
        for (int i = 0; i < wwns.size(); i++) {
            String wwn = wwns.get(i).toUpperCase();
            String held = heldAs(h.hosts, wwn);
            for (DeviceConfig.HostGroup other : add && held == null ? config.hostGroupsOf(h.port)
                    : new ArrayList<DeviceConfig.HostGroup>()) {
                if (heldAs(other.hosts, wwn) != null) {
                    throw refuse("WWN " + wwn + " is registered in host group " + other.name);
                }
            }
            if (add ? held == null && !todo.containsKey(wwn) : held != null) {
                todo.put(add ? wwn : held, nicks.get(i));
            } else if (strict) {
                throw refuse("WWN " + wwn + (add ? " can't be added to" : " is not in") + " host group " + h.port
                        + "." + h.id);
            }
        }
        for (Map.Entry<String, String> e : todo.entrySet()) {
            if (!add) {
                h.hosts.remove(e.getKey());
                h.hostNicknames.remove(e.getKey());
            } else {
                h.hosts.add(e.getKey());
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    h.hostNicknames.put(e.getKey(), e.getValue());
                }
            }
        }
        config.touch(Versions.port(h.port));
    }

    /** How {@code list} holds {@code s}, compared case-blind, or null. */
    private static String heldAs(List<String> list, String s) {
        for (String x : list) {
            if (x.equalsIgnoreCase(s)) {
                return x;
            }
        }
        return null;
    }

    void createLuPaths(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.LuPath> add = new ArrayList<DeviceConfig.LuPath>();
        for (SanObject o : list(q, "LuPaths")) {
            DeviceConfig.LuPath lp = new DeviceConfig.LuPath();
            lp.port = o.getInt("PortId");
            lp.hostGroup = o.getInt("HostGroupId");
            lp.lun = o.getInt("Lun");
            lp.ldevId = KeyValueServer.ldevId(o.getIntArray("LdevId"));
            hostGroup(lp.port, lp.hostGroup);
            DeviceConfig.Ldev l = config.ldevs.get(lp.ldevId);
            if (l == null || l.poolVolume) {
                throw refuse("LDEV " + DeviceConfig.ldevIdText(lp.ldevId) + " cannot be mapped");
            }
            if (lp.lun < 0 || lp.lun > 2047) {
                throw refuse("LUN " + lp.lun + " out of range");
            }
            for (DeviceConfig.LuPath x : config.luPaths) {
                if (x.port == lp.port && x.hostGroup == lp.hostGroup
                        && (x.lun == lp.lun || x.ldevId == lp.ldevId)) {
                    throw refuse("LUN " + lp.lun + " or LDEV " + DeviceConfig.ldevIdText(lp.ldevId)
                            + " is already mapped in host group " + lp.port + "." + lp.hostGroup);
                }
            }
            for (DeviceConfig.LuPath x : add) {
                if (x.port == lp.port && x.hostGroup == lp.hostGroup && x.lun == lp.lun) {
                    throw refuse("LUN " + lp.lun + " is given twice");
                }
            }
            add.add(lp);
        }
        for (DeviceConfig.LuPath lp : add) {
            config.luPaths.add(lp);
            config.touch(Versions.luPath(lp.port), Versions.ldev(lp.ldevId));
        }
    }

    void deleteLuPaths(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        for (SanObject o : list(q, "LuPaths")) {
            int port = o.getInt("PortId");
            int hg = o.getInt("HostGroupId");
            int lun = o.getInt("Lun");
            boolean found = false;
            for (Iterator<DeviceConfig.LuPath> it = config.luPaths.iterator(); it.hasNext();) {
                DeviceConfig.LuPath lp = it.next();
                if (lp.port == port && lp.hostGroup == hg && lp.lun == lun) {
                    it.remove();
                    found = true;
                    config.touch(Versions.luPath(port), Versions.ldev(lp.ldevId));
                }
            }
            if (!found) {
                throw refuse("no LU path " + port + "." + hg + " LUN " + lun);
            }
        }
    }

    // ------------------------------------------------------------------ iSCSI targets

    /** The (port, target) pairs of {@code "iScsiPorts": [{Id, iScsiTargets: [{Id, ...}]}]}. */
    private interface TargetAction {
        void run(DeviceConfig.Port p, SanObject target) throws SanDataException, KeyValueServer.Refusal;
    }

    private void eachTarget(SanRequest q, TargetAction a) throws SanDataException, KeyValueServer.Refusal {
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = port(po.getInt("Id"), true);
            for (SanObject t : list(po, "iScsiTargets")) {
                a.run(p, t);
            }
            config.touch(Versions.port(p.id));
        }
    }

    void createIscsiTargets(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        eachTarget(q, (p, t) -> {
            int id = t.getInt("Id");
            if (id < 0 || id > 254 || config.hostGroup(p.id, id) != null) {
                throw refuse("iSCSI target " + p.name + "." + id + " exists or is out of range");
            }
            DeviceConfig.HostGroup h = new DeviceConfig.HostGroup();
            h.port = p.id;
            h.id = id;
            h.iscsiName = t.getString("Name") == null ? "" : t.getString("Name");
            h.name = t.getString("Alias") == null ? "" : t.getString("Alias");
            h.hostMode = t.containsKey("HostModeId") ? t.getInt("HostModeId") : 0;
            h.authSwitch = t.containsKey("UserAuthSwitch") ? t.getInt("UserAuthSwitch") : 0;
            h.authMode = t.containsKey("AuthMode") ? t.getInt("AuthMode") : 0;
            h.rsg = p.rsg;
            config.hostGroups.put(h.port * 256 + h.id, h);
        });
    }

    void deleteIscsiTargets(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        eachTarget(q, (p, t) -> removeHostGroup(config, hostGroup(p.id, t.getInt("Id"))));
    }

    void updateIscsiTargets(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        eachTarget(q, (p, t) -> {
            DeviceConfig.HostGroup h = hostGroup(p.id, t.getInt("Id"));
            if (t.getString("Name") != null) {
                h.iscsiName = t.getString("Name");
            }
            if (t.getString("Alias") != null) {
                h.name = t.getString("Alias");
            }
            if (t.containsKey("HostModeId")) {
                h.hostMode = t.getInt("HostModeId");
            }
            if (t.containsKey("UserAuthSwitch")) {
                h.authSwitch = t.getInt("UserAuthSwitch");
            }
            if (t.containsKey("AuthMode")) {
                h.authMode = t.getInt("AuthMode");
            }
        });
    }

    /** Adds or removes initiator iSCSI names of targets. */
    void iscsiNames(SanRequest q, boolean add) throws SanDataException, KeyValueServer.Refusal {
        eachTarget(q, (p, t) -> {
            DeviceConfig.HostGroup h = hostGroup(p.id, t.getInt("Id"));
            for (SanObject n : list(t, "RemoteiScsiNames")) {
                String name = n.getString("Name");
                if (add && !h.hosts.contains(name)) {
                    h.hosts.add(name);
                    if (n.getString("NickName") != null) {
                        h.hostNicknames.put(name, n.getString("NickName"));
                    }
                } else if (!add) {
                    h.hosts.remove(name);
                    h.hostNicknames.remove(name);
                }
            }
        });
    }

    /** Sets nicknames of initiator iSCSI names: {@code "iScsiPorts": [{Id, RemoteiScsiNames: [{Name, NickName}]}]}. */
    void iscsiNickNames(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = port(po.getInt("Id"), true);
            for (SanObject n : list(po, "RemoteiScsiNames")) {
                for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                    if (h.hosts.contains(n.getString("Name"))) {
                        h.hostNicknames.put(n.getString("Name"), n.getString("NickName"));
                    }
                }
            }
            config.touch(Versions.port(p.id));
        }
    }

    /** Sets (or clears) the CHAP user of targets. */
    void targetUsers(SanRequest q, boolean set) throws SanDataException, KeyValueServer.Refusal {
        eachTarget(q, (p, t) -> {
            DeviceConfig.HostGroup h = hostGroup(p.id, t.getInt("Id"));
            h.targetUser = set && t.getString("UserId") != null ? t.getString("UserId") : "";
            h.targetSecret = set && t.getString("Secret") != null ? t.getString("Secret") : "";
        });
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }
}
