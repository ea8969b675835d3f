/*
 * Button model for the audit-log Syslog test send. When the item-select event reports a selection,
 * it fires PUSH_SEND_TEST to the Syslog settings controller. Events where isSelect is false fire
 * nothing.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc.SJctrEditSyslogSettingSubDC;

/**
 * 監査ログSyslog設定のテスト送信ボタンです。選択されるとテスト送信のメッセージを発行します。
 */
public class SJctrSendTestButtonModel extends SJctrButtonDataModel implements SJctrEditAuditLogDef {

	/**
	 * コンストラクタ
	 */
	public SJctrSendTestButtonModel() {
		super();
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrEditSyslogSettingSubDC.NOTIFY_AUDIT_SYSLOG_SETTINGS.PUSH_SEND_TEST);
				}
			}
		});
	}
}
