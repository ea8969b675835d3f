/*
 * Static front to SJcAccountFileGroupInfo for reading and changing user groups. It also merges a
 * user's groups into one SJcRoleResourceContainer. Each call passes an SJcException through
 * unchanged. Any other exception is logged by wrap and rethrown as an SJcException whose cause is
 * the original. Update methods hand the resource lock ID straight to the account file layer.
 * getUserGroupObject builds on getUserGroupInfo and the role file, and ORs each group's role
 * bitmaps with orBitmap before adding the group.
 */
package lanvivan.sn2.com.utility;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountFileGroupInfo;
import lanvivan.sn2.com.utility.account.SJcAccountFileRoleInfo;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;

/**
 * ユーザグループ情報のユーティリティ。
 */
public class SJcUserGroupInfoUty {

    /**
     * Function and title strings that wrap passes to the logger.
     */
    private static final String LOG_FUNCTION = "Account";
    private static final String LOG_TITLE = "SJcUserGroupInfoUty";

    private SJcUserGroupInfoUty() {
    }

    /**
     * 全ユーザグループ名を返す。
     * @return グループ名
     */
    public static String[] getUserGroupList() {
        try {
            return SJcAccountFileGroupInfo.getUserGroupList();
        } catch (SJcException e) {
            // The exception is already an SJcException, so it is rethrown as it is, with no second
            // log entry and no nested wrapper.
            throw e;
        } catch (Exception e) {
            throw wrap("getUserGroupList", e);
        }
    }

    /**
     * ユーザグループ情報を返す。
     * @param szGrpName グループ名
     * @return グループ情報（入力と同じ順、存在しないグループは null）
     */
    public static SJcUserGroupInfoContainer[] getUserGroupInfo(String[] szGrpName) {
        // The empty check runs outside the try, so its exception reaches the caller without being
        // logged or wrapped.
        SJcAccountChkUty.chkEmptyException(szGrpName);
        try {
            return SJcAccountFileGroupInfo.getUserGroupInfo(szGrpName);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("getUserGroupInfo", e);
        }
    }

    /**
     * ユーザグループに属するユーザ名を返す。
     * @param szGrpName グループ名
     * @return グループ毎のユーザ名（存在しないグループは null）
     */
    public static ArrayList<String[]> getUserInUserGroup(String[] szGrpName) {
        SJcAccountChkUty.chkEmptyException(szGrpName);
        try {
            return SJcAccountFileGroupInfo.getUserInUserGroup(szGrpName);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("getUserInUserGroup", e);
        }
    }

    /**
     * ユーザグループ群の権限とリソースグループをまとめる（各グループのロールの権限の論理和）。
     * @param szGrpName ユーザの所属グループ名
     * @return 権限とリソースグループ
     * @throws SJcNotFoundGroupException グループが1つも見つからない場合
     */
    public static SJcRoleResourceContainer getUserGroupObject(String[] szGrpName) {
        // Null entries in this array stand for groups that do not exist, and the loop below skips
        // them.
        SJcUserGroupInfoContainer[] groups = getUserGroupInfo(szGrpName);
        // The role file is read once here and then queried for every group in the loop.
        SJcAccountFileRoleInfo roleFile = new SJcAccountFileRoleInfo();
        try {
            roleFile.read();
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("getUserGroupObject", e);
        }
        SJcRoleResourceContainer ret = new SJcRoleResourceContainer();
        boolean found = false;
        for (SJcUserGroupInfoContainer group : groups) {
            if (group == null) {
                continue;
            }
            // This flag is set for any existing group, so the method throws only when every
            // requested name is missing. For example, {"A","missing"} succeeds with only A merged.
            found = true;
            String authBit = "";
            // This catch also takes an SJcException from getRoleInfoData or orBitmap, so such
            // errors are logged and wrapped here too.
            try {
                SJcRoleInfoContainer[] roles = roleFile.getRoleInfoData(group.getRoleName());
                authBit = orBitmap(roles);
            } catch (Exception e) {
                throw wrap("getUserGroupObject", e);
            }
            // addGroup ORs this group into the result, so the order of the groups does not change
            // the merged rights.
            ret.addGroup(group.getGroupName(), authBit, group.getRsrcGroupMap(), group.getAllRsrcGroup());
        }
        if (!found) {
            throw new SJcNotFoundGroupException();
        }
        return ret;
    }

