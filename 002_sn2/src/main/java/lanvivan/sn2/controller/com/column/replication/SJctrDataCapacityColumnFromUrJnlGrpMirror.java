/*
 * Capacity column for Ur journal group mirror rows, whose display needs the owning journal group
 * as well as the mirror. getNeedModelKind requests the journal group manager kind,
 * getNeedModelData looks that manager up under the same class key and resolves the mirror's
 * journal group, and toDispString consumes the resulting two-element list. getCylinderNumber
 * repeats the lookup through the table's basic data map, taking the capacity from the mirror and
 * the emulation string from the journal group.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

public class SJctrDataCapacityColumnFromUrJnlGrpMirror extends SJctrCapacityColumn {

    public SJctrDataCapacityColumnFromUrJnlGrpMirror(String columnName) {
        super(columnName);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("DATA_CAP"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // This class key is the one getNeedModelData and getCylinderNumber read back, so all three
        // must change together.
        list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // Position 0 is always the mirror; position 1 is filled only when a manager was found, so
        // the list has one or two entries.
        List<Object> retList = new ArrayList<Object>(2);
        SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror =
                (SJmoUniversalReplicatorJnlGrpMirror)index;
        retList.add(jnlGrpMirror);
        // Unchecked cast: the map is keyed by kind class and the value is taken to be a list of
        // managers.
        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList =
                (List<SJmoUniversalReplicatorJnlGrpMgr>)
                modelData.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        // Only the first manager in the list is consulted; a null or empty list leaves the result
        // at one element.
        if ( ( null != jnlGrpMgrList ) && ( 0 < jnlGrpMgrList.size() ) ) {
            SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
            if ( null != jnlGrpMgr ) {
                // The journal group is added as returned, so the list reaches size 2 whenever a
                // manager exists.
                SJmoUniversalReplicatorJnlGrp targetJnl = jnlGrpMgr.getJnlGroup(jnlGrpMirror);
                retList.add(targetJnl);
            }
        }
        return retList;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public int getFilterType() {
        return 4;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        SJmoUniversalReplicatorJnlGrpMirror tblData =
                (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
        long number = -1L;
        if ( tblData != null ) {
            // Raw data volume capacity of the mirror, or -1 when the row has no object.
            number = tblData.getDataVolCapa();
        }
        return number;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // A one-element list from getNeedModelData, where no manager was found, gives "?".
        if ( dataList.size() == 2 ) {
            SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror =
                    (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
            SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(1);
            SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
            String select = getUnitSelect();
            SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.valueOf(select);
            SJctrRemoteReplicationUtility replicaUty =
                    getTable().getComUtility().getRemoteReplicationUtility();
            ret = replicaUty.getDataCapacityString(jnlGrpMirror, jnlGrp, capUtil, unit);
        }
        return ret;
    }

    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        long number = -1L;
        SJmoUniversalReplicatorJnlGrpMirror tblData =
                (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList =
                (List<SJmoUniversalReplicatorJnlGrpMgr>)
                getTable().getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        if ( ( null != jnlGrpMgrList ) && ( 0 < jnlGrpMgrList.size() ) ) {
            SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
            if ( null != jnlGrpMgr ) {
                SJmoUniversalReplicatorJnlGrp targetJnl = jnlGrpMgr.getJnlGroup(tblData);
                // Both the mirror and its journal group must be present; otherwise -1 is returned.
                if( ( null != tblData ) && ( null != targetJnl ) ) {
                    long dataVolCapa = tblData.getDataVolCapa();
                    String strDataVolEmu = targetJnl.getDataVolEmu();
                    SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
                    number = capaUtil.toCylValue(dataVolCapa,strDataVolEmu);
                }
            }
        }
        return number;
    }

}
