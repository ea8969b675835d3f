/*
 * Authorization for the forced format task that is stricter than the parent's check.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatldev;

import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize;

/**
 * LDEV強制フォーマットの権限認証
 *
 */
public class SJctrForciblyFormatLDEVAuthorize extends
                                              SJctrFormatLDEVAuthorize{
    
    /**
     * {@inheritDoc}
     */
    public boolean chkResource(){
        boolean rtn = super.chkResource();
        // Booleans joined with &= do not short-circuit, so isLocalHost() is still called when the
        // parent check has failed, and a false from either side makes the result false.
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
