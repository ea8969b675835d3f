/*
 * Holds four maps for one vendor ID and language type (messages, behaviors, icon IDs and messages
 * with measures) and answers lookups keyed by a function ID, module ID and message ID joined with
 * slashes. initialize pulls all four maps from the given message process and must run before any
 * lookup, since the getters read only the kept maps. Missing entries become fixed defaults: "No
 * Message" for both message kinds, "0" for behavior and "INFORMATION" for the icon. The forms that
 * take arguments treat the stored text as a MessageFormat pattern and first swap each argument
 * that is a guidance key for its guidance text.
 */
package lanvivan.sn2.com.utility.message;

import java.text.MessageFormat;
import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageProcessInterface;

/**
 * メッセージ取得機能を提供するクラス。<br>
 * 本クラスは、メッセージ情報を保持し、読み込み機能を提供する。
 */
public class SJcMessageHandle implements SJcMessageHandleInterface {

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
    public SJcMessageHandle() {
        stdLogger = SJcLogUty.getLogger();
    }

    /**
     * メッセージ情報を保持する機能を初期化する。<br>
     * メッセージ、挙動、アイコンID、対策付メッセージの各リストを取得して保持する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @param system メッセージ取得機能
     */
    public void initialize(String venderID, String langType, SJcMessageProcessInterface system) {
        stdLogger.trace("Message", "SJcMessageHandle", "initialize", "start");
        this.system = system;
        this.langType = langType;
        this.venderID = venderID;

        // 言語情報を取得
        messageList             = this.system.getMessageList(venderID, langType);
        // Each list is requested once with the same vendor ID and language type and kept; no
        // method in this class asks the process again.
        behaviorList            = this.system.getBehaviorList(venderID, langType);
        iconIDList              = this.system.getIconIDList(venderID, langType);
        measuresMessageList     = this.system.getMeasuresMessageList(venderID, langType);
        stdLogger.trace("Message", "SJcMessageHandle", "initialize", "end");
    }

    // メッセージ取得系　**************************************************************************

