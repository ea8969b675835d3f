/*
 * Confirmation-screen data controller for the forced shred task; after the parent's models are
 * built, it registers an extra COM_FORCIBLY model.
 */
package lanvivan.sn2.controller.wizard.forcibly.shredldev;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

/**
 * 強制LDEVシュレッダの確認画面のデータコントローラ<br>
 * <br>
 *
 */

public class SJctrForciblyShredLDEVConfirmDC extends 
                                             SJctrShredLDEVConfirmDC
                                             implements
                                             SJctrForciblyMacro{
    /**
     * {@inheritDoc}
     */
    protected void initDataModel(){
        super.initDataModel();
        // This runs after super.initDataModel() so the parent's models exist first; the added
        // model is created empty.
        addDataObjectModel("COM_FORCIBLY", new SJctrSimpleDataModel());
    }
}
