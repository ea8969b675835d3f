/*
 * Per-group snapshot that SJcRoleResourceContainer.addGroup stores: the group name, its ORed
 * authority hex string and its own resource group map. All fields start null, and the setters
 * store the given references as they are.
 */
package lanvivan.sn2.com.utility.account;

import java.io.Serializable;

/**
 * ユーザグループ毎の権限とリソースグループを格納するクラス。
 */
public class SJcRoleResourceContainerforGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 権限ビットマップ（16進40文字） */
    private String authBit = null;
    /** ユーザグループ名 */
    private String grpName = null;
    /** リソースグループIDのマップ */
    private boolean[] rsrcID = null;

    public SJcRoleResourceContainerforGroup() {
    }

    public String getAuthBit() {
        return authBit;
    }

    public void setAuthBit(String authBit) {
        this.authBit = authBit;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }

    /**
     * addGroup fills this map with true when the group is assigned every resource group.
     */
    public boolean[] getRsrcID() {
        return rsrcID;
    }

    public void setRsrcID(boolean[] rsrcID) {
        this.rsrcID = rsrcID;
    }
}
