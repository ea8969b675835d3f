/*
 * Lists candidate volumes for the pool volume selection dialog, with every column built from LDEV
 * detail rows. getBasicDataList ignores the class it is given and copies the candidate list from
 * the dialog data controller's cache. It sets the open and mainframe volume flags from those
 * candidates, then removes each candidate that also appears in the cached list of volumes already
 * selected. No search filter or range is given, and building capacity unit information does
 * nothing.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * {@link SJctrSelectPoolVolDialogDC}の候補ボリュームを表示するテーブルのモデルクラスです。
 *
 */
public class SJctrAvailableTableModel extends
		SJctrTableDataModel {

	@Override
	public void initTable() {

		addColumn(new SJctrLdevIdColumnFromLdevDetail(
		"COM_COL_LDEVID"));

		addColumn(new SJctrLdevNameFromLdevDetailColumn(
		"COM_COL_LDEVNAME"));

		addColumn(new SJctrCapacityColumnFromLdevDetail(
		"COM_COL_LDEVCAP"));

		addColumn(new SJctrArrayGroupFromLdevDetailColumn(
		"COM_COL_ARYGRP"));

		addColumn(new SJctrRaidLevelFromLdevDetailColumn(
		"COM_COL_RAIDLEV"));

		addColumn(new SJctrDriveTypeFromLdevDetailColumn(
		"COM_COL_DRIVETYPE"));

		SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn(
				"COM_COL_EMUTYPE");
		// On HM the emulation type column is still added but marked as not supported.
		if (SJctrDataController.isHM()) {
			emuTypeCulm.setSupportColumn(false);
		}
		addColumn(emuTypeCulm);

		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(
				"COM_COL_VOLTYPE"));

		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(
		"COM_COL_ATTR"));

		addColumn(new SJctrCacheModeFromLdevDetailColumn(
		"COM_COL_CACHEMODE"));

		addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));

		addColumn(new SJctrVirtualizationModeColumnFromLdevDetail("COM_COL_VIRTUAL_MODE"));

		addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSG"));

	}

	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// カレントのクラスは使わない。

		SJctrSelectPoolVolDialogDC poolVolDialogDC = null;
		List basicDataList = null;
		List selPoolVolList = null;
		SJmoLdevDetail basicData = null;
		boolean bCapacityFlg = true;
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		int iCnt = 0;
		int iIndex = 0;
		int iCount = 0;

		// The data controller must be the pool volume selection dialog controller, or the cast
		// throws ClassCastException.
		poolVolDialogDC = (SJctrSelectPoolVolDialogDC) getDataController();

		// Works on a new ArrayList so that the removals below do not change the cached candidate
		// list itself.
		basicDataList = new ArrayList( (List)poolVolDialogDC.getCache(
				"KEY_SEL_POOLVOL_CAND") );

		if (basicDataList == null){
			// エラーダイアログ
			SJctrLogUty.warn(getClass().getSimpleName(),"getBasicDataList",
					"basicDataList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// ユーティリティメソッドを使ってオープンボリューム判定を行う。
		for(int iChkCnt = 0; iChkCnt < basicDataList.size(); iChkCnt++) {
			// Each entry is counted as open, mainframe or neither. An entry of any other type sets
			// no flag.
			SJmoLdevDetail ldDtl = (SJmoLdevDetail) basicDataList.get(iChkCnt);
			if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
				// オープン
				bOpenFlg = true;
			} else if (SJctrLdevUtility.isMFVolume(ldDtl)) {
				// メインフレーム
				bMFFlg = true;
			} else {
				// 未定義または未対応のボリュームタイプ
			}
		}
		// The capacity flag is always set to true here. The open and mainframe flags cover every
		// candidate, including those removed below.
		this.setCapacityFlg(bCapacityFlg);
		this.setOpenVolumeFlg(bOpenFlg);
		this.setMainframeVolumeFlg(bMFFlg);

		// 選択済みプールボリュームの一覧を取得する
		selPoolVolList = new ArrayList(
				(List)poolVolDialogDC.getCache("KEY_CLASS_SELECT_POOLVOL") );

		// The selected list is sorted into natural order because binarySearch below needs sorted
		// input. An unsorted list could miss matches.
		Collections.sort(selPoolVolList);

		// The scan stops once iCount reaches the selected list size. For example, with two
		// selected volumes it ends right after the second removal and leaves the remaining
		// candidates unchecked.
		for (iCnt = 0; iCnt < basicDataList.size() && iCount < selPoolVolList.size(); iCnt++) {

			basicData = (SJmoLdevDetail)basicDataList.get(iCnt);

			// 選択済み一覧から同じLDEVを検索
			iIndex = Collections.binarySearch(selPoolVolList,(SJmoLdevDetail) basicData);

			// A non-negative result means the candidate is already selected, so it is dropped from
			// the list.
			if (iIndex >= 0) {

				// 既存のデータを取得対象から外す。
				// 正常にLDEV_IDのデータが取得できている場合取得対象リストから削除する。
				basicDataList.remove(iCnt);
				// 取得できたデータ数の更新
				iCount++;
				// remove shifts later entries one place to the left, so this step back makes the
				// next pass check the same position again. For example, after removing index 3,
				// the old index 4 is now at 3 and is checked next.
				iCnt--;

			}
		}


		return basicDataList;
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are used, so an empty list is returned for every kind.
		List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();

		return arList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	/**
	 * Left empty so that no capacity unit information is built for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}


}
