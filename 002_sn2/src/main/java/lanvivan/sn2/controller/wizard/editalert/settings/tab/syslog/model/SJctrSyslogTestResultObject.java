package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

/**
 * アラート通知Syslog設定のテスト送信結果です。<br>
 * プライマリ/セカンダリそれぞれの送信結果メッセージ(未送信はnull)を保持します。
 * 監査ログSyslog設定のテスト送信結果と同じものです。
 */
public class SJctrSyslogTestResultObject
	extends lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrSyslogTestResultObject {
}
