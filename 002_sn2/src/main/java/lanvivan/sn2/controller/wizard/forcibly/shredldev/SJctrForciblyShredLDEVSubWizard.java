/*
 * Sub-wizard definition for the forced shred task; it supplies the forced input-screen controller,
 * the forced confirmation controller and its own task name in place of the parent's.
 */
package lanvivan.sn2.controller.wizard.forcibly.shredldev;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVシュレッダのサブウィザードの構成情報の提供を実行する<br>
 * <br>
 * １）サブウィザードで使用されるコントローラを提供する<br>
 * ２）サブウィザードの画面情報を提供する<br>
 *<br>
 *
 *
 */

public class SJctrForciblyShredLDEVSubWizard extends 
                                             SJctrShredLDEVSubWizard
                                             implements
                                             SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    public Class<?>[] getClassList() {
        // The list holds a single class, SJctrForciblyShredLDEVDC, and a fresh array is built on
        // each call, so changes made by a caller are not kept.
        Class<?> []  clsList = new Class<?>[]{
            SJctrForciblyShredLDEVDC.class
        };
        return clsList;
    }
    
    /**
     * {@inheritDoc}
     */
    public SJctrGuidance getTaskNameGuidance(){
        
        // The task name uses key FORCIBLY_SHRED_TITLE, which differs from the FORCIBLY_SHRED key
        // that the input screen uses for its title, so the two texts can differ.
        SJctrGuidance guidance = new SJctrGuidance(
                        "CVS","FORCIBLY_SHRED_TITLE");
        
        return guidance;
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getConfirmClass(){
        // Returns the class of the confirmation controller that adds COM_FORCIBLY.
        return SJctrForciblyShredLDEVConfirmDC.class;
    }
    
}
