/*
 * Button model for the alert Syslog test send. The constructor registers a listener that fires the
 * PUSH_SEND_TEST message through this model when the button is selected.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc.SJctrEditSyslogSettingsSubDC;

/**
 * アラート通知Syslog設定のテスト送信ボタンです。選択されるとテスト送信のメッセージを発行します。
 */
public class SJctrSendTestButtonModel extends SJctrButtonDataModel implements SJctrEditAlertDef {

	/**
	 * コンストラクタ
	 */
	public SJctrSendTestButtonModel() {
		super();
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only a selection fires the message; a deselect event is ignored.
				if (event.isSelect()) {
					fireMessageEvent(SJctrEditSyslogSettingsSubDC.NOTIFY_ALERT_SYSLOG_SETTINGS.PUSH_SEND_TEST);
				}
			}
		});
	}
}
