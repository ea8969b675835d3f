/*
 * Sets up the tab container for the user group screen. It passes a fixed display ID to the base
 * tab data controller and adds one tab whose label comes from the guidance text.
 */
package lanvivan.sn2.controller.topwindow.account;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;

public class SJctrUserGrpsTabDC extends SJctrTabDataController {
    /** タブキー ユーザグループ */
    public static final String TAB_USERGRPS =
        "TAB_USERGRPS";

    private static final int DISP_ID
        = 1058049;

    /**
     * 画面IDを指定して、自身が持つ各データコントローラを生成して格納する.
     * @throws SJcException エラー発生時
     */
    public SJctrUserGrpsTabDC() throws SJcException {
        // The base constructor builds the contained data controllers for this display ID and may
        // throw SJcException.
        super(DISP_ID);
    }

    /**
     * ガイダンスを初期化する.
     *
     * @param comUtility    ユーティリティ
     */
    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        // The base guidance is set up first, and the tab added below needs the utility it
        // receives.
        super.initGuidance(comUtility);

        String tabLabel;

        tabLabel = comUtility.getGuidance("ACCOUNT", "USER_GRPS");
        // The tab key TAB_USERGRPS links the label to the user group list view data controller.
        addTab(TAB_USERGRPS,
               tabLabel,
               SJctrAccountDataMacro.LISTVIEW_USERGRPS_USERGRPS_DC);
    }
}
