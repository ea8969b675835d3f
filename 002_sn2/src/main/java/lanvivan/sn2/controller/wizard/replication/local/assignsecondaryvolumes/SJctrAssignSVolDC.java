/*
 * Builds the screen that assigns secondary volumes to the snapshot pairs picked earlier in the
 * wizard, on top of the inherited S-VOL selection controller. checkStartData chooses a pair-getter
 * from the first non-empty cached selection. checkConstructData, through checkModelData, then
 * reads the snapshot pair list, P-VOL status and virtual LDEV caches that getKindSet asks for.
 * Only after both does makeDataModel fill the inherited fields with candidate volumes, capacities
 * and LU paths and hand over to the parent. Finish is enabled whenever any pair holds an S-VOL,
 * and createConfirmData trims the reference lists to what those pairs touch and caches the result.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrCapacityFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrPortHGCapacityFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelObjCmbDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectSVolDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * SJctrSelectSVolDCの拡張クラス
 */
public class SJctrAssignSVolDC extends SJctrSelectSVolDC {
	/**
	 * Screen id passed to the parent constructor.
	 */
	private static final int DISP_ID = 17832081;
	/**
	 * Guidance key looked up by getDispName for the dialog title.
	 */
	private static final String TITLE = "ASSIGN_SVOLS";

	/** SVol取得のためのモデルデータ */
	private SJctrTIPairGetExecuter tiPairGetExcuter = null;
	/** P-VOL Status */
	private SJmoTiPvolStatus tiPVolStatus = null;
	/** SS Pair List */
	private SJmoTiSnapshotPairList tiSSPairList = null;
	/** Virtual LDEV List*/
	private List<SJmoHUVMVirtualLdev> vLdevList = Collections.emptyList();

	/**
	 * Selecor用コンストラクタ
	 * @throws SJcException
	 */
	public SJctrAssignSVolDC() throws SJcException {
		super(DISP_ID);
		// Runs after the parent constructor, so this screen always works with optCreatePair turned
		// off, whatever the parent set.
		optCreatePair = false;
	}

