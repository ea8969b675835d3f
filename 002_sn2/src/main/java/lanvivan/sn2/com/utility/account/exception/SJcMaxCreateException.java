/*
 * Signals that an account operation would exceed the allowed number of created items; no further
 * data.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：作成数の上限超過。
 */
public class SJcMaxCreateException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcMaxCreateException() {
        super();
    }
}
