package lanvivan.sn2.com.utility.Logger;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import com.sun.jna.NativeLong;
import com.sun.jna.Structure;

/**
 * 監査ログライブラリ（AdtCmn）に渡す監査ログ1件の構造体（JNA）。<br>
 * 文字列の項目は固定長の NUL 終端文字列（szXxx、setSzXxx で設定、長すぎる場合は切り詰める）、
 * またはポインタ（pXxx）。
 */
public class ADT_LOG extends Structure {

    /** 操作名の長さ */
    public static final int SZ_OPERATION_LEN = 64;
    /** パラメータの長さ */
    public static final int SZ_PARAM_LEN = 1024;
    /** 結果の長さ */
    public static final int SZ_RESULT_LEN = 16;
    /** タスク名の長さ */
    public static final int SZ_TASKNAME_LEN = 128;
    /** ホスト名の長さ */
    public static final int SZ_HOSTNAME_LEN = 256;

    /** 機能ID */
    public short usFuncID;
    /** カテゴリID（4:認証、7:構成変更） */
    public short usCategoryID;
    /** 主体ID（0:ユーザ、2:システム） */
    public short usSubjectID;
    /** ファイルフラグ */
    public byte bFileFlg;
    /** セッションIDフラグ */
    public byte bSessionID;
    /** 接続ID */
    public NativeLong ulConnectID = new NativeLong(0);
    /** 拡張IF ID */
    public NativeLong ulExdIfID = new NativeLong(0);
    /** セッションID */
    public String pSessionID;
    /** 詳細情報 */
    public String pDetailInf;
    /** 操作名 */
    public byte[] szOperation = new byte[SZ_OPERATION_LEN];
    /** パラメータ */
    public byte[] szParam = new byte[SZ_PARAM_LEN];
    /** 結果 */
    public byte[] szResult = new byte[SZ_RESULT_LEN];
    /** タスク名 */
    public byte[] szTaskName = new byte[SZ_TASKNAME_LEN];
    /** ホスト名 */
    public byte[] szHostname = new byte[SZ_HOSTNAME_LEN];

    @Override
    protected List<String> getFieldOrder() {
        return Arrays.asList("usFuncID", "usCategoryID", "usSubjectID", "bFileFlg", "bSessionID",
            "ulConnectID", "ulExdIfID", "pSessionID", "pDetailInf",
            "szOperation", "szParam", "szResult", "szTaskName", "szHostname");
    }

    public void setSzOperation(String str) {
        copy(str, szOperation);
    }

    public void setSzParam(String str) {
        copy(str, szParam);
    }

    public void setSzResult(String str) {
        copy(str, szResult);
    }

    public void setSzTaskName(String str) {
        copy(str, szTaskName);
    }

    public void setSzHostname(String str) {
        copy(str, szHostname);
    }

    /** 文字列を NUL 終端で固定長領域に入れる（既定の文字コード、長すぎる分は切り詰める）。 */
    private static void copy(String str, byte[] dest) {
        Arrays.fill(dest, (byte) 0);
        if (str == null) {
            return;
        }
        byte[] src = str.getBytes(Charset.defaultCharset());
        System.arraycopy(src, 0, dest, 0, Math.min(src.length, dest.length - 1));
    }
}
