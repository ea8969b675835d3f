/*
 * Holds the shared part of each volume-type model in the LDEV creation wizard. It builds the
 * common screen parts and keeps working copies of the CU/LDEV ID and SSID tables that reflect
 * LDEVs planned but not yet created; it hands out and takes back LDEV IDs and SSIDs against those
 * copies. checkConstructData must run before any numbering, because it rebuilds the working lists
 * and the CVDEV counter from the wizard cache; createLDEVDetailList, deleteLDEV and
 * exitDialogAction then work on those lists and on addLdevList. Most screen-event methods are
 * empty or only rebuild the LDEV name part, so subclasses override the ones their volume type
 * needs. All cache, data-model and dialog access is forwarded to the owning
 * SJctrCreateLDEVsBaseDC.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrT10PIRadioDataModel;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVIDData;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVSettingDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * LDEV 作成ウィザードのボリューム種別ごとの処理のベースです。<br>
 * LDEV 作成ウィザード(SJctrCreateLDEVsBaseDC)は、選択したボリューム種別(ベーシック、外部、
 * HDP、スナップショット、ALU)のモデルにデータモデルの生成と画面操作の処理を任せます。
 * このクラスは共通の画面部品、LDEV ID/SSID の採番と返却、LDEV 設定変更ダイアログ、
 * キャッシュとデータモデルへのアクセスを提供します。
 */
public class SJctrCreateLDEVsBaseDCModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/** 機能番号(エラー) */
	protected static final int ERR_FUNC = 30;
	/** モジュール番号(エラー) */
	protected static final int ERR_MODULE = 22;
	/** LDEV の残数不足 */
	protected static final int ERR_NO_LDEVID = 105132;
	/** LDEV が選択されていない */
	protected static final int ERR_NO_SELECT = 105150;
	/** SSID の空きがない */
	protected static final int ERR_NO_SSID = 105131;

	/** CVDEV の残数を数える情報のキャッシュキー */
	public static final String CVDEV_COUNT_DATA = "CVDEV_COUNT_DATA";

	/** 採番の開始 SSID */
	private static final int START_SSID = 4;

	/** LDEV 作成ウィザード */
	protected SJctrCreateLDEVsBaseDC _BaseDC;

	/** 作業用 CU/LDEV ID 情報(作成予定の LDEV ID を反映したもの) */
	protected List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe = new ArrayList<SJmoCuLdevIdInfo>();

	/** 作業用 SSID 詳細(作成予定の LDEV の SSID を反映したもの) */
	protected List<SJmoSsidDetail> ssidDetailListOpe = new ArrayList<SJmoSsidDetail>();

	/** 作成予定の LDEV */
	protected List<SJctrLDEVDetail> addLdevList = new ArrayList<SJctrLDEVDetail>();

	/** リソース選択中(選択に合わせて画面を作り直している間 true) */
	private boolean bSelectResouce = false;

	/**
	 * コンストラクタ
	 * @param BaseDC LDEV 作成ウィザード
	 */
	public SJctrCreateLDEVsBaseDCModel(SJctrCreateLDEVsBaseDC BaseDC) {
		// The wizard reference is the only route to the cache, the data models and dialogs, and
		// every accessor below dereferences it, so it must not be null.
		_BaseDC = BaseDC;
	}

	// ===================================================================
	// データモデル
	// ===================================================================

	/**
	 * ボリューム種別に共通の画面部品(ボリューム種別 2、エミュレーションタイプ、LDEV 名)の
	 * データモデルを返します。種別ごとの部品はサブクラスが追加します。
	 * @return SJctrCreateLDEVsDataModel のリスト
	 */
	public ArrayList getInitDataModelList() {
		// Each entry pairs a fixed key string with its part model. The same strings are passed to
		// getDataObjectModel elsewhere in this class, for example COM_LDEVNAME in
		// refleshModelOjbect and createLDEVDetailList, so renaming a key here breaks those
		// lookups.
		ArrayList<SJctrCreateLDEVsDataModel> array = new ArrayList<SJctrCreateLDEVsDataModel>();
		array.add(createDataModel("COM_VOLTYPE2", new SJctrCreateLDEVsVolumeType2DataModel()));
		array.add(createDataModel("COM_EMUTYPE", new SJctrCreateLDEVsEmulationTypeDataModel()));
		array.add(createDataModel("COM_LDEVNAME", new SJctrCreateLDEVsLDEVNameDataModel()));
		return array;
	}

	/**
	 * 操作ボタン(追加、削除、LDEV 設定変更、SSID 編集、LDEV ID 表示、SSID 表示)のデータモデルを
	 * 加えます。
	 * @param array データモデルのリスト
	 */
	public void addBtnDataModel(ArrayList array) {
		// The button models are appended to the caller's list rather than returned, so a subclass
		// decides where in its list of parts the buttons go.
		array.add(createDataModel("COM_ADD_BTN", new SJctrCreateLDEVsBaseAddButtonModel()));
		array.add(createDataModel("COM_DEL_BTN", new SJctrCreateLDEVsBaseDelButtonModel()));
		array.add(createDataModel("COM_CHG_LDEV_SETTING_BTN", new SJctrCreateLDEVsBaseChangeLDEVSettingButtonModel()));
		array.add(createDataModel("COM_EDIT_SSID_BTN", new SJctrCreateLDEVsBaseEditSSIDButtonModel()));
		array.add(createDataModel("COM_VIEW_LDEVID_BTN", new SJctrCreateLDEVsBaseViewLDEVIDButtonModel()));
		array.add(createDataModel("COM_VIEW_SSID_BTN", new SJctrCreateLDEVsBaseViewSSIDButtonModel()));
	}

	private static SJctrCreateLDEVsDataModel createDataModel(String key, SJctrDataObjectModel<?> model) {
		SJctrCreateLDEVsDataModel dataModel = new SJctrCreateLDEVsDataModel();
		dataModel.setKey(key);
		dataModel.setDataObjectModel(model);
		return dataModel;
	}

	// ===================================================================
	// 画面の開始・構築
	// ===================================================================

	/**
	 * 開始データの確認(既定では確認することはありません)。
	 */
	public boolean checkStartData() {
		return true;
	}

	/**
	 * 取得済みの CU/LDEV ID 情報と SSID 詳細から、作業用の情報を作ります。
	 */
	public boolean checkConstructData() {
		// A missing CU/LDEV ID entry leaves the working list empty rather than null, so later
		// numbering sees no IDs instead of failing.
		List<?> cuLdevIdList = getCache(SJmoGetCuLdevIdInfo.class);
		// A fresh list on each call discards IDs reserved by an earlier pass, so calling this
		// method again resets all planned numbering.
		cuLdevIdInfoListOpe = new ArrayList<SJmoCuLdevIdInfo>();
		if (cuLdevIdList != null) {
			cuLdevIdInfoListOpe.addAll(SJctrCVSUtility.cloneLDEVID(castList(cuLdevIdList, SJmoCuLdevIdInfo.class)));
		}
		List<?> ssidList = getCache(KEY_CLASS_SSID_DETAIL);
		ssidDetailListOpe = new ArrayList<SJmoSsidDetail>();
		if (ssidList != null) {
			ssidDetailListOpe.addAll(SJctrCVSUtility.cloneSSIDDetail(castList(ssidList, SJmoSsidDetail.class)));
		}
		// Planned LDEVs are cleared together with the working tables so that the three stay
		// consistent.
		addLdevList = new ArrayList<SJctrLDEVDetail>();
		// CVDEV の残数を数える情報(作成予定の LDEV を反映します)
		List<?> cvdevList = getCache(SJmoGetCvdevInfo.class);
		// The counter is built only from the first element, and only if that element has the
		// expected type. Otherwise CVDEV_COUNT_DATA is not rewritten, and getCVDEVCount returns
		// null or whatever counter was stored earlier.
		if (cvdevList != null && !cvdevList.isEmpty() && cvdevList.get(0) instanceof SJmoCvdevInfo) {
			List<SJctrCVDEVCountInfo> countList = new ArrayList<SJctrCVDEVCountInfo>(1);
			countList.add(new SJctrCVDEVCountInfo((SJmoCvdevInfo) cvdevList.get(0)));
			putCache(CVDEV_COUNT_DATA, countList);
		}
		return true;
	}

	/**
	 * 共通の画面部品を、現在の選択に合わせて作り直します。
	 */
	public void refleshModelOjbect() {
		// Only the LDEV name part is rebuilt here: refData recomputes it and setDirtyAll flags it
		// as changed. A missing part, or one of another type, is skipped without error.
		SJctrDataObjectModel<?> model = getDataObjectModel("COM_LDEVNAME");
		if (model instanceof SJctrCreateLDEVsLDEVNameDataModel) {
			((SJctrCreateLDEVsLDEVNameDataModel) model).refData();
			model.setDirtyAll();
		}
	}

	/**
	 * 確認データの作成。前回の確認データを消します(種別ごとのデータはサブクラスが作ります)。
	 */
	public void createConfirmData() {
		// An empty list replaces any confirm data left from a previous pass, so a subclass that
		// calls this first starts from nothing.
		putCache(KEY_CLASS_CONFIRMDATA, new ArrayList<Object>());
	}

	/**
	 * 種別に共通の取得データ(リソースグループ、仮想ストレージ、CU/LDEV ID、SSID、予約データ、
	 * LDEV 名)を加えます。
	 * @param directList 取得データ
	 * @return 取得データ
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> directList) {
		// Eleven fetch kinds are requested, each with a null target and an empty search-term list.
		// The accessors below read these kinds back through cache keys made from the same fetch
		// classes.
		SJmoGetKind_IF[] kinds = { new SJmoGetRSGgetAllRsgs(), new SJmoGetHUVMVirtualDkc(),
				new SJmoGetHUVMVirtualLdev(), new SJmoGetCuLdevIdInfo(), new SJmoGetSsidSummary(),
				new SJmoGetSsidDetail(), new SJmoGetAllDKCInfo(), new SJmoGetRscUtilLdev(),
				new SJmoGetRscUtilSsid(), new SJmoGetLdevNicknameInfo(), new SJmoGetCvdevInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		// The caller's set is changed in place and also returned, so a subclass can add its own
		// kinds to the same set.
		return directList;
	}

	// ===================================================================
	// 画面操作(既定の処理。種別ごとにサブクラスが上書きします)
	// ===================================================================

	public void changeVolType2Action() {
		refleshModelOjbect();
	}

	/**
	 * エミュレーションタイプの変更。容量を選択されたエミュレーションに合わせます(画面の再構築はエミュレーションを選び直し、
	 * この処理に戻るため行いません)。
	 */
	public void changeEmuTypeAction() {
		changeCapacityAction();
	}

	public void changeDriveTypeAction() {
		refleshModelOjbect();
	}

	public void changeRAIDLevelAction() {
		refleshModelOjbect();
	}

	public void changeDMAction() {
		refleshModelOjbect();
	}

	public void changeDataSavingAction() {
	}

	public void changeOffsetAction() {
		// Offset changes are handled like capacity changes. In this class changeCapacityAction
		// does nothing, so any effect comes only from a subclass override.
		changeCapacityAction();
	}

	public void changeCapacityAction() {
	}

	public void changeCapacityListAction() {
	}

	public void changeVolumeNumAction() {
	}

	/**
	 * フォーマットタイプの変更。システムディスクの選択可否を合わせます。
	 */
	public void changeFmtTypeAction() {
		// Both parts must exist with the expected types; the system disk choices are then
		// recomputed from the current format type. If either part is missing, nothing happens.
		SJctrDataObjectModel<?> fmt = getDataObjectModel("COM_FMTTYPE");
		SJctrDataObjectModel<?> sys = getDataObjectModel("COM_SYSDISK");
		if (fmt instanceof SJctrCreateLDEVsFormatTypeDataModel && sys instanceof SJctrCreateLDEVsSystemDiskDataModel) {
			((SJctrCreateLDEVsSystemDiskDataModel) sys).refData(((SJctrCreateLDEVsFormatTypeDataModel) fmt).getFormatType());
			sys.setDirtyAll();
		}
	}

	public void enterAddAction() {
	}

	public void enterDeleteAction() {
	}

	public void enterSelectFreeSpacesAction() {
	}

	public void enterSelectFreePoolAction() {
	}

	/**
	 * LDEV 設定変更。選択した LDEV の設定変更ダイアログを開きます。
	 */
	public void enterChangeLDEVSettingAction() {
		SJctrDataObjectModel<?> table = getDataObjectModel("COM_TABLE");
		if (table instanceof SJctrTableDataModel) {
			showLDEVSettingDialog(((SJctrTableDataModel) table).getSelectedRowDataOrder());
		}
	}

	/**
	 * ダイアログから戻ったときの処理。LDEV 設定変更(LDEV ID、LDEV 名)と SSID 編集の結果を
	 * 反映します。
	 * @param carryMap ダイアログの結果
	 */
	public void exitDialogAction(Map<String, List<?>> carryMap) {
		// A null map means the dialog returned nothing, so no working list is touched.
		if (carryMap == null) {
			return;
		}
		// The LDEV setting result is read as a two-element list: index 0 holds the LDEVs before
		// the change and index 1 the LDEVs after it. Shorter lists are ignored.
		List<?> ldevOut = carryMap.get("KEY_DD12_DIALOG_OUT");
		if (ldevOut != null && ldevOut.size() >= 2) {
			List<SJctrLDEVDetail> oldList = castList((List<?>) ldevOut.get(0), SJctrLDEVDetail.class);
			List<SJctrLDEVDetail> newList = castList((List<?>) ldevOut.get(1), SJctrLDEVDetail.class);
			// 変更前の LDEV ID を返して、変更後の LDEV ID を採番済みにします
			for (SJctrLDEVDetail oldLdev : oldList) {
				// Old IDs are released before the new ones are registered, so that an LDEV kept at
				// its own number is not seen as taken when createLDEV processes it.
				SJctrCVSUtility.deleteLdevID(oldLdev, cuLdevIdInfoListOpe);
				removeAddedLdev(oldLdev);
			}
			// createLDEV receives the new LDEVs together with the working ID, SSID and summary
			// lists. The new details are then tracked as planned, and only after that does the
			// subclass hook update its table.
			SJctrCVSUtility.createLDEV(newList, getDataUty(), cuLdevIdInfoListOpe, ssidDetailListOpe, getSsidSummaryList());
			addLdevList.addAll(newList);
			setChangeLdevData(newList, oldList);
		}
		List<?> ssidOut = carryMap.get("KEY_DD39_DIALOG_OUT");
		if (ssidOut != null && !ssidOut.isEmpty()) {
			// An SSID edit result replaces the whole working SSID list instead of being merged
			// into it. setChangeLDEVinSSID then lets the subclass re-read SSIDs for its LDEVs.
			ssidDetailListOpe = new ArrayList<SJmoSsidDetail>(castList(ssidOut, SJmoSsidDetail.class));
			setChangeLDEVinSSID();
		}
	}

	/**
	 * LDEV 設定変更の結果を一覧に反映します(サブクラスで一覧を置き換えます)。
	 */
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList, List<SJctrLDEVDetail> oldLDEVList) {
	}

	/**
	 * SSID 編集の結果を一覧の LDEV に反映します(サブクラスで一覧を置き換えます)。
	 */
	public void setChangeLDEVinSSID() {
	}

	// ===================================================================
	// LDEV の採番・返却
	// ===================================================================

	/**
	 * 作成する LDEV を、LDEV ID、SSID、LDEV 名を割り当てて num 個作ります。LDEV ID は作業用の
	 * CU/LDEV ID 情報で採番済みにします。
	 * @param num LDEV 数
	 * @param byVolType ボリューム種別(0:ベーシック 1:外部 2:スナップショット 3:HDP 5:ALU)
	 * @return 作成する LDEV
	 */
	public ArrayList<SJctrLDEVDetail> createLDEVDetailList(int num, byte byVolType) {
		ArrayList<SJctrLDEVDetail> ret = new ArrayList<SJctrLDEVDetail>(num);
		// getSelectEmulation falls back to OPEN-V, so numbering always has an emulation and group
		// to search within.
		String strEmu = getSelectEmulation();
		SJctrComCVSUtility cvsUty = getDataUty();
		int iEmu = cvsUty.getEmu(strEmu);
		int iEmuGroup = cvsUty.getEmuTypeGroup(strEmu);
		// castList turns a missing virtual LDEV entry into an empty list, so the free-ID search
		// never receives null here.
		List<SJmoHUVMVirtualLdev> vldevList = castList(getCache(KEY_CLASS_GETHUVMVLDEV), SJmoHUVMVirtualLdev.class);
		// The search cursor starts at LDKC 0, CU 0, LDEV 0 and is moved past each hit, so every
		// search starts after the previous result.
		short sLdkc = 0;
		short sCu = 0;
		short sLdev = 0;
		for (int i = 0; i < num; i++) {
			SJmoLdevIndex free = SJctrCVSUtility.getFreeLDEV(sLdkc, sCu, sLdev, iEmuGroup, cuLdevIdInfoListOpe,
					iEmu, getRscLdevUty(), getRsgUty(), 0, cvsUty, vldevList);
			// A negative CU or LDEV in the result means that no free ID was found.
			if (free.getSCu() < 0 || free.getSLdev() < 0) {
				// 採番した分を返して、足りない数をエラーにします
				for (SJctrLDEVDetail ldev : ret) {
					// IDs already reserved in this call are released so that a failed request
					// keeps no partial reservations. The message argument is the shortfall: for
					// example, num 5 failing at i 3 reports 2.
					SJctrCVSUtility.deleteLdevID(ldev, cuLdevIdInfoListOpe);
				}
				SJctrError err = new SJctrError(ERR_FUNC, ERR_MODULE, ERR_NO_LDEVID);
				SJcException exp = err.createException();
				exp.getMsg().setMsg_argument(new String[] { Integer.toString(num - i) });
				throw exp;
			}
			// The found ID is registered in the working table before the next search, as the
			// method comment describes, so that later searches in this loop see it as used.
			SJctrCVSUtility.createLDEVID(free.getSLdkc(), free.getSCu(), free.getSLdev(), iEmuGroup, cuLdevIdInfoListOpe);
			SJctrLDEVDetail detail = new SJctrLDEVDetail();
			detail.setLdevIndex(free.getSLdkc(), free.getSCu(), free.getSLdev());
			detail.setIEmulationType(iEmu);
			detail.setByVolumeType(byVolType);
			detail.setByVolumeFlag((byte) cvsUty.getEmuFlg(strEmu));
			detail.setIDataMode(2);
			// The SSID is resolved for each LDEV right after its ID, because a new SSID entry
			// added for one LDEV's range is already in the working list when the next LDEV is
			// looked up.
			setLDEVinSSID(detail);
			ret.add(detail);
			// 次の検索は採番した LDEV の次から
			sLdkc = free.getSLdkc();
			sCu = free.getSCu();
			// Wrap example: a hit at CU 3, LDEV 255 gives LDEV 256, so the next search starts at
			// CU 4, LDEV 0. LDKC is never advanced by this step.
			sLdev = (short) (free.getSLdev() + 1);
			if (sLdev > 255) {
				sCu++;
				sLdev = 0;
			}
		}
		// Names are assigned to the whole batch after numbering. The returned LDEVs are not added
		// to addLdevList here; addCVDEV registers them separately.
		SJctrDataObjectModel<?> nameModel = getDataObjectModel("COM_LDEVNAME");
		if (nameModel instanceof SJctrCreateLDEVsLDEVNameDataModel) {
			((SJctrCreateLDEVsLDEVNameDataModel) nameModel).setLdevName(ret);
		}
		return ret;
	}

	/**
	 * 作成予定の LDEV として登録します。
	 * @param detail LDEV
	 */
	public void addCVDEV(SJctrLDEVDetail detail) {
		// The contains check stops a repeated call from listing the LDEV twice or counting it
		// twice against the CVDEV total.
		if (!addLdevList.contains(detail)) {
			addLdevList.add(detail);
			SJctrCVDEVCountInfo count = getCVDEVCount();
			if (count != null) {
				count.addCVDEV(detail);
			}
		}
	}

	/**
	 * CVDEV の残数を数える情報を返します(取得できなかった場合 null)。
	 */
	public SJctrCVDEVCountInfo getCVDEVCount() {
		// Returns null when checkConstructData stored no counter, and every caller in this class
		// then skips counting.
		List<?> list = getCache(CVDEV_COUNT_DATA);
		if (list != null && !list.isEmpty() && list.get(0) instanceof SJctrCVDEVCountInfo) {
			return (SJctrCVDEVCountInfo) list.get(0);
		}
		return null;
	}

	/**
	 * 作成予定から外す LDEV の LDEV ID と SSID を返します。
	 * @param ldevList LDEV(SJctrLDEVDetail)
	 */
	public void deleteLDEV(List<?> ldevList) {
		// The cached SSID details, as fetched, are given to delSSID alongside the working lists; a
		// missing entry becomes an empty list.
		List<SJmoSsidDetail> origSsid = castList(getCache(KEY_CLASS_SSID_DETAIL), SJmoSsidDetail.class);
		for (Object obj : ldevList) {
			// Elements of other types are skipped, so a mixed table selection can be passed as it
			// is.
			if (!(obj instanceof SJctrLDEVDetail)) {
				continue;
			}
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
			// Order per LDEV: the ID is released, then the SSID, then the CVDEV count, and finally
			// the LDEV leaves the planned list. delSSID therefore receives a working ID table that
			// no longer holds this LDEV.
			SJctrCVSUtility.deleteLdevID(ldev, cuLdevIdInfoListOpe);
			SJctrCVSUtility.delSSID(ldev, cuLdevIdInfoListOpe, ssidDetailListOpe, origSsid);
			SJctrCVDEVCountInfo count = getCVDEVCount();
			if (count != null) {
				count.delCVDEV(ldev);
			}
			removeAddedLdev(ldev);
		}
	}

	private void removeAddedLdev(SJmoLdevIndex index) {
		// The loop walks backwards so that removing an element does not shift the next one to be
		// checked. It removes every planned LDEV with the same LDKC, CU and LDEV number, not just
		// the first.
		for (int i = addLdevList.size() - 1; i >= 0; i--) {
			SJctrLDEVDetail ldev = addLdevList.get(i);
			if (ldev.getSLdkc() == index.getSLdkc() && ldev.getSCu() == index.getSCu()
					&& ldev.getSLdev() == index.getSLdev()) {
				addLdevList.remove(i);
			}
		}
	}

	/**
	 * LDEV の SSID を設定します。その範囲に SSID がなければ空いている SSID を割り当て、
	 * 作業用の SSID 詳細に加えます。
	 * @param ldev LDEV
	 */
	public void setLDEVinSSID(SJctrLDEVDetail ldev) {
		int ssid = SJctrCVSUtility.getSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ssidDetailListOpe);
		// A zero from getSSID means the working list has no SSID yet for this LDEV's range.
		if (ssid == 0) {
			SJmoRscUtilSsid ssidUty = getRscSsidUty();
			ssid = SJctrCVSUtility.getSpaceSSID(START_SSID, ssidDetailListOpe, ssidUty, ldev);
			// A new SSID is searched from START_SSID against the working list and the SSID
			// reservations; -1 means none is free and is reported as an error.
			if (ssid == -1) {
				SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SSID, null);
			}
			List<SJmoSsidSummary> summary = getSsidSummaryList();
			// Without an SSID summary there is no boundary to pass to setSSID. The SSID is then
			// set on the LDEV but not recorded in the working list.
			if (!summary.isEmpty()) {
				List<?> newList = SJctrCVSUtility.setSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ssid,
						ssidDetailListOpe, summary.get(0).getSSIDBoundary());
				// The list returned by setSSID replaces the working list, keeping only its
				// SJmoSsidDetail elements.
				ssidDetailListOpe = new ArrayList<SJmoSsidDetail>(castList(newList, SJmoSsidDetail.class));
			}
		}
		ldev.setISSID(ssid);
	}

	/**
	 * 現在のエミュレーションタイプで作成できる LDEV の残数を返します。
	 */
	public int getRemLDEVID() {
		String strEmu = getSelectEmulation();
		SJctrComCVSUtility cvsUty = getDataUty();
		// The count uses the working ID table, so it reflects IDs already reserved in this wizard.
		// It also uses the same emulation fallback as createLDEVDetailList.
		return SJctrCVSUtility.getRemainingLDEVNum(cvsUty.getEmuTypeGroup(strEmu), cuLdevIdInfoListOpe,
				cvsUty.getEmu(strEmu), getRscLdevUty(), getRsgUty(), 0, cvsUty,
				castList(getCache(KEY_CLASS_GETHUVMVLDEV), SJmoHUVMVirtualLdev.class));
	}

	/**
	 * 作成予定の LDEV を、対象 PG の VDEV 配置として記録します(確認画面、予約データ用)。
	 * @param PGList 対象 PG(SJctrPGDetail)
	 */
	public void setRecVdevInfoList(List<?> PGList) {
		// Collects the planned LDEVs from every free area of every SJctrPGDetail in the list. A
		// null list, or one with no such elements, stores an empty list and replaces any earlier
		// KEY_REC_VDEV_INFO record.
		List<SJctrLDEVDetail> rec = new ArrayList<SJctrLDEVDetail>();
		if (PGList != null) {
			for (Object obj : PGList) {
				if (!(obj instanceof SJctrPGDetail)) {
					continue;
				}
				for (SJctrFreeDetail free : ((SJctrPGDetail) obj).getAllFreeData()) {
					rec.addAll(castList(free.getAddLDEV(), SJctrLDEVDetail.class));
				}
			}
		}
		putCache("KEY_REC_VDEV_INFO", rec);
	}

	// ===================================================================
	// LDEV 設定変更ダイアログ
	// ===================================================================

	/**
	 * 選択した LDEV の設定変更ダイアログを開きます。未選択はエラーです。
	 * @param ldevList 選択した LDEV
	 */
	public void showLDEVSettingDialog(List<?> ldevList) {
		// An empty or null selection shows the no-selection error, and no dialog is opened.
		if (ldevList == null || ldevList.isEmpty()) {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SELECT, null);
			return;
		}
		SJctrChangeLDEVIDData data = new SJctrChangeLDEVIDData();
		data.setSelectLdevDetailList(new ArrayList<Object>(ldevList));
		// The dialog receives the working ID and SSID lists rather than the cached originals, so
		// it sees the IDs and SSIDs reserved in this wizard.
		data.setSelectCuLdevIdList(cuLdevIdInfoListOpe);
		data.setSelectSsidSummaryList(getSsidSummaryList());
		data.setSelectSsidDetailList(ssidDetailListOpe);
		data.setRscLdevUtyList(getCache(KEY_CLASS_LDEV_UTIL));
		data.setRscSsidUtyList(getCache(KEY_CLASS_SSID_UTIL));
		List<?> allDkc = getCache(KEY_CLASS_ALLDKC_INFO);
		// Missing all-DKC information and a missing virtual LDEV list are replaced by empty lists
		// before they reach the dialog.
		data.setSelectAllDKCInfoList(allDkc == null ? new ArrayList<Object>() : allDkc);
		data.setRsgUty(getRsgUty());
		List<?> vldev = getCache(KEY_CLASS_GETHUVMVLDEV);
		data.setVLdevList(vldev == null ? new ArrayList<Object>() : vldev);
		List<SJctrChangeLDEVIDData> param = new ArrayList<SJctrChangeLDEVIDData>(1);
		param.add(data);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The dialog data travels as a one-element list under KEY_CHAGEN_LDEVID in the map passed
		// to callCreateDialog.
		map.put(SJctrChangeLDEVIDData.KEY_CHAGEN_LDEVID, param);
		_BaseDC.callAddUpdateDisp(_BaseDC.callCreateDialog(SJctrChangeLDEVSettingDC.class, map));
	}

	// ===================================================================
	// 確認
	// ===================================================================

	/**
	 * 空き領域のない PG を警告します(選択を終了するときのメッセージ)。
	 * @param pg PG
	 */
	public void chkWarningMsg(SJctrPGDetail pg) {
		if (pg.getAllFreeData().isEmpty()) {
			// This only records the warning shown when the selection dialog closes; it does not
			// end the selection.
			_BaseDC.setSelectDlgExitWarningMsg(205146);
		}
	}

	/**
	 * 選択した PG のエミュレーションタイプがそろっていなければ警告します。
	 * @param PGList PG
	 */
	public void chkWarningMsgDefEmu(ArrayList<SJctrPGDetail> PGList) {
		// -1 marks that no PG has been seen yet. The first PG sets the reference type, and the
		// first mismatch sets the warning and returns; for example, types 3, 3, 5 warn at the
		// third PG. An empty or single-PG list gives no warning.
		int emu = -1;
		for (SJctrPGDetail pg : PGList) {
			if (emu == -1) {
				emu = pg.getBaseEmulationType();
			} else if (emu != pg.getBaseEmulationType()) {
				_BaseDC.setSelectDlgExitWarningMsg(105164);
				return;
			}
		}
	}

	/**
	 * エラー一覧を表示して処理を中断します(エラーがなければ何もしません)。
	 * @param errorList エラー
	 */
	public void output_errorList(ArrayList<SJctrErrorColumnData> errorList) {
		if (errorList == null || errorList.isEmpty()) {
			return;
		}
		SJctrError first = errorList.get(0).getError();
		// The message takes its function, module and error numbers from the first entry, while the
		// whole list is passed for display.
		SJctrCVSUtility.output_Error(first.getFunc(), first.getModule(), first.getError(), errorList);
	}

	// ===================================================================
	// アクセス
	// ===================================================================

	public SJctrDataObjectModel<?> getDataObjectModel(String key) {
		return _BaseDC.getDataObjectModel(key);
	}

	public List<?> getCache(String key) {
		return _BaseDC.getCache(key);
	}

	public List<?> getCache(Class<?> key) {
		return _BaseDC.getCache(key);
	}

	public void putCache(String key, List<?> list) {
		_BaseDC.putCache(key, list);
	}

	public void putCache(Class<?> key, List<?> list) {
		_BaseDC.putCache(key, list);
	}

	public void setDirtyAll() {
		_BaseDC.setDirtyAll();
	}

	/**
	 * フッターを更新します。
	 */
	public void UpdateFooter() {
		_BaseDC.callUpdateFooter();
	}

	/**
	 * CVS 共通処理を返します。
	 */
	public SJctrComCVSUtility getDataUty() {
		return _BaseDC.getCVSUty();
	}

	/**
	 * LDEV の予約データ(リソースユーティリティ)を返します。
	 */
	public SJmoRscUtilLdev getRscLdevUty() {
		List<?> list = getCache(KEY_CLASS_LDEV_UTIL);
		// Each reservation accessor uses the first cached element only if it has the expected
		// type, and otherwise returns null. The numbering helpers receive that null as it is.
		if (list != null && !list.isEmpty() && list.get(0) instanceof SJmoRscUtilLdev) {
			return (SJmoRscUtilLdev) list.get(0);
		}
		return null;
	}

	/**
	 * SSID の予約データ(リソースユーティリティ)を返します。
	 */
	public SJmoRscUtilSsid getRscSsidUty() {
		List<?> list = getCache(KEY_CLASS_SSID_UTIL);
		if (list != null && !list.isEmpty() && list.get(0) instanceof SJmoRscUtilSsid) {
			return (SJmoRscUtilSsid) list.get(0);
		}
		return null;
	}

	/**
	 * ログインユーザのリソースグループ情報を返します。
	 */
	public SJctrResourceGroupUtility getRsgUty() {
		List<?> rsgList = getCache(KEY_CLASS_GETRSGDETAIL);
		// Null is returned when no resource group list is cached. Otherwise a new helper is built
		// on each call from the wizard's owner and the first element.
		if (rsgList == null || rsgList.isEmpty()) {
			return null;
		}
		return new SJctrResourceGroupUtility(_BaseDC.getOwner(), (SJmoRSGgetAllRsgs) rsgList.get(0));
	}

	/**
	 * SSID の概要情報を返します。
	 */
	public List<SJmoSsidSummary> getSsidSummaryList() {
		// This is never null, because castList turns a missing entry into an empty list.
		return castList(getCache(KEY_CLASS_SSID_SUMMARY), SJmoSsidSummary.class);
	}

	/**
	 * データダイレクトマップが選択されているか。
	 */
	public boolean isDm() {
		SJctrDataObjectModel<?> model = getDataObjectModel("COM_DIRECT_MAPPING");
		// Returns false both when the direct-mapping part is absent and when it is not selected.
		return (model instanceof SJctrCreateLDEVsDmDataModel) && ((SJctrCreateLDEVsDmDataModel) model).isDM();
	}

	/**
	 * T10 PI の選択部品を返します。
	 */
	public SJctrT10PIRadioDataModel getT10PI() {
		return (SJctrT10PIRadioDataModel) getDataObjectModel("COM_T10PI");
	}

	public void setSelectResouce(boolean bSelectResouce) {
		this.bSelectResouce = bSelectResouce;
	}

	public boolean isSelectResouce() {
		return bSelectResouce;
	}

	/**
	 * 選択中のエミュレーションタイプ名を返します。
	 */
	protected String getSelectEmulation() {
		SJctrDataObjectModel<?> model = getDataObjectModel("COM_EMUTYPE");
		if (model instanceof SJctrCreateLDEVsEmulationTypeDataModel) {
			String sel = ((SJctrCreateLDEVsEmulationTypeDataModel) model).getSelection();
			if (sel != null) {
				return sel;
			}
		}
		// OPEN-V is used when the emulation part is missing, is of another type, or has no
		// selection yet.
		return "OPEN-V";
	}

	/**
	 * 型のそろったリストを返します(null は空、型の違う要素は除きます)。
	 */
	protected static <T> List<T> castList(List<?> list, Class<T> cls) {
		// Always returns a new list. For example, [an LDEV detail, a string, null] cast to
		// SJctrLDEVDetail gives just [the LDEV detail], because isInstance is false for null.
		List<T> ret = new ArrayList<T>();
		if (list != null) {
			for (Object obj : list) {
				if (cls.isInstance(obj)) {
					ret.add(cls.cast(obj));
				}
			}
		}
		return ret;
	}
}
