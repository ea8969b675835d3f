/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value functions about iSCSI: paths of the iSCSI ports to remote targets, CHAP users of the
 * targets, the initiator CHAP user and the settings of the ports, iSCSI names of hosts.
 * <p>
 * Paths: {@code "iScsiPaths": [{iScsiPort: {Id, iScsiVirtualPort: {Id}}, RemoteiScsiPort: {Function,
 * IpType, Ipv4Address | Ipv6Address, TcpPortNumber, RemoteiScsiTarget: {Name, iScsiUser: {AuthSwitch,
 * AuthMode, UserId, Secret}}}}]}; the answer repeats the paths, each with its "ErrorInfo".
 * The only iSCSI network the stand-in reaches is its own: a connection test or a discovery succeeds
 * for the address and TCP port of one of its own iSCSI ports (and, for a test, one of that port's targets).
 */
final class KeyValueIscsi {

    /** Message id (second part) of a path whose remote target does not answer. */
    static final int MSG_NO_TARGET = 206401;

    private final DeviceConfig config;

    private KeyValueIscsi(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueIscsi k = new KeyValueIscsi(config);
        f.put("iSCSIcreateiScsiPaths", (g, q, r) -> k.createPaths(q, r));
        f.put("iSCSIdeleteiScsiPaths", (g, q, r) -> k.deletePaths(q, r));
        f.put("iSCSIupdateRemoteTargetUsers", (g, q, r) -> k.updatePathUsers(q, r));
        f.put("iSCSIdiscoverRemoteiScsiTargets", (g, q, r) -> k.discover(q, r));
        f.put("iSCSItestLoginRemoteiScsiTargets", (g, q, r) -> k.testLoginPaths(q, r));
        f.put("LUNMcreateiScsiRemoteUsers", (g, q, r) -> k.remoteUsers(q, r, true));
        f.put("LUNMdeleteiScsiRemoteUsers", (g, q, r) -> k.remoteUsers(q, r, false));
        f.put("LUNMupdateiScsiRemoteUsers", (g, q, r) -> k.updateRemoteUsers(q, r));
        f.put("LUNMupdateiScsiName", (g, q, r) -> k.updateIscsiNames(q, r));
        f.put("LUNMdeleteLoginiScsiNamesHistory", (g, q, r) -> k.deleteLoginHistory(q, r));
        f.put("iSCSIupdateiScsiInitiatorUsers", (g, q, r) -> k.initiatorUsers(q, r, true));
        f.put("iSCSIdeleteiScsiInitiatorUsers", (g, q, r) -> k.initiatorUsers(q, r, false));
        f.put("iSCSIupdatePortInfo", (g, q, r) -> k.updatePortSettings(q, r));
        f.put("iSCSIupdateiSns", (g, q, r) -> k.updatePortSettings(q, r));
    }

    private static KeyValueServer.Refusal refuse(String what) {
        return new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, what);
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o == null ? null : o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    private DeviceConfig.Port iscsiPort(int id) throws KeyValueServer.Refusal {
        DeviceConfig.Port p = config.ports.get(id);
        if (p == null || !p.isIscsi()) {
            throw refuse("no iSCSI port " + id);
        }
        return p;
    }

    /** "ErrorInfo" of one element of an answer: {0, 0} when it went through. */
    static void elementError(SanObject o, int messageId) throws SanDataException {
        SanObject e = o.newObj(SanResponse.ERROR_INFO);
        e.putInt(SanResponse.ERROR_CODE, messageId == 0 ? 0 : KeyValueServer.ERR_REJECTED);
        e.putIntArray("MessageId", new int[] { messageId == 0 ? 0 : 1, messageId });
    }

    // ------------------------------------------------------------------ paths to remote targets

    /** The path a request element names (address, target; user and TCP port when given). */
    private RemotePath parse(SanObject path) throws SanDataException, KeyValueServer.Refusal {
        SanObject local = path.getObj("iScsiPort");
        SanObject remote = path.getObj("RemoteiScsiPort");
        if (local == null || remote == null) {
            throw refuse("a path without iScsiPort or RemoteiScsiPort");
        }
        DeviceConfig.RemotePath p = new DeviceConfig.RemotePath();
        p.port = iscsiPort(local.getInt("Id")).id;
        SanObject vport = local.getObj("iScsiVirtualPort");
        p.virtualPort = vport == null ? -1 : vport.getInt("Id");
        p.function = remote.containsKey("Function") ? remote.getInt("Function") : 0;
        p.ipType = remote.getInt("IpType");
        if (p.ipType == 0 && remote.getIntArray("Ipv4Address") != null) {
            p.ipv4 = remote.getIntArray("Ipv4Address");
        } else if (p.ipType == 1 && remote.getIntArray("Ipv6Address") != null) {
            p.ipv6 = remote.getIntArray("Ipv6Address");
        }
        boolean tcp = remote.containsKey("TcpPortNumber");
        if (tcp) {
            p.tcpPort = remote.getInt("TcpPortNumber");
        }
        SanObject target = remote.getObj("RemoteiScsiTarget");
        if (target != null && target.getString("Name") != null) {
            p.targetName = target.getString("Name");
        }
        SanObject user = target == null ? null : target.getObj("iScsiUser");
        RemotePath rp = new RemotePath(p, tcp, user != null);
        if (user != null) {
            p.authSwitch = user.containsKey("AuthSwitch") ? user.getInt("AuthSwitch") : 0;
            p.authMode = user.containsKey("AuthMode") ? user.getInt("AuthMode") : 0;
            p.userId = user.getString("UserId") == null ? "" : user.getString("UserId");
            p.secret = user.getString("Secret") == null ? "" : user.getString("Secret");
        }
        return rp;
    }

    /** A parsed request path and which of its parts the request gave. */
    private static final class RemotePath {
        final DeviceConfig.RemotePath path;
        final boolean tcpGiven;
        final boolean userGiven;

        RemotePath(DeviceConfig.RemotePath path, boolean tcpGiven, boolean userGiven) {
            this.path = path;
            this.tcpGiven = tcpGiven;
            this.userGiven = userGiven;
        }
    }

    /** Same local port, virtual port, address and target name (the TCP port too when given). */
    private static boolean same(DeviceConfig.RemotePath a, RemotePath b) {
        DeviceConfig.RemotePath p = b.path;
        return a.port == p.port && a.virtualPort == p.virtualPort && a.ipType == p.ipType
                && (a.ipType == 0 ? Arrays.equals(a.ipv4, p.ipv4) : Arrays.equals(a.ipv6, p.ipv6))
                && a.targetName.equals(p.targetName) && (!b.tcpGiven || a.tcpPort == p.tcpPort);
    }

    private DeviceConfig.RemotePath find(RemotePath want) {
        for (DeviceConfig.RemotePath x : config.remotePaths) {
            if (same(x, want)) {
                return x;
            }
        }
        return null;
    }

    /** The stand-in's own iSCSI port at the address and TCP port, or null: the only one it reaches. */
    private DeviceConfig.Port reachable(DeviceConfig.RemotePath p) {
        if (p.ipType != 0) {
            return null;
        }
        for (DeviceConfig.Port x : config.ports.values()) {
            if (x.isIscsi() && Arrays.equals(KeyValuePorts.ipv4(x.ipAddress), p.ipv4) && x.tcpPort == p.tcpPort) {
                return x;
            }
        }
        return null;
    }

    /** Logs in to the remote target with the path's CHAP user: true when the target and user fit. */
    private boolean testLogin(DeviceConfig.RemotePath p) {
        DeviceConfig.Port remote = reachable(p);
        if (remote == null) {
            return false;
        }
        for (DeviceConfig.HostGroup t : config.hostGroupsOf(remote.id)) {
            if (t.iscsiName.equals(p.targetName)) {
                if (t.authSwitch == 2 || t.authMode == 0 && t.authSwitch == 0) {
                    return true;
                }
                String secret = t.chapUsers.get(p.userId);
                return p.authSwitch == 1 && secret != null && secret.equals(p.secret);
            }
        }
        return false;
    }

    /** Runs the action on every path of the request; answers each path with its error. */
    private interface PathAction {
        /** @return 0, or the message id of the path's error */
        int run(RemotePath p) throws SanDataException, KeyValueServer.Refusal;
    }

    private void eachPath(SanRequest q, SanResponse r, PathAction a) throws SanDataException, KeyValueServer.Refusal {
        SanList answer = r.newList("iScsiPaths");
        int first = 0;
        for (SanObject path : list(q, "iScsiPaths")) {
            RemotePath p = parse(path);
            int msg = a.run(p);
            SanObject o = answer.addObj();
            o.newObj("iScsiPort").putInt("Id", p.path.port);
            if (p.path.virtualPort >= 0) {
                o.getObj("iScsiPort").newObj("iScsiVirtualPort").putInt("Id", p.path.virtualPort);
            }
            SanObject remote = o.newObj("RemoteiScsiPort");
            putAddress(remote, p.path);
            remote.newObj("RemoteiScsiTarget").putString("Name", p.path.targetName);
            elementError(o, msg);
            if (msg != 0) {
                first = first == 0 ? msg : first;
            } else {
                config.touch(Versions.port(p.path.port));
            }
        }
        failedIf(r, first);
    }

    /**
     * When an element failed (the others went through), the answer's own "ErrorInfo" says so with the
     * first element's message id; the elements tell which.
     */
    static void failedIf(SanResponse r, int firstMessageId) throws SanDataException {
        if (firstMessageId != 0) {
            elementError(r, firstMessageId);
        }
    }

    private static void putAddress(SanObject remote, DeviceConfig.RemotePath p) throws SanDataException {
        remote.putInt("IpType", p.ipType);
        if (p.ipType == 0) {
            remote.putIntArray("Ipv4Address", p.ipv4);
        } else {
            remote.putIntArray("Ipv6Address", p.ipv6);
        }
        remote.putInt("TcpPortNumber", p.tcpPort);
    }

    void createPaths(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        boolean test = q.containsKey("ConnectionTest") && q.getBoolean("ConnectionTest");
        eachPath(q, r, p -> {
            if (find(p) != null) {
                return 206402; // the path exists
            }
            if (test && !testLogin(p.path)) {
                return MSG_NO_TARGET;
            }
            config.remotePaths.add(p.path);
            return 0;
        });
    }

    void deletePaths(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        eachPath(q, r, p -> {
            for (Iterator<DeviceConfig.RemotePath> it = config.remotePaths.iterator(); it.hasNext();) {
                DeviceConfig.RemotePath x = it.next();
                if (same(x, p)) {
                    it.remove();
                    p.path.tcpPort = x.tcpPort;
                    return 0;
                }
            }
            return 206403; // no such path
        });
    }

    void updatePathUsers(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        boolean test = q.containsKey("ConnectionTest") && q.getBoolean("ConnectionTest");
        eachPath(q, r, p -> {
            DeviceConfig.RemotePath x = find(p);
            if (x == null) {
                return 206403;
            }
            if (!p.userGiven) {
                return 0;
            }
            DeviceConfig.RemotePath tried = copy(x);
            tried.authSwitch = p.path.authSwitch;
            tried.authMode = p.path.authMode;
            tried.userId = p.path.userId;
            // a user sent without a secret keeps the secret held
            tried.secret = p.path.secret.isEmpty() && tried.userId.equals(x.userId) ? x.secret : p.path.secret;
            if (tried.authSwitch == 0) {
                tried.userId = "";
                tried.secret = "";
            }
            if (test && !testLogin(tried)) {
                return MSG_NO_TARGET;
            }
            config.remotePaths.set(config.remotePaths.indexOf(x), tried);
            return 0;
        });
    }

    /**
     * Test login on existing paths (id chosen by the program's test-login job; no caller fixes it): each
     * path is answered 0 when it exists and its target takes the login with the path's CHAP user held.
     */
    void testLoginPaths(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        eachPath(q, r, p -> {
            DeviceConfig.RemotePath x = find(p);
            if (x == null) {
                return 206403; // no such path
            }
            return testLogin(x) ? 0 : MSG_NO_TARGET;
        });
    }

    private static DeviceConfig.RemotePath copy(DeviceConfig.RemotePath x) {
        DeviceConfig.RemotePath c = new DeviceConfig.RemotePath();
        c.port = x.port;
        c.virtualPort = x.virtualPort;
        c.function = x.function;
        c.ipType = x.ipType;
        c.ipv4 = x.ipv4.clone();
        c.ipv6 = x.ipv6.clone();
        c.tcpPort = x.tcpPort;
        c.targetName = x.targetName;
        c.authSwitch = x.authSwitch;
        c.authMode = x.authMode;
        c.userId = x.userId;
        c.secret = x.secret;
        return c;
    }

    /** Lists the targets at each asked address: those of the stand-in's own port there. */
    void discover(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList answer = r.newList("iScsiPaths");
        int first = 0;
        for (SanObject path : list(q, "iScsiPaths")) {
            RemotePath p = parse(path);
            SanObject o = answer.addObj();
            SanObject local = o.newObj("iScsiPort");
            local.putInt("Id", p.path.port);
            if (p.path.virtualPort >= 0) {
                local.newObj("iScsiVirtualPort").putInt("Id", p.path.virtualPort);
            }
            SanObject remote = o.newObj("RemoteiScsiPort");
            putAddress(remote, p.path);
            SanList targets = remote.newList("RemoteiScsiTargets");
            DeviceConfig.Port there = reachable(p.path);
            if (there != null) {
                for (DeviceConfig.HostGroup t : config.hostGroupsOf(there.id)) {
                    SanObject to = targets.addObj();
                    to.putString("Name", t.iscsiName);
                }
            }
            elementError(o, there == null ? MSG_NO_TARGET : 0);
            first = first == 0 && there == null ? MSG_NO_TARGET : first;
        }
        failedIf(r, first);
    }

    /** The paths of each iSCSI port, for "iSCSIreadAllRemoteiScsiTargets". */
    void readPaths(SanObject portAnswer, int port) throws SanDataException {
        SanList targets = portAnswer.newList("RemoteiScsiTargets");
        for (DeviceConfig.RemotePath x : config.remotePaths) {
            if (x.port != port) {
                continue;
            }
            SanObject o = targets.addObj();
            if (x.virtualPort >= 0) {
                o.newObj("iScsiVirtualPort").putInt("Id", x.virtualPort);
            }
            o.putInt("Function", x.function);
            putAddress(o, x);
            o.putString("Name", x.targetName);
            SanObject u = o.newObj("iScsiUser");
            u.putInt("AuthSwitch", x.authSwitch);
            u.putInt("AuthMode", x.authMode);
            u.putString("UserId", x.userId);
            u.putString("Secret", x.secret);
        }
    }

    static void readPaths(DeviceConfig config, SanObject portAnswer, int port) throws SanDataException {
        new KeyValueIscsi(config).readPaths(portAnswer, port);
    }

    // ------------------------------------------------------------------ CHAP users of targets

    /**
     * Adds or removes CHAP users of the initiators: {@code "iScsiPorts": [{Id, iScsiTargets: [{Id,
     * RemoteiScsiUsers: [{UserId, Secret}]}]}]}; each user is answered with its error.
     */
    void remoteUsers(SanRequest q, SanResponse r, boolean add) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        int first = 0;
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            SanList ta = pa.newList("iScsiTargets");
            for (SanObject t : list(po, "iScsiTargets")) {
                DeviceConfig.HostGroup h = config.hostGroup(p.id, t.getInt("Id"));
                SanObject to = ta.addObj();
                to.putInt("Id", t.getInt("Id"));
                elementError(to, h == null ? 206404 : 0);
                SanList ua = to.newList("RemoteiScsiUsers");
                for (SanObject u : list(t, "RemoteiScsiUsers")) {
                    String id = u.getString("UserId");
                    SanObject uo = ua.addObj();
                    uo.putString("UserId", id);
                    int msg;
                    if (h == null || id == null || id.isEmpty()) {
                        msg = 206404;
                    } else if (add) {
                        String secret = u.getString("Secret");
                        msg = h.chapUsers.containsKey(id) || secret == null || secret.isEmpty() ? 206405 : 0;
                        if (msg == 0) {
                            h.chapUsers.put(id, secret);
                        }
                    } else {
                        msg = h.chapUsers.remove(id) == null ? 206406 : 0;
                    }
                    elementError(uo, msg);
                    first = first == 0 ? msg : first;
                }
            }
            config.touch(Versions.port(p.id));
        }
        failedIf(r, first);
    }

    /**
     * Renames a CHAP user or sets its secret in every target of the port that has it:
     * {@code "iScsiPorts": [{Id, RemoteiScsiUsers: [{UserId, ChangeUserId, Secret}]}]}.
     */
    void updateRemoteUsers(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        int first = 0;
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            SanList ua = pa.newList("RemoteiScsiUsers");
            for (SanObject u : list(po, "RemoteiScsiUsers")) {
                String id = u.getString("UserId");
                String newId = u.getString("ChangeUserId");
                String secret = u.getString("Secret");
                int found = 0;
                boolean clash = false;
                for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                    if (h.chapUsers.containsKey(id) && newId != null && !newId.equals(id) && h.chapUsers.containsKey(newId)) {
                        clash = true;
                    }
                }
                if (!clash) {
                    for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                        if (!h.chapUsers.containsKey(id)) {
                            continue;
                        }
                        String s = secret != null ? secret : h.chapUsers.get(id);
                        h.chapUsers.remove(id);
                        h.chapUsers.put(newId != null ? newId : id, s);
                        found++;
                    }
                }
                SanObject uo = ua.addObj();
                uo.putString("UserId", id);
                int msg = clash ? 206405 : found == 0 ? 206406 : 0;
                elementError(uo, msg);
                first = first == 0 ? msg : first;
            }
            config.touch(Versions.port(p.id));
        }
        failedIf(r, first);
    }

    // ------------------------------------------------------------------ iSCSI names of hosts

    /**
     * Renames initiator iSCSI names of a port (in every target holding them), keeping their nicknames:
     * {@code "iScsiPorts": [{Id, RemoteiScsiNames: [{Name, ChangeName}]}]}.
     */
    void updateIscsiNames(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        int first = 0;
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            SanList na = pa.newList("RemoteiScsiNames");
            for (SanObject n : list(po, "RemoteiScsiNames")) {
                String name = n.getString("Name");
                String to = n.getString("ChangeName");
                int msg = 0;
                boolean found = false;
                for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                    if (to != null && !to.equals(name) && h.hosts.contains(to)) {
                        msg = 206238; // the new name is registered already
                    }
                    found |= h.hosts.contains(name);
                }
                if (!found) {
                    msg = 206407;
                }
                if (msg == 0 && to != null) {
                    for (DeviceConfig.HostGroup h : config.hostGroupsOf(p.id)) {
                        int i = h.hosts.indexOf(name);
                        if (i >= 0) {
                            h.hosts.set(i, to);
                            String nick = h.hostNicknames.remove(name);
                            if (nick != null) {
                                h.hostNicknames.put(to, nick);
                            }
                        }
                    }
                }
                SanObject no = na.addObj();
                no.putString("Name", name);
                elementError(no, msg);
                first = first == 0 ? msg : first;
            }
            config.touch(Versions.port(p.id));
        }
        failedIf(r, first);
    }

    /** Clears the login history of the ports: {@code "iScsiPorts": [{Id}]}. */
    void deleteLoginHistory(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            p.loginHistory.clear();
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            elementError(pa, 0);
        }
    }

    // ------------------------------------------------------------------ iSCSI ports

    /**
     * Sets (or removes) the CHAP user the ports log in to remote targets with:
     * {@code "iScsiPorts": [{Id, InitiatorUser: {Name, Secret}}]}.
     */
    void initiatorUsers(SanRequest q, SanResponse r, boolean set) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            SanObject u = po.getObj("InitiatorUser");
            if (set && u != null) {
                if (u.getString("Name") != null) {
                    p.initiatorUser = u.getString("Name");
                }
                if (u.getString("Secret") != null) {
                    p.initiatorSecret = u.getString("Secret");
                }
            } else if (!set) {
                p.initiatorUser = "";
                p.initiatorSecret = "";
            }
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            elementError(pa, 0);
            config.touch(Versions.port(p.id));
        }
    }

    /**
     * Lays the port settings of the request over those held: {@code "iScsiPorts": [{Id, Ipv4, Ipv6,
     * TcpPortNumber, ..., Vlan: {AvailableTagging, AdditionId, RemovalId}, iSnsServer: {...}}]}.
     */
    void updatePortSettings(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        SanList ports = r.newList("iScsiPorts");
        for (SanObject po : list(q, "iScsiPorts")) {
            DeviceConfig.Port p = iscsiPort(po.getInt("Id"));
            SanObject set = po.clone();
            SanObject vlan = set.getObj("Vlan");
            if (vlan != null) {
                SanObject v = new SanObject();
                if (vlan.containsKey("AvailableTagging")) {
                    v.putBoolean("AvailableTagging", vlan.getBoolean("AvailableTagging"));
                }
                if (vlan.containsKey("AdditionId")) {
                    v.putInt("Id", vlan.getInt("AdditionId"));
                }
                set.newObj("Vlan");
                merge(set.getObj("Vlan"), v);
            }
            if (p.iscsiSettings == null) {
                p.iscsiSettings = new SanObject();
            }
            merge(p.iscsiSettings, set);
            SanObject v4 = set.getObj("Ipv4");
            if (v4 != null && v4.getIntArray("IpAddress") != null) {
                int[] a = v4.getIntArray("IpAddress");
                p.ipAddress = a[0] + "." + a[1] + "." + a[2] + "." + a[3];
            }
            if (set.containsKey("TcpPortNumber")) {
                p.tcpPort = set.getInt("TcpPortNumber");
            }
            SanObject pa = ports.addObj();
            pa.putInt("Id", p.id);
            elementError(pa, 0);
            config.touch(Versions.port(p.id));
        }
    }

    /** Lays the members of {@code from} over {@code to}, objects member by member. */
    static void merge(SanObject to, SanObject from) throws SanDataException {
        for (String k : from.memberKeyList()) {
            Object v = from.getMember(k);
            if (v instanceof SanObject) {
                SanObject child = to.getMember(k) instanceof SanObject ? to.getObj(k) : to.newObj(k);
                merge(child, (SanObject) v);
            } else if (v instanceof SanList) {
                SanList l = to.newList(k);
                for (SanObject e : (SanList) v) {
                    merge(l.addObj(), e);
                }
            } else if (v instanceof Integer) {
                to.putInt(k, (Integer) v);
            } else if (v instanceof Long) {
                to.putLong(k, (Long) v);
            } else if (v instanceof Boolean) {
                to.putBoolean(k, (Boolean) v);
            } else if (v instanceof String) {
                to.putString(k, (String) v);
            } else if (v instanceof int[]) {
                to.putIntArray(k, (int[]) v);
            } else if (v instanceof BitSet) {
                to.putBitSet(k, (BitSet) v);
            } else if (v instanceof byte[]) {
                to.putByteArray(k, (byte[]) v);
            }
        }
    }

    /** Lays the port's set settings over a read answer of the port (its "Id" stays). */
    static void overlay(SanObject answer, DeviceConfig.Port p) throws SanDataException {
        if (p.iscsiSettings == null) {
            return;
        }
        SanObject s = p.iscsiSettings.clone();
        int id = answer.getInt("Id");
        merge(answer, s);
        answer.putInt("Id", id);
    }
}
