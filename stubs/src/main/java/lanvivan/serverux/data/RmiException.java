/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Error reported by the device control object: error code, detail data and English message.
 */
public class RmiException extends Exception {

    private static final long serialVersionUID = 1L;

    public int nErrCode;
    public int nErrData;

    private final String errMsgEn;

    public RmiException(int nErrCode, int nErrData, String errMsgEn) {
        super(errMsgEn);
        this.nErrCode = nErrCode;
        this.nErrData = nErrData;
        this.errMsgEn = errMsgEn;
    }

    /** @return the English message */
    public String getErrMsgEn() {
        return errMsgEn;
    }
}
