/*
 * Shows a VP status column for port rows from the port FCoE information. getNeedModelKind asks the
 * table to fetch the FCoE kind. getNeedModelData picks the entry matching the row's port by binary
 * search and wraps it in a one-element list. toDispString hands that entry to the port utility for
 * the status text. Unlike the VLAN ID and VP index columns, it keeps no number map for sorting.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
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
 * VP ステータスを表示します。
 */
public class SJctrVpStatusColumnFromPortFcoeInfo extends SJctrColumn{

    /** FCOE情報リストのゼロ */
    private static final int FCOE_INFO_LIST_ZERO = 0;

    /**
     * コンストラクタ
     */
    public SJctrVpStatusColumnFromPortFcoeInfo(String key){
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
        this.setLabel(_guid.getGuidance("VP_STATUS"));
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
        // The row index object is treated as a port detail and serves as the search key.
        SJmoPortDetail ptDetail = (SJmoPortDetail) index;
        SJmoPortFcoeInfo fcoeInfo = null;
        List<SJmoPortFcoeInfo> ptFcoeList = (List<SJmoPortFcoeInfo>) modelData.get(SJmoGetPortFcoeInfo.class);
        // An empty FCoE list skips the search and leaves fcoeInfo null.
        if(ptFcoeList.size() != FCOE_INFO_LIST_ZERO){
            // The FCoE list must be sorted in the order used when comparing entries with a port
            // detail. A negative result leaves fcoeInfo null.
            int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);
            if(fcoeIndex >= 0){
                fcoeInfo = ptFcoeList.get(fcoeIndex);
            }
        }
        // The list always holds one element, possibly null, which toDispString reads at position
        // 0.
        List<Object> list = new ArrayList<Object>();
        list.add(fcoeInfo);
        return list;
    }

    public String toDispString(List<?> dataList) {
        // The element may be null when no FCoE entry matched; it is passed to the port utility
        // without a check.
        SJmoPortFcoeInfo fcoeInfo = (SJmoPortFcoeInfo)dataList.get(0);
        // The utility comes from the owning table, so the column must be attached to a table
        // before display.
        SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
        String vpStatus = util.toVpStatusDisplay(fcoeInfo);
        return vpStatus;
    }

}
