/*
 * Runs the wizard step for deleting external volumes: it shows the volumes of the selected parity
 * groups, lets the user remove rows, and hands the rest on to confirmation. checkStartData checks
 * the cached parity group selection. checkConstructData loads the shared state (pgIndexList,
 * extVolInfoMgr, exdVpgInfoList), checks every group and raises one error dialog for all failures.
 * The table's delete button moves the chosen rows into delExtVolsList. checkEndData then caches a
 * confirm record with the volumes not removed, the radio option and the top LDEV names. Both
 * getDelExtVolsTableBasicDataList and checkEndData read state that checkConstructData sets, so
 * that method must run first.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部ボリューム削除画面のDataControllerです。<br>
 * <br>
 */
public class SJctrDelExtVolsDC extends SJctrUvmWizardDataController {

	/**
	 * Screen identifier passed to the superclass constructor.
	 */
	private static final int DISP_ID = 17828241;

	public static final String GUID_TITLE = "DISP_DI99S_TITLE";

	/**
	 * Keys of the data models registered in initDataModel; KEY_TABLE also finds the parent
	 * controller's table, which is used when the error dialog is built.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	private static final String KEY_DISCONNECTED_VOLS = "COM_DISCONCTED_VOLS";
	private static final String KEY_WITHOUT_WRITE_CACHE = "COM_WITHOUT_WRITE_CACHE";

	/**
	 * Selected parity groups taken from the cache in checkConstructData; checkEndData builds one
	 * confirm entry set per element.
	 */
	List<SJmoPgIndex> pgIndexList					  	= null;
	/**
	 * Volumes the user removed from the table; created on the first delete, kept sorted for binary
	 * search in checkEndData, and cleared once the confirm data is cached.
	 */
	List<SJmoExdVolumeInfo> delExtVolsList 				= null;
	SJctrDisconnectedVolsDataModel discnctVolsDataModel = null;
	SJctrWithoutWriteCacheDataModel withoutWriteCacheDataModel = null;
	/**
	 * Null until checkConstructData fetches it, so any method that reads its external volume list
	 * depends on that call.
	 */
	SJctrExternalVolumeManager extVolInfoMgr 	  		= null;
	/**
	 * Virtual parity group info from the cache; checkEndData uses only its first element.
	 */
	List<SJmoExDVirtualPgInfo> exdVpgInfoList	  		= null;

	public static final String KEY_DELETE = "COM_DELETE";

	public enum SELECT_EXTVOLS_MSG implements SJctrNotifyState {
		SELECTED_DELETE;
	}

	/** 正常 */
	static public int RESULT_NORMAL = 0;

	/** パラメータなし */
	public static int DELETE_EXTVOLS_NOT_FOUND_PARAM    = 107001;

	/** モデルなし */
	public static int DELETE_EXTVOLS_NOT_FOUND_MODEL    = 107018;

	/** 接続されていません。 */
	public static int DELETE_EXTVOLS_NOT_EQUIP 			= 106529;

	/** 行が選択されていません。 */
	public static int DELETE_EXTVOLS_NOT_SELECT_ROWDATA = 105042;

	/** 「切断されるボリューム」、「ライトキャッシュなしの場合の動作」いずれも選択されていません。 */
	public static int DELETE_EXTVOLS_NOT_SELECT_RADIO = 105234;

	/** 使用できないパリティグループが含まれています */
	public static int DELETE_EXTVOLS_UNUSABLE_RSGPG = 105269;
	/** 使用できない1stLDEV(m)が含まれています */
	public static int DELETE_EXTVOLS_UNUSABLE_RSGLDEV = 105270;

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrDelExtVolsDC() throws SJcException {

		// The data models are registered here so that checkConstructData and makeDataModel can
		// look them up by key later.
		super(DISP_ID);
		initDataModel();
		initManager();
	}


