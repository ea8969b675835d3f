/*
 * Data controller for the CU matrix dialog, opened by the item select listener with a list holding
 * one SJctrViewCUMatrixViewData. checkStartData only validates that list from the proxy cache.
 * checkConstructData makes sure the LDKC monitoring info is cached, fetching it through the proxy
 * when absent, reads it with SJctrOptionMonitorUtility, and hands it with the first view data to
 * the info model, which builds the CU matrix.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * <Pre>
 * CU構成図ダイアログ用のデータコントローラー。
 * </Pre>
 */
public class SJctrViewCUMatrixDC extends SJctrDialogDataController {

    private static final int         DISP_ID = 34664464;
    private static final String[]    DISP_TITLE = SJctrOptionMonitorGuidance.VIEW_CU_MATRIX;

    /**
     * Key that registers the info model in initDataModel and finds it again in checkConstructData.
     */
    private static final String      KEY_MONITORING_CU = "COM_MONITORING_CU";

    public SJctrViewCUMatrixDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     *  ダイアログ名を返す。
     * @return ダイアログ名
     */
    @Override
    public String getDispName() {
        final String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);
            return dispName;
    }

    /**
     * CU構成図ダイアログで使用するデータをデータモデルに登録する。
     */
    private void initDataModel() {

        addDataObjectModel(KEY_MONITORING_CU, new SJctrViewCUMatrixInfoDataModel());

        // フッターを作成する。
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /**
     * 画面の初期表示時に、データを読み込む。
     * @return Key値に対する情報があればTRUE
     * @throws SJcException
     */
    @Override
    public boolean checkStartData() {
        // Never changes: the method returns true or throws.
        boolean ret = true;
        final List<?> viewDataList = getProxy().getCache(SJctrViewCUMatrixViewData.class);
        // Three checks, a null list, an empty list and a null first element, each log their own
        // message but throw the same error.
        if (null == viewDataList) {
            logUty.putlog("checkConstructData", "List of view data is null.");
            final SJctrError err = new SJctrError(51, 22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }
        else if (viewDataList.size() == 0) {
            logUty.putlog("checkConstructData", "Size of view data list is zero.");
            final SJctrError err = new SJctrError(51, 22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }
        final SJctrViewCUMatrixViewData viewData = (SJctrViewCUMatrixViewData) viewDataList.get(0);
        if (null == viewData) {
            logUty.putlog("checkConstructData", "View data is null.");
            final SJctrError err = new SJctrError(51, 22, 107001);
            final SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() throws SJcException {
        try {

            // モニタリング情報をキャッシュから取得
            List<SJmoThroughRmiData> rmiData = (List<SJmoThroughRmiData>)getCache(SJmoGetMonMonitoringInfoLDKC.class);
            // The fetch runs only when no monitoring info is cached, so repeated calls reuse the
            // cached result.
            if (null == rmiData) {
                // RMI経由でストレージシステムから情報取得し、キャッシュに格納
                final Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
                final SJmoGetKind_IF kind = new SJmoGetMonMonitoringInfoLDKC();
                // A null range and an empty filter list request the monitoring info kind with no
                // range or search terms.
                final SJmoGetRange_IF range = null;
                final ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
                final SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
                final SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
                set.add(wrapper);
                // The single request is sent through the proxy; the result is read below through
                // the utility rather than from this call.
                getProxy().getDataInf(set);
            }

            // モニタリング情報を取得
            final MonMonitoringInfoLDKC monInfo = SJctrOptionMonitorUtility.getMonMonitoringInfoLDKC(this);

            // 画面のViewデータよりデータを読み込む
            final
            List<?> viewDataList = getProxy().getCache(SJctrViewCUMatrixViewData.class);
            // Takes the first element of the same cached list that checkStartData validates.
            final SJctrViewCUMatrixViewData viewData = (SJctrViewCUMatrixViewData) viewDataList.get(0);

            // 画面表示モデルに設定
            final SJctrViewCUMatrixInfoDataModel cuDataModel = (SJctrViewCUMatrixInfoDataModel) getDataObjectModel(KEY_MONITORING_CU);
            cuDataModel.setSummaryData(monInfo, viewData);

            return true;
        } catch (final SJcException e) {
            // Any SJcException from the fetch, lookup or model update is converted with code
            // 107002 and rethrown; other exception types are not caught here.
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e,
                    107002);
        }
    }
}
