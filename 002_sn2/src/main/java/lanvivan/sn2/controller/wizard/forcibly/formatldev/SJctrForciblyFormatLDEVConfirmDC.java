/*
 * Confirmation-screen data controller for the forced format task, keeping all of the parent's data
 * models and adding one more under the key COM_FORCIBLY.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * FormatLDEVの確認画面のデータコントローラ
 *
 */
public class SJctrForciblyFormatLDEVConfirmDC extends
                                              SJctrFormatLDEVConfirmDC
                                              implements
                                              SJctrForciblyMacro{
    
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // This runs after super.initDataModel(), so the parent's models already exist, and the new
        // model is registered with no content set here.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
