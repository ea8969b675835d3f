/*
 * Tab controller for the external storage detail screen. It registers a single path-group tab,
 * labelled with the guidance text for EXT_PATH_GROUPS and backed by SJctrExsSystemPathGrpsDC.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpsDC;

/***
 * 外部ストレージ詳細画面のタブ画面を実装するコントローラです。
 * 
 *
 */

public class SJctrExsSystemTabDC extends SJctrTabDataController {

    /**
     * タブ識別用文字列
     */
    public static final String TAB_EXS_SYSTEM_PATHGRPS = "TAB_EXS_SYSTEM_PATHGRPS";

    /**
     * Screen ID handed to the superclass constructor.
     */
    private static final int DISP_ID = 1052674;

    public SJctrExsSystemTabDC() throws SJcException {
        super(DISP_ID);
    }

    /**
     * The guidance key is resolved to text before addTab, so the tab shows the guidance text while
     * code refers to it by TAB_EXS_SYSTEM_PATHGRPS.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // ガイダンス取得
        String tabLabel = util.getGuidance("EXT_PATH_GROUPS");

        // ガイダンス設定
        addTab(TAB_EXS_SYSTEM_PATHGRPS, tabLabel, SJctrExsSystemPathGrpsDC.class);
    }

}
