/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (long-range) of one LDEV, with its access-pattern ratios.
 */
public class HIHsmLDEVUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int ldkc;
    private int cu;
    private int ldev;
    private int[] useRate;
    private int[] readSequentialAccessExt;
    private int[] readRandomAccessExt;
    private int[] writeSequentialAccessExt;
    private int[] writeRandomAccessExt;

    public HIHsmLDEVUseRate() {
    }

    public HIHsmLDEVUseRate(int ldkc, int cu, int ldev, int[] useRate, int[] readSequentialAccessExt, int[] readRandomAccessExt, int[] writeSequentialAccessExt, int[] writeRandomAccessExt) {
        this.ldkc = ldkc;
        this.cu = cu;
        this.ldev = ldev;
        this.useRate = useRate;
        this.readSequentialAccessExt = readSequentialAccessExt;
        this.readRandomAccessExt = readRandomAccessExt;
        this.writeSequentialAccessExt = writeSequentialAccessExt;
        this.writeRandomAccessExt = writeRandomAccessExt;
    }

    public int getLdkc() {
        return ldkc;
    }

    public int getCu() {
        return cu;
    }

    public int getLdev() {
        return ldev;
    }

    public int[] getUseRate() {
        return useRate;
    }

    public int[] getReadSequentialAccessExt() {
        return readSequentialAccessExt;
    }

    public int[] getReadRandomAccessExt() {
        return readRandomAccessExt;
    }

    public int[] getWriteSequentialAccessExt() {
        return writeSequentialAccessExt;
    }

    public int[] getWriteRandomAccessExt() {
        return writeRandomAccessExt;
    }
}
