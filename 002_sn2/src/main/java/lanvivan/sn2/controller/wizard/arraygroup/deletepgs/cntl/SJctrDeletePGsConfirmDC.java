/*
 * Validates the parity groups chosen for deletion in a wizard and builds the data for its
 * confirmation card. createAndCacheConfirmData reads the selected PG indexes from the wizard cache
 * and resolves each one to a detail. It then checks each PG and its LDEVs against cached LDEV,
 * security and resource-group data. It either throws an exception that carries an error-table
 * dialog or caches one confirm-data entry. getConfirmData and chkForciblyMsg read that entry back
 * under the same key, so createAndCacheConfirmData must run first; chkForciblyMsg leaves a warning
 * dialog that the "COM_CHILD" model hands out once.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsConfirmData;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsKeyDef;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.model.SJctrDeletePGsConfirmTableModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 *         パリティグループ削除確認カード
 */
public class SJctrDeletePGsConfirmDC extends SJctrConfirmDataController {
	/**
	 * コンストラクタ定数 : パリティグループ削除確認カードのディスプレイＩＤ
	 */
	public static final int DISP_ID = 17871175;

	/**
	 * Used as the class tag in every log warning written here.
	 */
	private static final String CLASS_NAME = SJctrDeletePGsConfirmDC.class.getSimpleName();