	/**
	 * 初期化処理　前チェック
	 */
	@Override
	public boolean checkStartData(){

		boolean ret = true;

		int errorCode = this.RESULT_NORMAL;

		// The selection is rejected when it is null, empty or holds any element that is not an
		// SJmoPgIndex. For example, a list holding one SJmoPgIndex and one String gives
		// DELETE_EXTVOLS_NOT_FOUND_PARAM.
		List<?> targetList = (List<?>)getCache(SJctrDelExtVolsSubWizard.DELETE_EXT_VOLS_DATA);
		if (targetList == null || targetList.size() == 0) {
			errorCode = this.DELETE_EXTVOLS_NOT_FOUND_PARAM;
		}else {
			for (Object targetObj : targetList) {
				if (!(targetObj instanceof SJmoPgIndex)) {
					errorCode = this.DELETE_EXTVOLS_NOT_FOUND_PARAM;
				}
			}
		}

		if (errorCode != this.RESULT_NORMAL) {

			// Failure is reported only by throwing, so a returning call always returns true.
			SJctrError err = new SJctrError(
					6,
					22,
					errorCode
			);

			SJcException exp = err.createException();
			throw exp;
		}

		return ret;

	}


	/**
	 * 画面構築前チェック
	 */
	@Override
	public boolean checkConstructData() {

		boolean ret = true;

		List<?> dat = (List<?>)getCache(SJctrDelExtVolsSubWizard.DELETE_EXT_VOLS_DATA);
		// The unchecked cast relies on checkStartData having checked the element types.
		this.pgIndexList = (List<SJmoPgIndex>) dat;

		this.extVolInfoMgr = (SJctrExternalVolumeManager) getManager(SJctrExternalVolumeManager.class);

		if (extVolInfoMgr != null) {
			this.exdVpgInfoList = (List<SJmoExDVirtualPgInfo>) getCache(SJmoGetExDVirtualPgInfo.class);
		}

		// If the manager or a non-empty virtual PG list is missing, the else branch at the end
		// throws DELETE_EXTVOLS_NOT_FOUND_MODEL.
		if (extVolInfoMgr != null && exdVpgInfoList != null && exdVpgInfoList.size() != 0) {

			SJctrUserController uc = getOwner();

			// RSG管理情報を取得
			List<?> rsgInfoList = (List<?>)getCache(SJmoGetRSGgetAllRsgs.class);

			if (rsgInfoList != null && rsgInfoList.size() != 0) {

				// Only the first RSG record is used to build the resource group utility.
				SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgInfoList.get(0);

				//Utility作成
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);
				// LDEV一覧取得
				List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
				// The LDEV detail list is needed for the per-group LDEV check below, so its
				// absence is fatal.
				if (ldevDtlList == null) {
					SJctrError err = new SJctrError(6, 22, DELETE_EXTVOLS_NOT_FOUND_MODEL);
					SJcException exp = err.createException();
					throw exp;
				}

				SJctrExtUtility exdUtil = uc.getComUtility().getExtUtility();

				// 選択項目初期化
				this.discnctVolsDataModel = (SJctrDisconnectedVolsDataModel) getDataObjectModel(KEY_DISCONNECTED_VOLS);
				this.withoutWriteCacheDataModel = (SJctrWithoutWriteCacheDataModel) getDataObjectModel(KEY_WITHOUT_WRITE_CACHE);

				SJctrDataController parentDC = this.getWizardWindow().getParentDC();
				// The parent's table is passed to the error dialog only so that it can take the
				// column information.
				SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);


				//失敗した行の情報とエラー情報を格納するリスト
				List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(this.pgIndexList.size());

				List<SJmoExdVolumeInfoOnPathGroup> extVolInfoList = this.extVolInfoMgr.getExternalVolumeList();

				// Checks run in order, and the first failure sets the code: no path group holds
				// the group gives NOT_EQUIP, an unusable group gives UNUSABLE_RSGPG, and any
				// unusable LDEV in the group gives UNUSABLE_RSGLDEV. An empty external volume list
				// makes every group NOT_EQUIP. All groups are checked before anything is thrown.
				for (Object selectData : this.pgIndexList) {

					SJmoPgIndex pg = (SJmoPgIndex)selectData;

					boolean result = true;
					int errorcode = 0;
					if(extVolInfoList.size() != 0) {

						boolean found = false;
						for (SJmoExdVolumeInfoOnPathGroup extVolInfo : extVolInfoList) {

							SJmoExdVolumeInfo volume = extVolInfo.getExdVolumeInfo(pg.getFB4(), pg.getPG());
							if (volume != null) {
								found = true;
								break;
							}
						}
						if (!found) {
							result = false;
							errorcode = this.DELETE_EXTVOLS_NOT_EQUIP;
						}else {

							// extractImpossiblePg takes a list, so the single group is wrapped in
							// one.
							List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
							pgList.add(pg);
							if (rsgUtil.extractImpossiblePg(pgList).size() != 0) {
								// 使用できないパリティグループを含んでいます。
								result = false;
								errorcode = this.DELETE_EXTVOLS_UNUSABLE_RSGPG;
							}else {
								// Pg上のボリューム一覧からRSG使用不可のボリューム有無を確認
								List<SJmoLdevDetail> pgLdevList = exdUtil.getLdevDetailinPG(pg, ldevDtlList);
								List<SJmoLdevIndex> unUsableLdevList = rsgUtil.extractImpossibleLdev(pgLdevList);
								if (unUsableLdevList.size() != 0) {
									// 使用できない1stLDEV(m)を含んでいます。
									result = false;
									errorcode = this.DELETE_EXTVOLS_UNUSABLE_RSGLDEV;
								}
							}
						}
					}else {
						result = false;
						errorcode = this.DELETE_EXTVOLS_NOT_EQUIP;
					}

					if (!result) {
						ret = false;
						//エラー構築
						SJctrError errInfo = new SJctrError(
								6,
								22,
								errorcode
						);

						// The error row is a new volume that carries only FB4 and PG, which is
						// enough for the error table to name the failing group.
						EXDExternalVolume targetData = new EXDExternalVolume();
						targetData.setIFB4(pg.getFB4());
						targetData.setIPG(pg.getPG());

						SJmoExdVolumeInfo targetInfo = new SJmoExdVolumeInfo(targetData);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(targetInfo, errInfo);

						errList.add(errData);
					}
				}

				//デフォルト selectYES
				this.discnctVolsDataModel.setSelect("COM_YES");
				//デフォルト selectNO
				this.withoutWriteCacheDataModel.setSelect("COM_NO");

				// All failures go into one error dialog; the exception carries the highest-level
				// error with that dialog attached, so the user sees every failing group at once.
				if (!ret) {
					SJctrRelatedDispDataObject rel =
							createDialog(SJctrErrorDataController.class, null);

					SJctrErrorDataController errDc =
							(SJctrErrorDataController)getOwner().getDataController(rel);

					errDc.setParameter(//エラー一覧画面の初期化用データ
							parentTbl,//エラーリスト作成用(列に関する情報を取得するためだけに使用)
							errList
					);

					// エラー一覧から、エラーレベルの最高のものを抽出。
					SJctrError representErrorInfo = errDc.getRepresentativeError(errList);

					SJcException exp = representErrorInfo.createException();
					exp.setErrDisp(rel);//エラーダイアログを表示する設定。

					throw exp;
				}
			}else {
				SJctrError err = new SJctrError(6, 22, DELETE_EXTVOLS_NOT_FOUND_MODEL);
				SJcException exp = err.createException();
				throw exp;
			}
		} else {
			SJctrError err = new SJctrError(6, 22, DELETE_EXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * Gives one row for each path group that holds a selected group. A group found on two path
	 * groups therefore gives two rows. An empty or missing selection gives an empty list.
	 */
	public List<?> getDelExtVolsTableBasicDataList() {

		List<Object> retList = new ArrayList<Object>();

		List<?> selectDataList = (List<?>)getCache(SJctrDelExtVolsSubWizard.DELETE_EXT_VOLS_DATA);
		if (selectDataList == null || selectDataList.size() == 0) {
			return retList;
		}

		List<SJmoExdVolumeInfoOnPathGroup> extVolInfoList = this.extVolInfoMgr.getExternalVolumeList();

		for (Object selectData : selectDataList) {

			SJmoPgIndex pg = (SJmoPgIndex)selectData;

			for (SJmoExdVolumeInfoOnPathGroup extVolInfo : extVolInfoList) {

				SJmoExdVolumeInfo volume = extVolInfo.getExdVolumeInfo(pg.getFB4(), pg.getPG());
				if (volume != null) {

					retList.add(volume);
				}
			}
		}

		return retList;
	}

	/**
	 * 終了処理後処理　後チェック
	 */
	@Override
	public boolean checkEndData(){

		boolean ret = true;

		List<SJmoExdVolumeInfoOnPathGroup> exdVolInfoList = this.extVolInfoMgr.getExternalVolumeList();
		// Raw list of the nickname records for the top LDEV lookup by binary search below.
		List ldevNameInfoList = (List)getCache(SJmoGetLdevNicknameInfo.class);

		int option = 0;
		// Radio choice as 0 or 1; see checkRadioButton.
		option = checkRadioButton();

		//外部接続されている外部ボリューム一覧
		ArrayList<SJmoExdVolumeInfo> extVolInfoList = new ArrayList<SJmoExdVolumeInfo>(this.pgIndexList.size());

		SJmoExDVirtualPgInfo exdVpgInfo = this.exdVpgInfoList.get(0);
		// The virtual PG's group list is sorted in place so it can be binary searched with each
		// SJmoPgIndex.
		List exdPgInfoList = exdVpgInfo.getAlVpgForExd();
		Collections.sort(exdPgInfoList);
		List<SJmoLdevNicknameInfo> topLdevNameList = new ArrayList<SJmoLdevNicknameInfo>(this.pgIndexList.size());
		int index;
		List checkVolsList;

		for (Object selectData : this.pgIndexList) {

			SJmoPgIndex pg = (SJmoPgIndex)selectData;

			for (SJmoExdVolumeInfoOnPathGroup exdVolInfo : exdVolInfoList) {

				SJmoExdVolumeInfo volume = exdVolInfo.getExdVolumeInfo(pg.getFB4(), pg.getPG());
				if (volume != null) {

					//削除対象外ボリューム一覧作成
					SJmoExdVolumeInfo exdVolData = new SJmoExdVolumeInfo(volume.getRmiExdVolumeInfo());
					index = -1;
					if (this.delExtVolsList != null && this.delExtVolsList.size() != 0) {
						// binarySearch needs ascending order, so the removed list is sorted before
						// each search.
						Collections.sort(this.delExtVolsList);
						checkVolsList = this.delExtVolsList;
						index = Collections.binarySearch(checkVolsList, exdVolData);
					}

					if (index < 0) {
						//リストに入っていなかったら、テーブルにセット
						extVolInfoList.add(exdVolData);
					}
				}
			}

			//Pg配下のトップLDEV名をセット
			int search = Collections.binarySearch(exdPgInfoList, pg);
			if (search >= 0) {

				SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo)exdPgInfoList.get(search);

				if (exdPGInfo.getSNumOfLdev() > 0) {

					//該当PGにLDEVが存在する場合は先頭LDEVの名前をセット
					SJmoLdevIndex startLdevIndex = exdPGInfo.getStartLdevId();
					int nameIndex = Collections.binarySearch(ldevNameInfoList, startLdevIndex);
					if (nameIndex >= 0) {
						topLdevNameList.add((SJmoLdevNicknameInfo)ldevNameInfoList.get(nameIndex));
					}
				}
			}
		}

		extVolInfoList.trimToSize();
		// Both result lists are sorted so the confirm screen gets them in natural order.
		Collections.sort(extVolInfoList);
		Collections.sort(topLdevNameList);

		// The confirm data is cached under its own class as a one-element list.
		List<SJctrDelExtVolsConfirmData> confirmDataList = new ArrayList<SJctrDelExtVolsConfirmData>(1);
		SJctrDelExtVolsConfirmData confirmData = new SJctrDelExtVolsConfirmData();
		confirmData.setOption(option);		//選択されたオプション
		// 削除対象外ボリューム一覧
		confirmData.setExdVolumeInfo(extVolInfoList);
		// 仮想PG一覧
		confirmData.setExdVpgInfo(this.exdVpgInfoList);
		// トップLDEV名
		confirmData.setLdevNameInfo(topLdevNameList);

		confirmDataList.add(confirmData);

		putCache(SJctrDelExtVolsConfirmData.class, confirmDataList);

		//リスト破棄
		if (this.delExtVolsList != null) {
			// Clearing is done after caching; the confirm data holds extVolInfoList, not this
			// list, so it is not affected.
			this.delExtVolsList.clear();
		}

		return ret;
	}

	/**
	 * Maps the two radio models to an option. Disconnect yes gives 0 whatever the cache choice is;
	 * disconnect no with cache yes gives 1; both no stays at 0.
	 */
	private int checkRadioButton() {

		int option = 0;

		boolean discnctVols = false;
		boolean writeCache = false;

		if(this.discnctVolsDataModel.isSelectYes()){
			discnctVols = true;
		}

		if(this.withoutWriteCacheDataModel.isSelectYes()){
			writeCache = true;
		}

		if (discnctVols) {
			option = 0;
		}else if (!discnctVols && writeCache) {
			option = 1;
		}

		return option;
	}


	/**
	 * ダイアログ名を返す。
	 * @return ダイアログ名
	 */
	@Override
	 public String getDispName() {
		// The title comes from the UVM guidance text for GUID_TITLE.
		return getComUtility().getGuidance("UVM", SJctrDelExtVolsDC.GUID_TITLE);
	}

	private void initManager() {

		// checkConstructData later fetches SJctrExternalVolumeManager through getManager.
		addManager(SJctrExternalVolumeManager.class);
		addManager(SJctrVpgManager.class);
	}


	/**
	 * データ取得先を設定する
	 * @return 設定した後のSet
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){

		// Adds four requests, each with no range and an empty filter: virtual PG info, LDEV
		// nicknames, RSG data and LDEV detail. Their kinds match the class keys that
		// checkConstructData and checkEndData read from the cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		////外部ボリューム情報
		//パラメータ作成
		SJmoGetKind_IF kind = new SJmoGetExDVirtualPgInfo();

		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		////名前情報（Top-LDEV)
		//パラメータ作成
		SJmoGetKind_IF kind1 = new SJmoGetLdevNicknameInfo();

		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

		set.add(new SJctrGetDirectWrapper(direct1));

		//RSG管理情報
		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();

		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);

		set.add(new SJctrGetDirectWrapper(direct2));

		//LDEV詳細情報（LDEV一覧)
		SJmoGetKind_IF kind3 = new SJmoGetLdevDetail();

		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);

		set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {

		SJctrDelExtVolsTableModel table =
				new SJctrDelExtVolsTableModel();

		//Buttonを付加する。
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		// The table's only button is the delete button; selecting it runs deleteAction.
		SJctrButtonDataModel btn = new SJctrButtonDataModel();
		btn.setReceiveOnly();
		btn.setRollBackCheck(true);
		btn.addItemSelectListener(
			new SJctrItemSelectListener(){
				public void selectChanged(SJctrItemSelectEvent<?> event){
					deleteAction();
				}
			}
		);
		buttonGroup.addDataModel(
				KEY_DELETE,
				btn
		);

		table.addDataModel(KEY_BUTTON_GROUP, buttonGroup);

		addDataObjectModel(KEY_TABLE,table);

		// The two radio models are the ones checkConstructData sets to their defaults and
		// checkRadioButton reads.
		addDataObjectModel(
				KEY_DISCONNECTED_VOLS,
				new SJctrDisconnectedVolsDataModel()
		);

		addDataObjectModel(
				KEY_WITHOUT_WRITE_CACHE,
				new SJctrWithoutWriteCacheDataModel()
		);

		SJctrFooterDataModel footer = new SJctrFooterDataModel();

		//Footerデータをセット
		addDataObjectModel("COM_FOOTER", footer);

	}

	/**
	 * データモデルを作成する
	 */
	public void makeDataModel() {

		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Change checking is turned off for the finish button.
		finishButton.setChangeCheck(false);

	}

	//選択行をテーブルから削除し、削除対象一覧に追加する
	private void deleteAction() {


		// The list is created on the first delete and kept across deletes until checkEndData
		// clears it.
		if (this.delExtVolsList == null) {
			this.delExtVolsList = new ArrayList<SJmoExdVolumeInfo>();
		}

		SJctrTableDataModel selectTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The selected rows are taken out of the table and returned; an empty result raises
		// DELETE_EXTVOLS_NOT_SELECT_ROWDATA.
		List<?> selectRowList = selectTable.removeSelectedRowData();

		if (selectRowList.size() <= 0) {
			SJctrError err = new SJctrError(6, 22, DELETE_EXTVOLS_NOT_SELECT_ROWDATA);
			SJcException exp = err.createException();
			throw exp;
		}

		List<SJmoExdVolumeInfo> removeList = (List<SJmoExdVolumeInfo>) selectRowList;
		this.delExtVolsList.addAll(removeList);
		// Kept sorted so that checkEndData can binary search it.
		Collections.sort(this.delExtVolsList);

		// The table's sort column is cleared and the footer refreshed after the rows are removed.
		selectTable.setSortColumn(null, false);
		updateFooter();
	}
}
