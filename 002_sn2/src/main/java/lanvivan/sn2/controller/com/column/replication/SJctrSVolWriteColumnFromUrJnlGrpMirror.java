/*
 * Shows whether writes to the secondary volume are allowed for a Universal Replicator
 * journal-group mirror, under the "SECONDARY_VOL_WRITE" label. The write setting comes from the
 * owning table when it is a split-mirrors confirm model, and otherwise stays -1. The mirror's
 * position is taken from the first data element. The remote replication utility combines the
 * setting and the position into the displayed text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrSVolWriteColumnFromUrJnlGrpMirror extends SJctrColumn {

    public SJctrSVolWriteColumnFromUrJnlGrpMirror(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("SECONDARY_VOL_WRITE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // Always replaced by the value from getMirrorPosition before use.
        int pairPosition = -1;
        // Stays -1 unless the table is one of the two split-mirrors confirm models.
        int svolwrite = -1;
        SJctrTableDataModel table = getTable();

        // Each branch reads getSVolWrite from its own model type, checking the error model first.
        if (table instanceof SJctrSplitMirrorsConfirmErrorTableModel) {
            SJctrSplitMirrorsConfirmErrorTableModel splittable = (SJctrSplitMirrorsConfirmErrorTableModel) table;
            svolwrite = splittable.getSVolWrite();

        } else if (table instanceof SJctrSplitMirrorsConfirmTableModel) {
            SJctrSplitMirrorsConfirmTableModel splittable = (SJctrSplitMirrorsConfirmTableModel) table;
            svolwrite = splittable.getSVolWrite();
        }

        // Requires a non-empty list whose first element is the mirror, otherwise the cast or get
        // throws.
        SJmoUniversalReplicatorJnlGrpMirror mirrorInfo =
            (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
        pairPosition = SJctrRemoteReplicationUtility.getMirrorPosition(mirrorInfo);

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        // For example, outside a split-mirrors table the utility receives -1 together with the
        // mirror's actual position.
        ret = replicaUty.getSvolWriteStringForUr(svolwrite, pairPosition);

        return ret;

    }

    @Override
    public int getFilterType() {
        // The same filter type as the other secondary-volume write and mode columns here.
        return 3;
    }
}
