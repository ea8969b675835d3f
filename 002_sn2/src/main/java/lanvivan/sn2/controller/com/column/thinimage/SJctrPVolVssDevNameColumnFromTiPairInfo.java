package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show virtual device name in thin image pair table.
 *
 */
public class SJctrPVolVssDevNameColumnFromTiPairInfo extends
    SJctrVssDeviceNameColumnFromVirtualLdev {

    /**
     * Constructor
     *
     * @param key
     */
    public SJctrPVolVssDevNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    /**
     * Executing in common column class to initializing guidance setting.
     *
     * @param util
     * @See SJctrComUtility
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("VIRTUAL_DEVICE_NAME"));
    }

    /**
     *
     * @param index
     * @param basicData
     * @See In the data come from viewing table correspond to each table row, to identifying it.
     * @return
     */
    @Override
    public List<?> getNeedModelData(Object index,
        Map<Class<?>, List<?>> basicData) {
        SJmoLocalReplicationTiPairVolInfo info
            = (SJmoLocalReplicationTiPairVolInfo) index;
        // The parent resolves the virtual device name from an LDEV index, so the pair row is
        // swapped for its P-VOL index.
        SJmoLdevIndex ldevIndex = info.getPVolIndex();
        return super.getNeedModelData(ldevIndex, basicData);
    }

}
