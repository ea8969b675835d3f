/*
 * Parameter-error form of the environment utility exception; it keeps the parent's fixed function
 * and module IDs and takes only a message ID.
 */
package lanvivan.sn2.com.utility.env.exception;

/**
 * 環境設定ユーティリティの例外（パラメータが不正）。
 */
public class SJcEnvUtyParameterException extends SJcEnvUtyException {

    private static final long serialVersionUID = 1L;

    public SJcEnvUtyParameterException(String msgID) {
        super(msgID);
    }
}
