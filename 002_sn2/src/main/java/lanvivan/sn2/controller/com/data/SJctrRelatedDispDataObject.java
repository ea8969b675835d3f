/*
 * Typed accessors over a SJctrDataObject map describing a related screen entry: a display id, a
 * uid, a status code and a target data object. Getters go through getData with defaults from
 * defMap, so reading an absent field both returns its default and stores it.
 */
package lanvivan.sn2.controller.com.data;

import java.util.HashMap;

public class SJctrRelatedDispDataObject extends SJctrDataObject {
    public final static String KEY_DISPID = "COM_DISPID";
    public final static String KEY_UID = "COM_UID";
    public final static String KEY_STATUS = "COM_STATUS";
    public final static String KEY_TARGET = "COM_TARGET";

    // status 値
    public final static int STATUS_NEW               = 0;
    /**
     * Status codes for the status field. An unset status reads as DEFAULT_INT, which is -1 and
     * matches none of them.
     */
    public final static int STATUS_UPDATE            = 1;
    public final static int STATUS_END               = 2;

    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();
    static {
        // The one-argument SJctrDefValue takes its type from the value, so these three keys accept
        // only Integer; a stored Long, for example, would be swapped for -1.
        defMap.put(KEY_DISPID, new SJctrDefValue(DEFAULT_INT));
        defMap.put(KEY_UID, new SJctrDefValue(DEFAULT_INT));
        defMap.put(KEY_STATUS, new SJctrDefValue(DEFAULT_INT));
        // Any SJctrDataObject subclass passes the type check. A missing target becomes a new plain
        // SJctrDataObject, created through its public no-arg constructor.
        defMap.put(KEY_TARGET, new SJctrDefValue(SJctrDataObject.class, SJctrDataObject.class));
    }

    //////////////////////////////////////////////////////// KEY_DISPID
    /**
     * dispIdゲット
     * @return ゲット値
     */
    public Integer dispId() {
        Integer ret = (Integer)getData(KEY_DISPID, defMap.get(KEY_DISPID));
        return ret;
    }

    /**
     * dispIdセット
     * @param value セット値
     */
    public void dispId(Integer value) {
        setData(KEY_DISPID,  value);
    }

    //////////////////////////////////////////////////////// KEY_UID
    /**
     * uIdゲット
     * @return ゲット値
     */
    public Integer uId() {
        Integer ret = (Integer)getData(KEY_UID, defMap.get(KEY_UID));
        return ret;
    }

    /**
     * uIdセット
     * @param value セット値
     */
    public void uId(Integer value) {
        setData(KEY_UID,  value);
    }

    //////////////////////////////////////////////////////// KEY_STATUS
    /**
     * statusゲット
     * @return ゲット値
     */
    public Integer status() {
        Integer ret = (Integer)getData(KEY_STATUS, defMap.get(KEY_STATUS));
        return ret;
    }

    /**
     * statusセット
     * @param value セット値
     */
    public void status(Integer value) {
        setData(KEY_STATUS,  value);
    }

    //////////////////////////////////////////////////////// KEY_TARGET
    /**
     * targetゲット
     * @return ゲット値
     */
    public SJctrDataObject target() {
        SJctrDataObject ret = (SJctrDataObject)getData(KEY_TARGET, defMap.get(KEY_TARGET));
        return ret;
    }

    /**
     * targetセット
     * @param value セット値
     */
    public void target(SJctrDataObject value) {
        setData(KEY_TARGET,  value);
    }


}
