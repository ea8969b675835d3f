/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Transfer rate and response time of one external LDEV.
 */
public class HIHsmPhysicalExdLDEVUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int ldkc;
    private int cu;
    private int ldev;
    private long[] transRate;
    private long[] readTransRate;
    private long[] writeTransRate;
    private long[] responseTime;
    private long[] readResponseTime;
    private long[] writeResponseTime;

    public HIHsmPhysicalExdLDEVUseRate() {
    }

    public HIHsmPhysicalExdLDEVUseRate(int ldkc, int cu, int ldev, long[] transRate, long[] readTransRate, long[] writeTransRate, long[] responseTime, long[] readResponseTime, long[] writeResponseTime) {
        this.ldkc = ldkc;
        this.cu = cu;
        this.ldev = ldev;
        this.transRate = transRate;
        this.readTransRate = readTransRate;
        this.writeTransRate = writeTransRate;
        this.responseTime = responseTime;
        this.readResponseTime = readResponseTime;
        this.writeResponseTime = writeResponseTime;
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

    public long[] getTransRate() {
        return transRate;
    }

    public long[] getReadTransRate() {
        return readTransRate;
    }

    public long[] getWriteTransRate() {
        return writeTransRate;
    }

    public long[] getResponseTime() {
        return responseTime;
    }

    public long[] getReadResponseTime() {
        return readResponseTime;
    }

    public long[] getWriteResponseTime() {
        return writeResponseTime;
    }
}
