/*
 * Signals that some items of an account operation failed, and keeps their names, such as user or
 * group names, for getFailData to return.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：一部のデータの処理に失敗した。<br>
 * 失敗したデータ（ユーザ名、グループ名等）を保持する。
 */
public class SJcFailDataException extends SJcException {

    private static final long serialVersionUID = 1L;

    /** 処理に失敗したデータ */
    private String[] failData;

    public SJcFailDataException(String[] failData) {
        super();
        // The array is kept by reference, so later changes the caller makes to it show through
        // getFailData.
        this.failData = failData;
    }

    /**
     * 処理に失敗したデータを返す。
     * @return 失敗したデータ
     */
    public String[] getFailData() {
        return failData;
    }
}
