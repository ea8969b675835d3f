/*
 * Supplies the S-VOL capacity-saving column of the create-TI-pair table with the secondary volume
 * index of each row, leaving lookup and display to SJctrCapacitySavingColumnForSVol.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnForSVol;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolCapacitySavingColumnFromCreateTIPairInfo extends SJctrCapacitySavingColumnForSVol {

    public SJctrSVolCapacitySavingColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
        // The index is null when the row's S-VOL has not been set, and no check is made here.
        return createTIPairInfo.getSVolIndex();
    }
}
