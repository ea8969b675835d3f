/*
 * Turns the snapshot groups the user picked into a sorted list of primary-volume/MU entries, then
 * validates the TI pairs built from them, extending the primary-volume/MU executer. checkInputData
 * stores the selection. checkConstractData expands each selected group into its entries from
 * tiSSPairList and sorts them. checkGetInfo filters the built pairs by enabled resource groups,
 * then reports selected groups left without pairs and any mixing of cascade attributes.
 * selectSSGrpList is shared state, so checkInputData must run before the other checks can see the
 * selection.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTIPairGetExecuter_SSGrp extends SJctrTIPairGetExecuter_PVolMU {

	/**
	 * Starts as an immutable empty list, so until checkInputData replaces it the later checks see
	 * no selected groups.
	 */
	private List<SJmoSnapshotSetIndex> selectSSGrpList = Collections.emptyList();

	/** 選択可能なSnapshot Set数 */
	private final int MAX_SELECT_SSGRP_NUM = 1;
	/**
	 * コンストラクタ。
	 */
	public SJctrTIPairGetExecuter_SSGrp() {
		super();
	}

	/**
	 * Reports error 107001 for each element that is not a snapshot set index, then keeps the given
	 * list itself as the selection and returns true.
	 */
	@Override
	public boolean checkInputData(List<?> inputDataList) {
		for (Object inputData : inputDataList) {
			if (!(inputData instanceof SJmoSnapshotSetIndex)) {
				SJctrCreateTIPairUtility.createError(107001);
			}
		}

		selectSSGrpList = (List<SJmoSnapshotSetIndex>) inputDataList;

		return true;

	}

	/**
	 * Builds selectPVolMuList from the snapshot pairs already held in tiSSPairList. For each
	 * selected group it finds the pair whose snapshot ID equals the group index and appends all of
	 * that pair's primary-volume/MU entries.
	 */
	@Override
	public boolean checkConstractData() {
		// TiSnapshotGroup 取得済み

		SJmoTiSnapshotPair[] tiSSPairArray = tiSSPairList.getSnapshotPair();

		selectPVolMuList = new ArrayList<SJmoTiPvolMu>(
				32768);
		for (SJmoSnapshotSetIndex selectSSGrp : selectSSGrpList) {
			int selSSGrpId = selectSSGrp.getIndex();
			SJmoTiSnapshotPair selectSSGrpPair = null;
			// This is a linear search, and the first match wins, so a duplicate snapshot ID later
			// in the array is never used.
			for (SJmoTiSnapshotPair tiSSPair : tiSSPairArray) {
				if (tiSSPair.getSnapshotID() == selSSGrpId) {
					selectSSGrpPair = tiSSPair;
					break;
				}
			}

			// A selected group with no matching snapshot pair is logged with its ID in decimal and
			// reported as error 106534.
			if (selectSSGrpPair == null) {
				SJctrLogUty.warn(
						this.getClass().getSimpleName(),
						"checkConstructData",
						"TiSnapshotPair not Found. SnapshotGroup = "
								+ SJctrComUtility.toDecString(selSSGrpId));
				SJctrCreateTIPairUtility.createError(106534);
			}

			SJmoTiPvolMu[] pairArray = selectSSGrpPair.getPvolMu();

			for (SJmoTiPvolMu tiPair : pairArray) {
				selectPVolMuList.add(tiPair);
			}
		}
		// 選択されたTIペア数が上限を超えた場合
		if (selectPVolMuList.size() > 32768) {
			// The total across all selected groups is checked against the same 32768 figure the
			// list was presized with. For example, two groups of 20000 entries each give 40000 and
			// raise 205160.
			SJctrCreateTIPairUtility.createError(205160);
		}

		// P_LDEVID, MUで昇順ソート.
		Collections.sort(selectPVolMuList, new SJctrTiPvolMuComparator());

		return true;
	}

	/**
	 * Every check below runs on the list filtered by resource group, so pairs whose primary volume
	 * is outside the enabled resources count as missing in the group check.
	 */
	@Override
	protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList) {
		// ペア作成のために、RSGの情報が妥当かどうかをチェック
		tiPairList = checkRSGInfoFromSelectedPairList(tiPairList);

		Set<Integer> snapshotGroupSet = SJctrTiReplicationUtility
				.getSetSnapshotGroupId(tiPairList);
		// Each selected group must still own at least one pair after filtering. With groups 1, 2
		// and 3 selected but pairs only in 1 and 2, the set size 2 differs from 3, and group 3
		// goes into the error table with 206165.
		if (snapshotGroupSet.size() != selectSSGrpList.size()) {
			// 有効なペアを持たないSnapshot Groupが選択されている場合
			List<SJmoSnapshotSetInfo> errorSsGList = new ArrayList<SJmoSnapshotSetInfo>();
			for (SJmoSnapshotSetIndex snapshotIndex : selectSSGrpList) {
				if (!snapshotGroupSet.contains(snapshotIndex.getISnapshotSetId())) {
					errorSsGList.add(ssGrpMgr.getSnapshotSetInfo(snapshotIndex));
				}
			}

			createSnapshotErrorTable(errorSsGList, 206165);
		}

		// Cascade属性が混在しているかを確認
		List<SJmoSnapshotSetInfo> cascadeMixedSnapshotGroupList = SJctrTiReplicationUtility
				.getSnpashotGroupListMixedCascadeAttr(tiPairList);
		// Groups whose pairs mix cascade attributes get their own error table under 206314, while
		// the per-pair check below reports 206328 without a table.
		if (cascadeMixedSnapshotGroupList.size() >= 1) {
			createSnapshotErrorTable(cascadeMixedSnapshotGroupList, 206314);
		}

		// TIペア単位でCascade属性が混在しているかを確認
		if (SJctrTiReplicationUtility.isMixedCascadeAttrForCreateTiPairInfo(tiPairList)) {
			SJctrCreateTIPairUtility.createError(206328);
		}

		return true;
	}

	/**
	 * Builds one error row per group, all with the same error code, and passes them together with
	 * a snapshot-group table model to createErrorTable.
	 */
	private void createSnapshotErrorTable(
			List<SJmoSnapshotSetInfo> snapshotGroupList, int errorCode) {
		// エラーテーブルデータの作成
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(
				snapshotGroupList.size());

		// Sorts the caller's list in place by its natural order, so the rows built here and the
		// table keys set below share one order.
		Collections.sort(snapshotGroupList);

		for (SJmoSnapshotSetInfo snapshotGroupInfo : snapshotGroupList) {
			SJctrError err = new SJctrError(209, 22,
					errorCode);

			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
					snapshotGroupInfo, err);
			errColumnList.add(errColumn);
		}

		// エラーテーブルモデルの作成
		SJctrSnapshotGroupErrorTableModel errTable = new SJctrSnapshotGroupErrorTableModel();
		// The model is wired to the data controller, the guidance and the proxy model data before
		// its keys are set and makeDataModel is called.
		errTable.setDataController(dc);
		errTable.initGuidance(dc.getOwner().getComUtility());
		errTable.createModelDirect();
		errTable.divideModelData(dc.getProxy().getModelDataMap());
		errTable.setTableKeyData(snapshotGroupList);
		errTable.makeDataModel();

		SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
	}

	/**
	 * 存在しない、使用不可RSGの情報を含んでいないペア情報リストを返します<br>
	 *
	 * @param tiPairList
	 * @return tiPairList
	 */
	@Override
	protected List<SJctrCreateTIPairInfo> checkRSGInfoFromSelectedPairList(
			List<SJctrCreateTIPairInfo> tiPairList) {

		// Keeps only pairs whose primary-volume LDEV is among the LDEVs of enabled resource
		// groups. Secondary volumes are not checked, and the input list is left unchanged.
		List<SJctrCreateTIPairInfo> trnList = new ArrayList<SJctrCreateTIPairInfo>();

		SJctrUserController uc = dc.getOwner();

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		List<?> allRsgsList = SJctrReplicationUtility.getModelInfoNotUsedCache(dc, kind);

		SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(dc, (List) allRsgsList);

		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(uc, allRsg);

		//有効なリソースのLDEVを取得
		List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);

		// ペア単位でチェック
		for (SJctrCreateTIPairInfo pair : tiPairList) {
			// Primary Volume
			boolean pRSGflg = SJctrReplicationUtility.checkLocalPairResource(
					pair.getPVolIndex(), resourceLdevs);

			if (pRSGflg) {
				trnList.add(pair);
			}
		}

		// An empty input, or a list where no primary LDEV is enabled, yields an empty list.
		return trnList;
	}

}
