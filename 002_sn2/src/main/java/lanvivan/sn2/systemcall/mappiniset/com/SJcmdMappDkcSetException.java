/*
 * Carries a message ID for the device setting utility and, when built from an ID alone, looks up
 * its display message and remedy text in the language files for the current locale through
 * SJcmdMappDkcSetWordUty. Every constructor builds the same code string from the fixed function
 * and module IDs plus the message ID. The three-argument constructor stores message and remedy
 * text exactly as given instead of looking them up.
 */
package lanvivan.sn2.systemcall.mappiniset.com;

import lanvivan.sn2.com.SJcException;

/**
 * <p>ファイル名：SJcmdMappDkcSetException.java</p>
 * <p>機能名： 装置設定ユーティリティで利用する例外クラス</p>
 * <p>備考：</p>
 */
public class SJcmdMappDkcSetException extends SJcException {
    /**
     * Message IDs used in this package: SJcmdMappDkcSetUtility throws 207500 for null or empty
     * parameters, missing files and an interrupted wait, 207501 for file, property and process
     * failures, 207504 for a command timeout and 207505 for a bad command result.
     */
    public static final String MSG_205500 = "205500";
    public static final String MSG_205501 = "205501";
    public static final String MSG_205502 = "205502";
    public static final String MSG_205503 = "205503";
    public static final String MSG_205504 = "205504";
    public static final String MSG_205505 = "205505";
    public static final String MSG_205506 = "205506";
    public static final String MSG_205507 = "205507";

    public static final String MSG_207500 = "207500";
    public static final String MSG_207501 = "207501";
    public static final String MSG_207502 = "207502";
    public static final String MSG_207503 = "207503";
    public static final String MSG_207504 = "207504";
    public static final String MSG_207505 = "207505";
    public static final String MSG_209500 = "209500";
    public static final String MSG_209501 = "209501";

    /**
     * Function and module IDs passed to the superclass and put in front of every message code
     * built below.
     */
    private static final String FUNC_MAPPSET = "214";
    private static final String MOD_MAPPSET = "40";

    private static final String FUNC_MNG_SEP = "-";

    private String _strMsgId = "";
    private String _strMsgCode = "";
    private String _strMessage = "";
    private String _strMeasure = "";
    private boolean isDispSupervisor = false;

    /**
    * コンストラクタ
    *
    * @param strMsgId メッセージID
    */
    public SJcmdMappDkcSetException(String strMsgId) {
        super(FUNC_MAPPSET, MOD_MAPPSET, strMsgId);
        _strMsgId = strMsgId;
        // For message ID 207501 the code becomes "21440-207501".
        _strMsgCode = FUNC_MAPPSET + MOD_MAPPSET + FUNC_MNG_SEP + strMsgId;
        // Both lookups read the message held by the superclass, so they must come after the super
        // call above.
        _strMessage = SJcmdMappDkcSetWordUty.getMessage(this);
        _strMeasure = SJcmdMappDkcSetWordUty.getMeasure(this);
    }

    /**
     * Behaves like the one-argument form, then records the flag returned by isDispSupervisor; the
     * timeout path in SJcmdMappDkcSetUtility passes true.
     */
    public SJcmdMappDkcSetException(String strMsgId, boolean isDispSupervisor) {
        this(strMsgId);
        this.isDispSupervisor = isDispSupervisor;
    }

    public SJcmdMappDkcSetException(String strMsgId, String strMessage,
                                    String strMeasure) {
        // No language-file lookup here: message and remedy are kept exactly as passed, while the
        // code is built the same way as in the first constructor.
        _strMsgId = strMsgId;
        _strMsgCode = FUNC_MAPPSET + MOD_MAPPSET + FUNC_MNG_SEP + strMsgId;
        _strMessage = strMessage;
        _strMeasure = strMeasure;
    }

    /**
     * メッセージIDのゲッター
     *
     * @return メッセージIDを返す
     */
    public String get_strMsgID() {
        return _strMsgId;
    }

    /**
     * メッセージコードのゲッター
     *
     * @return メッセージコードを返す
     */
    public String get_strMsgCode() {
        return _strMsgCode;
    }
    
    /**
     * メッセージ内容のゲッター
     *
     * @return メッセージ内容を返す
     */
    public String get_strMessage() {
        return _strMessage;
    }
    
    /**
     * 対処内容のゲッター
     *
     * @return 対処内容を返す
     */
    public String get_strMeasure() {
        return _strMeasure;
    }

    public boolean isDispSupervisor() {
        return isDispSupervisor;
    }

}