	/**
	 * ダイアログのタイトル取得処理
	 *
	 * @return 文字列取得
	 */
	@Override
	public String getDispName(){
		// The title text comes from the guidance table, not from a literal string.
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * DataModelの初期化
	 */
	@Override
	protected void initDataModel(){
		// Each model is registered under a string key, and the key must match the one the view
		// uses to find it; the COM_FOOTER key is read back in updateFooter.
		capFilterDataModel = new SJctrCapacityFilterDataModel();
		addDataObjectModel("COM_LDEVCAPINF", capFilterDataModel);

		excludeSVolDataModel = new SJctrCheckBoxDataModel();
		// 「Exclude Assigned Volume」チェックボックスの状態変化に応じて有効化対象のボタン状態を制御する
		addDataObjectModel("COM_EXCPAIRVOL_VCHK", excludeSVolDataModel);
		// Toggling the exclude checkbox reruns changeExcludeVolume, so the available list follows
		// the checkbox state.
		excludeSVolDataModel.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				changeExcludeVolume();
			}
		});

		cmbSelectBy = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_CMB_SELECT_BY", cmbSelectBy);

		selObjCmpDataModel = new SJctrSelObjCmbDataModel();
		addDataObjectModel("COM_SELOBJ_CMB", selObjCmpDataModel);

		ptHGFilterDataModel = new SJctrPortHGCapacityFilterDataModel();
		addDataObjectModel("COM_PT_HG_FILTER", ptHGFilterDataModel);

		// Two available tables are kept, one listed by LU path and one by LDEV, under separate
		// keys.
		availableTable = new SJctrAvailableLdevTableModelForLun();
		addDataObjectModel("COM_TABLE_AVAILABLE_LUNS", availableTable);

		availableTableForLdev = new SJctrAvailableLdevTableModelForLdev();
		addDataObjectModel("COM_TABLE_AVAILABLE_LDEV", availableTableForLdev);

		// The selected table uses this screen's own pair table model instead of the parent's.
		selectedTable = new SJctrrAssignSVolPairsTableModel();
		addDataObjectModel("COM_TABLE_SELECTED", selectedTable);

		SJctrButtonDataModel setBtn = new SJctrButtonDataModel();
		addDataObjectModel("COM_SET", setBtn);
		// Set and Clear are marked for rollback checking, and their clicks call setAction and
		// clearAction.
		setBtn.setRollBackCheck(true);
		setBtn.addItemSelectListener(new SJctrItemSelectListener(){ public void selectChanged(SJctrItemSelectEvent<?> event){ setAction(); } });

		SJctrButtonDataModel clearBtn = new SJctrButtonDataModel();
		addDataObjectModel("COM_CLEAR", clearBtn);
		clearBtn.setRollBackCheck(true);
		clearBtn.addItemSelectListener(new SJctrItemSelectListener(){ public void selectChanged(SJctrItemSelectEvent<?> event){ clearAction(); } });

		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}

	@Override
	protected void setSVol() {
		// Refreshes the footer after the parent stores the S-VOL, so Finish follows the new
		// assignment.
		super.setSVol();
		updateFooter();
	}

	@Override
	protected void clearAction() {
		// Clearing can remove the last assigned S-VOL, so the footer is rechecked to disable
		// Finish when needed.
		super.clearAction();
		updateFooter();
	}

	/**
	 * Asign S-VOL選択画面用のモデルデータの作成
	 */
	@Override
	public void makeDataModel(){
		// Needs tiPairGetExcuter from checkStartData and tiSSPairList, tiPVolStatus and vLdevList
		// from checkModelData, so both checks must run before this method.
		ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDtlList);

		// TI Pair情報をセットする
		tiPairGetExcuter.setModelData(poolNameList, ssGrpMgr, tiSSPairList, tiPVolStatus, ldevLUPathMap);
		// createTiPairList holds the pairs to fill in; checkAssignSVolPair, updateFooter and
		// createConfirmData later read their S-VOL indexes.
		createTiPairList = tiPairGetExcuter.getAvailablePairInfo(this);
		// An empty pair list is reported with error 206165.
		if(createTiPairList.isEmpty()){
			SJctrCreateTIPairUtility.createError(206165);
		}
		// Cascade support is read from the first pair only and then applies to the whole candidate
		// search below.
		boolean bCascadeEnable = (createTiPairList.get(0)).isBCascade();

		// ldevIndex+LDEV容量
		ldevCapMap = new HashMap<Integer, Long>(ldevDtlList.size());
		final Set<Long> pVolCapSet = new HashSet<Long>(createTiPairList.size());
		SJmoLdevIndex searchLdev = new  SJmoLdevIndex();
		for(SJctrCreateTIPairInfo pairInfo : createTiPairList) {
			searchLdev = pairInfo.getPVolIndex();
			// Binary search needs ldevDtlList sorted in the order SJmoLdevIndex compares; a miss
			// logs a warning and raises error 107002.
			int index = Collections.binarySearch(ldevDtlList, searchLdev);
			if(index < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "LdevDetail not Found.");
				SJctrCreateTIPairUtility.createError(107002);
			}
			// ldevCapMap is keyed by this int key, and pVolCapSet gathers the distinct P-VOL sizes
			// that getAvailableSVOL matches candidates against. For example, P-VOL sizes 100, 100
			// and 200 give the set {100, 200}.
			int idx = SJctrReplicationUtility.getLdevIndexKey(searchLdev);
			SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
			long cap = ldevDtl.getLLDEVLBASize();
			ldevCapMap.put(idx, cap);
			pVolCapSet.add(cap);
		}

		// S-VOLにHAのRSVを設定しているかチェックするSet
		Set<Integer> haRsvSet = SJctrReplicationUtility.getHaReserveLdevSet(vLdevList);

		// S-VOL候補のLDEV List
		final List<SJmoLdevDetail> availableSVolLdevListBaseLdev = SJctrCreateTIPairUtility.getAvailableSVOL(
				ldevDtlList, pVolCapSet, rsgUtil, ldevStatusInfoList, haRsvSet, pairVolMgr, tiPVolStatus, bCascadeEnable, null);

		// カスケード可能な場合はLUパスが存在するLDEVに絞り込む
		List<SJmoLdevDetail> availableSVolLdevList = null;
		// When cascading is possible, only candidates that already have an LU path are kept in
		// this narrowed list.
		if(bCascadeEnable){
			availableSVolLdevList = SJctrCreateTIPairUtility.getLdevListOfExistingLuPath(availableSVolLdevListBaseLdev);
		} else {
			availableSVolLdevList = availableSVolLdevListBaseLdev;
		}

		// Error 206168 is raised only when both lists are empty, so a narrowing that leaves
		// nothing does not by itself raise it.
		if(availableSVolLdevList.isEmpty() && availableSVolLdevListBaseLdev.isEmpty()){
			SJctrCreateTIPairUtility.createError(206168);
		}

		sVolCapList = new ArrayList<Long>(availableSVolLdevListBaseLdev.size());
		availableSVolPathList = new ArrayList<SJmoPortLunDetail>(availableSVolLdevListBaseLdev.size());
		assignedSVolSet = new HashSet<Integer>(availableSVolLdevListBaseLdev.size());

		for(SJmoLdevDetail sVolLdev : availableSVolLdevListBaseLdev){
			int sVolIndexKey = sVolLdev.getIndex();
			long sVolCap = sVolLdev.getLLDEVLBASize();
			ldevCapMap.put(sVolIndexKey, sVolCap);

			// sVolCapList stays sorted and free of duplicates. A miss gives the insertion point:
			// with [100, 300] and size 200, binarySearch returns -2, so 200 goes in at index 1. A
			// size already present returns a non-negative index and is skipped.
			int index = Collections.binarySearch(sVolCapList, sVolCap);
			if(index < 0){
				int insertIndex = -(index + 1);
				sVolCapList.add(insertIndex, sVolCap);
			}

			// LDEVs with no LU path add nothing to the path list but still count as candidates by
			// LDEV.
			List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(sVolIndexKey);
			if(luPathList!=null){
				availableSVolPathList.addAll(luPathList);
			}

			// TI PairになっているS-VOL
			if(checkTISVol(sVolLdev)){
				// Candidates already used as the S-VOL of a snapshot pair are marked as assigned.
				assignedSVolSet.add(sVolIndexKey);
			}
		}

		// Unmap and replace collections start empty and are sized by the number of assigned
		// S-VOLs; the Set and Clear actions fill them, and createConfirmData reads them.
		unmapSVolList = new ArrayList<SJmoPortLunDetail>(assignedSVolSet.size());
		unmapSVolLdevList = new ArrayList<SJmoLdevDetail>(assignedSVolSet.size());
		replaceSVolSet = new HashSet<Integer>(assignedSVolSet.size());

		availableSVolList = new ArrayList<SJmoLdevDetail>(availableSVolLdevListBaseLdev.size());

		// Both lists are sorted in place before the base list is copied, so availableSVolList
		// starts in ascending LDEV order.
		Collections.sort(availableSVolPathList);
		Collections.sort(availableSVolLdevListBaseLdev);
		availableSVolList.addAll(availableSVolLdevListBaseLdev);

		// The parent builds the table models from the fields set above, so this call has to come
		// last.
		super.makeDataModel();
	}

	/**
	 * 事前前提条件のチェックデータ処理
	 *
	 * @return チェック結果
	 */
	@Override
	public boolean checkStartData() {
		// SSGrp or P-VOLは存在する。
		List<?> getList = null;
		// The loop acts as a breakable block: each hit breaks out with a getter matched to the
		// cache found. PVOL is checked first, then PVOL_MU, then SSGRP, so only the first
		// non-empty cache counts.
		while(true) {
			getList = getCache("KEY_SELECTED_PVOL");
			if((getList != null) && !getList.isEmpty()) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_PVol();
				break;
			}

			getList = getCache("KEY_SELECTED_PVOL_MU");
			if((getList != null) && !getList.isEmpty()) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_PVolMU();
				break;
			}

			getList = getCache("KEY_SELECTED_SSGRP");
			if((getList != null) && !getList.isEmpty()) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_SSGrp();
				break;
			}

			// No selection cache holds data: a warning is logged and error 107001 is raised.
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "There is no Cache Data.");
			SJctrCreateTIPairUtility.createError(107001);
		}

		// 選択データのValueで存在確認を実行する
		tiPairGetExcuter.checkInputData(getList);

		// Problems are reported through the checks above, so the return value is always true.
		return true;
	}

	/**
	 * 構成時前提条件のチェックデータ処理
	 *
	 * @return チェック結果
	 */
	@Override
	public boolean checkConstructData(){
		boolean ret = true;

		// The outcome is reported through checkModelData's errors, and ret is never changed from
		// true.
		checkModelData();

		return ret;
	}

	/**
	 * モデルデータ構成前チェック
	 *
	 */
	@Override
	protected void checkModelData() {
		// The parent's caches are checked first, then this screen's three extra kinds.
		super.checkModelData();

		@SuppressWarnings("unchecked")
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = (List<SJmoTiSnapshotPairList>)getCache(SJmoGetTiSnapshotPairList.class);
		if(tiSSPairInfoList == null
				|| tiSSPairInfoList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoTiSnapshotPairList is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// Only the first element of each snapshot cache list is used.
		tiSSPairList = (tiSSPairInfoList.get(0));

		@SuppressWarnings("unchecked")
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>)getCache(SJmoGetTiPvolStatus.class);
		if(tiPVolStatusList == null
				|| tiPVolStatusList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkModelData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		tiPVolStatus = (tiPVolStatusList.get(0));

		// V-LDEV
		@SuppressWarnings("unchecked")
		List<SJmoHUVMVirtualLdev> virtualLdevList = (List<SJmoHUVMVirtualLdev>)getCache(SJmoGetHUVMVirtualLdev.class);
		// Only null is rejected here; an empty virtual LDEV list is accepted and just yields no HA
		// reservations.
		if(virtualLdevList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// Replaces the empty default list.
		vLdevList = virtualLdevList;
	}

	/*
	 * 事後前提条件のチェックデータ処理
	 *
	 * @return チェック結果
	 */
	@Override
	public boolean checkEndData() {
		// S-VOLが1つも割り当てられていない場合はエラー
		boolean ret = true;
		// With no pair holding an S-VOL, error 205092 is raised; otherwise the result is true.
		if(!checkAssignSVolPair()){
			SJctrCreateTIPairUtility.createError(205092);
		}
		return ret;
	}

	/**
	 * Create Backup Pair保持データ作成
	 * @return 保持データ
	 */
	@Override
	public SJctrCreateTIPairConfirmData createConfirmData(){
		// Builds subsets of the reference lists holding only the LDEVs, ports, host groups or
		// iSCSI targets and pools that the assigned pairs and the unmapped S-VOLs refer to.
		final SJctrCreateTIPairConfirmData confirmData = new SJctrCreateTIPairConfirmData();

		final List<SJmoLdevDetail> confirmLdevDtlList = new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		final List<SJmoLdevNicknameInfo> confirmLdevNameList = new ArrayList<SJmoLdevNicknameInfo>(ldevNameList.size());
		final List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(portDtlList.size());
		final List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>(portHgInfoList.size());
		final List<SJmoPortIscsiTargetInfo> confirmPortITList = new ArrayList<SJmoPortIscsiTargetInfo>(portITInfoList.size());
		final List<SJmoPoolDetail> confirmPoolDtlList = new ArrayList<SJmoPoolDetail>(poolDtlList.size());
		final List<SJmoPoolNameInfo> confirmPoolNameList = new ArrayList<SJmoPoolNameInfo>(poolNameList.size());
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		final Set<Integer> ldevIndexKeySet = new HashSet<Integer> (createTiPairList.size());
		final Set<Short> portIdSet = new HashSet<Short>(createTiPairList.size());
		// ldevIndexKeySet, portIdSet and poolSet are shared across all pairs and the later unmap
		// loop, so each LDEV, port or pool is added once even when it appears in several roles.
		final Set<Integer> poolSet = new HashSet<Integer>(unmapSVolList.size());

		final List<SJctrCreateTIPairInfo> assignPairList = new ArrayList<SJctrCreateTIPairInfo>(createTiPairList.size());
		// TI Pair List
		for(SJctrCreateTIPairInfo createTiPairInfo : createTiPairList){
			ldevIndex = createTiPairInfo.getSVolIndex();
			// Pairs still without an S-VOL (null or index -1) are left out of both the pair list
			// and the lookups.
			if(ldevIndex==null
					|| ldevIndex.getIndex() == -1){
				continue;
			}
			assignPairList.add(createTiPairInfo);

			// S-VOL LDEV
			if(ldevIndexKeySet.add(ldevIndex.getIndex())){
				// LDEV Detail
				final int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);
				// Every binarySearch here needs its list sorted in an order that compares with the
				// key type given; a miss just leaves the entry out.
				if(searchLdev >= 0){
					confirmLdevDtlList.add(ldevDtlList.get(searchLdev));
				}

				// LDEV Name
				final int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if(searchLdevName >= 0){
					confirmLdevNameList.add(ldevNameList.get(searchLdevName));
				}
			}

			// S-VOL Port Lun Info
			final SJmoPortLunDetail sVolPathInfo = createTiPairInfo.getSVolLuPathInfo();
			// A port id of -1 means no path. Once a port id has been seen, later paths on that
			// port add nothing more.
			if(sVolPathInfo==null
					|| sVolPathInfo.getSPort() == -1
					|| ! portIdSet.add(sVolPathInfo.getSPort())){
				// nothing
			} else {
				// Port Detail
				SJmoPortDetail portDtl = null;
				final int searchPortDtl = Collections.binarySearch(portDtlList, sVolPathInfo);
				if(searchPortDtl >= 0){
					portDtl = portDtlList.get(searchPortDtl);
					confirmPortDtlList.add(portDtl);
				}

				// ポートのタイプによってHost GroupかiSCSI Targetかを見る
				if(portDtl!=null){
					  // The port's type decides the lookup: iSCSI ports look in the iSCSI target
					  // list, other ports in the host group list.
					  if(! SJctrPortUtility.isIscsiPort(portDtl)){
						// Host Group
						final int searchPortHg = Collections.binarySearch(portHgInfoList, sVolPathInfo);
						if(searchPortHg >= 0){
							confirmPortHgList.add(portHgInfoList.get(searchPortHg));
						}
					} else {
						// iSCSI Target
						final int searchPortIt = Collections.binarySearch(portITInfoList, sVolPathInfo);
						if(searchPortIt >= 0){
							final SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get(searchPortIt);
							confirmPortITList.add(portITInfo);
						}
					}
				}
			}

			// P-VOL LDEV
			ldevIndex = createTiPairInfo.getPVolIndex();
			// getPVolIndex is used without a null check, unlike the S-VOL index above.
			if(ldevIndexKeySet.add(ldevIndex.getIndex())){
				// LDEV Detail
				final int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);
				if(searchLdev >= 0){
					confirmLdevDtlList.add(ldevDtlList.get(searchLdev));
				}

				// LDEV Name
				final int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if(searchLdevName >= 0){
					confirmLdevNameList.add(ldevNameList.get(searchLdevName));
				}
			}

			// P-VOL Port Lun Info
			final SJmoPortLunDetail pVolPathInfo = createTiPairInfo.getPVolLuPathInfo();
			if(pVolPathInfo==null
					|| pVolPathInfo.getSPort() == -1
					|| ! portIdSet.add(pVolPathInfo.getSPort())){
				// nothing
			} else {
				// Port Detail
				SJmoPortDetail portDtl = null;
				final int searchPortDtl = Collections.binarySearch(portDtlList, pVolPathInfo);
				if(searchPortDtl >= 0){
					portDtl = portDtlList.get(searchPortDtl);
					confirmPortDtlList.add(portDtl);
				}

				// ポートのタイプによってHost GroupかiSCSI Targetかを見る
				if(portDtl!=null){
					if(! SJctrPortUtility.isIscsiPort(portDtl)){
						// Host Group
						final int searchPortHg = Collections.binarySearch(portHgInfoList, pVolPathInfo);
						if(searchPortHg >= 0){
							confirmPortHgList.add(portHgInfoList.get(searchPortHg));
						}
					} else {
						// iSCSI Target
						final int searchPortIt = Collections.binarySearch(portITInfoList, pVolPathInfo);
						if(searchPortIt >= 0){
							final SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get(searchPortIt);
							confirmPortITList.add(portITInfo);
						}
					}
				}
			}

			// Pool List
			final SJmoPoolNameInfo poolNameInfo = createTiPairInfo.getPoolNameInfo();
			// The pool name comes straight from the pair, and only the pool detail is looked up.
			if(poolSet.add(poolNameInfo.getPoolId())){
				// Pool Detail
				final int searchPoolDtl = Collections.binarySearch(poolDtlList, poolNameInfo);
				if(searchPoolDtl >= 0){
					confirmPoolDtlList.add(poolDtlList.get(searchPoolDtl));
				}
				confirmPoolNameList.add(poolNameInfo);
			}
		}

		// TI SSVol
		for(SJmoLdevIndex sVolIndex : unmapSVolLdevList){
			// Adds the P-VOLs and pools of S-VOLs chosen for unmapping so the confirm screen can
			// show them too.
			final SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
			// S-VOLs whose pair info is missing, or fails the isVolPos check with mask 0x800000,
			// are skipped.
			if(pairInfo == null
					|| ! pairInfo.isVolPos(0x800000)){
				continue;
			}

			final SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if(pVolIndex != null){
				final int ldevIndexKey = pVolIndex.getIndex();
				if(ldevIndexKeySet.add(ldevIndexKey)){
					// LDEV
					// LDEV Detail
					final int searchLdev = Collections.binarySearch(ldevDtlList, pVolIndex);
					if(searchLdev >= 0){
						final SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);
						confirmLdevDtlList.add(ldevDtl);
					}

					// LDEV Name
					final int searchLdevName = Collections.binarySearch(ldevNameList, pVolIndex);
					if(searchLdevName >= 0){
						final SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get(searchLdevName);
						confirmLdevNameList.add(ldevNameInfo);
					}
				}
			}

			// Pool lookups use a fresh SJmoPoolIndex that carries only the pool id as the search
			// key.
			final int poolId = pairInfo.getISVolPoolId();
			if(poolSet.add(poolId)){
				final SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(poolId);

				// Pool Detail
				final int searchPoolDtl = Collections.binarySearch(poolDtlList, poolIndex);
				if(searchPoolDtl >= 0){
					confirmPoolDtlList.add(poolDtlList.get(searchPoolDtl));
				}

				// Pool Name
				final int searchPoolName = Collections.binarySearch(poolNameList, poolIndex);
				if(searchPoolName >= 0){
					confirmPoolNameList.add(poolNameList.get(searchPoolName));
				}
			}
		}

		// TI Pair List
		confirmData.setCreatePairList(assignPairList);
		// TI UnMap SVol
		confirmData.setUnMapSVolList(unmapSVolList);
		// TI UnMap SVol LDEV
		confirmData.setUnMapSVolLdevList(unmapSVolLdevList);
		// LDEV Detail
		Collections.sort(confirmLdevDtlList);
		// The lists were filled in pair order, so each is sorted before it is stored.
		confirmData.setLdevDtlList(confirmLdevDtlList);
		// LDEV Name
		Collections.sort(confirmLdevNameList);
		confirmData.setLdevNameList(confirmLdevNameList);
		// CLPR
		confirmData.setClprInfo(clprInfoList);
		// Port Detail
		Collections.sort(confirmPortDtlList);
		confirmData.setPortDetailInfo(confirmPortDtlList);
		// Port HG
		Collections.sort(confirmPortHgList);
		confirmData.setPortHGInfo(confirmPortHgList);
		// Port ISCSI
		Collections.sort(confirmPortITList);
		confirmData.setPortITInfo(confirmPortITList);
		// Pair Info List
		confirmData.setPairInfoMgr(pairVolMgr);
		// P-VOL Status
		confirmData.setTiPvolStatus(tiPVolStatus);
		// SS Group Info List
		confirmData.setSSGrpInfoMgr(ssGrpMgr);
		// Pool Detail
		Collections.sort(confirmPoolDtlList);
		confirmData.setPoolDetail(confirmPoolDtlList);
		// Pool Name
		Collections.sort(confirmPoolNameList);
		confirmData.setPoolNameList(confirmPoolNameList);
		// HDP Relation
		confirmData.setHDPRelationList(hdpRelationList);
		// LDEV Path Info
		confirmData.setLdevLUPathInfo(ldevLUPathMap);
		// Replace Secondary Volume List
		confirmData.setReplaceSVolSet(replaceSVolSet);

		// The data is also cached under ASSIGN_SVOL_CONFIRMDATA as a one-element list besides
		// being returned.
		final List<SJctrCreateTIPairConfirmData> list = new ArrayList<SJctrCreateTIPairConfirmData>(1);
		list.add(confirmData);
		putCache("ASSIGN_SVOL_CONFIRMDATA", list);
		return confirmData;
	}

	/**
	 * Assign-S-VolPairが作成できるかチェックする
	 * @return チェック結果
	 */
	private boolean checkAssignSVolPair(){
		boolean ret = false;
		// Returns true at the first pair whose S-VOL index is set and not -1; an empty pair list
		// gives false.
		for(final SJctrCreateTIPairInfo createTiPairInfo : createTiPairList) {
			final SJmoLdevIndex sVolIndex = createTiPairInfo.getSVolIndex();
			if(sVolIndex != null
					&& sVolIndex.getIndex() != -1){
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * フッター情報更新処理
	 */
	@Override
	protected void updateFooter() {
		super.updateFooter();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		// Finish is enabled only while at least one pair has an S-VOL.
		if(checkAssignSVolPair()){
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
		} else {
			// 1つも選択できていない場合FINISHは非活性
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
		}
	}
	/**
	 * Get Data For Model
	 * <br>[説明]
	 * <br>　モデル化対象のKindクラスセットを返す
	 * @return Kindクラスセット
	 */
	@Override
	protected Set<SJmoGetKind_IF> getKindSet(){
		// The three added kinds are the ones whose caches checkModelData reads by class.
		final Set<SJmoGetKind_IF> kindSet = super.getKindSet();

		// V-LDEV
		kindSet.add(new SJmoGetHUVMVirtualLdev());
		// TI P-VOL Status List
		kindSet.add(new SJmoGetTiPvolStatus());
		// TI Snapshot Pair List
		kindSet.add(new SJmoGetTiSnapshotPairList());

		return kindSet;
	}
}
