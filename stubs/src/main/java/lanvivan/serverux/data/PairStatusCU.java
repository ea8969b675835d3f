/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Pair status of the LDEVs of one CU.
 */
public class PairStatusCU implements Serializable {

    private static final long serialVersionUID = 1L;

    private PairStatusLdev[] ldevInformation;

    public PairStatusCU() {
    }

    public PairStatusCU(PairStatusLdev[] ldevInformation) {
        this.ldevInformation = ldevInformation;
    }

    public PairStatusLdev[] get_LdevInformation() {
        return ldevInformation;
    }
}
