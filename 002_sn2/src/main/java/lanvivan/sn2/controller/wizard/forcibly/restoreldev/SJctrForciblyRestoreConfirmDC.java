/*
 * Confirmation-screen data controller for the forced restore task, adding a COM_FORCIBLY model to
 * the models the parent sets up.
 */
package lanvivan.sn2.controller.wizard.forcibly.restoreldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVResotoreの実行確認画面のデータコントローラ
 *
 */

public class SJctrForciblyRestoreConfirmDC extends 
                                           SJctrRestoreConfirmDC
                                           implements
                                           SJctrForciblyMacro {
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();

        // The parent must initialise first; the extra model is then registered empty under
        // COM_FORCIBLY.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
