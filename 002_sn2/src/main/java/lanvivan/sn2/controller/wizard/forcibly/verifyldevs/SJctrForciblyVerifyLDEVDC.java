/*
 * Input-screen data controller for the forced verify task; it returns its own screen title and
 * adds a COM_FORCIBLY model to the parent's models.
 */
package lanvivan.sn2.controller.wizard.forcibly.verifyldevs;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVベリファイのGUIを提供する<br>
 * <br>
 *<br>
 *
 */

public class SJctrForciblyVerifyLDEVDC extends 
                                       SJctrVerifyLDEVsDC
                                       implements
                                       SJctrForciblyMacro{
    /**
     * {@inheritDoc}
     */
    public String getDispName(){
        // The title is fetched through getComUtility().getGuidance with group CVS and key
        // FORCIBLY_VERIFY.
        return getComUtility().getGuidance("CVS", "FORCIBLY_VERIFY");
    }
    
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // The parent's models are created first, and then the empty COM_FORCIBLY model is added.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
