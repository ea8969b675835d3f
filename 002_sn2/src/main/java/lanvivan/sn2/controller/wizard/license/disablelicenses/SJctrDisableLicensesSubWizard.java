/*
 * Builds the confirmation data for disabling selected license keys in a wizard.
 * constructConfirmData is the entry point: it rejects the request while a license task is queued,
 * reads the user's selection from the wizard cache, and screens it with checkSelectLicense. It
 * then copies the key detail loaded through getModelDirect, and disablePPCheck computes the
 * updated array from that copy. Each validation failure is thrown as SJcException, with an error
 * dialog attached when rows were rejected. On success the result is cached under a literal key and
 * paired with an SJctrSetLicenseKeyAC and the confirm screen.
 */
package lanvivan.sn2.controller.wizard.license.disablelicenses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;
import lanvivan.sn2.controller.wizard.license.com.SJctrGetKeyDetail;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeysErrorTableModel;
import lanvivan.sn2.controller.wizard.license.com.SJctrPPSetCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrSetLicenseKeyAC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * ライセンスキー無効化
 * を実行するためのコントローラです。
 *
 */

public class SJctrDisableLicensesSubWizard extends SJctrSubWizard {

	/** ライセンスキー いずれか選択時表示するライセンス */
	public static final String DISABLE_LICENSE_DATA = "DISABLE_LICENSE_DATA";

	/** ライセンスのテーブル */
	public static final String KEY_TABLE = "COM_TABLE";

	/** タイトル */
	public static final String TITLE = "DISABLE_LICENSES";

	/**
	 * getConfirmClass and the related-display lookup in constructConfirmData both use this class,
	 * so both point at the same screen.
	 */
	private static final Class<?> CONFIRM_DC = SJctrDisableLicensesConfirmDC.class;

	/** 取得したPPキー詳細情報 */
	private PPKget1PPInfo[] orgPPInfoArray = null;

	/** ワークPPキー詳細情報 */
	private PPKget1PPInfo[] wkPPInfoArray = null;

