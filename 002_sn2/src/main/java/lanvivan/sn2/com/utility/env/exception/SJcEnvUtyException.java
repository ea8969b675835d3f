/*
 * Raises an environment-settings utility failure with function ID "200", module ID "20" and a
 * message ID from the caller; the two-argument form also chains the underlying cause.
 */
package lanvivan.sn2.com.utility.env.exception;

import lanvivan.sn2.com.SJcException;

/**
 * 環境設定ユーティリティの例外。
 */
public class SJcEnvUtyException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcEnvUtyException(String msgID) {
        super("200", "20", msgID);
    }

    public SJcEnvUtyException(Throwable cause, String msgID) {
        super("200", "20", msgID);
        initCause(cause);
    }
}
