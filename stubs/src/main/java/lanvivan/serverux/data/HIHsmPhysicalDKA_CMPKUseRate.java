/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (short-range) of one DKA to CM package path.
 */
public class HIHsmPhysicalDKA_CMPKUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int dkaCluster;
    private int dka;
    private int cmpkCluster;
    private int cmpk;
    private int[] useRate;

    public HIHsmPhysicalDKA_CMPKUseRate() {
    }

    public HIHsmPhysicalDKA_CMPKUseRate(int dkaCluster, int dka, int cmpkCluster, int cmpk, int[] useRate) {
        this.dkaCluster = dkaCluster;
        this.dka = dka;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
        this.useRate = useRate;
    }

    public int getDkaCluster() {
        return dkaCluster;
    }

    public int getDka() {
        return dka;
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
