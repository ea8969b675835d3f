/*
 * Data controller for the Local Replication tab view. It registers its display ID with the tab
 * base class and, once guidance text is available, adds four tabs, each labelled with a guidance
 * string and bound to a data controller class.
 */
package lanvivan.sn2.controller.topwindow.replication.local;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * Local Replication Tab データクラス.
 */
public class SJctrLocalReplicationTabDC extends SJctrTabDataController {


    /**
     * Passed unchanged to the base tab controller as the identifier of this display.
     */
    private static final int DISP_ID = 1061377;
    private static final String TAB_PAIRS  = "TAB_PAIRS";
    private static final String TAB_SSPAIRS = "TAB_SSPAIRS";
    private static final String TAB_CTGS   = "TAB_CTGS";


    public SJctrLocalReplicationTabDC() throws SJcException {
        super(DISP_ID);
    }


    /**
     * The base initialisation runs before any tab is added. Two tabs get their controller from
     * shared macro constants and two name a controller class directly, each with its own tab key.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        String tabLabel;

        tabLabel = util.getGuidance("SI_PAIRS");
        addTab(TAB_PAIRS, tabLabel, SJctrReplicationDataMacro.LISTVIEW_PAIRS_DC);

        tabLabel = util.getGuidance("TI_ROOT_VOLUMES");
        addTab("TAB_TI_ROOT_VOLUMES", tabLabel, SJctrLocalReplicationTiPvolDC.class);

        tabLabel = util.getGuidance("CONSIS_GROUPS");
        addTab(TAB_CTGS, tabLabel, SJctrReplicationDataMacro.LISTVIEW_CTGS_DC);

        tabLabel = util.getGuidance("SNAPSHOT_GROUPS");
        addTab("TAB_SNAPSHOT_GROUPS", tabLabel, SJctrLocalReplicationSsGroupDC.class);
    }


}
