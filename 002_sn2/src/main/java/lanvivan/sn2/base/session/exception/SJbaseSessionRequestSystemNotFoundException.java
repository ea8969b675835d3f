/*
 * Unchecked session exception for a request system that cannot be found. No detail text reaches
 * RuntimeException, so getMessage falls back to 20021 followed by the message ID.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ユーザセッションの例外：リクエストシステムが見つからない。
 */
public class SJbaseSessionRequestSystemNotFoundException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionRequestSystemNotFoundException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionRequestSystemNotFoundException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
