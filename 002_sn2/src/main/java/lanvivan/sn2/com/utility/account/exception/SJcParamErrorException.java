/*
 * Signals a parameter error in an account operation; it carries no extra data.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：パラメータエラー。
 */
public class SJcParamErrorException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcParamErrorException() {
        super();
    }
}
