/*
 * Supplies the rows and columns of the monitor-pools confirmation table from data already cached
 * by the data controller and its proxy, not from model queries. initTable defines the columns:
 * pool name, volume count, a capacity parent with three child columns, and available monitor data.
 * getBasicDataList takes the cached pool details as the row keys, sorts them with the cached
 * pool-name info, and sets the open, mainframe, capacity and DP flags. setModelData loads the
 * pool-name, monitor-operation and summary lists as basic data under their cache keys.
 */
package lanvivan.sn2.controller.wizard.pool.monitorpools;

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
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrMonitorPoolsTableModel extends SJctrTableDataModel
{

    /**
     * Constractor
     */
    public SJctrMonitorPoolsTableModel()
    {
        // ソートの可否
        super(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable()
    {
        // Holds the capacity parent so its three child columns can be attached after the parent is
        // registered.
        SJctrPoolCapacityColumn parent_PoolCap = null;

        // プール名称
        addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));

        // ポリューム数
        addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));

        // 容量
        addColumn(new SJctrPoolCapacityColumn("COM_COL_CAP"));
        // 容量 -> 全容量,割当て容量[使用／全容量],割当て容量[使用]
        parent_PoolCap = (SJctrPoolCapacityColumn) super.getColumnInfo("COM_COL_CAP");
        // The parent is looked up by the key it was added under just above, so that add must come
        // before this lookup. Children attach in display order: total, mapped used/total, mapped
        // used.
        parent_PoolCap.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL"));
        parent_PoolCap.addColumn(new SJctrPoolMappedCapacityColumnFromPoolDetail("COM_COL_CAP_USED_CAP"));
        parent_PoolCap.addColumn(new SJctrPoolMappedCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED"));

        // Available Monitor Data
        addColumn(new SJctrPoolAvailableMonitorDataColumnFromPoolDetail("COM_COL_AVA_MON_DATA"));
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({ "unchecked" })
    @Override
    public List<?> getBasicDataList(Class<?> cls)
    {

        // Starts empty but is replaced by the sorted copy on the only path that returns, because
        // the empty-cache path throws.
        List<?> mainKeyList = new ArrayList<Object>();

        SJctrMonitorPoolsConfirmDC mpConfDC = (SJctrMonitorPoolsConfirmDC) getDataController();
        // Copies the cached pool details into a new list so the sort below reorders only this
        // copy, not the cached list.
        List<?> poolDtlList = new ArrayList<Object>(mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        // The pool-name info is used only to build the sort comparator.
        List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>) mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

        // With no cached pool details there are no rows to show, so the method logs a warning and
        // throws the exception built from the error object instead of returning an empty list.
        if (null != poolDtlList && 0 != poolDtlList.size())
        {
            Collections.sort(poolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

            mainKeyList = poolDtlList;
            boolean isExistOpenPool = false;
            boolean isExistMfPool = false;

            // The cast holds because mainKeyList now refers to poolDtlList, an ArrayList. Because
            // of the else-if, a pool already counted as open is not also tested as mainframe.
            // Example: two open pools and no mainframe pool leave isExistOpenPool true and
            // isExistMfPool false.
            for (SJmoPoolDetail poolDetail : (ArrayList<SJmoPoolDetail>) mainKeyList)
            {
                // open Pool check
                if (SJctrPoolUtility.isOpenPool(poolDetail))
                {
                    isExistOpenPool = true;
                }
                // mainframe Pool check
                else if (SJctrPoolUtility.isMainframePool(poolDetail))
                {
                    isExistMfPool = true;
                }
            }

            // open, Mainframe, DP プール存在有無セット
            setCapacityFlg(true);
            // The capacity and DP flags are set true for any non-empty list; only the open and
            // mainframe flags depend on what the loop found.
            setOpenVolumeFlg(isExistOpenPool);
            setMainframeVolumeFlg(isExistMfPool);
            setDpVolumeFlg(true);
        }
        else
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");

            SJctrError ctrErr = new SJctrError(31, 22, 107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        return mainKeyList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({ "unchecked" })
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // No search filter is built for any kind class, since the rows come from the cache in
        // getBasicDataList.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({ "unchecked" })
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // Likewise, no range is built for any kind class.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
    {
        // Hands the superclass an empty map, then fills the basic data from the proxy cache below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // get cache data (poolNameInfo)
        List<SJmoPoolNameInfo> poolNameInfCache = getDataController().getProxy().getCache(
                SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        // A null cache becomes an empty list and a present one is copied, so setBasicData always
        // gets a non-null list that later changes to the cached list do not reach. An empty result
        // is only logged, not treated as an error.
        List<SJmoPoolNameInfo> poolNameInfList = (null == poolNameInfCache) ? new ArrayList<SJmoPoolNameInfo>()
                : new ArrayList<SJmoPoolNameInfo>(poolNameInfCache);
        if (poolNameInfList == null || poolNameInfList.size() == 0)
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        // get cache data (poolMonOpeInfo)
        List<SJmoGetPbTSMMonitorOperationInfo> poolMonInfCache = getDataController().getProxy().getCache(
                SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
        // Uses the same null-to-empty and copy handling as the pool-name list.
        List<SJmoGetPbTSMMonitorOperationInfo> poolMonInfList = (null == poolMonInfCache)
                ? new ArrayList<SJmoGetPbTSMMonitorOperationInfo>()
                : new ArrayList<SJmoGetPbTSMMonitorOperationInfo>(poolMonInfCache);
        if (poolMonInfList == null || poolMonInfList.size() == 0)
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        // get cache data (poolSummary)
        List<SJmoGetPoolSummary> poolSummaryInfCache = getDataController().getProxy().getCache(
                SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
        List<SJmoGetPoolSummary> poolSummaryInfList = (null == poolSummaryInfCache) ? new ArrayList<SJmoGetPoolSummary>()
                : new ArrayList<SJmoGetPoolSummary>(poolSummaryInfCache);
        if (poolSummaryInfList == null || poolSummaryInfList.size() == 0)
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }

        // set data (poolNameInfo)
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
        // set data (poolMonOpeInfo)
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);
        // set data (poolSummary)
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);
    }

    /**
     * Left empty, so this model produces no capacity unit information.
     */
    @Override
    protected void makeCapacityUnitInfo()
    {
        // 何もしない
        return;
    }

}
