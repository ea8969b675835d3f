/*
 * Holds relative data paths built from segments joined with the platform file separator, so
 * SN_DIRECTORY_BASE_ACCOUNT is base/account on Unix and base\account on Windows.
 */
package lanvivan.sn2.base.property;

import java.io.File;

/**
 * システムプロパティ関連の定数。<br>
 * ディレクトリは SN_DataPath 配下の data ディレクトリからの相対パス。
 */
public class SJbaseSystemPropertiesConst {

    private static final String S = File.separator;

    /** 起動プロパティファイル（SN_EnvFile 未設定時、data からの相対パス） */
    public static final String SN_ENV_FILE_DEFAULT = "base" + S + "setting" + S + "system" + S + "properties"
        + S + "SN2_Startup.properties";

    /** 変更可能な起動プロパティファイル（SN_EnvFileV 未設定時、data からの相対パス） */
    public static final String SN_ENV_FILE_V_DEFAULT = "base" + S + "setting" + S + "system" + S + "properties"
        + S + "SN2_StartupV.properties";

    /** アカウント情報ディレクトリ（UserInfo、GroupInfo、RoleInfo、LockoutUserInfo） */
    public static final String SN_DIRECTORY_BASE_ACCOUNT = "base" + S + "account";

    /** 監査ログ設定ディレクトリ */
    public static final String SN_DIRECTORY_BASE_AUDIT = "base" + S + "audit";

    /** 外部認証の作業ディレクトリ */
    public static final String SN_DIRECTORY_BASE_EXTAUTH = "base" + S + "extAuth";

    /** 外部認証の設定ディレクトリ */
    public static final String SN_DIRECTORY_BASE_SETTING_EXTAUTH = "base" + S + "setting" + S + "extAuth";

    /** 初期ファイルのディレクトリ */
    public static final String SN_DIRECTORY_BASE_INIT = "base" + S + "init";

    /**
     * Only constants; the class cannot be instantiated.
     */
    private SJbaseSystemPropertiesConst() {
    }
}
