/*
 * Parameter-error variant of the file utility exception; it shares the parent's function and
 * module IDs and takes only a message ID.
 */
package lanvivan.sn2.com.utility.fileuty.exception;

/**
 * ファイルI/Oユーティリティの例外（パラメータが不正）。
 */
public class SJcFileUtyParameterException extends SJcFileUtyException {

    private static final long serialVersionUID = 1L;

    public SJcFileUtyParameterException(String msgID) {
        super(msgID);
    }
}
