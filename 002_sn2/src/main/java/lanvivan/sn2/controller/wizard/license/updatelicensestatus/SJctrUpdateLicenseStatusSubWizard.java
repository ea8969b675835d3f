/*
 * Builds the confirmation step of the license-status update sub-wizard. Unlike removal, it uses no
 * user selection. After refusing to run while a license task is queued, constructConfirmData reads
 * the fetched key detail and passes all of it to updatePPCheck. That method runs
 * SJctrAvailableInstallCheckExecute, stores the checker's result array in resultArray and returns
 * the update list. The list is sorted by PPID; if it is empty an error is thrown, otherwise the
 * confirm data is cached and an action object is registered with the confirmation dialog. Check
 * failures are thrown as SJcException carrying an error dialog that lists each failing row.
 */
package lanvivan.sn2.controller.wizard.license.updatelicensestatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;
import lanvivan.sn2.controller.wizard.license.com.SJctrAvailableInstallCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrGetKeyDetail;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeysErrorTableModel;
import lanvivan.sn2.controller.wizard.license.com.SJctrPPIDAscendingComparator;
import lanvivan.sn2.controller.wizard.license.com.SJctrSetLicenseKeyAC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * ステータス更新サブシザード
 */
public class SJctrUpdateLicenseStatusSubWizard extends SJctrSubWizard {

	/**
	 * タイトル
	 */
	public static final String TITLE = "UPDATE_LICENSE_STATUS";

	/**
	 * 確認ダイアログ
	 */
	private static final Class<?> CONFIRM_DC = SJctrUpdateLicenseStatusConfirmDC.class;

	/**
	 * 元となるインストライセンス管理用配列<br>
	 * 画面に表示したときにこの配列に存在（確保）しているPPIDのライセンスが対象となる
	 */
	private PPKget1PPInfo[] orgPPInfoArray = null;
	/**
	 * 状態更新後の結果保持側
	 */
	private PPKget1PPInfo[] resultArray = null;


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

		// Checked before anything is read from the cache, so a queued license task stops the
		// wizard at once.
		if (SJctrPPLicenseUtility.checkQueueingLicenseTask(uc)){
			// キューイングにライセンス関連のタスクあり
			SJctrError error = new SJctrError(4,
					22, 205010);
			SJcException exp = error.createException();
			throw exp;
		}

		// Read under the same SJctrGetKeyDetail class that getModelDirect uses as its fetch kind;
		// a null or empty entry raises the same error.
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

		// 更新が必要なキーがあるかチェックする
		List<SJctr1PPInfo> updateList = updatePPCheck(wizard, ppKeyDtl);
		// 画面表示のためにソートしておく
		Collections.sort(updateList, new SJctrPPIDAscendingComparator());

		// An empty update list means the check found nothing to change, so the step fails instead
		// of showing an empty confirmation.
		if (updateList.isEmpty()){
			// 更新が必要なライセンスがない
			SJctrError error = new SJctrError(4,
					22, 209001);
			SJcException exp = error.createException();
			throw exp;
		}
		else{
			// 設定するデータを作成
			PPKget1PPInfo[] setDataArray = resultArray;
			SJctrLicenseConfirmData confirmData = new SJctrLicenseConfirmData();
			confirmData.setAllPPInfoArray(setDataArray);
			confirmData.setUpdatePPInfoList(updateList);
			List<SJctrLicenseConfirmData> confirmDataList = new ArrayList<SJctrLicenseConfirmData>();
			confirmDataList.add(confirmData);
			wizard.putCache("PPLICENSE_CONFIRMDATA", confirmDataList);

			// 次画面着過用のAC
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			// The two-argument constructor is used here, unlike the removal wizard, which adds a
			// boolean.
			SJctrSetLicenseKeyAC ac = new SJctrSetLicenseKeyAC(setDataArray, updateList);
			wizard.addConfirmData(ac, related);
		}
	}

	/**
	 * 更新対象ライセンスのチェック<br>
	 * 呼び出し元
	 *
	 * @param wizard ウィザード
	 * @param ppKeyDtl ライセンスキーの配列
	 * @return 表示に必要なデータ
	 */
	private List<SJctr1PPInfo> updatePPCheck(SJctrWizardWindowDC wizard, PPKgetKeyDetail ppKeyDtl) {

		List<SJctr1PPInfo> updateList = null;
		// The checker is given the whole key detail, so every license in it is examined, not a
		// selection.
		SJctrAvailableInstallCheckExecute checkObj = new SJctrAvailableInstallCheckExecute(ppKeyDtl);
		// 実行
		checkObj.execute(wizard);
		// 更新リスト、結果は一時的にこちらに保持
		updateList = checkObj.getUpDateList();
		// Any error makes the method throw, leaving resultArray as it was.
		List<SJctr1PPInfo> errorList = checkObj.getErrorList();
		// エラーダイアログを表示しようとする.
		if(!errorList.isEmpty()){
			// 検出時に失敗しているものがあるのでエラーダイアログを表示
			// エラーダイアログを表示用のテーブルモデルを作成する
			SJctrLicenseKeysErrorTableModel errorTabla = new SJctrLicenseKeysErrorTableModel();
			// The error table model must be set up in this order: controller, guidance, fetch
			// definition, model data, key rows, and then makeDataModel.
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
				// Each failed row carries its own error code from the checker.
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
		// 結果を保持する
		resultArray = checkObj.getResultArray();
		return updateList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "UPDATE_LICENSE_STATUS");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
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
