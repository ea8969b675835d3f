/*
 * Describes the audit-log settings sub-wizard to the wizard framework: the data controller class
 * it opens, its task name guidance, its confirm controller class, and how confirm entries are
 * built. constructConfirmData reads the shared confirm data that the settings DC cached, runs it
 * through a new apply-controller manager, and adds one confirm entry for each sub apply controller
 * that reports itself applied.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.dc.SJctrEditAuditLogSettingsACManager;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

public class SJctrEditAuditLogSettingsSubWizard extends SJctrSubWizard implements SJctrEditAuditLogDef {

  @Override
  public Class<?>[] getClassList() {
    Class<?>[] clsList = new Class<?>[] {
        KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_DC,
    };
    return clsList;
  }

  /**
   * {@inheritDoc}
   *
   */
  @Override
  public SJctrGuidance getTaskNameGuidance() {
    SJctrGuidance guidance = new SJctrGuidance("COMMON",
        "EDIT_AUDIT_LOG_SETTINGS");
    return guidance;
  }

  @Override
  public Class<?> getConfirmClass() {
    return KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DC;
  }

  @Override
  public SJctrError checkInitParam(Object param) {
    // The param is not inspected; every call returns a new error built from zeros.
    SJctrError error = new SJctrError(0, 0, 0);
    return error;
  }

  @Override
  public void constructConfirmData(SJctrWizardWindowDC wizard) {
    SJctrUserController uc = wizard.getOwner();
    SJctrRelatedDispDataObject related = uc.getRelatedDispData(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DC);
    SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
    SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

    // The cache is read through the wizard window controller's proxy, so the settings DC must
    // already have stored the list; a missing or empty list adds no confirm entries.
    List<?> confirmDataList = (List<?>)dc.getProxy().getCache(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DATA); 
    if ((confirmDataList != null) && (confirmDataList.size() != 0)) {
      SJctrEditAuditLogSettingsACManager manager = new SJctrEditAuditLogSettingsACManager();
      // Only the first element is used, and the settings DC stores exactly one object in this
      // list.
      SJctrEditAuditLogSettingsConfirmData confirmData = (SJctrEditAuditLogSettingsConfirmData)confirmDataList.get(0);
      manager.setMultiInheritedData(confirmData); 
      ArrayList<SJctrSubApplyController> applyList = manager.getApplyControllerList();
      SJbaseUserSession session = (SJbaseUserSession)uc.getUserSession();
      for (SJctrSubApplyController ac : applyList) {
        // Guidance is set and the audit log is created before the entry is added, and only for
        // controllers that apply to this data.
        if (ac.isApplied(confirmData)) {
          ac.setOwnGuidance(getComUtility());
          ac.createAuditLog(session);
          wizard.addConfirmData(ac, related);
        }
      }
    }
  }
}
