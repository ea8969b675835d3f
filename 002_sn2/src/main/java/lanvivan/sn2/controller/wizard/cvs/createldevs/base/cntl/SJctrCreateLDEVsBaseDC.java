/*
 * Runs the LDEV creation settings screen by handing most work to one type model at a time, chosen
 * by the volume type 1 code. E, T, S and A get their own models, and any other code gets the basic
 * one. checkStartData reads the caller screen from the KEY_SELECT_DISPID cache to build the type 1
 * choice and pick a default; checkConstructData builds the choices and switches model if the
 * selection differs. A CHANGE_VOLTYPE1 notice switches model and refetches data, other notices go
 * to the current model and then refresh the footer, and a dialog EXIT passes its map to the model.
 * checkEndData passes only when confirm data is cached.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrT10PIRadioDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model.SJctrCreateLDEVsAluDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseFooterModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType1DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrCreateLDEVsBasicDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.external.model.SJctrCreateLDEVsExternalDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrCreateLDEVsHdpDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model.SJctrCreateLDEVsQsDCModel;

/**
 * LDEV 作成ウィザードの設定画面のデータコントローラです。<br>
 * ボリューム種別 1(B:ベーシック E:外部 T:HDP S:スナップショット A:ALU)を選ぶと、その種別の
 * モデル(SJctrCreateLDEVsBaseDCModel のサブクラス)に切り替え、画面部品の生成と操作の処理を
 * 任せます。選択中の種別はキャッシュ "KEY_VOL1_SELECTDATA" に置き、確認画面の選択に使います。
 */
public class SJctrCreateLDEVsBaseDC extends SJctrWizardDataController implements SJctrCreateLDEVsDef {

	/** 画面 ID */
	public static final int DISP_ID = 17826049;

	/** ボリューム種別 1 のキー */
	public static final String KEY_VOLTYPE1 = "COM_VOLTYPE1";
	/** 選択中の種別のキャッシュキー */
	public static final String KEY_VOL1_SELECTDATA = "KEY_VOL1_SELECTDATA";
	/** 呼び出し元画面のキャッシュキー */
	public static final String KEY_SELECT_DISPID = "KEY_SELECT_DISPID";

	/**
	 * LDEV 作成画面の通知
	 */
	public static enum NOTIFY_CREATE_LDEVS implements SJctrNotifyState {
		/**
		 * Each constant gets its own listener at construction. A constant without a case below
		 * still ends in updateFooter, except CHANGE_VOLTYPE1, which returns early.
		 */
		ADD, DELETE, CHANGE_CAPACITY, CHANGE_CAPACITY_LIST, CHANGE_DATASAVING, CHANGE_DM, CHANGE_DRIVETYPE,
		CHANGE_EMUTYPE, CHANGE_FMTTYPE, CHANGE_LDEV_SETTING, CHANGE_OFFSET, CHANGE_VOLTYPE1, CHANGE_VOLTYPE2,
		Edit_SSID, SELECT_FREE_POOL, SELECT_FREE_SPACES, VIEW_LDEVID, VIEW_SSID
	}

	/** 権限チェック(種別ごとのプログラムプロダクトとリソース) */
	private SJctrCreateLDEVsAuthorize _Authorize = new SJctrCreateLDEVsAuthorize();

	/** 選択中の種別のモデル */
	private SJctrCreateLDEVsBaseDCModel dcModel = null;

	/** 選択中の種別 */
	private String strVolType1 = "";

	/** 選択を終了するときの警告(なしは null) */
	private SJctrError warningMsg = null;

