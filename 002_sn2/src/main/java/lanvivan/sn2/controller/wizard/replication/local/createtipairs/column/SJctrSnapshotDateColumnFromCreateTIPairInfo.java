/*
 * Shows the snapshot date for create-TI-pair rows by reusing SJctrQsDateColumnFromPairVolInfo.
 * getNeedModelData wraps the row's snapshot date in a new pair volume info and lets the superclass
 * build the model data from it, while getNumber gives the date as a number. The date comes only
 * from the row object, and the model data is not searched.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * @description SnapshotDate column.
 *
 */
public class SJctrSnapshotDateColumnFromCreateTIPairInfo extends SJctrQsDateColumnFromPairVolInfo {

	/**
	 * @description Constructor.
	 */
    public SJctrSnapshotDateColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    /*
     * (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> basicData) {

        // Builds a temporary pair volume info carrying the snapshot date
        SJmoLocalReplicationPairVolInfo pairInfo =
                new SJmoLocalReplicationPairVolInfo((byte) 2);

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
        // SJctrSnapshotDateColumnFromLdevDetail checks this same volume position value with
        // isVolPos before it uses a pair's date.
        pairInfo.setIPairVolPos(8388608);

        Date ssDate = createTIPairInfo.getSnapshotDate();
        // The date may be null when the row has none, and it is passed on as is.
        pairInfo.setSnapShotDate(ssDate);
        return super.getNeedModelData(pairInfo, basicData);
    }

    /*
     * (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {

        long retValue = 0;

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo) getPrimaryKeyObject(dat);

        Date ssDate = createTIPairInfo.getSnapshotDate();
        if (null != ssDate) {
            // The result is in milliseconds since the epoch. A missing date gives 0, which is
            // lower than any date after the epoch.
            retValue = ssDate.getTime();
        }

        return retValue;
    }

}
