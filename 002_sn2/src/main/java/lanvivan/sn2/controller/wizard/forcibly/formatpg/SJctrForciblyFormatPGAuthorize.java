/*
 * Authorization for forced parity group format, which passes only when the parent's resource check
 * passes and isLocalHost() holds.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatpg;

import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGAuthorize;

/**
 * パリティグループのフォーマットの権限認証機能を提供する
 *
 */

public class SJctrForciblyFormatPGAuthorize extends
                                            SJctrFormatPGAuthorize{
    
    /**
     * {@inheritDoc}
     */
    public boolean chkResource(){
        boolean rtn = super.chkResource();
        // The &= operator evaluates both sides, so isLocalHost() runs even after the parent check
        // returns false.
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
    
}
