/*
 * Gives the HCS directory relative to data, and two absolute key store directories, each built as
 * <SN_DataPath>/data plus a relative path from SJbaseSystemPropertiesConst. All three values are
 * fixed once, when the class loads.
 */
package lanvivan.sn2.base.authentication.def;

import java.io.File;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * HCS（外部の管理サーバ）連携の定数。
 */
public class SJbaseHcsConst {

    /** HCS 情報ファイル等のディレクトリ（data からの相対パス） */
    public static final String SN_DIRECTORY_BASE_EXTAUTH = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH;

    /** HCS 用キーストアのディレクトリ（絶対パス） */
    public static final String SN_HCS_KEY_STORE_PATH = new File(new File(SJcEnvUty.getSnDataPath(), "data"),
        SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_SETTING_EXTAUTH).getPath();

    /** HCS 用ダミーキーストアのディレクトリ（絶対パス） */
    public static final String SN_HCS_DUMMY_KEY_STORE_PATH = new File(new File(SJcEnvUty.getSnDataPath(), "data"),
        SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT).getPath();

    /**
     * The private constructor means the class only holds constants.
     */
    private SJbaseHcsConst() {
    }
}
