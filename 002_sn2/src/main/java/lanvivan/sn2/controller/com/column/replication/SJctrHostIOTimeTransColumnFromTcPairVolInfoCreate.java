/*
 * Pair-creation-wizard variant of the host I/O time transfer column; its label, support flag,
 * filter type and model kinds all come from the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyペアボリューム情報入力テーブル列データ(ホストI/O時刻転送)(ペア作成ウィザード用) <br>
 * 
 * 
 */
public class SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate extends SJctrHostIOTimeTransColumnFromTcPairVolInfo {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrHostIOTimeTransColumnFromTcPairVolInfoCreate(String key) {

        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        // Calls the two-argument getTimeStampTranString with true; otherwise the cast and the
        // utility lookup match the parent's.
        return replicaUty.getTimeStampTranString(pairInfo, true);
    }
}
