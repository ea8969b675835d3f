/*
 * Holds one boolean answer on whether a group exists on the external server; it reads false until
 * set.
 */
package lanvivan.sn2.base.authentication.module.external.common;

/**
 * 外部認証サーバにグループがあるかの結果。
 */
public class SJbaseExternalGroupBooleanInfo {

    private boolean groupInfo = false;

    /** @return グループがある場合 true */
    public boolean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(boolean groupInfo) {
        this.groupInfo = groupInfo;
    }
}