	/**
	 * Pending warning dialog set by chkForciblyMsg; the COM_CHILD model returns it once and then
	 * resets it to null.
	 */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	public SJctrDeletePGsConfirmDC() throws SJcException {
		super(DISP_ID);

		addDataObjectModel("COM_TABLE", new SJctrDeletePGsConfirmTableModel());
		addDataObjectModel("COM_CHILD" ,new SJctrSimpleDataModel(){
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// The result holds zero or one element; because the field is cleared after
				// reading, a second call with no new warning returns an empty list.
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
	}


	@Override
	public boolean checkStartData() {

		// No start precondition is checked; the card always accepts.
		return true;
	}


	@Override
	public boolean checkConstructData() {

		return true;
	}


	/**
	 * 確認データの生成とキャッシュ処理.
	 */
	public void createAndCacheConfirmData() {
		final String METHOD_NAME = "createAndCacheConfirmData";

		SJctrWizardWindowDC wizard = this.getWizardWindow();
		
		List<SJmoPgIndex> selectedPGIdxList = this.<SJmoPgIndex>getWizardCache("KEY_SELECT_PG_INDEX");	// 選択されたPGインデックスリスト
		// A null selection and an empty selection are both treated as an internal error, after a
		// log warning.
		if (selectedPGIdxList == null) {
			SJctrLogUty.warn(CLASS_NAME, METHOD_NAME, "selectedPGIdxList is null");
			throw (SJctrParityGroupUtility.createPgInternalException());
		}
		if (selectedPGIdxList.isEmpty()) {
			SJctrLogUty.warn(CLASS_NAME, METHOD_NAME, "selectedPGIdxList is empty");
			throw (SJctrParityGroupUtility.createPgInternalException());
		}
		// ウィザードの確認データを生成する
		List<SJctrDeletePGsConfirmData> confirmData = createConfirmDataList(selectedPGIdxList);

		// Stored under this key so that getConfirmData and chkForciblyMsg can read the list back.
		wizard.putCache(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS, confirmData);
	}


	/**
	 * 確認データを生成.
	 * @param selectedPGIdxList
	 */
	private List<SJctrDeletePGsConfirmData> createConfirmDataList(List<SJmoPgIndex> selectedPGIdxList) {
		final String METHOD_NAME = "createConfirmDataList";

		// Throws an error-dialog exception if any selected index is not among the cached PG
		// details.
		List<SJctrPGDetail> pgDtlList = createPgDetail(selectedPGIdxList);
		

		// Each cache is looked up by the request-kind class; the element type comes from the
		// unchecked cast in getWizardCaceh.
		List<SJmoPgLdevInfo> pgLdevInfos = getWizardCaceh(SJmoGetPgLdevInfo.class);
		List<SJmoLdevDetail> ldevDtls = getWizardCaceh(SJmoGetLdevDetail.class);
		List<SJmoLdevSecurityInfo> secInfos = getWizardCaceh(SJmoGetLdevSecurityInfo.class);
		List<SJmoPdevDetail> pdevDtls = getWizardCaceh(SJmoGetPdevDetail.class);

		List<SJmoRSGgetAllRsgs> rsgs = getWizardCaceh(SJmoGetRSGgetAllRsgs.class);

		SJctrUserController userCtrl = getOwner();
		// Only the first resource-group entry is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, rsgs.get(0));


		// These three lists must be sorted because find uses binary search; an unsorted list could
		// report a present entry as missing and trigger an internal error.
		sort(pgLdevInfos);
		sort(ldevDtls);
		sort(secInfos);

		// External-PG errors are kept apart so that they can be reported on their own, ahead of
		// all other errors.
		ArrayList<SJctrErrorColumnData> errExtPgColumnList = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		// 正常系のものだけを保持するから順番は関係ない
		Map<Integer, SJctrPGDetail> pgMap = new HashMap<Integer, SJctrPGDetail>();

		for (SJctrPGDetail pg : pgDtlList) {
			// An external PG gets only error 205131 and skips every other check.
			if (SJctrParityGroupUtility.isExternal(pg)) {
				errExtPgColumnList.add(createErrorData(pg, 205131));
				continue;
			}
			
			// PGからの判定（Ldevまで）
			if (!checkPgRsg(pg, rsgUtil)) {
				// パリティグループがリソースグループに含まれていないため削除に失敗しました。
				errColumnList.add(createErrorData(pg, 206182));
			}
			if (rsgUtil.isSelRscPgInSysRsg(pg)) {
				// 運用・保守のリソースグループに所属しているため削除できません。
				errColumnList.add(createErrorData(pg, 205178));
			}

			
			// Ldev からの判定（パリティグループまで）
			SJmoPgLdevInfo pgLdevInfo = find(pgLdevInfos, pg);
			// Every PG must have LDEV info in the cache; a missing entry is an internal error, not
			// a user error.
			if (pgLdevInfo == null) {
				SJctrLogUty.warn(CLASS_NAME, METHOD_NAME, "pgLdevInfo is null");
				throw SJctrParityGroupUtility.createPgInternalException();
			}
			ArrayList<SJmoLdevIndex> allLdevs = pgLdevInfo.getAlLdevIndex();
			// A PG with no LDEVs is added to the map right after the PG-level checks, even if
			// those checks added errors; the later throw still stops it from reaching the confirm
			// data.
			if (allLdevs == null || allLdevs.isEmpty()) {
				// LDEVが無いとき
				pgMap.put(pg.getIndex(), pg);
				continue;
			}
			
			// LDEVがあるとき
			for (SJmoLdevIndex ldevIdx : allLdevs) {
				// Missing LDEV detail or security info for a listed LDEV is an internal error.
				SJmoLdevDetail ldev = find(ldevDtls, ldevIdx);
				if (ldev == null) {
					SJctrLogUty.warn(CLASS_NAME, METHOD_NAME, "ldev is null");
					throw SJctrParityGroupUtility.createPgInternalException();
				}
				SJmoLdevSecurityInfo secInfo = find(secInfos, ldevIdx);
				if (secInfo == null) {
					SJctrLogUty.warn(CLASS_NAME, METHOD_NAME, "secInfo is null");
					throw SJctrParityGroupUtility.createPgInternalException();
				}

				// Tracks errors for this LDEV only; each failing condition adds its own row, so
				// one LDEV can add up to eight rows for the PG.
				boolean hasError = false;
				
				if (ldev.getILUPathNumber() != 0) {
					// LUが割当てられています。
					errColumnList.add(createErrorData(pg, 206183));
					hasError = true;
				}
				// プールボリュームとしてプールに使用されています。
				if (ldev.getbPoolVol()) {
					errColumnList.add(createErrorData(pg, 206184));
					hasError = true;
				}
				// ジャーナルボリュームです。
				if (ldev.getbJNLVolume()) {
					errColumnList.add(createErrorData(pg, 206185));
					hasError = true;
				}
				// セキュリティ状態が「On」です。
				if (secInfo.getByLdevSecurity() == 1) {
					errColumnList.add(createErrorData(pg, 206187));
					hasError = true;
				}
				// リモートコマンドデバイスです。
				if (ldev.getbRmtComDev()) {
					errColumnList.add(createErrorData(pg, 206188));
					hasError = true;
				}
				// 外部ボリュームです。
				if (ldev.getbExternalMfVolume()) {
					errColumnList.add(createErrorData(pg, 206189));
					hasError = true;
				}
				// ODMボリュームです。
				if (ldev.getbOdmVol()) {
					errColumnList.add(createErrorData(pg, 206190));
					hasError = true;
				}
				
				if (!checkLdevRsg(ldev, rsgUtil)) {
					// ボリュームはリソースグループに含まれていないため削除に失敗しました。
					errColumnList.add(createErrorData(pg, 206191));
					hasError = true;
				}
				
				// The PG is added once any of its LDEVs is clean; the map key makes repeats
				// collapse. For example, if LDEV 1 has a nonzero LU path count and LDEV 2 is
				// clean, the PG enters the map, but row 206183 still makes the method throw below.
				if (!hasError) {
					// エラーが無かったので正常系のパリティグループに保持
					pgMap.put(pg.getIndex(), pg);
				}
			}
		}

		if (errExtPgColumnList.size() > 0) {
			// When any external PG was selected, only those errors are reported; the other
			// collected errors are dropped.
			throw createException(errExtPgColumnList);
		}

		if (!errColumnList.isEmpty()) {
			// エラーがある場合、エラーダイアログを表示する
			throw createException(errColumnList);
		}

		// エラー無し
		return createConfirmData(new ArrayList<SJctrPGDetail>(pgMap.values()));
	}

	

	/**
	 * Collects the PDEVs whose FB4 and PG values both equal those of the given PG; returns an
	 * empty list when none match.
	 */
	private List<SJmoPdevDetail> getMemberPdevs(SJmoPgDetail pg, List<SJmoPdevDetail> pdevDtls) {
		List<SJmoPdevDetail> ret = new ArrayList<SJmoPdevDetail>();
		for (SJmoPdevDetail pdev : pdevDtls) {
			if (pdev.getFB4() == pg.getFB4() && pdev.getPG() == pg.getPG()) {
				ret.add(pdev);
			}
		}
		return ret;
	}

	// LDEVがLDEVリソースグループに含まれていなければfalse
	private boolean checkLdevRsg(SJmoLdevDetail ldev, SJctrResourceGroupUtility rsgUtil) {
		// Wraps the single LDEV in a list to use the utility's list API; the LDEV passes when the
		// utility reports no impossible entries.
		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();
		ldevIndexList.add(ldev);
		List<SJmoLdevIndex> invalid = rsgUtil.extractImpossibleLdev(ldevIndexList);
		
		return invalid.isEmpty();
	}

	// PGが自リソースグループに含まれていることを確認する
	// 自リソースグループに含まれていなければfalse
	private boolean checkPgRsg(SJmoPgDetail pg, SJctrResourceGroupUtility rsgUtil) {
		// Gathers the getVdevs entries of every extracted resource group, sorts them and binary
		// searches for the PG. The list is rebuilt on each call, and the search relies on a PG
		// detail comparing against these entries.
		List<SJmoRSGgetRsg> extractRsg = rsgUtil.extractRsg();
		List<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex>();
		for (SJmoRSGgetRsg rsgDetail : extractRsg) {
			List<SJmoPgIndex> vdevs = rsgDetail.getVdevs();
			pgIndexList.addAll(vdevs);
		}
		
		sort(pgIndexList);
		
		int idx = binarySearch(pgIndexList, pg);
		return idx >= 0;
	}


	/**
	 * Opens an error-table dialog fed with the parent card's COM_TABLE model and all error rows.
	 * The exception itself carries only the first row's error code, so the list must not be empty.
	 */
	private SJcException createException(ArrayList<SJctrErrorColumnData> errColumnList) {
		// エラーテーブルのダイアログのテーブルにセット
		SJctrWizardWindowDC wizard = this.getWizardWindow();
		SJctrRelatedDispDataObject errDisp = wizard.createDialog(SJctrErrorDataController.class, null);

		SJctrUserController uc = wizard.getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
		errDC.setParameter(wizard.getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);

		// 先頭エラーのエラーコードで例外を生成する
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		// Builds a new error from the first row's function, module and error values.
		SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());

		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		return exp;
	}

	/**
	 * The key object is shown as the row's identifier in the error table, either a PG detail or a
	 * PG index.
	 */
	private SJctrErrorColumnData createErrorData(Comparable<?> keyObj, int errorCode) {
		SJctrError error = SJctrParityGroupUtility.createPgError(errorCode);
		SJctrErrorColumnData errColumn = new SJctrErrorColumnData(keyObj, error);
		return errColumn;
	}


	private List<SJctrPGDetail> createPgDetail(List<SJmoPgIndex> selectedPGIdxList) {
		final String METHOD_NAME = "createPgDetail";
		
		// The binary search below assumes the cached PG detail list is already in sort order; this
		// method does not sort it.
		List<SJmoPgDetail> pgDetailList = getWizardCaceh(SJmoGetPgDetail.class);
		checkNotEmpty(pgDetailList, METHOD_NAME, "pgDetailList is empty");
		
		List<SJmoVdevDetail> vdevList = getWizardCaceh(SJmoGetVdevDetail.class);
		checkNotNull(vdevList, METHOD_NAME, "vdevList is null");
		
		List<SJmoLdevDetail> ldevList = getWizardCaceh(SJmoGetLdevDetail.class);
		checkNotNull(ldevList, METHOD_NAME, "ldevList is null");
		
		// Unlike the other caches, the scattered info is not checked and is passed on as is.
		List<SJmoPgScatteredInfo> scattered = getWizardCaceh(SJmoGetPgScatteredInfo.class);

		List<SJctrPGDetail> selectedPgDtlList = new ArrayList<SJctrPGDetail>();
		ArrayList<SJctrErrorColumnData> errPGList = new ArrayList<SJctrErrorColumnData>();
		for (SJmoPgIndex selectedPgIndex : selectedPGIdxList) {
			int pgIndex = binarySearch(pgDetailList, selectedPgIndex);
			if (pgIndex >= 0) {
				// あるなら設定する
				SJmoPgDetail pg = pgDetailList.get(pgIndex);
				SJctrPGDetail wkPg = new SJctrPGDetail();
				wkPg.setPGDetail(pg);
				wkPg.setPGScatteredList(scattered);
				wkPg.setBasicDataList(pgDetailList, vdevList, ldevList, null);
				// セットアップが済んだので設定する。
				selectedPgDtlList.add(wkPg);
				continue;
			}
			// 無いので "存在しません。" と伝える
			SJctrError error	= SJctrParityGroupUtility.createPgError(205155);
			SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData(selectedPgIndex, error);
			errPGList.add(errColumn);
		}
		if (!errPGList.isEmpty()) {
			throw createException(errPGList);
		}
		return selectedPgDtlList;
	}

	/**
	 * Rejects only null; an empty list passes.
	 */
	private void checkNotNull(List<?> list, String methodName, String message) {
		if (list == null) {
			SJctrLogUty.warn(CLASS_NAME, methodName, message);
			throw SJctrParityGroupUtility.createPgInternalException();
		}
	}

	/**
	 * Rejects both null and empty lists.
	 */
	private void checkNotEmpty(List<?> list, String methodName, String message) {
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(CLASS_NAME, methodName, message);
			throw SJctrParityGroupUtility.createPgInternalException();
		}
	}


