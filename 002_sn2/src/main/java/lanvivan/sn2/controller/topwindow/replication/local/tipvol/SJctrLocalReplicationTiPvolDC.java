/*
 * Sets up the data controller for the TiPvol local-replication view. Its constructor passes 12806
 * to the superclass and then registers four data models under string keys: a summary, a table and
 * two action menus.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;

public class SJctrLocalReplicationTiPvolDC extends SJctrDataController{

    public SJctrLocalReplicationTiPvolDC() throws SJcException{

        super(12806);

        initDataModel();
    }


    private void initDataModel(){

        addDataObjectModel(
            "COM_SUMMARY",
            new SJctrLocalReplicationSummaryModel());

        addDataObjectModel(
            "COM_TABLE",
            new SJctrLocalReplicationTiPvolTopTableModel());

        addDataObjectModel(
            "COM_ACTION_MENU2",
            new SJctrLocalReplicationSummaryActionMenuModel());

        // The TiPvol-specific menu goes under COM_ACTION_MENU, while the summary menu sits under
        // COM_ACTION_MENU2.
        addDataObjectModel(
            "COM_ACTION_MENU",
            new SJctrLocalReplicationTiPvolActionMenuModel());

    }
}
