/*
 * Serializable record of one user group: name, type code, role names, resource group names, the ID
 * map and the all-resource flag. Array fields start empty rather than null. The type is stored as
 * text and parsed on read.
 */
package lanvivan.sn2.com.utility.account;

import java.io.Serializable;

/**
 * ユーザグループ情報を格納するクラス。<br>
 * アカウントファイル（GroupInfo）には、グループ名をキーにこのオブジェクトを格納する。
 */
public class SJcUserGroupInfoContainer implements Serializable {

    private static final long serialVersionUID = 1L;

    /** グループ名 */
    private String groupName = null;
    /** 種別（0:スーパー 1:ビルトイン 2:ユーザ） */
    private String type = SJcAccountConst.GRPTYPE_USER;
    /** ロール名 */
    private String[] roleName = new String[0];
    /** リソースグループ名 */
    private String[] rsrcName = new String[0];
    /** リソースグループIDのマップ（ID 0～1023） */
    private boolean[] rsrcGroupMap = new boolean[SJcAccountConst.MAXLEN_RESOURCEGPID];
    /** 全リソースグループ割り当て */
    private boolean allRsrcGroup = false;

    public SJcUserGroupInfoContainer() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        // Parses the stored code, so a non-numeric string set earlier fails here with
        // NumberFormatException.
        return Integer.parseInt(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getRoleName() {
        return roleName;
    }

    public void setRoleName(String[] roleName) {
        this.roleName = roleName;
    }

    public String[] getRsrcName() {
        return rsrcName;
    }

    public void setRsrcName(String[] rsrcName) {
        this.rsrcName = rsrcName;
    }

    public boolean[] getRsrcGroupMap() {
        return rsrcGroupMap;
    }

    public void setRsrcGroupMap(boolean[] rsrcGroupMap) {
        this.rsrcGroupMap = rsrcGroupMap;
    }

    /**
     * When this is true, SJcRoleResourceContainer.addGroup treats the group as assigned to every
     * resource group and ignores rsrcGroupMap.
     */
    public boolean getAllRsrcGroup() {
        return allRsrcGroup;
    }

    public void setAllRsrcGroup(boolean allRsrcGroup) {
        this.allRsrcGroup = allRsrcGroup;
    }
}
