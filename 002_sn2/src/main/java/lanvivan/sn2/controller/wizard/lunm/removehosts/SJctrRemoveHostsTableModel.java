/*
 * Builds the remove-hosts selection table from cached wizard data instead of a model query.
 * getBasicDataList flattens the first cached SJctrRemoveHostsSelectData into one
 * SJctrPortHostGroupWwnTableKey per port, host group and WWN. initTable adds four columns that
 * show those keys. The filter hook returns an empty list and the range hook returns null.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 選択テーブルの内容を設定するクラス。
 * 
 */
public class SJctrRemoveHostsTableModel extends SJctrTableDataModel {

    /**
     * 列定義
     */
    public static final String KEY_PTNAME = "COM_COL_PTNAME";
    /**
     * initTable adds these columns in the order port name, host WWN, host name, host group name,
     * which is not the order in which they are declared here.
     */
    public static final String KEY_HTNAME = "COM_COL_HTNAME";
    public static final String KEY_HTWWN = "COM_COL_HTWWN";
    public static final String KEY_HGNAME = "COM_COL_HGNAME";

    /**
     * getBasicDataListのサブクラス<br>
     * モデルの内容をセットする
     * 
     * @param cls
     *            モデルクラス
     * @return テーブル基本データリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // Returns a new empty list, never null, when nothing is cached or the port list is null or
        // empty. Only the first cached object is used.
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrRemoveHostsSelectData.class);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return new ArrayList<Object>();
        }
        SJctrRemoveHostsSelectData removeHostsSelectData = (SJctrRemoveHostsSelectData) confirmDataList.get(0);
        List<SJmoPortHostGroupInfo> portHgInfoList = removeHostsSelectData.getPortHgInfoList();
        if (portHgInfoList == null || portHgInfoList.size() == 0) {
            return new ArrayList<Object>();
        }
        List<Object> retList = new ArrayList<Object>();
        // The nested loops emit one row per WWN, in the order of the cached lists. A port whose
        // host groups hold 2 and 1 WWNs gives 3 rows; a host group with no WWN gives none.
        for (SJmoPortHostGroupInfo portHgInfo : portHgInfoList) {
            ArrayList<SJmoHostGroupInfo> hgInfoList = portHgInfo.getAlPortHostGroup();
            for (SJmoHostGroupInfo hgInfo : hgInfoList) {
                ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();
                for (SJmoWwn wwn : wwnList) {
                    SJctrPortHostGroupWwnTableKey tableKey = new SJctrPortHostGroupWwnTableKey(portHgInfo, hgInfo, wwn);
                    retList.add(tableKey);
                }
            }
        }
        return retList;
    }

    /**
     * 使用しない
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a new empty filter list on each call.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * 使用しない
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        SJmoGetRange_IF ret = null;
        return ret;
    }

    /**
     * SJctrTableDataModelのサブクラス<br>
     * 最小限必要な列のみを追加。<br>
     */
    @Override
    protected void initTable() {
        // Column order on screen: port name, host WWN, host name, assigned host group name.
        addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PTNAME));
        addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_HTWWN));
        addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_HTNAME));
        addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_HGNAME));
    }

}
