/*
 * Checks the LDEVs picked for UUID deletion and, if every one passes, builds the data shown on the
 * confirmation screen. constructConfirmData reads the selection and the resource-group model from
 * the wizard cache. It tests each LDEV in turn and gathers one error entry per failing LDEV; any
 * failure becomes an error table and a thrown exception that carries the error dialog. When all
 * pass, delUuidData caches confirm data holding cloned UUID records with an empty UUID, the
 * nickname records and the LUSE details, which constructConfirmData reads back to build the apply
 * action. getModelDirect asks for the five model kinds whose classes are the cache keys these
 * methods read.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

public class SJctrDelUuidSubWizard extends SJctrSubWizard {

	/**
	 * Passed with the "COMMON" group to build the task-name guidance in getTaskNameGuidance.
	 */
	public static final String TITLE = "DELETE_UUID";
	/**
	 * Returned by getConfirmClass and also used to look up the related display data that the apply
	 * action is registered against.
	 */
	private static final Class<?> CONFIRM_DC = SJctrDelUuidConfirmDC.class;

	// 親画面テーブルのキー
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Error codes given to SJctrError; ERR1 is reused for every missing, empty or wrongly typed
	 * input, not only for an empty selection.
	 */
	public static int DEL_UUID_ERR1 = 107001;// 未選択
	public static int DEL_UUID_ERR2 = 106519;// Ldev存在
	public static int DEL_UUID_ERR3 = 107002;// 選択数エラー
	public static int DEL_UUID_ERR4 = 105298;// リソースグループ権限
	public static int DEL_UUID_ERR5 = 105145;// 外部ボリューム
	public static int DEL_UUID_ERR_SysRSG_LDEV = 205165;//所属リソースグループに関するエラーメッセージ変数

	/**
	 * Returns no error object for any parameter.
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();
		// 選択データ
		List<?> selectList = wizard.getCache(SJctrDelUuidSelectData.KEY_SELECT_DATA);
		
		// A missing cache entry gets the same ERR1 as an empty selection.
		if (selectList == null) {
			SJctrError err = new SJctrError(200,
					22,
					DEL_UUID_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		// UUID削除画面
		// 選択していなかったらエラーを出す
		if (selectList.size() == 0) {

			SJctrError err = new SJctrError(200,
					22,
					DEL_UUID_ERR1);
			SJcException exp = err.createException();
			throw exp;

		} else
		// 選択データの型が不正ならエラーを出す
		if (selectList.get(0) instanceof SJctrDelUuidSelectData == false) {

			SJctrError err = new SJctrError(200,
					22,
					DEL_UUID_ERR1);
			SJcException exp = err.createException();
			throw exp;

		}

		// リソースグループ管理モデル
		List rsgDetailList = wizard.getCache(SJmoGetRSGgetAllRsgs.class);
		// At least one resource-group entry must be cached; only the first one builds the utility
		// used for the permission checks.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(200, 22,
					DEL_UUID_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,
				(SJmoRSGgetAllRsgs) rsgDetailList.get(0));

		SJctrDelUuidSelectData selectData = (SJctrDelUuidSelectData) selectList
				.get(0);

		List<?> ldevIndexList = selectData.getLdevIndexList();
		if (ldevIndexList.size() == 0) {
			SJctrError err = new SJctrError(200,
					22, DEL_UUID_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		// 対象Ldev一覧(親の選択情報)
		List<SJmoLdevIndex> targetLdevIndexList = selectData.getLdevIndexList();

		// result turns false on any failed LDEV, while representErrorInfo keeps only the first
		// error, whose exception is the one thrown at the end.
		boolean result = true;
		SJctrError representErrorInfo = null;
		SJctrDataController parentDC = wizard.getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC
				.getDataObjectModel(KEY_TABLE);
		parentTbl.getSelectedRowData();

		// エラー情報マップのキーの情報リスト
		List<SJctrErrorColumnData> errorList = new ArrayList<SJctrErrorColumnData>(
				targetLdevIndexList.size());

		// エラー情報マップのキー（エラーの画面で、最初のタブは、エラーがあるLDEVサマリ）
		List<SJmoLdevDetail> tableKeyList = new ArrayList<SJmoLdevDetail>(
				targetLdevIndexList.size());

		// モデルLdevデータ
		List modelLdevDetailList = wizard.getCache(SJmoGetLdevDetail.class);
		// binarySearch below needs this sort; it compares the SJmoLdevIndex keys with the cached
		// detail objects through their ordering. The sort changes the cached list itself, and
		// delUuidData sorts it again.
		Collections.sort(modelLdevDetailList);

		// Checks run in a fixed order and each failure ends with continue, so an LDEV gets at most
		// one error. For example, an LDEV that fails both the permission and the system-group
		// checks is reported only for permissions.
		for (SJmoLdevIndex selectLdevIndex : targetLdevIndexList) {

			// ボリュームに定義されたリソースグループが権限に一致するかどうか
			int rsgId = rsgUtil.getRsgId(selectLdevIndex);
			boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
			if (!rsgFlg) {
				// 抽出できないリソースグループID
				result = false;
				SJctrLogUty.info(getClass().getSimpleName(),
						"checkConstructData", "Extract Impossible Ldev RSG ID = "
								+ rsgId);
				SJctrError err = new SJctrError(10,
						22, DEL_UUID_ERR4);
				
				/** リソースグループ操作権限エラー情報の取得 */
				// 初めてエラーは出た場合、エラー情報を格納
				if (representErrorInfo == null) {
					representErrorInfo = err;
				}
				// エラーマップキーの設定。
				SJmoLdevDetail errorKey = new SJmoLdevDetail();
				errorKey.setLdevIndex(selectLdevIndex.getSLdkc(),
						selectLdevIndex.getSCu(), selectLdevIndex
								.getSLdev());
				tableKeyList.add(errorKey);
				// エラーデータの設定
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(
						errorKey, err);
				errorList.add(errorData);
				continue;
			}

			// -1リソースグループLDEVが存在するかチェックする
			boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(selectLdevIndex);
			if (sysRsgFlg) {
				// -1リソースグループに属するLDEVの中で操作している場合はエラー
				result = false;
				SJctrError err = new SJctrError(10, 22, DEL_UUID_ERR_SysRSG_LDEV);

				// 初めてエラーは出た場合、エラー情報
				if (representErrorInfo == null) {
					representErrorInfo = err;
				}
				// エラーマップキーの設定。
				SJmoLdevDetail errorKey = new SJmoLdevDetail();
				errorKey.setLdevIndex(selectLdevIndex.getSLdkc(), selectLdevIndex.getSCu(), selectLdevIndex.getSLdev());
				tableKeyList.add(errorKey);
				// エラーデータの設定
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(errorKey, err);
				errorList.add(errorData);
				continue;
			}

			// モデルデータに選択されたLDEVが存在しない場合に、エラーを出す。
			int ldevIndex = Collections.binarySearch(modelLdevDetailList,
					selectLdevIndex);
			// A negative result means the selected LDEV is not in the model list, so it is
			// reported with ERR2.
			if (ldevIndex < 0) {
				result = false;
				SJctrError errorInfo = new SJctrError(200,
						22,
						DEL_UUID_ERR2);
				// 初めてエラーは出た場合、エラー情報
				if (representErrorInfo == null) {
					representErrorInfo = errorInfo;
				}
				// エラーマップキーの設定。
				SJmoLdevDetail errorKey = new SJmoLdevDetail();
				errorKey.setLdevIndex(selectLdevIndex.getSLdkc(),
						selectLdevIndex.getSCu(), selectLdevIndex
								.getSLdev());
				tableKeyList.add(errorKey);
				// エラーデータの設定
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(
						errorKey, errorInfo);
				errorList.add(errorData);
				continue;
			}

			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) modelLdevDetailList
					.get(ldevIndex);

			// This is the last check, so it needs no continue.
			if (ldevDetail.getbExternalMfVolume()) {
				result = false;
				SJctrError errorInfo = new SJctrError(10,
						22, DEL_UUID_ERR5);
				// 初めてエラーは出た場合、エラー情報
				if (representErrorInfo == null) {
					representErrorInfo = errorInfo;
				}

				// エラーマップキーの設定。
				SJmoLdevDetail errorKey = new SJmoLdevDetail();
				errorKey.setLdevIndex(selectLdevIndex.getSLdkc(),
						selectLdevIndex.getSCu(), selectLdevIndex
								.getSLdev());
				tableKeyList.add(errorKey);
				// エラーデータの設定
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(
						errorKey, errorInfo);
				errorList.add(errorData);
			}
		}

		// Builds the error table from the collected keys, fills it from the proxy's model data,
		// opens the error dialog and hands it the table and the error list. It then throws the
		// first error's exception with that dialog attached, so delUuidData never sees a failing
		// LDEV.
		if (!result) {
			// エラーデータコントローラに処理を移す。
			SJctrDelUuidErrorTableModel errorTable = new SJctrDelUuidErrorTableModel(
					tableKeyList);//テーブル作成
			// 必要情報の設定
			errorTable.setDataController(wizard);
			errorTable.initGuidance(getComUtility());
			// エラー項目テーブルモデルの設定
			errorTable.createModelDirect();
			errorTable.divideModelData(wizard.getProxy().getModelDataMap());
			errorTable.makeDataModel();
			// エラー画面てーブルモデルの設定
			SJctrRelatedDispDataObject rel = wizard
					.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errorDC = (SJctrErrorDataController) wizard
					.getOwner().getDataController(rel);

			// エラーデータコントローラに、エラー情報タとエラーテーブいるモデルを渡す。
			errorDC.setParameter(errorTable, errorList);
			// 例外初期化
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// UUID削除
		this.delUuidData(targetLdevIndexList, wizard);

		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrDelUuidAC ac = new SJctrDelUuidAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// Reads back the confirm data that delUuidData cached, through the wizard window
		// controller that the user controller looks up. If that cache holds nothing, no confirm
		// data is added.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrDelUuidConfirmData.class);

		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}

		SJctrDelUuidConfirmData confirmData = (SJctrDelUuidConfirmData) confirmDataList.get(0);

		List<SJctrLdevDetailLUSEInfo> ldevDetailList = confirmData.getLdevDetailList();

		// The apply action receives the LUSE-combined detail list of the deleted LDEVs.
		ac.setApplyList(ldevDetailList);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * LDEV-UUID情報を削除する。
	 * 
	 * @param targetLdevIndexList
	 *            対象ＬＤＥＶインデックス一覧
	 * @param wizard
	 *            ウィザード画面データコントローラ
	 */
	private void delUuidData(List<SJmoLdevIndex> targetLdevIndexList,
			SJctrWizardWindowDC wizard) {

		// モデルLdevデータ
		List modelLdevDetailList = wizard.getCache(SJmoGetLdevDetail.class);
		// All four model lists are sorted in place so that binarySearch can find each selected
		// index.
		Collections.sort(modelLdevDetailList);
		List modeLuseInfolList = wizard.getCache(SJmoGetLdevLuseInfo.class);
		Collections.sort(modeLuseInfolList);
		List modelLdevUuidInfoList = wizard.getCache(SJmoGetLdevUuidInfo.class);
		Collections.sort(modelLdevUuidInfoList);
		List modelLdevNickInfoList = wizard.getCache(SJmoGetLdevNicknameInfo.class);
		Collections.sort(modelLdevNickInfoList);

		// LDEV詳細の一覧
		List<SJmoLdevDetail> confirmLdevDetailList = new ArrayList<SJmoLdevDetail>();
		SJctrDelUuidConfirmData confirmData = new SJctrDelUuidConfirmData();
		// LDEV-UUID情報一覧
		List<SJmoLdevUuidInfo> confirmLdevUuidInfoList = new ArrayList<SJmoLdevUuidInfo>();
		// LDEV-ニックネーム情報一覧
		List<SJmoLdevNicknameInfo> confirmLdevNickInfoList = new ArrayList<SJmoLdevNicknameInfo>();

		for (SJmoLdevIndex selectLdevIndex : targetLdevIndexList) {

			// ※ここではExternalMfVolumeについての確認は不要。
			int ldevIndex = Collections.binarySearch(modelLdevDetailList,
					selectLdevIndex);
			// The index is used without a sign check, so each target LDEV must already be present,
			// as constructConfirmData ensures.
			SJmoLdevDetail modelLdevDetail = (SJmoLdevDetail) modelLdevDetailList
					.get(ldevIndex);
			confirmLdevDetailList.add(modelLdevDetail);

			// UUIDをnull（""を設定してnullとする）に。
			int devIndex = Collections.binarySearch(modelLdevUuidInfoList,
					selectLdevIndex);
			// A missing UUID record aborts the whole build with ERR2, and no confirm data is
			// cached.
			if (devIndex < 0) {
				SJctrError err = new SJctrError(10,
						22,
						DEL_UUID_ERR2);
				SJcException exp = err.createException();
				throw exp;
			}

			SJmoLdevUuidInfo modelLdevUuidInfo = (SJmoLdevUuidInfo) modelLdevUuidInfoList
					.get(devIndex);
			// 更新用のLDEV-UUID情報インスタンスを作成
			SJmoLdevUuidInfo ldevUuidInfo = null;
			try {
				// The change is made on a clone so that the cached model record keeps its UUID. On
				// failure the LDEV is skipped after its detail was already added, so the detail
				// list can hold more entries than the UUID list.
				ldevUuidInfo = (SJmoLdevUuidInfo) modelLdevUuidInfo.clone();
			} catch (CloneNotSupportedException e) {
				// Logs the failure through the log utility of a data controller looked up by a
				// fixed key.
				wizard.getOwner()
						.getDataController(Integer.valueOf(17870962)).getLogUty()
						.putlog("deleteUuidData", "LdevUuidInfo clone fail", e,
								40000);
				// clone失敗時は該当LDEVをスキップする。
				continue;
			}

			ldevUuidInfo.setStrUuid("");
			confirmLdevUuidInfoList.add(ldevUuidInfo);

			// ニックネーム情報が存在するならば、削除対象として覚える
			int ldevNickIndex = Collections.binarySearch(
					modelLdevNickInfoList, selectLdevIndex);
			// Nickname records go in unchanged, and only when they exist; a missing nickname is
			// not an error.
			if (ldevNickIndex >= 0) {
				SJmoLdevNicknameInfo modelLdevNickname = (SJmoLdevNicknameInfo) modelLdevNickInfoList
						.get(ldevNickIndex);
				confirmLdevNickInfoList.add(modelLdevNickname);
			}
		}

		// 確認用一覧のソート、及び、確認データの設定
		Collections.sort(confirmLdevDetailList);
		Collections.sort(confirmLdevUuidInfoList);
		Collections.sort(confirmLdevNickInfoList);

		// Combines the chosen details with the full detail and LUSE model lists to form the
		// display and apply list.
		List<SJctrLdevDetailLUSEInfo> confirmLdevLuseList = SJctrLdevUtility
				.getLdevDetailLUListSEInfoList(confirmLdevDetailList,
						modelLdevDetailList, modeLuseInfolList);

		confirmData.setLdevDetailList(confirmLdevLuseList);
		confirmData.setLdevUuidInfoList(confirmLdevUuidInfoList);
		confirmData.setLdevNickInfoList(confirmLdevNickInfoList);

		List<SJctrDelUuidConfirmData> confirmDataList = new ArrayList<SJctrDelUuidConfirmData>();
		confirmDataList.add(confirmData);

		// Cached as a one-element list; constructConfirmData reads element 0.
		wizard.putCache(SJctrDelUuidConfirmData.class, confirmDataList);
	}

	@Override
	public Class<?>[] getClassList() {
		// An empty array rather than null.
		Class<?>[] clsList = new Class[0];
		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * ModelDirectの生成
	 * 
	 * @return パターン作成の際ModelDirectのセット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each request has a null range and an empty filter list. Wrappers go into a HashSet, so
		// equal wrappers would collapse into one.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// LDEV一覧（ldevDetail）
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV-LUSE情報(Luse)
		SJmoGetKind_IF kind1 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		// LDEV-UUID情報
		SJmoGetKind_IF kind2 = new SJmoGetLdevUuidInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// LDEV-ニックネーム情報
		SJmoGetKind_IF kind3 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// リソースグループ一覧（RSGgetAllRsgs）
		SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range4 = null;
		// An immutable empty list, unlike the ArrayList filters above; either way, no filter terms
		// are passed.
		List<SJmoSearchTerm_IF> filterList4 = Collections.emptyList();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		return set;
	}

	@Override
	public Class<?> getConfirmClass() {
		// Same class that constructConfirmData uses to find the related display for the apply
		// action.
		return CONFIRM_DC;
	}

}
