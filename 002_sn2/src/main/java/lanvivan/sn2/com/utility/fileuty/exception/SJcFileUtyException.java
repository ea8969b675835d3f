/*
 * Reports a file I/O utility failure built from the shared function ID "200", module ID "20" and a
 * message ID from the caller; the second constructor also records the underlying cause through
 * initCause.
 */
package lanvivan.sn2.com.utility.fileuty.exception;

import lanvivan.sn2.com.SJcException;

/**
 * ファイルI/Oユーティリティの例外（入出力に失敗した）。
 */
public class SJcFileUtyException extends SJcException {

    private static final long serialVersionUID = 1L;

    /** 機能ID */
    protected static final String FUNC_ID = "200";
    /** モジュールID */
    protected static final String MODULE_ID = "20";

    public SJcFileUtyException(String msgID) {
        super(FUNC_ID, MODULE_ID, msgID);
    }

    public SJcFileUtyException(Throwable cause, String msgID) {
        super(FUNC_ID, MODULE_ID, msgID);
        initCause(cause);
    }
}
