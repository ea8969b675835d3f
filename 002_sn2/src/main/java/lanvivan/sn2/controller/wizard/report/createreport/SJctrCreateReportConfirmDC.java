/*
 * Confirmation data controller for the Create Config Report wizard. The constructor hands a fixed
 * number to the base class and registers a confirm table model under "COM_TABLE". checkPre1 builds
 * one SJctrCreateReportConfirmData around the fixed report list and stores it in the wizard cache,
 * keyed by the CREATE_REPORT_CONFIRM_DC class. getConfirmData reads the entry under that same key
 * through getCache and returns it in a map keyed by the class name.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create Config Reportウィザードにおける Confirmationを制御するコントローラです。<BR><BR>
 *
 */
public class SJctrCreateReportConfirmDC
    extends SJctrConfirmDataController {

    /**
     * コンストラクタです。<BR><BR>
     * @throws SJcException
     */
    public SJctrCreateReportConfirmDC()
        throws SJcException {
        // The number passed to the base class is used as given and not derived here.
        super(17870961);
        initDataModel();
    }

    private void initDataModel() {
        addDataObjectModel("COM_TABLE", new SJctrCreateReportConfirmTableModel());
    }

    /**
     * Returns true for every call, so the start check never blocks.
     */
    @Override
    public boolean checkStartData() {

        // チェック処理の担い手
        boolean bRet = true;

        // 処理結果を返却します。
        return bRet;
    }

    /**
     * Returns true for every call, so the construct check never blocks.
     */
    @Override
    public boolean checkConstructData() {

        // チェック処理の担い手
        boolean bRet = true;

        // 処理結果を返却します。
        return bRet;
    }

    public boolean checkPre1() {

        // チェック処理の担い手
        boolean bRet = true;

        // Building and caching the confirm data is a side effect of this check. The return value
        // stays true regardless.
        createConfirmData();

        // 処理結果を返却します。
        return bRet;
    }

    // このdcに対応するconfirm画面に出す情報を構築する。
    private void createConfirmData() {
        SJctrWizardWindowDC wizard = getWizardWindow();
        SJctrCreateReportConfirmData confirmData =
            new SJctrCreateReportConfirmData();

        // A fresh table model is created only to obtain the fixed report list from
        // getCreateReportData.
        SJctrCreateReportConfirmTableModel createList =  new SJctrCreateReportConfirmTableModel();
        List<SJctrCreateReportInfo> createReportList = createList.getCreateReportData();

        confirmData.setCreateReportDetailList(createReportList);

        List<SJctrCreateReportConfirmData> confirmDataList = null;
        confirmDataList = new ArrayList<SJctrCreateReportConfirmData>();
        // The cached list has exactly one element, which SJctrCreateReportConfirmTableModel reads
        // as element 0.
        confirmDataList.add(confirmData);
        wizard.putCache(
            SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC, confirmDataList);
    }

    @Override
    public Map<String, List<?>> getConfirmData() {

        // 取得したConfirm情報を格納します。
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // 各DataControllerからConfirm情報を取り出します。
        List<?> confirmDataList = getCache(SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC);
        // 取得したConfirm情報をマップに格納します。
        map.put(SJctrCreateReportSubWizard.CREATE_REPORT_CONFIRM_DC.getName(), confirmDataList);

        // The map has exactly one entry, keyed by the fully qualified class name. Its value is
        // null when nothing has been cached under the key.
        return map;
    }

}
