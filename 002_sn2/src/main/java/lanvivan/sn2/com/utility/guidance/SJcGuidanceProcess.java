/*
 * Loads guidance maps from serialized resource files and caches them by vendor ID and language
 * type. getGuidanceList builds the cache key, returns the cached map when present, and otherwise
 * deserializes the file named by getFileName from the guidance list directory and stores it. The
 * method is synchronized, so a second thread asking for the same pair waits and then finds the
 * first thread's map in the cache.
 */
package lanvivan.sn2.com.utility.guidance;

import java.text.MessageFormat;
import java.util.HashMap;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceProcessInterface;

/**
 * ガイダンス情報管理機能を提供するクラス。<br>
 * アプリケーションで使用する言語情報を保持し、アプリケーションに対して提供する。
 * 一度読み込んだガイダンス情報はベンダID、言語種別ごとにキャッシュする。
 */
public class SJcGuidanceProcess implements SJcGuidanceProcessInterface {

    /** ガイダンスリスト */
    private HashMap guidanceList;

    /** ログ出力機能 */
    private SJcLoggerInterface stdLogger;
    
    /**
     * コンストラクタ。
     * ガイダンス情報を保持するマップを初期化する。
     */
    public SJcGuidanceProcess() {
        // Outer map from "vendor/language" keys to the loaded guidance maps; it starts empty and
        // entries are only added.
        guidanceList = new HashMap();
        stdLogger = SJcLogUty.getLogger();
    }
    
    /**
     * ガイダンス情報を取得する。
     * ベンダID、言語情報を基に装置固有のガイダンスリソースを取得する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @return ガイダンスリスト
     */
    public synchronized HashMap getGuidanceList(String venderID, String langType) {
        stdLogger.trace("Guidance", "SJcGuidanceProcess", "getGuidanceList", "start");
        HashMap listMap = null;
        
        // 言語情報を取得している場合は、そのリストを引き渡す
        String guidanceKey = venderID +"/" +langType;
        
        // Vendor "V1" and language "ja" give the cache key "V1/ja".
        if(guidanceList.containsKey(guidanceKey)) {
            listMap = (HashMap)guidanceList.get(guidanceKey);
            stdLogger.info("Guidance", "SJcGuidanceProcess", "getGuidanceList", "guidanceList.get");
        } else {
            // ガイダンスデータのロードを行う。
            try {
                // リソースファイルから読み込んで、リストに展開する
                listMap = (HashMap)SJcFileUty.loadSerialize(SJcConst.GUIDLIST_DIRECTORY, getFileName(venderID, langType));
                guidanceList.put(guidanceKey, listMap);
            } catch (Exception e) {
                // 読み込みに失敗した場合はログを出力し、空のリストを返す。
                stdLogger.error("Guidance", "SJcGuidanceProcess", "getGuidanceList", "catchException");
                // A failed load is not put in the cache, so the next call for the same pair tries
                // the file again; this call's caller gets a fresh empty map.
                listMap = new HashMap();
            }
            stdLogger.trace("Guidance", "SJcGuidanceProcess", "getGuidanceList", "end");
        }
        return listMap;
    }

    /**
     * ガイダンス用のリソースファイル名を取得する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @return ファイル名
     */
    private String getFileName(String venderID, String langType) {
        stdLogger.trace("Guidance", "SJcGuidanceProcess", "getFileName", "start");
        // With vendor "V1" and language "ja" the pattern yields "guidlist_V1_ja.bin".
        MessageFormat format = new MessageFormat("guidlist_{0}_{1}.bin");
        Object[] parameters = {venderID, langType};
        String fileName = format.format(parameters);
        stdLogger.trace("Guidance", "SJcGuidanceProcess", "getFileName", "end");
        return fileName;
    }
}
