package lanvivan.sn2.com.utility.guidance.inf;

import java.util.HashMap;

import lanvivan.sn2.com.inf.SJcSimplePluginInterface;

/**
 * ガイダンス取得機能のインタフェース。
 */
public interface SJcGuidanceHandleInterface extends SJcSimplePluginInterface {
    
    /**
     * ガイダンス情報を保持する機能を初期化する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @param system ガイダンス情報管理機能
     */
    public void initialize(String venderID, String langType, SJcGuidanceProcessInterface system);

    /**
     * ガイダンス情報を取得する。<br>
     * キーを基にガイダンス情報を保持した環境から固定メッセージを取得する。<br>
     * 引数に含まれるキー情報が誤っている場合はN/Aを返す。
     * @param screenID 画面ID
     * @param partsID 部品ID 
     * @return　ガイダンス 
     */
    String getGuidance(String screenID, String partsID);
    
    /**
     * 共通のガイダンス情報を取得する。<br>
     * 画面IDを必要としない共通のガイダンスを取得する。<br>
     * ガイダンスが見つからない場合はN/Aを返す。
     * @param partsID 部品ID
     * @return ガイダンス
     */
    String getGuidance(String partsID);

    /**
     * ガイダンス情報リストを返す。
     * @return guidanceList ガイダンス情報リスト 
     */
    HashMap getGuidanceList();

    
}
