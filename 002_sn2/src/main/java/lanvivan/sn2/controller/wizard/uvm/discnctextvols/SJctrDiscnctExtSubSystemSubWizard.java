/*
 * Builds the confirmation step of a wizard that disconnects every external volume behind the
 * external subsystems the user selected. constructConfirmData reads the selection and the model
 * lists from the wizard cache, and throws an exception as soon as one of them is missing or empty.
 * It then walks each subsystem, its path groups and their volumes, checking that every volume maps
 * to a PG and that neither the PG nor its LDEVs are returned as unusable by the resource-group
 * utility. Subsystems that fail are collected and reported together through an error dialog.
 * Otherwise the volumes are matched to PG info and first-LDEV nicknames, cached as confirm data,
 * and wrapped in a single disconnect request whose option comes from setOperationOption.
 * getModelDirect lists the model fetches of the kind classes that constructConfirmData uses as
 * cache keys.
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
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * All per-call state lives in the wizard passed to constructConfirmData; the class declares no
 * instance fields.
 */
public class SJctrDiscnctExtSubSystemSubWizard extends SJctrSubWizard {
	//サブウィザード名
	public static final String TITLE = "DISCNCT_SUBSYSTEM";
	//登録確認画面
	private static final Class<?> CONFIRM_DC = SJctrDiscnctExtSubSystemConfirmDC.class;
	// 外部ボリューム切断テーブルデータ
	public static String DISCNCT_EXT_SUBSYSTEM_DATA = "DISCNCT_EXT_SUBSYSTEM_DATA";

