/*
 * Defines the tab controller for screen DISP_ID, which sets up five list tabs for TC pairs, UR
 * pairs, mirrors, HA pairs and HA CTGs, each backed by its own list-view data controller.
 */
package lanvivan.sn2.controller.topwindow.replication.remote;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;

public class SJctrRemoteReplicationTabDC extends SJctrTabDataController {
    // 本Controllerが対応する画面種別
    private static final int DISP_ID = 1061889;

    // タブID
    private static final String TAB_TC_PAIRS = "TAB_TC_PAIRS";
    private static final String TAB_UR_PAIRS = "TAB_UR_PAIRS";
    private static final String TAB_MIRRORS = "TAB_MIRRORS";
    private static final String TAB_HA_PAIRS = "TAB_HA_PAIRS";
    private static final String TAB_HA_CTGS = "TAB_HA_CTGS";

    /**
     * コンストラクタ
     * @throws SJcException
     */
    public SJctrRemoteReplicationTabDC() throws SJcException {
        // DISP_ID is passed to the parent, and because the constructor declares SJcException,
        // callers must handle it.
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent's guidance setup runs first, and the tabs are then added in the order below.
        super.initGuidance(util);

        // Each tab combines its ID with a label looked up by guidance key and the ID of the data
        // controller that fills its list. The TC, UR and mirror tabs take these IDs from
        // SJctrRemoteReplicationDataMacro, and the two HA tabs take them from SJctrHaDataMacro.
        String tabLabel = util.getGuidance("TC_PAIRS");
        addTab(TAB_TC_PAIRS, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_TCPAIRS_DC);

        tabLabel = util.getGuidance("UR_PAIRS");
        addTab(TAB_UR_PAIRS, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_URPAIRS_DC);

        tabLabel = util.getGuidance("MIRRORS");
        addTab(TAB_MIRRORS, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_MIRRORS_DC);

        tabLabel = util.getGuidance("HA_PAIRS");
        addTab(TAB_HA_PAIRS, tabLabel, SJctrHaDataMacro.LISTVIEW_HAPAIRS_DC);

        // This guidance key is GAD_CTG and does not follow the tab ID TAB_HA_CTGS, so renaming one
        // leaves the other unchanged.
        tabLabel = util.getGuidance("GAD_CTG");
        addTab(TAB_HA_CTGS, tabLabel, SJctrHaDataMacro.LISTVIEW_HACTGS_DC);
    }
}