    /**
     * メッセージ情報を取得する。<br>
     * キーを基にメッセージ情報を保持した環境から固定メッセージを取得する。<br>
     * 引数に含まれるキー情報が誤っている場合はNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID
     * @return メッセージ 
     */
    public synchronized String getMessage(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandle", "getMessage", "start");
        String result = null;
        // 指定キーによるメッセージの取得を実施
        try {
            // Function "F1", module "M2" and message "E003" give the key "F1/M2/E003"; a
            // non-String value is caught, logged and treated like a missing entry.
            result = (String)this.messageList.get(functionID + "/" + moduleID + "/" + msgID);
        } catch(ClassCastException e) {
            stdLogger.error("Message", "SJcMessageHandle", "getMessage", "catchClassCastException");
        }

        // メッセージが見つからなかった場合は、No Messageを返却し、ログを出力する
        if(result == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getMessage", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            // Callers always get a non-null string; getMeasuresMessage uses the same default.
            result = "No Message";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getMessage", "end");
        return result;
    }

    /**
     * メッセージ情報を取得する。<br>
     * キーを基にメッセージ情報を保持した環境から固定メッセージを取得し、その後引数に指定された
     * 値を整形して整形したメッセージを返す。<br>
     * 引数のうちガイダンスのキーに該当するものは、ガイダンスに置き換えて整形する。<br>
     * 引数に含まれるキー情報が誤っている場合はNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @param argument 引数
     * @return メッセージ 
     */
    public synchronized String getMessage(String functionID, String moduleID, String msgID, String[] argument) {
        stdLogger.trace("Message", "SJcMessageHandle", "getMessage(argument)", "start");
        String result = (String)this.messageList.get(functionID + "/" + moduleID + "/" + msgID);
        String message = null;
        
        // メッセージが見つかった場合は、引数を埋め込んで整形する。
        if(result != null) {
            stdLogger.trace("Message", "SJcMessageHandle", "getMessage(argument)", "result != null");
            // The stored text is a MessageFormat pattern, so {0}, {1} and so on mark where the
            // arguments go, and a single quote in the text starts a quoted section instead of
            // printing.
            MessageFormat format = new MessageFormat(result);
            
            // 引数リストがガイダンスキーであるかチェックし、ガイダンスに存在すればガイダンスに置換する。
            Object[] parameters = getGuidanceArr(argument);
            // For example, pattern "Press {0} to continue" with argument {"COMMON/P02"}, where
            // guidance maps that key to "OK", gives "Press OK to continue"; an argument with no
            // guidance entry is inserted as given, and a placeholder past the end of the array
            // stays as literal text such as "{1}".
            message = format.format(parameters);
        }

        // メッセージが見つからなかった場合は、No Messageを返却する。
        if(message == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getMessage", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            // message is null here only when the pattern lookup found nothing, because format
            // always returns a string.
            message = "No Message";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getMessage(argument)", "end");
        return message;
    }

    /**
     * 保持しているメッセージ情報リストをそのまま返す。<br>
     * ※ このメソッドでは同期処理等は行わない。（外部に情報を出すのみ）
     * @return messageList メッセージ情報リスト 
     */
    public HashMap getMessageList() {
        stdLogger.trace("Message", "SJcMessageHandle", "getMessageList", "start");
        stdLogger.trace("Message", "SJcMessageHandle", "getMessageList", "end");
        // Returns the kept map itself, so changes made through it reach later getMessage calls;
        // like the other list getters it is not synchronized.
        return messageList;
    }

    // 挙動取得系　****************************************************************************

    /**
     * 挙動情報を取得する。<br>
     * キーを基に挙動情報を保持した環境から挙動を取得する。<br>
     * 引数に含まれるキー情報が誤っている場合は0(無視)に該当する文字列を返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return 挙動 
     */
    public synchronized String getBehavior(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandle", "getBehavior", "start");
        String result = null;
        // 指定キーによる挙動の取得を実施
        try {
            // Same slash-joined key as getMessage, looked up in the behavior map instead.
            result = (String)this.behaviorList.get(functionID + "/" + moduleID + "/" + msgID);
        } catch(ClassCastException e) {
            stdLogger.error("Message", "SJcMessageHandle", "getBehavior", "catchClassCastException");
        }

        // 挙動が見つからなかった場合は、0を返却し、ログを出力する
        if(result == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getBehavior", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            // "0" is returned for any missing or non-String behavior entry.
            result = "0";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getBehavior", "end");
        return result;
    }

    /**
     * 保持している挙動情報リストをそのまま返す。<br>
     * ※ このメソッドでは同期処理等は行わない。（外部に情報を出すのみ）
     * @return behaviorList 挙動情報リスト 
     */
    public HashMap getBehaviorList() {
        stdLogger.trace("Message", "SJcMessageHandle", "getBehaviorList", "start");
        stdLogger.trace("Message", "SJcMessageHandle", "getBehaviorList", "end");
        return behaviorList;
    }

    // アイコン取得系　******************************************************************************
    /**
     * アイコンIDを取得する。<br>
     * キーを基にアイコンID情報を保持した環境からアイコンIDを取得する。<br>
     * 引数に含まれるキー情報が誤っている場合はINFORMATIONを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return  アイコンID
     */
    public synchronized String getIconID(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandle", "getIconID", "start");
        String result = null;

        // 指定キーによるアイコンIDの取得を実施
        try {
            // Same key form, read from the icon ID map.
            result = (String)this.iconIDList.get(functionID + "/" + moduleID + "/" + msgID);
        } catch(ClassCastException e) {
            stdLogger.error("Message", "SJcMessageHandle", "getIconID", "catchClassCastException");
        }

        // アイコン情報が見つからなかった場合は、ログに記載してINFORMATIONを返却する。
        if(result == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getIconID", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            // A missing or non-String entry falls back to "INFORMATION".
            result = "INFORMATION";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getIconID", "end");
        return result;
    }

    /**
     * 保持しているアイコンIDリストをそのまま返す。
     * @return iconIDList アイコンIDリスト
     */
    public HashMap getIconIDList() {
        stdLogger.trace("Message", "SJcMessageHandle", "getIconIDList", "start");
        stdLogger.trace("Message", "SJcMessageHandle", "getIconIDList", "end");
        // Returns the kept map itself; this getter is not synchronized, while getIconID is.
        return iconIDList;
    }

    // 対策つきメッセージ系 **********************************************************************

    /**
     * 対策付メッセージを取得する。<br>
     * キーを基にメッセージ情報を保持した環境から固定メッセージを取得する。<br>
     * 引数に含まれるキー情報が誤っている場合はNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @return メッセージ 
     */
    public synchronized String getMeasuresMessage(String functionID, String moduleID, String msgID) {
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessage", "start");
        String result = null;
        // 指定キーによるメッセージの取得を実施
        try {
            // Same key as getMessage but read from the measures map, so one message ID can have
            // different text here and in messageList.
            result = (String)this.measuresMessageList.get(functionID + "/" + moduleID + "/" + msgID);
        } catch(ClassCastException e) {
            stdLogger.error("Message", "SJcMessageHandle", "getMeasuresMessage", "catchClassCastException");
        }

        // メッセージが見つからなかった場合は、No Messageを返却し、ログを出力する
        if(result == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getMeasuresMessage", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            result = "No Message";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessage", "end");
        return result;
    }

    /**
     * 対策付メッセージ情報を取得する。<br>
     * キーを基にメッセージ情報を保持した環境から固定メッセージを取得し、その後引数に指定された
     * 値を整形して整形したメッセージを返す。<br>
     * 引数のうちガイダンスのキーに該当するものは、ガイダンスに置き換えて整形する。<br>
     * 引数に含まれるキー情報が誤っている場合はNo Messageを返す。
     * @param functionID 機能ID
     * @param moduleID モジュールID
     * @param msgID メッセージID 
     * @param argument 引数
     * @return メッセージ 
     */
    public synchronized String getMeasuresMessage(String functionID, String moduleID, String msgID, String[] argument) {
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessage(argument)", "start");
        // The pattern comes from the measures map, not messageList; after that the steps match the
        // four-argument getMessage.
        String result = (String)this.measuresMessageList.get(functionID + "/" + moduleID + "/" + msgID);
        String message = null;
        
        // メッセージ情報が存在した場合は、置換を行う。
        if(result != null) {
            stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessage(argument)", "result != null");
            MessageFormat format = new MessageFormat(result);
            
            // ガイダンス情報が存在した場合、ガイダンスに置換する。
            Object[] parameters = getGuidanceArr(argument);
            // Guidance text replaces the arguments that are guidance keys, and other arguments are
            // inserted unchanged.
            message = format.format(parameters);
        }

        // メッセージが見つからなかった場合は、No Messageを返却する。
        if(message == null) {
            stdLogger.error("Message", "SJcMessageHandle", "getMeasuresMessage(argument)", "Not Found. - Key:" + functionID + "/" + moduleID + "/" + msgID);
            message = "No Message";
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessage(argument)", "end");
        return message;
    }

    /**
     * 保持している対策付メッセージ情報リストをそのまま返す。<br>
     * ※ このメソッドでは同期処理等は行わない。（外部に情報を出すのみ）
     * @return measuresMessageList メッセージ情報リスト 
     */
    public HashMap getMeasuresMessageList() {
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessageList", "start");
        stdLogger.trace("Message", "SJcMessageHandle", "getMeasuresMessageList", "end");
        // Returns the kept map itself, not a copy.
        return measuresMessageList;
    }

    // privateメソッド　********************************************************************

    /**
     * ガイダンス情報配列を取得する。引数のうちガイダンスに存在するものはガイダンスに置き換え、
     * 存在しないものはそのまま格納する。
     * @param argument 引数
     * @return ガイダンス配列
     */
    private String[] getGuidanceArr(String[] argument) {
        stdLogger.trace("Message", "SJcMessageHandle", "getGuidanceArr", "start");
        // argument must not be null because its length is read; an empty array gives an empty
        // result, so the pattern is formatted with no values.
        String[] guidArr = new String[argument.length];
        
        // ガイダンス情報を取得するインタフェースを取得する。
        SJcGuidanceHandleInterface guidanceIF = SJcWordUty.getGuidanceInfo(langType);
        // The guidance handle is chosen per call by this handle's language type alone; the vendor
        // ID plays no part in which guidance map is used.
        HashMap guidanceList = guidanceIF.getGuidanceList();
        
        for(int i = 0; i < argument.length; i++) {
            // An argument matches only when it equals a whole guidance key; in the map kept by
            // SJcGuidanceHandle those keys have the screen/part form, such as "COMMON/P02".
            String guid = (String)guidanceList.get(argument[i]);
            if(null == guid) {
                // ガイダンスが存在しない場合、そのまま出力する。
                stdLogger.trace("Message", "SJcMessageHandle", "getGuidanceArr", "Not Found. - Key:" + argument[i]);
               // Unmatched arguments, null entries included, are copied through unchanged so that
               // each keeps its position.
               guidArr[i] = argument[i];
            } else {
                guidArr[i] = guid;
            }
        }
        stdLogger.trace("Message", "SJcMessageHandle", "getGuidanceArr", "end");
        // The result has the same length and order as argument, so {i} in the pattern still refers
        // to the i-th argument.
        return guidArr;
    }
}
