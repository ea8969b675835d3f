/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Result of the device check made at connection: the OEM type of the storage system.
 */
public class CheckRetEx implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nOEMTYPE;

    public CheckRetEx() {
    }

    public CheckRetEx(int nOEMTYPE) {
        this.nOEMTYPE = nOEMTYPE;
    }

    public int getNOEMTYPE() {
        return nOEMTYPE;
    }
}
