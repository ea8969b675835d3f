/*
 * Authorization for the forced shred task, passing only when the parent's resource check passes
 * and isLocalHost() returns true.
 */
package lanvivan.sn2.controller.wizard.forcibly.shredldev;

import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize;

/**
 * 強制LDEVシュレッダの権限の認証を行う<br>
 * <br>
 *
 */

public class SJctrForciblyShredLDEVAuthorize extends 
                                             SJctrShredLDEVAuthorize{
    
    /**
     * {@inheritDoc}
     */
    public boolean chkResource(){
        
        boolean rtn = super.chkResource();
        // &= evaluates isLocalHost() even if the parent already returned false, and either false
        // result makes the check fail.
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
    
}
