/*
 * Authenticates a user against an HCS server and turns the reply into SN roles and resource
 * groups. authentication reads the stored connection data with loadHcsInfo and uses
 * SJbaseHCSAuthUtility to post a user lookup with the user's own credentials. On HTTP 200 it
 * parses the reply and hands it to setAuthority. setAuthority fills roleID, roleMap,
 * resourceGroupMap and allRSG together, and the getters return them along with the saved user name
 * and password.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConMapKey;
import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcRoleInfoUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.generated.hcs.AclPermission;
import lanvivan.sn2.generated.hcs.AclResourceGroup;
import lanvivan.sn2.generated.hcs.AclUser;
import lanvivan.sn2.generated.hcs.HiCommandServerMessage;

/**
 * HCS（外部の管理サーバ）でユーザを認証する認証モジュール（SN_HCS_EXTAUTH=true の HCS シングルサインオン）。<br>
 * 接続先は Web API（PutHCSInfo）で登録した HCS 情報ファイル（暗号化）。HCS にユーザ情報取得の要求を
 * Basic 認証で送り、200 なら成功、401 なら不一致。応答のユーザの権限（AclPermission）を HCSPermission.properties
 * で SN のロール名に変え、ロールの権限ビットマップの論理和を権限にする。リソースグループは、
 * 応答のリソースグループの strgRsgId（数値）を割り当てる（無い場合は全リソースグループ）。
 */
public class SJbaseHCSAuthentication implements SJbaseAuthenticationModulePluginInterface {

    private static final String LOG_FUNCTION = "HCS";
    private static final String LOG_TITLE = SJbaseHCSAuthentication.class.getSimpleName();
    private static final SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

    /** 認証システム名 */
    public static final String AUTHNAME_HCS = "HCS";

    /**
     * Sizes of the role bit array and the resource group array; resource group ids outside
     * 0..RESOURCE_MAP_SIZE-1 are dropped.
     */
    private static final int ROLE_MAP_SIZE = SJcRoleResourceContainer.AUTH_BIT_SIZE;
    private static final int RESOURCE_MAP_SIZE = SJcAccountConst.MAXLEN_RESOURCEGPID;

    private String userName = null;
    private String password = null;
    private boolean[] roleMap = null;
    private boolean[] resourceGroupMap = null;
    private boolean allRSG = false;
    private String[] roleID = null;

