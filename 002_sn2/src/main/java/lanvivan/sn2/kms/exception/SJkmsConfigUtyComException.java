package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

public class SJkmsConfigUtyComException extends SJcException {

    /**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -2007516386995943810L;


    /**
     * Constructor with Exception<br><br>
     *
     * @param e Cause
     */
    public SJkmsConfigUtyComException(Throwable e) {
        // Only the cause is set; no codes or message are passed to the superclass.
        this.initCause(e);
    }

    /**
     * This constructor sets neither a cause nor a message.
     */
    public SJkmsConfigUtyComException() {
    }

}
