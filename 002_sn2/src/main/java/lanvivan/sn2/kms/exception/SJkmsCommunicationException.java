package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

/**
 * 
 * Key Management Server(KMS) <br>
 * Exception Class for Communication Error <br>
 *
 * 
 */
public class SJkmsCommunicationException extends SJcException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -4237880036026392153L;

	/**
	 * Null until setKmsMsg is called; the array is stored and returned as given, so callers share
	 * it with the exception.
	 */
	String[] kmsMsg = null;

	/**
	 * Set KMS of Response Messages <br>
	 * 
	 * @param msg Array of KMS Response Messages
	 */
	public void setKmsMsg(String[] msg) {
		this.kmsMsg = msg;
	}
	/**
	 * Get KMIP Response Messages from KMS <br>
	 * 
	 * @return Array of KMS Response Messages
	 */
	public String[] getKmsMsg() {
		return kmsMsg;
	}


    /**
     * Private so every instance goes through the message constructor and gets the "101"/"26"
     * codes.
     */
    private SJkmsCommunicationException() {
        // Disabled constructor
    }


    /**
     * Constructor with Exception and Error Message<br><br>
     *
     * @param e Exception
     * @param msg Message
     */
    public SJkmsCommunicationException(Throwable e, String msg) {
        // Delegating first fixes the codes and message; initCause can then be called only once,
        // since a second call throws IllegalStateException.
        this(msg);
        this.initCause(e);
    }


    /**
     * Constructor with Error Message<br><br>
     *
     * @param msg Message
     */
    public SJkmsCommunicationException(String msg) {
        // Every exception in this package that takes a message passes the same two codes, so only
        // the class and message tell them apart.
        super("101", "26", msg);
    }

}
