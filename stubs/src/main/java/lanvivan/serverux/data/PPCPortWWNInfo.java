/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One monitored WWN and its nickname.
 */
public class PPCPortWWNInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] wwnBytes;
    private String nickName;

    public PPCPortWWNInfo() {
    }

    public PPCPortWWNInfo(byte[] wwnBytes, String nickName) {
        this.wwnBytes = wwnBytes;
        this.nickName = nickName;
    }

    public byte[] getWWNBytes() {
        return wwnBytes;
    }

    public String getNickName() {
        return nickName;
    }
}
