/*
 * Unchecked login exception for a user directory that could not be set up, identified by the code
 * 20021 followed by the message ID.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ログインの例外：ユーザディレクトリの初期化に失敗した。
 */
public class SJbaseSessionInitUserDirException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionInitUserDirException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionInitUserDirException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        // initCause is allowed here because super() left the cause unset.
        initCause(cause);
    }
}
