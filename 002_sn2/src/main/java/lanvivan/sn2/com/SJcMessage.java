/*
 * Holds the three identifiers that locate a catalog message, plus optional substitution arguments
 * for the message and its remedy text. It derives two strings from the identifiers: a slash-joined
 * catalog key and a display code. Every field can be changed through its setter, and toString
 * returns the display code.
 */
package lanvivan.sn2.com;

import java.io.Serializable;

/**
 * メッセージ情報を保持するクラス。<br>
 * 機能ID、モジュールID、メッセージIDの3つのキーと、メッセージ・対処メッセージの
 * 置き換えパラメータを保持する。<br>
 * メッセージの文言はメッセージカタログ（{@link lanvivan.sn2.com.utility.SJcWordUty#getMessageInfo(String)}）
 * からこのキーで引く。
 */
public class SJcMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 機能ID */
    private String functionID;
    /** モジュールID */
    private String moduleID;
    /** メッセージID */
    private String msgID;
    /** メッセージの置き換えパラメータ */
    private String[] msg_argument;
    /** 対処メッセージの置き換えパラメータ */
    private String[] meansure_argument;

    /**
     * コンストラクタ
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID
     */
    public SJcMessage(String functionID, String moduleID, String msgID) {
        // The short form leaves both argument arrays null.
        this(functionID, moduleID, msgID, null, null);
    }

    /**
     * コンストラクタ
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID
     * @param msg_argument メッセージの置き換えパラメータ
     * @param meansure_argument 対処メッセージの置き換えパラメータ
     */
    public SJcMessage(String functionID, String moduleID, String msgID,
                      String[] msg_argument, String[] meansure_argument) {
        this.functionID = functionID;
        this.moduleID = moduleID;
        this.msgID = msgID;
        // The arrays are stored by reference, not copied, so later changes by the caller show
        // through the getters.
        this.msg_argument = msg_argument;
        this.meansure_argument = meansure_argument;
    }

    public String getFunctionID() {
        return functionID;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String[] getMsg_argument() {
        return msg_argument;
    }

    public void setMsg_argument(String[] msg_argument) {
        this.msg_argument = msg_argument;
    }

    public String[] getMeansure_argument() {
        return meansure_argument;
    }

    public void setMeansure_argument(String[] meansure_argument) {
        this.meansure_argument = meansure_argument;
    }

    /**
     * メッセージカタログのキー（機能ID/モジュールID/メッセージID）を返す。
     * @return キー
     */
    public String getKey() {
        // For example, functionID "200", moduleID "21" and msgID "107040" give "200/21/107040"; a
        // null part appears as "null".
        return functionID + "/" + moduleID + "/" + msgID;
    }

    /**
     * 画面に表示するメッセージコード（機能ID+モジュールID-メッセージID、例 "20020-108000"）を返す。
     * @return メッセージコード
     */
    public String getMsgCode() {
        // Joins the first two IDs with no separator, so the same message gives "20021-107040". A
        // different split such as "2002" and "1" yields the identical code.
        return functionID + moduleID + "-" + msgID;
    }

    @Override
    public String toString() {
        return getMsgCode();
    }
}
