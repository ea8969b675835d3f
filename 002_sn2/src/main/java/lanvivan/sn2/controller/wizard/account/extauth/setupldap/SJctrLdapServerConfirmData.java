/*
 * Serializable wrapper around one external authentication server info. The LDAP confirm table
 * model and the LDAP sub-wizard read it from the proxy cache under the key
 * LDAP_SERVER_CONFIRM_DATA, and take the info out through getServerInfo.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

public class SJctrLdapServerConfirmData implements Serializable{
    
    /** クラス情報（リスト取得用キー） */
    public static final Class LDAP_SERVER_CONFIRM_DATA = SJctrLdapServerConfirmData.class;
    
    /**
     * Not checked for null, so getServerInfo hands back whatever the constructor received.
     */
    SJctrExtAuthServerInfo extAuthServerInfo = null;
    
    public SJctrLdapServerConfirmData(SJctrExtAuthServerInfo extAuthServerInfo) {
        
        this.extAuthServerInfo = extAuthServerInfo;
    }
    
    public SJctrExtAuthServerInfo getServerInfo(){
        
        return extAuthServerInfo;
    }
}
