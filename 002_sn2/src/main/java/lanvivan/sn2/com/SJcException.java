package lanvivan.sn2.com;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * 共通例外クラス（非チェック例外：呼び出し側は throws 宣言なしで投げ、必要な所で捕捉する）。<br>
 * エラー内容を {@link SJcMessage}（機能ID、モジュールID、メッセージIDとその置き換えパラメータ）で保持する。<br>
 * エラーダイアログを表示する場合は、その画面情報を {@link #setErrDisp(SJctrRelatedDispDataObject)} で持たせる。
 */
public class SJcException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** メッセージ情報 */
    private SJcMessage msg = null;

    /** エラー表示画面（エラーダイアログ） */
    private SJctrRelatedDispDataObject errDisp = null;

    /**
     * コンストラクタ（メッセージなし）
     */
    public SJcException() {
        super();
    }

    /**
     * コンストラクタ
     * @param msg メッセージ情報
     */
    public SJcException(SJcMessage msg) {
        // super() leaves the detail message and the cause unset. getMessage then falls back to the
        // message code, and subclasses may still call initCause.
        super();
        this.msg = msg;
    }

    /**
     * コンストラクタ
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID
     */
    public SJcException(String functionID, String moduleID, String msgID) {
        // For example, "200", "21" and "107040" give the message code "20021-107040".
        this(new SJcMessage(functionID, moduleID, msgID));
    }

    /**
     * コンストラクタ
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID
     * @param msgArgument メッセージの置き換えパラメータ
     * @param meansureArgument 対処メッセージの置き換えパラメータ
     */
    public SJcException(String functionID, String moduleID, String msgID,
                        String[] msgArgument, String[] meansureArgument) {
        this(new SJcMessage(functionID, moduleID, msgID, msgArgument, meansureArgument));
    }

    /**
     * メッセージ情報を返す。
     * @return メッセージ情報（設定されていなければ null）
     */
    public SJcMessage getMsg() {
        return msg;
    }

    /**
     * メッセージ情報を設定する。
     * @param msg メッセージ情報
     */
    public void setMsg(SJcMessage msg) {
        this.msg = msg;
    }

    /**
     * エラー表示画面を返す。
     * @return エラー表示画面
     */
    public SJctrRelatedDispDataObject getErrDisp() {
        return errDisp;
    }

    /**
     * エラー表示画面を設定する。
     * @param errDisp エラー表示画面
     */
    public void setErrDisp(SJctrRelatedDispDataObject errDisp) {
        this.errDisp = errDisp;
    }

    /**
     * メッセージ情報を持つ場合はそのメッセージコード（例 "20020-108000"）を返す。
     */
    @Override
    public String getMessage() {
        // Every constructor calls super(), so the detail message is null. The result is therefore
        // the message code, or null when msg is null.
        String message = super.getMessage();
        if (message == null && msg != null) {
            message = msg.getMsgCode();
        }
        return message;
    }
}
