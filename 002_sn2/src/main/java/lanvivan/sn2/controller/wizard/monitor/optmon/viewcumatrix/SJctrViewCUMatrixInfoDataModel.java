/*
 * Builds the CU matrix for the CU matrix dialog: one status per CU, sized CUMAX_LDKC, starting as
 * not monitored. CUs that the monitoring info marks as targets, and that are in range, become
 * monitoring. For the 86 legend the view data's lists then overlay set and release states. The
 * array and legend type are saved in the managed data.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix;

import java.util.List;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <Pre>
 * CU構成図ダイアログで表示するデータモデルクラス。
 * </Pre>
 */
public class SJctrViewCUMatrixInfoDataModel extends SJctrSimpleDataModel {

    public static final String KEY_DATA_CU_MATRIX = "COM_DATA_CU_MATRIX";
    public static final String KEY_LEGEND_TYPE = "COM_LEGEND_TYPE";

    public static final int CU_MATRIX_VALUE_NON_MON        = 0;   // 非監視
    public static final int CU_MATRIX_VALUE_SET_MON        = 1;   // 監視設定
    public static final int CU_MATRIX_VALUE_MON            = 2;   // 監視中
    public static final int CU_MATRIX_VALUE_RELEASE_MON    = 3;   // 監視解除

    public void setSummaryData(final MonMonitoringInfoLDKC monInfo, final SJctrViewCUMatrixViewData viewData){

        // 全CUを非監視で初期化する。
        final int[] cuInfos = new int[SJmoDataMacro_IF.CUMAX_LDKC];
        for (int i = 0; i < cuInfos.length; i++) {
            cuInfos[i] = CU_MATRIX_VALUE_NON_MON;
        }

        // 監視対象CUを解析
        final Robj_interface_MonMonitoringCU[] mOCUArray = (Robj_interface_MonMonitoringCU[])monInfo.getTargetCU();
        // Only targets whose CU number falls inside the array are marked; others are skipped.
        for (final Robj_interface_MonMonitoringCU element : mOCUArray) {
            if (element.isTarget()) {
                final int cu = element.getSCU();
                if (0 <= cu && cu < cuInfos.length) {
                    cuInfos[cu] = CU_MATRIX_VALUE_MON;
                }
            }
        }

        // レジェンド情報を取得
        final int legendType = viewData.getLegendType();

        // The top legend skips this block, so only monitoring and not-monitored states appear in
        // its matrix.
        if(SJctrViewCUMatrixViewData.KEY_LEGEND_TYPE_86 == legendType){
            // 監視対象のCUを解析
            final List<Integer> mCus = viewData.getMonitorCus();
            for (final int cu : mCus) {
                // Entries are used directly as array indices, so callers must supply CU numbers
                // within the array's length.
                cuInfos[cu] = CU_MATRIX_VALUE_SET_MON;
            }

            // Runs after the monitor list, so a CU in both lists ends as release. Example: targets
            // 0 and 5, monitor list [7] and non-monitor list [5] give CU 0 = 2, CU 5 = 3, CU 7 =
            // 1, and 0 elsewhere.
            final List<Integer> nmCus = viewData.getNonMonitorCus();
            for (final int cu : nmCus) {
                cuInfos[cu] = CU_MATRIX_VALUE_RELEASE_MON;
            }
        }

        // データを退避しておく
        final SJctrDataObject doc = getManageData();
        doc.setData(KEY_DATA_CU_MATRIX, cuInfos);
        doc.setData(KEY_LEGEND_TYPE, legendType);
    }
}
