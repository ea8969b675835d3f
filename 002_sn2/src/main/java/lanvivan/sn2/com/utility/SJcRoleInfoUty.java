/*
 * Reads role definitions from the account role file and answers three kinds of question: the list
 * of role names, role details and whether a role exists. Every public method goes through load,
 * which builds a fresh SJcAccountFileRoleInfo and reads it. Nothing is cached between calls, so
 * each result reflects the file as it is at call time.
 */
package lanvivan.sn2.com.utility;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountFileRoleInfo;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;

/**
 * ロール情報のユーティリティ（読み出し）。
 */
public class SJcRoleInfoUty {

    private static final String LOG_FUNCTION = "Account";
    private static final String LOG_TITLE = "SJcRoleInfoUty";

    private SJcRoleInfoUty() {
    }

    /**
     * Project exceptions pass through unchanged. Any other failure while reading is logged here
     * and wrapped with the original as its cause, so callers only ever receive SJcException.
     */
    private static SJcAccountFileRoleInfo load() {
        SJcAccountFileRoleInfo roleFile = new SJcAccountFileRoleInfo();
        try {
            roleFile.read();
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "load", "Exception.", e);
            SJcException ex = new SJcException();
            ex.initCause(e);
            throw ex;
        }
        return roleFile;
    }

    /**
     * 全ロール名を返す（名前順）。
     * @return ロール名
     */
    public static String[] getRoleList() {
        ArrayList<String> names = new ArrayList<String>(load().getMap().keySet());
        String[] ret = names.toArray(new String[0]);
        // Sorting the copied key array gives name order whatever the map's own iteration order is.
        Arrays.sort(ret);
        return ret;
    }

    /**
     * ロール情報を返す。
     * @param szRoleName ロール名
     * @return ロール情報（入力と同じ順、存在しないロールは null）
     */
    public static SJcRoleInfoContainer[] getRoleInfo(String[] szRoleName) {
        SJcAccountChkUty.chkEmptyException(szRoleName);
        try {
            return load().getRoleInfoData(szRoleName);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            SJcException ex = new SJcException();
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * ロールが存在するか返す。
     * @param szRoleName ロール名
     * @return 存在する場合 true
     */
    public static boolean isExistRole(String szRoleName) {
        if (szRoleName == null) {
            return false;
        }
        return load().getObject(szRoleName) != null;
    }
}
