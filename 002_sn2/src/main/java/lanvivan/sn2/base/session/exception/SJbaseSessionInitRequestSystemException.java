/*
 * Login failure raised when the request system cannot be initialized.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ログインの例外：リクエストシステムの初期化に失敗した。
 */
public class SJbaseSessionInitRequestSystemException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionInitRequestSystemException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionInitRequestSystemException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        // The superclass constructor takes no cause, so it is attached right after with initCause.
        // Message ID 107040 would print as 20021-107040.
        initCause(cause);
    }
}
