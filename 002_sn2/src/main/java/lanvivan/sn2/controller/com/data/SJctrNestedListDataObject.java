/*
 * Typed accessors over a SJctrDataObject map for a nested list. It holds its rows as a list of
 * string-keyed maps, a second list of the same shape under KEY_SET_ROW, and a visibility code.
 * Each getter reads through getData with the default from defMap, so a missing or mistyped entry
 * is replaced and stored on first read.
 */
package lanvivan.sn2.controller.com.data;

import java.util.ArrayList;
import java.util.HashMap;

public class SJctrNestedListDataObject extends SJctrDataObject {
    public final static String KEY_LIST_DATA = "COM_LIST_DATA";
    public final static String KEY_SET_ROW = "COM_SET_ROW";
    public final static String KEY_VISIBLE = "COM_VISIBLE";
    // VISIBLE 値
    public final static Integer VISIBLE_ACTIVE = 0;
    public final static Integer VISIBLE_INACTIVE = 1;
    public final static Integer VISIBLE_INVISIBLE = 2;

    /**
     * Shared by all instances; it holds the Class objects and the Integer code that serve as
     * defaults, not per-object values.
     */
    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();
    static {
        // Passing ArrayList.class as the value makes getData create a new empty ArrayList for each
        // object and store it. A caller can therefore add to the list returned by listData() and
        // the rows are kept.
        defMap.put(KEY_LIST_DATA, new SJctrDefValue(ArrayList.class, ArrayList.class));
        defMap.put(KEY_SET_ROW, new SJctrDefValue(ArrayList.class, ArrayList.class));
        // A missing visibility reads as VISIBLE_ACTIVE, which is 0.
        defMap.put(KEY_VISIBLE, new SJctrDefValue(VISIBLE_ACTIVE));
    }

    //////////////////////////////////////////////////////// KEY_LIST_DATA
    /**
     * listDataセット
     * @param value セット値
     */
    public void listData(ArrayList<HashMap<String, Object>> value) {
        setData(KEY_LIST_DATA,  value);
    }

    /**
     * listDataゲット
     * @return ゲット値
     */
    @SuppressWarnings("unchecked")
    public ArrayList<HashMap<String, Object>> listData() {
        ArrayList<HashMap<String, Object>> ret = (ArrayList<HashMap<String, Object>>) getData(KEY_LIST_DATA, defMap.get(KEY_LIST_DATA));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SET_ROW
    /**
     * setRowセット
     * @param value セット値
     */
    public void setRow(ArrayList<HashMap<String, Object>> value) {
        setData(KEY_SET_ROW,  value);
    }

    /**
     * setRowゲット
     * @return ゲット値
     */
    @SuppressWarnings("unchecked")
    public ArrayList<HashMap<String, Object>> setRow() {
        ArrayList<HashMap<String, Object>> ret = (ArrayList<HashMap<String, Object>>) getData(KEY_SET_ROW, defMap.get(KEY_SET_ROW));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_VISIBLE
    /**
     * visibleセット
     * @param value セット値
     */
    public void visible(Integer value) {
        setData(KEY_VISIBLE,  value);
    }

    /**
     * visibleゲット
     * @return ゲット値
     */
    public Integer visible() {
        Integer ret = (Integer)getData(KEY_VISIBLE, defMap.get(KEY_VISIBLE));
        return ret;
    }
}
