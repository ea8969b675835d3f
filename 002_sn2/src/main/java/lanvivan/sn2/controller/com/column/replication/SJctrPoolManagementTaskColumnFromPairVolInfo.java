/*
 * Column that shows the pool management task for a local replication pair volume row. It requests
 * the local replication pair volume information kind. toDispString takes the first
 * SJmoLocalReplicationPairVolInfo it is given and leaves the text formatting to the pool utility,
 * which it reaches through the owning table's common utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrPoolManagementTaskColumnFromPairVolInfo extends SJctrColumn {
 // ==========================================================================
// CONSTRUCTOR

    /**
     * @param id パラメータ
     */
    public SJctrPoolManagementTaskColumnFromPairVolInfo(String id) {
        super(id);
        setPartsId("POOL_MANAGE_TASK");
    }

// ==========================================================================
// OVERRIDE METHOD

    /** {@inheritDoc}
     * @return 必要なデバイス情報種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // This single kind is all the column asks for, and toDispString expects an object of the
        // matching SJmoLocalReplicationPairVolInfo type at index 0.
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    /**
     * {@inheritDoc}
     * @param dataList パラメータ
     */
    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?";
        // A null or empty list keeps the "?" placeholder instead of failing. Otherwise only the
        // first element is read, and any further elements are ignored.
        if (dataList != null && !dataList.isEmpty()) {
            SJmoLocalReplicationPairVolInfo pairVolInfo =
                (SJmoLocalReplicationPairVolInfo) dataList.get(0);
            // getTable() must return the owning table at display time, because the pool utility is
            // reached only through its common utility.
            SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
            strRtn = poolUtl.toPoolManagementTaskDisplay(pairVolInfo);
        }
        return strRtn;
    }

    /**
     * {@inheritDoc}
     * フィルタとして表示する場合のフィルタの種別を取得する。
     * @return フィルタの種別
     */
    @Override
    public int getFilterType() {
        // Filter type 3 is shared with the port type, PPRC support and preserve mirror status
        // columns.
        return 3;
    }
}
