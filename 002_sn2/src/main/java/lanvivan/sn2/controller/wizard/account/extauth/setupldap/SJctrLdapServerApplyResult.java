package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * A distinct subtype for LDAP apply results; it adds no behavior to SJctrError.
 */
public class SJctrLdapServerApplyResult extends SJctrError {
    
    /**
     * Passes the function, module and error code to SJctrError unchanged.
     */
    public SJctrLdapServerApplyResult (int func, int module, int error) {
        super(func, module, error);
    }
}
