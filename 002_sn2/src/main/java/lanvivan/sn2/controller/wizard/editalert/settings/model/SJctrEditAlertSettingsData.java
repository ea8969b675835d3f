/*
 * A serializable row holding one notification-alert option value plus an edited flag. The
 * confirmation table shows its list only while the first row's flag is true.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.model;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption;

/**
 * <pre>
 * アラート 保守/復旧 設定パネル測のテーブルに使用します。
 * </pre>
 */

public class SJctrEditAlertSettingsData implements Serializable {
	private static final long serialVersionUID = 1L;
	private int notificationAlert;
	private boolean isEdited;

	/**
	 * Copies the option's byOpt value and starts with the flag false, so a row stays hidden in
	 * confirmation until setEdited(true) is called.
	 */
	public SJctrEditAlertSettingsData(IPSsetNotificationAlertOption alertOpt) {
		this.notificationAlert = alertOpt.getByOpt();
		this.isEdited = false;
	}

	/**
	 * @return this.isEdited を戻します。
	 */
	public boolean isEdited() {
		return isEdited;
	}

	/**
	 * @param isEdited this.isEdited を設定します。
	 */
	public void setEdited(boolean isEdited) {
		this.isEdited = isEdited;
	}

	/**
	 * @return this.notificationAlert を戻します。
	 */
	public int getNotificationAlert() {
		return notificationAlert;
	}

	/**
	 * @param notificationAlert this.notificationAlert を設定します。
	 */
	public void setNotificationAlert(int notificationAlert) {
		this.notificationAlert = notificationAlert;
	}
}
