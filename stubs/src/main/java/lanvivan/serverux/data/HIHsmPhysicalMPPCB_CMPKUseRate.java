/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (short-range) of one MP package to CM package path.
 */
public class HIHsmPhysicalMPPCB_CMPKUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int mppcbCluster;
    private int mppcb;
    private int cmpkCluster;
    private int cmpk;
    private int[] useRate;

    public HIHsmPhysicalMPPCB_CMPKUseRate() {
    }

    public HIHsmPhysicalMPPCB_CMPKUseRate(int mppcbCluster, int mppcb, int cmpkCluster, int cmpk, int[] useRate) {
        this.mppcbCluster = mppcbCluster;
        this.mppcb = mppcb;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
        this.useRate = useRate;
    }

    public int getMppcbCluster() {
        return mppcbCluster;
    }

    public int getMppcb() {
        return mppcb;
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
