/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

/**
 * The answer to a {@link SanRequest}: a key-value data tree. A failed call carries the member
 * "ErrorInfo" with "ErrorCode" and "MessageId" (int[2]: category, message code).
 */
public class SanResponse extends SanObject {

    private static final long serialVersionUID = 1L;

    /** Key of the error information object. */
    public static final String ERROR_INFO = "ErrorInfo";
    /** Key of the error code inside the error information. */
    public static final String ERROR_CODE = "ErrorCode";

    private final String functionId;

    public SanResponse(String functionId) {
        this.functionId = functionId;
    }

    /** @return the function id of the request answered */
    public String getFunctionId() {
        return functionId;
    }

    /** @return the function id of the request answered (same as {@link #getFunctionId()}) */
    public String id() {
        return functionId;
    }

    /**
     * @return the error code of the call: "ErrorCode" of "ErrorInfo", 0 when there is no error information
     * @throws SanDataException when the error information is malformed
     */
    public int errorCode() throws SanDataException {
        SanObject errorInfo = getObj(ERROR_INFO);
        if (errorInfo == null || !errorInfo.containsKey(ERROR_CODE)) {
            return 0;
        }
        return errorInfo.getInt(ERROR_CODE);
    }

    @Override
    public SanResponse clone() {
        return (SanResponse) super.clone();
    }
}
