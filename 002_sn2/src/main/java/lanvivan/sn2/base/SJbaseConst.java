/*
 * Holds paths relative to the data directory under SN_DataPath, and the names of system properties
 * that give plugin class names. Each path is joined with the platform file separator, so one
 * constant gives backslashes on Windows and slashes elsewhere.
 */
package lanvivan.sn2.base;

import java.io.File;

/**
 * SN_Base の定数。<br>
 * ディレクトリは SN_DataPath 配下の data ディレクトリからの相対パス。
 */
public class SJbaseConst {

    /**
     * Separator used to join every path constant; for example "tmp" + S + "base" becomes tmp/base
     * on Unix.
     */
    private static final String S = File.separator;

    /** 基本設定ディレクトリ（properties/SN2_Startup.properties 等） */
    public static final String SN_DIRECTORY_BASE_SETTING = "base" + S + "setting" + S + "system";

    /** システム設定ディレクトリ（SystemList.properties、リクエストシステムファイル等） */
    public static final String SN_DIRECTORY_BASE_SETTING_SYSTEM = "base" + S + "setting" + S + "system";

    /** 特殊ディレクトリ設定ディレクトリ（SpecialDirList.properties） */
    public static final String SN_DIRECTORY_BASE_SETTING_SPECIALDIR = "base" + S + "setting" + S + "specialdir";

    /** 一時ディレクトリ */
    public static final String SN_DIRECTORY_BASE_TMP = "tmp" + S + "base";

    /** ユーザセッションの一時ディレクトリ */
    public static final String SN_DIRECTORY_BASE_TMP_USERSESSION = "tmp" + S + "base" + S + "usersession";

    /** ユーザデータディレクトリ */
    public static final String SN_DIRECTORY_BASE_USERDATA = "base" + S + "userdata";

    /** ユーザデータの初期ファイルのディレクトリ */
    public static final String SN_DIRECTORY_BASE_USERDATA_INIT = "base" + S + "init" + S + "userdata";

    /** ガイダンス取得機能（画面側）のクラス名を与えるシステムプロパティ */
    public static final String SN_COM_GUIDANCEPLUGIN4APP = "SN_Com_GuidancePlugin4App";

    /** ガイダンス読込機能のクラス名を与えるシステムプロパティ */
    public static final String SN_COM_GUIDANCEPLUGIN4UTY = "SN_Com_GuidancePlugin4Uty";

    /** メッセージ取得機能（画面側）のクラス名を与えるシステムプロパティ */
    public static final String SN_COM_MESSAGEPLUGIN4APP = "SN_Com_MessagePlugin4App";

    /** メッセージ読込機能のクラス名を与えるシステムプロパティ */
    public static final String SN_COM_MESSAGEPLUGIN4UTY = "SN_Com_MessagePlugin4Uty";

    /**
     * The private constructor means the class only holds constants and cannot be instantiated.
     */
    private SJbaseConst() {
    }
}
