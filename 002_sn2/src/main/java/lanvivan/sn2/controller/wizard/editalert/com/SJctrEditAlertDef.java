package lanvivan.sn2.controller.wizard.editalert.com;

import lanvivan.sn2.controller.wizard.editalert.settings.SJctrEditAlertSettingsSubWizard;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editalert.settings.dc.SJctrEditAlertSettingsConfirmDC;
import lanvivan.sn2.controller.wizard.editalert.settings.dc.SJctrEditAlertSettingsDC;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrEditAlertSyslogSettingData;

/**
 * アラート通知設定編集で使用する定数定義インタフェースです。<br>
 * ウィザード・データコントローラのクラスと、キャッシュ/引継ぎデータのキー(データクラス)を定義します。
 */
public interface SJctrEditAlertDef {

	//----- ウィザード、データコントローラ ----------------------------
	/** アラート通知設定編集ウィザード */
	public static final Class<?> KEY_CLASS_EDIT_ALERT_SETTINGS_WIZARD = SJctrEditAlertSettingsSubWizard.class;
	/** アラート通知設定編集画面 */
	public static final Class<?> KEY_CLASS_EDIT_ALERT_SETTINGS_DC = SJctrEditAlertSettingsDC.class;
	/** アラート通知設定編集 確認画面 */
	public static final Class<?> KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DC = SJctrEditAlertSettingsConfirmDC.class;

	//----- キャッシュ/引継ぎデータのキー -------------------------------
	/** 確認データ */
	public static final Class<?> KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA = SJctrEditAlertSettingsConfirmData.class;
	/** アラート通知設定(装置から取得した設定) */
	public static final Class<?> KEY_CLASS_GET_EDIT_ALERT_SETTINGS = SJctrEditAlertSettingsData.class;
	/** アラート通知設定(画面のキャッシュ) */
	public static final Class<?> KEY_EDIT_ALERT_SETTINGS = SJctrEditAlertSettingsData.class;
	/** Email設定 */
	public static final Class<?> KEY_CLASS_EMAIL_SETTINGS = SJctrEmailSettingsData.class;
	/** SNMP設定 */
	public static final Class<?> KEY_CLASS_SNMP_SETTINGS = SJctrSNMPSettingsData.class;
	/** Syslog設定 */
	public static final Class<?> KEY_CLASS_SYSLOG_SETTING_DATA = SJctrEditAlertSyslogSettingData.class;
}
