/*
 * Fallback guidance process that loads no resource and hands out one empty map, whatever vendor ID
 * and language type are asked for.
 */
package lanvivan.sn2.com.utility.guidance;

import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceProcessInterface;

/**
 * ガイダンス情報管理機能のデフォルトを提供するクラス。<br>
 * リソースを読み込まず、空のガイダンスリストを提供する。
 */
public class SJcGuidanceProcessDefault implements SJcGuidanceProcessInterface {

    /** ガイダンスリスト */
    private HashMap guidanceList;

    /** ログ出力機能 */
    private SJcLoggerInterface stdLogger;
    
    /**
     * コンストラクタ。
     */
    public SJcGuidanceProcessDefault() {
        guidanceList = null;
        stdLogger = SJcLogUty.getLogger();
    }
    
    /**
     * ガイダンス情報を取得する。
     * デフォルトのため、ベンダID、言語種別に関わらず空のガイダンスリストを返す。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @return ガイダンスリスト
     */
    public HashMap getGuidanceList(String venderID, String langType) {
        stdLogger.trace("Guidance", "SJcGuidanceProcessDefault", "getGuidanceList", "start");
        // The map is made on the first call and kept, so every later call, for any vendor or
        // language, gets that same instance and sees whatever a caller has put into it.
        if(guidanceList == null) {
            stdLogger.error("Guidance", "SJcGuidanceProcessDefault", "getGuidanceList", "guidanceList = null");
            guidanceList = new HashMap();
        }
        stdLogger.trace("Guidance", "SJcGuidanceProcessDefault", "getGuidanceList", "end");
        return guidanceList;
    }
}
