/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Use rate (short-range) of one LDEV, with its access-pattern ratios.
 */
public class HIHsmPhysicalLDEVUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int ldkc;
    private int cu;
    private int ldev;
    private int[] useRate;
    private int[] readSequentialAccess;
    private int[] readRandomAccess;
    private int[] writeSequentialAccess;
    private int[] writeRandomAccess;
    private int[] mrcfAverage;

    public HIHsmPhysicalLDEVUseRate() {
    }

    public HIHsmPhysicalLDEVUseRate(int ldkc, int cu, int ldev, int[] useRate, int[] readSequentialAccess, int[] readRandomAccess, int[] writeSequentialAccess, int[] writeRandomAccess, int[] mrcfAverage) {
        this.ldkc = ldkc;
        this.cu = cu;
        this.ldev = ldev;
        this.useRate = useRate;
        this.readSequentialAccess = readSequentialAccess;
        this.readRandomAccess = readRandomAccess;
        this.writeSequentialAccess = writeSequentialAccess;
        this.writeRandomAccess = writeRandomAccess;
        this.mrcfAverage = mrcfAverage;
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

    public int[] getReadSequentialAccess() {
        return readSequentialAccess;
    }

    public int[] getReadRandomAccess() {
        return readRandomAccess;
    }

    public int[] getWriteSequentialAccess() {
        return writeSequentialAccess;
    }

    public int[] getWriteRandomAccess() {
        return writeRandomAccess;
    }

    public int[] getMrcfAverage() {
        return mrcfAverage;
    }
}
