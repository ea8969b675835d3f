/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Transfer rate and response time of one external volume group.
 */
public class HIHsmPhysicalExdPGUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int exdLu;
    private int exdPg;
    private long[] transRate;
    private long[] readTransRate;
    private long[] writeTransRate;
    private long[] responseTime;
    private long[] readResponseTime;
    private long[] writeResponseTime;

    public HIHsmPhysicalExdPGUseRate() {
    }

    public HIHsmPhysicalExdPGUseRate(int exdLu, int exdPg, long[] transRate, long[] readTransRate, long[] writeTransRate, long[] responseTime, long[] readResponseTime, long[] writeResponseTime) {
        this.exdLu = exdLu;
        this.exdPg = exdPg;
        this.transRate = transRate;
        this.readTransRate = readTransRate;
        this.writeTransRate = writeTransRate;
        this.responseTime = responseTime;
        this.readResponseTime = readResponseTime;
        this.writeResponseTime = writeResponseTime;
    }

    public int getExdLu() {
        return exdLu;
    }

    public int getExdPg() {
        return exdPg;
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