	private List<SJctrDeletePGsConfirmData> createConfirmData(List<SJctrPGDetail> pgDetails) {
		// Sorts the caller's list in place, then wraps all PGs into a single confirm-data object;
		// the returned list always has exactly one element.
		sort(pgDetails);
		SJctrDeletePGsConfirmData confirmData = new SJctrDeletePGsConfirmData();
		confirmData.setPgDetails(pgDetails);
		List<SJctrDeletePGsConfirmData> confirmDataList = new ArrayList<SJctrDeletePGsConfirmData>();
		confirmDataList.add(confirmData);
	
		return confirmDataList;
	}


	/**
	 * 完了ダイアログに確認データを渡す.
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.<SJctrDeletePGsConfirmData> getCache(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS);
		// The map key is the key class's name, not the key object itself.
		map.put(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS.getName(), confirmDataList);
		return map;
	}

	/**
	 * Unchecked cast: a wrong element type is not caught here and fails only later, with a
	 * ClassCastException when an element is used.
	 */
	private <A extends SJmoGetKind_IF, R> List<R> getWizardCaceh(Class<A> clazz) {
		return (List<R>) getWizardWindow().getCache(clazz);
	}


	/**
	 * Returns the element that compares equal to obj, or null when absent; the list must already
	 * be sorted.
	 */
	private <T> T find(List<T> list, Object obj) {
		int idx = binarySearch(list, obj);
		if (idx < 0) {
			return null;
		}
		T find = list.get(idx);
		return find;
	}

