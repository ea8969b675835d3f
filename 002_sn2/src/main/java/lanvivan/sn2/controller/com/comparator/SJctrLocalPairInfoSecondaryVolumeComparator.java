/*
 * Orders secondary-volume entries by text. A Ti pair info contributes its S-VOL index string, or
 * INVALID_DATA when it has none, and a bare SJmoLdevIndex contributes its own toString, so pairs
 * and plain indexes can be sorted in one list. Other types throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalPairInfoSecondaryVolumeComparator implements Comparator<Object> {

    private final static String INVALID_DATA = "FFFFFF";

    @Override
    public int compare(Object o1, Object o2) {
        return getValue(o1).compareTo(getValue(o2));
    }

    private String getValue(Object obj) {
        String value = "";
        if (obj instanceof SJmoLocalReplicationTiPairVolInfo) {
            SJmoLocalReplicationTiPairVolInfo data = (SJmoLocalReplicationTiPairVolInfo) obj;
            if (data.getsVolIndex() != null) {
                // Only the S-VOL index forms the key, so two pairs with the same index text
                // compare as 0.
                value = data.getsVolIndex().toString();
            } else {
                value = INVALID_DATA;
            }
        } else if (obj instanceof SJmoLdevIndex) {
            // A bare index uses the same toString form as a pair's S-VOL index, so the two kinds
            // compare directly.
            value = obj.toString();
        } else {
            throw new ClassCastException(obj.getClass().toString());
        }
        return value;
    }

}
