/*
 * Typed accessors over a SJctrDataObject map for a selectable item: a label string, a selection
 * state and a visibility code. Getters read through getData with defaults from defMap. An item
 * that was never given values reads as an empty label, SEL_OFF and VISIBLE_ACTIVE, and those
 * defaults are stored on first read.
 */
package lanvivan.sn2.controller.com.data;

import java.util.HashMap;

public class SJctrSelectableDataObject extends SJctrDataObject {
    public final static String KEY_LABEL = "COM_LABEL";
    public final static String KEY_SELECTED = "COM_SELECTED";
    public final static String KEY_VISIBLE = "COM_VISIBLE";
    // SELECT 値
    public final static Integer SEL_OFF = 0;
    /**
     * There are three selection states, so selected() can return SEL_MIX as well as on or off.
     */
    public final static Integer SEL_ON = 1;
    public final static Integer SEL_MIX = 2;
    // VISIBLE 値
    public final static Integer VISIBLE_ACTIVE = 0;
    public final static Integer VISIBLE_INACTIVE = 1;
    public final static Integer VISIBLE_INVISIBLE = 2;

    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();
    static {
        defMap.put(KEY_LABEL, new SJctrDefValue(DEFAULT_STRING));
        defMap.put(KEY_SELECTED, new SJctrDefValue(SEL_OFF));
        defMap.put(KEY_VISIBLE, new SJctrDefValue(VISIBLE_ACTIVE));
    }

    //////////////////////////////////////////////////////// KEY_LABEL
    /**
     * labelセット
     * @param value セット値
     */
    public void label(String value) {
        setData(KEY_LABEL,  value);
    }

    /**
     * labelゲット
     * @return ゲット値
     */
    public String label() {
        String ret = (String)getData(KEY_LABEL, defMap.get(KEY_LABEL));
        return ret;
    }

    //////////////////////////////////////////////////////// KEY_SELECTED
    /**
     * selectedセット
     * @param value セット値
     */
    public void selected(Integer value) {
        setData(KEY_SELECTED,  value);
    }

    /**
     * selectedゲット
     * @return ゲット値
     */
    public Integer selected() {
        // Integer values outside 0 to 2 pass the type check and are returned as stored. Only
        // non-Integer or missing values fall back to SEL_OFF.
        Integer ret = (Integer)getData(KEY_SELECTED, defMap.get(KEY_SELECTED));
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
