/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Universal Replicator usage of one LDEV per sample.
 */
public class HURgetUsageLDEVInf extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int ldkc;
    private int cu;
    private int ldev;
    private long[] writeRecord;
    private long[] writeTransfer;
    private long[] initHit;
    private long[] initTransfer;

    public HURgetUsageLDEVInf() {
    }

    public HURgetUsageLDEVInf(int ldkc, int cu, int ldev, long[] writeRecord, long[] writeTransfer, long[] initHit, long[] initTransfer) {
        this.ldkc = ldkc;
        this.cu = cu;
        this.ldev = ldev;
        this.writeRecord = writeRecord;
        this.writeTransfer = writeTransfer;
        this.initHit = initHit;
        this.initTransfer = initTransfer;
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

    public long[] getwriteRecord() {
        return writeRecord;
    }

    public long[] getwriteTransfer() {
        return writeTransfer;
    }

    public long[] getinitHit() {
        return initHit;
    }

    public long[] getinitTransfer() {
        return initTransfer;
    }
}
