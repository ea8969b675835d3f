/*
 * Supplies the remote command device column for Universal Replicator journal group mirror rows.
 * getNeedModelKind requests the journal group manager. getNeedModelData looks up the mirror's
 * journal group in the first manager and packs the mirror and then the group into a list.
 * toDispString passes both, together with the table's LDEV utility, to the remote replication
 * utility to build the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

public class SJctrRemoteCmdDevColumnFromUrJnlGrpMirror extends SJctrColumn {

    public SJctrRemoteCmdDevColumnFromUrJnlGrpMirror(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("RCMD_DEV"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The capacity of two matches the most this list can hold: the mirror at index 0 and, when
        // it is found, its journal group at index 1.
        List<Object> retList = new ArrayList<Object>(2);
        SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror) index;
        retList.add(jnlInfo);
        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>) modelData
                .get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        // Only the first manager in the list is consulted; with no manager, the list holds just
        // the mirror.
        if (null != jnlGrpMgrList && 0 < jnlGrpMgrList.size()) {
            SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
            if (null != jnlGrpMgr) {
                // getJnlGroup's result is added as it is, so index 1 may hold null; toDispString
                // passes that null on.
                SJmoUniversalReplicatorJnlGrp targetJnl = jnlGrpMgr.getJnlGroup(jnlInfo);
                retList.add(targetJnl);
            }
        }
        return retList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The journal group entry at index 1 may be absent, in which case null is used.
        SJmoUniversalReplicatorJnlGrpMirror jnlMirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
        SJmoUniversalReplicatorJnlGrp jnlInfo = dataList.size() > 1 ? (SJmoUniversalReplicatorJnlGrp) dataList.get(1) : null;
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        SJctrLdevUtility ldevUty = getTable().getComUtility().getLdevUtility();
        return replicaUty.getRemComDeviceString(jnlMirrorInfo, jnlInfo, ldevUty);
    }
}