	/**
	 * No extra screen classes are listed; the method returns an empty array, never null.
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class[0];
		return clsList;
	}

	/**
	 * Order matters: the queue check, the selection check and the per-key checks can each throw
	 * before the confirm data is cached or added, so a failed call never leaves half-built confirm
	 * data behind.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// ライセンスキー更新処理要求待ちキューチェック
		if(SJctrPPLicenseUtility.checkQueueingLicenseTask(uc)){
			// ライセンスキー更新処理要求待ちキューにタスクが存在する場合は、
			// ライセンスキーに変更が可能な状態にないため、エラーを表示する。
			SJctrError error = new SJctrError(4,
					22,
					205010);
			SJcException exp = error.createException();
			throw exp;
		}
		// The selection is read as a raw list; null and empty both raise error 207002 instead of
		// producing an empty confirmation.
		List<?> selectList = (List<?>) wizard.getCache(DISABLE_LICENSE_DATA);
		if (selectList == null || selectList.isEmpty()) {
			SJctrError error = new SJctrError(4,
					22,
					207002);
			SJcException exp = error.createException();
			throw exp;
		}

		// 選択したキー情報が無効化可能なライセンスか判定する。(有効のPP以外が選択された場合はエラーとする。)
		List<SJctr1PPInfo> targetList = checkSelectLicense(wizard, selectList);

		// ライセンスキー詳細のキャッシュの内容が、設定可能な状態であるかチェックする。
		List<?> licenseDtl = (List<?>) wizard
				.getCache(SJctrGetKeyDetail.class);
		// The key detail is cached under the SJctrGetKeyDetail class, which is the same kind that
		// getModelDirect requests; if it is missing, the empty-selection error is raised.
		if (licenseDtl == null || licenseDtl.isEmpty()) {
			SJctrError error = new SJctrError(4,
					22,
					207002);
			SJcException exp = error.createException();
			throw exp;
		}
		// Only the first cached entry is used, and it must wrap a PPKgetKeyDetail, or the cast
		// throws ClassCastException.
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) licenseDtl.get(0);
		PPKgetKeyDetail ppKeyDtl = (PPKgetKeyDetail) rmiObj
				.getObjRmi();

		// ライセンスキー詳細を取得
		orgPPInfoArray = ppKeyDtl.getPPKget1PPInfo();
		// ライセンスキー詳細の控を作成し、ライセンスキー詳細に対して更新処理を実施する
		wkPPInfoArray = SJctrPPLicenseUtility
				.clonePPKget1PPInfoArray(orgPPInfoArray);

		// ライセンスキー更新処理
		List<SJctr1PPInfo> updateList = this.disablePPCheck(wizard,
				targetList, wkPPInfoArray);

		// PPコードの順番にソート
		Collections.sort(updateList);

		// ライセンスキー設定処理に設定するデータを設定
		// 実際に設定されるデータ
		PPKget1PPInfo[] setDataArray = wkPPInfoArray;

		// 設定内容確認用キャッシュを設定する。
		SJctrLicenseConfirmData confirmData = new SJctrLicenseConfirmData();
		// setDataArray is taken after disablePPCheck has run, so it holds the result array that
		// method stored in wkPPInfoArray, not the clone passed to it.
		confirmData.setAllPPInfoArray(setDataArray);
		confirmData.setUpdatePPInfoList(updateList);
		List<SJctrLicenseConfirmData> confirmDataList = new ArrayList<SJctrLicenseConfirmData>();
		confirmDataList.add(confirmData);

		// The list holds exactly one element, stored under a literal string key; any reader has to
		// use the same string.
		wizard.putCache("PPLICENSE_CONFIRMDATA", confirmDataList);


		// 完了画面へとぶよう設定
		SJctrRelatedDispDataObject related = uc
				.getRelatedDispData(CONFIRM_DC);

		// ACを作成する。
		SJctrSetLicenseKeyAC ac = new SJctrSetLicenseKeyAC(
				setDataArray, updateList, true);
		// The action receives the same array and list as the cached confirm data, plus a true flag
		// that the enable wizard does not pass.
		wizard.addConfirmData(ac, related);
	}

	/**
	 * 選択したキー情報が無効化可能なライセンスか判定する。(有効のPP以外が選択された場合はエラーとする。)
	 *
	 * @param wizard
	 * @param selectList
	 * @return 無効化対象のライセンスキー
	 */
	private List<SJctr1PPInfo> checkSelectLicense(SJctrWizardWindowDC wizard,
			List<?> selectList) {
		// Both lists are sized to the selection, and each selected entry lands in exactly one of
		// them.
		List<SJctr1PPInfo> retList = new ArrayList<SJctr1PPInfo>(selectList.size());
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectList.size());
		// Every element must be an SJmoPPKget1PPInfo; any other type fails the cast.
		for (Object selectInfo : selectList) {
			SJmoPPKget1PPInfo selectPPInfo = (SJmoPPKget1PPInfo) selectInfo;
			// キー種類を取得
			int keytype = selectPPInfo.getIKeyKind();
			// 有効無効状態を取得
			int status = selectPPInfo.getIStatus();

			// PP以外は移行不可能
			if (keytype != 7) {
				// The kind is checked first, so an entry whose kind is not 7 gets only error
				// 205008, even if its status would also fail; for example, kind 3 with status 0
				// gives 205008 and no 205013.
				SJctrError errInfo = new SJctrError(4,
						22, 205008);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPPInfo, errInfo);
				errList.add(errData);
			// 種類が"PP", 有効/無効状態:"1"以外の場合
			} else if (status != 1) {
				// This branch is reached only for kind 7 with a status other than 1.
				SJctrError errInfo = new SJctrError(4,
						22, 205013);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPPInfo, errInfo);
				errList.add(errData);
			} else {
				// 処理対象とするライセンスを当て込む
				SJctr1PPInfo targetInfo = SJctrPPLicenseUtility.chgCtrPPInfo(selectPPInfo);
				retList.add(targetInfo);
			}
		}
		// Errors are gathered for every entry before anything is reported, so a single dialog
		// lists all rejected rows, and one bad entry rejects the whole selection even when the
		// others pass.
		if(!errList.isEmpty()) {
			SJctrDataController parentDC = wizard.getParentDC();
			// The parent screen's table, found under KEY_TABLE, is handed to the error dialog
			// together with the error rows.
			SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)wizard.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			// The thrown exception is built from the dialog's representative error, and setErrDisp
			// attaches the dialog so that it travels with the failure.
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		return retList;
	}

	/**
	 * ライセンスキー無効化
	 *
	 * @param wizard
	 * @param targetList
	 * @param ppInfoArray
	 * @return PP更新処理に正常に処理されたPPキー情報リスト
	 */
	private List<SJctr1PPInfo> disablePPCheck(SJctrWizardWindowDC wizard,
			List<SJctr1PPInfo> targetList, PPKget1PPInfo[] ppInfoArray) {
		List<SJctr1PPInfo> updateList = null;

		// Mode 2 is passed to the executor, while the enable wizard passes 3. The executor gets
		// the working clone, not orgPPInfoArray.
		SJctrPPSetCheckExecute checkObj = new SJctrPPSetCheckExecute(
				2, targetList, ppInfoArray);
		checkObj.execute(wizard);

		// 警告/成功データを取得
		updateList = checkObj.getUpDateList();
		// エラーデータを取得
		List<SJctr1PPInfo> errorList = checkObj.getErrorList();
		// Any error row aborts the whole operation, and the warning and success rows in updateList
		// are dropped when this throws.
		if (!errorList.isEmpty()) {
			// Unlike checkSelectLicense, this table is built from the executor's error rows
			// instead of being taken from the parent screen: the model is set up, fed the proxy's
			// model data map, given the rows, and then built.
			SJctrLicenseKeysErrorTableModel errorTabla = new SJctrLicenseKeysErrorTableModel();
			errorTabla.setDataController(wizard);
			errorTabla.initGuidance(getComUtility());
			errorTabla.createModelDirect();
			errorTabla.divideModelData(wizard.getProxy()
					.getModelDataMap());
			errorTabla.setTableKeyData(errorList);
			errorTabla.makeDataModel();
			// エラーデータのリスト
			List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errorList.size());
			for (SJctr1PPInfo errorData : errorList) {
				// エラーコード
				int errCode = errorData.getErrCode();

				// Each row's own error code from the executor is wrapped, with 5 in the middle
				// argument in place of the 22 used for selection errors.
				SJctrError errInfo = new SJctrError(4,
						5, errCode);
				SJctrErrorColumnData errColumnData = new SJctrErrorColumnData(errorData, errInfo);
				errColumnDataList.add(errColumnData);

			}
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)wizard.getOwner().getDataController(rel);
			errDc.setParameter(errorTabla, errColumnDataList);
			SJctrError representErrorInfo = errDc.getRepresentativeError(errColumnDataList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		// 計算が完了した状態のライセンスキー詳細
		wkPPInfoArray = checkObj.getResultArray();

		// Before this return, wkPPInfoArray is replaced with the executor's result array;
		// constructConfirmData reads that field, not the array it passed in.
		return updateList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name text comes from the COMMON group under the key TITLE.
		return new SJctrGuidance("COMMON",
				TITLE);
	}

	/**
	 * 該当するconfirm画面のクラスを返す
	 *
	 * @return 該当するconfirm画面のクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		// Exactly one key-detail fetch is requested, with no range and an empty filter list.
		SJmoGetKind_IF kind = new SJctrGetKeyDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}
}
