/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * The service processor's account file: the users the program's account tool (CreateAccount) writes to
 * {@code <SN_DataPath>/data/base/account/UserInfo} (a serialized map of user name to user record whose
 * password is the SHA-256 hash in hex) are users of the storage system too, signed on by their password.
 * The data folder is the system property SN_DataPath (the start sets it from its data folder argument).
 */
final class SvpAccountFiles {

    private SvpAccountFiles() {
    }

    /** True when the account file holds the user, enabled, with this password. */
    static boolean signsOn(String userName, String password) {
        String data = System.getProperty("SN_DataPath");
        File f = data == null ? null
                : new File(data, "data" + File.separator + "base" + File.separator + "account" + File.separator + "UserInfo");
        if (f == null || !f.isFile() || userName == null || password == null) {
            return false;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Object user = ((Map<?, ?>) in.readObject()).get(userName);
            if (user == null || !Boolean.TRUE.equals(user.getClass().getMethod("getEnable").invoke(user))) {
                return false;
            }
            Object hash = user.getClass().getMethod("getPassword").invoke(user);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(String.valueOf(hash));
        } catch (Exception e) {
            return false;
        }
    }
}
