/*
 * Authorization for the forced verify task, which passes only when the parent's resource check
 * passes and isLocalHost() holds.
 */
package lanvivan.sn2.controller.wizard.forcibly.verifyldevs;

import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsAuthorize;

/**
 * 強制LDEVベリファイの権限の認証を実行する<br>
 * <br>
 *
 */

public class SJctrForciblyVerifyLDEVAuthorize extends 
                                              SJctrVerifyLDEVsAuthorize{
    
    /**
     * {@inheritDoc}
     */
    public boolean chkResource(){
        boolean rtn = super.chkResource();
        // &= does not short-circuit, so isLocalHost() is always called, and a false from either
        // check makes the result false.
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
