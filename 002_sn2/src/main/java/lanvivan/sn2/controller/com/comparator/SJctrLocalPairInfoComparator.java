/*
 * Orders SJmoLocalReplicationPairVolInfo objects by a text key compared lexicographically. The key
 * is the P-VOL index string, or INVALID_DATA when it is null, followed by the object's toString.
 * Any other type throws ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrLocalPairInfoComparator implements Comparator<Object> {

    private final static String INVALID_DATA = "FFFFFF";

    @Override
    public int compare(Object o1, Object o2) {
        return getValue(o1).compareTo(getValue(o2));
    }

    private String getValue(Object obj) {
        String value = "";
        if (obj instanceof SJmoLocalReplicationPairVolInfo) {
            SJmoLocalReplicationPairVolInfo data = (SJmoLocalReplicationPairVolInfo) obj;

            if (data.getPVolIndex() != null) {
                // The object's toString follows the index text, so it only decides between pairs
                // whose index text is the same.
                value = data.getPVolIndex().toString() + data.toString();
            } else {
                value = INVALID_DATA + data.toString();
            }
        } else {
            throw new ClassCastException(obj.getClass().toString());
        }

        return value;
    }

}
