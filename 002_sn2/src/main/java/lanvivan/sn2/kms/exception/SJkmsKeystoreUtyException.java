package lanvivan.sn2.kms.exception;

import lanvivan.sn2.com.SJcException;

public class SJkmsKeystoreUtyException extends SJcException {

    /**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1873462724338528470L;


    /**
     * Constructor with Exception<br><br>
     *
     * @param e Cause
     */
    public SJkmsKeystoreUtyException(Throwable e) {
        // The superclass gets no codes or message, only the cause.
        this.initCause(e);
    }

    /**
     * This constructor sets no cause; the exception carries nothing beyond its type.
     */
    public SJkmsKeystoreUtyException() {
    }

}
