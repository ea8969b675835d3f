/*
 * Sub-wizard definition for the forced format task; it replaces the parent's input-screen and
 * confirmation controllers with the forced variants and gives the task its own name.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatldev;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * FormatLDEVのサブウィザード定義情報を提供する。
 * <p>
 * 本クラスが提供する機能は下記の通り<br>
 * １）サブウィザードで使用するクラスコントローラを使用可能にする<br>
 * ２）サブウィザードで使用する画面を使用可能にする<br>
 *
 */
	
public class SJctrForciblyFormatLDEVSubWizard extends
                                              SJctrFormatLDEVSubWizard
                                              implements
                                              SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    public Class<?>[] getClassList(){
        // Exactly one screen controller is listed, and a new array is built on every call, so a
        // caller that changes the returned array does not affect later calls.
        Class<?> clsList[] = new Class<?>[]{
            SJctrForciblyFormatLDEVDC.class
        };
        return clsList;
    }
    
    /**
     * {@inheritDoc}
     */
    public SJctrGuidance getTaskNameGuidance(){
        // Group CVS and key FORCIBLY_FORMAT are the same pair the input screen uses for its title.
        SJctrGuidance guidance = new SJctrGuidance("CVS", "FORCIBLY_FORMAT");
        return guidance;
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getConfirmClass(){
        // This returns the class, not an instance, of the confirmation controller that adds
        // COM_FORCIBLY.
        return SJctrForciblyFormatLDEVConfirmDC.class;
    }
}
