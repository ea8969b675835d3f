/*
 * Login exception raised when sessions from the server's own local host exceed their limit.
 * Function ID 200 and module ID 21 are fixed, so codes read 20021 plus the message ID.
 */
package lanvivan.sn2.base.session.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ログインの例外：サーバ（ローカルホスト）からのセッション数が上限を超えた。
 */
public class SJbaseSessionTomcatNumOverException extends SJcException {

    private static final long serialVersionUID = 1L;

    /**
     * @param msgID メッセージID
     */
    public SJbaseSessionTomcatNumOverException(String msgID) {
        super("200", "21", msgID);
    }

    /**
     * @param cause 原因
     * @param msgID メッセージID
     */
    public SJbaseSessionTomcatNumOverException(Throwable cause, String msgID) {
        super("200", "21", msgID);
        initCause(cause);
    }
}
