/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of the cache path of one CM package.
 */
public class HIHsmCMPK_CacheUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int cmpkCluster;
    private int cmpk;
    private int[] useRate;

    public HIHsmCMPK_CacheUseRate() {
    }

    public HIHsmCMPK_CacheUseRate(int cmpkCluster, int cmpk, int[] useRate) {
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
        this.useRate = useRate;
    }

    public int getCmpkCluster() {
        return cmpkCluster;
    }

    public int getCmpk() {
        return cmpk;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
