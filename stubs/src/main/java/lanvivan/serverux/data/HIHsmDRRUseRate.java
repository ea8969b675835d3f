/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one DRR of a CHA or DKA (type).
 */
public class HIHsmDRRUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int type;
    private int cluster;
    private int cha;
    private int drr;
    private int[] useRate;

    public HIHsmDRRUseRate() {
    }

    public HIHsmDRRUseRate(int type, int cluster, int cha, int drr, int[] useRate) {
        this.type = type;
        this.cluster = cluster;
        this.cha = cha;
        this.drr = drr;
        this.useRate = useRate;
    }

    public int getType() {
        return type;
    }

    public int getCluster() {
        return cluster;
    }

    public int getCha() {
        return cha;
    }

    public int getDrr() {
        return drr;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
