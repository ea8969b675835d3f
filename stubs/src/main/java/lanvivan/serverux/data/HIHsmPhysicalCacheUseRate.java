/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Write pending, cache use and side file use rates (short-range) of one CLPR of an MP package.
 */
public class HIHsmPhysicalCacheUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int mppk;
    private int clpr;
    private int[] useRate;
    private int[] cacheUseRate;
    private int[] sidefileUseRate;

    public HIHsmPhysicalCacheUseRate() {
    }

    public HIHsmPhysicalCacheUseRate(int mppk, int clpr, int[] useRate, int[] cacheUseRate, int[] sidefileUseRate) {
        this.mppk = mppk;
        this.clpr = clpr;
        this.useRate = useRate;
        this.cacheUseRate = cacheUseRate;
        this.sidefileUseRate = sidefileUseRate;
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

    public int[] getCacheUseRate() {
        return cacheUseRate;
    }

    public int[] getSidefileUseRate() {
        return sidefileUseRate;
    }
}
