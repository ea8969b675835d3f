package lanvivan.sn2.controller.wizard.editauditlog.com;

import lanvivan.sn2.controller.wizard.editauditlog.settings.SJctrEditAuditLogSettingsSubWizard;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.dc.SJctrEditAuditLogSettingsConfirmDC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.dc.SJctrEditAuditLogSettingsDC;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditAuditSyslogSettingData;

/**
 * 監査ログ設定編集で使用する定数定義インタフェースです。<br>
 * ウィザード・データコントローラのクラスと、キャッシュ/引継ぎデータのキー(データクラス)を定義します。
 */
public interface SJctrEditAuditLogDef {

	//----- ウィザード、データコントローラ ----------------------------
	/** 監査ログ設定編集ウィザード */
	public static final Class<?> KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_WIZARD = SJctrEditAuditLogSettingsSubWizard.class;
	/** 監査ログ設定編集画面 */
	public static final Class<?> KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_DC = SJctrEditAuditLogSettingsDC.class;
	/** 監査ログ設定編集 確認画面 */
	public static final Class<?> KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DC = SJctrEditAuditLogSettingsConfirmDC.class;

	//----- キャッシュ/引継ぎデータのキー -------------------------------
	/** 確認データ */
	public static final Class<?> KEY_CLASS_EDIT_AUDIT_LOG_SETTINGS_CONFIRM_DATA = SJctrEditAuditLogSettingsConfirmData.class;
	/** FTP設定 */
	public static final Class<?> KEY_CLASS_FTP_SETTING_DATA = SJctrEditFTPSettingData.class;
	/** Syslog設定 */
	public static final Class<?> KEY_CLASS_SYSLOG_SETTING_DATA = SJctrEditAuditSyslogSettingData.class;
}