	/**
	 * Key of the parent screen's table model, which is handed to the error dialog controller
	 * together with the error list.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
		/** SubSystem情報が取得できなかった場合 */
		public static int DISCNCTEXTSUBSYSTEM_NOT_FOUND_PARAM = 107001;
		/** SubSystem情報が取得できなかった場合 */
		public static int DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL = 107018;
		/** 選択したSubsystemの要件が満たされていない場合 */
		public static int DISCNCTEXTSUBSYSTEM_NOT_EQUIP_EXTVOL = 106529;
	// 選択したSubsystemにVPGが構成されていない場合
	public static int DISCNCTEXTSUBSYSTEM_NOT_EQUIP_VPG = 106530;
		// 選択したSubsystemにLDEVが定義されていない場合
		public static int DISCNCTEXTSUBSYSTEM_NOT_EQUIP_LDEV = 106532;
	// 選択したSubsystemが切断不可能になっていた場合
	public static int DISCNCTEXTSUBSYSTEM_UNUSABLE_RSGPG = 105269;
	// 選択したSubsystemのLDEVが切断不可になっている場合
	public static int DISCNCTEXTSUBSYSTEM_UNUSABLE_RSGLDEV = 105270;
	// 選択したSubsystemがシステムの構成情報に存在しない場合
	public static int DISCNCTEXTSUBSYSTEM_UNMATCE_CONFIG = 106086;
	/**
	 * Returns null whatever the parameter is, so no initial parameter is rejected here.
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		//入力情報リスト
		@SuppressWarnings("rawtypes")
		List targetList;
		// The selection cache entry must exist; a null entry aborts with NOT_FOUND_PARAM.
		targetList = (List) wizard.getCache(getTargetCacheKey());
		if (targetList == null) {
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_PARAM);
			SJcException exp = err.createException();
			throw exp;
		}
		// Every element must be an SJmoExdSubsystemInfo. An empty list passes, and it ends in
		// confirm data with no volumes and a request count of 0.
		for (Object targetObj : targetList) {
			if(!(targetObj instanceof SJmoExdSubsystemInfo)){
				SJctrError err = new SJctrError(6,
						22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_PARAM);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		//「外部SubSystemの一覧」
		@SuppressWarnings("unchecked")
		List<SJmoExdSubsystemInfo> targetSubsystemList =(List<SJmoExdSubsystemInfo>)targetList;
		// Sorts the cached list object itself, because the cast reuses the same reference; this
		// order fixes the order of the error rows and of the collected volumes.
		Collections.sort(targetSubsystemList);

		//外部SubSystem情報リスト
		List extSubsystemInfoMgrList = (List)wizard.getCache(SJmoGetExdSubsystemInfoMgr.class);
		// For each manager list only element 0 is used, so a null or empty list aborts before
		// get(0).
		if(extSubsystemInfoMgrList==null || extSubsystemInfoMgrList.size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExdSubsystemInfoMgr extSubsystemInfoMgr = (SJmoExdSubsystemInfoMgr)extSubsystemInfoMgrList.get(0);
		// A manager that holds no subsystems cannot resolve any selected id, so this aborts early.
		if(extSubsystemInfoMgr.getAlExdSubsystemInfo().size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		//外部SubSystemProfile情報リスト
		List extProfileInfoMgrList = (List)wizard.getCache(SJmoGetExdProfileInfoMgr.class);
		if(extProfileInfoMgrList==null || extProfileInfoMgrList.size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExdProfileInfoMgr extProfileInfoMgr = (SJmoExdProfileInfoMgr)extProfileInfoMgrList.get(0);
		if(extProfileInfoMgr.getAlExdProfileInfo().size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		//外部PathGroup情報リスト
		List extPathGrpMgrList = (List)wizard.getCache(SJmoGetExdPathGroupInfoMgr.class);
		if(extPathGrpMgrList==null || extPathGrpMgrList.size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
		SJcException exp = err.createException();
		throw exp;
		}
		SJmoExdPathGroupInfoMgr extPathGrpMgr = (SJmoExdPathGroupInfoMgr)extPathGrpMgrList.get(0);
		//外部ボリューム情報リスト
		List extVolInfoMgrList = (List)wizard.getCache(SJmoGetExdVolumeInfoMgr.class);
		if(extVolInfoMgrList==null || extVolInfoMgrList.size()==0){
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
		SJcException exp = err.createException();
		throw exp;
		}
		SJmoExdVolumeInfoMgr extVolInfoMgr = (SJmoExdVolumeInfoMgr)extVolInfoMgrList.get(0);
		//外部ボリュームプール情報リスト
		List exdVpgInfoList = (List) wizard.getCache(SJmoGetExDVirtualPgInfo.class);
		if (exdVpgInfoList == null) {
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExDVirtualPgInfo exdVpgInfo = (SJmoExDVirtualPgInfo) exdVpgInfoList.get(0);
		@SuppressWarnings("unchecked")
		List<SJmoExDPgInfo> exdPgInfoList = exdVpgInfo.getAlVpgForExd();
		// Sorts the PG list in place; the binarySearch over exdPgInfoList further down depends on
		// this ascending order.
		Collections.sort(exdPgInfoList);
		// Without any volume-on-path-group entries no path group can yield volumes, so this aborts
		// with NOT_FOUND_MODEL.
		if (extVolInfoMgr.getAlExdVolumeInfoOnPathGroup().size()==0) {
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		// RSG情報リストの内容を取得
		List<?> rsgInfoList = (List<?>) wizard.getCache(SJmoGetRSGgetAllRsgs.class);
		// Resource-group data is required: when it is missing or empty, the else branch at the end
		// throws NOT_FOUND_MODEL and none of the checks run.
		if (rsgInfoList != null && rsgInfoList.size() != 0) {
			SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgInfoList.get(0);
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);
			//LDEV情報を取得
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) wizard.getCache(SJmoGetLdevDetail.class);
			// The LDEV details feed the per-PG LDEV check, so they must be cached as well.
			if(ldevDtlList == null){
				SJctrError err = new SJctrError(6,
						22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
				SJcException exp = err.createException();
				throw exp;

			}
			SJctrExtUtility exdUtil = uc.getComUtility().getExtUtility();

			// ----チェック処理をする - エラーがあった場合、エラーコードを取得する
			List<SJmoExdVolumeInfo> targetVolumeList = new ArrayList<SJmoExdVolumeInfo>(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX*targetSubsystemList.size());
			// ---- エラーリストを取得する ---- //
			SJctrDataController parentDC = wizard.getParentDC();
			SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
			// エラーリスト
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(targetSubsystemList.size());
		for (SJmoExdSubsystemInfo subsystem :targetSubsystemList) {
			boolean chkResult =true;
			int subsystemId = subsystem.getRmiExdSubsystemInfo().getId();
			// The id of the selected row is looked up again in the freshly fetched manager; a
			// subsystem that is no longer there aborts with UNMATCE_CONFIG instead of being
			// collected.
			SJmoExdSubsystemInfo  subsystemInfo = extSubsystemInfoMgr.getExdSubsystemInfo(subsystemId);
			if(subsystemInfo == null){
				SJctrError err = new SJctrError(6,
						22,DISCNCTEXTSUBSYSTEM_UNMATCE_CONFIG);
				SJcException exp = err.createException();
				throw exp;
			}
			List<SJmoExdPathGroupInfo> pathGrpInfoList =extPathGrpMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);
			for(SJmoExdPathGroupInfo pathGrp:pathGrpInfoList){
				int pathGroupId=pathGrp.getRmiExdPathGroupInfo().getPathGroupID();
				// For each path group of the subsystem, the volumes on that group are checked one
				// by one.
				SJmoExdVolumeInfoOnPathGroup onPathGroupInfo = extVolInfoMgr.getExdVolumeInfoOnPathGroup(pathGroupId);
				List<SJmoExdVolumeInfo> volumeInfoList = onPathGroupInfo.getAlExdVolumeInfo();
				for(SJmoExdVolumeInfo exdVolume:volumeInfoList){
					EXDExternalVolume volume=exdVolume.getRmiExdVolumeInfo();
					// Builds a PG key from the volume's FB4, PG and path group id, then asks the
					// volume manager for a volume under that key; null means the volume is not
					// mapped, and the subsystem is marked failed.
					SJmoExDPgInfo exdPgInfo = new SJmoExDPgInfo();
					exdPgInfo.setFB4(volume.getIFB4());
					exdPgInfo.setPG(volume.getIPG());
					exdPgInfo.setIPathGroupId(volume.referPathGroupID());
					SJmoExdVolumeInfo exdVolumeInfo = extVolInfoMgr.getExdVolumeInfoOfVpgId(exdPgInfo);
					if(exdVolumeInfo == null){
						SJctrError err = new SJctrError(6,
								22,DISCNCTEXTSUBSYSTEM_NOT_EQUIP_EXTVOL);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(subsystem, err);
						errList.add(errData);
						chkResult =false;
						break;
					}
					// extractImpossiblePg takes a list, so the single PG is wrapped in a
					// one-element list.
					List<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex> ();
					pgIndexList.add(exdPgInfo);
					List<SJmoPgIndex> unUsablePGList = rsgUtil.extractImpossiblePg(pgIndexList);
					if(unUsablePGList.size() > 0){
						//使えないリソースグループが設定されているPGが特定された
						SJctrError err = new SJctrError(6,
								22,DISCNCTEXTSUBSYSTEM_UNUSABLE_RSGPG);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(subsystem, err);
						errList.add(errData);
						chkResult =false;
						break;
					}
					// Checks every LDEV carved from this PG; when none is unusable the loop moves
					// on to the next volume.
					List<SJmoLdevDetail> pgLdevList = exdUtil.getLdevDetailinPG(exdPgInfo, ldevDtlList);
					//プールに紐づいたすべてのLDEVチェック
					List<SJmoLdevIndex> unUsableLdevList = rsgUtil.extractImpossibleLdev(pgLdevList);
					if ( unUsableLdevList.size() <= 0) {
						continue;
					}
					//使えないリソースグループが設定されているLDEVが特定された
					SJctrError err = new SJctrError(6,
							22,DISCNCTEXTSUBSYSTEM_UNUSABLE_RSGLDEV);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(subsystem, err);
					errList.add(errData);
					chkResult =false;
					break;
				}
				// A failed check skips the remaining path groups of this subsystem, and the
				// volumes of the failing group are not added. Volumes already added from earlier
				// groups stay, but any error throws below before they are used.
				if(chkResult==false){
					break;
				}
				// A whole path group's volumes are added only after every one of them passed all
				// three checks.
				targetVolumeList.addAll(volumeInfoList);
			}
		}
			// ---- エラー処理をする ---- //
			if (errList.size() != 0) {
				SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
				SJctrErrorDataController errDc = (SJctrErrorDataController)wizard.getOwner().getDataController(rel);
				errDc.setParameter(parentTbl, errList);
				SJctrError representErrorInfo = errDc.getRepresentativeError(errList, 5);
				SJcException exp = representErrorInfo.createException();
				// エラーダイアログの表示用関連ダイアログ情報を格納
				exp.setErrDisp(rel);
				throw exp;
			}
			// Volume order sets the order of the nickname lookups below and of the PG operations
			// in the request.
			Collections.sort(targetVolumeList);
			if (exdVpgInfoList.size() == 0) {
				SJctrError err = new SJctrError(6,
						22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
				SJcException exp = err.createException();
				throw exp;
			}
			//LDEVニックネーム情報リスト
			List ldevNameInfoList = (List) wizard.getCache(SJmoGetLdevNicknameInfo.class);
			// Nicknames are needed to show the first LDEV of each PG, so a missing list aborts.
			if (ldevNameInfoList == null) {
				SJctrError err = new SJctrError(6,
						22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
				SJcException exp = err.createException();
				throw exp;
			}
			List<SJmoLdevNicknameInfo> topLdevNameList = new ArrayList<SJmoLdevNicknameInfo>(targetVolumeList.size());
			for (SJmoExdVolumeInfo exdVolume : targetVolumeList) {
				EXDExternalVolume volume = exdVolume.getRmiExdVolumeInfo();
				// The search key carries only FB4 and PG; it is found in exdPgInfoList through the
				// order set by the earlier sort. A negative result aborts with NOT_EQUIP_VPG.
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(volume.getIFB4());
				pgIndex.setPG(volume.getIPG());
				int getIndex = Collections.binarySearch(exdPgInfoList, pgIndex);
				if (getIndex < 0) {
					SJctrError err = new SJctrError(6,
							22, DISCNCTEXTSUBSYSTEM_NOT_EQUIP_VPG);
					SJcException exp = err.createException();
					throw exp;
				}
				SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo) exdPgInfoList.get(getIndex);
				// LDEVIDを基に関連しているボリューム情報を取得
				if (exdPGInfo.getSNumOfLdev() > 0) {
					SJmoLdevIndex startLdevIndex = exdPGInfo.getStartLdevId();
					// binarySearch assumes the cached nickname list is already in ascending order,
					// because it is not sorted in this method. A start LDEV without a nickname
					// entry aborts with NOT_EQUIP_LDEV.
					int nameIndex = Collections.binarySearch(ldevNameInfoList, startLdevIndex);
					if (nameIndex < 0) {
						SJctrError err = new SJctrError(6,
								22, DISCNCTEXTSUBSYSTEM_NOT_EQUIP_LDEV);
						SJcException exp = err.createException();
						throw exp;
					}
					topLdevNameList.add((SJmoLdevNicknameInfo) ldevNameInfoList.get(nameIndex));
				}
			}
			Collections.sort(topLdevNameList);

			// 外部ボリューム切断のデータ構造体作成
			SJctrMainteExtVolsConfirmData extVolsConfirmData = new SJctrMainteExtVolsConfirmData();
			extVolsConfirmData.setExdVolumeInfo(targetVolumeList);
			extVolsConfirmData.setExdSubsystemInfoMgr(extSubsystemInfoMgrList);
			extVolsConfirmData.setExdProfileInfoMgr(extProfileInfoMgrList);
			extVolsConfirmData.setExDVirtualPgInfo(exdVpgInfoList);
			extVolsConfirmData.setLdevNameInfo(topLdevNameList);
			// ボリューム切断確認票作成
			List<SJctrMainteExtVolsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtVolsConfirmData>();
			confirmDataList.add(extVolsConfirmData);
			wizard.putCache(SJctrMainteExtVolsConfirmData.class, confirmDataList);
			//　登録確認画面の作成
			SJctrRelatedDispDataObject related =
				uc.getRelatedDispData(getConfirmDC());
			SJctrMainteExtVolsAC ac = new SJctrMainteExtVolsAC();
			// setExDpgoperation：ボリューム切断時に使用
			ArrayList<EXDsetDisconnectVolume_IN> setPgOperationList = new ArrayList<EXDsetDisconnectVolume_IN>(1);
			EXDsetDisconnectVolume_IN setPgOperation = new EXDsetDisconnectVolume_IN();
			// ボリューム切断時使用用引数（ひとつ）
			setOperationOption(setPgOperation);
			// setPG adds each volume to the one input object, so all of them go in a single
			// request; the apply list always holds exactly one entry.
			for (SJmoExdVolumeInfo exdVolume : targetVolumeList) {
				EXDPGOperation pg = new EXDPGOperation();
				pg.setIFB4(exdVolume.getRmiExdVolumeInfo().getIFB4());
				pg.setIPG(exdVolume.getRmiExdVolumeInfo().getIPG());
				setPgOperation.setPG(pg);
			}
			setPgOperationList.add(setPgOperation);
			// The count passed is the number of volumes, not the number of requests. For example,
			// 5 volumes give one request that holds 5 PG operations and a count of 5.
			ac.setApplyList(setPgOperationList, targetVolumeList.size());

			// Registers the apply controller with the confirm screen; nothing is sent to the
			// subsystem in this method.
			wizard.addConfirmData(ac, related);
		}else {
			SJctrError err = new SJctrError(6,
					22, DISCNCTEXTSUBSYSTEM_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
	}
	/** The wizard cache key of the selected subsystems (a sibling wizard, reconnection, has its own). */
	protected String getTargetCacheKey() {
		// constructConfirmData reads the selection under this key, so an override changes which
		// cached list is validated.
		return DISCNCT_EXT_SUBSYSTEM_DATA;
	}

