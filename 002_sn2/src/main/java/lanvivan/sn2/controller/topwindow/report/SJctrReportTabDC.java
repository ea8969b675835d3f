/*
 * Top-window tab controller that, once guidance text is available, adds one report tab. The tab is
 * labelled with the COMMON/REPORTS guidance string and backed by SJctrReportDC.
 */
package lanvivan.sn2.controller.topwindow.report;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;

/**
 * レポート情報タブ用DCクラスです。
 * 
 *
 */
public class SJctrReportTabDC extends SJctrTabDataController {

    /**
     * コンストラクタ
     * @throws SJcException 例外
     */
    public SJctrReportTabDC() throws SJcException {
        // This fixed ID is passed to the superclass.
        super(1053696);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        String sguid_report  = util.getGuidance("COMMON", "REPORTS");
        addTab("TAB_REPORT", sguid_report, SJctrReportDC.class);
    }
}
