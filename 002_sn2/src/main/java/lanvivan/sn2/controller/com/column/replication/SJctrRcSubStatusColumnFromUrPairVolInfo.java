/*
 * Supplies the sub-status column for Universal Replicator pair rows. It requests no extra model
 * data and gets its text from the table's remote replication utility, using the pair in the first
 * list element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrRcSubStatusColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrRcSubStatusColumnFromUrPairVolInfo(String key) {
        super(key);
        // The column is marked as supported only when SJctrDataController.isHM() returns false.
        setSupportColumn(!SJctrDataController.isHM());
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("SUB_STATUS"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list is returned because the text comes from the pair row alone.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getSubStatusString(pairInfo);
    }

}
