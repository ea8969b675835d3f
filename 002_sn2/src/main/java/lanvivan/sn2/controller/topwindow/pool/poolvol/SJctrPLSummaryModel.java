/*
 * Builds the summary of the one pool selected in the pool tab screens. makeModelDirect queues
 * unfiltered requests for pool details and pool relations. makeDataObject takes the selected id
 * from the data controller when it is a SJctrPoolSelectDC, and finds that pool in the detail list.
 * It then binary-searches a sorted copy of the relations for the matching entry. If the pool is
 * missing, all sixteen keys are set to "?". Otherwise each key is filled through the pool utility,
 * and the virtual-volume count also depends on the relation entry and the pool kind.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 選択プール (プールボリューム/仮想ボリューム等のタブ画面) のサマリー情報モデル.
 * 選択プールは {@link SJctrPoolSelectDC#getSelectPool()} から得る.
 */
public class SJctrPLSummaryModel extends SJctrSimpleDataModel {

	// サマリーのキー
	public static final String KEY_POOLNAME = "COM_POOLNAME";
	public static final String KEY_POOLID = "COM_POOLID";
	public static final String KEY_STATUS = "COM_STATUS";
	public static final String KEY_ATTRIBUTE = "COM_ATTRIBUTE";
	public static final String KEY_RAIDLEVEL = "COM_RAIDLEV";
	public static final String KEY_DRIVETYPE = "COM_DRIVETYPE";
	public static final String KEY_CAP_USED = "COM_CAP_USED";
	public static final String KEY_CAP_TOTAL = "COM_CAP_TOTAL";
	public static final String KEY_WARNING_THRESHOLD = "COM_WARNING_THRESHOLD";
	public static final String KEY_DEPLETION_THRESHOLD = "COM_DEPLETION_THRESHOLD";
	public static final String KEY_SUBSCRIPTION = "COM_SUBSCRIPTION";
	public static final String KEY_PLVOL_NUM = "COM_PLVOL_NUM";
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";
	public static final String KEY_MONITOR_MODE = "COM_MONITOR_MODE";
	public static final String KEY_MANAGEMENT_TASK = "COM_POOL_MANAGE_TASK";
	public static final String KEY_ENCRYPTION = "COM_ENCRYPTION";

	@Override
	protected void makeModelDirect() {
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetHDPRelationbyPool(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void makeDataObject() {
		// -1 stays as the id when the controller does not supply a selection, and the search below
		// then finds no match unless some pool reports id -1.
		int poolId = -1;
		SJctrDataController dc = getDataController();
		if (dc instanceof SJctrPoolSelectDC) {
			poolId = ((SJctrPoolSelectDC) dc).getSelectPool();
		}

		SJmoPoolDetail poolDtl = null;
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) getBasicDataList(SJmoGetPoolDetail.class);
		if (poolDtlList != null) {
			// The first pool whose id matches is used, and any later duplicate is ignored.
			for (SJmoPoolDetail dtl : poolDtlList) {
				if (dtl.getPoolId() == poolId) {
					poolDtl = dtl;
					break;
				}
			}
		}
		SJmoHDPRelationByPool hdpRel = null;
		List<SJmoHDPRelationByPool> hdpRelList = (List<SJmoHDPRelationByPool>) getBasicDataList(SJmoGetHDPRelationbyPool.class);
		if (poolDtl != null && hdpRelList != null && !hdpRelList.isEmpty()) {
			// The sort is done on a copy, so the list held by the base model keeps its order.
			List<SJmoHDPRelationByPool> sorted = new ArrayList<SJmoHDPRelationByPool>(hdpRelList);
			Collections.sort(sorted);
			// Each relation element is compared against the pool detail as the key, so this works
			// only if their compareTo orders them the same way as the sort above. A negative index
			// leaves hdpRel null.
			int idx = Collections.binarySearch(sorted, poolDtl);
			if (idx >= 0) {
				hdpRel = sorted.get(idx);
			}
		}

		SJctrComUtility comUtil = getComUtility();
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		SJctrDataObject summaryData = getManageData();
		// Every key is overwritten, so no field from an earlier pool survives a failed lookup.
		if (poolDtl == null) {
			// 選択プールが見つからない場合は "?" を表示する
			for (String key : new String[] { KEY_POOLNAME, KEY_POOLID, KEY_STATUS, KEY_ATTRIBUTE, KEY_RAIDLEVEL,
					KEY_DRIVETYPE, KEY_CAP_USED, KEY_CAP_TOTAL, KEY_WARNING_THRESHOLD, KEY_DEPLETION_THRESHOLD,
					KEY_SUBSCRIPTION, KEY_PLVOL_NUM, KEY_VVOL_NUM, KEY_MONITOR_MODE, KEY_MANAGEMENT_TASK,
					KEY_ENCRYPTION }) {
				summaryData.setData(key, "?");
			}
			return;
		}
		summaryData.setData(KEY_POOLNAME, poolUtil.toPoolNameDisplay(poolDtl));
		summaryData.setData(KEY_POOLID, String.valueOf(poolDtl.getPoolId()));
		summaryData.setData(KEY_STATUS, poolUtil.toPoolStatusDisplay(poolDtl));
		summaryData.setData(KEY_ATTRIBUTE, poolUtil.toPoolAttributeDisplay(poolDtl));
		summaryData.setData(KEY_RAIDLEVEL, poolUtil.toPoolRaidLevelDisplay(poolDtl));
		summaryData.setData(KEY_DRIVETYPE, poolUtil.toPoolDriveTypeDisplay(poolDtl));
		summaryData.setData(KEY_CAP_USED, poolUtil.toPoolSummaryTotalUsedCapacityDisplay(poolDtl, comUtil, true));
		summaryData.setData(KEY_CAP_TOTAL, poolUtil.toPoolSummaryTotalCapacityDisplay(poolDtl, comUtil));
		summaryData.setData(KEY_WARNING_THRESHOLD, poolUtil.toPoolWarningThresholdDisplay(poolDtl));
		summaryData.setData(KEY_DEPLETION_THRESHOLD, poolUtil.toPoolDepletionThresholdDisplay(poolDtl));
		summaryData.setData(KEY_SUBSCRIPTION, poolUtil.toSubscriptionDisplay(poolDtl, comUtil));
		summaryData.setData(KEY_PLVOL_NUM, poolUtil.toPoolVolNumDisplay(poolDtl, comUtil, true));
		// 仮想ボリューム数は DPプール (種別2) のみ、TIプール (種別8) はハイフン
		String strVVolNum = "?";
		if (poolDtl.getPoolKind() == 2) {
			// A kind-2 pool with no matching relation shows "0"; pools that are neither kind 2 nor
			// kind 8 keep "?".
			strVVolNum = (hdpRel == null) ? "0" : poolUtil.toNumOfVVolDisplay(hdpRel);
		} else if (poolDtl.getPoolKind() == 8) {
			strVVolNum = SJctrPoolUtility.HAIFUN_STR;
		}
		summaryData.setData(KEY_VVOL_NUM, strVVolNum);
		summaryData.setData(KEY_MONITOR_MODE, poolUtil.toMonModeDisplay(poolDtl));
		summaryData.setData(KEY_MANAGEMENT_TASK, poolUtil.toPoolManagementTaskDisplay(poolDtl));
		summaryData.setData(KEY_ENCRYPTION, poolUtil.getPoolEncryptionString(poolDtl));
	}
}
