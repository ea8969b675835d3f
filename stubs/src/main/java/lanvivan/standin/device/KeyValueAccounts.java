/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value functions about the accounts of the storage system: users, user groups and roles.
 * A failure names its message id ({@code MessageId[1]}); a request about several users or groups of
 * which some failed answers error code {@value #PARTIAL} and an "ErrorInfo" per element.
 */
final class KeyValueAccounts {

    /** Error code of an answer whose elements partly failed. */
    static final int PARTIAL = 7000;

    static final int MSG_USER_MAX = 106043;
    static final int MSG_USER_EXISTS = 106044;
    static final int MSG_BUILTIN_USER = 106045;
    static final int MSG_PARAM = 106061;
    static final int MSG_NO_GROUP = 205002;
    static final int MSG_NO_USER = 205003;
    static final int MSG_GROUP_MAX = 206001;
    static final int MSG_GROUP_EXISTS = 206002;
    static final int MSG_NO_ROLE = 207001;
    static final int MSG_BUILTIN_GROUP = 207003;
    static final int MSG_WRONG_PASSWORD = 207006;
    static final int MSG_AUTHENTICATION = 107095;

    /** Most users and user groups the storage system holds. */
    static final int USER_MAX = 512;
    static final int GROUP_MAX = 128;

    private final DeviceConfig config;

    private KeyValueAccounts(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueAccounts k = new KeyValueAccounts(config);
        f.put("ACCreadAllRoles", (g, q, r) -> k.readRoles(r));
        f.put("ACCreadAllUserNames", (g, q, r) -> k.readUserNames(r));
        f.put("ACCreadUserInfoEx", (g, q, r) -> k.readUsers(q, r));
        f.put("ACCreadAllUserGroupNames", (g, q, r) -> k.readGroupNames(r));
        f.put("ACCreadUserGroupInfoEx", (g, q, r) -> k.readGroups(q, r));
        f.put("ACCreadAllUserNamesInUserGroupEx", (g, q, r) -> k.readGroupUsers(q, r));
        f.put("ACCcreateUser", (g, q, r) -> k.createUser(q));
        f.put("ACCupdateUserAuthentication", (g, q, r) -> k.updateAuthentication(q));
        f.put("ACCupdatePassword", (g, q, r) -> k.updatePassword(q));
        f.put("ACCaddUsersToUserGroup", (g, q, r) -> k.groupMembers(q, r, true));
        f.put("ACCremoveUsersFromUserGroup", (g, q, r) -> k.groupMembers(q, r, false));
        f.put("ACCenableUsers", (g, q, r) -> k.enableUsers(q, r, true));
        f.put("ACCdisableUsers", (g, q, r) -> k.enableUsers(q, r, false));
        f.put("ACCdeleteUsers", (g, q, r) -> k.deleteUsers(q, r));
        f.put("ACCcreateUserGroup", (g, q, r) -> k.createGroup(q));
        f.put("ACCupdateUserGroupName", (g, q, r) -> k.renameGroup(q));
        f.put("ACCupdateUserGroupRole", (g, q, r) -> k.groupRoles(q));
        f.put("ACCupdateUserGroupResourceGrpBmp", (g, q, r) -> k.groupResourceGroups(q));
        f.put("ACCupdateUserGroupAllResourceGrp", (g, q, r) -> k.groupAllResourceGroups(q));
        f.put("ACCdeleteUserGroups", (g, q, r) -> k.deleteGroups(q, r));
        f.put("NativeSANauthenticateStorageUser", (g, q, r) -> k.checkPassword(q));
    }

    private static KeyValueServer.Refusal refuse(int messageId, String what) {
        return new KeyValueServer.Refusal(messageId, what);
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o == null ? null : o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    private static SanObject obj(SanObject o, String key) throws SanDataException, KeyValueServer.Refusal {
        SanObject x = o.getObj(key);
        if (x == null || x.getString("Name") == null) {
            throw refuse(MSG_PARAM, "no " + key + " name");
        }
        return x;
    }

    private static void ok(SanObject o) throws SanDataException {
        element(o, 0);
    }

    private static void element(SanObject o, int messageId) throws SanDataException {
        SanObject e = o.newObj(SanResponse.ERROR_INFO);
        e.putInt(SanResponse.ERROR_CODE, messageId == 0 ? 0 : messageId);
        e.putIntArray("MessageId", new int[] { messageId == 0 ? 0 : 1, messageId });
    }

    /** Marks the answer partly failed when an element failed. */
    private static void partial(SanResponse r, boolean failed) throws SanDataException {
        if (failed) {
            SanObject e = r.newObj(SanResponse.ERROR_INFO);
            e.putInt(SanResponse.ERROR_CODE, PARTIAL);
            e.putIntArray("MessageId", new int[] { 1, 0 });
        }
    }

    private DeviceConfig.UserGroup group(String name) {
        for (DeviceConfig.UserGroup g : config.userGroups.values()) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        return null;
    }

    private DeviceConfig.Role role(String name) {
        for (DeviceConfig.Role r : config.roles.values()) {
            if (r.name.equals(name)) {
                return r;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ reads

    void readRoles(SanResponse r) throws SanDataException {
        SanList roles = r.newList("Roles");
        for (DeviceConfig.Role x : config.roles.values()) {
            SanObject o = roles.addObj();
            o.putString("Name", x.name);
            BitSet bits = new BitSet();
            for (Integer b : x.bits) {
                bits.set(b);
            }
            o.putBitSet("AuthBitmap", bits);
            o.putBoolean("Builtin", x.builtin);
        }
    }

    void readUserNames(SanResponse r) throws SanDataException {
        SanList users = r.newList("Users");
        for (DeviceConfig.User u : config.users.values()) {
            users.addObj().putString("Name", u.name);
        }
    }

    void readUsers(SanRequest q, SanResponse r) throws SanDataException {
        SanList users = r.newList("Users");
        boolean failed = false;
        for (SanObject a : list(q, "Users")) {
            DeviceConfig.User u = config.users.get(a.getString("Name"));
            SanObject o = users.addObj();
            if (u == null) {
                o.putString("Name", a.getString("Name"));
                element(o, MSG_NO_USER);
                failed = true;
                continue;
            }
            ok(o);
            o.putString("Name", u.name);
            o.putInt("Authentication", u.authentication);
            SanList gs = o.newList("UserGroups");
            for (Integer gid : u.groups) {
                DeviceConfig.UserGroup g = config.userGroups.get(gid);
                if (g != null) {
                    gs.addObj().putString("Name", g.name);
                }
            }
            o.putBoolean("AccountStatus", u.enabled);
            o.putBoolean("Builtin", u.builtin);
        }
        partial(r, failed);
    }

    void readGroupNames(SanResponse r) throws SanDataException {
        SanList groups = r.newList("UserGroups");
        for (DeviceConfig.UserGroup g : config.userGroups.values()) {
            groups.addObj().putString("Name", g.name);
        }
    }

    void readGroups(SanRequest q, SanResponse r) throws SanDataException {
        SanList groups = r.newList("UserGroups");
        boolean failed = false;
        for (SanObject a : list(q, "UserGroups")) {
            DeviceConfig.UserGroup g = group(a.getString("Name"));
            SanObject o = groups.addObj();
            if (g == null) {
                o.putString("Name", a.getString("Name"));
                element(o, MSG_NO_GROUP);
                failed = true;
                continue;
            }
            ok(o);
            o.putString("Name", g.name);
            SanList roles = o.newList("Roles");
            for (Integer id : g.roles) {
                DeviceConfig.Role x = config.roles.get(id);
                if (x != null) {
                    roles.addObj().putString("Name", x.name);
                }
            }
            BitSet rsgs = new BitSet();
            for (Integer id : g.resourceGroups) {
                rsgs.set(id);
            }
            o.putBitSet("ResourceGroupBitmap", rsgs);
            o.putBoolean("Builtin", g.builtin);
            o.putBoolean("AllResourceGroup", g.allResourceGroups);
        }
        partial(r, failed);
    }

    void readGroupUsers(SanRequest q, SanResponse r) throws SanDataException {
        SanList groups = r.newList("UserGroups");
        boolean failed = false;
        for (SanObject a : list(q, "UserGroups")) {
            DeviceConfig.UserGroup g = group(a.getString("Name"));
            SanObject o = groups.addObj();
            o.putString("Name", a.getString("Name"));
            if (g == null) {
                element(o, MSG_NO_GROUP);
                failed = true;
                continue;
            }
            ok(o);
            SanList users = o.newList("Users");
            for (DeviceConfig.User u : config.users.values()) {
                if (u.groups.contains(g.id)) {
                    users.addObj().putString("Name", u.name);
                }
            }
        }
        partial(r, failed);
    }

    // ------------------------------------------------------------------ users

    /** {@code User: {Name, Authentication, Password, UserGroups: [{Name}], AccountStatus}} */
    void createUser(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "User");
        String name = o.getString("Name");
        if (config.users.containsKey(name)) {
            throw refuse(MSG_USER_EXISTS, "user " + name + " exists");
        }
        if (config.users.size() >= USER_MAX) {
            throw refuse(MSG_USER_MAX, "no more users");
        }
        DeviceConfig.User u = new DeviceConfig.User();
        u.name = name;
        u.authentication = o.containsKey("Authentication") ? o.getInt("Authentication") : DeviceConfig.User.AUTH_LOCAL;
        u.password = o.getString("Password") == null ? "" : o.getString("Password");
        if (u.authentication == DeviceConfig.User.AUTH_LOCAL && u.password.isEmpty()) {
            throw refuse(MSG_PARAM, "a local user needs a password");
        }
        for (SanObject go : list(o, "UserGroups")) {
            DeviceConfig.UserGroup g = group(go.getString("Name"));
            if (g == null) {
                throw refuse(MSG_NO_GROUP, "no user group " + go.getString("Name"));
            }
            u.groups.add(g.id);
        }
        u.enabled = !o.containsKey("AccountStatus") || o.getBoolean("AccountStatus");
        config.users.put(u.name, u);
    }

    private DeviceConfig.User user(String name) throws KeyValueServer.Refusal {
        DeviceConfig.User u = config.users.get(name);
        if (u == null) {
            throw refuse(MSG_NO_USER, "no user " + name);
        }
        return u;
    }

    /** {@code User: {Name, Authentication, Password}} */
    void updateAuthentication(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "User");
        DeviceConfig.User u = user(o.getString("Name"));
        int auth = o.getInt("Authentication");
        String pw = o.getString("Password");
        if (auth == DeviceConfig.User.AUTH_LOCAL && (pw == null || pw.isEmpty())
                && u.authentication != DeviceConfig.User.AUTH_LOCAL) {
            throw refuse(MSG_PARAM, "a local user needs a password");
        }
        u.authentication = auth;
        if (pw != null) {
            u.password = pw;
        }
    }

    /** {@code User: {Name, Password (the present one, when the user changes its own), NewPassword}} */
    void updatePassword(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "User");
        DeviceConfig.User u = user(o.getString("Name"));
        if (u.authentication != DeviceConfig.User.AUTH_LOCAL) {
            throw refuse(MSG_BUILTIN_USER, "user " + u.name + " is authenticated externally");
        }
        String now = o.getString("Password");
        if (now != null && !now.equals(u.password)) {
            throw refuse(MSG_WRONG_PASSWORD, "wrong password");
        }
        String pw = o.getString("NewPassword");
        if (pw == null || pw.isEmpty()) {
            throw refuse(MSG_PARAM, "no new password");
        }
        u.password = pw;
    }

    /** {@code UserGroup: {Name}, Users: [{Name}]} */
    void groupMembers(SanRequest q, SanResponse r, boolean add) throws SanDataException, KeyValueServer.Refusal {
        SanObject go = obj(q, "UserGroup");
        DeviceConfig.UserGroup g = group(go.getString("Name"));
        if (g == null) {
            throw refuse(MSG_NO_GROUP, "no user group " + go.getString("Name"));
        }
        SanList users = r.newList("Users");
        boolean failed = false;
        for (SanObject a : list(q, "Users")) {
            DeviceConfig.User u = config.users.get(a.getString("Name"));
            SanObject o = users.addObj();
            o.putString("Name", a.getString("Name"));
            int msg = 0;
            if (u == null) {
                msg = MSG_NO_USER;
            } else if (!add && u.builtin && g.builtin) {
                msg = MSG_BUILTIN_USER;
            } else if (add && !u.groups.contains(g.id)) {
                u.groups.add(g.id);
            } else if (!add) {
                u.groups.remove(Integer.valueOf(g.id));
            }
            element(o, msg);
            failed |= msg != 0;
        }
        partial(r, failed);
    }

    /** {@code Users: [{Name}]} */
    void enableUsers(SanRequest q, SanResponse r, boolean enable) throws SanDataException {
        SanList users = r.newList("Users");
        boolean failed = false;
        for (SanObject a : list(q, "Users")) {
            DeviceConfig.User u = config.users.get(a.getString("Name"));
            SanObject o = users.addObj();
            o.putString("Name", a.getString("Name"));
            int msg = u == null ? MSG_NO_USER : !enable && u.builtin ? MSG_BUILTIN_USER : 0;
            if (msg == 0) {
                u.enabled = enable;
            }
            element(o, msg);
            failed |= msg != 0;
        }
        partial(r, failed);
    }

    /** {@code Users: [{Name}]}; built-in users stay. */
    void deleteUsers(SanRequest q, SanResponse r) throws SanDataException {
        SanList users = r.newList("Users");
        boolean failed = false;
        for (SanObject a : list(q, "Users")) {
            DeviceConfig.User u = config.users.get(a.getString("Name"));
            SanObject o = users.addObj();
            o.putString("Name", a.getString("Name"));
            int msg = u == null ? MSG_NO_USER : u.builtin ? MSG_BUILTIN_USER : 0;
            if (msg == 0) {
                config.users.remove(u.name);
            }
            element(o, msg);
            failed |= msg != 0;
        }
        partial(r, failed);
    }

    /** Checks a user's password: error {@value #MSG_AUTHENTICATION} when it does not match. */
    void checkPassword(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        DeviceConfig.User u = config.users.get(q.getString("UserName"));
        if (u == null || !u.password.equals(q.getString("Password"))) {
            throw refuse(MSG_AUTHENTICATION, "authentication failed");
        }
    }

    // ------------------------------------------------------------------ user groups

    private List<Integer> roleIds(SanObject go) throws SanDataException, KeyValueServer.Refusal {
        List<Integer> ids = new ArrayList<Integer>();
        for (SanObject ro : list(go, "Roles")) {
            DeviceConfig.Role x = role(ro.getString("Name"));
            if (x == null) {
                throw refuse(MSG_NO_ROLE, "no role " + ro.getString("Name"));
            }
            ids.add(x.id);
        }
        if (ids.isEmpty()) {
            throw refuse(MSG_PARAM, "a user group needs a role");
        }
        return ids;
    }

    private List<Integer> resourceGroupIds(BitSet bits) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = bits == null ? -1 : bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
            ids.add(i);
        }
        return ids;
    }

    /** {@code UserGroup: {Name, Roles: [{Name}], ResourceGroupBitmap, AllResourceGroup}} */
    void createGroup(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "UserGroup");
        if (o.getString("Name").isEmpty()) {
            throw refuse(MSG_PARAM, "no user group name");
        }
        if (group(o.getString("Name")) != null) {
            throw refuse(MSG_GROUP_EXISTS, "user group " + o.getString("Name") + " exists");
        }
        if (config.userGroups.size() >= GROUP_MAX) {
            throw refuse(MSG_GROUP_MAX, "no more user groups");
        }
        DeviceConfig.UserGroup g = new DeviceConfig.UserGroup();
        g.id = config.userGroups.isEmpty() ? 0 : config.userGroups.lastKey() + 1;
        g.name = o.getString("Name");
        g.roles.addAll(roleIds(o));
        g.resourceGroups.addAll(resourceGroupIds(o.getBitSet("ResourceGroupBitmap")));
        g.allResourceGroups = o.containsKey("AllResourceGroup") && o.getBoolean("AllResourceGroup");
        config.userGroups.put(g.id, g);
    }

    private DeviceConfig.UserGroup changeableGroup(SanObject o) throws SanDataException, KeyValueServer.Refusal {
        DeviceConfig.UserGroup g = group(o.getString("Name"));
        if (g == null) {
            throw refuse(MSG_NO_GROUP, "no user group " + o.getString("Name"));
        }
        if (g.builtin) {
            throw refuse(MSG_BUILTIN_GROUP, "user group " + g.name + " is built in");
        }
        return g;
    }

    /** {@code UserGroup: {Name, NewName}} */
    void renameGroup(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "UserGroup");
        DeviceConfig.UserGroup g = changeableGroup(o);
        String to = o.getString("NewName");
        if (to == null || to.isEmpty()) {
            throw refuse(MSG_PARAM, "no new name");
        }
        if (!to.equals(g.name) && group(to) != null) {
            throw refuse(MSG_GROUP_EXISTS, "user group " + to + " exists");
        }
        g.name = to;
    }

    /** {@code UserGroup: {Name, Roles: [{Name}]}} */
    void groupRoles(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "UserGroup");
        DeviceConfig.UserGroup g = changeableGroup(o);
        List<Integer> ids = roleIds(o);
        g.roles.clear();
        g.roles.addAll(ids);
    }

    /** {@code UserGroup: {Name, ResourceGroupBitmap}} */
    void groupResourceGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "UserGroup");
        DeviceConfig.UserGroup g = changeableGroup(o);
        g.resourceGroups.clear();
        g.resourceGroups.addAll(resourceGroupIds(o.getBitSet("ResourceGroupBitmap")));
    }

    /** {@code UserGroup: {Name, AllResourceGroup}} */
    void groupAllResourceGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        SanObject o = obj(q, "UserGroup");
        DeviceConfig.UserGroup g = changeableGroup(o);
        g.allResourceGroups = o.getBoolean("AllResourceGroup");
    }

    /** {@code UserGroups: [{Name}]}; built-in groups stay, members of a deleted group leave it. */
    void deleteGroups(SanRequest q, SanResponse r) throws SanDataException {
        SanList groups = r.newList("UserGroups");
        boolean failed = false;
        for (SanObject a : list(q, "UserGroups")) {
            DeviceConfig.UserGroup g = group(a.getString("Name"));
            SanObject o = groups.addObj();
            o.putString("Name", a.getString("Name"));
            int msg = g == null ? MSG_NO_GROUP : g.builtin ? MSG_BUILTIN_GROUP : 0;
            if (msg == 0) {
                config.userGroups.remove(g.id);
                for (DeviceConfig.User u : config.users.values()) {
                    u.groups.remove(Integer.valueOf(g.id));
                }
            }
            element(o, msg);
            failed |= msg != 0;
        }
        partial(r, failed);
    }
}
