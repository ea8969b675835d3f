/*
 * Registers the syslog, FTP and SIMs-completion sub apply controllers. The sub-wizard creates this
 * manager, hands it the shared confirm data, and then asks each registered controller whether it
 * applies.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.dc;

import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc.SJctrCompleteSIMsSubAC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc.SJctrEditFTPSettingSubAC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc.SJctrEditSyslogSettingSubAC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrApplyControllerManager;

public class SJctrEditAuditLogSettingsACManager 
  extends SJctrApplyControllerManager implements SJctrEditAuditLogDef {
  private static final long serialVersionUID = 1L;

  @Override
  protected void addSubApplyControllers() {
    addSubAC(new SJctrEditSyslogSettingSubAC());
    addSubAC(new SJctrEditFTPSettingSubAC());
    addSubAC(new SJctrCompleteSIMsSubAC());
  }
}
