/*
 * A string-keyed bag of values that sits behind the typed accessor subclasses. Subclasses define
 * key constants and a static table of SJctrDefValue defaults. Their getters go through the
 * protected getData(key, def), which returns the stored value only when it has the expected type
 * and otherwise writes a default into the map. Because reads can write, calling a getter can
 * change what getDataMap exposes.
 */
package lanvivan.sn2.controller.com.data;

import java.io.Serializable;
import java.util.HashMap;

import lanvivan.sn2.controller.com.SJctrLogUty;

public class SJctrDataObject implements Serializable, Cloneable {

    public static final Integer DEFAULT_INT = -1;
    public static final Integer DEFAULT_COUNT = 0;
    public static final String DEFAULT_STRING = "";
    public static final Boolean DEFAULT_BOOL = Boolean.FALSE;

    /**
     * getDataMap hands out this map itself and setDataMap swaps in the caller's map without
     * copying it, so outside changes to either map show up here.
     */
    private HashMap<String, Object> dataMap = new HashMap<>();

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    private String logTitle = this.getClass().getSimpleName();

    public SJctrDataObject() {
    }

    protected String getLogPos() {
        return logTitle;
    }

    /**
     * マップを取得します.
     * @return マップ
     */
    public HashMap<String, Object> getDataMap(){
        return dataMap;
    }

    public void setDataMap(HashMap<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * データを取得します.
     * @param key キー
     * @return 格納されたデータ
     */
    public Object getData(String key){
        return dataMap.get(key);
    }

    /**
     * データを格納します.
     * @param key キー
     * @param data Object
     */
    public void setData(String key, Object data) {
        dataMap.put(key, data);
    }

    /**
     * キーが存在するか.
     * @param key キー
     * @return なければfalse
     */
    public boolean containsKey(String key) {
        return dataMap.containsKey(key);
    }

    /**
     * データを取得します.
     * @param key キー
     * @param def デフォルト値
     * @return データ
     */
    @SuppressWarnings("unchecked")
    protected <T> T getData(String key, SJctrDefValue def) {
        Object ret = null;
        Object obj = getData(key);

        // def must not be null, because its type is read first. A null or wrongly typed entry
        // fails isInstance, so a String "1" stored under an Integer key is logged and replaced by
        // the default.
        if(def.getType().isInstance(obj)) {
            ret = obj;

        } else {
            // 変換失敗

            Object value = def.getValue();
            putInvalidLog(key, obj, value);

            if(value instanceof Class) {
                // Class指定の場合はインスタンス化

                try {
                    // Needs an accessible no-arg constructor. If instantiation fails, ret stays
                    // null, null is stored, and the next read tries again.
                    ret = ((Class<?>)value).newInstance();

                } catch (InstantiationException e) {
                    SJctrLogUty.warn(getLogPos(), "getData", "newInstance fails");

                } catch (IllegalAccessException e) {
                    SJctrLogUty.warn(getLogPos(), "getData", "newInstance fails");
                }

            } else {
                // それ以外の場合は即値

                ret = def.getValue();
            }

            // DEF値を自動セット
            setData(key, ret);
        }

        return (T) ret;
    }

    private void putInvalidLog(String key, Object value, Object def) {
        SJctrLogUty.debug(getLogPos(), "putInvalidLog", "invalid : key=" + key + ",value=" + value + ",def=" + def);
    }
}
