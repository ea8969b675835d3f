package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when a KMS does not answer within the configured time-out.
 */
public class KmsTimeoutException extends Exception {

	private static final long serialVersionUID = -7613779018425520733L;

	public KmsTimeoutException() {
		super();
	}

	/**
	 * The message is kept as given, and no cause is set.
	 */
	public KmsTimeoutException(String message) {
		super(message);
	}

	public KmsTimeoutException(Throwable cause) {
		super(cause);
	}
}
