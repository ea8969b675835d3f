/*
 * Prepares the confirm step of a wizard that disconnects external volumes. It checks the volumes
 * chosen earlier in the wizard cache against cached external-storage, path-group, resource-group
 * and LDEV models, then builds the confirm data and the apply request. getModelDirect declares
 * seven model fetches. Their kind classes are the same classes constructConfirmData later uses as
 * cache keys, and a missing entry for any of them raises an error. Checks run in two passes:
 * per-volume checks collect their errors and fail together through an error dialog, while missing
 * models and lookup misses throw at once. The protected hooks for the cache key, the confirm
 * controller and the operation option are the points a subclass can change.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 *  <p>Description:
 *  外部ボリュームの切り離しを行う </p>
 */
public class SJctrDiscnctExtVolsSubWizard extends SJctrSubWizard{

	/** 外部ボリューム切り離しの文言 */
	public static final String TITLE = "DISCNCT_EXT_VOL";
	/**
	 * 確認テーブル用dcクラス(切り離し用)
	 */
	private static final Class<?> CONFIRM_DC = SJctrDiscnctExtVolsConfirmDC.class;

	/** 切り離し対象データのキャッシュキー */
	public static String DISCNCT_EXT_VOLS_DATA = "DISCNCT_EXT_VOLS_DATA";

	/** 確認テーブルキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** discnct外部記憶ボリュームウィザード対象なし*/
	public static int DISCNCTEXTVOLS_NOT_FOUND_PARAM = 107001;
	/** discnct外部記憶ボリュームウィザードモデルなし*/
	public static int DISCNCTEXTVOLS_NOT_FOUND_MODEL = 107018;
	/** discnct外部記憶ボリュームウィザード外部リンクなし*/
	public static int DISCNCTEXTVOLS_NOT_EQUIP_EXTVOL = 106529;
	/** discnct外部記憶ボリュームウィザードVPG不正*/
	public static int DISCNCTEXTVOLS_NOT_EQUIP_VPG = 106530;
	/** discnct外部記憶ボリュームウィザードLDEV不正*/
	public static int DISCNCTEXTVOLS_NOT_EQUIP_LDEV = 106532;
	/** PG不正 */
	public static int DISCNCTEXTVOLS_UNUSABLE_RSGPG = 105269;
	/** LDEV不正 */
	public static int DISCNCTEXTVOLS_UNUSABLE_RSGLDEV = 105270;


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#checkInitParam(java.lang.Object)
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The owning user controller supplies the resource-group utility, the external-storage
		// utility and the confirm screen's display data used below.
		SJctrUserController uc = wizard.getOwner();
		// ウィザードで選択された対象データの取得
		List<?> targetList = (List<?>)wizard.getCache(getTargetCacheKey());
		// One error variable is reused by every check below. Each failure builds an SJctrError
		// with the same two leading arguments, and only the message code differs.
		SJctrError err;
		// A missing cache entry and an empty selection both fail with the same not-found-parameter
		// code.
		if (targetList == null) {
			err = new SJctrError(
					6, 22, DISCNCTEXTVOLS_NOT_FOUND_PARAM);
			SJcException exp = err.createException();
			throw exp;
		} else if (targetList.size() == 0) {
			err = new SJctrError(
					6, 22, DISCNCTEXTVOLS_NOT_FOUND_PARAM);
			SJcException exp = err.createException();
			throw exp;
		}

