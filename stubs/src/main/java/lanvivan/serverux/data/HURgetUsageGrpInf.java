/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Universal Replicator usage of one journal group per sample.
 */
public class HURgetUsageGrpInf extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int jnlGrp;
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
    private long[] mjnlDataUsed;
    private long[] mjnlMetaDataUsed;
    private long[] rjnlDataUsed;
    private long[] rjnlMetaDataUsed;

    public HURgetUsageGrpInf() {
    }

    public HURgetUsageGrpInf(int jnlGrp, long[] writeRecord, long[] writeTransfer, long[] initHit, long[] initTransfer, long[] mjnlAsyncRio, long[] mjnlAsyncJnl, long[] mjnlAsyncTransfer, long[] mjnlAsyncResponse, long[] rjnlAsyncRio, long[] rjnlAsyncJnl, long[] rjnlAsyncTransfer, long[] rjnlAsyncResponse, long[] mjnlDataUsed, long[] mjnlMetaDataUsed, long[] rjnlDataUsed, long[] rjnlMetaDataUsed) {
        this.jnlGrp = jnlGrp;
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
        this.mjnlDataUsed = mjnlDataUsed;
        this.mjnlMetaDataUsed = mjnlMetaDataUsed;
        this.rjnlDataUsed = rjnlDataUsed;
        this.rjnlMetaDataUsed = rjnlMetaDataUsed;
    }

    public int getJNLGrp() {
        return jnlGrp;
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

    public long[] getmjnlDataUsed() {
        return mjnlDataUsed;
    }

    public long[] getmjnlMetaDataUsed() {
        return mjnlMetaDataUsed;
    }

    public long[] getrjnlDataUsed() {
        return rjnlDataUsed;
    }

    public long[] getrjnlMetaDataUsed() {
        return rjnlMetaDataUsed;
    }
}
