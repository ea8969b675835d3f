/*
 * Sub-wizard for deleting all histories. getClassList returns an empty array of page classes. At
 * confirm time constructConfirmData pairs a new apply controller with the confirmation data object
 * that the owning user controller holds under the same key that getConfirmClass returns.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;

/**
 * 全履歴削除のサブウィザードです。
 * 
 *
 */
public class SJctrDeleteAllHistoriesSubWizard extends SJctrSubWizard {

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        SJctrUserController uc = wizard.getOwner();
        // The lookup key is the same class returned by getConfirmClass, so both refer to one
        // confirmation controller.
        SJctrRelatedDispDataObject confirmDC = uc.getRelatedDispData(SJctrVolumeMigrationMacro.KEY_CLASS_DELALLHISTORY_CONFIRM_DC);
        // A new apply controller is made on each call, so every confirmation gets its own request.
        SJctrDeleteAllHistoriesAC delAllHisAC = new SJctrDeleteAllHistoriesAC();

        wizard.addConfirmData(delAllHisAC, confirmDC);

    }

    @Override
    public Class<?> getConfirmClass() {
        return SJctrVolumeMigrationMacro.KEY_CLASS_DELALLHISTORY_CONFIRM_DC;
    }

    @Override
    public Class<?>[] getClassList() {
        return new Class<?>[0];
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "DEL_ALL_HISTORIES");
    }

}
