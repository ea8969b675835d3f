/*
 * Backs a dialog that lists local replication pairs in a table and opens follow-on wizards and
 * dialogs for the selected pairs. The proxy caches are filled by the get commands that
 * getModelDirect registers. checkConstructData then null-checks each of those caches and builds
 * the pair rows into tiPvolList. makeDataModel must run after that, because refDataModel loads
 * tiPvolList and the other cached lists into the table model. Each button gets its listener in
 * initDataModel. On click, the listener checks role and license, reads the selected rows from the
 * "COM_TABLE" model, validates them, and hands them to the target wizard or dialog.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsSubWizardForTI;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsSubWizardForTI;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsSubWizardForTi;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogDCForTI;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Operate Pair の Controller クラス。
 *
 */
@SuppressWarnings("deprecation")
public class SJctrOperatePairsDC extends SJctrDialogDataController {


	/**
	 * There are nine button ids. initDataModel uses each id twice: as the key under which the
	 * button model is registered with addDataObjectModel, and as its key in buttonModels.
	 */
	private static final String COM_CREATE_PAIR = "COM_CREATE_PAIR";
	private static final String COM_SPLIT_PAIR = "COM_SPLIT_PAIR";
	private static final String COM_RESYNC_PAIRS = "COM_RESYNC_PAIRS";
	private static final String COM_ASIGN_2NDVOL = "COM_ASIGN_2NDVOL";
	private static final String COM_REMOVE_2NDVOL = "COM_REMOVE_2NDVOL";
	private static final String COM_DELETE_PAIR = "COM_DELETE_PAIR";
	private static final String COM_VIEW_PAIRSYNCRATE = "COM_VIEW_PAIRSYNCRATE";
	private static final String COM_VIEW_PAIRPROP = "COM_VIEW_PAIRPROP";
	private static final String COM_EXPORT = "COM_EXPORT";


	/**
	 * Holds the pair rows shown in the table. Only checkConstructData assigns it, and only when
	 * the built list is non-empty. refDataModel reads it, so checkConstructData must have
	 * succeeded before makeDataModel is called.
	 */
	private List<SJmoLocalReplicationTiPairVolInfo> tiPvolList = null;

	/** テーブルデータ モデル */
	private SJctrOperatePairsTableModel tableModel = null;

	/** ボタンデータ モデルリスト */
	private Map<String, SJctrButtonDataModel> buttonModels = new HashMap<String, SJctrButtonDataModel>();


	/**
	 * コンストラクタ
	 *
	 */
	public SJctrOperatePairsDC() throws SJcException {
		super(34664546);
		// The table, button and footer models are created at construction, so they already exist
		// when the data checks and makeDataModel run later.
		initDataModel();
	}


	/**
	 * データ モデルを初期化します。
	 *
	 */
	private void initDataModel() {

		// テーブル モデル 作成
		tableModel = new SJctrOperatePairsTableModel();
		// The table starts with an empty row list, so it has data to show before
		// checkConstructData has produced the real rows.
		tableModel.setBasicDataList(new ArrayList<>());
		// "COM_TABLE" is the key that every listener in this class uses to reach this table
		// through getDataObjectModel. Renaming it here means changing all five listeners.
		addDataObjectModel("COM_TABLE", tableModel );

		// ボタン モデル 作成
		ButtonInfo[] buttonInfos = new ButtonInfo[] {
				new ButtonInfo(COM_CREATE_PAIR, new NewActionListenerWithPvolMu(this, SJctrCreatePairsSubWizard.class)),
				new ButtonInfo(COM_SPLIT_PAIR, new WizardListener(SJctrSplitPairsSubWizardForTi.class)),
				new ButtonInfo(COM_RESYNC_PAIRS, new WizardListener(SJctrResyncPairsSubWizardForTI.class)),
				new ButtonInfo(COM_ASIGN_2NDVOL, new NewActionListenerWithPvolMu(this, SJctrAssignSVolSubWizard.class)),
				new ButtonInfo(COM_REMOVE_2NDVOL, new Remove2ndVolumesWizardListener(SJctrRemoveSecondaryVolumesSubWizard.class)),
				new ButtonInfo(COM_DELETE_PAIR, new WizardListener(SJctrDeletePairsSubWizardForTI.class)),
				new ButtonInfo(COM_VIEW_PAIRSYNCRATE, new DialogListener(SJctrViewPairSyncRateDialogDCForTI.class)),
				new ButtonInfo(COM_VIEW_PAIRPROP,new NewActionListenerWithPvolMu(this, SJctrViewTIPairPropertiesDC.class)),
				new ButtonInfo(COM_EXPORT, new SJctrItemSelectListenerExportForOperatePair()),
		};

		// Builds one button model per entry. The listener is attached first, then the model is
		// registered under the id and kept in buttonModels, so that refDataModel can later flag
		// every button. Create Pair, Assign Secondary Volume and View Pair Properties share
		// NewActionListenerWithPvolMu. Split, Resync and Delete share WizardListener.
		for (ButtonInfo info : buttonInfos) {

			// ボタン モデルを作り、
			SJctrButtonDataModel button = new SJctrButtonDataModel();
			// The listener must be attached before the model is registered, so the button can
			// never be reachable without its action.
			button.addItemSelectListener(info.getListener());
			addDataObjectModel(info.getId(), button);

			// onのまま
			button.setEnable(true);
			// マップにも登録
			buttonModels.put(info.getId(), button);
		}

		// 閉じるボタン
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

	}

	/**
	 * 初期データチェックのためのメソッド
	 */
	@Override
	public boolean checkStartData() {
		// No check is made at start time; construction-time data is validated in
		// checkConstructData instead.
		return true;
	}