	private <R> List<R> getWizardCache(String key) {
		return (List<R>) getWizardWindow().getCache(key);
	}

	/**
	 * Raw type: the elements must be mutually Comparable, otherwise Collections.sort throws
	 * ClassCastException.
	 */
	private void sort(List list) {
		Collections.sort(list);
	}
	
	private int binarySearch(List list, Object obj) {
		return Collections.binarySearch(list, obj);
	}


	/**
	 * Rechecks the cached PGs with parameter 203; on errors it registers a COM_ERRTABLE model and
	 * leaves an OK/Cancel warning for COM_CHILD. It needs the cached confirm data, since get(0)
	 * fails without it.
	 */
	public void chkForciblyMsg() {
		// PGリストを取得する
		List<?> confirmDataList = getCache(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS);
		SJctrDeletePGsConfirmData confirmData = (SJctrDeletePGsConfirmData)confirmDataList.get(0);
		ArrayList pgList = (ArrayList)confirmData.getPgDetailList();
		// PGからLDEV情報とリソースグループ情報を解析する
		ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkPgList(this,pgList, 203);
		if(errColumnList.size() > 0) {
			// エラーテーブルのモデルを生成し、メッセージダイアログを表示する
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is added under this name before the dialog is built, because the
			// dialog takes the model back by name.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this, getDataObjectModel("COM_ERRTABLE"),errColumnList);
		}
	}

}
