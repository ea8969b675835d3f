/*
 * Typed accessors over a SJctrDataObject map for a request or response. It holds the gsId string,
 * uid, display id and request code, a target data object, a list of related screen entries to
 * update, and a progress value. Getters read through getData with the defaults in defMap and store
 * those defaults when a value is absent. createDefualtResponse builds a new object that carries
 * over only the four identifying fields.
 */
package lanvivan.sn2.controller.com.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * リクエストとレスポンスで同じ型を使う
 */
public class SJctrRequestDataObject extends SJctrDataObject {
    public final static String KEY_GSID = "COM_GSID";
    public final static String KEY_DISPID = "COM_DISPID";
    public final static String KEY_UID = "COM_UID";
    public final static String KEY_REQUEST = "COM_REQUEST";
    public final static String KEY_TARGET = "COM_TARGET";
    /** 更新に伴い変更される画面項目 */
    public final static String KEY_UPDATE = "COM_UPDATE";
    /** 処理で更新する主な表示項目のプログレス */
    public final static String KEY_REFRESH_PROGRESS = "COM_REFRESH_PROGRESS";

    /** 処理で更新する主な表示項目のプログレスのMAX */
    public static int PROGRESS_MAX = 100;

    /**
     * Built once when the class loads. The KEY_REFRESH_PROGRESS default is boxed from PROGRESS_MAX
     * at that moment, so later assignments to PROGRESS_MAX don't change it.
     */
    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();
    static {
        defMap.put(KEY_GSID, new SJctrDefValue(DEFAULT_STRING));
        defMap.put(KEY_DISPID, new SJctrDefValue(DEFAULT_INT));
        defMap.put(KEY_UID, new SJctrDefValue(DEFAULT_INT));
        defMap.put(KEY_REQUEST, new SJctrDefValue(DEFAULT_INT));
        defMap.put(KEY_TARGET, new SJctrDefValue(SJctrDataObject.class, SJctrDataObject.class));
        // Any List implementation passes the check for KEY_UPDATE, and a missing one is replaced
        // with a new empty ArrayList.
        defMap.put(KEY_UPDATE, new SJctrDefValue(List.class, ArrayList.class));
        defMap.put(KEY_REFRESH_PROGRESS, new SJctrDefValue(PROGRESS_MAX));
    }

    /**
     * デフォルト値で初期化したレスポンスを返す.
     * KEY_GSID, KEY_DISPID, KEY_UID, KEY_REQUESTはセットする.
     * @return デフォルトを入れたレスポンス
     */
    public SJctrRequestDataObject createDefualtResponse() {
        // The four values are read through the getters, so a field absent here is first defaulted
        // and stored in this object too; without a uid, for example, both objects end up with -1.
        // Target, update and refreshProgress aren't copied, and the response gets its own defaults
        // for them when they are first read.
        SJctrRequestDataObject ret = new SJctrRequestDataObject();

        ret.gsId(gsId());
        ret.uId(uId());
        ret.dispId(dispId());
        ret.request(request());

        return ret;
    }

    //////////////////////////////////////////////////////// KEY_GSID
    /**
     * gsIdゲット
     * @return ゲット値
     */
    public String gsId() {
        String ret = (String)getData(KEY_GSID, defMap.get(KEY_GSID));
        return ret;
    }

    /**
     * gsIdセット
     * @param value セット値
     */
    public void gsId(String value) {
        setData(KEY_GSID,  value);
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

    /////////////////////////////////////////////////////// KEY_DISPID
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

    //////////////////////////////////////////////////////// KEY_REQUEST
    /**
     * requestゲット
     * @return ゲット値
     */
    public Integer request() {
        Integer ret = (Integer)getData(KEY_REQUEST, defMap.get(KEY_REQUEST));
        return ret;
    }

    /**
     * requestセット
     * @param value セット値
     */
    public void request(Integer value) {
        setData(KEY_REQUEST,  value);
    }

    //////////////////////////////////////////////////////// KEY_TARGET
    /**
     * targetゲット
     * @return ゲット値
     */
    public SJctrDataObject target() {
        // Returns the stored target if it is any SJctrDataObject; otherwise a new plain
        // SJctrDataObject is stored and returned.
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

    //////////////////////////////////////////////////////// KEY_UPDATE
    /**
     * updateゲット
     * @return ゲット値
     */
    @SuppressWarnings("unchecked")
    public List<SJctrRelatedDispDataObject> update() {
        // The returned list is the one held in the map, so adding entries to it changes this
        // object's update list. The element type isn't checked at runtime.
        List<SJctrRelatedDispDataObject> ret = (List<SJctrRelatedDispDataObject>)getData(KEY_UPDATE, defMap.get(KEY_UPDATE));
        return ret;
    }

    /**
     * updateセット
     * @param value セット値
     */
    public void update(List<SJctrRelatedDispDataObject> value) {
        setData(KEY_UPDATE,  value);
    }

    //////////////////////////////////////////////////////// KEY_REFRESH_PROGRESS
    /**
     * refreshProgressゲット
     * @return ゲット値
     */
    public Integer refreshProgress() {
        // An unset progress reads as 100, the value PROGRESS_MAX had when the class loaded.
        Integer ret = (Integer)getData(KEY_REFRESH_PROGRESS, defMap.get(KEY_REFRESH_PROGRESS));
        return ret;
    }

    /**
     * refreshProgressセット
     * @param value セット値
     */
    public void refreshProgress(Integer value) {
        setData(KEY_REFRESH_PROGRESS,  value);
    }
}
