/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Universal Replicator usage of the whole storage system per sample.
 */
public class HURgetUsageInf extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private long[] writeRecord;
    private long[] writeTransfer;
    private long[] initHit;
    private long[] initTransfer;
    private long[] mjnlAsyncRio;
    private long[] mjnlAsyncJnl;
    private long[] mjnlAsyncTransfer;
    private long[] mjnlAsyncResponse;
    private long[] rjnlAsyncRio;
    private long[] rjnlAsyncJnl;
    private long[] rjnlAsyncTransfer;
    private long[] rjnlAsyncResponse;

    public HURgetUsageInf() {
    }

    public HURgetUsageInf(long[] writeRecord, long[] writeTransfer, long[] initHit, long[] initTransfer, long[] mjnlAsyncRio, long[] mjnlAsyncJnl, long[] mjnlAsyncTransfer, long[] mjnlAsyncResponse, long[] rjnlAsyncRio, long[] rjnlAsyncJnl, long[] rjnlAsyncTransfer, long[] rjnlAsyncResponse) {
        this.writeRecord = writeRecord;
        this.writeTransfer = writeTransfer;
        this.initHit = initHit;
        this.initTransfer = initTransfer;
        this.mjnlAsyncRio = mjnlAsyncRio;
        this.mjnlAsyncJnl = mjnlAsyncJnl;
        this.mjnlAsyncTransfer = mjnlAsyncTransfer;
        this.mjnlAsyncResponse = mjnlAsyncResponse;
        this.rjnlAsyncRio = rjnlAsyncRio;
        this.rjnlAsyncJnl = rjnlAsyncJnl;
        this.rjnlAsyncTransfer = rjnlAsyncTransfer;
        this.rjnlAsyncResponse = rjnlAsyncResponse;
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

    public long[] getmjnlAsyncRio() {
        return mjnlAsyncRio;
    }

    public long[] getmjniAsyncJnl() {
        return mjnlAsyncJnl;
    }

    public long[] getmjnlAsyncTransfer() {
        return mjnlAsyncTransfer;
    }

    public long[] getmjnlAsyncResponse() {
        return mjnlAsyncResponse;
    }

    public long[] getrjnlAsyncRio() {
        return rjnlAsyncRio;
    }

    public long[] getrjnlAsyncJnl() {
        return rjnlAsyncJnl;
    }

    public long[] getrjnlAsyncTransfer() {
        return rjnlAsyncTransfer;
    }

    public long[] getrjnlAsyncResponce() {
        return rjnlAsyncResponse;
    }
}
