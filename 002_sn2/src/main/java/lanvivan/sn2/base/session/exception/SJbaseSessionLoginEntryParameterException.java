/*
 * Thrown by SJbaseLoginEntry's checks when a login value is missing. With their message ID 107040
 * the code reads 20021-107040, since function ID 200 and module ID 21 are fixed here.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ログインの例外：ログイン情報が不正。
 */
public class SJbaseSessionLoginEntryParameterException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionLoginEntryParameterException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionLoginEntryParameterException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
