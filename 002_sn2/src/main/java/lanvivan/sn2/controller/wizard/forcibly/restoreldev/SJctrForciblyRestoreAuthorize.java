/*
 * Authorization for the forced restore task, passing only when the parent's resource check and
 * isLocalHost() both return true.
 */
package lanvivan.sn2.controller.wizard.forcibly.restoreldev;

import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize;

/**
 * 強制LDEVResotore権限認証機能を提供する
 *
 */

public class SJctrForciblyRestoreAuthorize extends 
                                           SJctrRestoreLDEVAuthorize {
    /**
     * {@inheritDoc}
     */
    public boolean chkResource(){
        boolean rtn = super.chkResource();
        // Because &= does not short-circuit, isLocalHost() is called even when the parent check
        // has already failed.
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
