/*
 * Defines the remote-paths-count column for a table whose rows are SJmoRemoteReplicationRCUInfo
 * objects. It requests no model kinds and keeps the inherited getNeedModelData. toDispString
 * treats the first datum as the RCU row and has the remote replication utility format it.
 * getNumber counts the row's path-info list directly and gives -1 when the row or its list is
 * absent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモートレプリケーション ストレージ システム情報テーブルの「パス数」列のコントローラ クラスです。
 *
 */
public class SJctrNumOfRemotePathsColumnFromReplicaRcuInfo extends
        SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrNumOfRemotePathsColumnFromReplicaRcuInfo(final String id) {
        super(id);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan
     * .sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(final SJctrComUtility comUti) {
        super.initGuidance(comUti);

        // The label text comes from the guidance entry NUM_OF_RMT_PATH.
        setLabel(comUti
                .getGuidance("NUM_OF_RMT_PATH"));
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list, so no model kind is fetched for this column.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {

        // Assumes the first datum is the RCU row. An empty list or a datum of another type throws.
        SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo) dataList
                .get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
                .getComUtility().getRemoteReplicationUtility();

        return remoteReplicaUty.getNumOfRemotePathsString(rcuInfo);
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan
     * .sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {

        // -1 covers both a missing row and a null path list, while an empty list counts as 0.
        long number = -1;
        SJmoRemoteReplicationRCUInfo tblData = (SJmoRemoteReplicationRCUInfo) getPrimaryKeyObject(dat);

        if (tblData != null) {
            ArrayList<SJmoRemoteReplicationRCUPathInfo> rcuPathInfoList = tblData
                    .getPathInfoList();
            if (rcuPathInfoList != null) {
                // The count is the list size, so two path entries give 2.
                number = rcuPathInfoList.size();
            }
        }

        return number;
    }
}
