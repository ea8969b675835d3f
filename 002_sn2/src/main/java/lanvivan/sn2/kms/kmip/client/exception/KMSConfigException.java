package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when the KMS definition holds no usable KMS configuration.
 */
public class KMSConfigException extends Exception {

	private static final long serialVersionUID = 1786052291785014451L;

	/**
	 * This sets no message and no cause, so getMessage returns null.
	 */
	public KMSConfigException() {
		super();
	}

	public KMSConfigException(String message) {
		super(message);
	}

	public KMSConfigException(Throwable cause) {
		super(cause);
	}
}
