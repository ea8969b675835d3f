/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.rmi;

/**
 * Thrown by the device's key-value RMI entry point when a request cannot be served
 * (for example code {@link #BUSY} when all invoke threads are in use).
 */
public class SanRmiException extends Exception {

    private static final long serialVersionUID = 1L;

    /** All invoke threads are in use; the message starts with "Over maxnum of invoke thread : ". */
    public static final int BUSY = 2000;

    private final int code;

    public SanRmiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SanRmiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** @return the reason code */
    public int getCode() {
        return code;
    }
}
