/*
 * Confirmation-screen data controller for forced parity group format; it reuses the parent's
 * models and adds the COM_FORCIBLY model.
 */
package lanvivan.sn2.controller.wizard.forcibly.formatpg;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制パリティグループのフォーマットの確認画面のデータコントローラ
 *
 */

public class SJctrForciblyFormatPGConfirmDC extends 
                                            SJctrFormatPGConfirmDC
                                            implements
                                            SJctrForciblyMacro{
 
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // The model is added after the parent's initialisation so that the parent's models are in
        // place first; it is created empty.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
