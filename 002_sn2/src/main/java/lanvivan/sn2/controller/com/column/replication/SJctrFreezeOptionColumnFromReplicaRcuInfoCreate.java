/*
 * Variant of the freeze-option column for the pair creation wizard; it keeps the parent's label,
 * support flag and filter type and changes only how the cell text is formed.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * リモートレプリカオプション情報一覧テーブル列データ(凍結オプション)(ペア作成ウィザード)<br>
 * 
 * 
 */
public class SJctrFreezeOptionColumnFromReplicaRcuInfoCreate
        extends SJctrFreezeOptionColumnFromReplicaRcuInfo {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrFreezeOptionColumnFromReplicaRcuInfoCreate(String key) {

        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        // Passing true as the extra argument to getFreezeOptionString is the only difference from
        // the parent's display path.
        return remoteReplicaUty.getFreezeOptionString(rcuInfo, true);
    }
}
