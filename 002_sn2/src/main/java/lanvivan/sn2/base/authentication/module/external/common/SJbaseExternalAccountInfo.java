/*
 * Carries what a successful external login knows about the user: the ID given at construction,
 * server-side information such as an LDAP DN, and the group names filled in after group lookup.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.io.Serializable;

/**
 * 外部認証で認証できたユーザの情報。
 */
public class SJbaseExternalAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ユーザID */
    private String userId;
    /** 認証したサーバでのユーザの情報（LDAP はユーザの DN、Kerberos は KDC） */
    private String authServerInfo;
    /** 所属グループ */
    private String[] groups = new String[0];

    public SJbaseExternalAccountInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthServerInfo() {
        return authServerInfo;
    }

    public void setAuthServerInfo(String authServerInfo) {
        this.authServerInfo = authServerInfo;
    }

    public String[] getGroups() {
        return groups;
    }

    public void setGroups(String[] groups) {
        // Null becomes an empty array, so getGroups never returns null and callers can loop over
        // it without a check.
        this.groups = (groups == null) ? new String[0] : groups;
    }
}
