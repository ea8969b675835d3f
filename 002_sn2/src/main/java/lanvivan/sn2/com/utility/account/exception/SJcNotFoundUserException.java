/*
 * Signals that the user named in an account operation does not exist.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：ユーザが存在しない。
 */
public class SJcNotFoundUserException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcNotFoundUserException() {
        super();
    }
}
