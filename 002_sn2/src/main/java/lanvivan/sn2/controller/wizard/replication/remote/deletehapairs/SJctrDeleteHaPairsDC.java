/*
 * Drives the single data step of a wizard that deletes HA pairs chosen on an earlier screen, from
 * checking that selection to packaging the confirm data. getModelDirect lists the model data to
 * fetch. checkStartData requires the cached selection under KEY_SELECTED_REMOTE_VOL to exist and
 * be non-empty. checkConstructData matches those pairs against the current pair info, fills the
 * table and sets the suspend flags, which makeDataModel reads to fill and enable the delete-mode
 * combo box and the volume-access radio group, so it depends on checkConstructData having run
 * first. checkEndData validates suspended pairs for a Normal delete and caches one confirm-data
 * object for the sub-wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDeleteHaPairsDC extends SJctrWizardDataController {

	/**
	 * Passed unchanged to the base controller constructor.
	 */
	private static final int DISP_ID = 17832193;

	/** 画面タイトル */
	private static final String DISP_TITLE = "DELETE_PAIR";

	/** Keys */
	private static final String KEY_TABLE = "COM_TABLE";

	private static final String KEY_DELETE_MODE = "COM_DELETE_MODE";

	private static final String KEY_VOLUME_ACCESS = "COM_VOLUME_ACCESS";

	private static final String KEY_VOLUME_ACCESS_ENABLE = "COM_VOLUME_ACCESS_ENABLE";

	private static final String KEY_VOLUME_ACCESS_DISABLE = "COM_VOLUME_ACCESS_DISABLE";

	/**
	 * Set in checkConstructData from SJctrHaUtility.isContainSuspend on the pairs that still
	 * exist; makeDataModel uses it to decide whether the Normal delete mode is offered and whether
	 * volume access is forced to ENABLE.
	 */
	private boolean isContainSuspend = false;

	/**
	 * Used only together with isContainSuspend to compute the mixed flag stored in manage data.
	 */
	private boolean isContainNonSuspend = false;

	/**
	 * Computed only when isContainSuspend is false; otherwise it keeps its earlier value, and
	 * makeDataModel reads it only in the branch without suspended pairs.
	 */
	private boolean isOnlyCopy = false;

	/**
	 * Manage-data key that holds MIXED (1) when the existing selection has both suspended and
	 * non-suspended pairs, otherwise NOT_MIXED (0).
	 */
	private static final String KEY_MIXED_FLG = "COM_MIXED_FLG";

	private static final int NOT_MIXED = 0;

	private static final int MIXED = 1;

	/**
	 * コンストラクタ
	 */
	public SJctrDeleteHaPairsDC() {
		// The models are registered right after the base constructor, so they exist from
		// construction on.
		super(DISP_ID);
		// データオブジェクト初期化
		initDataModel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * データオブジェクト作成<br>
	 * 
	 */
	private void initDataModel() {

		// The table is registered empty; checkConstructData later fills it with the selected pairs
		// that still exist.
		addDataObjectModel(KEY_TABLE, new SJctrDeleteHaPairsTableModel());

		SJctrComboBoxDataModel cmbDeleteMode = new SJctrComboBoxDataModel();
		// Any selection in the delete-mode combo box marks the wizard as changed through
		// setFinishChangeCheck(true); deselection events do nothing. checkEndData clears the mark
		// after caching the confirm data.
		cmbDeleteMode.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),
							true);
				}
			}
		});
		addDataObjectModel(KEY_DELETE_MODE, cmbDeleteMode);

		// The group holds two keys, ENABLE and DISABLE; makeDataModel disables, selects or
		// disables as a whole depending on the pairs' states.
		SJctrRadioButtonGroupDataModel radVolumeAccess = new SJctrRadioButtonGroupDataModel();
		radVolumeAccess.add(KEY_VOLUME_ACCESS_ENABLE);
		radVolumeAccess.add(KEY_VOLUME_ACCESS_DISABLE);
		// Same change marking as the combo box, so a new volume-access choice is tracked too.
		radVolumeAccess.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),
							true);
				}
			}
		});
		addDataObjectModel(KEY_VOLUME_ACCESS, radVolumeAccess);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the base class set and adds ten fetch requests, each built with a null range
		// and an empty filter list, for pair, quorum-disk, volume, nickname, CLPR, LUN, MRCU,
		// resource-group, subsystem and SSID data.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// ペア情報一覧
		SJmoGetKind_IF haPairVolInfoKind = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF haPairVolInfoRange = null;
		List<SJmoSearchTerm_IF> haPairVolInfoFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect haPairVolInfoDirect = new SJmoGetDirect(haPairVolInfoKind, haPairVolInfoRange,
				haPairVolInfoFilters);
		set.add(new SJctrGetDirectWrapper(haPairVolInfoDirect));

		// Quorumディスク
		SJmoGetKind_IF quorumDiskKind = new SJmoGetQuorumDiskInfo();
		SJmoGetRange_IF quorumDiskRange = null;
		List<SJmoSearchTerm_IF> quorumDiskFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect quorumDiskDirect = new SJmoGetDirect(quorumDiskKind, quorumDiskRange,
				quorumDiskFilters);
		set.add(new SJctrGetDirectWrapper(quorumDiskDirect));

		// 業務ボリューム一覧
		SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevDetailRange = null;
		List<SJmoSearchTerm_IF> ldevDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange,
				ldevDetailFilters);
		set.add(new SJctrGetDirectWrapper(ldevDetailDirect));

		// ボリュームネーム
		SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF ldevNicknameRange = null;
		List<SJmoSearchTerm_IF> ldevNicknameFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevNicknameDirect = new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange,
				ldevNicknameFilters);
		set.add(new SJctrGetDirectWrapper(ldevNicknameDirect));

		// CLPR
		SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
		SJmoGetRange_IF clprRange = null;
		List<SJmoSearchTerm_IF> clprFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilters);
		set.add(new SJctrGetDirectWrapper(clprDirect));

		// LUN情報一覧
		SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF portLunRange = null;
		List<SJmoSearchTerm_IF> portLunFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind, portLunRange, portLunFilters);
		set.add(new SJctrGetDirectWrapper(portLunDirect));

		// MRCU情報
		SJmoGetKind_IF mrcuInfoKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		SJmoGetRange_IF mrcuInfoRange = null;
		List<SJmoSearchTerm_IF> mrcuInfoFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect mrcuInfoDirect = new SJmoGetDirect(mrcuInfoKind, mrcuInfoRange, mrcuInfoFilters);
		set.add(new SJctrGetDirectWrapper(mrcuInfoDirect));

		// リソースグループ一覧
		SJmoGetKind_IF allRsgsKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF allRsgsRange = null;
		List<SJmoSearchTerm_IF> allRsgsFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect allRsgsDirect = new SJmoGetDirect(allRsgsKind, allRsgsRange, allRsgsFilters);
		set.add(new SJctrGetDirectWrapper(allRsgsDirect));

		// サブシステム情報
		SJmoGetKind_IF subsystemKind = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF subsystemRange = null;
		List<SJmoSearchTerm_IF> subsystemFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect subsystemDirect = new SJmoGetDirect(subsystemKind, subsystemRange,
				subsystemFilters);
		set.add(new SJctrGetDirectWrapper(subsystemDirect));

		// SSID
		SJmoGetKind_IF ssidDetailKind = new SJmoGetSsidDetail();
		SJmoGetRange_IF ssidDetailRange = null;
		List<SJmoSearchTerm_IF> ssidDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ssidDetailDirect = new SJmoGetDirect(ssidDetailKind, ssidDetailRange,
				ssidDetailFilters);
		set.add(new SJctrGetDirectWrapper(ssidDetailDirect));

		return set;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkStartData() {

		// テーブルから選択したリモートボリュームを取得
		List<?> viewDataList = (List<?>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		// A missing cache entry and an empty list both end in the same error (210, 22, 107001);
		// the method never returns false.
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			throw err.createException();
		} else if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			throw err.createException();
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkConstructData() {
		// Any SJcException from the lookups below is rethrown as a replication logical error with
		// message 107002.
		try {
			SJmoHAPairVolInfoMgr haPairInfoMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);

			// テーブルから選択したリモートボリュームを取得
			List<SJmoHAPairVolInfo> viewData = (List<SJmoHAPairVolInfo>) getProxy().getCache(
					"KEY_SELECTED_REMOTE_VOL");

			// 選択したペアの存在チェックと存在するペア情報の取得
			SJctrHaUtility.chkCacheHaPairsDetailData(this);
			// chkCacheHaPairsDetailData runs before this lookup; pairExist, not viewData, drives
			// the flags and the table rows from here on.
			List<SJmoHAPairVolInfo> pairExist = SJctrHaUtility.checkAndGetExistHaPairInfo(viewData,
					haPairInfoMgr);

			isContainSuspend = SJctrHaUtility.isContainSuspend(pairExist);
			isContainNonSuspend = SJctrHaUtility.isContainNonSuspend(pairExist);
			// Example: one suspended and one non-suspended pair gives true && true, so MIXED (1)
			// is stored; only suspended pairs give NOT_MIXED (0).
			int mixed = ((isContainSuspend && isContainNonSuspend) ? MIXED : NOT_MIXED);
			getManageData().setData(KEY_MIXED_FLG, mixed);

			// isOnlyCopy is needed only without suspended pairs, because that is the only branch
			// of makeDataModel that reads it.
			if (!isContainSuspend) {
				isOnlyCopy = SJctrHaUtility.isOnlyCopy(pairExist);
			}

			// These rows are what checkEndData later reads back with getAllRowData.
			SJctrDeleteHaPairsTableModel table = (SJctrDeleteHaPairsTableModel) getDataObjectModel(KEY_TABLE);
			table.setBasicDataList(pairExist);
			return true;
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	/**
	 * ペア削除タイプの状況により制御する。
	 * 
	 * @throws SJcException
	 */
	@Override
	public void makeDataModel() throws SJcException {
		super.makeDataModel();

		SJctrComboBoxDataModel cmbDeleteMode = (SJctrComboBoxDataModel) getDataObjectModel(KEY_DELETE_MODE);
		SJctrRadioButtonGroupDataModel radVolumeAccess = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_VOLUME_ACCESS);
		// Three cases: any suspended pair offers Normal (key 0) enabled and forces volume access
		// to ENABLE; copy-only pairs disable both controls; anything else disables the combo box
		// and selects DISABLE.
		if (isContainSuspend) {
			// 選択したペアの中に、サスペンド状態ペアが一つあれば、ペア削除タイプリストにNormalを追加し、有効化にする。
			cmbDeleteMode.addItem(Integer.toString(0), getComUtility().getGuidance(
					"DELETE_NORMAL"));
			cmbDeleteMode.setEnable(true);
			// 選択無効は無効になって、選択有効が選択される。
			radVolumeAccess.setEnable(KEY_VOLUME_ACCESS_DISABLE, false);
			radVolumeAccess.setSelect(KEY_VOLUME_ACCESS_ENABLE);
		} else {
			/*
			 * ├H: 選択したペアの中に、サスペンド状態ペアが一つでもない場合、ペア削除タイプリストを無効になる。
			 */

			/*
			 * □ペア状態が複写型(Copy Type)の場合、ボリュームのアクセス範囲が無効になる。
			 */
			if (isOnlyCopy) {
				// Here the radio group is disabled as a whole rather than one key at a time.
				cmbDeleteMode.setEnable(false);
				radVolumeAccess.setEnable(false);
			} else {

				/*
				 * ├H: その二つケース以外の場合、(例：ペア状態がSuspending/Deleting状態ペアしかない場合や ペア状態がSMPL/Simple状態ペアしかない場合など)
				 * 
				 * ペア削除タイプは無効になるし、選択無効が選択される。
				 */
				cmbDeleteMode.setEnable(false);
				// Unlike the copy-only case, setEnable is not called on the radio group here.
				radVolumeAccess.setSelect(KEY_VOLUME_ACCESS_DISABLE);
			}

		}
		// Force (key 1) is added in every case and after Normal, so Normal comes first when both
		// are present; without suspended pairs Force is the only item this method adds.
		cmbDeleteMode.addItem(Integer.toString(1), getComUtility().getGuidance(
				"DELETE_FORCE"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkEndData() {
		try {
			SJctrDeleteHaPairsConfirmData confirmData = new SJctrDeleteHaPairsConfirmData();
			SJctrHaPairTableDataModelBase table = (SJctrHaPairTableDataModelBase) getDataObjectModel(KEY_TABLE);
			// Every table row is taken, not only highlighted ones; they are the SJmoHAPairVolInfo
			// objects set in checkConstructData.
			List<?> selectedList = table.getAllRowData();

			/*
			 * ├0. 選択したボリュームのLDEV-LUパスMapを取得し、コンファームデータ.LDEV-LUパスMapに設定する。
			 */
			confirmData.setLUPathMap(SJctrHaUtility.getLDEVLUPathMap(this));

			// 選択した情報を、コンファームデータ.ペア情報一覧に設定する。
			confirmData.setPairsInfo((List<SJmoHAPairVolInfo>) selectedList);

			// ├A:ペア削除タイプがNormalの場合、
			SJctrComboBoxDataModel deleteMode = (SJctrComboBoxDataModel) getDataObjectModel(KEY_DELETE_MODE);
			// The selected combo key as a number: 0 is Normal and 1 is Force, matching the keys
			// added in makeDataModel.
			int iDeleteMode = SJctrHaUtility.getSelectedComboboxKeyNum(deleteMode);
			// Port, resource-group and quorum-disk checks run only for a Normal delete and only on
			// suspended pairs; a Force delete skips them, and the helper data is fetched once
			// before the loop.
			if (iDeleteMode == 0) {
				SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = SJctrHaUtility
						.getSJmoRemoteReplicationMRCUInfoMgr(this);
				SJctrResourceGroupUtility rsgUty = SJctrHaUtility.getSJctrResourceGroupUtility(this);

				// Quorumディスク情報一覧を取得。
				List<SJmoQuorumDiskInfo> allQuorumDiskInfo = SJctrHaUtility
						.getSJmoQuorumDiskInfo(this);

				// 業務ボリューム一覧。
				List<SJmoLdevDetail> rsgLdevDetailList = SJctrHaUtility
						.getSJmoLdevDetailFilteredByAllRsg(this);

				for (SJmoHAPairVolInfo haPairInfo : (List<SJmoHAPairVolInfo>) selectedList) {
					if (SJctrHaUtility.isSuspend(haPairInfo)) {
						// ├Aa サスペンド状態ペアのポートとリソースグループをチェックする。
						SJctrHaUtility.checkPairPortRsg(haPairInfo, mrcuMgr, rsgUty);

						// ├B:この中に選択するペアのプライマリ側のQuorumディスクが、自分のリソースグループに所属しないQuorumディスクにより構成されているかをチェックする。
						SJctrHaUtility.isAuthorizedQuorumDisk(haPairInfo, allQuorumDiskInfo,
								rsgLdevDetailList);
					}
				}
			}
			// ペア削除タイプを設定
			confirmData.setDeleteMode(iDeleteMode);

			// ボリュームのアクセスを設定
			SJctrRadioButtonGroupDataModel volumeAccess = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_VOLUME_ACCESS);
			// ENABLE maps to 0; DISABLE, or no selection at all, maps to 1.
			if (KEY_VOLUME_ACCESS_ENABLE.equals(volumeAccess.getSelect())) {
				confirmData.setVolumeAccess(0);
			} else {
				confirmData.setVolumeAccess(1);
			}

			// Called after the delete mode and volume access are already set on the confirm data.
			confirmData.setNeedData(this);

			// コンファームデータをキャッシュに追加
			List<SJctrDeleteHaPairsConfirmData> confirmDataList = new ArrayList<SJctrDeleteHaPairsConfirmData>();
			confirmDataList.add(confirmData);
			// A one-element list keyed by the confirm-data class;
			// SJctrDeleteHaPairsSubWizard.constructConfirmData reads its first element.
			putCache(SJctrDeleteHaPairsConfirmData.class, confirmDataList);

			// シーケンスチェンジ後(Confirm)は、チェックOFF
			SJctrHaUtility.setFinishChangeCheck(this, false);

			return true;
		} catch (SJcException e) {
			// Errors here carry message 107003, distinct from the 107002 used while building the
			// step.
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
		}
	}

}
