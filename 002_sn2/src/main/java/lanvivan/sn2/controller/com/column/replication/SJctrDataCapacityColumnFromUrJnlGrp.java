/*
 * Capacity column for Ur journal group rows. getNumber gives the raw HdevCapa value, and
 * getCylinderNumber turns that same value into cylinders with the capacity utility, using the
 * row's data volume emulation string, so both stay tied to one source field. The display string is
 * produced by the remote replication utility from the journal group, the capacity utility and the
 * unit currently selected for the column.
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
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDataCapacityColumnFromUrJnlGrp extends SJctrCapacityColumn {

    public SJctrDataCapacityColumnFromUrJnlGrp(String columnName) {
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
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
        String select = getUnitSelect();
        // UNIT.valueOf throws IllegalArgumentException if the selected unit string is not the
        // exact name of an enum constant.
        SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.valueOf(select);
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getDataCapacityString(jnlGrp, capUtil, unit);
    }

    @Override
    public int getFilterType() {
        return 4;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -1 marks a row without a journal group object.
        long number = -1L;
        SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp)getPrimaryKeyObject(dat);
        if ( tblData != null ) {
            number = (long)tblData.getHdevCapa();
        }
        return number;
    }

    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        long number = -1L;
        SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp)getPrimaryKeyObject(dat);
        if ( tblData != null ) {
            long hdevCapa = tblData.getHdevCapa();
            String strDataVolEmu = tblData.getDataVolEmu();
            SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
            // toCylValue receives the emulation string together with the capacity; with no row
            // data the result stays -1.
            number = capaUtil.toCylValue(hdevCapa, strDataVolEmu);
        }
        return number;
    }
}
