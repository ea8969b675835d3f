/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_MonMonitoringCU;

/**
 * Performance monitoring state: switch, sampling interval (seconds), collected ranges and target CUs.
 */
public class MonMonitoringInfoLDKC implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean status;
    private int interval;
    private MonRangeInfo shortRangeInfo;
    private MonRangeInfo longRangeInfo;
    private Robj_interface_MonMonitoringCU[] targetCU;

    public MonMonitoringInfoLDKC() {
    }

    public MonMonitoringInfoLDKC(boolean status, int interval, MonRangeInfo shortRangeInfo, MonRangeInfo longRangeInfo, Robj_interface_MonMonitoringCU[] targetCU) {
        this.status = status;
        this.interval = interval;
        this.shortRangeInfo = shortRangeInfo;
        this.longRangeInfo = longRangeInfo;
        this.targetCU = targetCU;
    }

    public boolean isStatus() {
        return status;
    }

    public int getInterval() {
        return interval;
    }

    public MonRangeInfo getShortRangeInfo() {
        return shortRangeInfo;
    }

    public MonRangeInfo getLongRangeInfo() {
        return longRangeInfo;
    }

    public Robj_interface_MonMonitoringCU[] getTargetCU() {
        return targetCU;
    }
}
