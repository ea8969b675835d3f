package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;

/**
 * Show virtual device name in thin image pvol table.
 *
 */
public class SJctrPVolVssDevNameColumnFromTiPvolInfo extends
    SJctrVssDeviceNameColumnFromVirtualLdev {

    /**
     * Constructor
     *
     * @param key
     */
    public SJctrPVolVssDevNameColumnFromTiPvolInfo(String key) {
        // Row keys go to the parent lookup unchanged; only the label differs from the pair table
        // variant.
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
        setLabel(util.getGuidance("DEVICE_NAME"));
    }

}
