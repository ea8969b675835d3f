/*
 * Tests the login path of SJbaseUserSessionManager against account files built in a temporary data
 * folder. setUp writes the user, group and role property files, runs CreateAccount to turn them
 * into the account store, and starts one manager that all tests share. Each test logs out the
 * sessions it opens. The tests check the roles and resource groups a session receives, a login
 * while a regular backup session without an HTTP session is open, that a login leaves an
 * unreadable user-ID store untouched, and the lock after repeated wrong passwords.
 */
package lanvivan.sn2.base.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static lanvivan.sn2.controller.SJctrLoggedInServer.request;
import static lanvivan.sn2.controller.SJctrLoggedInServer.write;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.tools.account.CreateAccount;

/**
 * Login job: accounts written by tools.account.CreateAccount, then
 * SJbaseUserSessionManager.login -> session client -> SJbaseAuthenticationSystem -> session.
 */
public class SJbaseUserSessionManagerLoginTest {

    /**
     * The folder serves as both SN_DataPath and SN_BasePath for the whole class and is removed
     * after it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Created once in setUp and finished in tearDown. Lock counts and the user-ID store persist
     * from one test to the next.
     */
    private static SJbaseUserSessionManager manager;

    /** Stands in for the screen controller (another part) as the required "Standby" request system. */
    public static class StandbyStub implements SJbaseUserCtrInterface {
        public void initialize(SJbaseUserSessionInterface baseUserSession) {
        }

        public void finish() {
        }

        /**
         * Returns the request unchanged; only its presence as the Standby system is needed.
         */
        public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) {
            return dataObj;
        }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        File dataPath = tmp.getRoot();
        // All configuration is passed through system properties, set here before the manager is
        // created and initialized below.
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        System.setProperty("SN_Base_UserSession", SJbaseUserSession.class.getName());
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        // Three failed logins lock an account, and wrongPasswordIsRejectedAndLocksTheAccount
        // relies on this count.
        System.setProperty("SN_ACCOUNT_LOC_CNT", "3");
        System.setProperty("SN_ACCOUNT_LOC_MODE", "0");
        System.setProperty("SN_ACCOUNT_LOCK_SEC", "60");
        System.setProperty("SN_Base_OneSession_LimitNum", "5");
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        // The request-system file named by SN_Base_UserRequestSystemFile lists a single Standby
        // system, backed by the stub.
        write(new File(dataPath, "data/base/setting/system/UserRequestSystem.properties"),
            "Standby.name=Standby\nStandby.class=" + StandbyStub.class.getName() + "\n");

        File account = new File(dataPath, "data/base/account");
        // The locker user exists so that the lock test does not lock operator, whom the other
        // tests log in as.
        write(new File(account, "UserInfo.properties"),
            "List=U1,U2\n"
            + "U1.Name=operator\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=test-pass-1\nU1.UserGroup=Viewers\nU1.Enable=1\n"
            + "U2.Name=locker\nU2.Type=1\nU2.AuthPattern=1\nU2.Password=test-pass-2\nU2.UserGroup=Viewers\nU2.Enable=1\n");
        // Resource groups 0 and 5 are assigned with AllResource off. The first test checks this as
        // 5 allowed and 6 refused.
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Viewers\nG1.Type=2\nG1.Role=ViewRole\nG1.Resource=\nG1.ResourceID=0,5\nG1.AllResource=0\n");
        // bit 32 (storage read) set: 9th hex digit is 8
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=ViewRole\nR1.Type=1\nR1.authorityBitMap=0000000080000000000000000000000000000000\n");
        // CreateAccount builds the UserInfo store from the property files, and the assertion stops
        // setup if it did not.
        CreateAccount.main(new String[] { account.getPath() });
        assertTrue(new File(account, "UserInfo").isFile());

