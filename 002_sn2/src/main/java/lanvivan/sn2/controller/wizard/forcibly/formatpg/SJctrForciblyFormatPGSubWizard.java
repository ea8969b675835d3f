/*
 * Sub-wizard definition for forced parity group format; it overrides only the task name and the
 * confirmation controller, so getClassList is inherited unchanged from the parent.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatpg;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制FormatPGに関するサブウィザードの定義を提供する<br>
 *<br>
 *
 */

public class SJctrForciblyFormatPGSubWizard extends 
                                            SJctrFormatPGSubWizard
                                            implements
                                            SJctrForciblyMacro{
    /**
     * {@inheritDoc}
     */
    public SJctrGuidance getTaskNameGuidance(){
        // The task name is taken from group CVS with key FORCIBLY_FORMATPG.
        return new SJctrGuidance(
                "CVS", "FORCIBLY_FORMATPG");
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getConfirmClass(){
        // Returns the forced confirmation controller class in place of the parent's one.
        return SJctrForciblyFormatPGConfirmDC.class;
    }
}
