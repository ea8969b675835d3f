/*
 * Capacity-saving column for create-pair wizard rows. It gives the parent the row's primary-volume
 * LDEV index as the key, so the shown value describes the P-Vol.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolCapacitySavingColumnFromCreateTIPairInfo extends SJctrCapacitySavingColumnFromLdevIndex
{
    public SJctrPVolCapacitySavingColumnFromCreateTIPairInfo(String titleKey)
    {
        super(titleKey);
    }


    protected SJmoLdevIndex getKeyData(Object obj)
    {
        // The row object must be an SJctrCreateTIPairInfo, or this cast fails.
        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
        return createTIPairInfo.getPVolIndex();
    }

}
