/*
 * Signals that user-session processing was interrupted; as a RuntimeException it propagates
 * without throws clauses.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ユーザセッションの例外：処理が中断された。
 */
public class SJbaseSessionInterruptedException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionInterruptedException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionInterruptedException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        // Attaches the underlying exception so stack traces show both failures.
        initCause(cause);
    }
}
