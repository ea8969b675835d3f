/*
 * Converts between byte arrays and lowercase hex text, and escapes the five HTML/XML special
 * characters. A null input gives an empty string or an empty array instead of an exception. Only
 * hexStringToByte throws, on odd length or on a non-hex digit.
 */
package lanvivan.sn2.com.utility;

/**
 * 文字列ユーティリティ。
 */
public class SJcStringUty {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SJcStringUty() {
    }

    /**
     * バイト配列を16進文字列（小文字）にする。例：{0x0A,(byte)0xFF} → "0aff"
     * @param data バイト配列（null は空文字）
     * @return 16進文字列
     */
    public static String byteToHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(data.length * 2);
        for (byte b : data) {
            // Masking after the shift removes the sign extension of negative bytes: (byte)0xFF is
            // -1, -1 >> 4 is still -1, and & 0x0F gives 15, so the output is "ff".
            buf.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return buf.toString();
    }

    /**
     * 16進文字列をバイト配列にする。例："0aFF" → {0x0A,(byte)0xFF}
     * @param data 16進文字列（偶数桁）
     * @return バイト配列
     * @throws NumberFormatException 16進でない、または奇数桁の場合
     */
    public static byte[] hexStringToByte(String data) {
        if (data == null) {
            return new byte[0];
        }
        if (data.length() % 2 != 0) {
            throw new NumberFormatException("odd length:" + data.length());
        }
        byte[] ret = new byte[data.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            // Each pair is parsed as 0-255 and then narrowed to byte, so "FF" gives 255 and then
            // -1. Digits of either case are accepted.
            ret[i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * HTML/XML に出力する文字列の特殊文字（&amp; &lt; &gt; &quot; &#39;）をエスケープする。
     * @param str 文字列（null は空文字）
     * @return エスケープした文字列
     */
    public static String filterEscape(String str) {
        if (str == null) {
            return "";
        }
        // The capacity is only a starting size, and the buffer grows as escapes are added; for
        // example "<a>" becomes "&lt;a&gt;".
        StringBuffer buf = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
            case '&':
                buf.append("&amp;");
                break;
            case '<':
                buf.append("&lt;");
                break;
            case '>':
                buf.append("&gt;");
                break;
            case '"':
                buf.append("&quot;");
                break;
            case '\'':
                buf.append("&#39;");
                break;
            default:
                buf.append(c);
            }
        }
        return buf.toString();
    }
}
