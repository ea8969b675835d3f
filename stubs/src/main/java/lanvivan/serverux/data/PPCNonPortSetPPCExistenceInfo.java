/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Whether monitored WWNs exist that are set to no port.
 */
public class PPCNonPortSetPPCExistenceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int existenceFlag;

    public PPCNonPortSetPPCExistenceInfo() {
    }

    public PPCNonPortSetPPCExistenceInfo(int existenceFlag) {
        this.existenceFlag = existenceFlag;
    }

    public int getExistenceFlag() {
        return existenceFlag;
    }
}