	/**
	 * 画面構築データチェックのためのメソッド
	 */
	@Override
	public boolean checkConstructData() {

		// LDEV情報の取得
		List<?> ldevDetail = getProxy().getCache(SJmoGetLdevDetail.class);

		// Every cache check below follows the same pattern. A null result is logged under the
		// getter's name and turned into the same SJctrError(209, 22, 107002) exception. The first
		// missing cache therefore stops the dialog from being built, and later checks are not
		// reached.
		if (null == ldevDetail) {
			getLogUty().putlog("getSJmoLdevDetail", "Information of LDEVs is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}


		// LDEVパス情報の取得
		List<?> portLunInfo = getProxy().getCache(SJmoGetPortLunInfo.class);

		// The LU path list is needed later by refDataModel to build the LDEV-to-LU path map.
		if (null == portLunInfo) {
			getLogUty().putlog("getSJmoPortLunInfo", "Information of portLuns is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// SJmoTiPvolStatus情報の取得
		SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);

		// For caches that hold one object, only element 0 of the cached list is read and
		// null-checked. The listeners also read element 0 of the same caches.
		if (null == tiPvolStatus) {
			getLogUty().putlog("getSJmoTiPvolStatus", "Information of SJmoTiPvolStatus is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// SJmoTiSnapshotPairList情報の取得
		SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0);

		// The snapshot pair list is one of the three inputs that getTiPairVolInfoList uses to
		// build the rows.
		if (null == ssPairList) {
			getLogUty().putlog("getSJmoTiSnapshotPairList", "Information of SJmoTiSnapshotPairList is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// SJmoLdevNicknameInfo情報の取得
		SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)getProxy().getCache(SJmoGetLdevNicknameInfo.class).get(0);

		if (null == ldevNickname) {
			getLogUty().putlog("getSJmoLdevNicknameInfo", "Information of SJmoLdevNicknameInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// SJmoPortDetail情報の取得
		SJmoPortDetail portDetail = (SJmoPortDetail)getProxy().getCache(SJmoGetPortDetail.class).get(0);

		if (null == portDetail) {
			getLogUty().putlog("getSJmoPortDetail", "Information of SJmoPortDetail is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// ポートホストグループ情報の取得
		List<?> portHgInfo = getProxy().getCache(SJmoGetPortHostGroupInfo.class);

		// The host group and iSCSI target lists are only checked for presence here. They reach the
		// table through refDataModel.
		if (null == portHgInfo) {
			getLogUty().putlog("getSJmoPortHostGroupInfo", "Information of PortHostGroupInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// ポートターゲット情報の取得
		List<?> portItInfo = getProxy().getCache(SJmoGetPortIscsiTargetInfo.class);

		if (null == portItInfo) {
			getLogUty().putlog("getSJmoPortIscsiTargetInfo", "Information of PortIscsiTargetInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// LDEVLUSE情報の取得
		List<?> ldevLuseInfo = getProxy().getCache(SJmoGetLdevLuseInfo.class);

		if (null == ldevLuseInfo) {
			getLogUty().putlog("getSJmoLdevLuseInfo", "Information of LdevLuseInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// CLPR情報の取得
		SJmoClprInfo clprInfo = (SJmoClprInfo)getProxy().getCache(SJmoGetClprInfo.class).get(0);

		if (null == clprInfo) {
			getLogUty().putlog("getSJmoClprInfo", "Information of SJmoClprInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// 仮想シリアル番号情報の取得
		List<?> vDkc = getProxy().getCache(SJmoGetHUVMVirtualDkc.class);

		if (null == vDkc) {
			getLogUty().putlog("getSJmoHUVMVirtualDkc", "Information of HUVMVirtualDkc is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// 仮想LDEV情報の取得
		List<?> vLdev = getProxy().getCache(SJmoGetHUVMVirtualLdev.class);

		if (null == vLdev) {
			getLogUty().putlog("getSJmoHUVMVirtualLdev", "Information of HUVMVirtualLdev is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// Snapshot set情報の取得
		SJmoSnapshotSetInfoMgr sssInfoMgr = (SJmoSnapshotSetInfoMgr)getProxy().getCache(SJmoGetSnapshotSetInfoMgr.class).get(0);

		// The snapshot set manager is checked here, and refDataModel passes its whole list to the
		// table model.
		if (null == sssInfoMgr) {
			getLogUty().putlog("getSJmoSnapshotSetInfoMgr", "Information of SJmoSnapshotSetInfoMgr is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// プール情報の取得
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getProxy().getCache(SJmoGetPoolDetail.class).get(0);

		if (null == poolDetail) {
			getLogUty().putlog("getSJmoPoolDetail", "Information of SJmoPoolDetail is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// プール名称情報の取得
		SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)getProxy().getCache(SJmoGetPoolNameInfo.class).get(0);

		if (null == poolNameInfo) {
			getLogUty().putlog("getSJmoPoolNameInfo", "Information of SJmoPoolNameInfo is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// HDPRelation情報の取得
		SJmoHDPRelation hdpRelation = (SJmoHDPRelation)getProxy().getCache(SJmoGetHDPRelation.class).get(0);

		if (null == hdpRelation) {
			getLogUty().putlog("getSJmoHDPRelation", "Information of SJmoHDPRelation is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// ペア情報の取得
		SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

		// The pair manager is one of the row inputs. The Assign, split, resync, delete and remove
		// listeners also read its element 0.
		if (null == pairInfoMgr) {
			getLogUty().putlog("getSJmoLocalReplicationPairVolInfoMgr", "Information of SJmoLocalReplicationPairVolInfoMgr is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// リソースグループ情報の取得
		SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs)getProxy().getCache(SJmoGetRSGgetAllRsgs.class).get(0);

		// The resource group data must be present because the row builder receives a utility made
		// from it.
		if (null == allRsg) {
			getLogUty().putlog("getSJmoRSGgetAllRsgs", "Information of SJmoRSGgetAllRsgs is null.");

			final SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		//テーブルデータの作成
		SJctrUserController uc = getOwner();
		// The resource group utility combines the current user controller with all resource
		// groups, and is passed to the row builder below.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, allRsg);
		// Rows are built only from the TI P-VOL status, the snapshot pair list, the pair manager
		// and the resource group utility. The other checked caches are only handed to the table
		// model later.
		List<SJmoLocalReplicationTiPairVolInfo> cacheList = SJctrTiReplicationUtility.getTiPairVolInfoList(this, tiPvolStatus, ssPairList, pairInfoMgr, rsgUtil);

		// An empty row list is treated as error 106534, not as an empty table. tiPvolList keeps
		// its previous value in that case.
		if(cacheList.isEmpty()) {
			final SJctrError err = new SJctrError(209, 22, 106534);
			throw err.createException();
		}else {
			tiPvolList = cacheList;
		}

		// Reached only when every check passed; every failure above throws instead of returning
		// false.
		return true;
	}

	/**
	 *
	 * データモデルを Controller で入力します。
	 */
	@Override
	public void makeDataModel() {

		// Base model construction runs first, and then this dialog reloads its own buttons, footer
		// and table.
		super.makeDataModel();
		refDataModel();

	}

	/**
	 * データモデルの再構築を行う
	 *
	 */
	private void refDataModel(){

		// ボタンモデルのリフレッシュ
		for ( SJctrButtonDataModel button: buttonModels.values()) {
			// Each of the nine button models is flagged via setDirty. Their enable state is not
			// changed here.
			button.setDirty();
		}
		// フッターのリフレッシュ
		updateFooter();

		// Replaces the empty initial row list with the rows built in checkConstructData. A null
		// tiPvolList here means checkConstructData did not complete.
		tableModel.setBasicDataList(tiPvolList);

		// L-DEV 詳細情報
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getProxy().getCache(SJmoGetLdevDetail.class);

		// ポート LUN情報　情報
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>)getProxy().getCache(SJmoGetPortLunInfo.class);

		// ペア情報作成管理
		List<SJmoLocalReplicationPairVolInfoMgr> pairInfoMgr = (List<SJmoLocalReplicationPairVolInfoMgr>)getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);

		// LDEV ニックネーム情報
		List<SJmoLdevNicknameInfo> ldevNickName = (List<SJmoLdevNicknameInfo>)getProxy().getCache(SJmoGetLdevNicknameInfo.class);

		// ポート詳細情報
		List<SJmoPortDetail> portDetail = (List<SJmoPortDetail>)getProxy().getCache(SJmoGetPortDetail.class);

		// ポートホストグループ情報
		List<SJmoPortHostGroupInfo> portHgInfo = (List<SJmoPortHostGroupInfo>)getProxy().getCache(SJmoGetPortHostGroupInfo.class);

		// ポートターゲット情報
		List<SJmoPortIscsiTargetInfo> portItInfo = (List<SJmoPortIscsiTargetInfo>)getProxy().getCache(SJmoGetPortIscsiTargetInfo.class);

		// LDEVLUSE情報
		List<SJmoLdevLuseInfo> ldevLuseInfo = (List<SJmoLdevLuseInfo>)getProxy().getCache(SJmoGetLdevLuseInfo.class);

		// CLPR情報
		List<SJmoClprInfo> clprInfo = (List<SJmoClprInfo>)getProxy().getCache(SJmoGetClprInfo.class);

		// 仮想シリアル番号情報
		List<SJmoHUVMVirtualDkc> vDkc = (List<SJmoHUVMVirtualDkc>)getProxy().getCache(SJmoGetHUVMVirtualDkc.class);

		// 仮想LDEV情報
		List<SJmoHUVMVirtualLdev> vLdev = (List<SJmoHUVMVirtualLdev>)getProxy().getCache(SJmoGetHUVMVirtualLdev.class);

		// Snapshot set情報
		List<SJmoSnapshotSetInfoMgr> sssInfoMgr = (List<SJmoSnapshotSetInfoMgr>)getProxy().getCache(SJmoGetSnapshotSetInfoMgr.class);

		// プール情報
		List<SJmoPoolDetail> poolDetail = (List<SJmoPoolDetail>)getProxy().getCache(SJmoGetPoolDetail.class);

		// プール名称情報
		List<SJmoPoolNameInfo> poolNameInfo = (List<SJmoPoolNameInfo>)getProxy().getCache(SJmoGetPoolNameInfo.class);

		// HDPRelation情報
		List<SJmoHDPRelation> hdpRelation = (List<SJmoHDPRelation>)getProxy().getCache(SJmoGetHDPRelation.class);

		// リソースグループ情報
		List<SJmoRSGgetAllRsgs> allRsg = (List<SJmoRSGgetAllRsgs>)getProxy().getCache(SJmoGetRSGgetAllRsgs.class);


		// 各情報をテーブルモデルにセット
		tableModel.setBasicData(SJmoGetLdevDetail.class, ldevDetails);
		// Each cached list is stored in the table model keyed by its get-command class. The two TI
		// caches used to build the rows are not passed in this way.
		tableModel.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, pairInfoMgr);
		tableModel.setBasicData(SJmoGetLdevNicknameInfo.class, ldevNickName);
		tableModel.setBasicData(SJmoGetPortDetail.class,portDetail);
		tableModel.setBasicData(SJmoGetPortLunInfo.class, portLunInfo);
		tableModel.setBasicData(SJmoGetPortHostGroupInfo.class, portHgInfo);
		tableModel.setBasicData(SJmoGetPortIscsiTargetInfo.class, portItInfo);
		tableModel.setBasicData(SJmoGetLdevLuseInfo.class, ldevLuseInfo);
		tableModel.setBasicData(SJmoGetClprInfo.class, clprInfo);
		tableModel.setBasicData(SJmoGetHUVMVirtualDkc.class, vDkc);
		tableModel.setBasicData(SJmoGetHUVMVirtualLdev.class, vLdev);
		tableModel.setBasicData(SJmoGetSnapshotSetInfoMgr.class, sssInfoMgr);
		tableModel.setBasicData(SJmoGetPoolDetail.class, poolDetail);
		tableModel.setBasicData(SJmoGetPoolNameInfo.class, poolNameInfo);
		tableModel.setBasicData(SJmoGetHDPRelation.class, hdpRelation);
		tableModel.setBasicData(SJmoGetRSGgetAllRsgs.class, allRsg);

		// L-DEVとL-DEVLUパスの紐付けデータ
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
		// The LDEV-to-LU path map is wrapped in a one-element list because setBasicData takes a
		// list. It is stored under SJctrGetLDEVLUPathInfo.class, which serves only as a key here.
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<>();
		luPathMapList.add(luPathMap);
		tableModel.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		// 表示対象ペアのLDEV詳細情報を抽出
		List<SJmoLdevDetail> checkLdevList = new ArrayList<>();

		// Collects the LDEV details of the rows on display. The rows are SJmoLdevIndex values, and
		// Collections.binarySearch locates each one in ldevDetails. That requires ldevDetails to
		// be sorted in the order the index comparison uses. A negative result means the LDEV was
		// not found, and that row is skipped.
		for (SJmoLdevIndex ldevIndex: tiPvolList) {
			int index = Collections.binarySearch(ldevDetails, ldevIndex);
			if (index >= 0) {
				// Only LDEVs that have a detail entry reach checkLdevList. For example, three rows
				// with one LDEV missing from the cache give a two-element list.
				SJmoLdevDetail ldevDetail = ldevDetails.get(index);
				checkLdevList.add(ldevDetail);
			}
		}

		// ペア解除可能 SLU ID 情報
		// (DP 用SLUID マップ　、DP用SLUIDリスト、SS用SLUIDマップ用のリストを作成)

		// DP 用SLUIDマップの取得
		HashMap<String, byte[]> dpSluIdMap = SJctrTiReplicationUtility.getDpSluIdMap(checkLdevList, this);

		// DP 用SLUIDリスト取得（SS用SLUIDマップ作成の引数に利用）
		List<byte[]> dpSluIdList = new ArrayList<>();

		// Only the map values are needed to build the SS map, so the keys are dropped. Because the
		// map is a HashMap, the order of dpSluIdList is not defined.
		for (Map.Entry<String, byte[]> e : dpSluIdMap.entrySet()) {
			dpSluIdList.add(e.getValue());
		}

		// The DP and SS maps each go into a one-element list, matching the list form that
		// setBasicData takes.
		List<HashMap<String, byte[]>> dpSluMapList = new ArrayList<>();
		List<HashMap<String, byte[]>> ssSluMapList = new ArrayList<>();

		dpSluMapList.add(dpSluIdMap);	// DP用SLUIDマップセット

		// SS 用SLUIDマップの取得
		ssSluMapList.add(SJctrTiReplicationUtility.getSsSluIdMap(dpSluIdList, this));

		// These two maps are computed here rather than fetched. Their key classes are not among
		// the gets registered in getModelDirect.
		tableModel.setBasicData(SJctrGetThroughRmiDataDpSluId.class, dpSluMapList);
		tableModel.setBasicData(SJctrGetThroughRmiDataSsSluId.class, ssSluMapList);

		// テーブルモデルの更新
		tableModel.doRefresh();
	}


	/**
	 *
	 * Controller で使用している Model に対し Get 命令で取得するデータのリストを返します。
	 *
	 * @return Model に対し Get 命令で取得するデータのリスト。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds this dialog's 18 gets to the set returned by the base class. Every cache that
		// checkConstructData or the listeners read is requested here, so reading a new cache also
		// needs a matching entry here.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createDirectWrapper(new SJmoGetLdevDetail()));					// L-DEV一覧
		set.add(createDirectWrapper(new SJmoGetTiPvolStatus()));				// 階層管理LDEV情報
		set.add(createDirectWrapper(new SJmoGetTiSnapshotPairList()));			// ペアSS参照一覧
		set.add(createDirectWrapper(new SJmoGetRSGgetAllRsgs()));				// リソースグループ情報
		set.add(createDirectWrapper(new SJmoGetLocalReplicationPairVolInfoMgr()));	// 主コピー ペア一覧
		set.add(createDirectWrapper(new SJmoGetLdevNicknameInfo()));			// LDEVニックネーム一覧
		set.add(createDirectWrapper(new SJmoGetPortDetail()));					// システム内のすべてのポートの詳細情報を返します。
		set.add(createDirectWrapper(new SJmoGetPortLunInfo()));					// ポートに定義されたLunグループ情報一覧
		set.add(createDirectWrapper(new SJmoGetPortHostGroupInfo()));			// ポートホストグループ一覧
		set.add(createDirectWrapper(new SJmoGetPortIscsiTargetInfo()));			// ポートターゲット一覧、iSCSIのみ
		set.add(createDirectWrapper(new SJmoGetLdevLuseInfo()));				// LDEVLUSE情報
		set.add(createDirectWrapper(new SJmoGetClprInfo()));					// CLPR情報一覧
		set.add(createDirectWrapper(new SJmoGetHUVMVirtualDkc()));				// 仮想シリアル番号情報一覧
		set.add(createDirectWrapper(new SJmoGetHUVMVirtualLdev()));				// 仮想LDEV情報一覧
		set.add(createDirectWrapper(new SJmoGetSnapshotSetInfoMgr()));			// ペアSSグループ情報参照一覧
		set.add(createDirectWrapper(new SJmoGetPoolDetail()));					// プール情報一覧
		set.add(createDirectWrapper(new SJmoGetPoolNameInfo()));				// プール名称情報一覧
		set.add(createDirectWrapper(new SJmoGetHDPRelation()));					// HDPRelation情報一覧

		return set;
	}

	/**
	 * SJctrGetDirectWrapper 型の取得命令を構築する。
	 *
	 * @param kind	取得種別
	 * @return			SJctrGetDirectWrapper 型インスタンス
	 */
	private SJctrGetDirectWrapper createDirectWrapper(SJmoGetKind_IF kind) {
		// Each get is built with a null range and an empty filter list, so no narrowing is passed
		// along with the get kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}

	/**
	 * 「Role」チェックを行うためのメソッド<br />
	 *
	 * @param uc ログインユーザーコントローラ
	 * @param clazz チェック対象クラス
	 */
	private void checkRolePP(SJctrUserController uc, Class<?> clazz) {

		// Both the role check and the license check must pass. If either fails, createError is
		// called with code 206333. Every listener except export calls this before it reads the
		// selection.
		if(!(isEnableRole(uc, clazz) && isEnablePP(uc, clazz))) {
			SJctrCreateTIPairUtility.createError(206333);
		}

	}

	/**
	 * ロールからボタンの使用可否を判定するためのメソッド<br />
	 *
	 * @param uc ログインユーザーコントローラ
	 * @param clazz チェック対象クラス
	 * @return 使用可能であれば true
	 */
	private boolean isEnableRole(SJctrUserController uc, Class<?> clazz) {
		// The role container comes from the user controller passed in, whereas isEnablePP reads
		// licenses through getOwner.
		SJcRoleResourceContainer roleContainer = uc.getAuthorizeContainer().getRoleResourceContainer();

		// Authority 32 is always required. The button-specific authority from getCheckRole is
		// ANDed in next. For classes whose specific role falls back to 32, the same authority is
		// simply checked twice.
		boolean ret = roleContainer.checkAuthority(32);

		ret &= roleContainer.checkAuthority(getCheckRole(clazz));

		return ret;
	}

	/**
	 * ボタンごとの「Role」チェック対象を取得するためのメソッド<br />
	 * ※個別の判定対象がなければペア操作共通のロール
	 *
	 * @param clazz Wizard
	 * @return チェック対象ModeRole
	 */
	private int getCheckRole(Class<?> clazz) {

		// デフォルト
		int checkRole = 32;

		// Class identity chooses the role. Create Pair gives 98, Split and Resync share 102,
		// Delete gives 99, and Assign and Remove Secondary Volumes share 124. The two dialogs keep
		// the default 32. For example, SJctrDeletePairsSubWizardForTI yields 99, so the user needs
		// both 32 and 99.
		if (clazz == SJctrCreatePairsSubWizard.class) {
			checkRole = 98;
		} else if (clazz == SJctrSplitPairsSubWizardForTi.class || clazz == SJctrResyncPairsSubWizardForTI.class ) {
			checkRole = 102;
		} else if (clazz == SJctrDeletePairsSubWizardForTI.class) {
			checkRole = 99;
		} else if (clazz == SJctrAssignSVolSubWizard.class || clazz == SJctrRemoveSecondaryVolumesSubWizard.class) {
			checkRole = 124;
		}

		return checkRole;
	}


	/**
	 * ボタンの使用可否を判定するためのメソッド<br />
	 *
	 * @param uc ログインユーザーコントローラ
	 * @param clazz チェック対象クラス
	 * @return 使用可能であれば true
	 */
	private boolean isEnablePP(SJctrUserController uc, Class<?> clazz) {

		// Starts at true and ANDs in each required license, so any single missing license makes
		// the result false.
		boolean ret = true;
		SJctrLicenseContainer license = getOwner().getAuthorizeContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = getOwner().getAuthorizeContainer().getSystemParamContainer();

		// The SN license is required only when the system parameters report that this is not a
		// local-host connection.
		if (!sysCtnr.isLocalHost()) {
			ret &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		// The DSS license is required for every checked action except Delete, View Pair Properties
		// and View Sync Rate. For example, Split on a remote connection needs SN and DSS, while
		// Delete on a local host needs no license at all.
		if(clazz != SJctrDeletePairsSubWizardForTI.class && clazz != SJctrViewTIPairPropertiesDC.class && clazz != SJctrViewPairSyncRateDialogDCForTI.class) {
			ret &= license.checkPP(SJctrLicenseContainer.PPID_DSS);
		}

		return ret;
	}


	/**
	 * Create Pair,Assign 2nd Volume ウィザードを開くための SJmoTiPvolMu のチェックを追加したアクションリスナー
	 */
	private class NewActionListenerWithPvolMu extends SJctrItemSelectListenerLReplicaBase {

		/**
		 * The target screen class. selectChanged compares it by identity against three classes to
		 * choose a branch, and also passes it to checkRolePP.
		 */
		private Class<?> clazz;
		/**
		 * Data controller passed to the wizard and dialog factory methods. initDataModel always
		 * passes this dialog.
		 */
		private SJctrDataController dc;

		/**
		 * コンストラクタ
		 *
		 * @param controller	データコントローラ
		 * @param clazz	開く画面のクラス
		 *
		 */
		public NewActionListenerWithPvolMu(SJctrDataController controller, Class<?> clazz) {
			this.clazz = clazz;
			this.dc = controller;
		}

		/**
		 * ボタン処理を実行する。
		 *
		 * @param event ボタン種別
		 *
		 * @exception SJcException 論理障害発生時
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event)  {

			// The owner is taken from this dialog and used both for the permission check and for
			// removing related displays at the end.
			SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();

			// The permission check runs first, so a rejected user never reaches the selection
			// handling.
			SJctrOperatePairsDC.this.checkRolePP(uc, clazz);

			// トップテーブルモデル
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)SJctrOperatePairsDC.this.getDataObjectModel("COM_TABLE");
			// トップテーブルで選択されたペア情報
			List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList = (List<SJmoLocalReplicationTiPairVolInfo>)pairsTopTable.getSelectedRowData();

			// Each selected row is converted to a P-VOL/MU entry up front. The Create Pair branch
			// ignores this list; Assign and View Properties use it.
			List<SJmoTiPvolMu> selectedPvolList = generateSelectedTiPvolMuList(selectedPairsList);

			// With rows selected, Create Pair opens the wizard seeded with those rows, after
			// calling createError(206315) if the rows mix cascade attributes. With nothing
			// selected, it opens the plain create wizard instead.
			if (clazz == SJctrCreatePairsSubWizard.class) {
				if(selectedPairsList.size() > 0) {
					if(SJctrTiReplicationUtility.isMixedCascadeAttrForTiPairInfo(selectedPairsList)){
						SJctrCreateTIPairUtility.createError(206315);
					}
					SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtTIPair(dc, selectedPairsList);
				}else {
					SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
				}
			} else if (clazz == SJctrAssignSVolSubWizard.class) {

				// Assign runs the same mixed-cascade check but has no empty-selection branch. An
				// empty selection skips the loop below and opens the wizard with an empty list.
				if(SJctrTiReplicationUtility.isMixedCascadeAttrForTiPairInfo(selectedPairsList)){
					SJctrCreateTIPairUtility.createError(206315);
				}
				// Element 0 of the pair manager cache is used to look up pair info by P-VOL/MU and
				// by S-VOL index.
				SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

				// For each selected P-VOL/MU, looks up its pair info and walks its S-VOLs. An
				// S-VOL that passes the isVolPos check and whose S-side MU equals the selected MU
				// means this MU is already assigned, and error 206167 is thrown. For example,
				// selecting MU 2 when an S-VOL already has S-MU 2 fails.
				for (SJmoTiPvolMu pvolMu : selectedPvolList) {

					SJmoLocalReplicationPairVolInfo pairVolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolMu);

					// A P-VOL/MU with no pair info has nothing to conflict with, so it is skipped
					// rather than rejected.
					if (pairVolInfo == null) {
						continue;
					}

					List<? extends SJmoLdevIndex> svolList = pairVolInfo.getAlSVolIndex();
					if (svolList == null || svolList.isEmpty()) {
						continue;
					}

					for (SJmoLdevIndex svol : svolList) {
						SJmoLocalReplicationPairVolInfo svolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(svol);
						if (svolInfo != null
								&& svolInfo.isVolPos(8388608) // S-VOLか
								&& pvolMu.getMu() == svolInfo.getSMuNum() // MUが一致
						) {
							// すでに割り当て済み
							SJctrError err = new SJctrError(209, 22, 206167);

							SJcException exp = err.createException();
							throw exp;
						}
					}
				}

				// Reached only when no conflict was found. The full selected list, including
				// entries the loop skipped, is passed to the wizard.
				SJctrAssignSVolSubWizard.makeAssignSVolWizardAtPVolMu(dc, selectedPvolList);

			} else if (clazz == SJctrViewTIPairPropertiesDC.class) {
				SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtPVolMu(dc, selectedPvolList);
			}

			//ダイアログ以外の場合は、ダイアログとの同時表示をさせない
			if (clazz != SJctrViewTIPairPropertiesDC.class) {
				SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());
				SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
			}

		}

		/**
		 * Builds one P-VOL/MU key per selected row, from that row's LDKC, CU, LDEV and MU. The
		 * list keeps selection order, and duplicate rows give duplicate entries.
		 */
		private List<SJmoTiPvolMu> generateSelectedTiPvolMuList(List<SJmoLocalReplicationTiPairVolInfo> selectedPairs) {
			List<SJmoTiPvolMu> ret = new ArrayList<>();

			for (SJmoLocalReplicationTiPairVolInfo pair : selectedPairs) {
				short ldkc = pair.getSLdkc();
				short cu = pair.getSCu();
				short ldev = pair.getSLdev();
				short mu = pair.getMu();

				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
				ret.add(pvolMu);
			}

			return ret;
		}
	}

	/**
	 * ウィザードを開くアクションリスナー
	 */
	private class WizardListener extends SJctrItemSelectListenerLReplicaBase{

		/**
		 * The wizard to open. It also selects the operation-specific checks inside the try block
		 * of selectChanged.
		 */
		private Class<? extends SJctrSubWizard> clazz;

		/**
		 * コンストラクタ
		 *
		 * @param clazz	開くウィザードのクラス
		 *
		 */
		public WizardListener(Class<? extends SJctrSubWizard> clazz) {

			this.clazz = clazz;

		}


		/**
		 * ボタン処理を実行する。
		 *
		 * @param event ボタン種別
		 *
		 * @exception SJcException 論理障害発生時
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			// Data Controller
			SJctrDataController dc = event.getSource().getDataController();

			// ログインユーザーコントローラ
			SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();

			// Checks role and license for Split, Resync or Delete before the cache reads and the
			// tree building.
			SJctrOperatePairsDC.this.checkRolePP(uc, clazz);

			// トップテーブルモデル
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)SJctrOperatePairsDC.this.getDataObjectModel("COM_TABLE");
			// トップテーブルで選択されたペア情報
			List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList = (List<SJmoLocalReplicationTiPairVolInfo>)pairsTopTable.getSelectedRowData();
			List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
			// Element 0 of the TI P-VOL status cache supplies the P-VOL info array used to resolve
			// root LDEVs below.
			SJmoTiPvolInfo tiPvolInfos[] = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
			// ペアSS参照一覧を取得
			List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiSnapshotPairList.class);
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);

			// リソース グループ チェック
			SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, selectedPairsList);

			// 選択されたペア情報を元にペアツリーを構成

			// 選択したペアのルートLDEVをrootListに入れる。重複は除外
			List<SJmoLdevIndex> rootList = new ArrayList<>();
			// rootSet holds LDEV index numbers so that each root enters rootList once, while
			// rootList keeps first-seen order. For example, two selected pairs under root index 5
			// add a single entry.
			Set<Integer> rootSet = new HashSet<>();

			for (SJmoLocalReplicationTiPairVolInfo tiPairVolInfo : selectedPairsList) {
				SJmoLdevIndex rootIndex = tiPairVolInfo.getRootLdev();
				if (rootSet.add(rootIndex.getIndex())) {
					rootList.add(rootIndex);
				}
				//BCl=> 複製 の場合はrootに含まれるSJmoTiPvolInfoのSJmoLdevIndexのリストに含める
				if (tiPairVolInfo.isBClone()) {
					// For a B-clone row, its S-VOL is added as an extra root only when
					// getRootLdevOnce finds it among the P-VOL infos, and only if it has not been
					// added already.
					SJmoLdevIndex sVolIndex = tiPairVolInfo.getsVolIndex();
					SJmoTiPvolInfo sVolLdev = SJctrTiReplicationUtility.getRootLdevOnce(sVolIndex,tiPvolInfos );
					if (null != sVolLdev) {
						if (rootSet.add(sVolIndex.getIndex())) {
							rootList.add(sVolIndex);
						}
					}
				}
			}
			// 選択したペアを含むツリーに含まれるすべてのペアの情報を作成。
			List<SJmoLocalReplicationPairVolInfo> treeAllPairList = new ArrayList<>();
			// The roots are mapped to their P-VOL infos and sorted into natural order before all
			// pairs of their trees are gathered.
			List<SJmoTiPvolInfo> tiPvolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo(rootList, tiPvolInfos);
			Collections.sort(tiPvolInfoList);
			

			// ツリー内の全ペア情報を取得
			treeAllPairList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(tiPvolInfoList, event.getSource().getDataController(),ssPairList);

			// 選択したペアの MU#が一致するペアのみ選択対象に変換。
			List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = new ArrayList<>();

			// Matches each selected row to a tree pair with the same P-VOL index whose S-side MU
			// equals the row's MU, and the first match wins. For example, a row with P-VOL index
			// 12 and MU 3 matches the tree pair with P-VOL index 12 and S-MU 3.
			for (SJmoLocalReplicationTiPairVolInfo selectedPair : selectedPairsList) {
				boolean findFlg = false;

				for (SJmoLocalReplicationPairVolInfo treePairData : treeAllPairList) {

					if (treePairData.getPVolIndex().getIndex() == selectedPair.getPVolIndex().getIndex() &&
						treePairData.getSMuNum() == selectedPair.getMu()) {

						selectedTiPairsList.add(treePairData);
						findFlg = true;
						break;
					}
				}
				// すべてのペアが変換されているはずだが、変換できていないペアがある場合はログを出力
				if ( !findFlg ) {
					// An unmatched row is only logged here, with its LDKC:CU:LDEV and MU. The size
					// check below then turns it into an error.
					SJctrOperatePairsDC.this.getLogUty().putlog("selectChanged", "Not found selected pair In tree pair List. P-VOL Index = "
							+ selectedPair.getPVolIndex().getSLdkc() + ":"
							+ selectedPair.getPVolIndex().getSCu() + ":"
							+ selectedPair.getPVolIndex().getSLdev()
							+ " MU# = " + selectedPair.getMu());
				}
			}

			// 選択ペアと変換後の配列の大きさが違う場合、エラー
			if (selectedPairsList.size() != selectedTiPairsList.size()) {
				// Any unmatched row makes the two sizes differ, and error 106534 stops the action
				// before any operation check runs.
				final SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();

				throw exp;
			}

			// ペア情報作成管理をキャッシュより取得
			SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

			// Runs the operation-specific checks. Split and Resync check the selection and then
			// the pair status against their own pass list, and Delete does the same with its own
			// list. Each status check also receives its own numeric code.
			try {

				if (clazz == SJctrSplitPairsSubWizardForTi.class) {
					// SJctrSplitPairsSubWizardForTi
					SJctrTiReplicationUtility.checkSelectedPairForSplitFromOperate(selectedTiPairsList, pairVolInfoMgr, treeAllPairList);
					SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr, treeAllPairList, SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS,  17830673);
				}else if (clazz == SJctrResyncPairsSubWizardForTI.class) {
					// SJctrResyncPairsSubWizardForTI
					SJctrLdevUtility util = SJctrOperatePairsDC.this.getComUtility().getLdevUtility();
					// Resync is the only check that also receives the LDEV utility from this
					// dialog.
					SJctrTiReplicationUtility.checkSelectedPairForResyncFromOperate(selectedTiPairsList, pairVolInfoMgr, treeAllPairList, util);
					SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr, treeAllPairList, SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, 17830689);
				}else if (clazz == SJctrDeletePairsSubWizardForTI.class) {
					// SJctrDeletePairsSubWizardForTI
					SJctrTiReplicationUtility.checkSelectedPairForDeleteFromOperate(selectedTiPairsList, pairVolInfoMgr);
					SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr, treeAllPairList, SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, 17870995);
				}

			} catch (SJcException e) {
				// Some check failures are replaced with messages meant for this screen. Any other
				// failure is passed on unchanged.
				SJcMessage msgObj = e.getMsg();

				// -1 matches no case. A message id that cannot be parsed as a number therefore
				// falls to default, and the original exception is rethrown.
				int errorMsgCode = -1;

				try {
					// Message ids are strings; only a purely numeric id can select one of the
					// replacement cases.
					errorMsgCode = Integer.parseInt(msgObj.getMsgID());
				} catch (NumberFormatException ex) {
					SJctrOperatePairsDC.this.logUty.putlog("selectChanged", "Error massage ID can not be convert to a number. MsgID :" + msgObj.getMsgID());
				}

				// 特定のチェックエラーは本画面用のメッセージに置き換える
				switch (errorMsgCode) {
					// Each case calls createError with this screen's code and then breaks.
					// Execution continues past the switch to open the wizard unless createError
					// itself throws.
					case 106141:
						SJctrCreateTIPairUtility.createError(106147);
						break;
					case 206312:
						SJctrCreateTIPairUtility.createError(206313);
						break;
					case 206320:
						SJctrCreateTIPairUtility.createError(206321);
						break;
					case 206324:
						SJctrCreateTIPairUtility.createError(206325);
						break;
					case 206326:
						SJctrCreateTIPairUtility.createError(206327);
						break;

						// Unmapped codes rethrow the caught exception, so the wizard is not
						// opened.
						default:
					// 捕捉した例外をここで処理しないのでこの場でもう一度スロー
					throw e;
				}
			}

			// ウィザードに渡すデータ作成
			Map<String, List<?>> paramMap = new HashMap<>();
			// The wizard receives three lists: the raw selected rows, the matched tree pairs, and
			// every pair in the affected trees.
			paramMap.put("KEY_SELECTED_TI_PAIR", selectedPairsList);
			paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);
			paramMap.put("KEY_SELECTED_VOLTREE", treeAllPairList);

			// ウィザード作成・表示制御
			SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createWizard(clazz, paramMap);
			SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());

			// 登録
			SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
			SJctrOperatePairsDC.this.addUpdateDisp(newRelated);

		}

		/**
		 * 選択されたペアに対応する P-VOL 情報を返す。
		 *
		 * @param selectedPairsList 選択されたペア情報
		 * @param tiPvolInfos P-VOL 情報
		 * @return 選択されたペアに対応する P-VOL のリスト
		 */
		@SuppressWarnings("unused")
		private List<SJmoLdevIndex> findSelectedTiPvol(List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList, SJmoTiPvolInfo[]  tiPvolInfos) {
			// Returns the P-VOL infos that match the selected rows. Arrays.binarySearch compares
			// each row with the array, so the array must be sorted compatibly with that
			// comparison. Rows that are not found are skipped.
			List<SJmoLdevIndex> selectedPvolList = new ArrayList<>();
			for (SJmoLocalReplicationTiPairVolInfo tiPair: selectedPairsList) {
				int idx = Arrays.binarySearch(tiPvolInfos, tiPair);
				if (idx >= 0) {
					selectedPvolList.add(tiPvolInfos[idx]);
				}
			}
			return selectedPvolList;

		}

	}

	/**
	 * ダイアログを開くアクションリスナー
	 */
	private class DialogListener extends SJctrItemSelectListenerLReplicaBase{

		/**
		 * The dialog to open. It also sets which role and license checks checkRolePP applies.
		 */
		private Class<? extends SJctrDialogDataController> clazz;

		/**
		 * コンストラクタ
		 *
		 */
		public DialogListener(Class<? extends SJctrDialogDataController> clazz) {

			this.clazz = clazz;

		}


		/**
		 * ボタン処理を実行する。
		 *
		 * @param event ボタン種別
		 *
		 * @exception SJcException 論理障害発生時
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			// ログインユーザーコントローラ
			SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();

			// Unlike the wizard listeners, this listener runs no resource group check and does not
			// remove this dialog's related display before opening.
			SJctrOperatePairsDC.this.checkRolePP(uc, clazz);

			// ダイアログ生成に渡すパラメータ
			Map<String, List<?>> paramMap = new HashMap<>();

			// 選択されたペアに対してSVOLの一覧を取得
			// トップテーブルモデル
			SJctrOperatePairsTableModel pairsTopTable = (SJctrOperatePairsTableModel)SJctrOperatePairsDC.this.getDataObjectModel("COM_TABLE");
			// トップテーブルで選択されたペア情報
			List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList = (List<SJmoLocalReplicationTiPairVolInfo>)pairsTopTable.getSelectedRowData();
			List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
			// Element 0 of the TI P-VOL status and snapshot pair list caches supply the inputs for
			// converting the rows to S-VOL pair info.
			SJmoTiPvolInfo tiPvolInfos[] = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
			// ペアSS参照一覧を取得
			List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiSnapshotPairList.class);
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);
			// ペアSS参照一覧が取得できていても selectedPairsListの件数分 SVOLのLDEV情報を返せないとダメ
			List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(selectedPairsList, ssPairList, tiPvolInfos);

			// 選択ペアと変換後の配列の大きさが違う場合、エラー
			if (selectedPairsList.size() != selectedTiPairsList.size()) {
				// Every selected row must convert to exactly one S-VOL entry; otherwise error
				// 106534 is thrown and no dialog is created.
				final SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// The view type is a single key wrapped in a list, because every value in paramMap
			// must be a list.
			List<String> viewTypeList = new ArrayList<>();
			viewTypeList.add("KEY_VIEW_TYPE_TI_PVOL");

			paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);
			paramMap.put("KEY_VIEW_TYPE", viewTypeList);

			// ダイアログ作成・表示制御
			SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createDialog(clazz, paramMap);

			// 登録
			SJctrOperatePairsDC.this.addUpdateDisp(newRelated);

		}
	}

	/**
	 * Remove 2nd Volumes ウィザードを開くためのアクションリスナー
	 */
	private class Remove2ndVolumesWizardListener extends SJctrItemSelectListenerLReplicaBase{

		private Class<? extends SJctrSubWizard> clazz;

		/**
		 * コンストラクタ
		 *
		 * @param clazz	開くウィザードのクラス
		 *
		 */
		public Remove2ndVolumesWizardListener(Class<? extends SJctrSubWizard> clazz) {

			this.clazz = clazz;

		}


		/**
		 * ボタン処理を実行する。
		 *
		 * @param event ボタン種別
		 *
		 * @exception SJcException 論理障害発生時
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			// Data Controller
			SJctrDataController dc = event.getSource().getDataController();

			// ログインユーザーコントローラ
			SJctrUserController uc = dc.getOwner();

			// The owner here comes from the event's data controller, not from this dialog; the
			// permission check then uses the Remove Secondary Volumes role 124.
			SJctrOperatePairsDC.this.checkRolePP(uc, clazz);

			// トップテーブルモデル
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)SJctrOperatePairsDC.this.getDataObjectModel("COM_TABLE");
			// トップテーブルで選択されたペア情報
			List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList = (List<SJmoLocalReplicationTiPairVolInfo>)pairsTopTable.getSelectedRowData();
			List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
			// Reads the same two caches as the other listeners to convert the selected rows into
			// S-VOL pair info.
			SJmoTiPvolInfo tiPvolInfos[] = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
			// ペアSS参照一覧を取得
			List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiSnapshotPairList.class);
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);
			// リソース グループ チェック
			SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, selectedPairsList);
			// 選択ペアをダイアログ用のパラメータ型に変換
			List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(selectedPairsList, ssPairList, tiPvolInfos);

			// 選択ペアと変換後の配列の大きさが違う場合、エラー
			if (selectedPairsList.size() != selectedTiPairsList.size()) {
				// A conversion that drops any row aborts with error 106534 before the
				// floating-device and remove checks run.
				final SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// フローティング デバイスは処理対象外
			for (SJmoLocalReplicationPairVolInfo pairInfo: selectedTiPairsList) {
				// A single floating-device pair in the selection aborts the whole action with
				// error 205132.
				if (SJctrTiReplicationUtility.isFloatingDevice(pairInfo)) {
					SJctrError err = new SJctrError(209, 22, 205132);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			// ペア情報作成管理をキャッシュより取得
			SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

			// 2ndVol削除の対象ペアチェック
			SJctrTiReplicationUtility.checkSelectedPairForRemove2ndVolFromOperate(selectedTiPairsList, pairVolInfoMgr);

			// ウィザードに渡すデータ作成
			Map<String, List<?>> paramMap = new HashMap<>();
			// Unlike the Split, Resync and Delete path, no volume tree list is built or passed to
			// this wizard.
			paramMap.put("KEY_SELECTED_TI_PAIR", selectedPairsList);
			paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);

			// ウィザード作成・表示制御
			SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createWizard(clazz, paramMap);
			// The wizard is created before this dialog's related display is removed, and both
			// results are queued with the removal first.
			SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());

			// 登録
			SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
			SJctrOperatePairsDC.this.addUpdateDisp(newRelated);

		}

		/**
		 * 選択されたペアに対応する P-VOL 情報を返す。
		 *
		 * @param selectedPairsList 選択されたペア情報
		 * @param tiPvolInfos P-VOL 情報
		 * @return 選択されたペアに対応する P-VOL 情報のリスト
		 */
		@SuppressWarnings("unused")
		private List<SJmoTiPvolInfo> findSelectedTiPvol(List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList, SJmoTiPvolInfo[]  tiPvolInfos) {
			List<SJmoTiPvolInfo> selectedPvolList = new ArrayList<>();
			for (SJmoLocalReplicationTiPairVolInfo tiPair: selectedPairsList) {
				// Same lookup as in WizardListener, but this one returns the P-VOL info objects
				// themselves. Rows that are not found are dropped.
				int idx = Arrays.binarySearch(tiPvolInfos, tiPair);
				if (idx >= 0) {
					selectedPvolList.add(tiPvolInfos[idx]);
				}
			}
			return selectedPvolList;

		}

	}

	/**
	 * ボタン生成用クラス
	 */
	private static class ButtonInfo implements SJctrNotifyState{
		/**
		 * Pairs a button id with its listener, and exists only for the creation loop in
		 * initDataModel.
		 */
		private String id;
		private SJctrItemSelectListener listener;

		public ButtonInfo(String id, SJctrItemSelectListener listener) {
			super();
			this.id = id;
			this.listener = listener;
		}

		public String getId() {
			return id;
		}

		public SJctrItemSelectListener getListener() {
			return listener;
		}

	}

	/**
	 * OperatePairテーブルエクスポート用リスナー
	 */
	private class SJctrItemSelectListenerExportForOperatePair implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event){

			// Acts only on select events; any other event does nothing.
			if (event.isSelect()) {
				SJctrDataObjectModel<?> dataModel = event.getSource();
				SJctrDataController dc= dataModel.getDataController();
				// The table is looked up through the event source's data controller by the shared
				// "COM_TABLE" key.
				SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
				// The file name starts from the OPERATE_PAIR guidance text, which getTsvFileName
				// turns into the export file name.
				String fileName = SJctrOperatePairsDC.this.getComUtility().getGuidance("OPERATE_PAIR");
				fileName = SJctrComUtility.getTsvFileName(fileName);
				// The parameter order is fixed: table model first, then file name. They are sent
				// together as a MAKE_EXPORT message event, and no permission check is made first.
				ArrayList<Object> param = new ArrayList<>();
				param.add(tableDataModel);
				param.add(fileName);
				dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
			}

		}
	}

}
