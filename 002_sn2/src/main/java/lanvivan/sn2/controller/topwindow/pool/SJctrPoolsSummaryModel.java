/*
 * Computes the Pools screen summary: the number of pools the current user can access, and the used
 * and total capacity of those pools. makeModelDirect queues unfiltered requests for pool details,
 * LDEV details and all resource groups. makeDataObject reads the three results back, filters the
 * pools by the owner and the first resource-group entry, and then sums the pages of kind-2 pools
 * into kilobytes. The count suffix always shows the maximum allowed number of pools.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pools画面のサマリー情報モデル.
 * ユーザがアクセスできるプールの数と、DPプール (種別2) の使用容量/総容量を表示する.
 */
public class SJctrPoolsSummaryModel extends SJctrSimpleDataModel {

	// サマリーのキー
	public static final String KEY_POOL_NUM = "COM_POOL_NUM";
	public static final String KEY_CAP_USED = "COM_CAP_USED";
	public static final String KEY_CAP_TOTAL = "COM_CAP_TOTAL";

	@Override
	protected void makeModelDirect() {
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void makeDataObject() {
		SJctrComUtility comUtil = getComUtility();
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		SJctrDataObject summaryData = getManageData();

		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) getBasicDataList(SJmoGetPoolDetail.class);
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getBasicDataList(SJmoGetLdevDetail.class);
		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// The first resource-group entry is needed below, so an empty group list also falls back
		// to "?" placeholders, as a missing list does.
		if (poolDtlList == null || ldevDtlList == null || rsgList == null || rsgList.isEmpty()) {
			// Gives "?" followed by the same max-allowed suffix used in the normal case.
			summaryData.setData(KEY_POOL_NUM, "?" + comUtil.getStrMaxAllowed(SJctrPoolUtility.POOL_MAX_DKC));
			summaryData.setData(KEY_CAP_USED, poolUtil.toRatioSummaryDisplay("?", "?", "?"));
			summaryData.setData(KEY_CAP_TOTAL, "?");
			return;
		}

		// ユーザがアクセス可能なリソースグループのプールだけ数える
		List<SJmoPoolDetail> availList = SJctrPoolUtility.extractAvailablePoolList(
				poolDtlList, ldevDtlList, getDataController().getOwner(), rsgList.get(0));

		// The sums are kept in long and read as kilobytes, the unit passed to the capacity utility
		// below.
		long lTotalKB = 0;
		long lUsedKB = 0;
		for (SJmoPoolDetail poolDtl : availList) {
			// Only kind-2 pools add to the capacity sums, but every accessible pool is counted in
			// KEY_POOL_NUM.
			if (poolDtl.getPoolKind() != 2) {
				continue;
			}
			// Capacity is pages times page size. For example, 1000 pages with a page size of 42
			// add 42000 KB to the total.
			lTotalKB += poolDtl.getPoolPages() * poolDtl.getPageSize();
			lUsedKB += poolDtl.getPoolUsedPages() * poolDtl.getPageSize();
		}
		// The pool count is the size of the filtered list, not of the full pool list.
		summaryData.setData(KEY_POOL_NUM,
				SJctrComUtility.toDecString(availList.size()) + comUtil.getStrMaxAllowed(SJctrPoolUtility.POOL_MAX_DKC));
		// Used and total are both passed in KB, and the utility builds the ratio text from them.
		summaryData.setData(KEY_CAP_USED,
				poolUtil.toCapaRatioSumaryDisplay(lUsedKB, lTotalKB, SJctrCapacityUtility.UNIT.KB, comUtil));
		// The total is first converted into a capacity value in KB, then formatted with a unit
		// string.
		summaryData.setData(KEY_CAP_TOTAL, comUtil.getCapacityUtility().toUnitString(
				comUtil.getCapacityUtility().valueOf(lTotalKB, SJctrCapacityUtility.UNIT.KB)));
	}
}
