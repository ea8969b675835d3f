/*
 * Shows the secondary volume's T10 PI value, using each row's object directly as its LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnForSVol;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolT10PiColumnFromPairVolInfo extends SJctrT10PiColumnForSVol {

    public SJctrSVolT10PiColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        // The row object must already be an SJmoLdevIndex, or the cast throws ClassCastException.
        SJmoLdevIndex sVolIndex = (SJmoLdevIndex) obj;
        return sVolIndex;
    }

}
