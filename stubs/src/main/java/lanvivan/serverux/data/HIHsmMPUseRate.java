/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one MP.
 */
public class HIHsmMPUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int cluster;
    private int mppcb;
    private int mp;
    private int[] useRate;

    public HIHsmMPUseRate() {
    }

    public HIHsmMPUseRate(int cluster, int mppcb, int mp, int[] useRate) {
        this.cluster = cluster;
        this.mppcb = mppcb;
        this.mp = mp;
        this.useRate = useRate;
    }

    public int getCluster() {
        return cluster;
    }

    public int getMppcb() {
        return mppcb;
    }

    public int getMp() {
        return mp;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
