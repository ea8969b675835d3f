/*
 * Column for the data overflow watch value of Ur journal group rows. The display text comes from
 * the remote replication utility. getNumber exposes getDataOverFlowWatch only when the row's
 * IoDelay is 0; rows with any other IoDelay, or with no row object, yield -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDataOverflowWatchColumnFromUrJnlGrp extends SJctrColumn {

    public SJctrDataOverflowWatchColumnFromUrJnlGrp(String columnName) {
        super(columnName);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("DATA_OVERFLOW_WATCH_SEC"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Only the first element of the row data list is used.
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getDataOverflowWatchString(jnlGrp);
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        long number = -1L;
        SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp)getPrimaryKeyObject(dat);
        if ( tblData != null ) {
            int iIoDelay = tblData.getIoDelay();
            // Example: IoDelay 0 with a watch value of 60 gives 60; IoDelay 1 gives -1 whatever
            // the watch value.
            if ( 0 == iIoDelay ) {
                number = (long)tblData.getDataOverFlowWatch();
            }
        }
        return number;
    }
}
