/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of the cache path of one main package.
 */
public class HIHsmCACHEPCBUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int mainpkCluster;
    private int mainpk;
    private int[] useRate;

    public HIHsmCACHEPCBUseRate() {
    }

    public HIHsmCACHEPCBUseRate(int mainpkCluster, int mainpk, int[] useRate) {
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
        this.useRate = useRate;
    }

    public int getMainpkCluster() {
        return mainpkCluster;
    }

    public int getMainpk() {
        return mainpk;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
