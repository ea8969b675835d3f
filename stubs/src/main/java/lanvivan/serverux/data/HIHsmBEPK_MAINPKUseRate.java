/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range, per sample) of one BE package to main package path.
 */
public class HIHsmBEPK_MAINPKUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int bepkCluster;
    private int bepk;
    private int mainpkCluster;
    private int mainpk;
    private int[] useRate;

    public HIHsmBEPK_MAINPKUseRate() {
    }

    public HIHsmBEPK_MAINPKUseRate(int bepkCluster, int bepk, int mainpkCluster, int mainpk, int[] useRate) {
        this.bepkCluster = bepkCluster;
        this.bepk = bepk;
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
        this.useRate = useRate;
    }

    public int getBepkCluster() {
        return bepkCluster;
    }

    public int getBepk() {
        return bepk;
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
