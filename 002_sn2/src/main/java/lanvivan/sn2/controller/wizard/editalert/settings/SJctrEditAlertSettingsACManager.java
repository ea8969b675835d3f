/*
 * Registers the apply controllers that the alert notification wizard can run. They are, in order,
 * the notification target, syslog, email settings, mail notice and SNMP. The sub wizard takes the
 * list it iterates from getApplyControllerList on this manager. That list is filled from these
 * registrations, so a controller not added here never produces a confirm entry or an audit log.
 */
package lanvivan.sn2.controller.wizard.editalert.settings;

import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.dc.SJctrNotificationAlertAC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrEmailSettingsAC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrMailNoticeAC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsAC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc.SJctrEditSyslogSettingAC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrApplyControllerManager;

/**
* アラート通知画面の実施制御登録
*
 */
public class SJctrEditAlertSettingsACManager extends SJctrApplyControllerManager implements SJctrEditAlertDef {

	private static final long serialVersionUID = 1L;

    @Override
    protected void addSubApplyControllers() {
        addSubAC(new SJctrNotificationAlertAC());
        addSubAC(new SJctrEditSyslogSettingAC());
        addSubAC(new SJctrEmailSettingsAC());
        addSubAC(new SJctrMailNoticeAC());
        addSubAC(new SJctrSNMPSettingsAC());
    }
}
