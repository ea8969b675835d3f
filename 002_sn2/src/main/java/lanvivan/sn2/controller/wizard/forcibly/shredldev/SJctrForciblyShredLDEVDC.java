/*
 * Input-screen data controller for the forced shred task; it overrides the screen title and adds a
 * COM_FORCIBLY model to the parent's data models.
 */
package lanvivan.sn2.controller.wizard.forcibly.shredldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVシュレッダの入力画面情報の編集を実行する<br>
 * <br>
 *
 */

public class SJctrForciblyShredLDEVDC extends 
                                      SJctrShredLDEVDC
                                      implements
                                      SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    public String getDispName(){
        // The title comes from getComUtility().getGuidance with group CVS and key FORCIBLY_SHRED.
        return getComUtility().getGuidance("CVS", "FORCIBLY_SHRED");
    }
    
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // The parent's models are set up first, then the empty COM_FORCIBLY model is added beside
        // them.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
