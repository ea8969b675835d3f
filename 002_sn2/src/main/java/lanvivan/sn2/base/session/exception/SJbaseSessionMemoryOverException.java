/*
 * Login exception for insufficient free memory, carrying the fixed function and module IDs 200 and
 * 21 with a caller-chosen message ID.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ログインの例外：空きメモリが不足している。
 */
public class SJbaseSessionMemoryOverException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionMemoryOverException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionMemoryOverException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        // The cause is attached after construction because the superclass constructors accept
        // none.
        initCause(cause);
    }
}
