/*
 * Fallback guidance handle that answers every lookup with the fixed string "N/A" and reads no
 * guidance for it. initialize only stores the vendor ID, language type and guidance process; the
 * map is pulled from that process lazily, on the first getGuidanceList call, and kept afterwards.
 * initialize must therefore run before getGuidanceList, or the stored process is null.
 */
package lanvivan.sn2.com.utility.guidance;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceProcessInterface;

/**
 * ガイダンス機能のデフォルトを提供するクラス。<br>
 */
public class SJcGuidanceHandleDefault implements SJcGuidanceHandleInterface {

    /** 言語情報取得機能 */
    private SJcGuidanceProcessInterface system;

    /** ベンダID保持 */
    private String venderID;

    /** ガイダンス取得機能を使用する言語種別 */
    private String langType;

    /** ガイダンスリスト */
    private HashMap guidanceList = null;

    /** ログ出力機能 */
    private SJcLoggerInterface stdLogger;
   
    /**
     * コンストラクタ。
     */
    public SJcGuidanceHandleDefault() {
        stdLogger = SJcLogUty.getLogger();
    }
    
    /**
     * ガイダンス情報を保持する機能を初期化する。<br>
     * ベンダID、言語種別、ガイダンス情報管理機能を保持する。ガイダンスリストはここでは取得しない。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @param system ガイダンス情報管理機能
     */
    public void initialize(String venderID, String langType, SJcGuidanceProcessInterface system) {
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "initialize", "start");
        // These three values are kept only so that getGuidanceList can fetch the map later; the
        // two lookup methods ignore them.
        this.system = system;
        this.venderID = venderID;
        this.langType = langType;
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "initialize", "end");
    }

    /**
     * ガイダンス情報を取得する。<br>
     * デフォルトのため、常にN/Aを返す。
     * @param screenID 画面ID
     * @param partsID 部品ID 
     * @return　ガイダンス 
     */
    public String getGuidance(String screenID, String partsID) {
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "getGuidance", "start");
        // The screen and part IDs are not consulted, so the result is "N/A" for any key, including
        // null ones.
        return "N/A";
    }

    /**
     * 共通のガイダンス情報を取得する。<br>
     * デフォルトのため、常にN/Aを返す。
     * @param partsID 部品ID
     * @return ガイダンス
     */
    public String getGuidance(String partsID) {
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "getGuidance", "start");
        return "N/A";
    }

    /**
     * ガイダンス情報リストを返す。<br>
     * 未取得の場合は、ガイダンス情報管理機能から取得する。
     * @return guidanceList ガイダンス情報リスト 
     */
    public HashMap getGuidanceList() {
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "getGuidanceList", "start");
        // The first call logs the missing map at error level and loads it; later calls return the
        // kept instance without asking the process again.
        if(guidanceList == null) {
            stdLogger.error("Guidance", "SJcGuidanceHandleDefault", "getGuidanceList", "guidanceList = null");
            guidanceList = system.getGuidanceList(venderID, langType);
        }
        stdLogger.trace("Guidance", "SJcGuidanceHandleDefault", "getGuidanceList", "end");
        return guidanceList;
    }
}