		// データが不正ならエラーを投げる
		for (Object targetObj : targetList) {
			// The whole list is checked before the unchecked cast below, so one element of another
			// type fails the whole step instead of reaching the cast.
			if (!(targetObj instanceof SJmoExdVolumeInfo)) {
				err = new SJctrError(
						6, 22, DISCNCTEXTVOLS_NOT_FOUND_PARAM);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		@SuppressWarnings("unchecked")
		List<SJmoExdVolumeInfo> targetVolumeList = (List<SJmoExdVolumeInfo>) targetList;
		// Sorts the list returned by the cache in place, so the error rows and the apply request
		// see the volumes in that natural order.
		Collections.sort(targetVolumeList);

		// 外部装置情報
		List extSubsystemInfoMgrList = (List)wizard.getCache(SJmoGetExdSubsystemInfoMgr.class);
		if (extSubsystemInfoMgrList == null || extSubsystemInfoMgrList.size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first element of each fetched model list is used, but the whole lists are
		// passed to the confirm data later.
		SJmoExdSubsystemInfoMgr extSubsystemInfoMgr = (SJmoExdSubsystemInfoMgr)extSubsystemInfoMgrList.get(0);
		// A manager that holds no subsystems counts as a missing model, not as an empty selection.
		if (extSubsystemInfoMgr.getAlExdSubsystemInfo().size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// 外部プロファイル情報
		List extProfileInfoMgrList = (List)wizard.getCache(SJmoGetExdProfileInfoMgr.class);
		if (extProfileInfoMgrList == null || extProfileInfoMgrList.size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExdProfileInfoMgr extProfileInfoMgr = (SJmoExdProfileInfoMgr)extProfileInfoMgrList.get(0);
		if (extProfileInfoMgr.getAlExdProfileInfo().size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// 外部ボリューム情報
		List extVolInfoMgrList = (List)wizard.getCache(SJmoGetExdVolumeInfoMgr.class);
		if (extVolInfoMgrList == null || extVolInfoMgrList.size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		// Unlike the two managers above, the volume manager's contents are not checked here; its
		// path-group list is checked after the VPG lookup.
		SJmoExdVolumeInfoMgr extVolInfoMgr = (SJmoExdVolumeInfoMgr)extVolInfoMgrList.get(0);
		// 外部PG情報
		List exdVpgInfoList = (List)wizard.getCache(SJmoGetExDVirtualPgInfo.class);
		if (exdVpgInfoList == null) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		} else if (exdVpgInfoList.size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExDVirtualPgInfo exdVpgInfo = (SJmoExDVirtualPgInfo)exdVpgInfoList.get(0);
		List exdPgInfoList = exdVpgInfo.getAlVpgForExd();
		// Sorts the VPG list in place so the binary search in the second pass can find a PG by its
		// FB4 and PG numbers; without this sort that search gives undefined results.
		Collections.sort(exdPgInfoList);

		// パスグループ上の外部ボリューム情報の有無チェック
		if (extVolInfoMgr.getAlExdVolumeInfoOnPathGroup().size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// セキュリティチェック
		// RSG情報取得
		List<?> rsgInfoList = (List<?>) wizard.getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgInfoList == null || rsgInfoList.size() == 0) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgInfoList.get(0);
		// Built once and reused for every volume, so all PG and LDEV permission checks for this
		// user use the same resource-group data.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);

		// LDEV情報取得
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) wizard.getCache(SJmoGetLdevDetail.class);
		// Only null is rejected here; an empty LDEV detail list passes this check.
		if (ldevDtlList == null) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrExtUtility exdUtil = uc.getComUtility().getExtUtility();

		// テーブルデータ取得
		SJctrDataController parentDC = wizard.getParentDC();
		// The parent screen's table model is used only to anchor the error dialog when some volume
		// fails.
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(
				targetVolumeList.size());
		List<SJmoExdVolumeInfo> exdVolumeList = new ArrayList<SJmoExdVolumeInfo>(
				targetVolumeList.size());
		// First pass: each selected volume gets at most one error row, because the first two
		// failures skip its remaining checks and the LDEV check comes last. Errors are collected
		// rather than thrown, so the user sees every failing volume at once.
		for (SJmoExdVolumeInfo exdVolume : targetVolumeList) {

			EXDExternalVolume volume = exdVolume.getRmiExdVolumeInfo();
			// Unlike the index built in the second pass, this lookup key also carries the volume's
			// path group ID.
			SJmoExDPgInfo exdPgInfo = new SJmoExDPgInfo();
			exdPgInfo.setFB4(volume.getIFB4());
			exdPgInfo.setPG(volume.getIPG());
			exdPgInfo.setIPathGroupId(volume.referPathGroupID());

			// 対応する外部ボリューム情報を取得
			SJmoExdVolumeInfo exdVolumeInfo = extVolInfoMgr.getExdVolumeInfoOfVpgId(exdPgInfo);
			if (exdVolumeInfo == null) {
				err = new SJctrError(
						6, 22, DISCNCTEXTVOLS_NOT_EQUIP_EXTVOL);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(exdVolume, err);
				errList.add(errData);
				continue;
			}

			// The matched volume is kept before the permission checks, so a volume that fails them
			// stays in this list; any error aborts the step before the list is used.
			exdVolumeList.add(exdVolumeInfo);

			// PG毎に使用可能PGの判定を行う
			List<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex>();
			// The PG check takes a list, so the single PG is wrapped in one; a non-empty result
			// means this user may not operate on it.
			pgIndexList.add(exdPgInfo);
			// 使用不可のPGのリストを取得
			List<SJmoPgIndex> unUsablePGList = rsgUtil.extractImpossiblePg(pgIndexList);
			// 使用可能中に1つでも使用不可PGがある場合、エラー
			if (unUsablePGList.size() != 0) {
				err = new SJctrError(
						6, 22, DISCNCTEXTVOLS_UNUSABLE_RSGPG);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(exdVolume, err);
				errList.add(errData);
				continue;
			}


			// PGに紐付くLDEV情報を取得
			List<SJmoLdevDetail> pgLdevList = exdUtil.getLdevDetailinPG(exdPgInfo, ldevDtlList);
			// LDEV単位での使用可能判定
			List<SJmoLdevIndex> unUsableLdevList = rsgUtil.extractImpossibleLdev(pgLdevList);
			// 使用不可のLDEVが存在したらエラー
			if (unUsableLdevList.size() != 0) {
				// No continue is needed here because this is the last check for the volume.
				err = new SJctrError(
						6, 22, DISCNCTEXTVOLS_UNUSABLE_RSGLDEV);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(exdVolume, err);
				errList.add(errData);
			}

		}

		// エラー存在チェック
		if (errList.size() != 0) {
			// Any collected error opens a dialog that lists every failing row against the parent
			// table. The thrown exception carries that dialog for the caller to show, and its
			// message comes from the representative error that the error controller picks from the
			// list.
			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)wizard.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList, 5);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// LDEVニックネーム情報に一括で情報を取得
		List ldevNameInfoList = (List)wizard.getCache(SJmoGetLdevNicknameInfo.class);
		// As with the LDEV details, only null is rejected; with an empty list, any volume whose PG
		// holds LDEVs fails the lookup below.
		if (ldevNameInfoList == null) {
			err = new SJctrError(6, 22, DISCNCTEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		// 先頭LDEVのニックネーム表示用にLDEV情報を取得
		List<SJmoLdevNicknameInfo> topLdevNameList = new ArrayList<SJmoLdevNicknameInfo>(targetVolumeList.size());
		// Second pass, over the volumes that passed the first: finds each one's VPG entry and, if
		// its PG holds LDEVs, the nickname of its first LDEV for display.
		for (SJmoExdVolumeInfo exdVolume : exdVolumeList) {

			EXDExternalVolume volume = exdVolume.getRmiExdVolumeInfo();
			// Only FB4 and PG are set here; the path group ID used in the first pass is not part
			// of this key.
			SJmoPgIndex pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(volume.getIFB4());
			pgIndex.setPG(volume.getIPG());

			// 表示用のVPG情報を取得
			int getIndex = Collections.binarySearch(exdPgInfoList, pgIndex);
			// A miss here aborts at once, unlike the per-volume errors of the first pass.
			if (getIndex < 0) {
				err = new SJctrError(
						6, 22, DISCNCTEXTVOLS_NOT_EQUIP_VPG);
				SJcException exp = err.createException();
				throw exp;
			}
			SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo)exdPgInfoList.get(getIndex);
			// A PG with no LDEVs adds no nickname, so topLdevNameList can be shorter than
			// exdVolumeList; with two volumes where one PG has zero LDEVs, it holds one entry.
			if (exdPGInfo.getSNumOfLdev() > 0) {
				SJmoLdevIndex startLdevIndex = exdPGInfo.getStartLdevId();
				// The nickname list is not sorted in this method, so this binary search relies on
				// the cached list already being ordered as the start LDEV index compares.
				int nameIndex = Collections.binarySearch(ldevNameInfoList, startLdevIndex);
				if (nameIndex < 0) {
					err = new SJctrError(
							6, 22, DISCNCTEXTVOLS_NOT_EQUIP_LDEV);
					SJcException exp = err.createException();
					throw exp;
				}
				topLdevNameList.add((SJmoLdevNicknameInfo)ldevNameInfoList.get(nameIndex));
			}

		}
		// Sorted so the nicknames follow their own natural order rather than the volume order.
		Collections.sort(topLdevNameList);
		// 内部保存してあるデータをもとに確認データを作成する
		SJctrMainteExtVolsConfirmData extVolsConfirmData = new SJctrMainteExtVolsConfirmData();
		// 外部ボリューム情報
		extVolsConfirmData.setExdVolumeInfo(exdVolumeList);
		// 外部装置情報
		extVolsConfirmData.setExdSubsystemInfoMgr(extSubsystemInfoMgrList);
		// 外部プロファイル情報
		extVolsConfirmData.setExdProfileInfoMgr(extProfileInfoMgrList);
		// 外部VPG情報
		extVolsConfirmData.setExDVirtualPgInfo(exdVpgInfoList);
		// 先頭LDEVのニックネーム情報を登録
		extVolsConfirmData.setLdevNameInfo(topLdevNameList);

		// The single confirm data object is stored as a one-element list under the confirm data's
		// class key.
		List<SJctrMainteExtVolsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtVolsConfirmData>();
		confirmDataList.add(extVolsConfirmData);

		// キャッシュに確認用のデータをセットする
		wizard.putCache(SJctrMainteExtVolsConfirmData.class, confirmDataList);

		// 確認画面へ遷移するための情報を設定する
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmDC());
		// ACで設定する処理の追加
		SJctrMainteExtVolsAC ac = new SJctrMainteExtVolsAC();
		ArrayList<EXDsetDisconnectVolume_IN> setPgOperationList = new ArrayList<EXDsetDisconnectVolume_IN>(1);
		// All selected volumes go into this one request object, and the apply list holds only that
		// request.
		EXDsetDisconnectVolume_IN setPgOperation = new EXDsetDisconnectVolume_IN();
		// オプションを設定
		setOperationOption(setPgOperation);
		// Iterates the full sorted selection, passing each volume's FB4 and PG pair to setPG on
		// the same request object.
		for (SJmoExdVolumeInfo exdVolume : targetVolumeList) {
			EXDPGOperation pg = new EXDPGOperation();
			pg.setIFB4(exdVolume.getRmiExdVolumeInfo().getIFB4());
			pg.setIPG(exdVolume.getRmiExdVolumeInfo().getIPG());
			setPgOperation.setPG(pg);
		}
		setPgOperationList.add(setPgOperation);
		// The second argument is the number of selected volumes, not the size of the apply list,
		// which is one.
		ac.setApplyList(setPgOperationList, targetVolumeList.size());

		// Registers the apply action together with the confirm screen's display data so the wizard
		// can move to the confirm step.
		wizard.addConfirmData(ac, related);

	}

	/** The wizard cache key of the selected volumes (a sibling wizard, reconnection, has its own). */
	protected String getTargetCacheKey() {
		return DISCNCT_EXT_VOLS_DATA;
	}

	/** The confirm screen's data controller class. */
	protected Class<?> getConfirmDC() {
		return CONFIRM_DC;
	}

	/** Sets the option of the volume operation request: 0 for disconnection. */
	protected void setOperationOption(EXDsetDisconnectVolume_IN setPgOperation) {
		setPgOperation.setOption(0);
	}

	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array, not null.
		Class<?>[] clsList = new Class[0];
		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		// Returns null rather than an empty array.
		short result[] = null;
		return result;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// constructConfirmData reads each fetch's result back from the wizard cache by its kind
		// class, for example SJmoGetLdevDetail.class.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// Every fetch below is built with a null range and an empty filter list, so none of them
		// is narrowed by range or filter.
		SJmoGetKind_IF kind = new SJmoGetExdSubsystemInfoMgr();
		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetExdProfileInfoMgr();
		range = null;

		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetExdVolumeInfoMgr();
		range = null;

		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetExDVirtualPgInfo();
		range = null;

		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevNicknameInfo();
		range = null;

		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// リソースグループ情報
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV情報取得
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}
}
