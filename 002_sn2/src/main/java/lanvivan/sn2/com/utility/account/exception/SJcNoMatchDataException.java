/*
 * Signals that supplied data, such as a password, did not match during an account operation.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：データ（パスワード等）が一致しない。
 */
public class SJcNoMatchDataException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcNoMatchDataException() {
        super();
    }
}
