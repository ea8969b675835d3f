/*
 * Signals that the user count went over its limit during HCS single sign-on. Both constructors
 * pass the codes "200" and "21" and the message ID to SJcException; the second also sets the
 * cause.
 */
package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * HCS シングルサインオン認証の例外：ユーザ数が上限を超えた。
 */
public class SJbaseHICAuthenticationMaxUserException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationMaxUserException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationMaxUserException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
