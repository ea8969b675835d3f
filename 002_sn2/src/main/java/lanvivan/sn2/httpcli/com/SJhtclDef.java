/*
 * Constant tables for the HTTP CLI: characters rejected in report and maintenance-log names, and a
 * 36-symbol alphabet, digits then uppercase letters, for short report IDs.
 */
package lanvivan.sn2.httpcli.com;

/**
 * HTTP CLI の定数。
 */
public class SJhtclDef {

    /**
     * レポート名・保守ログ名に使えない文字（ファイル名に使えない文字）。
     */
    public static final String[] ReportCheckList = {
        "\\", "/", ":", "*", "?", "\"", "<", ">", "|", ",", ";"
    };

    /**
     * レポートID（短縮ID）に使う文字。
     */
    public static final String[] HashConvList = {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Private, so the class is never instantiated and serves only as a holder of static arrays.
     */
    private SJhtclDef() {
    }
}
