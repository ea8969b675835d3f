/*
 * Loads four lookup tables (messages, behaviors, icon IDs and measures messages) from serialized
 * files in SJcConst.MESSAGE_DIRECTORY and caches them per vendor ID and language. Each public
 * getter builds a "vendor/lang" key and returns the cached map when it finds one. Otherwise it
 * asks its private file-name builder for a name, deserializes that file with
 * SJcFileUty.loadSerialize and stores the result. The four caches are independent, so loading one
 * table does not load the others. A failed load gives a new empty map that is not cached, so the
 * next call for the same key tries the file again.
 */
package lanvivan.sn2.com.utility.message;

import java.text.MessageFormat;
import java.util.HashMap;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.message.inf.SJcMessageProcessInterface;

/**
 * Message ID から Message 等に変換クラス。
 *
 */
public class SJcMessageProcess implements SJcMessageProcessInterface {

    /**
     * Cache of message tables keyed by strings such as "HIE/EN", holding the deserialized
     * HashMaps; only getMessageList fills it.
     */
    private HashMap   messageList   = new HashMap();

    /**
     * Cache of behavior tables with the same key form; only getBehaviorList fills it.
     */
    private HashMap   behaviorList  = new HashMap();

    /**
     * Cache of icon ID tables with the same key form; only getIconIDList fills it.
     */
    private HashMap   iconIDList    = new HashMap();

    /**
     * Cache of measures message tables with the same key form; only getMeasuresMessageList fills
     * it.
     */
    private HashMap   measuresMessageList = new HashMap();

    //
    // プロパティ
    //
    private SJcLoggerInterface stdLogger;



    /**
     * コンストラクタ
     */
    public SJcMessageProcess() {
        //
        // プロパティ実体化
        //
        stdLogger = SJcLogUty.getLogger();
        
        return;
    }



