/*
 * Delete-mode column for Ha pair rows. It inherits its label, filter type and model kinds from the
 * Tc pair column and replaces only the display. The delete mode is read from whichever Ha delete
 * confirm table model owns the column, and the Ha utility builds the text from that mode and the
 * pair info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrDeleteModeColumnFromHaPairVolInfo extends SJctrDeleteModeColumnFromTcPairVolInfo {

    public SJctrDeleteModeColumnFromHaPairVolInfo(String columnName) {
        super(columnName);
    }

    @Override
    public String toDispString(List<?> dataList) {

        // Stays -1 when the column sits in a table of neither confirm model type, and the -1 is
        // still passed on to the Ha utility.
        int deleteMode = -1;
        SJctrTableDataModel table = getTable();
        if ( table instanceof SJctrDeleteHaPairsConfirmErrorTableModel ) {
            SJctrDeleteHaPairsConfirmErrorTableModel errTableModel =
                    (SJctrDeleteHaPairsConfirmErrorTableModel) table;
            deleteMode = errTableModel.getDeleteMode();
        } else if ( table instanceof SJctrDeleteHaPairsConfirmTableModel ) {
            SJctrDeleteHaPairsConfirmTableModel confirmTableModel =
                    (SJctrDeleteHaPairsConfirmTableModel) table;
            deleteMode = confirmTableModel.getDeleteMode();
        }

        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo) dataList.get(0);
        return haUtil.getDeleteModeString(haPairInfo, deleteMode);
    }
}
