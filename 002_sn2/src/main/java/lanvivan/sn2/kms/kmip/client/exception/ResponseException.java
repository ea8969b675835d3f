package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when a KMS response message is not the TTLV the request expects (tag, type, count or content).
 */
public class ResponseException extends Exception {

	private static final long serialVersionUID = 4417395713391840881L;

	/**
	 * The converters throw this bare, so no message tells which check failed.
	 */
	public ResponseException() {
		super();
	}

	public ResponseException(String message) {
		super(message);
	}

	public ResponseException(Throwable cause) {
		super(cause);
	}
}
