/*
 * Compares strings so that runs of digits order by numeric value. Each digit run is left-padded
 * with zeros to ten characters, and the resulting strings are compared with String.compareTo.
 * Non-String arguments give an empty key, so they compare equal to one another and before any
 * non-empty string.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 数字＋文字列等のComparatorクラス。
 * </p>
 * <p>
 * 数字＋文字列等を大小比較するcomparatorクラス。
 * </p>
 */
public class SJctrMixStringComparator implements Comparator<Object>, Serializable {

    /** 数字以外. */
    public static final int ITEM_NOTHING = 0;
    /** unmapの時に使用する文字列. */
    private static final String UNMAP_STR = "";

    /** 数字にマッチする正規表現. */
    private static final String REGEX_MIX_STR = "\\d+";

    /**
     * コンストラクタ。
     */
    public SJctrMixStringComparator() {
        super();
    }

    /**
     * 大小比較.
     * <p>
     * 数字部分をフォーマットして比較します。
     *
     * @param o1 比較対象1
     * @param o2 比較対象2
     * @return 比較
     */
    public int compare(Object o1, Object o2) {
        return getMixString(o1).compareTo(getMixString(o2));
    }

    private String getMixString(Object dat) {
        StringBuffer buf = new StringBuffer();
        if (dat instanceof String) {
            String str = (String) dat;
            Matcher m = Pattern.compile(REGEX_MIX_STR).matcher(str);
            // Example: "LU9" becomes "LU0000000009" and "LU10" becomes "LU0000000010", so LU9
            // sorts first. A run longer than ten digits gives a negative padNum, no zeros are
            // added, and the run is kept as it is.
            int length = 10;
            StringBuilder pad = new StringBuilder(length);
            while (m.find()) {
                // pad is reused for each match and cleared first.
                pad.delete(0, pad.length());
                String group = m.group();
                int padNum = 10 - group.length();
                for (int i = 0; i < padNum; i++) {
                    pad.append('0');
                }
                pad.append(group);
                // Copies the text since the previous match, then the padded digits; the
                // replacement holds only digits, so nothing in it is read as a group reference.
                m.appendReplacement(buf, pad.toString());
            }
            // Copies the text after the last digit run, or the whole string when it has no digits.
            m.appendTail(buf);
        }
        return buf.toString();
    }

}
