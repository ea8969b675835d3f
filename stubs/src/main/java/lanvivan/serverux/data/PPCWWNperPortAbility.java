/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Performance of one host WWN on one port.
 */
public class PPCWWNperPortAbility extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int portID;
    private byte[] wwnBytes;
    private long[] avrIOPerSec;
    private long[] avrTransRate;
    private long[] responseTime;

    public PPCWWNperPortAbility() {
    }

    public PPCWWNperPortAbility(int portID, byte[] wwnBytes, long[] avrIOPerSec, long[] avrTransRate, long[] responseTime) {
        this.portID = portID;
        this.wwnBytes = wwnBytes;
        this.avrIOPerSec = avrIOPerSec;
        this.avrTransRate = avrTransRate;
        this.responseTime = responseTime;
    }

    public int getPortID() {
        return portID;
    }

    public byte[] getWWNbytes() {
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
