package lanvivan.sn2.com.utility.message;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageProcessInterface;

/**
 * メッセージ取得機能のデフォルトを提供するクラス。<br>
 * 個別のメッセージ取得では、常に既定値を返す。
 */
public class SJcMessageHandleDefault implements SJcMessageHandleInterface {

    /** 言語情報取得機能 */
    private SJcMessageProcessInterface system;
    
    /** ベンダID保持 */
    private String venderID;

    /** メッセージ取得機能を使用する言語種別 */
    private String langType;

    /** メッセージリスト */
    private HashMap messageList = null;
    
    /** 動作要件リスト */
    private HashMap behaviorList = null;
    
    /** アイコンIDリスト */
    private HashMap iconIDList = null;
    
    /** 対策つきメッセージリスト */
    private HashMap measuresMessageList = null;
    
    /** ログ出力機能 */
    private SJcLoggerInterface stdLogger;

    /**
     * コンストラクタ。
     */
    public SJcMessageHandleDefault() {
        stdLogger = SJcLogUty.getLogger();
    }

    /**
     * メッセージ情報を保持する機能を初期化する。<br>
     * ベンダID、言語種別、メッセージ取得機能を保持する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @param system メッセージ取得機能
     */
    public void initialize(String venderID, String langType, SJcMessageProcessInterface system) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "initialize", "start");
        // Only the references are stored. Each list is fetched lazily by its getter on first use.
        this.system = system;
        this.langType = langType;
        this.venderID = venderID;
        // 各言語情報を取得しないため、list取得しない。
        stdLogger.trace("Message", "SJcMessageHandleDefault", "initialize", "end");
    }

    // メッセージ取得系　**************************************************************************

    /**
     * メッセージ情報を取得する。<br>
     * デフォルトのため、常にNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return メッセージ 
     */
    public String getMessage(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMessage", "start");

        // デフォルトのため生成しない。                
        return "No Message";
    }

    /**
     * 引数付きのメッセージ情報を取得する。<br>
     * デフォルトのため、常にNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @param argument 引数
     * @return メッセージ 
     */
    public String getMessage(String functionID, String moduleID, String msgID, String[] argument) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMessage", "start");

        // デフォルトのため生成しない。
        return "No Message";
    }

    /**
     * メッセージ情報リストを返す。<br>
     * 未取得の場合は、メッセージ取得機能から取得する。
     * @return messageList メッセージ情報リスト 
     */
    public HashMap getMessageList() {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMessageList", "start");
        // Loaded on first call from the stored process. This needs initialize first, because
        // system is null before that. The result is kept for later calls.
        if(messageList == null) {
            stdLogger.error("Message", "SJcMessageHandleDefault", "getMessageList", "messageList = null");
            messageList = system.getMessageList(venderID, langType);
        }
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMessageList", "end");
        return messageList;
    }

    // 挙動取得系　****************************************************************************

    /**
     * 挙動情報を取得する。<br>
     * デフォルトのため、常に0(無視)を返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return 挙動 
     */
    public String getBehavior(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getBehavior", "start");

        // デフォルトのため生成しない。                
        return "0";
    }

    /**
     * 挙動情報リストを返す。<br>
     * 未取得の場合は、メッセージ取得機能から取得する。
     * @return behaviorList 挙動情報リスト 
     */
    public HashMap getBehaviorList() {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getBehaviorList", "start");
        // Lazy load, as in getMessageList.
        if(behaviorList == null) {
            stdLogger.error("Message", "SJcMessageHandleDefault", "getBehaviorList", "behaviorList = null");
            behaviorList = system.getBehaviorList(venderID, langType);
        }
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getBehaviorList", "end");
        return behaviorList;
    }

    // アイコン取得系　******************************************************************************
    /**
     * アイコンIDを取得する。<br>
     * デフォルトのため、常にINFORMATIONを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return  アイコンID
     */
    public String getIconID(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getIconID", "start");
        // デフォルトのため生成しない。                
        return "INFORMATION";
    }

    /**
     * アイコンIDリストを返す。<br>
     * 未取得の場合は、メッセージ取得機能から取得する。
     * @return iconIDList アイコンIDリスト
     */
    public HashMap getIconIDList() {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getIconIDList", "start");
        // Lazy load, as in getMessageList.
        if(iconIDList == null) {
            stdLogger.error("Message", "SJcMessageHandleDefault", "getIconIDList", "iconIDList = null");
            iconIDList = system.getIconIDList(venderID, langType);
        }
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getIconIDList", "end");
        return iconIDList;
    }

    // 対策つきメッセージ系 **********************************************************************

    /**
     * 対策付メッセージを取得する。<br>
     * デフォルトのため、常にNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return メッセージ 
     */
    public String getMeasuresMessage(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMeasuresMessage", "start");

        // デフォルトのため生成しない。                
        return "No Message";
    }

    /**
     * 引数付きの対策付メッセージを取得する。<br>
     * デフォルトのため、常にNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @param argument 引数
     * @return メッセージ 
     */
    public String getMeasuresMessage(String functionID, String moduleID, String msgID, String[] argument) {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMeasuresMessage", "start");

        // デフォルトのため生成しない。                
        return "No Message";
    }

    /**
     * 対策付メッセージ情報リストを返す。<br>
     * 未取得の場合は、メッセージ取得機能から取得する。
     * @return measuresMessageList メッセージ情報リスト 
     */
    public HashMap getMeasuresMessageList() {
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMeasuresMessageList", "start");
        // Lazy load, as in getMessageList. The null case is logged at error level even though it
        // is the normal first-call path.
        if(measuresMessageList == null) {
            stdLogger.error("Message", "SJcMessageHandleDefault", "getMeasuresMessageList", "measuresMessageList = null");
            measuresMessageList = system.getMeasuresMessageList(venderID, langType);
        }
        stdLogger.trace("Message", "SJcMessageHandleDefault", "getMeasuresMessageList", "end");
        return measuresMessageList;
    }
}
