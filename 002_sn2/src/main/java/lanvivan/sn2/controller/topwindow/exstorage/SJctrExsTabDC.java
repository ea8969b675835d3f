/*
 * Defines the tab set of the external-storage window. The constructor passes a fixed display id to
 * the base tab controller. initGuidance registers three tabs, each labelled from a guidance key:
 * two backed by data-controller classes and one by an iSCSI list-view identifier.
 */
package lanvivan.sn2.controller.topwindow.exstorage;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;

public class SJctrExsTabDC extends SJctrTabDataController {

    public static final String TAB_EXS_EXTSYSTEMS = "TAB_EXS_EXTSYSTEMS";
    public static final String TAB_EXS_EXTPATHS = "TAB_EXS_EXTPATHS";

    private static final int DISP_ID = 1052673;

    public SJctrExsTabDC() throws SJcException {
        super( DISP_ID );
    }

    @Override
    public void initGuidance( SJctrComUtility util ) {

        String label = util.getGuidance("EXT_STORAGE_SYS");
        this.addTab( TAB_EXS_EXTSYSTEMS, label, SJctrExsSystemsDC.class );

        label = util.getGuidance("EXT_PATHS");
        this.addTab( TAB_EXS_EXTPATHS, label, SJctrExsExtPathsDC.class );

        label = util.getGuidance("ISCSI_PATHS");
        // Unlike the other two tabs, this one uses an inline id string and a list-view identifier
        // from the iSCSI macro class in place of a data-controller class.
        this.addTab( "TAB_EXS_ISCSI_PATHS", label, SJctrIscsiDataMacro.LISTVIEW_EXS_ISCSI_PATHS );
    }

}
