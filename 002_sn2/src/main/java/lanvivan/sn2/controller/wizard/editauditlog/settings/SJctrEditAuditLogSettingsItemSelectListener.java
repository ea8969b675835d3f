/*
 * Reacts to an item being selected by asking the event's source to build the audit-log settings
 * wizard, firing a MAKE_WIZARD message whose parameter list carries the wizard key class.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;

public class SJctrEditAuditLogSettingsItemSelectListener implements
    SJctrItemSelectListener, SJctrEditAuditLogDef {

  @Override
  public void selectChanged(SJctrItemSelectEvent<?> e) {
    // Deselection events return at once, so only a selection opens the wizard.
    if (!e.isSelect()) {
      return;
    }
    
    ArrayList<Object> param = new ArrayList<Object>();
    param.add(KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_WIZARD);

    e.getSource().fireMessageEvent(
        SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
  }
}
