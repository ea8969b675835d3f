/*
 * Builds the confirm data for a wizard step that unbinds SLUs from LDEVs with the ALU attribute.
 * getModelDirect declares three unfiltered model fetches: LDEV details, port LUN info and LDEV
 * nicknames. constructConfirmData reads the user's selection from the wizard window's proxy cache
 * and attaches a nickname to each row. It then validates the rows in checkSelectedUnbindLdev and
 * caches the resulting confirm data. It registers an SJctrUnbindSlusAC with the wizard. A
 * validation failure throws; per-row errors are first gathered into an error dialog by
 * createError, and the thrown exception carries that dialog.
 */
package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrUnbindSlusSubWizard extends SJctrSubWizard implements
		SJctrCVSMacro {

	/**
	 * Guidance key, paired with the "COMMON" category in getTaskNameGuidance to label the task.
	 */
	private final String TITLE = "UNBIND_SLUS";

	/**
	 * Confirm-screen controller class, used both to look up its related display data when confirm
	 * data is registered and as the value getConfirmClass returns.
	 */
	private static final Class<?> CONFIRM_DC = SJctrUnbindSlusConfirmDC.class;

	/**
	 * @see SJctrSubWizard#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each of the three requests below has a null range and an empty filter list, so none of
		// them narrows what is fetched for its kind.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF ldevKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDirect = new SJmoGetDirect(ldevKind, ldevRange,
				ldevFilterList);
		set.add(new SJctrGetDirectWrapper(ldevDirect));

		/*
		 * PORTLUN詳細情報の取得
		 */
		SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF portLunRange = null;
		ArrayList<SJmoSearchTerm_IF> portLunFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind,
				portLunRange, portLunFilterList);
		set.add(new SJctrGetDirectWrapper(portLunDirect));

		/*
		 * LDEV名詳細情報の取得
		 */
		SJmoGetKind_IF nicknameKind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF nicknameRange = null;
		ArrayList<SJmoSearchTerm_IF> nicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect nicknameDirect = new SJmoGetDirect(nicknameKind,
				nicknameRange, nicknameFilterList);
		set.add(new SJctrGetDirectWrapper(nicknameDirect));

		return set;
	}

	/**
	 * @see SJctrSubWizard#constructConfirmData(SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Any SJcException raised inside, including those thrown by the validation and
		// error-dialog paths, is passed with code 107002 to
		// SJctrCVSUtility.convCvsLogicErrorException, and the result is rethrown.
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc
					.getRelatedDispData(CONFIRM_DC);
			SJctrUnbindSlusAC ac = new SJctrUnbindSlusAC();

			// UserContrllerから選択したLDEV情報を取得する
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
					.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
					.getDataController(wizardWindowRelateDisp);

			// The unchecked cast assumes that whatever stored "KEY_SELECT_UNBIND_LDEV" in the
			// wizard window's proxy cache put a list of SJmoLdevDetail there.
			List<SJmoLdevDetail> selectedRowDataList = (List<SJmoLdevDetail>) dc
					.getProxy().getCache("KEY_SELECT_UNBIND_LDEV");

			// A missing list and an empty list are handled alike: both log and throw the error
			// built from (30, 22, 107002), which the catch below then converts.
			if (null == selectedRowDataList) {
				// チェック対象が存在しない場合エラー
				uc.getLogUty().putlog("constructConfirmData",
						"Information of SJmoLdevDetail is null.");
				SJctrError err = new SJctrError(30,
						22, 107002);
				SJcException exp = err.createException();
				throw exp;
			} else if (selectedRowDataList.size() == 0) {
				// チェック対象が存在しない場合エラー
				uc.getLogUty().putlog("constructConfirmData",
						"Size of SJmoLdevDetail data list is zero.");
				SJctrError err = new SJctrError(30,
						22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			/*
			 * UserContrllerから選択したLDEV情報にLDEV名を設定する
			 */
			List<SJmoLdevNicknameInfo> ldevNameList = SJctrReplicationUtility
					.getSJmoLdevNicknameInfo(dc);

			/*
			 * 選択したLDEV情報から対象とするLDEV情報のリスト作成
			 */
			List<SJctrUnbindLdevInfo> unbindInfo = new ArrayList<SJctrUnbindLdevInfo>();
			// Every selected LDEV gets exactly one row whether or not a nickname is found, so
			// unbindInfo has the same size and order as the selection.
			for (SJmoLdevDetail selectedAlu : selectedRowDataList) {
				SJctrUnbindLdevInfo rowData = new SJctrUnbindLdevInfo();
				rowData.setDetailData(selectedAlu);

				// LDEV名設定
				int nameIndex = Collections.binarySearch(ldevNameList,
						selectedAlu);
				// binarySearch needs ldevNameList sorted in the natural order its elements use
				// against an LDEV detail; a negative index means no nickname matched, so "?" is
				// stored and the loop moves on.
				if (nameIndex < 0) {
					// 見つからない場合
					rowData.setStrLdevName("?");
					unbindInfo.add(rowData);
					continue;
				}
				rowData.setStrLdevName(ldevNameList.get(nameIndex)
						.getStrNickname());
				unbindInfo.add(rowData);
			}

			// LDEV詳細情報のリストを取得
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility
					.getSJmoLdevDetail(dc);

			// ポートLUN情報のリストを取得
			List<SJmoPortLunInfo> portLunInfoList = SJctrRsgUtility
					.getSJmoPortLunDetail(dc);

			// 選択したLDEVがALU属性でSLUがバインドされていることを確認
			List<SJctrUnbindLdevInfo> compAluLdevList = checkSelectedUnbindLdev(unbindInfo, dc, uc,
					ldevDetailList);

			// 確認対象情報のセット
			SJctrUnbindSlusConfirmData confirmData = new SJctrUnbindSlusConfirmData();
			// The check either throws or returns, so this line is reached only when every row
			// passed, and it stores the check's returned list rather than the whole selection.
			confirmData.setUnbindAluLdevsInfo(compAluLdevList);
			confirmData.setNeedData(dc);

			// The LDEV-to-LU path map is built from the fetched port LUN list and LDEV detail
			// list.
			confirmData.setPortLunMap(SJctrReplicationUtility
					.createLDEVLUPathMap(portLunInfoList, ldevDetailList));

			// The confirm data is cached as a one-element list keyed by the class object
			// SJctrUnbindSlusConfirmData.class.
			List<SJctrUnbindSlusConfirmData> confirmDataList = new ArrayList<SJctrUnbindSlusConfirmData>();
			confirmDataList.add(confirmData);
			dc.getProxy().putCache(SJctrUnbindSlusConfirmData.class,
					confirmDataList);

			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		} catch (SJcException e) {
			throw SJctrCVSUtility.convCvsLogicErrorException(e,
					107002);
		}

	}

	/**
	 * 選択したLDEVがALU属性であり、SLUがバインドされているかをチェックする
	 * 
	 * @throws SJcException
	 */
	private List<SJctrUnbindLdevInfo> checkSelectedUnbindLdev(
			List<SJctrUnbindLdevInfo> unBindLdevList, SJctrWizardWindowDC dc,
			SJctrUserController uc, List<SJmoLdevDetail> ldevDetailList) {

		// Validation runs in two passes. The first pass looks up each row's LDEV detail: a row
		// with no detail throws at once (206265), while a non-ALU row only records an error
		// (206262). The second pass runs only if the first recorded nothing, and it flags each
		// returned ALU row that has no bound SLU (206264). errInfo keeps the first error recorded.
		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();

		// エラー情報を結果返却用リストへ保持
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(
				unBindLdevList.size());

		SJctrError errInfo = null;

		for (SJctrUnbindLdevInfo aluLdevInfo : unBindLdevList) {

			SJmoLdevDetail ldevDetail = null;
			// Like the nickname lookup, this needs ldevDetailList sorted in the order a detail
			// compares against an unbind row; a negative index leaves ldevDetail null.
			int index = Collections.binarySearch(ldevDetailList, aluLdevInfo);
			if (index >= 0) {
				ldevDetail = ldevDetailList.get(index);
			}

			if (null == ldevDetail) {
				// 選択したLDEV情報にLDEV詳細情報が見つからない場合
				uc.getLogUty().putlog("checkSelectedUnbindLdev",
						"Inherited ldev detail info is not exist.");
				SJctrError err = new SJctrError(30,
						22, 206265);
				throw err.createException();
			}

			// SJmoLdevDetailクラスからALU,SLUの情報を取得する。
			if (!ldevDetail.getBAlu()) {
				uc
						.getLogUty()
						.putlog(
								"checkSelectedUnbindLdev",
								"LDEV which is not an ALU attribute is contained in selected LDEV.");
				SJctrError err = new SJctrError(30,
						22, 206262);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(
						aluLdevInfo, err);
				errList.add(errData);
				if (errInfo == null) {
					errInfo = err;
				}
			}
		}

		// ALU ids come from a map keyed by each row's toString(); HashMap.get yields null for a
		// row whose key is absent.
		if (errList.size() == 0) {
			// unBindLdevListにALU IDを設定
			HashMap<String, byte[]> aluIdMap = SJctrCVSUtility.getAluIdMap(
					unBindLdevList, dc);
			for (SJctrUnbindLdevInfo unBindLdev : unBindLdevList) {
				unBindLdev.setAluId(aluIdMap.get(unBindLdev.toString()));
			}

			// The rows to unbind are whatever getcompAluList returns for the selection; if it
			// returns none, error 107001 is thrown.
			compAluLdevList = SJctrCVSUtility.getcompAluList(unBindLdevList,
					dc, uc, ldevDetailList);

			if (compAluLdevList.size() == 0) {
				// チェック対象が存在しない場合エラー
				uc.getLogUty().putlog("checkSelectedUnbindLdev",
						"Unbind LDEV Data is Nothing");
				SJctrError err = new SJctrError(30,
						22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			for (SJctrUnbindLdevInfo checkAluLdev : compAluLdevList) {
				if (checkAluLdev.getBindSluIdList().size() == 0) {
					// SLUのバインドがない場合
					uc
							.getLogUty()
							.putlog(
									"checkSelectedUnbindLdev",
									"LDEV to which SLU is not bind is contained in LDEV of the selected ALU attribute.");
					SJctrError err = new SJctrError(
							30, 22,
							206264);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(
							checkAluLdev, err);
					errList.add(errData);
					if (errInfo == null) {
						errInfo = err;
					}
				}
			}
		}

		// createError always throws, so the return below is reached only when neither pass
		// recorded an error.
		if (errList.size() > 0) {
			createError(dc, unBindLdevList, errList, errInfo);
		}
		return compAluLdevList;
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {};
	}

	/**
	 * @see SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * @see SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * エラーダイアログを作成し、エラー例外を送出する
	 * 
	 * @param dc
	 * @param unBindLdevList
	 * @param errList
	 * @param errInfo
	 */
	private void createError(SJctrWizardWindowDC dc,
			List<SJctrUnbindLdevInfo> unBindLdevList,
			List<SJctrErrorColumnData> errList, SJctrError errInfo) {
		// Sorts the caller's list in place by LDEV index, so the error table shows rows in that
		// order.
		Collections.sort(unBindLdevList, new SJctrLdevIndexComparator());

		// The error table reuses the confirm table model with paging off and is filled with every
		// selected row. Its setup calls run in this order: controller, rows, guidance, model
		// direct, splitting the proxy's model data, then makeDataModel.
		SJctrUnbindSLUsConfirmTableModel unBindErrorTable = new SJctrUnbindSLUsConfirmTableModel();
		unBindErrorTable.setPaging(false);
		unBindErrorTable.setDataController(dc);
		unBindErrorTable.setBasicDataList(unBindLdevList);
		unBindErrorTable.initGuidance(getComUtility());
		unBindErrorTable.createModelDirect();
		unBindErrorTable.divideModelData(dc.getProxy().getModelDataMap());
		unBindErrorTable.makeDataModel();

		// An error-data dialog is created and given the table and the per-row errors. The
		// exception thrown is built from the error getRepresentativeError picks out of errList,
		// and it carries the dialog via setErrDisp.
		SJctrRelatedDispDataObject rel = dc.createDialog(
				SJctrErrorDataController.class, null);
		SJctrErrorDataController errDc = (SJctrErrorDataController) dc
				.getOwner().getDataController(rel);
		errDc.setParameter(unBindErrorTable, errList);
		SJctrError err = errDc.getRepresentativeError(errList);
		SJcException exp = err.createException();
		exp.setErrDisp(rel);
		throw exp;
	}
}
