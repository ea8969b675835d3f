/*
 * Builds the Inflow Control column of a UR Integrated journal list. The header uses the
 * "RC_INFLOW_CONTROL" guidance key, and each cell's text is what the remote replication utility
 * gives for the row's SJmoUniversalReplicatorJnlGrp; that utility is reached through the owning
 * table's common utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * UR Integrated ジャーナル一覧テーブル列データ(Inflow Control)<br>
 * 
 * 
 */
public class SJctrInflowControlColumnFromUrJnlGrp extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInflowControlColumnFromUrJnlGrp(String key) {

        super(key);
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("RC_INFLOW_CONTROL"));
    }

    /**
     * A new empty list is built on every call; this column requests no model kinds.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * Element 0 of dataList must be an SJmoUniversalReplicatorJnlGrp; an empty list makes get(0)
     * throw before any utility lookup.
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getInflowControlString(jnlGrp);
    }

    /*
     * ImplementedColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }
}
