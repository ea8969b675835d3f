package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrCUIndexComparator;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * オプションモニター対象CUの選択画面用ModelObject.
 * This is the ModelObject for selection of CU to be targeted for
 * optional monitoring.
 */
public class SJctrMonitorCUsTopTableModel extends SJctrMonitorCUsTableModel {

    /**
     * CUの比較に使用するComparator
     * Comparator to be used for comparison of CU
     */
    private static final SJctrCUIndexComparator CU_COMP = new SJctrCUIndexComparator();

    /**
     * 直接データを取得するためのModelObjectの作成
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeModelDirect()
     * Create ModelObject in order to acquire the data directly
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeModelDirect()
     */
    @Override
    protected void makeModelDirect() {
        // Two direct fetches are queued, monitoring info first and LDEV details second;
        // getBasicDataList looks both up by kind class in the basic data map.
        SJmoGetKind_IF kind = null;
        SJmoGetDirect direct = null;
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList = null;
        kind = new SJmoGetMonMonitoringInfoLDKC();
        range = null;            // 全件取得
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        // Each fetch has a null range and an empty filter list, so every record of that kind is
        // requested.
        directList.add(new SJctrGetDirectWrapper(direct));
        kind = new SJmoGetLdevDetail();
        range = null;            // 全件取得
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * CUの基本情報リストの取得
     * @see lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsTableModel#getBasicDataList(java.lang.Class)
     * Acquisition of basic list of CU
     * @see lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsTableModel#getBasicDataList(java.lang.Class)
     *
     * <p>
     * Creates one element for each CU that is a monitoring target, holding the
     * string expression of the CU number, the CU number and the number of LDEVs
     * that belong to the CU. The list is sorted by CU.
     * </p>
     */
    @Override
    public List<?> getBasicDataList(Class<?> kind) {
        List<SJctrMonitorCUInfo> tableData = new ArrayList<SJctrMonitorCUInfo>();
        SJctrMonitorCUInfo monCuInfo = null;
        // Only the first element of the monitoring-info list is used; any further elements are
        // ignored.
        List<?> rmiData = (List<?>) this.getBasicDataMap().get(
                SJmoGetMonMonitoringInfoLDKC.class);
        MonMonitoringInfoLDKC monInfo = null;
        // Each missing-data branch only logs and falls through, so the method then returns an
        // empty list rather than null.
        if (null == rmiData) {
            logUty.putlog("makeDataObject", "Data of monitor options is null.");
        }
        else if (0 == rmiData.size()) {
            logUty.putlog("makeDataObject", "Size of RMIData data list is zero.");
        }
        else {
            monInfo = (MonMonitoringInfoLDKC) ((SJmoThroughRmiData) rmiData
                    .get(0)).getObjRmi();
            if (null == monInfo) {
                logUty.putlog("makeDataObject",
                        "Information of monitor options is null.");
            }
            else {
                // Unchecked cast: the map entry for SJmoGetLdevDetail must hold SJmoLdevDetail
                // elements, or a ClassCastException occurs later when an element is read.
                List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) this
                        .getBasicDataMap().get(SJmoGetLdevDetail.class);
                if (null == ldevDetails) {
                    logUty.putlog("makeDataObject",
                            "Information of LDEVs is null.");
                }
                else {
                    // 各CUに属するLDEVの数
                    // number of the LDEVs that belong to each CU
                    int[] cuLdevs = SJctrOptionMonitorUtility
                            .getCUNumberOfLdevs(ldevDetails);
                    // A null target CU array would throw NullPointerException in the loop below.
                    Robj_interface_MonMonitoringCU[] optCuInfo = monInfo
                            .getTargetCU();
                    int cuNo = 0;
                    for (Robj_interface_MonMonitoringCU cptCu : optCuInfo) {
                        if (cptCu.isTarget()) {
                            // The CU number doubles as an index into cuLdevs, so it must be in
                            // range for that array; for example, CU 5 reads cuLdevs[5].
                            cuNo = cptCu.getSCU();
                            // The CU number is narrowed to short for the info object while the
                            // full int is used for the label and the index.
                            monCuInfo = new SJctrMonitorCUInfo(
                                    SJctrOptionMonitorUtility
                                            .getCUNumberString(cuNo),
                                    (short) cuNo, cuLdevs[cuNo]);
                            tableData.add(monCuInfo);
                        }
                    }
                    // Rows are sorted by CU_COMP regardless of the order in which getTargetCU
                    // returned the CUs.
                    Collections.sort(tableData, CU_COMP);
                }
            }
        }
        return tableData;
    }
}
