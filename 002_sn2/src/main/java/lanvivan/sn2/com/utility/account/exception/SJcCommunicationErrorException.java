/*
 * Signals that an account operation failed because communication broke down; it carries no further
 * data.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：通信エラー。
 */
public class SJcCommunicationErrorException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcCommunicationErrorException() {
        super();
    }
}
