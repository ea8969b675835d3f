/*
 * Supplies the pool rows and columns for the stop-monitoring confirm screen. initTable defines the
 * columns: pool name, volume count, a capacity group with three nested sub-columns, and
 * monitoring-data availability. getBasicDataList takes the pool details left in the confirm
 * controller's cache, sorts them by pool name and sets the volume-type flags from the pools
 * present. setModelData ignores the models it is given. Instead it passes the cached pool names,
 * monitor operation info and pool summary to the base class under the same cache keys.
 */
package lanvivan.sn2.controller.wizard.pool.stopmonitoringpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolAvailableMonitorDataColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolMappedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMappedCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrStopMonitoringPoolsTableModel extends SJctrTableDataModel {
    /**
     * コンストラクタ
     */
    public SJctrStopMonitoringPoolsTableModel() {
        super(false);
    }

    /**
     * テーブル情報初期化
     * このメソッドでテーブル表示列情報を設定する<br/>
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // Column情報作成(リソース＝工程)
        // Pool名
        addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
        // VOL数
        addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));

        // ParentPool容量情報
        // Poolサイズ
        addColumn(new SJctrPoolCapacityColumn("COM_COL_CAP"));
        // The capacity column is fetched back by its key so the three sub-columns below nest under
        // it; it has to be added first.
        SJctrPoolCapacityColumn parent_PoolCap = (SJctrPoolCapacityColumn) super.getColumnInfo("COM_COL_CAP");
        // Poolサイズ-総容量
        parent_PoolCap.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL"));
        // Poolサイズ-VOL総容量
        parent_PoolCap.addColumn(new SJctrPoolMappedCapacityColumnFromPoolDetail("COM_COL_CAP_USED_CAP"));
        // Poolサイズ-使用容量
        parent_PoolCap.addColumn(new SJctrPoolMappedCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED"));

        // 監視可能
        addColumn(new SJctrPoolAvailableMonitorDataColumnFromPoolDetail("COM_COL_AVA_MON_DATA"));
    }

    @Override
    public List<?> getBasicDataList(final Class<?> cls) {
        List<?> mainKeyList = new ArrayList<Object>();

        SJctrWizardDataController mpConfDC = getConfirmDC();
        // Copied so that the sort below does not reorder the list held in the confirm controller's
        // cache.
        List<?> poolDtlList = new ArrayList<Object>(
            (List<SJmoPoolDetail>) mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        List<SJmoPoolNameInfo> poolNameInfoList
            = (List<SJmoPoolNameInfo>) mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

        // An empty detail list throws error 107007, so the table is never built with no rows.
        if ((null == poolDtlList) || (0 == poolDtlList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
            SJctrError ctrErr = new SJctrError(31, 22, 107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // The comparator is given the pool name info list, so the rows end up in pool-name order
        // rather than the order they had in the cache.
        Collections.sort((List<Object>) poolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));
        mainKeyList = poolDtlList;

        // Each flag becomes true only if at least one pool is classed that way. A pool that is
        // neither open nor mainframe changes neither flag, while the capacity and DP volume flags
        // are always set.
        boolean isExistOpenPool = false;
        boolean isExistMfPool = false;
        for (SJmoPoolDetail poolDetail : (ArrayList<SJmoPoolDetail>) mainKeyList) {
            if (SJctrPoolUtility.isOpenPool(poolDetail)) {
                isExistOpenPool = true;
            } else if (SJctrPoolUtility.isMainframePool(poolDetail))  {
                isExistMfPool = true;
            }
        }
        setCapacityFlg(true);
        setOpenVolumeFlg(isExistOpenPool);
        setMainframeVolumeFlg(isExistMfPool);
        setDpVolumeFlg(true);

        return mainKeyList;
    }

    /**
     * The confirm screen whose cache holds the rows (a sibling list, stop relocating, has its own).
     *
     * @return this list's confirm data controller
     */
    protected SJctrWizardDataController getConfirmDC() {
        // Protected so that a sibling list can point at its own confirm controller; this one casts
        // to the stop-monitoring confirm controller.
        return (SJctrStopMonitoringPoolsConfirmDC) getDataController();
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#setModelData(java.util.Map)
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // An empty map is passed to the base class, so the models argument is not used. The rows
        // come from the proxy's cache below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        @SuppressWarnings({"unchecked"})
        List<SJmoPoolNameInfo> poolNameInfList
            = new ArrayList<SJmoPoolNameInfo>((List<SJmoPoolNameInfo>) getDataController().getProxy()
                                                               .getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        // An empty cache only logs a warning here, with no exception, so an empty list is still
        // handed to setBasicData.
        if ((null == poolNameInfList) || (0 == poolNameInfList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        @SuppressWarnings({"unchecked"})
        List<SJmoGetPbTSMMonitorOperationInfo> poolMonInfList
            = new ArrayList<SJmoGetPbTSMMonitorOperationInfo>((List<SJmoGetPbTSMMonitorOperationInfo>) getDataController()
                                                                      .getProxy()
                                                                      .getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        if ((null == poolMonInfList) || (0 == poolMonInfList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        @SuppressWarnings({"unchecked"})
        List<SJmoGetPoolSummary> poolSummaryInfList
            = new ArrayList<SJmoGetPoolSummary>((List<SJmoGetPoolSummary>) getDataController().getProxy()
                                                                 .getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
        if ((null == poolSummaryInfList) || (0 == poolSummaryInfList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        // Each list is registered under the same key it was read from, so columns that look up
        // these keys find the cached data.
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);
    }

    @Override
    protected void makeCapacityUnitInfo() {
        // nop
    }
}
