/*
 * Describes the alert notification settings wizard to the sub wizard framework: the data
 * controller class it shows, its task name guidance, its confirm controller class, and how confirm
 * data is built. constructConfirmData reads the confirm data cached by the wizard window's data
 * controller and hands it to a new apply controller manager. Then, for each apply controller that
 * reports it applies, it sets guidance, writes an audit log and adds a confirm entry to the
 * wizard.
 */
package lanvivan.sn2.controller.wizard.editalert.settings;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

/**
* アラート通知ウィザード設定サブクラスです。
*
 */
public class SJctrEditAlertSettingsSubWizard extends SJctrSubWizard implements SJctrEditAlertDef {

    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { KEY_CLASS_EDIT_ALERT_SETTINGS_DC };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        SJctrGuidance guidance = new SJctrGuidance("COMMON", "EDIT_ALERT_SETTINGS");
        return guidance;
    }

    @Override
    public Class<?> getConfirmClass() {
        return KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DC;
    }

    /**
     * DataController用の引数をチェックする。
     * 常にエラーなしを返します。
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        return new SJctrError(0, 0, 0);
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        //Wizard DC の UserControllerを取得する。
        SJctrUserController uc = wizard.getOwner();
        // related identifies the confirm data controller and is passed along with every confirm
        // entry added below.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DC);
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);

        // The confirm data cache is read through the data controller that the user controller
        // resolves for the wizard window.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        //ConfirmDataを取得する
        List<?> confirmDataList = dc.getProxy().getCache(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA);

        //ConfirmDataが存在しない場合は、処理を中断する
        if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
            // Nothing was cached, so no audit logs are written and no confirm entries are added.
            return;
        }

        SJctrEditAlertSettingsACManager manager = new SJctrEditAlertSettingsACManager();

        // Only the first cached entry is used; createInheritedData in the settings data controller
        // stores a one-element list under this key.
        @SuppressWarnings("unchecked")
        SJctrEditAlertSettingsConfirmData confirmData = ((List<SJctrEditAlertSettingsConfirmData>) confirmDataList).get(0);

        // The manager is given the confirm data before its apply controller list is read.
        manager.setMultiInheritedData(confirmData);
        ArrayList<SJctrSubApplyController> applyList = manager.getApplyControllerList();

        SJbaseUserSession session = (SJbaseUserSession) uc.getUserSession();

        for (SJctrSubApplyController ac : applyList) {
            // A controller whose isApplied returns false for this data adds no confirm entry and
            // writes no audit log.
            if (ac.isApplied(confirmData)) {
                ac.setOwnGuidance(getComUtility());
                ac.createAuditLog(session);
                wizard.addConfirmData(ac, related);
            }
        }
    }
}
