/*
 * Sub-wizard definition for the forced restore task; it changes only the task name and the
 * confirmation controller, so the screen class list is inherited from the parent.
 */
package lanvivan.sn2.controller.wizard.forcibly.restoreldev;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVRestoreサブウィザードの定義を提供する
 *<br>
 *
 */

public class SJctrForciblyRestoreSubWizard extends
                                           SJctrRestoreSubWizard
                                           implements
                                           SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    public SJctrGuidance getTaskNameGuidance(){
        // The task name is looked up from group CVS with key FORCIBLY_RESTORE.
        return new SJctrGuidance("CVS", "FORCIBLY_RESTORE");
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getConfirmClass(){
        // Returns the forced confirmation controller class that carries COM_FORCIBLY.
        return SJctrForciblyRestoreConfirmDC.class;
    }
}
