/*
 * Unchecked exception for a user session that is absent or logged out. It carries function ID 200
 * and module ID 21, so getMessage yields 20021- followed by the message ID.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ユーザセッションの例外：セッションが無効（存在しない、ログアウト済み）。
 */
public class SJbaseInvalidSessionException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseInvalidSessionException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseInvalidSessionException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