    @Override
    public int authentication(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authentication";
        // A null user name or password gives 11 without contacting the server.
        if (szUserName == null || szPassword == null) {
            return 11;
        }
        HttpURLConnection conn = null;
        try {
            Map<String, Object> hcsInfo = loadHcsInfo();
            // The port goes through String.valueOf, so the map may hold it as a number or a
            // string.
            String url = SJbaseHCSAuthUtility.getHcsUrl((String) hcsInfo.get(SJbaseHcsConMapKey.IP.getKey()),
                String.valueOf(hcsInfo.get(SJbaseHcsConMapKey.PORT.getKey())));
            // An absent read timeout is passed on as null, which leaves the connection's own
            // timeout unchanged.
            Object timeout = hcsInfo.get(SJbaseHcsConMapKey.READ_TIMEOUT.getKey());
            String contents = SJbaseHCSAuthUtility.createRequestContents(szUserName);
            new SJbaseHCSHttpsManager().init();
            conn = SJbaseHCSAuthUtility.connect(url, contents, szUserName, szPassword,
                (timeout == null) ? null : String.valueOf(timeout));
            SJbaseHCSAuthUtility.send(conn, contents);
            int code = SJbaseHCSAuthUtility.getResponseCode(conn);
            // 401 means HCS rejected the credentials (6); any other non-200 status gives 8.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Rejected. - user:" + szUserName);
                return 6;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "HTTP " + code);
                return 8;
            }
            InputStream in = conn.getInputStream();
            HiCommandServerMessage msg;
            try {
                // The stream is closed even if parsing fails; a parse error then gives 11.
                msg = (HiCommandServerMessage) SJbaseHCSXMLUtility.xml2Java(in, HiCommandServerMessage.class);
            } finally {
                in.close();
            }
            // Credentials are stored only after setAuthority completes.
            setAuthority(msg);
            this.userName = szUserName;
            this.password = szPassword;
            return 0;
        } catch (Exception e) {
            // Every exception, including a failure to read the connection file or to connect,
            // gives 11 rather than 8.
            LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed. - user:" + szUserName, e);
            return 11;
        } finally {
            // Runs on every path, including the early returns for 401 and other statuses.
            SJbaseHCSAuthUtility.disconnect(conn);
        }
    }

    /**
     * Decrypts the HCSInfo file and deserializes a Map, which is then read with SJbaseHcsConMapKey
     * keys; any failure propagates and becomes 11.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadHcsInfo() throws Exception {
        byte[] data = SJcFileUty.loadBinary(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSInfo", 0, -1);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(SJcSecureUty.decryptByte(data)));
        try {
            return (Map<String, Object>) in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * A missing response, result list or user gives no roles and access to every resource group.
     */
    private void setAuthority(HiCommandServerMessage msg) {
        AclUser user = (msg == null || msg.getResponse() == null || msg.getResponse().getResultList() == null)
            ? null : msg.getResponse().getResultList().getAclUser();
        // Keeps permission names unique, in first-seen order, across all resource groups.
        Set<String> permissions = new LinkedHashSet<String>();
        boolean[] rsg = new boolean[RESOURCE_MAP_SIZE];
        boolean anyRsg = false;
        if (user != null) {
            for (AclResourceGroup group : user.getAclResourceGroup()) {
                for (AclPermission p : group.getAclPermission()) {
                    permissions.add(p.getName());
                }
                try {
                    // Only numeric, in-range ids mark a group: "3" sets index 3, while "-1", a
                    // value of RESOURCE_MAP_SIZE or more, or a non-number is skipped.
                    int id = Integer.parseInt(group.getStrgRsgId());
                    if (id >= 0 && id < RESOURCE_MAP_SIZE) {
                        rsg[id] = true;
                        anyRsg = true;
                    }
                } catch (NumberFormatException e) {
                    // not a storage resource group
                }
            }
        }
        // Maps HCS permission names to SN role names; unmapped or empty entries are skipped, and
        // two permissions that map to one role add it once.
        Properties map = SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH,
            "HCSPermission.properties");
        List<String> roles = new ArrayList<String>();
        for (String p : permissions) {
            String role = map.getProperty(p);
            if (role != null && role.length() > 0 && !roles.contains(role)) {
                roles.add(role);
            }
        }
        boolean[] auth = new boolean[ROLE_MAP_SIZE];
        if (!roles.isEmpty()) {
            // Rights are the OR of all role bitmaps: one role with bits 0 and 2 and another with
            // bit 3 give true at 0, 2 and 3. Null entries are skipped.
            for (SJcRoleInfoContainer r : SJcRoleInfoUty.getRoleInfo(roles.toArray(new String[0]))) {
                for (int i = 0; r != null && i < ROLE_MAP_SIZE; i++) {
                    if (SJcAccountChkUty.checkBit(r.getBitmap(), i)) {
                        auth[i] = true;
                    }
                }
            }
        }
        this.roleID = roles.toArray(new String[0]);
        this.roleMap = auth;
        // With no usable resource group id, every group is granted and allRSG is set.
        this.allRSG = !anyRsg;
        if (allRSG) {
            java.util.Arrays.fill(rsg, true);
        }
        this.resourceGroupMap = rsg;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String[] getGroupID() {
        // No groups are returned; rights come from roleID and roleMap.
        return null;
    }

    @Override
    public String getSessionID() {
        return null;
    }

    @Override
    public String getAuthSystemName(String szSystem) {
        // Always HCS, whatever system name is passed in.
        return AUTHNAME_HCS;
    }

    @Override
    public HashMap getAuthObject() {
        // A new empty map on each call.
        return new HashMap<String, Object>();
    }

    @Override
    public String[] getRoleID() {
        return roleID;
    }

    @Override
    public boolean[] getResourceGrpMap() {
        return resourceGroupMap;
    }

    @Override
    public boolean isAllRSG() {
        return allRSG;
    }

    @Override
    public boolean[] getRoleMap() {
        return roleMap;
    }

    @Override
    public String getPassword() {
        return password;
    }
}
