/*
 * Holds the guidance map for one vendor ID and language type and turns a screen ID and part ID
 * into a fixed guidance string. initialize fetches the map once from the given guidance process
 * and keeps it, and getGuidance reads only that kept map, so initialize has to run before any
 * lookup. A key with no entry, or with a value that is not a String, is logged as an error and
 * answered with "N/A" instead of null.
 */
package lanvivan.sn2.com.utility.guidance;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceProcessInterface;

/**
 * ガイダンス取得機能を提供するクラス。<br>
 * 本クラスは、ガイダンス情報を保持し、読み込み機能を提供する。<br>
 * ガイダンス情報は、言語種別ごとに、リソース情報として外部ファイルとして提供される。
 */
public class SJcGuidanceHandle implements SJcGuidanceHandleInterface {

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
    public SJcGuidanceHandle() {
        stdLogger = SJcLogUty.getLogger();
    }
    
    /**
     * ガイダンス情報を保持する機能を初期化する。<br>
     * ガイダンス情報管理機能から、ベンダID、言語種別に対応するガイダンスリストを取得して保持する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @param system ガイダンス情報管理機能
     */
    public void initialize(String venderID, String langType, SJcGuidanceProcessInterface system) {
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "initialize", "start");
        this.system = system;
        this.venderID = venderID;
        this.langType = langType;
        // The map is taken once here and never fetched again; with SJcGuidanceProcess and a
        // successful load, it is the same instance that process caches for this vendor and
        // language pair.
        this.guidanceList = system.getGuidanceList(venderID, langType);
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "initialize", "end");
    }

    /**
     * ガイダンス情報を取得する。<br>
     * キーを基にガイダンス情報を保持した環境から固定メッセージを取得する。<br>
     * 引数に含まれるキー情報が誤っている場合はN/Aを返す。
     * @param screenID 画面ID
     * @param partsID 部品ID 
     * @return　ガイダンス 
     */
    public synchronized String getGuidance(String screenID, String partsID) {
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidance", "start");
        String result = null;

        // 指定キーによるガイダンスの取得を実施
        try {
            // The key is the screen ID and part ID joined by a slash, e.g. screen "S01" and part
            // "P02" give "S01/P02"; a non-String value lands in the catch and leaves result null.
            result = (String)this.guidanceList.get(screenID + "/" + partsID);
        } catch(ClassCastException e) {
            stdLogger.error("Guidance", "SJcGuidanceHandle", "getGuidance", "catchClassCastException");
        }

        // ガイダンスが見つからなかった場合は、N/Aを返却し、ログを出力する
        if(result == null) {
            stdLogger.error("Guidance", "SJcGuidanceHandle", "getGuidance", "Not Found. - Key:" + screenID + "/" + partsID);
            // Callers therefore always get a non-null string, and a missing entry shows up as
            // "N/A" rather than failing.
            result = "N/A";
        }
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidance", "end");
        return result;
    }

    /**
     * 共通のガイダンス情報を取得する。<br>
     * 画面IDとしてCOMMONを使用してガイダンスを取得する。<br>
     * ガイダンスが見つからない場合はN/Aを返す。
     * @param partsID 部品ID
     * @return ガイダンス
     */
    public String getGuidance(String partsID) {
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidanceList(common)", "start");
        // Common guidance is stored under the screen ID COMMON, so part "P02" is looked up as
        // "COMMON/P02" through the synchronized two-argument method.
        String result = getGuidance("COMMON", partsID);
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidanceList(common)", "end");
        return result;
    }

    /**
     * 保持しているガイダンス情報リストをそのまま返す。<br>
     * ※ このメソッドでは同期処理等は行わない。（外部に情報を出すのみ）
     * @return guidanceList ガイダンス情報リスト 
     */
    public HashMap getGuidanceList() {
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidanceList", "start");
        stdLogger.trace("Guidance", "SJcGuidanceHandle", "getGuidanceList", "end");
        // Returns the kept map itself, so entries a caller adds or removes are seen by later
        // getGuidance calls.
        return guidanceList;
    }
}
