/*
 * Builds the choices of the data-saving combo box, where item keys "0", "1" and "2" stand for
 * disabled, compression, and deduplication plus compression. In create mode refData asks
 * checkDisplayItems how many options the direct-mapping state, the license, the OPEN-V emulation
 * and the given pools allow, then fills the box with one of three fixed layouts. In edit mode
 * refDataEdit checks each selected LDEV and its pool, adds a blank item keyed by spaceData when
 * the LDEVs need an explicit choice, or shows a single hyphen when editing is not possible.
 * Selecting an item fires CHANGE_DATASAVING, and getSDataSaving, isDataSave and chkData read the
 * current selection.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;

/**
 * Class: SJctrDataSavingDataModel <BR>
 * Remarks: “データ削減”の選択肢を作成するコンボボックスのデータモデル。
 */
public class SJctrDataSavingDataModel extends SJctrComboBoxDataModel
		implements SJctrCVSMacro {

	/**
	 * Key of the blank item that checkDisplayItemsEdit adds for a selection that needs an explicit
	 * choice; chkData rejects it, and parsed as a short it gives -1.
	 */
	private String spaceData = "-1";

	/**
	 * <BR>
	 * [System Outline] コンストラクタ処理。
	 */
	public SJctrDataSavingDataModel() {
		initListener();
	}

	/**
	 * <BR>
	 * [System Outline] プール情報から表示内容を変更する。
	 * 
	 * @param poolDetail
	 *            プール情報
	 */
	public void refData(List poolDetail) {

		// Items are removed, rebuilt and preselected with the listener off; it is switched back on
		// only after the default selection is set.
		super.setEnableListener(false);

		removeAllItems();
		// A result of 0 gives only DISABLED, 1 adds compression, and any other value (2) shows all
		// three; in every layout DISABLED is the preselected item.
		short items = checkDisplayItems(poolDetail);
		if (items == 0) {
			initData_disabled();
		} else if (items == 1) {
			initData_deduplicationDisabled();
		} else {
			initData_allItems();
		}

		super.setEnableListener(true);
	}

	/**
	 * <BR>
	 * [System Outline] 入力エリアのデータ作成(DISABLEDのみ)。 <BR>
	 */
	public void initData_disabled() {
		// disabledを追加
		addItem(Short.toString((short) 0),
				getComUtility().getGuidance("DISABLED"));
		// DISABLED, key "0", is the only item and so sits at index 0.
		setSelectedIndex(0);
	};

	/**
	 * <BR>
	 * [System Outline] 入力エリアのデータ作成(圧縮、DISABLED)。 <BR>
	 */
	public void initData_deduplicationDisabled() {

		// 圧縮を追加
		addItem(Short.toString((short) 1),
				getComUtility().getGuidance("COMPRESS"));
		// disabledを追加
		addItem(Short.toString((short) 0),
				getComUtility().getGuidance("DISABLED"));
		// disabledを選択状態にする
		setSelectedIndex(1);
	}

	/**
	 * <BR>
	 * [System Outline] 入力エリアのデータ作成(全て表示)。 <BR>
	 */
	public void initData_allItems() {

		// 圧縮を追加
		addItem(Short.toString((short) 1),
				getComUtility().getGuidance("COMPRESS"));
		// 重複排除と圧縮を追加
		addItem(Short.toString((short) 2),
				getComUtility().getGuidance("DEDUPLICATION_AND_COMPRESSION"));
		// disabledを追加
		addItem(Short.toString((short) 0),
				getComUtility().getGuidance("DISABLED"));
		// disabledを選択状態にする
		setSelectedIndex(2);
	}

	/**
	 * <BR>
	 * [System Outline] 選択しているデータ削減のデータを返す。
	 * 
	 * @return データ削減
	 */
	public short getSDataSaving() {
	    // Defaults to 0, the key of DISABLED, when nothing is selected; otherwise the selected key
	    // is parsed, so "2" gives 2 and the blank key "-1" gives -1.
	    short rtn = 0;
	    String selData = getSelection();
		if (selData != null) {
		    rtn = Short.parseShort(selData);
		}
		return rtn;
	}

	/**
	 * <BR>
	 * [System Outline] 選択しているデータ削減が有効化無効化判定。
	 * 
	 * @return 有効 true / 無効 false
	 */
	public boolean isDataSave() {
	    boolean rtn = false;
	    // Only key 0 counts as off; 1, 2 and any other non-zero value, including -1 from the blank
	    // item, count as data saving on.
	    if (getSDataSaving() == 0) {
			rtn = false;
		} else {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * <BR>
	 * [System Outline] Listener初期化
	 */
	private void initListener() {

		// リスナーの登録
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only selection events send the notice; deselection of the previous item sends
				// nothing.
				if (event.isSelect()) {
					//データ削減の変更通知
					SJctrDataSavingDataModel.this.fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_DATASAVING);
				}
			}
		});
	}

	/**
	 * <BR>
	 * [System Outline] 表示するアイテムをチェック。
	 */
	public short checkDisplayItems(List poolDetail) {
		// 表示アイテム種別(0:DISABLEDのみ 1:圧縮まで 2:全て)
		short rtn = 0;

		// データモデル取得
		SJctrCreateLDEVsDmDataModel DmDataModel = (SJctrCreateLDEVsDmDataModel) getDataController()
				.getDataObjectModel("COM_DIRECT_MAPPING");
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataController()
				.getDataObjectModel("COM_EMUTYPE");
		// DMでない、ライセンスあり、OPEN-Vの場合のみ判定
		if ((!DmDataModel.isDM()) && isLicense()
				&& ((SJctrCreateLDEVsEmulationTypeDataModel) emu)
				.getSelection().equals("OPEN-V")) {
			// ＬＤＥＶステータス情報を取得
			List ldevStatusList = ((SJctrCreateLDEVsBaseDC)getDataController()).getCache(KEY_CLASS_GETLDEVSTATUS);
			// PbTSM pools are skipped; the first other pool raises the level to 1, and the scan
			// stops at the first pool that also passes checkDeduplication. Example: pools A
			// (PbTSM), B (no pool dedup), C (dedup, status check passes) give 0 at A, 1 at B, then
			// 2 at C and stop; if every pool is PbTSM or the list is empty the result stays 0.
			for (int i = 0; i < poolDetail.size(); i++) {
				SJctrPoolDetail pool = (SJctrPoolDetail) poolDetail.get(i);
				if (!pool.isPbTSM()) {

					// 普通に作成する場合は圧縮表示
					rtn = 1;

					if(checkDeduplication(pool, ldevStatusList)){
						//一つでも重複排除可能なプールがあれば終了
						rtn = 2;
						break;
					}
				}
			}
		}

		return rtn;
	}

	/**
	 * <BR>
	 * [System Outline] 選択したプール情報からDeduplicationの可否を判定。
	 * @param pool			プール情報
	 * @param ldevStatusList 	ＬＤＥＶステータス情報
	 */
	private Boolean checkDeduplication(SJctrPoolDetail pool, List ldevStatusList) {

		// A pool qualifies only if deduplication is on for the pool and
		// SJctrCVSUtility.checkFptVolLdevStatus accepts it against the cached LDEV status list;
		// the first failing check returns false.
		boolean rtn = true;

		if (!pool.isPoolDedup()) {
		    //プールのDeduplicationが無効
			return false;
		}

		if(!SJctrCVSUtility.checkFptVolLdevStatus(pool, ldevStatusList)){

			//未使用FPTVOLのステータスチェック
			return false;
		}

		return rtn;

	}

	/**
	 * <BR>
	 * [System Outline] 編集データ生成。
	 * @param ldevList ＬＤＥＶリスト
	 * @param poolList プールリスト
	 */
	public boolean refDataEdit(List<SJctrLDEVDetail> ldevList, List<SJmoPoolDetail> poolList) {
		// Same listener handling as refData, but on the false path the listener is turned back on
		// inside initData_hyphen rather than here.
		super.setEnableListener(false);
		removeAllItems();

		// 初期化
		if (!checkDisplayItemsEdit(ldevList, poolList)) {
			// When checkDisplayItemsEdit returns false, whatever it may have added is replaced by
			// the single hyphen item.
			initData_hyphen();
			return false;
		} else {
			// 初期選択アイテム
			if (null != getItem(spaceData)){
				setSelection(spaceData);
			} else {
				// The blank item survives only when checkDisplayItemsEdit keeps it, so it is
				// preselected then; otherwise the first LDEV's value is selected, which in that
				// case is the value every selected LDEV shares.
				setSelection(Short.toString(ldevList.get(0).getSDataSaving()));
			}
		}

		// リスナー再設定
		super.setEnableListener(true);
		return true;
	}

	/**
	 * <BR>
	 * [System Outline] 編集データ生成。
	 * @param ldevList ＬＤＥＶリスト
	 * @param poolList プールリスト
	 */
	private boolean checkDisplayItemsEdit(List<SJctrLDEVDetail> ldevList, List poolList) {

		boolean isSpace = false;
		boolean isComp = true;
		boolean isDeduAndComp = true;

		// Both lists come from the edit controller's cache; the first CVDEV info entry seeds the
		// counter used to check the remaining CVDEV capacity.
		List ldevStatusList = ((SJctrEditLDEVsDC)getDataController()).getCache(KEY_CLASS_GETLDEVSTATUS);
		// ＣＶＤＥＶ情報リストの取得
		List cvdevList = ((SJctrEditLDEVsDC)getDataController()).getCache(KEY_CLASS_GETCVDEVINFO);

		//ＣＶＤＥＶ情報取得
		SJmoCvdevInfo cvd = (SJmoCvdevInfo)cvdevList.get(0);
		//cvdev数計算クラス
        SJctrCVDEVCountInfo cvdev = new SJctrCVDEVCountInfo(cvd);
        // Sum of the CVDEVs the selected LDEVs would need, compared with the remaining count after
        // the loop.
        int usedCvdevNum = 0;

		// ＬＤＥＶ情報が選択されている場合
		short selDataSaving = -1;
		// An empty selection is logged and returns false; otherwise the first LDEV's value is the
		// reference every other LDEV is compared with.
		if (ldevList.size() > 0) {
			// ＬＤＥＶごとに表示条件を判定する
			selDataSaving = ldevList.get(0).getSDataSaving();
			Set<Integer> poolIdList = new HashSet<Integer>();
			Set<Integer> deduAndCompPoolIdList = new HashSet<Integer>();

			for (int i = 0; i < ldevList.size(); i++) {
				SJctrLDEVDetail ldev = ldevList.get(i);
				// 対象外のボリュームタイプの場合表示しない。
				if (ldev.getByVolumeType() != 3)
				{
					return false;
				}
				// An FPT volume or a data-saving status of 5 or 6 also ends the check with false,
				// so refDataEdit shows the hyphen.
				if (ldev.getBFPTVol() || ldev.getIDataSavingStatus() == 5 || ldev.getIDataSavingStatus() == 6) {
					return false;
				}

				// ldevの所属PoolIdの集合を作成する
				int poolIndex = Collections.binarySearch(poolList, ldev
						.getPoolIndex());
				// binarySearch needs poolList sorted by the ordering of the pool index objects;
				// the returned position, not a pool ID, is stored and later used with
				// poolList.get. A miss is logged and treated as not editable.
				if (poolIndex < 0) {
					getLogUty().putlog("checkDisplayItemsEdit", "poolIndex not found", null, 30000);
					return false;
				}

				poolIdList.add(poolIndex);

				// 選択ＬＤＥＶが重複排除と圧縮
				if(ldev.getSDataSaving() == 2){
					// Pools holding an LDEV already set to deduplication and compression are
					// remembered, because such a pool failing the FPT status check below makes the
					// whole box non-editable.
					deduAndCompPoolIdList.add(poolIndex);
				}
				// ldev条件をチェック
				if (ldev.getByStatus() != 1 || // ステータス
					ldev.getIEmulationType() != 625 || // エミュレーションタイプ
					ldev.isBPbTSM()									|| // PbTSM
					ldev.isBHrt()									|| // HRT
					ldev.getBDM()									|| // ダイレクトマッピング
					ldev.getbJNLVolume()								){ // JNL属性

					// One LDEV not in status 1, not emulation code 625, or that is PbTSM, HRT,
					// direct-mapped or a journal volume removes both compression options for the
					// whole selection; DISABLED is still offered.
					isComp = false;
					isDeduAndComp = false;
				}

				// Example: values 1, 1, 0 mark the selection as mixed, so the blank item stays and
				// chkData forces the user to pick a value.
				if(selDataSaving != ldev.getSDataSaving()){
					isSpace = true;
				}

				// Only LDEVs that are not DRD volumes and have data-saving status 0 count toward
				// the CVDEVs needed, sized from the LDEV's LBA size, volume type and pool type.
				if(!ldev.getBDRDVol()&&ldev.getIDataSavingStatus()==0){
					//DRDボリューム以外でデータ削減状態が0のＬＤＥＶのＣＶＤＥＶ数を加算
					usedCvdevNum += cvdev.getCVDEVMaxNum(
							ldev.getLLDEVLBASize(),
							ldev.getByVolumeType(),
							ldev.isBPoolType());
				}
			}

			// Each distinct pool is checked once: no pool dedup drops the deduplication option,
			// and a failed FPT status check drops it too, unless that pool already holds a
			// deduplication-and-compression LDEV, in which case false is returned.
			Iterator<Integer> iterator = poolIdList.iterator();
			while (iterator.hasNext()) {
				int index = iterator.next();
				SJmoPoolDetail pool = (SJmoPoolDetail) poolList.get(index);
				if (!pool.isPoolDedup()) {
					// プールのデータ削減が無効
					isDeduAndComp = false;
				} else if (!SJctrCVSUtility.checkFptVolLdevStatus(pool, ldevStatusList)) {
					//未使用FPTVOLのステータスチェック
					isDeduAndComp = false;
					if(deduAndCompPoolIdList.contains(index)){
						//重複排除と圧縮のＬＤＥＶを含む場合表示しない
						return false;
					}
				}
			}

			// Example: 10 remaining CVDEVs against 12 needed removes both compression options.
			if(cvdev.getIRemaningCVDEVCount()<usedCvdevNum){
				isComp = false;
				isDeduAndComp = false;
				//使用可能なCVDEV数が増設対象ＬＤＥＶに必要なＣＶＤＥＶ数を下回る場合
			}

			// Without the data-saving license only DISABLED and possibly the blank item are
			// offered.
			if(!isLicense()){
				isComp = false;
				isDeduAndComp = false;
			}

			// The blank item goes first, then the allowed options, then DISABLED, giving the order
			// blank, 1, 2, 0 minus whatever was ruled out.
			addItem(spaceData,"");

			// アイテムに表示
			if(isComp){
				addItem(Short.toString((short) 1),
						getComUtility().getGuidance("COMPRESS"));
			}
			if(isDeduAndComp){
				addItem(Short.toString((short) 2),
						getComUtility().getGuidance("DEDUPLICATION_AND_COMPRESSION"));
			}
			// アイテムに表示
			addItem(Short.toString((short) 0),
					getComUtility().getGuidance("DISABLED"));

			// The blank item is dropped only when all LDEVs share one value and that value is
			// offered; all LDEVs at 2 while deduplication is no longer offered keeps the blank.
			if(!isSpace && (null != getItem(Short.toString(selDataSaving)))){
				removeItem(spaceData);
			}
		} else {
			// 選択されたLDEVがない場合
			getLogUty().putlog("checkDisplayItemsEdit", "ldevList not found", null, 30000);
			return false;
		}
		return true;
	}

	/**
	 * <BR>
	 * [System Outline] 選択不可の場合ハイフンを表示する <BR>
	 */
	public void initData_hyphen() {
		// Clears the box and shows a single hyphen at index 0, turning the listener off for the
		// change and back on afterwards.
		super.setEnableListener(false);
		// データモデル初期化
		removeAllItems();
		// '-'追加
		addItem("-");

		setSelectedIndex(0);
		super.setEnableListener(true);
	}

	/**
	 * <BR>
	 * [System Outline] コンボボックスのデータ判定処理
	 * @return 成否
	 */
	public boolean chkData() {
		boolean rtn = true;
		String selData = getSelection();
		// The blank key means the choice was never resolved, so an error is reported and false is
		// returned.
		if (selData.equals(spaceData)) {
			// 選択異常
			SJctrCVSUtility.output_Error(30,
					22,
					105148);

			rtn = false;
		}
		return rtn;
	}

	/**
	 * <BR>
	 * [System Outline] ライセンス情報取得
	 */
	public boolean isLicense() {
		// ライセンス情報有効無効
		boolean isLicense = false;
		// ライセンス情報
		SJctrAuthorizeContainer AuthorizeContainer = getDataController().getOwner().getAuthorizeContainer();
		// Reads the license through the controller owner's authorize container on each call and
		// reports whether the PPID_DKCDC program product is present.
		SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();
		isLicense = licensecontainer
				.checkPP(SJctrLicenseContainer.PPID_DKCDC);
		return isLicense;
	}

}
