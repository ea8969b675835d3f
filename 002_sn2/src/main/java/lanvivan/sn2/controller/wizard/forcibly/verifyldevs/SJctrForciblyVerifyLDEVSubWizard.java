/*
 * Sub-wizard definition for the forced verify task; it supplies the forced input-screen
 * controller, the forced confirmation controller and a task name of its own.
 */
package lanvivan.sn2.controller.wizard.forcibly.verifyldevs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制ベリファイLDEVに関するサブウィザードの定義を提供する<br>
 *<br>
 *
 */

public class SJctrForciblyVerifyLDEVSubWizard extends
                                              SJctrVerifyLDEVsSubWizard
                                              implements
                                              SJctrForciblyMacro{
    
    /**
     * Guidance group used for the task name; the input screen passes the same value "CVS" as a
     * literal.
     */
    private static final String CVS_ID = "CVS";

    /**
     * {@inheritDoc}
     */
    public Class<?>[] getClassList(){
        // The array holds exactly one class, SJctrForciblyVerifyLDEVDC, and is rebuilt on each
        // call, so callers cannot change a shared list.
        Class<?>[] clsList = new Class<?>[]{
            SJctrForciblyVerifyLDEVDC.class
        };
        return clsList;
    }
    
    /**
     * {@inheritDoc}
     */
    public SJctrGuidance getTaskNameGuidance(){
        // Group CVS with key FORCIBLY_VERIFY is the same pair the input screen uses, so the task
        // name and screen title share one text.
        SJctrGuidance guidance = new SJctrGuidance(
                        CVS_ID, "FORCIBLY_VERIFY");
        return guidance;
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getConfirmClass(){
        // Returns the forced confirmation controller class in place of the parent's one.
        return SJctrForciblyVerifyLDEVConfirmDC.class;
    }
}
