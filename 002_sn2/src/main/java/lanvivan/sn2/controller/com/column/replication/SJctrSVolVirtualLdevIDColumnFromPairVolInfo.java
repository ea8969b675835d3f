/*
 * Reuses the inherited virtual-LDEV ID column and only sets its header from the "VIRTUAL_LDEV_ID"
 * guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;

/**
 * セカンダリVolの "Virtual LDEV ID" 列ヘッダー。<br>
 */
public class SJctrSVolVirtualLdevIDColumnFromPairVolInfo extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrSVolVirtualLdevIDColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Runs after the parent's initGuidance, so this label replaces whatever the parent set.
        setLabel(util.getGuidance("VIRTUAL_LDEV_ID"));
    }
}
