/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Performance of one port: IOPS, transfer rate and response time per sample.
 */
public class PPCPortAbility extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int portID;
    private long[] avrIOPerSec;
    private long[] avrTransRate;
    private long[] responseTime;

    public PPCPortAbility() {
    }

    public PPCPortAbility(int portID, long[] avrIOPerSec, long[] avrTransRate, long[] responseTime) {
        this.portID = portID;
        this.avrIOPerSec = avrIOPerSec;
        this.avrTransRate = avrTransRate;
        this.responseTime = responseTime;
    }

    public int getPortID() {
        return portID;
    }

    public long[] getAvrIOPerSec() {
        return avrIOPerSec;
    }

    public long[] getAvrTransRate() {
        return avrTransRate;
    }

    public long[] getResponseTime() {
        return responseTime;
    }
}
