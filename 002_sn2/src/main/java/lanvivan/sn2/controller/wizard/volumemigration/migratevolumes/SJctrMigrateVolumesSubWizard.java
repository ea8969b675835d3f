/*
 * Builds the confirm-screen data for the migrate-volumes sub-wizard. It takes the existing
 * migrate-volumes data controller from the wizard owner and has it create the confirm data. It
 * caches that data as the only element of a list under "KEY_MIGVOL_CONFIRMDATA", the entry the
 * confirm table model reads element 0 from. The confirm data's VM basic data then becomes the
 * apply list of a new AC, which is registered with the wizard together with the confirm display
 * object. The remaining methods return the confirm class, the one data-controller class the
 * sub-wizard uses and its task-name guidance.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;

public class SJctrMigrateVolumesSubWizard extends SJctrSubWizard {

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // 確認画面のデータ構築
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject confirmDC = uc.getRelatedDispData(
            SJctrVolumeMigrationMacro.KEY_CLASS_MIGRATEVOL_CONFIRM_DC);

        SJctrRelatedDispDataObject rdDO = 
            uc.getRelatedDispData(SJctrMigrateVolumesDC.class);
        // 既存のDCを取得する
        SJctrMigrateVolumesDC mvDC = (SJctrMigrateVolumesDC) uc.getDataController(rdDO);

        SJctrMigrateVolumesConfirmData confirmData = mvDC.createConfirmData();

        List<SJctrMigrateVolumesConfirmData> confirmDataList =
            new ArrayList<SJctrMigrateVolumesConfirmData>();
        // Exactly one element is cached, which is the element the confirm table model reads with
        // get(0).
        confirmDataList.add(confirmData);
        mvDC.putCache("KEY_MIGVOL_CONFIRMDATA", confirmDataList);

        SJctrMigrateVolumesAC ac = new SJctrMigrateVolumesAC();
        // The cast is unchecked, so an element that is not VM basic data fails only when it is
        // read, not here.
        List<SJctrVMBasicData> planList =
            (List<SJctrVMBasicData>) confirmData.getVMBasicData();
        int iSetKind = 1;
        ac.setApplyList(planList, iSetKind);

        wizard.addConfirmData(ac, confirmDC);
    }

    @Override
    public Class<?> getConfirmClass() {
        return SJctrVolumeMigrationMacro.KEY_CLASS_MIGRATEVOL_CONFIRM_DC;
    }

    @Override
    public Class<?>[] getClassList() {
        // The array holds a single data-controller class.
        Class<?>[] clsList = {
            SJctrVolumeMigrationMacro.KEY_CLASS_MIGRATEVOL_DC,
        };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "MIGRATE_VOL");
    }
}
