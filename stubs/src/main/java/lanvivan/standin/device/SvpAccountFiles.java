/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.BitSet;
import java.util.Map;
import java.util.Set;
import com.elbelio.lanvivan.data.SanObject;

/**
 * The service processor's account file: the users the program's account tool (CreateAccount) writes to
 * {@code <SN_DataPath>/data/base/account/UserInfo} (a serialized map of user name to user record whose
 * password is the SHA-256 hash in hex) are users of the storage system too, signed on by their password.
 * The data folder is the system property SN_DataPath (the start sets it from its data folder argument).
 * Users of an external authentication server (LDAP, RADIUS, Kerberos) the service processor signs on through the
 * external authentication it shares with the program: the program's plug-in with the settings its screens wrote.
 */
final class SvpAccountFiles {

    private SvpAccountFiles() {
    }

    /** True when the account file holds the user, enabled, with this password. */
    static boolean signsOn(String userName, String password) {
        if (userName == null || password == null) {
            return false;
        }
        try {
            Object user = read("UserInfo").get(userName);
            if (user == null || !Boolean.TRUE.equals(get(user, "getEnable"))) {
                return false;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(String.valueOf(get(user, "getPassword")));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the external authentication server of the settings signs the user on: a local account of external
     * authentication, or a user whose server group is a user group (the program's
     * {@code SJbaseExternalAuthentication}, answering 0). False without the settings or the plug-in.
     */
    static boolean signsOnExternally(String userName, String password) {
        try {
            Class<?> c = Class.forName("lanvivan.sn2.base.authentication.plugin.SJbaseExternalAuthentication");
            return Integer.valueOf(0).equals(c.getMethod("authentication", String.class, String.class)
                    .invoke(c.getConstructor().newInstance(), userName, password));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The account's authority as the device answers a sign-on ({@code AccountInfo}): the bits of its groups' roles
     * (the roles' hexadecimal bitmaps, the first bit the highest of the first digit, as the program reads them) and
     * its groups' resource groups ({@code all}: every resource group of the storage system).
     */
    static void accountInfo(String userName, SanObject info, Set<Integer> all) throws Exception {
        BitSet roles = new BitSet();
        BitSet rsgs = new BitSet();
        boolean allRsg = false;
        Map<?, ?> groups = read("GroupInfo");
        Map<?, ?> roleInfo = read("RoleInfo");
        for (String gn : (String[]) get(read("UserInfo").get(userName), "getGrpName")) {
            Object g = groups.get(gn);
            for (String rn : g == null ? new String[0] : (String[]) get(g, "getRoleName")) {
                String hex = roleInfo.get(rn) == null ? "" : String.valueOf(get(roleInfo.get(rn), "getBitmap"));
                for (int i = 0; i < hex.length() * 4; i++) {
                    int digit = Character.digit(hex.charAt(i / 4), 16);
                    if (digit > 0 && (digit & (8 >> i % 4)) != 0) {
                        roles.set(i);
                    }
                }
            }
            boolean[] map = g == null ? null : (boolean[]) get(g, "getRsrcGroupMap");
            for (int i = 0; map != null && i < map.length; i++) {
                if (map[i]) {
                    rsgs.set(i);
                }
            }
            allRsg |= g != null && Boolean.TRUE.equals(get(g, "getAllRsrcGroup"));
        }
        for (int id : allRsg ? all : Set.<Integer>of()) {
            rsgs.set(id);
        }
        info.putString("UserName", userName);
        info.putBitSet("AuthBitmap", roles);
        info.putBitSet("ResourceGroupBitmap", rsgs);
        info.putBoolean("AllResourceGroup", allRsg);
    }

    /** A map the account tool serialized to {@code <SN_DataPath>/data/base/account/<file>}. */
    private static Map<?, ?> read(String file) throws Exception {
        String dataPath = System.getProperty("SN_DataPath");
        if (dataPath == null) {
            throw new java.io.FileNotFoundException("SN_DataPath is not set");
        }
        File f = new File(dataPath, "data" + File.separator + "base" + File.separator + "account" + File.separator + file);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Map<?, ?>) in.readObject();
        }
    }

    private static Object get(Object o, String getter) throws Exception {
        return o.getClass().getMethod(getter).invoke(o);
    }
}