        manager = new SJbaseUserSessionManager();
        manager.initialize();
        // Phase 2 is the started phase, so every test begins with a running manager.
        assertEquals(2, manager.getStatus().getPhase());
    }

    @AfterClass
    public static void tearDown() {
        if (manager != null) {
            // The manager is null when setUp failed before creating it.
            manager.finish();
        }
    }

    private static SJbaseLoginEntry entry(String user, String pass) {
        SJbaseLoginEntry e = new SJbaseLoginEntry();
        e.setUserid(user);
        e.setPassword(pass);
        e.setLoginType("NOR");
        e.setLang("EN");
        e.setHttpRequest(request());
        return e;
    }

    @Test
    public void loginGivesSessionWithRolesOfTheAccountFiles() {
        SJbaseUserSessionInterface session = manager.login(entry("operator", "test-pass-1"));
        assertNotNull(session.getSessionID());
        assertEquals("operator", session.getUserName());
        // 32 is the bit the role file sets and 95 is left unset, so the role grants the first but
        // not the second.
        assertTrue(session.getRoleResourceInfo().checkAuthority(32));
        assertFalse(session.getRoleResourceInfo().checkAuthority(95));
        assertTrue(session.getRoleResourceInfo().checkResourceGroup(5));
        assertFalse(session.getRoleResourceInfo().checkResourceGroup(6));
        // Looking the ID up returns the same session object that login returned.
        assertEquals(session, manager.getUserSession(session.getSessionID()));
        manager.logout(session.getSessionID());
    }

    @Test
    public void loginWorksWhileARegularBackupSessionWithoutHttpSessionIsOpen() throws Exception {
        SJbaseLoginEntry backup = entry("operator", "test-pass-1");
        // The backup login has no servlet request, unlike the normal login made while it is open.
        backup.setHttpRequest(null);
        SJbaseUserSessionInterface backupSession = manager.loginForRegularBackup(backup);
        try {
            SJbaseUserSessionInterface session = manager.login(entry("operator", "test-pass-1"));
            assertEquals("operator", session.getUserName());
            manager.logout(session.getSessionID());
        } finally {
            // The finally closes the backup session even when an assertion fails, so it does not
            // stay open for the other tests.
            manager.logoutForRegularBackup(backupSession.getSessionID());
        }
    }

    @Test
    public void loginDoesNotSaveOverAUserIdStoreItCannotRead() throws Exception {
        SJbaseUserSessionInterface first = manager.login(entry("operator", "test-pass-1"));
        manager.logout(first.getSessionID());
        File store = new File(tmp.getRoot(), "data/base/account/UserUniqIDList");
        // The store exists after the first login. Its complete bytes are kept so they can be
        // written back at the end.
        byte[] saved = Files.readAllBytes(store.toPath());
        // the store left partly written
        byte[] partial = Arrays.copyOf(saved, saved.length / 2);
        Files.write(store.toPath(), partial);
        try {
            SJbaseUserSessionInterface session = manager.login(entry("operator", "test-pass-1"));
            manager.logout(session.getSessionID());
            // The login must still succeed and leave the half file exactly as written; a store of
            // 100 bytes stays the same 50 bytes.
            assertArrayEquals("the stored user IDs were saved over", partial, Files.readAllBytes(store.toPath()));
        } finally {
            // Writing the full store back leaves it readable for the tests that run after this
            // one.
            Files.write(store.toPath(), saved);
        }
    }

    @Test
    public void wrongPasswordIsRejectedAndLocksTheAccount() {
        for (int i = 0; i < 3; i++) {
            try {
                manager.login(entry("locker", "wrong-pass"));
                fail("login with a wrong password");
            } catch (SJsessionAuthenticationException expected) {
                // Each refusal carries the user ID in its authentication result.
                assertEquals("locker", expected.getAuthResult().get("AUTHENTICATION_USERID"));
            }
        }
        try {
            // After three failures, even the correct password is refused.
            manager.login(entry("locker", "test-pass-2"));
            fail("locked account logged in");
        } catch (SJsessionAuthenticationException expected) {
            // locked after 3 failures
        }
    }
}
