/*
 * Signals that an account operation met data that already exists; it carries no further data.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：既に存在するデータ。
 */
public class SJcExistDataException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcExistDataException() {
        super();
    }
}
