/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.data;

/**
 * Thrown when a member of a key-value data tree is missing or holds a value of another type.
 */
public class SanDataException extends Exception {

    private static final long serialVersionUID = 1L;

    /** No member under the key. */
    public static final int NO_MEMBER = 1;
    /** The member holds a value of another type. */
    public static final int TYPE_MISMATCH = 2;
    /** A list index out of range. */
    public static final int OUT_OF_RANGE = 3;
    /** A null key. */
    public static final int INVALID_KEY = 4;

    private final int code;

    public SanDataException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SanDataException(String message) {
        this(0, message);
    }

    /** @return the reason code (NO_MEMBER, TYPE_MISMATCH, ...) */
    public int getCode() {
        return code;
    }
}
