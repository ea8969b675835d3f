/*
 * Builds the tab set for one journal. The constructor hands a fixed display ID to the tab
 * controller base. initGuidance lets the base set up its guidance first, then adds the journal
 * volumes tab and the mirrors tab, each labelled with text looked up through the shared utility.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.replication.journals.journalvols.SJctrJnlsJnlVolsDC;
import lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsDC;

/**
 * Tab container for one journal (a node under Journals): its Journal Volumes and Mirrors tabs, each handed the
 * selected journal.
 */
public class SJctrJournalsJnlTabDC extends SJctrTabDataController {

    /**
     * Screen ID passed to the base constructor in the constructor below.
     */
    private static final int DISP_ID = 1062146;

    /**
     * Tab keys given to addTab; each key is paired with a label and the controller class that
     * builds that tab.
     */
    private static final String TAB_JNL_VOLS = "TAB_JNL_VOLS";
    private static final String TAB_MIRRORS = "TAB_MIRRORS";

    public SJctrJournalsJnlTabDC() throws SJcException {
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The base guidance setup runs before the tabs are added, so the utility is ready for the
        // label lookups below.
        super.initGuidance(util);
        String tabLabel = util.getGuidance("JNL_VOLS");
        // Tabs are added in this order: journal volumes first, then mirrors.
        this.addTab(SJctrJournalsJnlTabDC.TAB_JNL_VOLS, tabLabel, SJctrJnlsJnlVolsDC.class);
        tabLabel = util.getGuidance("MIRRORS");
        this.addTab(SJctrJournalsJnlTabDC.TAB_MIRRORS, tabLabel, SJctrJnlsMirrorsDC.class);
    }
}
