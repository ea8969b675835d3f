/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Monitored WWNs of one port.
 */
public class PPCAllPortWWNInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int portID;
    private PPCPortWWNInfo[] elments;

    public PPCAllPortWWNInfo() {
    }

    public PPCAllPortWWNInfo(int portID, PPCPortWWNInfo[] elments) {
        this.portID = portID;
        this.elments = elments;
    }

    public int getPortID() {
        return portID;
    }

    public PPCPortWWNInfo[] getElments() {
        return elments;
    }

    /** @return the WWN at the index */
    public PPCPortWWNInfo getElment(int index) {
        return elments[index];
    }
}
