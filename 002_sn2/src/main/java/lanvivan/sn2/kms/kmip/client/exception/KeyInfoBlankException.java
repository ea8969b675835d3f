package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when a value the request needs is missing (null or empty) in the key information.
 */
public class KeyInfoBlankException extends Exception {

	private static final long serialVersionUID = -3081237765823453021L;

	/**
	 * The Locate and Get Attributes converters throw this bare, so getMessage returns null.
	 */
	public KeyInfoBlankException() {
		super();
	}

	public KeyInfoBlankException(String message) {
		super(message);
	}

	public KeyInfoBlankException(Throwable cause) {
		super(cause);
	}
}
