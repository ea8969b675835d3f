package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

public class SJkmsPasswordUtyException extends SJcException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 5413162723298653639L;

    /**
     * Private so every instance is built with the fixed codes and a message.
     */
    private SJkmsPasswordUtyException() {
        // Disabled constructor
    }


    /**
     * Constructor with Exception and Error Message<br><br>
     *
     * @param e Exception
     * @param msg Message
     */
    public SJkmsPasswordUtyException(Throwable e, String msg) {
        // The cause is attached after the codes are set; a Throwable's cause can be set only once.
        this(msg);
        this.initCause(e);
    }


    /**
     * Constructor with Error Message<br><br>
     *
     * @param msg Message
     */
    public SJkmsPasswordUtyException(String msg) {
        // These are the same codes as every sibling exception that takes a message.
        super("101", "26", msg);
    }

}
