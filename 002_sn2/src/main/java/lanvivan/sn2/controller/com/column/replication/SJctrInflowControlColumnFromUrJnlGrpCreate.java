/*
 * Pair-creation-wizard form of the Inflow Control column; it inherits the label, model kinds and
 * filter type and replaces only the cell text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * UR Integrated ジャーナル一覧テーブル列データ(Inflow Control)(ペア作成ウィザード用)<br>
 * 
 * 
 */
public class SJctrInflowControlColumnFromUrJnlGrpCreate extends SJctrInflowControlColumnFromUrJnlGrp {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInflowControlColumnFromUrJnlGrpCreate(String key) {

        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        // Passing true selects the two-argument getInflowControlString, the only change from the
        // parent's display path.
        return remoteReplicaUty.getInflowControlString(jnlGrp, true);
    }
}
