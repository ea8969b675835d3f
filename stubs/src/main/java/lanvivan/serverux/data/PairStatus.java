/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiPairStatus;

/**
 * Pair status of the LDEVs of the storage system, by CU.
 */
public class PairStatus implements Serializable, Robj_interface_RJiPairStatus {

    private static final long serialVersionUID = 1L;

    private PairStatusCU[] cuInformation;

    public PairStatus() {
    }

    public PairStatus(PairStatusCU[] cuInformation) {
        this.cuInformation = cuInformation;
    }

    public PairStatusCU[] get_CuInformation() {
        return cuInformation;
    }
}
