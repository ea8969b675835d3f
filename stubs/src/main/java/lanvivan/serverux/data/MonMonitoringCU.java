/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_MonMonitoringCU;

/**
 * One CU (LDKC and CU numbers) and whether it is a monitoring target.
 */
public class MonMonitoringCU implements Serializable, Robj_interface_MonMonitoringCU {

    private static final long serialVersionUID = 1L;

    private short sLDKC;
    private short sCU;
    private boolean target;

    public MonMonitoringCU() {
    }

    public MonMonitoringCU(short sLDKC, short sCU, boolean target) {
        this.sLDKC = sLDKC;
        this.sCU = sCU;
        this.target = target;
    }

    public short getSLDKC() {
        return sLDKC;
    }

    public short getSCU() {
        return sCU;
    }

    public boolean isTarget() {
        return target;
    }
}
