/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one DRR of a main package.
 */
public class HIHsmDRRHMUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int cluster;
    private int mainpk;
    private int drr;
    private int[] useRate;

    public HIHsmDRRHMUseRate() {
    }

    public HIHsmDRRHMUseRate(int cluster, int mainpk, int drr, int[] useRate) {
        this.cluster = cluster;
        this.mainpk = mainpk;
        this.drr = drr;
        this.useRate = useRate;
    }

    public int getCluster() {
        return cluster;
    }

    public int getMainpk() {
        return mainpk;
    }

    public int getDrr() {
        return drr;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
