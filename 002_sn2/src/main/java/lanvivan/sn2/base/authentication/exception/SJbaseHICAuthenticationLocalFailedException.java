/*
 * Signals that local authentication failed during HCS single sign-on. Both constructors pass the
 * fixed codes "200" and "21" and the message ID to SJcException; the second also records the
 * cause.
 */
package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * HCS シングルサインオン認証の例外：ローカル認証に失敗した。
 */
public class SJbaseHICAuthenticationLocalFailedException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationLocalFailedException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationLocalFailedException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
