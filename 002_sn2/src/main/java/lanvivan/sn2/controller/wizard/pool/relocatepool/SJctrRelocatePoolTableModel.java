/*
 * Builds the table model for the pool relocation confirmation step, with one row per pool detail
 * showing name, volume count, capacity (total, used, usage rate), usable monitor data and
 * relocation speed. getBasicDataList reads pool details and pool name info from the confirm data
 * controller's cache, orders the details using the name info, and sets the open and mainframe
 * volume flags from them. setModelData ignores the fetched models and registers copies of the pool
 * name, monitor operation and summary caches as basic data instead. No filter or range is built
 * for any kind class.
 */
package lanvivan.sn2.controller.wizard.pool.relocatepool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrRelocatePoolTableModel extends SJctrTableDataModel {
	
	public SJctrRelocatePoolTableModel() {
		super(false);
	}
	
	protected void initTable() {
		// The capacity column acts as a parent: it is added first, then fetched back by the same
		// key so the three child columns attach under it instead of becoming top-level columns, so
		// both key strings must match exactly.
		SJctrPoolCapacityColumn parent_PoolCap = null;
		//列の追加
		//プール名
		addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		//プールボリューム数
		addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
		//容量
		addColumn(new SJctrPoolCapacityColumn("COM_COL_CAP"));
		//容量の子供
		//		全体
		parent_PoolCap = (SJctrPoolCapacityColumn)super.getColumnInfo("COM_COL_CAP");
		parent_PoolCap.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL"));
		//		使用容量
		parent_PoolCap.addColumn(new SJctrPoolMappedCapacityColumnFromPoolDetail("COM_COL_CAP_USED_CAP"));
		//		使用率
		parent_PoolCap.addColumn(new SJctrPoolMappedCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED"));
		//使用可能監視データ
		addColumn(new SJctrPoolAvailableMonitorDataColumnFromPoolDetail("COM_COL_AVA_MON_DATA"));
		//再配置速度
		addColumn(new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED"));
	}
	

	/**
	 * Returns the sorted pool details as the row keys. It also sets the table's capacity, open,
	 * mainframe and DP volume flags; capacity and DP are always true, and the other two depend on
	 * the pools found. The data controller must have cached pool details first, or the empty check
	 * throws.
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> mainKeyList = new ArrayList();  //返す値

		// The cast ties this model to the relocate-confirm data controller; any other controller
		// type fails here.
		SJctrRelocatePoolConfirmDC mpConfDC = (SJctrRelocatePoolConfirmDC) this.getDataController();

		//get cache data from data controller
		List<?> poolDtlList = new ArrayList(mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		// The pool details above are copied into a new list, so the sort below does not reorder
		// the controller's cached list. The name info list is handed to the comparator as it is.
		List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>)mpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

		// Having no rows counts as an error: it is logged, then raised as error 31/22/107007, so
		// the table is never built empty.
		if((null == poolDtlList) || (0 == poolDtlList.size())){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
	
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();		
			throw ctrExp;
		}
		
		//sort pool detail list by poolNumber of poolNameInfo
		Collections.sort(poolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));
		
		//return main mainKeyList
		mainKeyList = poolDtlList;
		
		//判定open or Mf flg for pool
		boolean isExistOpenPool = false;
		boolean isExistMfPool = false;
		Iterator<SJmoPoolDetail> iterator = null;
		SJmoPoolDetail poolDetail = null;
		// Each pool is tested as open first. Because of the else-if, a pool that matches open is
		// never also tested as mainframe, and a pool matching neither sets no flag. Example: pools
		// [open, open] give open=true and mainframe=false.
		for(iterator = ((ArrayList<SJmoPoolDetail>)mainKeyList).iterator();iterator.hasNext();){
			poolDetail = iterator.next();
			if(SJctrPoolUtility.isOpenPool(poolDetail)){
				isExistOpenPool = true;
			} else if(SJctrPoolUtility.isMainframePool(poolDetail)){
				isExistMfPool = true;
			}
		}
		//容量ユニットの有無の設定
		setCapacityFlg(true);
		//オープンボリュームの有無の設定
		setOpenVolumeFlg(isExistOpenPool);
		//メインフレーム(MF)ボリュームの有無の設定
		setMainframeVolumeFlg(isExistMfPool);
		//仮想ボリュームの有無の設定
		setDpVolumeFlg(true);
		
		//return
		return (List<?>) mainKeyList;
	}
	
    /**
     * Both hooks return null for every kind class, since rows are read from the cache in
     * getBasicDataList.
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
    	return null;
    }
    
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
    	return null;
    }
	
	/**
	 * The models argument is ignored. An empty map goes to the superclass, so no fetched data is
	 * registered, and the three caches are read from the data controller's proxy.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		//次はプール名称情報
		List<SJmoPoolNameInfo> poolNameInfCache = (List<SJmoPoolNameInfo>) this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		// A null cache becomes an empty list and a non-null one is copied, so setBasicData always
		// receives a non-null list. An empty result only logs a warning; unlike getBasicDataList,
		// nothing is thrown.
		List<SJmoPoolNameInfo> poolNameInfList = (poolNameInfCache == null) ? new ArrayList() : new ArrayList(poolNameInfCache);
		if(poolNameInfList == null || poolNameInfList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}
		//次はプール監視情報
		List<SJmoGetPbTSMMonitorOperationInfo>  poolMonInfCache = (List<SJmoGetPbTSMMonitorOperationInfo>) this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
		List<SJmoGetPbTSMMonitorOperationInfo>  poolMonInfList = (poolMonInfCache == null) ? new ArrayList() : new ArrayList(poolMonInfCache);
		if(poolMonInfList == null || poolMonInfList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}
		//次はプールサマリ情報
		List<SJmoGetPoolSummary> poolSummaryInfCache = (List<SJmoGetPoolSummary>) this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
		List<SJmoGetPoolSummary> poolSummaryInfList = (poolSummaryInfCache == null) ? new ArrayList() : new ArrayList(poolSummaryInfCache);
		if(poolSummaryInfList == null || poolSummaryInfList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}
		
		
		// Each list is registered under the same key it was read from, so it can be looked up
		// again by that key.
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);
		
		
	}
	
	/**
	 * Left empty, so this table builds no capacity unit info.
	 */
	protected void makeCapacityUnitInfo() {
	}
}
