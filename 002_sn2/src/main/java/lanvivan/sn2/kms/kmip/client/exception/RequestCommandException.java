package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when a request command cannot be built from the key information.
 */
public class RequestCommandException extends Exception {

	private static final long serialVersionUID = 2907126615066730271L;

	public RequestCommandException() {
		super();
	}

	/**
	 * The message is kept as given, and no cause is set.
	 */
	public RequestCommandException(String message) {
		super(message);
	}

	public RequestCommandException(Throwable cause) {
		super(cause);
	}
}