    /**
     * メッセージモデル一覧を読み込みます。
     * 
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public synchronized HashMap getMessageList(String venderID , String langType) {

        // The method is synchronized, so one caller at a time per instance runs the
        // check-then-load sequence on messageList. Without it, two threads could both miss and
        // both load the same file.
        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getMessageList", 
                "start");

        HashMap listmapMessage;

        // The key joins vendor and language with a slash, so "HIE" and "EN" give "HIE/EN". A null
        // argument becomes the text "null" in the key.
        String messageKey = venderID + "/" + langType;

        // 既に読み込みしてあった場合は、それを利用
        if (messageList.containsKey(messageKey)) {

            // A hit returns the very map object that was cached, so any change a caller makes to
            // it is seen by every later caller for this key.
            listmapMessage = (HashMap)messageList.get(messageKey);

        } else {

            try {
                // The file name comes from getMessageFileName, for example Message_HIE_EN.bin. A
                // missing file, or content that is not a HashMap and fails the cast, goes to the
                // catch block.
                listmapMessage = (HashMap)SJcFileUty.loadSerialize(SJcConst.MESSAGE_DIRECTORY, this.getMessageFileName(venderID, langType));
                // Only a successful load is cached.
                messageList.put(messageKey, listmapMessage);
                
            } catch (Exception e) {
                // The empty map is returned but not stored, so a later call with the same key
                // attempts the load again.
                listmapMessage = new HashMap();
            }
            stdLogger.trace("Message",
                    "SJcMessageProcess",
                    "getMessageList",
                    "end");

        }

        return listmapMessage;
    }



    //*********************************************************************************************
    // 機能   ：メッセージファイル名作成
    //   getMessageList が利用されることを前提として作成されている。
    //
    // 引数   ：IN  venderID = Venderコード
    //           IN  langType = Language
    // 戻り値 ：Messageファイル名
    // 仕様   ：その他
    //*********************************************************************************************
    private String  getMessageFileName(String venderID, String langType){

        stdLogger.trace("Message", 
                "SJcMessageProcess", 
                "getMessageFileName", 
                "start");

        // MessageFormat puts argument 0 (vendor) and argument 1 (language) into the pattern.
        // String arguments are inserted as they are, so "HIE" and "EN" give Message_HIE_EN.bin.
        MessageFormat mf = new MessageFormat("Message_{0}_{1}.bin");
        Object[] parameters = {venderID, langType};
        String fileName = mf.format(parameters);

        stdLogger.trace("Message", 
                "SJcMessageProcess", 
                "getMessageFileName", 
                "end");

        return fileName;
    }



    /**
     * メッセージ対処動作一覧を読み込みます。
     * 
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public synchronized HashMap getBehaviorList(String venderID, String langType) {

        stdLogger.trace("Message", 
                "SJcMessageProcess", 
                "getBehaviorList", 
                "start");

        HashMap listmapBehavior;

        String behaviorKey = venderID + "/" + langType;

        // 既に読み込みしてあった場合は、それを利用
        if (behaviorList.containsKey(behaviorKey)) {

            listmapBehavior = (HashMap)behaviorList.get(behaviorKey);
        } else {

            try {
                // Reads a file such as Behavior_HIJ_AUTO.bin from the message directory. A failed
                // read or cast is logged as an error and falls back to an empty map.
                listmapBehavior = (HashMap)SJcFileUty.loadSerialize(SJcConst.MESSAGE_DIRECTORY, this.getBehaviorFileName(venderID, langType));
                behaviorList.put(behaviorKey, listmapBehavior);

            } catch (Exception e) {

                // 例外はログに出力する。
                stdLogger.error("Message",
                        "SJcMessageProcess",
                        "getBehaviorList",
                        "catchException");
                // Not cached, so the next request for this key reads the file again.
                listmapBehavior = new HashMap();
            }

            stdLogger.trace("Message",
                    "SJcMessageProcess",
                    "getBehaviorList",
                    "end");

        }

        return listmapBehavior;
    }



    //*********************************************************************************************
    // 機能   ：メッセージ対処動作ファイル名作成
    //   getMessageFileNameと同じく、利用しないこと。
    // 引数   ：IN  venderID = Venderコード
    //           IN  langType = Language
    // 戻り値 ：Behaviorファイル名
    // 仕様   ：その他
    //*********************************************************************************************
    private String getBehaviorFileName(String venderID, String langType){

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getBehaviorFileName",
                "start");

        // Same scheme as the message file name with a Behavior prefix, so "HIJ" and "AUTO" give
        // Behavior_HIJ_AUTO.bin.
        MessageFormat mf = new MessageFormat("Behavior_{0}_{1}.bin");
        Object[] parameters = {venderID,langType};
        String fileName = mf.format(parameters);

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getBehaviorFileName",
                "end");

        return fileName;
    }



    /**
     * アイコンID一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public synchronized HashMap getIconIDList(String venderID, String langType) {

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getIconIDList",
                "start");

        HashMap listmapIconID;

        String iconIDKEY = venderID + "/" + langType;

        // 既に読み込みしてあった場合は、それを利用
        if (iconIDList.containsKey(iconIDKEY)) {

            listmapIconID = (HashMap)iconIDList.get(iconIDKEY);

        } else {

            try {
                // Loads a file such as IconID_HIE_EN.bin. On failure the error is logged and an
                // uncached empty map is returned.
                listmapIconID = (HashMap)SJcFileUty.loadSerialize(SJcConst.MESSAGE_DIRECTORY, this.getIconIDFileName(venderID, langType));
                iconIDList.put(iconIDKEY, listmapIconID);

            } catch (Exception e) {

                // 例外はログに出力する。
                stdLogger.error("Message",
                        "SJcMessageProcess",
                        "getIconIDList",
                        "catchException");
                listmapIconID = new HashMap();

            }

            stdLogger.trace("Message",
                    "SJcMessageProcess",
                    "getIconIDList",
                    "end");

        }

        return listmapIconID;
    }



    //*********************************************************************************************
    // 機能   ：アイコンIDファイル名作成
    //   getMessageFileNameと同じく、利用しないこと。
    // 引数   ：IN  venderID = Venderコード
    //           IN  langType = Language
    // 戻り値 ：アイコンIDファイル名
    // 仕様   ：その他
    //*********************************************************************************************
    private String getIconIDFileName(String venderID, String langType){

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getIconIDFileName",
                "start");

        // The pattern yields IconID_{vendor}_{language}.bin, for example IconID_HIE_EN.bin.
        MessageFormat mf = new MessageFormat("IconID_{0}_{1}.bin");
        Object[] parameters = {venderID, langType};
        String fileName = mf.format(parameters);

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getIconIDFileName",
                "end");

        return fileName;
    }



    /**
     * メッセージパターン一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public synchronized HashMap getMeasuresMessageList(String venderID, String langType) {

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getMeasuresMessageList",
                "start");

        HashMap listmapMeasuresMessage;

        String measuresMessageKey = venderID + "/" + langType;

        // 既に読み込みしてあった場合は、それを利用
        if (measuresMessageList.containsKey(measuresMessageKey)) {

            listmapMeasuresMessage = (HashMap)measuresMessageList.get(measuresMessageKey);

        } else {

            try {
                // Loads a file such as Measures_HIE_EN.bin, named by getMeasuresMessageFileName.
                listmapMeasuresMessage = (HashMap)SJcFileUty.loadSerialize(SJcConst.MESSAGE_DIRECTORY, this.getMeasuresMessageFileName(venderID, langType));
                measuresMessageList.put(measuresMessageKey, listmapMeasuresMessage);

            } catch (Exception e) {

                // 例外はログに出力する。
                stdLogger.error("Message",
                        "SJcMessageProcess",
                        "getMeasuresMessageList",
                        "catchException");
                // This empty map is not cached, so the file is retried on the next call.
                listmapMeasuresMessage = new HashMap();

            }

            stdLogger.trace("Message",
                    "SJcMessageProcess",
                    "getMeasuresMessageList",
                    "end");

        }

        return listmapMeasuresMessage;
    }

    /**
     * Builds the measures message file name for getMeasuresMessageList with the same MessageFormat
     * scheme as the other three builders, so vendor "HIE" and language "EN" give
     * Measures_HIE_EN.bin.
     */
    private String getMeasuresMessageFileName(String venderID, String langType){

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getMeasuresMessageFileName",
                "start");

        MessageFormat mf = new MessageFormat("Measures_{0}_{1}.bin");
        Object[] parameters = {venderID,langType};
        String fileName = mf.format(parameters);

        stdLogger.trace("Message",
                "SJcMessageProcess",
                "getMeasuresMessageFileName",
                "end");

        return fileName;
    }
}
