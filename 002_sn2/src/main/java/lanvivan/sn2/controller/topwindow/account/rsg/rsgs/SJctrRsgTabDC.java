/*
 * Registers the tabs of a resource-group detail view, giving each tab a fixed key, a label looked
 * up from guidance text, and the list-view data controller it shows. The tabs are added only in
 * initGuidance, after the parent class has run its own guidance setup.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;

public class SJctrRsgTabDC extends SJctrTabDataController{
    
    private static final int DISP_ID = 1058562;

    public static final String TAB_PG = "TAB_PG_RSG";
    public static final String TAB_LDEV = "TAB_LDEV_RSG";
    public static final String TAB_PT = "TAB_PT_RSG";
    public static final String TAB_HG = "TAB_HG_RSG";

    public SJctrRsgTabDC() throws SJcException{
        super(DISP_ID);
    }
    
    /**
     * Adds the tabs in the order they appear on screen. Each label comes from util.getGuidance
     * with a guidance key. Each tab key is one of the public TAB_ constants, so other code can
     * refer to a tab by that constant.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        
        String pgLabel = util.getGuidance("ARRAY_GROUPS");
        addTab(TAB_PG, pgLabel, SJctrAccountRsgDataMacro.LISTVIEW_RSG_PGS_DC);
        
        String ldevLabel = util.getGuidance("LOGICAL_DEVICES");
        addTab(TAB_LDEV, ldevLabel, SJctrAccountRsgDataMacro.LISTVIEW_RSG_LDEVS_DC);
        
        String ptLabel = util.getGuidance("PORTS");
        addTab(TAB_PT, ptLabel, SJctrAccountRsgDataMacro.LISTVIEW_RSG_PTS_DC);
        
        String hgLabel = util.getGuidance("HGS_ISCSIS");
        addTab(TAB_HG, hgLabel, SJctrAccountRsgDataMacro.LISTVIEW_RSG_HGS_DC);
    }
}
