package lanvivan.sn2.com.utility;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;

/**
 * アカウント情報のチェックユーティリティ。<br>
 * 不正な値には {@link SJcParamErrorException} を投げる。
 */
public class SJcAccountChkUty {

    private SJcAccountChkUty() {
    }

    /**
     * 16進文字列の権限ビットマップの指定ビットが立っているか返す。<br>
     * ビット i は (i/4) 文字目の、最上位から (i%4) 番目のビット。例："9" はビット 0 と 3。
     * @param bitmap 権限ビットマップ（16進文字列）
     * @param bit ビット番号
     * @return 立っている場合 true（範囲外・16進でない文字は false）
     */
    public static boolean checkBit(String bitmap, int bit) {
        if (bitmap == null || bit < 0) {
            return false;
        }
        int idx = bit / 4;
        if (idx >= bitmap.length()) {
            return false;
        }
        int nibble = Character.digit(bitmap.charAt(idx), 16);
        if (nibble < 0) {
            return false;
        }
        return (nibble & (0x01 << (3 - (bit % 4)))) != 0;
    }

    /**
     * 配列をログ用の文字列にする。例：{"a","b"} → "a,b"
     * @param data 配列
     * @return 文字列（null は "null"）
     */
    public static String chgArray2Str(String[] data) {
        if (data == null) {
            return "null";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                buf.append(",");
            }
            buf.append(data[i]);
        }
        return buf.toString();
    }

    /**
     * null・空文字のチェック。
     * @param str 文字列
     */
    public static void chkEmptyException(String str) {
        if (str == null || str.length() == 0) {
            throw new SJcParamErrorException();
        }
    }

    /**
     * null・空配列・要素の null/空文字のチェック。
     * @param str 配列
     */
    public static void chkEmptyException(String[] str) {
        if (str == null || str.length == 0) {
            throw new SJcParamErrorException();
        }
        for (String s : str) {
            chkEmptyException(s);
        }
    }

    /**
     * ユーザ名のチェック（1～256文字、英数字と記号 SYMBOL_USERNAME）。
     * @param name ユーザ名
     */
    public static void chkUserName(String name) {
        chkName(name, SJcAccountConst.MAXLEN_USERNAME, SJcAccountConst.SYMBOL_USERNAME);
    }

    /**
     * ユーザ名のチェック（配列の各要素）。
     * @param names ユーザ名
     */
    public static void chkUserName(String[] names) {
        chkEmptyException(names);
        for (String n : names) {
            chkUserName(n);
        }
    }

    /**
     * パスワードのチェック（6～256文字、英数字と記号 SYMBOL_PASSWORD）。
     * @param password パスワード
     */
    public static void chkPassword(String password) {
        chkEmptyException(password);
        if (password.length() < SJcAccountConst.MINLEN_PASSWORD) {
            throw new SJcParamErrorException();
        }
        chkName(password, SJcAccountConst.MAXLEN_PASSWORD, SJcAccountConst.SYMBOL_PASSWORD);
    }

    /**
     * ユーザグループ名のチェック（1～64文字、英数字と記号 SYMBOL_GROUPNAME）。
     * @param name グループ名
     */
    public static void chkGrpName(String name) {
        chkName(name, SJcAccountConst.MAXLEN_GROUPNAME, SJcAccountConst.SYMBOL_GROUPNAME);
    }

    /**
     * ユーザグループ名のチェック（配列の各要素、最大 MAXLEN_GROUPSIZE 個）。
     * @param names グループ名
     */
    public static void chkGrpName(String[] names) {
        chkEmptyException(names);
        if (names.length > SJcAccountConst.MAXLEN_GROUPSIZE) {
            throw new SJcParamErrorException();
        }
        for (String n : names) {
            chkGrpName(n);
        }
    }

    /**
     * ロール名のチェック（1～64文字、英数字と記号 SYMBOL_ROLENAME）。
     * @param name ロール名
     */
    public static void chkRoleName(String name) {
        chkName(name, SJcAccountConst.MAXLEN_ROLENAME, SJcAccountConst.SYMBOL_ROLENAME);
    }

    /**
     * 認証方法のチェック（1:ローカル 2:外部）。
     * @param authPtn 認証方法
     */
    public static void chkAuthPtn(int authPtn) {
        if (authPtn != SJcAccountConst.INT_AUTHPTN_LOCAL && authPtn != SJcAccountConst.INT_AUTHPTN_EXTERNAL) {
            throw new SJcParamErrorException();
        }
    }

    /**
     * アカウント状態のチェック（0:無効 1:有効）。
     * @param enable アカウント状態
     */
    public static void chkEnable(int enable) {
        if (enable != SJcAccountConst.INT_USERENABLE_OFF && enable != SJcAccountConst.INT_USERENABLE_ON) {
            throw new SJcParamErrorException();
        }
    }

    /**
     * リソースグループIDのチェック（0～1023）。
     * @param id リソースグループID
     */
    public static void chkRsrcGpID(int id) {
        if (id < 0 || id >= SJcAccountConst.MAXLEN_RESOURCEGPID) {
            throw new SJcParamErrorException();
        }
    }

    private static void chkName(String name, int maxLen, String symbols) {
        chkEmptyException(name);
        if (name.length() > maxLen) {
            throw new SJcParamErrorException();
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean alnum = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (!alnum && symbols.indexOf(c) < 0) {
                throw new SJcParamErrorException();
            }
        }
    }
}
