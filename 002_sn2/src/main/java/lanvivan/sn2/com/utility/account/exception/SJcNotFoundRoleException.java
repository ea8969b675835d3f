/*
 * Signals that the role named in an account operation does not exist.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：ロールが存在しない。
 */
public class SJcNotFoundRoleException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcNotFoundRoleException() {
        super();
    }
}
