package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show virtual storage system in thin image pair table.
 *
 */
public class SJctrPVolVirtualStorageSystemColumnFromTiPairInfo extends
    SJctrVssModelSNoLdevColumnFromVirtualDKC {

    /**
     * Constructor
     *
     * @param key
     */
    public SJctrPVolVirtualStorageSystemColumnFromTiPairInfo(String key) {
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
        setLabel(util.getGuidance("V_STORAGE_MACHINE"));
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
        // Redirects the parent lookup to the P-VOL's LDEV index, since the parent expects an LDEV
        // index rather than a pair row.
        SJmoLdevIndex ldevIndex = info.getPVolIndex();
        return super.getNeedModelData(ldevIndex, basicData);
    }

}
