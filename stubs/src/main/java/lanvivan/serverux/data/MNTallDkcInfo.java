/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * MP blade configuration of every DKC.
 */
public class MNTallDkcInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private MNTdkcInfo[] dkcInf;

    public MNTallDkcInfo() {
    }

    public MNTallDkcInfo(MNTdkcInfo[] dkcInf) {
        this.dkcInf = dkcInf;
    }

    public MNTdkcInfo[] getDkcInf() {
        return dkcInf;
    }
}
