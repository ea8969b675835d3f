/*
 * Thrown when ending a user session fails.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ユーザセッションの例外：終了処理に失敗した。
 */
public class SJbaseUserSessionFinalizeException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseUserSessionFinalizeException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseUserSessionFinalizeException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        // Records the original failure as the cause. The message code, for example 20021-107040
        // for that message ID, is not affected.
        initCause(cause);
    }
}