	/** The confirm screen's data controller class. */
	protected Class<?> getConfirmDC() {
		return CONFIRM_DC;
	}

	/** Sets the option of the volume operation request: 0 for disconnection. */
	protected void setOperationOption(EXDsetDisconnectVolume_IN setPgOperation) {
		setPgOperation.setOption(0);
	}

	/**
	 * No extra classes are declared; an empty array is returned, not null.
	 */
	@Override
	public Class<?>[] getClassList() {
		@SuppressWarnings("rawtypes")
		Class[] clsList = new Class[]{};
		return clsList;
	}
	@Override
	public short[] getRequireRoll() {
		// サブウィザードによる権限チェックの必要がない
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name guidance is looked up under the COMMON group with TITLE as its key.
		return new SJctrGuidance("COMMON", TITLE);
	}
	/**
	 * Returns eight fetch requests, one for each kind class that constructConfirmData later reads
	 * with getCache. Each is built the same way, with a null range and an empty filter list; being
	 * a HashSet, the set carries no order.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		{
			// 外部SubSystem情報の取得
			SJmoGetKind_IF kind = new SJmoGetExdSubsystemInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// 外部SubSystemProfile情報の取得
			SJmoGetKind_IF kind = new SJmoGetExdProfileInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// 外部PathGroup情報の取得
			SJmoGetKind_IF kind = new SJmoGetExdPathGroupInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// 外部ボリューム情報の取得
			SJmoGetKind_IF kind = new SJmoGetExdVolumeInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// プール情報の取得
			SJmoGetKind_IF kind = new SJmoGetExDVirtualPgInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		{
			// LDEVニックネーム情報リストの内容を取得
			SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// モデルから RSG情報リストの内容を取得
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// LDEV詳細情報の取得
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}
}
