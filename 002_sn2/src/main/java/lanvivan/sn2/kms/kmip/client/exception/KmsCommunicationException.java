package lanvivan.sn2.kms.kmip.client.exception;

/**
 * Thrown when the communication with a KMS (TLS connection, send or receive) fails.
 */
public class KmsCommunicationException extends Exception {

	private static final long serialVersionUID = -5405683960389839547L;

	public KmsCommunicationException() {
		super();
	}

	public KmsCommunicationException(String message) {
		super(message);
	}

	/**
	 * The failure passed in stays reachable through getCause, and the message becomes its
	 * toString.
	 */
	public KmsCommunicationException(Throwable cause) {
		super(cause);
	}
}
