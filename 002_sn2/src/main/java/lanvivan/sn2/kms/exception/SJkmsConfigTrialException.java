package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

public class SJkmsConfigTrialException extends SJcException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -1338081771282287738L;

	/**
	 * Null until setKmsMsg is called; the array is kept by reference.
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
     * Private so no instance is built without the "101"/"26" codes and a message.
     */
    private SJkmsConfigTrialException() {
        // Disabled constructor
    }


    /**
     * Constructor with Exception and Error Message<br><br>
     *
     * @param e Exception
     * @param msg Message
     */
    public SJkmsConfigTrialException(Throwable e, String msg) {
        // The cause is attached after construction and, as for any Throwable, only once.
        this(msg);
        this.initCause(e);
    }


    /**
     * Constructor with Error Message<br><br>
     *
     * @param msg Message
     */
    public SJkmsConfigTrialException(String msg) {
        // The codes are the same as in the communication exception, so handlers must check the
        // class to tell the two apart.
        super("101", "26", msg);
    }

}
