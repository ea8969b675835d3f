/*
 * Builds the confirm-page table of the edited pools. getBasicDataList takes the edited pool
 * details stored under KEY_CONFIRM_EDITDATA and sorts a copy with a comparator built from the
 * cached pool name info. It also sets the open, mainframe, capacity and DP volume flags from those
 * pools. setModelData supplies the basic data the columns read: a pool-name list that takes a
 * confirmed new name in place of the read one wherever the pool IDs match, and the cached pool
 * task version list. The filter hook gives an empty term list, the range hook gives no range, and
 * makeCapacityUnitInfo does nothing.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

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
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Table model for the edit-pools confirmation list: one row per edited pool cached under
 * SJctrEditPoolsSubWizard.KEY_CONFIRM_EDITDATA, showing the values after the edit.
 */
public class SJctrEditPoolsConfirmTableModel extends SJctrTableDataModel {

	public SJctrEditPoolsConfirmTableModel() {
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are added for any kind class, because the table rows come from the
		// confirm cache in getBasicDataList rather than from a filtered read.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		//プール名
		addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		//属性
		addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));
		//しきい値（警告・枯渇）
		addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
		// The threshold column is fetched back by the key it was just added under, so the warning
		// and depletion columns are nested beneath it as sub-columns instead of becoming top-level
		// columns.
		SJctrPoolThresholdColumn parent = (SJctrPoolThresholdColumn) super.getColumnInfo("COM_COL_THRES");
		parent.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
		parent.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
		//重複排除
		addColumn(new SJctrEditPoolsDedFromPoolDetailColumn(SJctrPoolUtility.KEY_COL_DEDUPLICATION));
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrEditPoolsConfirmDC confDC = (SJctrEditPoolsConfirmDC) this.getDataController();
		// These are the edited copies that SJctrEditPoolsSubWizard.constructConfirmData stores
		// under this key; the name info list only feeds the sort comparator.
		List<?> poolDtlList = confDC.getCache(SJctrEditPoolsSubWizard.KEY_CONFIRM_EDITDATA);
		List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>) confDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		// With no cached edit data the method logs a warning and throws instead of returning, so
		// the confirm table is never built with zero rows.
		if ((null == poolDtlList) || (0 == poolDtlList.size())) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
			SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ).createException();
			throw ctrExp;
		}
		// The sort runs on a new list so the cached list keeps its own order.
		List<SJmoPoolDetail> sortPoolDtlList = new ArrayList(poolDtlList);
		Collections.sort(sortPoolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		// Because of the else-if, a pool that counts as open is never also checked as mainframe.
		// For example, one open pool and one mainframe pool set both flags to true, while two open
		// pools set only the open flag.
		for (SJmoPoolDetail poolDetail : sortPoolDtlList) {
			if (SJctrPoolUtility.isOpenPool(poolDetail)) {
				bOpenFlg = true;
			} else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
				bMFFlg = true;
			}
		}
		// The capacity and DP flags are set to true whatever pools are listed; only the open and
		// mainframe flags depend on the loop above.
		setCapacityFlg(true);
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		setDpVolumeFlg(true);
		return sortPoolDtlList;
	}

	/**
	 * Pool names: the new names from the confirm cache replace the read ones for the edited
	 * pools.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The base class is handed an empty map, so the models passed in are not used as basic
		// data; the pool names and task versions below are set from the caches instead.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<SJmoPoolNameInfo> readNames = (List<SJmoPoolNameInfo>) getDataController().getProxy()
				.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		List<SJmoPoolNameInfo> newNames = (List<SJmoPoolNameInfo>) getDataController().getProxy()
				.getCache(SJctrEditPoolsSubWizard.KEY_CONFIRM_POOLNAME);
		List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>();
		// When no read names are cached, the list stays empty and only the warning below is
		// logged.
		if (readNames != null) {
			for (SJmoPoolNameInfo name : readNames) {
				SJmoPoolNameInfo use = name;
				if (newNames != null) {
					for (SJmoPoolNameInfo newName : newNames) {
						// Matching is by pool ID, and the first new name that matches wins. For
						// example, read names for pools 1, 2 and 3 plus a new name for pool 2 give
						// read 1, new 2, read 3, in read order. A new name whose pool has no read
						// name is not added.
						if (newName.getPoolId() == name.getPoolId()) {
							use = newName;
							break;
						}
					}
				}
				poolNameInfList.add(use);
			}
		}
		List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>) getDataController().getProxy()
				.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		// This only logs a warning; the method goes on and sets an empty name list or a null
		// version list as basic data.
		if (poolNameInfList.isEmpty() || null == versionList || versionList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		}
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		super.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
	}

	/**
	 * Left empty so no capacity unit info is built for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}
}
