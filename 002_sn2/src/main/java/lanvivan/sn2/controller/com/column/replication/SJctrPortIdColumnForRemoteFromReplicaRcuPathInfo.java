/*
 * Remote port column for an RCU path row, relabelled with the PORT_NAME guidance key. toDispString
 * expects the RCU path row first and its SJmoRemoteReplicationRCUInfo second, and formats the port
 * ID through the remote replication utility. getNumber supplies the RCU port number as the value
 * compared when sorting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo
                        extends SJctrRemotePortIdColumnFromReplicaRcuPathInfo {

    /** コンストラクタ
     * @param id ID
     */
    public SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PORT_NAME"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // A list that does not hold exactly these two objects, for example an empty one, is shown
        // as "?".
        if (dataList.size() == 2) {
            SJmoRemoteReplicationRCUPathInfo rcuPathInfo =
                              (SJmoRemoteReplicationRCUPathInfo) dataList.get(0);

            SJmoRemoteReplicationRCUInfo rcuInfo =
                              (SJmoRemoteReplicationRCUInfo) dataList.get(1);

            // The utility is reached through getTable(), so the column must already belong to a
            // table when it is displayed.
            SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
            ret = remoteReplicaUty.getPortIdString(
                     5,
                     rcuPathInfo, rcuInfo);
        }
        return ret;
    }

    /**
     * ソートの場合の比較対象となる数値を返す。
     * @param dat データリスト
     * @return 比較対象となるRCUポート番号
     * @see #getSortType()
     */
    @Override
    public long getNumber(Map<String, Object> dat) {

        // -1 is the result when the row map has no primary key object, so every such row gets the
        // same sort value of -1.
        long number = -1L;

        SJmoRemoteReplicationRCUPathInfo tblData =
            (SJmoRemoteReplicationRCUPathInfo) getPrimaryKeyObject(dat);

        if (tblData != null) {
            number = tblData.getIRCUPortNo();
        }

        return number;
    }

}
