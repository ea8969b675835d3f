/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Fixed-MP settings of every DKC.
 */
public class MNTallFixedMpStat implements Serializable {

    private static final long serialVersionUID = 1L;

    private MNTdkcFixedMpStat[] dkcInf;

    public MNTdkcFixedMpStat[] getDkcInf() {
        return dkcInf;
    }

    public void setDkcInf(MNTdkcFixedMpStat[] dkcInf) {
        this.dkcInf = dkcInf;
    }
}
