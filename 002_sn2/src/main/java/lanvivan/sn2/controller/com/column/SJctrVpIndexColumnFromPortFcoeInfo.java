/*
 * Builds a VP index column for port rows from the port FCoE information, with numeric sorting.
 * getNeedModelKind names the FCoE kind to fetch, and getNeedModelData finds a port's FCoE entry by
 * binary search. toDispString formats the entry through the port utility and records each numeric
 * display string in vpIndexNumMap. getNumber reads sort keys from that map, so display strings
 * must be produced before sort values are requested.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortFcoeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;

/**
 * 獲得モデルがポートFCOE情報のカラムクラスです。<br>
 * VP indexを表示します。
 */
public class SJctrVpIndexColumnFromPortFcoeInfo extends SJctrColumn {

    /** FCOE情報リストのゼロ */
    private static final int FCOE_INFO_LIST_ZERO = 0;

    /** 整数化 失敗値 */
    private static final int FAILD_NUMBER = -1;

    /** VP indexの数値を保持するマップ （ソート用） */
    protected HashMap<String, Integer> vpIndexNumMap = null;

    /**
     * コンストラクタ
     */
    public SJctrVpIndexColumnFromPortFcoeInfo(String key) {
        super(key);
        if (SJctrDataController.isHM()) {
            setSupportColumn(false);
        }
        setSupportColumn(false);

    }

    /**
     * カラムの表示欄のラベルを取得し、格納します。<br>
     * この処理単独では意味を持ちません<br>
     * コントロールの初期化時に実装すべき処理をくくりだし再利用可能にしています。<br>
     * @param _guid
     */
    public void initGuidance(SJctrComUtility _guid) {
        super.initGuidance(_guid);
        // カラムのラベルを取得し、格納
        this.setLabel(_guid.getGuidance("VP_INDEX"));
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortFcoeInfo.class);
        return list;
    }

    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The row index object is treated as a port detail and used as the search key into the
        // FCoE list.
        SJmoPortDetail ptDetail = (SJmoPortDetail) index;
        SJmoPortFcoeInfo fcoeInfo = null;
        List<SJmoPortFcoeInfo> ptFcoeList = (List<SJmoPortFcoeInfo>) modelData.get(SJmoGetPortFcoeInfo.class);
        // An empty list skips the search and leaves fcoeInfo null.
        if(ptFcoeList.size() != FCOE_INFO_LIST_ZERO){
            // binarySearch needs the FCoE list sorted in the order used when comparing entries
            // with a port detail. A negative result leaves fcoeInfo null.
            int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);
            if(fcoeIndex >= 0){
                fcoeInfo = ptFcoeList.get(fcoeIndex);
            }
        }
        // The list always carries exactly one element, possibly null, which toDispString reads at
        // position 0.
        List<Object> list = new ArrayList<Object>();
        list.add(fcoeInfo);
        return list;
    }

    public String toDispString(List<?> dataList) {
        SJmoPortFcoeInfo fcoeInfo = (SJmoPortFcoeInfo)dataList.get(0);
        SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
        String vpIndex = util.toVpIndexDisplay(fcoeInfo);
        // The map is created on the first display call, sized to the table's row count, and then
        // reused.
        if(vpIndexNumMap == null){
            vpIndexNumMap = new HashMap<String, Integer>(this.getTable().getRowCount());
        }
        boolean mapPutFlg = !vpIndex.equals(SJctrPortUtility.STR_HYPHEN);
        mapPutFlg &= !vpIndex.equals("?");
        // An empty display string is also kept out of Integer.parseInt. For example, "5" is stored
        // as "5" -> 5, while "", "-" and "?" are not stored.
        mapPutFlg &= !vpIndex.equals("");
        if(mapPutFlg){
            vpIndexNumMap.put(vpIndex, Integer.parseInt(vpIndex));
        }
        return vpIndex;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * Returns -1 for an empty, hyphen or "?" string, otherwise the value stored for that exact
     * text. For example, "5" gives 5.
     */
    protected long getNumber(Map<String, Object> dat) {
        int num = FAILD_NUMBER;
        String strNum = this.getString(dat);
        boolean numFlg = strNum.length() != 0;
        numFlg &= !strNum.equals(SJctrPortUtility.STR_HYPHEN);
        numFlg &= !strNum.equals("?");
        numFlg &= !strNum.equals("");
        if(numFlg){
            // This works only if toDispString already mapped this string.
            num = vpIndexNumMap.get(strNum);
        }
        return num;
    }

}
