/*
 * Builds the confirmation step of the license-removal sub-wizard from the licenses the user
 * selected. getModelDirect declares a key-detail fetch. constructConfirmData first refuses to run
 * while a license task is queued. It then checks the selection cached under REMOVE_LICENSE_DATA
 * through checkSelectLicense and reads the fetched key detail. Next, removePPCheck runs the
 * removal check, which replaces wkPPInfoArray with the checker's result. That array and the sorted
 * update list are cached for the confirmation dialog and passed to the action object. Every
 * failure is thrown as SJcException, and the two check methods first attach an error dialog that
 * lists each failing row.
 */
package lanvivan.sn2.controller.wizard.license.removelicenses;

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
 * ライセンス削除サブワザード制御クラス
 * <ul>
 * <li>ライセンス一覧よりライセンス削除を実行する.</li>
 * </ul>
 */
public class SJctrRemoveLicensesSubWizard extends SJctrSubWizard {

	/**
	 * 選択ライセンスキーキャッシュID
	 */
	public static final String REMOVE_LICENSE_DATA = "REMOVE_LICENSE_DATA";

	/**
	 * テーブルのID
	 */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * タイトル
	 */
	public static final String TITLE = "REMOVE_LICENSES";


	/**
	 * ライセンス削除確認ダイアログ
	 */
	private static final Class<?> CONFIRM_DC = SJctrRemoveLicensesConfirmDC.class;

	/**
	 * 元となるインストライセンス管理用配列<br>
	 * 画面に表示したときにこの配列に存在（確保）しているPPIDのライセンスが対象となる
	 */
	private PPKget1PPInfo[] orgPPInfoArray = null;
	/**
	 * ライセンス削除後の結果保持側
	 */
	private PPKget1PPInfo[] wkPPInfoArray = null;


