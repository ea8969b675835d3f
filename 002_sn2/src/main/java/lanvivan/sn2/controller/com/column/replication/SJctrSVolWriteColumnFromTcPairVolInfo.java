/*
 * Shows whether writes to the secondary volume are allowed for a TrueCopy pair, under the
 * "SECONDARY_VOL_WRITE" label. The setting comes from the owning table when that table is one of
 * the two split-TC confirm models. In any other table the value stays -1. The remote replication
 * utility turns the value and the pair info into text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrSVolWriteColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrSVolWriteColumnFromTcPairVolInfo(String key) {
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
    public int getFilterType() {
        // The same filter type as the other secondary-volume text columns in this package.
        return 3;
    }
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // Requires a non-empty data list whose first element is an SJmoTrueCopyPairVolInfo.
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        // -1 is passed on unchanged when the table is not a split-confirm model, so the utility
        // decides what that case shows.
        int svolwrite = -1;
        SJctrTableDataModel table = getTable();

        // The error model is checked first. Each branch reads getSVolWrite from its own model
        // type.
        if (table instanceof SJctrSplitTCPairsConfirmErrorTableModel) {
            SJctrSplitTCPairsConfirmErrorTableModel splittable = (SJctrSplitTCPairsConfirmErrorTableModel) table;
            svolwrite = splittable.getSVolWrite();
            pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);

        } else if (table instanceof SJctrSplitTCPairsConfirmTableModel) {
            SJctrSplitTCPairsConfirmTableModel splittable = (SJctrSplitTCPairsConfirmTableModel) table;
            svolwrite = splittable.getSVolWrite();
            pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        }

        // This always overwrites the "?" set at the start.
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        ret = replicaUty.getSvolWriteStringForTc(svolwrite, pairInfo);

        return ret;

    }
}
