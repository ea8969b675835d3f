/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Performance of one host WWN.
 */
public class PPCWWNAbility extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private byte[] wwnBytes;
    private long[] avrIOPerSec;
    private long[] avrTransRate;
    private long[] responseTime;

    public PPCWWNAbility() {
    }

    public PPCWWNAbility(byte[] wwnBytes, long[] avrIOPerSec, long[] avrTransRate, long[] responseTime) {
        this.wwnBytes = wwnBytes;
        this.avrIOPerSec = avrIOPerSec;
        this.avrTransRate = avrTransRate;
        this.responseTime = responseTime;
    }

    public byte[] getWWNBytes() {
        return wwnBytes;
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
