/*
 * Builds a VLAN ID column for port rows from the port FCoE information, with numeric sorting. The
 * table first asks getNeedModelKind which data kind to fetch. getNeedModelData then picks the FCoE
 * entry that matches a port by binary search, and toDispString turns that entry into text through
 * the port utility. While it formats, toDispString also records each numeric display string in
 * vlanIdNumMap, and getNumber later reads sort keys from that map. Display strings must therefore
 * be produced before sort values are requested.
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
 * VLAN IDを表示します。
 */
public class SJctrVlanIdColumnFromPortFcoeInfo extends SJctrColumn{

    /** FCOE情報リストのゼロ */
    private static final int FCOE_INFO_LIST_ZERO = 0;

    /** 整数化 失敗値 */
    private static final int FAILD_NUMBER = -1;

    /** VLAN-IDの数値を保持するマップ （ソート用） */
    protected HashMap<String, Integer> vlanIdNumMap = null;

    /**
     * コンストラクタ
     */
    public SJctrVlanIdColumnFromPortFcoeInfo(String key){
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
    @Override
    public void initGuidance(SJctrComUtility _guid) {
        super.initGuidance(_guid);
        // カラムのラベルを取得し、格納
        this.setLabel(_guid.getGuidance("VLAN_ID"));
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * Requests only the port FCoE kind, so the modelData handed to getNeedModelData is expected to
     * hold a list under SJmoGetPortFcoeInfo.class.
     */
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
            // binarySearch compares FCoE entries against the port detail, so the list must already
            // be sorted in the order that comparison uses. A negative result means no entry
            // matches, and fcoeInfo stays null.
            int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);
            if(fcoeIndex >= 0){
                fcoeInfo = ptFcoeList.get(fcoeIndex);
            }
        }
        // The returned list always holds exactly one element, possibly null, which toDispString
        // reads at position 0.
        List<Object> list = new ArrayList<Object>();
        list.add(fcoeInfo);
        return list;
    }

    public String toDispString(List<?> dataList) {
        SJmoPortFcoeInfo fcoeInfo = (SJmoPortFcoeInfo)dataList.get(0);
        SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
        String vlanId = util.toVlanIdDisplay(fcoeInfo);
        // The map is created on the first display call, sized to the table's current row count,
        // and kept afterwards.
        if(vlanIdNumMap == null){
            vlanIdNumMap = new HashMap<String, Integer>(this.getTable().getRowCount());
        }
        // Only strings that are neither the hyphen placeholder nor "?" are parsed. For example,
        // "100" is stored as "100" -> 100, while "-" is left out of the map.
        boolean mapPutFlg = !vlanId.equals(SJctrPortUtility.STR_HYPHEN);
        mapPutFlg &= !vlanId.equals("?");
        if(mapPutFlg){
            vlanIdNumMap.put(vlanId, Integer.parseInt(vlanId));
        }
        return vlanId;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * Returns a row's numeric sort key: -1 for an empty, hyphen or "?" string, otherwise the value
     * toDispString stored. For example, "10" gives 10 and "-" gives -1.
     */
    protected long getNumber(Map<String, Object> dat) {
        int num = FAILD_NUMBER;
        String strNum = this.getString(dat);
        boolean numFlg = strNum.length() != 0;
        numFlg &= !strNum.equals(SJctrPortUtility.STR_HYPHEN);
        numFlg &= !strNum.equals("?");
        if(numFlg){
            // The lookup uses the exact display text, so it depends on toDispString having already
            // put that string in the map.
            num = vlanIdNumMap.get(strNum);
        }
        return num;
    }

}
