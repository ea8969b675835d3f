/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (short-range) of one FE package to main package path.
 */
public class HIHsmPhysicalFEPK_MAINPKUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int fepkCluster;
    private int fepk;
    private int mainpkCluster;
    private int mainpk;
    private int[] useRate;

    public HIHsmPhysicalFEPK_MAINPKUseRate() {
    }

    public HIHsmPhysicalFEPK_MAINPKUseRate(int fepkCluster, int fepk, int mainpkCluster, int mainpk, int[] useRate) {
        this.fepkCluster = fepkCluster;
        this.fepk = fepk;
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
        this.useRate = useRate;
    }

    public int getFepkCluster() {
        return fepkCluster;
    }

    public int getFepk() {
        return fepk;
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
