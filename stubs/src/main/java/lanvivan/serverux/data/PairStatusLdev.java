/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Pair status of one LDEV.
 */
public class PairStatusLdev implements Serializable {

    private static final long serialVersionUID = 1L;

    private int iPairStatus;

    public PairStatusLdev() {
    }

    public PairStatusLdev(int iPairStatus) {
        this.iPairStatus = iPairStatus;
    }

    public int getIPairStatus() {
        return iPairStatus;
    }
}
