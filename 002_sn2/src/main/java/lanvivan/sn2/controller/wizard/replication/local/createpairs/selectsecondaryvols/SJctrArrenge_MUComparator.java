/*
 * Orders SJctrCreatePairInfo objects by a combined MU number. For each pair it derives a level-one
 * and a level-two value, folds them into one int with L2 in the bits from 16 upward, and returns
 * the difference of the two sums. As long as each L1 stays below 65536, pairs therefore sort by L2
 * first and then by L1. Both arguments are cast directly, so any other type raises
 * ClassCastException.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;

/**
 * Comparator Class
 */
public class SJctrArrenge_MUComparator implements Comparator<Object> {
    /**
     * A shift of 16 makes each unit of L2 worth 65536, which ranks it above any L1 below that
     * value.
     */
    private final int L2SHIFT_BIT = 16;

    @Override
    public int compare(Object o1, Object o2) {
        int ret = 0;

        SJctrCreatePairInfo pairInfo1 = (SJctrCreatePairInfo)o1;
        SJctrCreatePairInfo pairInfo2 = (SJctrCreatePairInfo)o2;

        // A P-VOL MU of -1 leaves L2 at 0, so that pair ranks among the L2-zero pairs by its S-VOL
        // MU alone.
        int pairInfo1_pVOLMU = pairInfo1.getPrimaryMUNum();
        int pairInfo1_L1 = 0;
        int pairInfo1_L2 = 0;

        // P-VOL の MU が -1 の場合は S-VOL の MU を L1 とする
        if (pairInfo1_pVOLMU == -1) {
            pairInfo1_L1 = pairInfo1.getSMuNum();
        } else {
            pairInfo1_L1 = pairInfo1_pVOLMU;
            pairInfo1_L2 = pairInfo1.getSMuNum();
        }

        // The second pair is derived the same way as the first.
        int pairInfo2_pVOLMU = pairInfo2.getPrimaryMUNum();
        int pairInfo2_L1 = 0;
        int pairInfo2_L2 = 0;

        if (pairInfo2_pVOLMU == -1) {
            pairInfo2_L1 = pairInfo2.getSMuNum();
        } else {
            pairInfo2_L1 = pairInfo2_pVOLMU;
            pairInfo2_L2 = pairInfo2.getSMuNum();
        }
        // L2 を上位ビットへシフトして L1 と合成した値で比較する
        ret = pairInfo1_L1 + (pairInfo1_L2 << L2SHIFT_BIT) -
                          (pairInfo2_L1 + (pairInfo2_L2 << L2SHIFT_BIT)) ;

        // Example: pair A with P-VOL MU -1 and S-VOL MU 2 gives 2; pair B with P-VOL MU 0 and
        // S-VOL MU 1 gives 0 + 65536 = 65536; the result 2 - 65536 is negative, so A sorts before
        // B.
        return ret;
    }

}
