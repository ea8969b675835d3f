/* Stand-in for the session server's client library (outside code we can't have): written from its callers.
 * It is compiled with 002_sn2 (not the stubs module) because its exceptions extend lanvivan.sn2.com.SJcException,
 * as the callers require ("All exception extends SJcException"), and it runs the server's own authentication system. */
package lanvivan.session.client.exception;

import lanvivan.sn2.com.SJcException;

/**
 * セッションクライアントの例外（セッションサーバとのやりとりに失敗した）。
 */
public class SJsessionClientException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJsessionClientException(String msgID) {
        super("200", "21", msgID);
    }

    public SJsessionClientException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
