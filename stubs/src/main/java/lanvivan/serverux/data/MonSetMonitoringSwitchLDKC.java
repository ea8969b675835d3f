/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Change of the performance monitoring state: kind of change, switch and interval, or target CUs.
 */
public class MonSetMonitoringSwitchLDKC implements Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private int kind;
    private boolean monitoringSwitch;
    private int interval;
    private int count;
    private Robj_interface_RJiCUIndex[] ldkcCu;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean isMonitoringSwitch() {
        return monitoringSwitch;
    }

    public void setMonitoringSwitch(boolean monitoringSwitch) {
        this.monitoringSwitch = monitoringSwitch;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Robj_interface_RJiCUIndex[] getLDKCCU() {
        return ldkcCu;
    }

    public void setLDKCCU(Robj_interface_RJiCUIndex[] ldkcCu) {
        this.ldkcCu = ldkcCu;
    }
}
