/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one parity group.
 */
public class HIHsmPGUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int fb4;
    private int pg;
    private int[] useRate;

    public HIHsmPGUseRate() {
    }

    public HIHsmPGUseRate(int fb4, int pg, int[] useRate) {
        this.fb4 = fb4;
        this.pg = pg;
        this.useRate = useRate;
    }

    public int getFb4() {
        return fb4;
    }

    public int getPg() {
        return pg;
    }

    public int[] getUseRate() {
        return useRate;
    }
}
