/*
 * Defines the storage-systems-count column for a Universal Replicator EXCTG table whose rows are
 * SJmoUniversalReplicatorEXCTG objects. The display text comes from the remote replication
 * utility, which formats the row. getNumber derives the count itself by collecting one distinct
 * key per journal group, built from the group's model ID and serial number. Rows without a key
 * object or without a journal list give -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * Universal Replicator EXCTG情報テーブルの「ストレージ数」列クラス。
 */
public class SJctrNumOfStorageSystemsColumnFromExctg extends SJctrColumn {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrNumOfStorageSystemsColumnFromExctg(final String id) {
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
        // The label text comes from the guidance entry NUM_OF_STORAGE_SYSTEMS.
        setLabel(comUti.getGuidance("NUM_OF_STORAGE_SYSTEMS"));
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // No model kinds are needed, because the row already carries its journal groups.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String toDispString(final List<?> dataList) {

        String ret = "?";

        SJmoUniversalReplicatorEXCTG tableData = (SJmoUniversalReplicatorEXCTG) dataList.get(0);

        // A null first element leaves "?", but an empty list would already throw on get(0).
        if (tableData != null) {
            SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
            ret = remoteReplicaUty.getExctgStorageSystemNumString(tableData);
        }

        return ret;
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan
     * .sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {
        long number = -1;

        SJmoUniversalReplicatorEXCTG tblData = (SJmoUniversalReplicatorEXCTG) getPrimaryKeyObject(dat);

        // Both the row and its journal list must be present, otherwise the number stays -1.
        if (tblData != null && tblData.getJnlGrpList() != null) {
            ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> jnlList = tblData.getJnlGrpList();

            // The set drops duplicate keys, so groups from the same storage system count once. For
            // example, three groups where two share model and serial give 2.
            Set<String> set = new HashSet<String>();
            for (SJmoUniversalReplicatorEXCTGJnlGrp jnl : jnlList) {
                // The key is the model ID converted by toHexString with width 2, followed directly
                // by the serial number.
                String id = SJctrComUtility.toHexString(jnl.getModelId(), 2, true);
                String idSn = id + jnl.getSN();
                set.add(idSn);
            }

            // An empty journal list gives 0.
            number = set.size();
        }

        return number;
    }
}
