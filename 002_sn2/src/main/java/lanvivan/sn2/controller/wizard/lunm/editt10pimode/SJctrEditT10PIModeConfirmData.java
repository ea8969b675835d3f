/*
 * Serializable holder for the port detail and port group lists that the confirm screen needs, kept
 * in a map under two fixed keys. Setting a null list is ignored, and a list that was never set
 * reads back as an empty list.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 *
 * T10PIモード設定確認画面用のコントローラーからデータモデルに渡すためのデータ
 *
 */
public class SJctrEditT10PIModeConfirmData implements Serializable {


    private static final long serialVersionUID = 3405527752718645996L;

    // KEY
    private final  String KEY_PORT_DETAIL = "PORT_DETAIL";
    private final  String KEY_PORT_GROUP = "PORT_GROUP";

    /** 検索データリスト */
    private Map<String, List<?>> confirmData =
        Collections.emptyMap();

    /**
     * コンストラクタ
     */
    public SJctrEditT10PIModeConfirmData() {
        // Replaces the immutable empty map with a HashMap so that setData can put entries; both
        // constructors go through here.
        confirmData = new HashMap<String, List<?>>();
    }

    /**
     * コンストラクタ
     *
     * @param portDtlList ポート情報リスト
     * @param portGrpList PortGroupInfoリスト
     */
    public SJctrEditT10PIModeConfirmData(
            List<SJmoPortDetail> portDtlList,
            List<SJctrPortGroupInfo> portGrpList) {
        // this() must run first so the map exists before the setters write to it.
        this();

        setPortDtlList(portDtlList);
        setPortGrpList(portGrpList);
    }

    /**
     * 検索データの設定
     *
     * @param key Map用
     * @param data 検索データ
     */
    private void setData(String key, List<?> data) {
        // A null list is skipped, so any earlier list under that key stays in place.
        if (data != null) {
            confirmData.put(key, data);
        }
    }

    /**
     * 検索データの取得
     *
     * @param key Map用
     * @return 検索データ
     */
    private List<?> getData(String key) {
        // A missing key yields Collections.emptyList(), which cannot be modified, instead of null.
        List<?> ret = Collections.emptyList();
        List<?> getdata = confirmData.get(key);
        if (getdata != null) {
            ret = getdata;
        }
        return ret;
    }

    /**
     * ポート情報リストの設定
     *
     * @param portDtlList ポート情報リスト
     */
    public void setPortDtlList(List<SJmoPortDetail> portDtlList) {
        setData(KEY_PORT_DETAIL, portDtlList);
    }

    /**
     * PortGroupInfoリストの設定
     *
     * @param portGrpList PortGroupInfoリスト
     */
    public void setPortGrpList(List<SJctrPortGroupInfo> portGrpList) {
        setData(KEY_PORT_GROUP, portGrpList);
    }

    /**
     * ポート情報リストの取得
     *
     * @return ポート情報リスト
     */
    public List<SJmoPortDetail> getPortDtlList() {
        // The cast is unchecked; only setPortDtlList writes KEY_PORT_DETAIL, so the stored list
        // holds SJmoPortDetail.
        return (List<SJmoPortDetail>) getData(KEY_PORT_DETAIL);
    }

    /**
     * PortGroupInfoリストの取得
     *
     * @return PortGroupInfoリスト
     */
    public List<SJctrPortGroupInfo> getPortGrpList() {
        // Only setPortGrpList writes KEY_PORT_GROUP, which keeps this unchecked cast consistent.
        return (List<SJctrPortGroupInfo>) getData(KEY_PORT_GROUP);
    }

}
