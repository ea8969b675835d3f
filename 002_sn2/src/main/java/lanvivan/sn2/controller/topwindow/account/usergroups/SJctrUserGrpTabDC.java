/*
 * Tab controller for a user-group display with three tabs: users, roles and resource groups.
 * initGuidance runs the base guidance setup first. It then adds each tab with its ID, a label
 * fetched from the guidance utility under the ACCOUNT category, and the data controller constant
 * of its list view.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;

public class SJctrUserGrpTabDC extends SJctrTabDataController {

    public static final String TAB_USERGRP_USERS        = "TAB_USERGRP_USERS";
    public static final String TAB_USERGRP_ROLES        = "TAB_USERGRP_ROLES";
    /**
     * The ID string is TAB_USERGRP_RSG, which is shorter than the constant's name.
     */
    public static final String TAB_USERGRP_RESOURCEGRPS = "TAB_USERGRP_RSG";

    private static final int    DISP_ID = 1058051;

    public SJctrUserGrpTabDC() throws SJcException {
        super(DISP_ID);
    }

    /** Registers the users, roles and resource groups tabs */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        // Initialize guidance for TabID
        String tabLabel = util.getGuidance("ACCOUNT", "USERS");
        // The tabs are added in the order users, roles, resource groups, each right after its
        // label is fetched.
        addTab(TAB_USERGRP_USERS, tabLabel, SJctrAccountDataMacro.LISTVIEW_USERGRP_USERS_DC);
        tabLabel = util.getGuidance("ACCOUNT", "ROLES");
        addTab(TAB_USERGRP_ROLES, tabLabel, SJctrAccountDataMacro.LISTVIEW_USERGRP_ROLES_DC);
        tabLabel = util.getGuidance("ACCOUNT", "RES_GRPS");
        addTab(TAB_USERGRP_RESOURCEGRPS, tabLabel, SJctrAccountDataMacro.LISTVIEW_USERGRP_RESOURCEGRPS_DC);
    }
}
