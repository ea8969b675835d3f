package lanvivan.sn2.com.utility;

import java.util.BitSet;

/**
 * BitSet ユーティリティ。
 */
public class SJcBitSetUty {

    private SJcBitSetUty() {
    }

    /**
     * boolean 配列を BitSet にする（true の添字のビットを立てる）。
     * @param data boolean 配列（null は空の BitSet）
     * @return BitSet
     */
    public static BitSet booolean2bitset(boolean[] data) {
        BitSet ret = new BitSet(data == null ? 0 : data.length);
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                if (data[i]) {
                    ret.set(i);
                }
            }
        }
        return ret;
    }
}