	/**
	 * Returns a new zero-length array on every call.
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();

		// This check comes before the selection and cache are read, so a queued license task
		// blocks the wizard whatever was selected.
		if (SJctrPPLicenseUtility.checkQueueingLicenseTask(uc)){
			// キューイングにライセンス関連のタスクあり
			SJctrError error = new SJctrError(4,
					22, 205010);
			SJcException exp = error.createException();
			throw exp;
		}
		// 選択されたキーを取得
		List<?> selectList = wizard.getCache(REMOVE_LICENSE_DATA);
		// A missing cache entry and an empty one raise the same error; its elements must be
		// SJmoPPKget1PPInfo, because checkSelectLicense casts them.
		if (selectList == null || selectList.isEmpty()){
			// 選択ライセンスがない
			SJctrError error = new SJctrError(4,
					22, 207002);
			SJcException exp = error.createException();
			throw exp;
		}
		// The selection is checked before the key detail is read, so a rejected selection throws
		// without looking at the fetched data.
		List<SJctr1PPInfo> targetList = checkSelectLicense(wizard, selectList);
		// Read under the same SJctrGetKeyDetail class that getModelDirect uses as its fetch kind.
		List<?> licenseDtl = wizard.getCache(SJctrGetKeyDetail.class);
		if(licenseDtl == null || licenseDtl.isEmpty()){
			// インストライセンス管理情報が取得できない
			SJctrError error = new SJctrError(4,
					22, 207002);
			SJcException exp = error.createException();
			throw exp;
		}
		// Only the first cached element is used, and the casts assume it wraps a PPKgetKeyDetail.
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) licenseDtl.get(0);
		PPKgetKeyDetail ppKeyDtl = (PPKgetKeyDetail) rmiObj.getObjRmi();
		orgPPInfoArray = ppKeyDtl.getPPKget1PPInfo();
		// The removal check runs on wkPPInfoArray, while orgPPInfoArray keeps the array taken from
		// the key detail.
		wkPPInfoArray = SJctrPPLicenseUtility.clonePPKget1PPInfoArray(orgPPInfoArray);

		// 有効かどうかのチェックを行う
		List<SJctr1PPInfo> updateList = removePPCheck(wizard,
				targetList, wkPPInfoArray);
		// 画面表示のためにソートしておく
		Collections.sort(updateList);
		// 設定する内容を作成する
		PPKget1PPInfo[] setDataArray = wkPPInfoArray;

		// setDataArray was read after removePPCheck reassigned wkPPInfoArray, so it is the
		// checker's result array, not the array passed in.
		SJctrLicenseConfirmData confirmData = new SJctrLicenseConfirmData();
		// 対象リストもソートしておく
		Collections.sort(targetList);
		confirmData.setAllPPInfoArray(setDataArray);
		confirmData.setUpdatePPInfoList(updateList);
		// The confirm data goes into a one-element list under the literal key
		// PPLICENSE_CONFIRMDATA, the same key the status-update wizard uses.
		List<SJctrLicenseConfirmData> confirmDataList = new ArrayList<SJctrLicenseConfirmData>();
		confirmDataList.add(confirmData);
		wizard.putCache("PPLICENSE_CONFIRMDATA", confirmDataList);
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// Only this wizard passes the third argument true; the status-update wizard uses the
		// two-argument constructor.
		SJctrSetLicenseKeyAC ac = new SJctrSetLicenseKeyAC(setDataArray,
				targetList, true);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * ライセンスキーの選択チェック<br>
	 * 選択されたキーの一覧を返す. <br>
	 * 不正なデータがあったらエラー.<br>
	 *
	 * @param wizard ウィザード
	 * @param selectList 選択したデータのリスト
	 *
	 * @return 対象リスト(こちらを使うようにする)
	 */
	private List<SJctr1PPInfo> checkSelectLicense(
			SJctrWizardWindowDC wizard,
			List<?> selectList) {

		// Both lists are presized to the selection size, the most either can hold.
		List<SJctr1PPInfo> retList = new ArrayList<SJctr1PPInfo>(selectList.size());
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectList.size());
		for (Object selectInfo : selectList){
			// A cached element of any other type fails here with ClassCastException.
			SJmoPPKget1PPInfo selectPPInfo = (SJmoPPKget1PPInfo) selectInfo;
			int status = selectPPInfo.getIStatus();
			// Entries with status 2 are collected rather than thrown at once, so all rejected rows
			// reach the error dialog together.
			if (status == 2){
				// 選択した時点で有効->削除対象としない
				SJctrError errInfo = new SJctrError(4,
						22, 205006);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPPInfo, errInfo);
				errList.add(errData);
				continue;
			}
			// OK 削除リストに入れる
			SJctr1PPInfo targetInfo = SJctrPPLicenseUtility.chgCtrPPInfo(selectPPInfo);
			retList.add(targetInfo);
		}
		// A single rejected entry aborts the whole removal, and the accepted entries in retList
		// are discarded.
		if (!errList.isEmpty()){
			// エラーあり.
			SJctrDataController parentDC = wizard.getParentDC();
			// The parent controller's table model under KEY_TABLE is given to the error dialog
			// together with the rejected rows.
			SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);
			// エラーダイアログを表示する
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) wizard.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			// The thrown exception is built from the representative error that the dialog
			// controller picks from the list, and it carries the dialog through setErrDisp.
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		return retList;
	}

	/**
	 * 削除対象ライセンスの削除チェック<br>
	 * 呼び出しメソッド
	 *
	 * @param wizard ウィザード
	 * @param targetList 削除対象リスト
	 * @param ppInfoArray ライセンスキーの配列
	 * @return 表示に必要なデータ
	 */
	private List<SJctr1PPInfo> removePPCheck(
			SJctrWizardWindowDC wizard,
			List<SJctr1PPInfo> targetList,
			PPKget1PPInfo[] ppInfoArray) {

		List<SJctr1PPInfo> updateList = null;
		// The checker gets the value 0, the target list and the working array; its update list,
		// error list and result array are read back after execute.
		SJctrPPSetCheckExecute checkObj = new SJctrPPSetCheckExecute(0,
				targetList,
				ppInfoArray);
		checkObj.execute(wizard);
		// 更新リスト、結果は一時的にこちらに保持
		updateList = checkObj.getUpDateList();
		List<SJctr1PPInfo> errorList = checkObj.getErrorList();
		// Any error throws before wkPPInfoArray is reassigned, so on failure the field still holds
		// the array set in constructConfirmData.
		if(!errorList.isEmpty()){
			// 削除中に失敗しているものがあるのでエラーダイアログを表示
			// エラーダイアログを表示用のテーブルモデルを作成する
			SJctrLicenseKeysErrorTableModel errorTabla = new SJctrLicenseKeysErrorTableModel();
			errorTabla.setDataController(wizard);
			errorTabla.initGuidance(getComUtility());
			errorTabla.createModelDirect();
			errorTabla.divideModelData(wizard.getProxy().getModelDataMap());
			// エラーダイアログ表示用のデータを生成作成する
			errorTabla.setTableKeyData(errorList);
			// テーブルデータを準備する
			errorTabla.makeDataModel();
			// 表示用のデータを作成する
			List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errorList.size());
			for(SJctr1PPInfo errorData : errorList) {
				// Each failed row carries its own error code from the checker, so every row in the
				// dialog can show a different error.
				int errCode = errorData.getErrCode();
				SJctrError errInfo = new SJctrError(4,
						5, errCode);
				SJctrErrorColumnData errColumnData = new SJctrErrorColumnData(errorData, errInfo);
				errColumnDataList.add(errColumnData);
			}
		// エラーダイアログを表示する
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) wizard.getOwner().getDataController(rel);
			errDc.setParameter(errorTabla, errColumnDataList);
			SJctrError representErrorInfo = errDc.getRepresentativeError(errColumnDataList);
			SJcException exp2 = representErrorInfo.createException();
			exp2.setErrDisp(rel);
			throw exp2;
		}
		//　結果を保持する
		wkPPInfoArray = checkObj.getResultArray();
		return updateList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "REMOVE_LICENSES");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * ライセンス削除用のGetDirect
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// A single key-detail fetch is requested, with no range and an empty filter list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJctrGetKeyDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

}
