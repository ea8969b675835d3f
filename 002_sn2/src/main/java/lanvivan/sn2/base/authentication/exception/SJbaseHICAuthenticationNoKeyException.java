/*
 * Signals that the one-time key is missing during HCS single sign-on. Both constructors pass the
 * codes "200" and "21" and the message ID to SJcException; the second also sets the cause.
 */
package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * HCS シングルサインオン認証の例外：ワンタイムキーが無い。
 */
public class SJbaseHICAuthenticationNoKeyException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationNoKeyException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationNoKeyException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
