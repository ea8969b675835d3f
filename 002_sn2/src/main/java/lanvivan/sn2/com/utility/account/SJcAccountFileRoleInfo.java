/*
 * Loads every role from the account service through one RMI call and turns each into an
 * SJcRoleInfoContainer holding its name, a hexadecimal permission string and a built-in flag.
 * read() builds a fresh name-keyed map and hands it to the base class through setMap only after
 * every role has converted, so a failed call keeps the previous map. getRoleInfoData then resolves
 * names through the inherited getObject, one array slot per requested name.
 */
package lanvivan.sn2.com.utility.account;

import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.BitSet;
import java.util.HashMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;

/**
 * RoleInfo情報を扱うクラスです。
 * 
 *
 */
public class SJcAccountFileRoleInfo extends SJcAccountFileManage {
    /** ロール最大数 **/
    private int m_iMaxCount = SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_ROLE", 256);

    /**
     * コンストラクタ
     */
    public SJcAccountFileRoleInfo() {
        super("RoleInfo");
    }

    /**
     * RoleInfoのデータを取得します。
     * 
     * @param szRoleName ロール名の配列
     * @return  SJcRoleInfoContainer RoleInfoデータクラスの配列
     * @throws Exception Exception
     */
    public SJcRoleInfoContainer[] getRoleInfoData(String[] szRoleName) throws Exception {
        // The result has the same length and order as szRoleName, so slot i always answers for
        // szRoleName[i].
        SJcRoleInfoContainer[] clsRole = new SJcRoleInfoContainer[szRoleName.length];
        for (int i = 0; i < szRoleName.length; i++) {
            try {
                // Any SJcException raised by the name check or the lookup nulls only that slot and
                // the loop goes on; other exception types leave the method.
                SJcAccountChkUty.chkRoleName(szRoleName[i]);
                SJcRoleInfoContainer clsData = (SJcRoleInfoContainer) super.getObject(szRoleName[i]);
                if (clsData == null) {
                    throw new SJcNotFoundRoleException();
                }
                clsRole[i] = clsData;
            } catch (SJcException e) {
                clsRole[i] = null;
            }
        }
        return clsRole;
    }

    /**
     * RoleInfoを再読込します。
     * 
     * @throws Exception Exception
     */
    @Override
    public void read() throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // The built request is not kept here; invoke() sends it. The lock ID is 0 for this read.
        rmiAccess.getSanRequest(true, "ACCreadAllRoles", 0);
        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            // Index 1 of MessageId picks the exception. Only 208001 gives a communication error;
            // every other code gives SJcException. Fewer than two IDs would throw
            // ArrayIndexOutOfBoundsException.
            switch (messageId[1]) {
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
        HashMap<String, Object> roleMap = new HashMap<String, Object>();
        SanList resRoles = resSan.getList("Roles");
        for (int i = 0; i < resRoles.size(); i++) {
            SanObject resRole = resRoles.getObj(i);
            SJcRoleInfoContainer roleInfo = new SJcRoleInfoContainer();

            String name = resRole.getString("Name");
            roleInfo.setRoleName(new String(name));

            // 権限ビットマップを4ビットずつ16進文字列に変換
            BitSet bitSetAuth = resRole.getBitSet("AuthBitmap");
            StringBuffer strBufAuth = new StringBuffer();
            int byteAuth = 0;
            // Packs 160 bits, four at a time, into 40 hex digits with the lowest bit index as the
            // most significant bit. Example: bits 0 and 3 set give 8|1 = 9, so "9"; bit 1 alone
            // gives "4".
            for (int j = 0; j < 160; j++) {
                // Bits at or past length() are unset, so they add zeros, but each group is still
                // emitted and the string stays 40 characters long. Set bits from 160 up are
                // dropped.
                if ((j < bitSetAuth.length())) {
                    if (bitSetAuth.get(j)) {
                        byteAuth |= 0x01 << (3 - (j % 4));
                    }
                }
                if ((j % 4) == 3) {
                    strBufAuth.append(Integer.toHexString(byteAuth));

                    byteAuth = 0;
                }
            }
            roleInfo.setBitmap(strBufAuth.toString());
            boolean builtin = resRole.getBoolean("Builtin");
            // Built-in roles are marked "0" and all others "1".
            roleInfo.setType(builtin ? "0" : "1");
            // If two roles share a name, the later one replaces the earlier in the map.
            roleMap.put(name, roleInfo);
        }
        this.setMap(roleMap);
    }

}
