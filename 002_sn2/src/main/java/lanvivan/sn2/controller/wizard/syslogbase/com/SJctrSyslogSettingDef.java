package lanvivan.sn2.controller.wizard.syslogbase.com;

/**
 * Syslogサーバ設定(アラート通知・監査ログ共通)の画面部品が共有する定義インタフェースです。
 */
public interface SJctrSyslogSettingDef {
}
