/*
 * Builds a tabbed screen whose tabs are added during initGuidance: a journals tab always, and an
 * EXCTGS tab only when SJctrDataController.isHM() is false.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;

public class SJctrJournalsJnlsTabDC extends SJctrTabDataController {

    private static final int DISP_ID = 1062145;

    private static final String TAB_JOURNALS = "TAB_JOURNALS";
    private static final String TAB_EXCTGS = "TAB_EXCTGS";

    public SJctrJournalsJnlsTabDC() throws SJcException {
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent setup runs first. Each tab label then comes from guidance text, and each tab
        // names the list view that backs it.
        super.initGuidance(util);
        // ジャーナル情報画面を追加
        String tabLabel = util.getGuidance("JOURNALS");
        this.addTab(SJctrJournalsJnlsTabDC.TAB_JOURNALS, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_JNLS_DC);
        // HMでは表示しない
        if (!SJctrDataController.isHM())
        {
            // M-JNLG情報画面を追加
            tabLabel = util.getGuidance("EXCTGS");
            this.addTab(SJctrJournalsJnlsTabDC.TAB_EXCTGS, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_EXCTGS_DC);
        }
        
    }
}
