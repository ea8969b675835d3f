package lanvivan.sn2.com.utility.guidance.inf;

import java.util.HashMap;

import lanvivan.sn2.com.inf.SJcSimplePluginInterface;

/**
 * ガイダンス情報管理機能を提供するクラスのインタフェース。
  */
public interface SJcGuidanceProcessInterface extends SJcSimplePluginInterface {

    /**
     * ガイダンス情報を取得する。
     * ベンダID、言語情報を基にガイダンスリストを取得する。
     * @param venderID ベンダID
     * @param langType 言語種別
     * @return ガイダンスリスト
     */
    HashMap getGuidanceList(String venderID, String langType);

}
