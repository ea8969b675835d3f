/*
 * Confirmation-screen data controller for the forced verify task, adding the COM_FORCIBLY model to
 * the models the parent initialises.
 */
package lanvivan.sn2.controller.wizard.forcibly.verifyldevs;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVベリファイの確認画面を提供する<br>
 * <br>
 *
 */

public class SJctrForciblyVerifyLDEVConfirmDC extends 
                                              SJctrVerifyLDEVsConfirmDC
                                              implements
                                              SJctrForciblyMacro{
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // Runs after the parent's initialisation so that its models are present first; the new
        // model is registered empty.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
