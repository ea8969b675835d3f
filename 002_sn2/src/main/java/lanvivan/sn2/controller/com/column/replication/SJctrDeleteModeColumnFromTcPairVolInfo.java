/*
 * Delete-mode column for Tc pair rows in the delete confirmation tables. It needs no model data
 * and ignores the row objects: the text depends only on the delete mode held by the owning table
 * model, which the remote replication utility turns into a string. Every row in one table
 * therefore shows the same value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDeleteModeColumnFromTcPairVolInfo extends SJctrColumn {

    public SJctrDeleteModeColumnFromTcPairVolInfo(String columnName) {
        super(columnName);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("DELETE_MODE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList) {

        // The "?" default is always overwritten by the utility's result.
        String ret = "?";
        int delMode = -1;

        SJctrTableDataModel table = getTable();
        // The error table is tested before the plain confirm table; a table of any other type
        // leaves delMode at -1, which is still passed to getDeleteModeString.
        if (table instanceof SJctrDeleteTCPairsConfirmErrorTableModel) {
            SJctrDeleteTCPairsConfirmErrorTableModel splittable =
                    (SJctrDeleteTCPairsConfirmErrorTableModel) table;
            delMode = splittable.getDeleteMode();
        } else if (table instanceof SJctrDeleteTCPairsConfirmTableModel) {
            SJctrDeleteTCPairsConfirmTableModel delTable =
                    (SJctrDeleteTCPairsConfirmTableModel) table;
            delMode = delTable.getDeleteMode();
        }
        SJctrRemoteReplicationUtility replicaUty =
                getTable().getComUtility().getRemoteReplicationUtility();
        ret = replicaUty.getDeleteModeString(delMode);
        return ret;
    }

}
