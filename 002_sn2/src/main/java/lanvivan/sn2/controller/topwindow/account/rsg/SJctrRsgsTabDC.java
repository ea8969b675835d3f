/*
 * Sets up the tab container for the resource group screen. It passes a fixed display ID to the
 * base tab data controller and adds a single tab labelled from guidance text.
 */
package lanvivan.sn2.controller.topwindow.account.rsg;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;

public class SJctrRsgsTabDC extends SJctrTabDataController {

    private static final int DISP_ID
        = 1058561;

    /** タブキー リソースグループ */
    public static final String TAB_RSG =
        "TAB_RSG_RSGS";

    /**
     * 画面IDを指定して、自身が持つ各データコントローラを生成して格納する.
     *
     * @throws SJcException エラー発生時
     */
    public SJctrRsgsTabDC() throws SJcException {
        // The base constructor builds the contained data controllers for this display ID and may
        // throw SJcException.
        super(DISP_ID);
    }


    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        super.initGuidance(comUtility);

        String tabLabel;

        tabLabel = comUtility.getGuidance("RES_GRPS");   // リソースグループ
        // The tab key TAB_RSG links the label to the resource group list view data controller.
        addTab(TAB_RSG,
               tabLabel,
               SJctrAccountRsgDataMacro.LISTVIEW_RSGS_RSGS_DC);
    }

}
