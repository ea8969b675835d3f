/*
 * Hands out empty lookup tables whatever vendor and language are asked for, as a fallback
 * implementation of the message process interface. Each getter ignores its arguments. On its first
 * call it finds its field null, logs an error, creates an empty HashMap and keeps it; later calls
 * return that same map without logging. The four tables are independent, so each logs its own
 * error once.
 */
package lanvivan.sn2.com.utility.message;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.message.inf.SJcMessageProcessInterface;

/**
 * Message ID から Message 等に変換する為の Default クラス。
 *
 */
public class SJcMessageProcessDefault implements SJcMessageProcessInterface {

    /**
     * Message table handed out by getMessageList; it stays null until that method first runs.
     */
    private HashMap listmapMessage;
    private HashMap listmapBehavior;
    
    /**
     * Icon ID and measures tables, likewise null until their getters first run.
     */
    private HashMap listmapIconID;
    private HashMap listmapMeasuresMessage;
    //
    // プロパティ
    //
    private SJcLoggerInterface stdLogger;
    
    /**
     * コンストラクタ
     */
    public SJcMessageProcessDefault() {
        //
        // プロパティ定義とクリア
        //
        listmapMessage        = null;
        // These nulls are what each getter checks to log the missing table once and create its
        // empty map.
        listmapBehavior       = null;
        listmapIconID         = null;
        listmapMeasuresMessage = null;
        //
        // プロパティ実体化
        //
        stdLogger = SJcLogUty.getLogger();
        
        return;
    }

    /**
     * メッセージモデル一覧を返します。
     * 
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public  HashMap getMessageList(String venderID , String langType){
       
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getMessageList", "start");
        // venderID and langType are not read, so every caller gets the same map whatever vendor or
        // language it passes.
        if (listmapMessage == null) {
            //
            // 未設定を記録
            //
            stdLogger.error("Message", "SJcMessageProcessDefault", "getMessageList", "listmapMessage == null");
            // The new map is kept in the field, so the error is logged only on the first call.
            // Callers share this one map, including anything they put into it.
            listmapMessage = new HashMap();        
        }
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getMessageList", "end");
        return listmapMessage;
    }

    /**
     * メッセージ対処動作一覧を返します。
     * 
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public  HashMap getBehaviorList(String venderID , String langType){
        
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getBehaviorList", "start");
        // Same lazy pattern as getMessageList, applied to the behavior table.
        if(listmapBehavior == null){
            //
            // 未設定を記録
            //
            stdLogger.error("Message", "SJcMessageProcessDefault", "getBehaviorList", "listmapBehavior = null");
            listmapBehavior = new HashMap();
        }
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getBehaviorList", "end");
        return listmapBehavior;
    }

    /**
     * アイコンID一覧を返します。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public  HashMap getIconIDList(String venderID , String langType){
       
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getIconIDList", "start");
        // Same lazy pattern, applied to the icon ID table.
        if(listmapIconID == null){
            //
            // 未設定を記録
            //
            stdLogger.error("Message", "SJcMessageProcessDefault", "getIconIDList", "listmapIconID = null");
            listmapIconID = new HashMap();
        }
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getIconIDList", "end");
        return listmapIconID;
    }

    /**
     * メッセージパターン一覧を返します。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public  HashMap getMeasuresMessageList(String venderID , String langType){
        
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getMeasuresMessageList", "start");
        // Same lazy pattern, applied to the measures message table.
        if(listmapMeasuresMessage == null){
            //
            // 未設定を記録
            //
            stdLogger.error("Message", "SJcMessageProcessDefault", "getMeasuresMessageList", "listmapMeasuresMessage = null");
            listmapMeasuresMessage = new HashMap();
        }
        stdLogger.trace("Message", "SJcMessageProcessDefault", "getMeasuresMessageList", "end");
        return listmapMeasuresMessage;
    }
}
