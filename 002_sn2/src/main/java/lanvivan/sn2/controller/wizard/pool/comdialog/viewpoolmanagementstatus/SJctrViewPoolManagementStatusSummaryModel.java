/*
 * Fills the management status dialog's summary with four display strings: pool name, management
 * task status, free capacity and relocation result. The two setters store the progress info and
 * the HDT monitor info and mark the model dirty. makeDataObject builds the strings from those two
 * infos and from the pool detail held by the owning dialog. Either info may still be null when the
 * strings are built, and each is passed to the pool utility as it is.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * View Pool Management Status ダイアログの概要: 選択プールの名前、管理タスクの状態と進捗、
 * 空き容量、(HDTプールのみ) 再配置結果.
 * 進捗情報はダイアログ (SJctrViewPoolManagementStatusDC) が取得して設定する.
 */
public class SJctrViewPoolManagementStatusSummaryModel extends SJctrSimpleDataModel {

	public static final String KEY_POOLNAME = "COM_POOLNAME";
	public static final String KEY_TASK_STATUS = "COM_POOL_MANAGE_TASK";
	public static final String KEY_FREE_CAP = "COM_FREE_CAP";
	public static final String KEY_RELOCATION_RESULT = "COM_RELOCATION_RESULT";

	/** プールの進捗情報 */
	private POOLgetPoolProgress poolProgress = null;
	/** HDTプールのモニタ/再配置情報 (HDT以外は null) */
	private POOLgetPbTSMMonitorOperationInfo pbTSMMonitorInfo = null;

	public void setPOOLgetPoolProgressInfo(POOLgetPoolProgress poolProgress) {
		this.poolProgress = poolProgress;
		setDirty();
	}

	public void setPbTSMMonitorInfo(POOLgetPbTSMMonitorOperationInfo pbTSMMonitorInfo) {
		this.pbTSMMonitorInfo = pbTSMMonitorInfo;
		setDirty();
	}

	@Override
	protected void makeDataObject() {
		SJmoPoolDetail poolDtl = null;
		SJctrDataController dc = getDataController();
		// The pool detail is read only when the owner is the status dialog. Under any other
		// controller it stays null, so the name shows "?" and the relocation result shows the
		// hyphen string.
		if (dc instanceof SJctrViewPoolManagementStatusDC) {
			poolDtl = ((SJctrViewPoolManagementStatusDC) dc).selectPoolDetail;
		}
		SJctrComUtility comUtil = getComUtility();
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		SJctrDataObject summary = getManageData();
		summary.setData(KEY_POOLNAME, poolDtl == null ? "?" : poolUtil.toPoolNameDisplay(poolDtl));
		// The task status is built from the progress info and the monitor info alone, so it does
		// not depend on the pool detail.
		summary.setData(KEY_TASK_STATUS, poolUtil.toPoolManagementTaskStatusProgressDisplay(poolProgress, pbTSMMonitorInfo));
		// Free capacity combines the pool detail and the progress info; poolDtl may be null here.
		summary.setData(KEY_FREE_CAP, poolUtil.toPoolSummaryFreeCapacityDisplay(poolDtl, poolProgress, comUtil));
		String strRelocation = SJctrPoolUtility.HAIFUN_STR;
		// Only HDT pools with a known detail get a relocation result string. All other cases keep
		// SJctrPoolUtility.HAIFUN_STR.
		if (poolDtl != null && poolUtil.isPoolTypeHDT(poolDtl)) {
			strRelocation = poolUtil.toRmiRelocationResultDisplay(poolDtl, pbTSMMonitorInfo, poolProgress);
		}
		summary.setData(KEY_RELOCATION_RESULT, strRelocation);
	}
}
