/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Write pending rate (long-range) of one CLPR of an MP package.
 */
public class HIHsmWritePendingRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int mppk;
    private int clpr;
    private int[] useRate;

    public HIHsmWritePendingRate() {
    }

    public HIHsmWritePendingRate(int mppk, int clpr, int[] useRate) {
        this.mppk = mppk;
        this.clpr = clpr;
        this.useRate = useRate;
    }

    public int getMppk() {
        return mppk;
    }

    public int getClpr() {
        return clpr;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
