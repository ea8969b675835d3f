/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (short-range) of one DRR of a CHA or DKA (type).
 */
public class HIHsmPhysicalDRRUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int type;
    private int cluster;
    private int cha;
    private int drr;
    private int[] useRate;

    public HIHsmPhysicalDRRUseRate() {
    }

    public HIHsmPhysicalDRRUseRate(int type, int cluster, int cha, int drr, int[] useRate) {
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
