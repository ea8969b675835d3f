/*
 * Orders local replication pair volume entries, either bare or wrapped in SJctrErrorColumnData, by
 * a text key. getValue unwraps a wrapper's key object and picks the key builder by type. The key
 * is the P-VOL index string, or INVALID_DATA when there is none, then the object's own toString,
 * then its MU number, compared with String.compareTo. compare is overridden here, so the parent's
 * compare does not decide this order. Unsupported types throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrLocalPairErrorColumnDataComparator extends SJctrErrorColumnDataComparator {

    /**
     * Prefix used in the key when a pair has no P-VOL index.
     */
    private final static String INVALID_DATA = "FFFFFF";

    @Override
    public int compare(Object o1, Object o2) {
        // Both keys are built first; a type error in either argument throws before any comparison.
        return getValue(o1).compareTo(getValue(o2));
    }

    private String getValue(Object obj) {
        String value = "";
        if (obj instanceof SJctrErrorColumnData) {
            SJctrErrorColumnData data = (SJctrErrorColumnData) obj;
            // A wrapper must hold one of the two pair info types; any other key object throws with
            // the wrapper's class in the message.
            if (data.getKeyObj() instanceof SJmoLocalReplicationPairVolInfo) {
                SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) data.getKeyObj();
                value = getValueFromSJmoLocalReplicationPairVolInfo(pairVolInfo);
            } else if (data.getKeyObj() instanceof SJmoLocalReplicationTiPairVolInfo) {
                SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo) data.getKeyObj();
                value = getValueFromSJmoLocalReplicationTiPairVolInfo(pairVolInfo);
            } else {
                throw new ClassCastException(obj.getClass().toString());
            }

        } else if (obj instanceof SJmoLocalReplicationPairVolInfo) {
            // Bare pair info is accepted too, so wrapped and bare entries for the same pair yield
            // the same key and sort together.
            SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) obj;
            value = getValueFromSJmoLocalReplicationPairVolInfo(pairVolInfo);
        } else if (obj instanceof SJmoLocalReplicationTiPairVolInfo) {
            SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo) obj;
            value = getValueFromSJmoLocalReplicationTiPairVolInfo(pairVolInfo);
        } else {
            throw new ClassCastException(obj.getClass().toString());
        }
        return value;
    }

    private String getValueFromSJmoLocalReplicationPairVolInfo(SJmoLocalReplicationPairVolInfo pairVolInfo) {
        String value;
        if (pairVolInfo.getPVolIndex() != null) {
            // Key parts in order: P-VOL index text, the pair's toString, then getSMuNum; the MU
            // number only matters when the first two parts match.
            value = pairVolInfo.getPVolIndex().toString() + pairVolInfo.toString() + pairVolInfo.getSMuNum();
        } else {
            value = INVALID_DATA + pairVolInfo.toString() + pairVolInfo.getSMuNum();
        }
        return value;
    }

    private String getValueFromSJmoLocalReplicationTiPairVolInfo(SJmoLocalReplicationTiPairVolInfo pairVolInfo) {
        String value;
        if (pairVolInfo.getPVolIndex() != null) {
            // The Ti variant takes its MU part from getMu instead of getSMuNum.
            value = pairVolInfo.getPVolIndex().toString() + pairVolInfo.toString() + pairVolInfo.getMu();
        } else {
            value = INVALID_DATA + pairVolInfo.toString() + pairVolInfo.getMu();
        }
        return value;
    }
}
