/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * MP blades of one DKC.
 */
public class MNTdkcInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int iDkcNo;
    private MNTmpBladeInfo[] mpBlade;

    public MNTdkcInfo() {
    }

    public MNTdkcInfo(int iDkcNo, MNTmpBladeInfo[] mpBlade) {
        this.iDkcNo = iDkcNo;
        this.mpBlade = mpBlade;
    }

    public int getIDkcNo() {
        return iDkcNo;
    }

    public MNTmpBladeInfo[] getMpBlade() {
        return mpBlade;
    }
}
