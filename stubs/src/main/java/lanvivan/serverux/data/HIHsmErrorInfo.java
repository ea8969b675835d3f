/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_HIHsmErrorInfo;

/**
 * Error code of each entry of an applied setting (0: no error).
 */
public class HIHsmErrorInfo implements Serializable, Robj_interface_HIHsmErrorInfo {

    private static final long serialVersionUID = 1L;

    private int[] errorCodes;

    public HIHsmErrorInfo() {
    }

    public HIHsmErrorInfo(int[] errorCodes) {
        this.errorCodes = errorCodes;
    }

    public int[] getErrorCodes() {
        return errorCodes;
    }

    public int getErrorCodes(int index) {
        return errorCodes[index];
    }
}
