/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one CHA to CM package path.
 */
public class HIHsmCHA_CMPKUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int chaCluster;
    private int cha;
    private int cmpkCluster;
    private int cmpk;
    private int[] useRate;

    public HIHsmCHA_CMPKUseRate() {
    }

    public HIHsmCHA_CMPKUseRate(int chaCluster, int cha, int cmpkCluster, int cmpk, int[] useRate) {
        this.chaCluster = chaCluster;
        this.cha = cha;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
        this.useRate = useRate;
    }

    public int getChaCluster() {
        return chaCluster;
    }

    public int getCha() {
        return cha;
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
