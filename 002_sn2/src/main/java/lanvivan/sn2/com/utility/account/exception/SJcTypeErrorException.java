/*
 * Signals that an account operation is refused because of the item's type, such as built-in.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：種別（ビルトイン等）により操作できない。
 */
public class SJcTypeErrorException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcTypeErrorException() {
        super();
    }
}
