/*
 * Signals that saving user information failed during HCS single sign-on. Both constructors pass
 * the fixed codes "200" and "21" and the message ID to SJcException; the second also records the
 * cause.
 */
package lanvivan.sn2.base.authentication.exception;

import lanvivan.sn2.com.SJcException;

/**
 * HCS シングルサインオン認証の例外：ユーザ情報の保存に失敗した。
 */
public class SJbaseHICAuthenticationSaveUserInfoFailedException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationSaveUserInfoFailedException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseHICAuthenticationSaveUserInfoFailedException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
