package lanvivan.sn2.httpcli.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;

/**
 * HTTP CLI の表示文字列のユーティリティ。
 */
public class SJhtclStringUty {

    /** HTTP CLI の表示言語 */
    private static final String LANG = "EN";

    /** 改行 */
    private static final String LINE_FEED = "\r\n";

    private SJhtclStringUty() {
    }

    /**
     * 固定幅の文字列にする（左詰め、足りない分は空白、長い場合は切り詰める）。
     * @param str 文字列（null は空文字）
     * @param length 幅
     * @return 固定幅の文字列
     */
    public static String treatString(String str, int length) {
        String s = (str == null) ? "" : str;
        // A negative length makes substring throw. A string at least length long is cut, e.g.
        // "abcdef" with 4 gives "abcd".
        if (s.length() >= length) {
            return s.substring(0, length);
        }
        StringBuffer buf = new StringBuffer(s);
        // Shorter strings are padded on the right with spaces, e.g. "ab" with 4 gives "ab  ".
        while (buf.length() < length) {
            buf.append(' ');
        }
        return buf.toString();
    }

    /**
     * 時刻文字列（yyyyMMddHHmmss）を表示形式（yyyy/MM/dd HH:mm:ss）にする。
     * 14桁の数字でない場合はそのまま返す。
     * @param time 時刻文字列
     * @return 表示形式の時刻
     */
    public static String cnvTimeStr(String time) {
        // The whole string must be 14 digits. Null stays null, and 13 or 15 digits come back
        // unchanged.
        if (time == null || !time.matches("\\d{14}")) {
            return time;
        }
        return time.substring(0, 4) + "/" + time.substring(4, 6) + "/" + time.substring(6, 8) + " "
            + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
    }

    /**
     * エラーメッセージを "コード メッセージ" の形にする（例 "20825-107003 ..."）。
     * 文言はメッセージカタログから引く。
     * @param msg メッセージ情報（null は空文字）
     * @return エラーメッセージ
     */
    public static String formatErrorMessage(SJcMessage msg) {
        if (msg == null) {
            return "";
        }
        SJcMessageHandleInterface handle = SJcWordUty.getMessageInfo(LANG);
        String text;
        // The argument form of the lookup is used only when arguments are present.
        if (msg.getMsg_argument() != null) {
            text = handle.getMessage(msg.getFunctionID(), msg.getModuleID(), msg.getMsgID(), msg.getMsg_argument());
        } else {
            text = handle.getMessage(msg.getFunctionID(), msg.getModuleID(), msg.getMsgID());
        }
        return msg.getMsgCode() + " " + text;
    }

    /**
     * 改行を CR LF にそろえる。
     * @param str 文字列（null は空文字）
     * @return 改行をそろえた文字列
     */
    public static String formatLineFeed(String str) {
        if (str == null) {
            return "";
        }
        // CR LF is folded to LF first so that it is not doubled, e.g. "a\r\nb\rc\n" becomes
        // "a\r\nb\r\nc\r\n".
        return str.replace("\r\n", "\n").replace('\r', '\n').replace("\n", LINE_FEED);
    }
}
