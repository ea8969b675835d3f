/*
 * Holds a logged-in user's merged authority bits and resource group assignment, plus a separate
 * copy of each part per group. Rights come either from boolean arrays in the constructor or from
 * one addGroup call per user group. checkAuthority and checkResourceGroup then read the merged
 * arrays. getAllAuthBit renders the first 160 bits back as hex.
 */
package lanvivan.sn2.com.utility.account;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.com.utility.SJcAccountChkUty;

/**
 * ログインユーザの権限（ロール）とリソースグループを格納するクラス。<br>
 * 権限はビット番号（0～159）で表す。ユーザが複数のユーザグループに属する場合は、
 * 各グループの権限・リソースグループの論理和を持つ。
 */
public class SJcRoleResourceContainer implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 権限ビット数（GUM 認証は 256 ビットを返す） */
    public static final int AUTH_BIT_SIZE = 256;

    /** 権限ビットマップ文字列のビット数（アカウントのロール情報と同じ 160 ビット、16進40文字） */
    public static final int AUTH_BITMAP_STRING_SIZE = 160;

    /** 権限マップ */
    private boolean[] authMap = new boolean[AUTH_BIT_SIZE];

    /** リソースグループマップ（ID 0～1023） */
    private boolean[] resourceGroup = new boolean[SJcAccountConst.MAXLEN_RESOURCEGPID];

    /** 全リソースグループ割り当て */
    private boolean allResourceGroup = false;

    /** ユーザグループ毎の権限とリソースグループ（キー：グループ名） */
    private Map<String, SJcRoleResourceContainerforGroup> containerforGroup
        = new HashMap<String, SJcRoleResourceContainerforGroup>();

    public SJcRoleResourceContainer() {
    }

    /**
     * コンストラクタ
     * @param authMap 権限マップ
     * @param resourceGroup リソースグループマップ
     * @param allResourceGroup 全リソースグループ割り当て
     */
    public SJcRoleResourceContainer(boolean[] authMap, boolean[] resourceGroup, boolean allResourceGroup) {
        // Copies at most AUTH_BIT_SIZE entries. A shorter array leaves the remaining bits false,
        // and a longer one is cut off.
        if (authMap != null) {
            System.arraycopy(authMap, 0, this.authMap, 0, Math.min(authMap.length, AUTH_BIT_SIZE));
        }
        if (resourceGroup != null) {
            System.arraycopy(resourceGroup, 0, this.resourceGroup, 0,
                Math.min(resourceGroup.length, this.resourceGroup.length));
        }
        this.allResourceGroup = allResourceGroup;
        // The map is also filled with true, so getResourceGroupString shows every ID as assigned.
        if (allResourceGroup) {
            java.util.Arrays.fill(this.resourceGroup, true);
        }
    }

    /**
     * ユーザグループの権限とリソースグループを加える（論理和）。
     * @param grpName グループ名
     * @param authBit 権限ビットマップ（16進40文字）
     * @param rsrcMap リソースグループマップ
     * @param allRsrc 全リソースグループ割り当て
     */
    public void addGroup(String grpName, String authBit, boolean[] rsrcMap, boolean allRsrc) {
        // addGroup only sets bits and never clears them, so the result is the OR over all added
        // groups.
        for (int i = 0; i < AUTH_BIT_SIZE; i++) {
            if (SJcAccountChkUty.checkBit(authBit, i)) {
                authMap[i] = true;
            }
        }
        // An all-resource group overrides any map and sets the flag for good; later groups cannot
        // undo it.
        if (allRsrc) {
            allResourceGroup = true;
            java.util.Arrays.fill(resourceGroup, true);
        } else if (rsrcMap != null) {
            for (int i = 0; i < rsrcMap.length && i < resourceGroup.length; i++) {
                if (rsrcMap[i]) {
                    resourceGroup[i] = true;
                }
            }
        }
        SJcRoleResourceContainerforGroup forGroup = new SJcRoleResourceContainerforGroup();
        forGroup.setGrpName(grpName);
        forGroup.setAuthBit(authBit);
        // The per-group map is a separate array, so later changes to rsrcMap do not reach it.
        boolean[] rsrc = new boolean[SJcAccountConst.MAXLEN_RESOURCEGPID];
        if (allRsrc) {
            java.util.Arrays.fill(rsrc, true);
        } else if (rsrcMap != null) {
            System.arraycopy(rsrcMap, 0, rsrc, 0, Math.min(rsrcMap.length, rsrc.length));
        }
        forGroup.setRsrcID(rsrc);
        // A second group with the same name replaces this entry, while its bits stay in the merged
        // arrays.
        containerforGroup.put(grpName, forGroup);
    }

    /**
     * 権限の有無を返す。
     * @param authority 権限のビット番号
     * @return true:権限あり
     */
    public boolean checkAuthority(int authority) {
        // Numbers out of range, such as -1 or 256, return false instead of throwing.
        if (authority < 0 || authority >= authMap.length) {
            return false;
        }
        return authMap[authority];
    }

    /**
     * 権限ビット 0～159 を16進40文字で返す（ビット0が先頭文字の最上位ビット）。
     * @return 権限ビットマップ
     */
    public String getAllAuthBit() {
        StringBuffer buf = new StringBuffer();
        int nibble = 0;
        // Only bits 0-159 are written, so bits 160-255 never appear in the string.
        for (int i = 0; i < AUTH_BITMAP_STRING_SIZE; i++) {
            if (authMap[i]) {
                // Bit i goes to position 3 - i % 4 within its nibble, so bit 0 is the top bit of
                // the first character. For example, bits 0 and 5 set give "84" followed by 38
                // zeros.
                nibble |= 0x01 << (3 - (i % 4));
            }
            if ((i % 4) == 3) {
                buf.append(Integer.toHexString(nibble));
                nibble = 0;
            }
        }
        return buf.toString();
    }

    /**
     * 権限マップを返す。
     * @return 権限マップ
     */
    public boolean[] getAuthMap() {
        // Returns the array held by this container, not a copy.
        return authMap;
    }

    /**
     * リソースグループマップを返す。
     * @return リソースグループマップ（ID 0～1023）
     */
    public boolean[] getResourceGroup() {
        return resourceGroup;
    }

    /**
     * リソースグループを "0"/"1" の文字列（ID順）で返す。
     * @return リソースグループ文字列
     */
    public String getResourceGroupString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < resourceGroup.length; i++) {
            // One character per ID in index order; for example, only ID 2 assigned gives "001"
            // followed by zeros.
            buf.append(resourceGroup[i] ? "1" : "0");
        }
        return buf.toString();
    }

    /**
     * リソースグループが割り当てられているかを返す。
     * @param rsrcGrpID リソースグループID
     * @return 割り当てられている場合 true（全リソースグループ割り当ての場合は常に true）
     */
    public boolean checkResourceGroup(int rsrcGrpID) {
        // This is checked before the range test, so when all groups are assigned even an
        // out-of-range ID such as -1 returns true.
        if (allResourceGroup) {
            return true;
        }
        if (rsrcGrpID < 0 || rsrcGrpID >= resourceGroup.length) {
            return false;
        }
        return resourceGroup[rsrcGrpID];
    }

    /**
     * 全リソースグループが割り当てられているかを返す。
     * @return true:全リソースグループ
     */
    public boolean checkAllResourceGroup() {
        return allResourceGroup;
    }

    /**
     * ユーザグループ毎の権限とリソースグループを返す。
     * @return キー：グループ名
     */
    public Map<String, SJcRoleResourceContainerforGroup> getContainerforGroup() {
        return containerforGroup;
    }
}