	/**
	 * コンストラクタ
	 * @throws SJcException 生成失敗
	 */
	public SJctrCreateLDEVsBaseDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initCreateLDEVsListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CVS", "CREATE_LDEV");
	}

	/**
	 * 種別によらないデータモデル(フッター)を登録します。
	 */
	protected void initDataModel() {
		addDataObjectModel(KEY_FOOTER, new SJctrCreateLDEVsBaseFooterModel());
	}

	/**
	 * 画面操作の通知を、選択中の種別のモデルの処理に結び付けます。
	 */
	private void initCreateLDEVsListener() {
		// notify is final, so each listener captures its own constant and passes it to
		// doCreateLDEVsAction.
		for (final NOTIFY_CREATE_LDEVS notify : NOTIFY_CREATE_LDEVS.values()) {
			addMessageEventListener(notify, new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
					doCreateLDEVsAction(notify);
				}
			});
		}
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object notifyObj = event.getNofifyObject();
				// Only a Map notice reaches the model, and only once a type model exists; the cast
				// is unchecked, so its values are taken as lists without a check.
				if (notifyObj instanceof Map<?, ?> && dcModel != null) {
					dcModel.exitDialogAction((Map<String, List<?>>) notifyObj);
				}
			}
		});
	}

	/**
	 * 通知ごとの処理。
	 */
	private void doCreateLDEVsAction(NOTIFY_CREATE_LDEVS notify) {
		// Handled before the null check because switching type is what creates a model;
		// changeVolType1 updates the footer itself when it switches.
		if (notify == NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE1) {
			changeVolType1();
			return;
		}
		// Until a type model exists, every other notice is ignored, footer refresh included.
		if (dcModel == null) {
			return;
		}
		switch (notify) {
		case ADD:
			dcModel.enterAddAction();
			break;
		case DELETE:
			dcModel.enterDeleteAction();
			break;
		case CHANGE_CAPACITY:
			dcModel.changeCapacityAction();
			break;
		case CHANGE_CAPACITY_LIST:
			dcModel.changeCapacityListAction();
			break;
		case CHANGE_DATASAVING:
			dcModel.changeDataSavingAction();
			break;
		case CHANGE_DM:
			dcModel.changeDMAction();
			break;
		case CHANGE_DRIVETYPE:
			dcModel.changeDriveTypeAction();
			break;
		case CHANGE_EMUTYPE:
			dcModel.changeEmuTypeAction();
			break;
		case CHANGE_FMTTYPE:
			dcModel.changeFmtTypeAction();
			break;
		case CHANGE_LDEV_SETTING:
			dcModel.enterChangeLDEVSettingAction();
			break;
		case CHANGE_OFFSET:
			dcModel.changeOffsetAction();
			break;
		case CHANGE_VOLTYPE2:
			dcModel.changeVolType2Action();
			break;
		case SELECT_FREE_POOL:
			dcModel.enterSelectFreePoolAction();
			break;
		case SELECT_FREE_SPACES:
			dcModel.enterSelectFreeSpacesAction();
			break;
		// These do nothing here but still fall through to the footer update.
		case Edit_SSID:
		case VIEW_LDEVID:
		case VIEW_SSID:
			// 表示系のダイアログは各ボタンモデルが開きます
			break;
		default:
			break;
		}
		updateFooter();
	}

	// ===================================================================
	// 画面の開始・構築
	// ===================================================================

	/**
	 * 呼び出し元画面からボリューム種別 1 の選択肢を作り、既定の種別のモデルに切り替えます。
	 */
	@Override
	public boolean checkStartData() {
		// KEY_VOLTYPE1 is absent only on the first call, so the choices and the default model are
		// set up once; later calls only rerun the model's check.
		if (getDataObjectModel(KEY_VOLTYPE1) == null) {
			int iDisp = 0;
			int iType = 0;
			List<?> dispList = getCache(KEY_SELECT_DISPID);
			// Without a usable cache entry both values stay 0, which defaultVolType maps to "B".
			if (dispList != null && !dispList.isEmpty() && dispList.get(0) instanceof SJctrDispID) {
				SJctrDispID disp = (SJctrDispID) dispList.get(0);
				iDisp = disp.getIDispID();
				iType = disp.getIType();
			}
			SJctrCreateLDEVsVolumeType1DataModel vol1 = new SJctrCreateLDEVsVolumeType1DataModel(iDisp, iType);
			addDataObjectModel(KEY_VOLTYPE1, vol1);
			// 選択肢はガイダンスと権限が必要なため、構築時に作ります
			selectDCModel(defaultVolType(iDisp, iType));
		}
		return dcModel == null || dcModel.checkStartData();
	}

	/**
	 * 呼び出し元画面ごとの既定の種別(ボリューム種別 1 の先頭の選択肢)。
	 */
	private String defaultVolType(int iDisp, int iType) {
		// Example: caller 0x0901 with iType 1 gives "S", and with any other iType "T". Caller
		// 0x0501 gives "E" only for iType 4, and an unlisted caller gives "B".
		switch (iDisp) {
		case 0x0501:
		case 0x0502:
		case 0x0503:
		case 0x1011101:
			return (iType == 4) ? "E" : "B";
		case 0x0605:
			return "B";
		case 0x0901:
		case 0x0903:
		case 0x1003201:
			return (iType == 1) ? "S" : "T";
		case 0x1004:
			return "E";
		default:
			return "B";
		}
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The type model receives the base set and returns the set actually used, so it decides
		// which direct reads are made.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		if (dcModel != null) {
			set = dcModel.getModelDirect(set);
		}
		return set;
	}

	@Override
	public boolean checkConstructData() {
		SJctrCreateLDEVsVolumeType1DataModel vol1 = getVolType1Model();
		// An empty item map means the choices have not been built yet. Once they are built, a
		// selection that differs from the start default switches the model.
		if (vol1 != null && vol1.getItemMap().isEmpty()) {
			vol1.initDataModel();
			String sel = vol1.getSelection();
			if (sel != null && !sel.equals(strVolType1)) {
				selectDCModel(sel);
			}
		}
		// refleshModelOjbect runs even when the model's check fails, and the check result is still
		// returned.
		boolean rtn = (dcModel == null) || dcModel.checkConstructData();
		if (dcModel != null) {
			dcModel.refleshModelOjbect();
		}
		return rtn;
	}

	/**
	 * ボリューム種別 1 の変更。新しい種別のモデルに切り替え、必要なデータを取得して画面を作り直します。
	 */
	private void changeVolType1() {
		SJctrCreateLDEVsVolumeType1DataModel vol1 = getVolType1Model();
		// Choosing the current type again, or choosing nothing, is a no-op, so the current model
		// and its parts are kept.
		if (vol1 == null || vol1.getSelection() == null || vol1.getSelection().equals(strVolType1)) {
			return;
		}
		selectDCModel(vol1.getSelection());
		// 新しい種別の画面部品にガイダンスを設定し、必要なデータを取得して構築します
		SJctrComUtility util = getComUtility();
		// The new type's parts get their guidance before any data is fetched; without a utility
		// this is skipped.
		for (SJctrCreateLDEVsDataModel dataModel : getTypeDataModels()) {
			if (util != null) {
				dataModel.getDataObjectModel().initGuidance(util);
			}
		}
		// 表示列の設定は取得する列を決めるため、構築と同じくデータ取得の前に保存した表示の設定を復元します
		getRootDataModel().setPreControlData(getOwner().getControlData(getDisplayId()));
		// getModelDirect now asks the newly selected model, so the fetch covers the new type's
		// reads.
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(getModelDirect());
		// The construct steps then run in order: model check, spreading the fetched data, building
		// parts, refresh, and marking everything dirty for a full redraw.
		dcModel.checkConstructData();
		divideModelData(map);
		makeDataModel();
		dcModel.refleshModelOjbect();
		setDirtyAll();
		updateFooter();
	}

	/**
	 * 種別のモデルを選び、その画面部品を登録します。
	 * @param volType 種別(B/E/T/S/A)
	 */
	private void selectDCModel(String volType) {
		// Example: choosing "E" while COM_ARYGRP_SEL is absent first calls this with "B", which
		// briefly caches "B"; the outer call then sets the external model and caches "E". Once
		// COM_ARYGRP_SEL is registered, the basic pass is skipped, and a "B" call never recurses.
		if ("E".equals(volType) && getDataObjectModel("COM_ARYGRP_SEL") == null) {
			// 外部の種別はベーシックの画面部品(アレイグループ、フォーマットタイプ、システムディスク、空き領域の選択)も使います
			selectDCModel("B");
		}
		// A null type becomes "", which falls to the basic model and is cached as "".
		strVolType1 = (volType == null) ? "" : volType;
		if ("E".equals(strVolType1)) {
			dcModel = new SJctrCreateLDEVsExternalDCModel(this);
		} else if ("T".equals(strVolType1)) {
			dcModel = new SJctrCreateLDEVsHdpDCModel(this);
		} else if ("S".equals(strVolType1)) {
			dcModel = new SJctrCreateLDEVsQsDCModel(this);
		} else if ("A".equals(strVolType1)) {
			dcModel = new SJctrCreateLDEVsAluDCModel(this);
		} else {
			dcModel = new SJctrCreateLDEVsBasicDCModel(this);
		}
		// Parts are only added under their keys; this method removes no part of the previous type.
		for (SJctrCreateLDEVsDataModel dataModel : getTypeDataModels()) {
			addDataObjectModel(dataModel.getKey(), castModel(dataModel.getDataObjectModel()));
		}
		// 容量の部品は種別によらずダイレクトマッピングの選択を参照するため、持たない種別には無効のまま置きます。
		// T10 PI の選択も種別共通の部品です
		if (getDataObjectModel("COM_DIRECT_MAPPING") == null) {
			addDataObjectModel("COM_DIRECT_MAPPING", new SJctrCreateLDEVsDmDataModel());
		}
		if (getDataObjectModel("COM_T10PI") == null) {
			addDataObjectModel("COM_T10PI", new SJctrT10PIRadioDataModel());
		}
		// The cache holds a one-element list with the code; after choosing T, for example, it
		// holds just "T".
		List<String> volList = new ArrayList<String>(1);
		volList.add(strVolType1);
		putCache(KEY_VOL1_SELECTDATA, volList);
	}

	@SuppressWarnings("unchecked")
	private List<SJctrCreateLDEVsDataModel> getTypeDataModels() {
		List<SJctrCreateLDEVsDataModel> ret = new ArrayList<SJctrCreateLDEVsDataModel>();
		// Needs dcModel set, which both callers here ensure by running after it is assigned.
		// Entries of another type, or with no object model, are skipped.
		for (Object obj : dcModel.getInitDataModelList()) {
			if (obj instanceof SJctrCreateLDEVsDataModel && ((SJctrCreateLDEVsDataModel) obj).getDataObjectModel() != null) {
				ret.add((SJctrCreateLDEVsDataModel) obj);
			}
		}
		return ret;
	}

	@SuppressWarnings("unchecked")
	private static SJctrDataObjectModel<? extends lanvivan.sn2.controller.com.data.SJctrDataObject> castModel(
			SJctrDataObjectModel<?> model) {
		// Unchecked cast, only to fit addDataObjectModel's parameter type; generics are erased, so
		// nothing is checked at run time.
		return (SJctrDataObjectModel<? extends lanvivan.sn2.controller.com.data.SJctrDataObject>) model;
	}

	private SJctrCreateLDEVsVolumeType1DataModel getVolType1Model() {
		SJctrDataObjectModel<?> model = getDataObjectModel(KEY_VOLTYPE1);
		return (model instanceof SJctrCreateLDEVsVolumeType1DataModel) ? (SJctrCreateLDEVsVolumeType1DataModel) model : null;
	}

	// ===================================================================
	// 確認
	// ===================================================================

	/**
	 * 確認データを作ります(選択中の種別のモデルが作ります)。
	 */
	public void createConfirmData() {
		if (dcModel != null) {
			dcModel.createConfirmData();
		}
	}

	/**
	 * 入力の終了確認。作成する LDEV がなければ進めません。
	 */
	@Override
	public boolean checkEndData() {
		// Confirm data is rebuilt from the current input first. Without a model nothing is
		// rebuilt, and whatever is already under the key decides the result.
		createConfirmData();
		List<?> confirmList = getCache(KEY_CLASS_CONFIRMDATA);
		return confirmList != null && !confirmList.isEmpty();
	}

	/**
	 * 選択を終了するときの警告を設定します。
	 * @param iError エラー番号
	 */
	public void setSelectDlgExitWarningMsg(int iError) {
		// Each call replaces any earlier warning; only the error number varies.
		warningMsg = new SJctrError(30, 22, iError);
	}

	/**
	 * 選択を終了するときの警告(なしは null)。
	 */
	public SJctrError getWarningMsg() {
		return warningMsg;
	}

	/**
	 * 警告を消します。
	 */
	public void clearWarningMsg() {
		warningMsg = null;
	}

	/**
	 * エミュレーションタイプを選択肢に加えてよいか。3390-3/3390-3R と、パッケージのない
	 * オープン/メインフレームのエミュレーションタイプは加えません。
	 * @param strEmu エミュレーションタイプ
	 */
	public boolean chkEmuTypeSet(String strEmu) {
		if (strEmu == null) {
			return false;
		}
		lanvivan.sn2.controller.com.SJctrSystemParamContainer sys =
				getOwner().getAuthorizeContainer().getSystemParamContainer();
		// Example: "3390-3" is refused when the system lacks it, and otherwise still goes through
		// the open and mainframe package checks below. An emulation type that is neither open nor
		// mainframe passes.
		if ("3390-3".equals(strEmu) && !sys.isExist3390_3()) {
			return false;
		}
		if ("3390-3R".equals(strEmu) && !sys.isExist3390_3R()) {
			return false;
		}
		SJctrComCVSUtility cvs = getCVSUty();
		if (cvs.isOpen(strEmu)) {
			return sys.isExistPkgOpen();
		}
		if (cvs.isMainframe(strEmu)) {
			return sys.isExistPkgMF();
		}
		return true;
	}

	// ===================================================================
	// アクセス
	// ===================================================================

	public SJctrCreateLDEVsAuthorize getAuthorize() {
		// The container is refreshed from the owner on each call; without an owner, the object
		// keeps its previous container, which is none on the first call.
		SJctrUserController uc = getOwner();
		if (uc != null) {
			_Authorize.setContainer(uc.getAuthorizeContainer());
		}
		return _Authorize;
	}

	public SJctrComCVSUtility getCVSUty() {
		return getComUtility().getCVSUtility();
	}

	public SJctrComUtility getComUty() {
		return getComUtility();
	}

	/**
	 * 選択中の種別のモデル。
	 */
	public SJctrCreateLDEVsBaseDCModel getDCModel() {
		return dcModel;
	}

	/**
	 * 選択中の種別(B/E/T/S/A)。
	 */
	public String getVolType1() {
		return strVolType1;
	}

	/**
	 * Pass-throughs that let the type models, which are constructed with this controller, reach
	 * createDialog, addUpdateDisp and updateFooter.
	 */
	public SJctrRelatedDispDataObject callCreateDialog(Class<? extends SJctrDialogDataController> dialog,
			Map<String, List<?>> param) {
		return createDialog(dialog, param);
	}

	public void callAddUpdateDisp(SJctrRelatedDispDataObject related) {
		addUpdateDisp(related);
	}

	public void callUpdateFooter() {
		updateFooter();
	}
}
