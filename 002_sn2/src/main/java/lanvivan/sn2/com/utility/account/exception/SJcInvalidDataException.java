/*
 * Signals that the device rejected a value in an account operation, and keeps the integer message
 * ID the device returned for getMessageId to report.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * アカウント操作の例外：不正なデータ（装置が拒否した値）。<br>
 * 装置が返したメッセージIDを保持する。
 */
public class SJcInvalidDataException extends SJcException {

    private static final long serialVersionUID = 1L;

    /** 装置が返したメッセージID */
    private int messageId;

    public SJcInvalidDataException(int messageId) {
        super();
        this.messageId = messageId;
    }

    /**
     * 装置が返したメッセージIDを返す。
     * @return メッセージID
     */
    public int getMessageId() {
        return messageId;
    }
}
