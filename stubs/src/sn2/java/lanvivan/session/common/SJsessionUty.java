/* Stand-in for the session server's common library (outside code we can't have): written from its callers. */
package lanvivan.session.common;

import java.util.Map;

/**
 * セッション情報のマップのユーティリティ。
 */
public class SJsessionUty {

    private SJsessionUty() {
    }

    /**
     * マップの項目をチェックする。
     * @param map マップ
     * @param key キー
     * @param type 値の型
     * @param required 必須の場合 true
     * @return 値が型に合う（必須でなければ無い場合も）とき true
     */
    public static boolean checkParameter(Map<?, ?> map, String key, Class<?> type, boolean required) {
        if (map == null || key == null) {
            return false;
        }
        Object value = map.get(key);
        if (value == null) {
            return !required;
        }
        return type == null || type.isInstance(value);
    }
}