    /**
     * ユーザグループを作成する。
     * @param szGrpName グループ名
     * @param szRoleName ロール名
     * @param iRsrcGpID リソースグループID
     * @param bAllRsrc 全リソースグループ
     * @param lRscLockID リソースロックID
     */
    public static void createUserGroup(String szGrpName, String[] szRoleName, int[] iRsrcGpID, boolean bAllRsrc,
            long lRscLockID) {
        try {
            SJcAccountFileGroupInfo.createUserGroup(szGrpName, szRoleName, iRsrcGpID, bAllRsrc, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("createUserGroup", e);
        }
    }

    /**
     * ユーザグループ名を変更する。
     * @param szNowGrpName 現在のグループ名
     * @param szNewGrpName 新しいグループ名
     * @param lRscLockID リソースロックID
     */
    public static void setUserGroupName(String szNowGrpName, String szNewGrpName, long lRscLockID) {
        try {
            SJcAccountFileGroupInfo.setUserGroupName(szNowGrpName, szNewGrpName, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("setUserGroupName", e);
        }
    }

    /**
     * ユーザグループのロールを設定する。
     * @param szGrpName グループ名
     * @param szRoleName ロール名
     * @param lRscLockID リソースロックID
     */
    public static void setUserGroupRole(String szGrpName, String[] szRoleName, long lRscLockID) {
        try {
            SJcAccountFileGroupInfo.setUserGroupRole(szGrpName, szRoleName, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("setUserGroupRole", e);
        }
    }

    /**
     * ユーザグループのリソースグループを設定する。
     * @param szGrpName グループ名
     * @param iRsrcGpIDs リソースグループID
     * @param lRscLockID リソースロックID
     */
    public static void setUserGroupResourceGrpMap(String szGrpName, int[] iRsrcGpIDs, long lRscLockID) {
        try {
            SJcAccountFileGroupInfo.setUserGroupResourceGrpMap(szGrpName, iRsrcGpIDs, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("setUserGroupResourceGrpMap", e);
        }
    }

    /**
     * ユーザグループの全リソースグループ割り当てを設定する。
     * @param szGrpName グループ名
     * @param bFlag 全リソースグループ
     * @param lRscLockID リソースロックID
     */
    public static void setUserGroupAllResourceGrp(String szGrpName, boolean bFlag, long lRscLockID) {
        try {
            SJcAccountFileGroupInfo.setUserGroupAllResourceGrp(szGrpName, bFlag, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("setUserGroupAllResourceGrp", e);
        }
    }

    /**
     * ユーザグループを削除する。
     * @param szGrpName グループ名
     * @param lRscLockID リソースロックID
     */
    public static void deleteUserGroup(String[] szGrpName, long lRscLockID) {
        // As in getUserGroupInfo, the empty check stays outside the try and is not wrapped.
        SJcAccountChkUty.chkEmptyException(szGrpName);
        try {
            SJcAccountFileGroupInfo.deleteUserGroup(szGrpName, lRscLockID);
        } catch (SJcException e) {
            throw e;
        } catch (Exception e) {
            throw wrap("deleteUserGroup", e);
        }
    }

    /**
     * ロールの権限ビットマップ（16進文字列）の論理和。
     */
    static String orBitmap(SJcRoleInfoContainer[] roles) {
        // The first pass finds the longest bitmap. Shorter bitmaps are then ORed into the leading
        // positions.
        int len = 0;
        for (SJcRoleInfoContainer r : roles) {
            if (r != null && r.getBitmap() != null) {
                len = Math.max(len, r.getBitmap().length());
            }
        }
        int[] nibbles = new int[len];
        for (SJcRoleInfoContainer r : roles) {
            if (r == null || r.getBitmap() == null) {
                continue;
            }
            String b = r.getBitmap();
            for (int i = 0; i < b.length(); i++) {
                // Character.digit gives -1 for a non-hex character and 0 for '0'. Both leave the
                // nibble unchanged, so only non-zero digits are ORed.
                int d = Character.digit(b.charAt(i), 16);
                if (d > 0) {
                    nibbles[i] |= d;
                }
            }
        }
        // Each nibble is 0-15 and becomes one hex character, so the result is as long as the
        // longest bitmap. For example, "8000" and "0c" give "8c00", and an empty role array gives
        // "".
        StringBuffer buf = new StringBuffer();
        for (int n : nibbles) {
            buf.append(Integer.toHexString(n));
        }
        return buf.toString();
    }

    /**
     * Logs at error level with the calling method as subtitle. It returns, rather than throws, an
     * SJcException whose cause is e, and callers throw the result.
     */
    private static SJcException wrap(String subtitle, Exception e) {
        SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, subtitle, "Exception.", e);
        SJcException ex = new SJcException();
        ex.initCause(e);
        return ex;
    }
}
