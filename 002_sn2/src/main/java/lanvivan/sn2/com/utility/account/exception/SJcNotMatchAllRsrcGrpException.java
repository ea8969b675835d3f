/*
 * Signals that an account operation found the all-resource-group assignment not matching; it
 * carries no further data.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：全リソースグループ割り当てが一致しない。
 */
public class SJcNotMatchAllRsrcGrpException extends SJcException {

    private static final long serialVersionUID = 1L;

    public SJcNotMatchAllRsrcGrpException() {
        super();
    }
}
