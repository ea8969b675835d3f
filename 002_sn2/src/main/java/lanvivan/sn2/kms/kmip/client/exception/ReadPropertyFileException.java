package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when the KMS definition (properties) cannot be read.
 */
public class ReadPropertyFileException extends Exception {

	private static final long serialVersionUID = 8214553610617760522L;

	public ReadPropertyFileException() {
		super();
	}

	public ReadPropertyFileException(String message) {
		super(message);
	}

	/**
	 * The message becomes cause.toString(), or null when the cause is null.
	 */
	public ReadPropertyFileException(Throwable cause) {
		super(cause);
	}
}
