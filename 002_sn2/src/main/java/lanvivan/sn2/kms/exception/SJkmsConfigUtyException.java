package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

/**
 * 
 * Key Management Server(KMS) <br>
 * Exception Class for Confguration File Access Error <br>
 *
 * 
 */
public class SJkmsConfigUtyException extends SJcException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 9088149091151965974L;

    /**
     * Private so that callers always supply a message and get the fixed "101"/"26" codes.
     */
    private SJkmsConfigUtyException() {
        // Disabled constructor
    }


    /**
     * Constructor with Exception and Error Message<br><br>
     *
     * @param e Exception
     * @param msg Message
     */
    public SJkmsConfigUtyException(Throwable e, String msg) {
        // initCause runs after the delegate constructor; a second initCause on the same instance
        // would throw.
        this(msg);
        this.initCause(e);
    }


    /**
     * Constructor with Error Message<br><br>
     *
     * @param msg Message
     */
    public SJkmsConfigUtyException(String msg) {
        // The codes are the same as in the other message-taking exceptions here.
        super("101", "26", msg);
    }

}
