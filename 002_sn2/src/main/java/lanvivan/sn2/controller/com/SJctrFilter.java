package lanvivan.sn2.controller.com;

import java.util.Map;

/**
 * コントローラー用フィルターインターフェース
 * <p>
 * データマップの情報からフィルターすることを可能にさせることを目的とする<br>
 */
public interface SJctrFilter {

	/**
	 * 指定したデータマップを含むかどうかを判定する<br>
	 * @param dataMap 処理パラメータ
	 * @return 含む場合はtrue
	 */
	boolean include(Map<String, Object> dataMap);
}
