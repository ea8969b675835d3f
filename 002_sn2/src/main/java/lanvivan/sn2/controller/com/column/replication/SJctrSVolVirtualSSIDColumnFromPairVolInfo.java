/*
 * Reuses the inherited virtual SSID column and only sets its header from the "VIRTUAL_SSID"
 * guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;

/**
 * セカンダリVolの "Virtual Storage System SSID" 列ヘッダー。<br>
 */
public class SJctrSVolVirtualSSIDColumnFromPairVolInfo extends SJctrVssSSIDColumnFromVirtualLdev {

    public SJctrSVolVirtualSSIDColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // The label replaces the one set by the parent call just above.
        setLabel(util.getGuidance("VIRTUAL_SSID"));
    }
}
