/*
 * Drives a wizard screen that edits one CLPR's name, total cache, resident cache and resident
 * extent count, balancing every size change against the CLPR at element 0 of the cached list,
 * which the code treats as the default. getModelDirect requests CLPR info, a summary, DCR cache
 * info and DKC info. checkConstructData reads these from the cache, finds the selected CLPR by
 * binary search, and keeps clones of it and of the default. makeDataModel fills the four area
 * models from those clones, and changeTotalCacheEvent narrows the resident range whenever the
 * total selection changes. checkEndData moves each edited amount between copies of the two CLPRs,
 * validates them and caches both; checkFinishData runs it and may put up a low-cache warning
 * first.
 */
package lanvivan.sn2.controller.wizard.vpm.editclpr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrClprTotalCacheArea;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetDcrCacheInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprSummary;
import lanvivan.sn2.model.data.system.SJmoDcrCacheInfo;

/***********************************************************
 * CLPR編集画面のデータコントローラクラス<br>
 ***********************************************************/
public class SJctrEditClprDC extends SJctrWizardDataController implements
		SJctrClprColumDiffInterface {

	/**
	 * Screen identifier handed to the superclass constructor.
	 */
	private static final int DISP_ID = 17831713;
	/**
	 * Guidance key that getDispName looks up to produce the screen's display name.
	 */
	private static final String GUID_TITLE = "EDIT_CLPR";

	// CLPR名領域
	private SJctrEditClprClprNameArea editClprNameArea = null;

	// 全体キャッシュ領域
	private SJctrEditClprTotalCacheArea editTotalCasheArea = null;

	// 常駐キャッシュ領域
	private SJctrEditClprResidentCacheArea editResidentCacheArea = null;

	// 常駐エクステント数領域
	private SJctrEditClprNumofResidentExtentsArea editNumofResidentExtentsArea = null;

	/**
	 * Footer model, registered under COM_FOOTER alongside the four edit areas.
	 */
	private SJctrFooterDataModel footer = null;

	// CLPR情報（デフォルトCLPR）
	private SJmoClprInfo defaultClprinfo = null;

	// CLPR情報（選択情報）
	private SJmoClprInfo editClprInfo = null;
	
	/**
	 * DCR cache entry that checkConstructData matches to the selected CLPR, set only when isHM()
	 * is false; unlike editClprInfo it references the cached list entry rather than a clone, and
	 * supplies reserved DCR space and the used extent count.
	 */
	private SJmoDcrCacheInfo editClprforDcr = null;

	// CLPRサマリ情報
	private SJmoClprSummary clprSummary = null;

	// CLPR情報 List<SJmoClprInfo>
	private List<SJmoClprInfo> baseClprinfoList = null;

	// DCRキャッシュ情報 List<SJmoDcrCacheInfo>
	private List<SJmoDcrCacheInfo> baseDcrCacheInfoList = null;
	
	/**
	 * Guards the checkEndData call in checkFinishData; that method sets it true just before
	 * testing it and false right after, and its warning branch also requires it to be false.
	 */
	private boolean checkEndFlg = true;

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * <br>
	 * コンストラクタ<br>
	 ***********************************************************/
	public SJctrEditClprDC() throws SJcException {
		// The area models and the total-cache listener are built right after the superclass, so
		// they exist before any other method of this object can run.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * 進むボタン押下時のイベント制御<br>
	 * <br>
	 * [引数]<br>
	 * <br>
	 * [戻り値]<br>
	 *	<table>
	 *		<tr><td>true 進む動作を実行OK</td></tr>
	 *		<tr><td>false エラー処理</td></tr>
	 *	<table>
	 ***********************************************************/
	@Override
	public boolean checkStartData() {
		// CLPR ID List<SJmoClprIndex>
		List<SJmoClprIndex> clprIndexList = (List<SJmoClprIndex>) getCache("KEY_SELECT_CLPR_INDEX");
		// A null or empty selection list is logged and reported through dialog 107002.
		if (clprIndexList == null || clprIndexList.isEmpty()) {
			// 引数チェックエラー
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkStartData",
					"Argument Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		// Both paths return true; a bad selection is reported only through the dialog call above.
		return true;
	}

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * 進むボタンを表示するかをチェックするイベント<br>
	 * <br>
	 * [引数]<br>
	 * <br>
	 * [戻り値]<br>
	 *          true：進むボタンを表示する<br>
	 *          false：進むボタンを表示しない<br>
	 ***********************************************************/
	@Override
	public boolean checkConstructData() {
		if (isHM()) {
			getComUtility().getVPMUtility();
		}
		// CLPR情報管理グループ
		baseClprinfoList = (List<SJmoClprInfo>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		
		// CLPRサマリ
		List<SJmoClprSummary> clprSummaryList = (List<SJmoClprSummary>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_SUMMARY);
		
		// DCRキャッシュ情報
		if(isHM() == false ){
			// The DCR cache list is read only when isHM() is false, so otherwise
			// baseDcrCacheInfoList keeps its previous value, null on a fresh instance.
			baseDcrCacheInfoList = (List<SJmoDcrCacheInfo>) getCache(SJctrVpmUtility.KEY_CLASS_DCR_CACHEINFO);
		}
		
		// DKC情報管理グループ
		List<SJmoAllDKCInfo> dkcInfoList = (List<SJmoAllDKCInfo>) getCache(SJctrVpmUtility.KEY_CLASS_ALL_DKC_INFO);

		// モデルデータ未取得の判定
		if(isHM() == false ){
			// With isHM() false all four lists must be present and non-empty; the other branch
			// drops the DCR list from the same check.
			if (baseClprinfoList == null || baseClprinfoList.isEmpty()
					|| clprSummaryList == null || clprSummaryList.isEmpty() 
					|| baseDcrCacheInfoList == null|| baseDcrCacheInfoList.isEmpty()
					|| dkcInfoList == null || dkcInfoList.isEmpty()) {
				SJctrLogUty.warn(
						SJctrEditClprDC.class.getSimpleName(),
						"checkConstructData",
						"Model Data Illegal");
				SJctrVpmUtility.makeErrorDialog(107002);
			}
		}else{
			if (baseClprinfoList == null || baseClprinfoList.isEmpty()
					|| clprSummaryList == null || clprSummaryList.isEmpty() 
					|| dkcInfoList == null || dkcInfoList.isEmpty()) {
				SJctrLogUty.warn(
						SJctrEditClprDC.class.getSimpleName(),
						"checkConstructData",
						"Model Data Illegal");
				SJctrVpmUtility.makeErrorDialog(107002);
			}
		}

		// Only the first summary entry is kept; checkEndData hands it to the total and resident
		// cache range checks.
		clprSummary = clprSummaryList.get(0);
		
		// CLPR ID List<SJmoClprIndex>
		List<SJmoClprIndex> clprIndexList = (List<SJmoClprIndex>) getCache("KEY_SELECT_CLPR_INDEX");
		if (clprIndexList == null || clprIndexList.isEmpty()) {
			// 引数チェックエラー
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkConstructData",
					"Model Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		
		// Only the first cached index is edited, even when several were cached.
		SJmoClprIndex clprIndex = clprIndexList.get(0);

		// CLPRインデックスより CLPR情報を取得
		int iSearch = Collections.binarySearch(baseClprinfoList, clprIndex);
		if (iSearch >= 0) {
			// CLPRが見つかった場合
			try {
				// The match is cloned so edits on this screen leave the entry in the shared cached
				// list untouched.
				editClprInfo = (SJmoClprInfo) baseClprinfoList.get(iSearch).clone();
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(
						SJctrEditClprDC.class.getSimpleName(),
						"checkConstructData",
						"SJmoClprInfo clone Error");
				SJctrVpmUtility.makeErrorDialog(107002);
			}
		} else {
			// CLPRが見つからなかった場合
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkConstructData",
					"Search failure for CLPR. CLPRID:" + clprIndex.getSClpr());
			SJctrVpmUtility
					.makeErrorDialog(107001);
		}
		
		//DCRでDCRキャッシュ情報から該当CLPRのオブジェクトを取得
		if(isHM() == false ){
			// Same lookup in the DCR cache list, which must be sorted the same way.
			int iDcrSearch = Collections.binarySearch(baseDcrCacheInfoList, clprIndex);
			if (iDcrSearch >= 0) {
				// CLPRが見つかった場合
				editClprforDcr = baseDcrCacheInfoList.get(iDcrSearch);
			} else {
				// CLPRが見つからなかった場合
				SJctrLogUty.warn(
						SJctrEditClprDC.class.getSimpleName(),
						"checkConstructData",
						"Search failure for DCR. CLPRID:" + clprIndex.getSClpr());
				SJctrVpmUtility
				.makeErrorDialog(107001);
			}
		}

		try {
			// Element 0 is taken as the default CLPR and cloned; every capacity moved to or from
			// the selected CLPR is balanced against this copy.
			defaultClprinfo = (SJmoClprInfo) baseClprinfoList.get(0).clone();
		} catch (CloneNotSupportedException e) {
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkConstructData",
					"SJmoClprInfo clone Error");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// デフォルト CLPRリスト
		List<SJmoClprInfo> defaultClprinfoList = new ArrayList<SJmoClprInfo>();
		// Each clone goes into a one-element list before caching; checkEndData later replaces the
		// KEY_GET_SELECTED_CLPRINFO entry with the edited copy.
		defaultClprinfoList.add(defaultClprinfo);
		
		// 選択CLPRリスト
		List<SJmoClprInfo> editClprInfoList = new ArrayList<SJmoClprInfo>();
		editClprInfoList.add(editClprInfo);
		
		// キャッシュへ格納
		putCache("KEY_GET_SELECTED_CLPRINFO", editClprInfoList);
		putCache("KEY_GET_DEFAULT_CLPRINFO", defaultClprinfoList);
		putCache("KEY_GET_BASE_CLPRINFO", baseClprinfoList);
		return true;

	}

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * <br>
	 * 各領域のデータモデルを作成<br>
	 ***********************************************************/
	private void initDataModel() {
		// CLPR名領域
		editClprNameArea = new SJctrEditClprClprNameArea();
		// Each area is registered under a fixed key, and the fields keep direct references so
		// later methods can configure the areas without looking them up.
		addDataObjectModel(
				"COM_CLPR_NAME_INF", editClprNameArea);

		// 全体キャッシュ領域
		editTotalCasheArea = new SJctrEditClprTotalCacheArea();
		addDataObjectModel(
				"COM_TOTAL_CACHE", editTotalCasheArea);

		// 常駐キャッシュ領域
		editResidentCacheArea = new SJctrEditClprResidentCacheArea();
		addDataObjectModel(
				"COM_RESIDENT_CACHE", editResidentCacheArea);

		// 常駐エクステント数領域
		editNumofResidentExtentsArea = new SJctrEditClprNumofResidentExtentsArea();
		addDataObjectModel(
				"COM_NUM_OF_EXTENTS_INF",
				editNumofResidentExtentsArea);

		footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}
	
	private void initListener() {
		// When the total cache area posts CHG_CAPA, the resident cache range is recomputed from
		// the new total selection.
		addMessageEventListener(
				SJctrClprTotalCacheArea.TOTALCAPA_MSG.CHG_CAPA,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						changeTotalCacheEvent();
					}
				});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds one fetch request per data kind to the superclass's set, each with a null range and
		// an empty filter list; the DCR cache request is added whatever isHM() returns, though
		// checkConstructData reads its result only when isHM() is false.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// CLPR情報管理グループ
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		// サマリグループ
		SJmoGetKind_IF kind1 = new SJmoGetClprSummary();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		//DCRキャッシュ情報
		SJmoGetKind_IF kind2 = new SJmoGetDcrCacheInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		// DKC情報管理グループ
		SJmoGetKind_IF kind3 = new SJmoGetAllDKCInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		return set;
	}

	/**
	 * <br> [機能]<br>
	 * 各画面にデータモデル に格納された業務データを表示 <br>
	 */
	@Override
	public void makeDataModel() {
		// CLPR ID
		String strClprId = SJctrComUtility.toDecString(editClprInfo.getSClpr());
		// The ID is shown in decimal; an ID of 0 is treated below as the default CLPR, whose sizes
		// are not editable.
		getManageData().setData("COM_CLPR_ID", strClprId);
		
		// CLPR ID＝DEFAULT以外のCLPRを選択した場合
		if (editClprInfo.getSClpr() != 0) {
			
			// CLPR名
			// 表示データのセット
			editClprNameArea.initClprNameArea(editClprInfo.getStrClprName());

			// 全体キャッシュ
			int iTotalCacheSize = (int) (defaultClprinfo.getICacheCapacity()
					/ SJctrVpmUtility.CLPR_CACHE_DIV_UNIT
					* SJctrVpmUtility.CLPR_CACHE_DIV_UNIT)
					+ editClprInfo.getICacheCapacity()
					- SJctrVpmUtility.CLPR_CACHE_MIN;
			// The total computed above is the default CLPR's capacity rounded down to a multiple
			// of CLPR_CACHE_DIV_UNIT, plus the selected CLPR's own capacity, minus the
			// CLPR_CACHE_MIN the default must keep. With a unit of 4, a minimum of 2, a default of
			// 10 and a selected capacity of 6: 10/4*4 = 8, and 8+6-2 = 12. A result below the
			// minimum is raised to it.
			if (iTotalCacheSize < SJctrVpmUtility.CLPR_CACHE_MIN) {
				iTotalCacheSize = SJctrVpmUtility.CLPR_CACHE_MIN;
			}

			// 表示データのセット
			if(isHM() == false ){
				// With isHM() false the second argument adds the value getSecureDcrSpaceSize
				// returns for this CLPR's DCR entry to the minimum; otherwise the minimum alone is
				// passed.
				editTotalCasheArea.initClprTotalCacheArea(
						iTotalCacheSize,
						SJctrVpmUtility.CLPR_CACHE_MIN
						+ SJctrVpmUtility.getSecureDcrSpaceSize(editClprforDcr));

			}else{
				editTotalCasheArea.initClprTotalCacheArea(
						iTotalCacheSize,
						SJctrVpmUtility.CLPR_CACHE_MIN);
			}
			

			// 選択データのセット
			editTotalCasheArea.setSelection(
					String.valueOf(editClprInfo.getICacheCapacity() / 1024));

			// 常駐キャッシュ
			int iResidentCacheSize = 0;
			
			if(isHM() == false ){
				// The resident figure is built the same way from DCR capacities with
				// CLPR_RESIDENT_CACHE_DEV_UNIT, without subtracting a minimum; when isHM() is true
				// it stays 0.
				iResidentCacheSize = (int) (defaultClprinfo.getIDCRCapacity()
					/ SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT
					* SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT)
					+ editClprInfo.getIDCRCapacity();
			}
			// A negative sum is clamped to 0.
			if (iResidentCacheSize < 0) {
				iResidentCacheSize = 0;
			}

			// 表示データのセット
			if(isHM() == false ){
				editResidentCacheArea.initClprResidentCacheArea(
						iResidentCacheSize,
						SJctrVpmUtility.getSecureDcrSpaceSizeForResident(editClprforDcr));	
			}else{
				// When isHM() is true the resident area gets zero sizes and is then disabled.
				editResidentCacheArea.initClprResidentCacheArea(
						iResidentCacheSize,
						0);	
						editResidentCacheArea.setActivityArea(false);
			}

			// 全体キャッシュの選択値から常駐キャッシュの範囲を更新
			changeTotalCacheEvent();

			// 常駐エクステント数
			// 表示データのセット
			if(isHM() == false ){
				// Extent values go in as decimal strings: the current limit, the DCR entry's used
				// count, and the count still assignable, which is both limits minus both used
				// counts, the default's used count coming from element 0 of the DCR list. With
				// limits 40 and 100 and used counts 10 and 30 this gives 40-10+100-30 = 100.
				editNumofResidentExtentsArea
					.initClprResidentExtentsArea(
						SJctrComUtility.toDecString(editClprInfo.getIDCRExtentLimit()),
						SJctrComUtility.toDecString(editClprforDcr.getIDcrUsed()),
						SJctrComUtility.toDecString(editClprInfo.getIDCRExtentLimit() - editClprforDcr.getIDcrUsed() +
								defaultClprinfo.getIDCRExtentLimit() - baseDcrCacheInfoList.get(0).getIDcrUsed())
						);
			}else{
				// When isHM() is true the used count is 0 and the assignable count is the sum of
				// both limits, and the area is disabled.
				editNumofResidentExtentsArea
				.initClprResidentExtentsArea(
					SJctrComUtility.toDecString(editClprInfo.getIDCRExtentLimit()),
					SJctrComUtility.toDecString(0),
					SJctrComUtility.toDecString(editClprInfo.getIDCRExtentLimit() +
							defaultClprinfo.getIDCRExtentLimit())
					);
				editNumofResidentExtentsArea.setActivityArea(false);
			}
			

			// 選択データのセット
			editResidentCacheArea.setSelection(
					String.valueOf(new Float(
							editClprInfo
								.getIDCRCapacity())
							.floatValue()
							/ new Float(1024).floatValue()));
		} else {
			// CLPR IDが0の場合
			// CLPR名
			// 表示データのセット
			editClprNameArea.initClprNameArea(editClprInfo.getStrClprName());
			// それ以外の領域はすべて非活性
			// 全体キャッシュ
			editTotalCasheArea.setActivityArea(false);
			// 常駐キャッシュ
			editResidentCacheArea.setActivityArea(false);
			// 常駐エクステント数
			editNumofResidentExtentsArea.setActivityArea(false);
		}

		// 各領域を表示
		super.makeDataModel();
		// The total cache area's listener is initialized only after super.makeDataModel has
		// displayed the areas and the initial selections have been set.
		editTotalCasheArea.initListener();
	}
	
	/**
	 * Recomputes the allowed resident cache range from the total cache now selected; with isHM()
	 * true it does nothing.
	 */
	private void changeTotalCacheEvent() {
		
		if(isHM() == false ){
			// Remains -1, and is passed on as such, when the total selection is negative.
			int iResidentCacheSize = -1;
	
			// Remains 0 unless the default CLPR would come up short under the new total, as
			// computed below.
			int iResidentCacheSizeMin = 0;
	
		    // 全体キャッシュ領域でのコンボボックス選択値
			int totalCapa = editTotalCasheArea.getSelectCapa();
	
			// 正常なTotal Cache Sizeの選択
			if (totalCapa >= 0) {
	
				// 常駐キャッシュサイズ（全体キャッシュ − 最小キャッシュ）
				iResidentCacheSize = totalCapa
				- SJctrVpmUtility.CLPR_CACHE_MIN;
				
				// The resident value, the selected total minus CLPR_CACHE_MIN, is capped by what
				// both CLPRs can hold resident: the default's DCR capacity less its reserved
				// resident space, rounded down to the resident unit, plus the selected CLPR's DCR
				// capacity less its own reserved resident space.
				int iResidentCacheSizeMax = (defaultClprinfo.getIDCRCapacity() - SJctrVpmUtility.getSecureDcrSpaceSizeForResident(baseDcrCacheInfoList.get(0)))
				/ SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT
				* SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT
				+ (editClprInfo.getIDCRCapacity() - SJctrVpmUtility.getSecureDcrSpaceSizeForResident(editClprforDcr));
				if(iResidentCacheSize > iResidentCacheSizeMax){
					iResidentCacheSize = iResidentCacheSizeMax;
				}
	
				// Capacity the default CLPR would keep if totalCapa were applied: its rounded
				// capacity plus the selected CLPR's current capacity, minus the new total.
				int iDiffCacheSize = (int) (defaultClprinfo.getICacheCapacity()
						/ SJctrVpmUtility.CLPR_CACHE_DIV_UNIT
						* SJctrVpmUtility.CLPR_CACHE_DIV_UNIT)
						+ editClprInfo.getICacheCapacity()
						- totalCapa;
				
				// When that remainder cannot cover the minimum plus the default's reserved DCR
				// space less the selected CLPR's, the shortfall becomes the resident minimum; a
				// remainder of 4 against a requirement of 6 gives -2, so the minimum becomes 2.
				int iDcrCacheSizeMin =
					iDiffCacheSize - (SJctrVpmUtility.CLPR_CACHE_MIN + SJctrVpmUtility.getSecureDcrSpaceSize(defaultClprinfo) 
						- SJctrVpmUtility.getSecureDcrSpaceSize(editClprInfo));
				if(iDcrCacheSizeMin < 0){
					iResidentCacheSizeMin = -iDcrCacheSizeMin;
				}
					
			}
	
			// The minimum is set before the resident value is passed on, and setDirtyAll is called
			// last.
			editResidentCacheArea.setIValueMin(iResidentCacheSizeMin);
	
			// 常駐キャッシュ領域へのパラメータ渡し
			editResidentCacheArea
					.updateClprResidentCacheArea(iResidentCacheSize);
	
			editResidentCacheArea.setDirtyAll();
		}
	}

	// 決済画面表示名の取得
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(GUID_TITLE);
	}

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * 決定ボタン押下時のイベント制御<br>
	 * <br>
	 * [引数]<br>
	 * <br>
	 * [戻り値]<br>
	 * <table>
	 * <tr><td>true 決定ボタン押下時の動作を実行OK</td></tr>
	 * <tr><td>false エラー処理</td></tr>
	 * </table>
	 ***********************************************************/
	@Override
	public boolean checkEndData() {

		// DEFAULT　ＣＬＰＲ
		SJmoClprInfo diffClprInfo = null;
		// 現在選択しているCLPR
		SJmoClprInfo diffSelectClprInfo = null;

		// All changes go into clones, so defaultClprinfo and editClprInfo stay as loaded and only
		// the copies are cached at the end.
		try {
			diffClprInfo = (SJmoClprInfo) defaultClprinfo.clone();
			diffSelectClprInfo = (SJmoClprInfo) editClprInfo.clone();
		} catch (CloneNotSupportedException e) {
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkEndData",
					"SJmoClprInfo clone Error");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// CLPR名領域
		if (editClprNameArea.isSelCheckBox()) {
			// Stringをセットする
			diffSelectClprInfo.setStrClprName(editClprNameArea.getTextValue());
			// CLPR名称存在チェック
			SJctrVpmUtility.chkClprName(
					diffSelectClprInfo.getStrClprName(),
					diffSelectClprInfo,
					baseClprinfoList);
		}

		// 全体キャッシュ領域
		if (editTotalCasheArea.isSelCheckBox()) {
		    // 全体キャッシュ領域でのコンボボックス選択値
			int iSetTotalCahceSize = editTotalCasheArea.getSelectCapa();
			
			// コンボボックス選択値を設定
			diffClprInfo.setICacheCapacity((int)(diffClprInfo.getICacheCapacity() +
					diffSelectClprInfo.getICacheCapacity() - iSetTotalCahceSize));
			// The default copy was just credited with the old selected capacity minus the new one,
			// so the pair's sum stays fixed: a default of 30 and a selected 10 changed to 14
			// leaves the default at 26.
			diffSelectClprInfo.setICacheCapacity(iSetTotalCahceSize);
			
			// 全体キャッシュの有効範囲チェック
			SJctrVpmUtility.chkTotalCacheSize(
					diffSelectClprInfo.getICacheCapacity(),
					clprSummary);
			// When the resident area is not being edited, the existing resident capacity must
			// still fit within the new total once CLPR_CACHE_MIN is set aside, and the default
			// copy must keep at least the minimum beyond its reserved DCR space; either failure
			// raises dialog 105005.
			if(!editResidentCacheArea.isSelCheckBox()){
				// 全体キャッシュの容量>=常駐キャッシュの容量+CLPR_CACHE_MIN
				if(diffSelectClprInfo.getICacheCapacity() - SJctrVpmUtility.CLPR_CACHE_MIN
							< diffSelectClprInfo.getIDCRCapacity()){
					SJctrLogUty.warn(
							SJctrEditClprDC.class.getSimpleName(),
							"checkEndData",
							"Invalid value for TotalCache. Argument:Total" + diffSelectClprInfo.getICacheCapacity()
							+ ",Redident" + diffSelectClprInfo.getIDCRCapacity());
					SJctrVpmUtility.makeErrorDialog(105005);
				}
				
				// Default Clpr 実効キャッシュサイズ
				int iDefCache = diffClprInfo.getICacheCapacity();
				int iDefDcrCache = diffClprInfo.getIDCRCapacity();
				if( iDefCache - SJctrVpmUtility.getSecureDcrSpaceSize(diffClprInfo) < SJctrVpmUtility.CLPR_CACHE_MIN){	
					SJctrLogUty.warn(
							SJctrEditClprDC.class.getSimpleName(),
							"checkEndData",
							"Default Clpr Cache is Invalid value. Cache:" + iDefCache + ",dcrCache:" + iDefDcrCache);
					SJctrVpmUtility.makeErrorDialog(105005);
				}
			}
		}

		// 常駐キャッシュ領域
		if (editResidentCacheArea.isSelCheckBox()) {
			// 常駐キャッシュ領域でのパラメータ取得
			int iSetResidentCacheSize = editResidentCacheArea.getSelectCapa();
			
			// Resident capacity moves between the two copies the same way the total does.
			diffClprInfo.setIDCRCapacity((int)(diffClprInfo.getIDCRCapacity() +
					diffSelectClprInfo.getIDCRCapacity() - iSetResidentCacheSize));
			diffSelectClprInfo.setIDCRCapacity(iSetResidentCacheSize);
			

			// 全体キャッシュ
			if (!editTotalCasheArea.isSelCheckBox()){
				// This comparison runs only when the total was not edited; the total branch runs
				// its own version only when the resident was not edited.
				if(diffSelectClprInfo.getICacheCapacity() - SJctrVpmUtility.CLPR_CACHE_MIN
						< diffSelectClprInfo.getIDCRCapacity()){
					SJctrLogUty.warn(
							SJctrEditClprDC.class.getSimpleName(),
							"checkEndData",
							"Invalid value for ResidentCache. Argument:Total" + diffSelectClprInfo.getICacheCapacity()
							+ ",Redident" + diffSelectClprInfo.getIDCRCapacity());
					SJctrVpmUtility.makeErrorDialog(105006);
				}
			}
			// 常駐キャッシュの有効範囲チェック
			SJctrVpmUtility.chkResidentCacheSize(
					diffSelectClprInfo.getIDCRCapacity(),
					clprSummary);
		}

		// 常駐エクステント数領域
		if (editNumofResidentExtentsArea.isSelCheckBox()) {
			
			// Extent limits move between the copies likewise; chkNumofResidentExts then receives
			// the new limit minus the DCR entry's used count.
			int iSetResidentExts = editNumofResidentExtentsArea.getValue();
			
			diffClprInfo.setIDCRExtentLimit((int)(diffClprInfo.getIDCRExtentLimit() +
					diffSelectClprInfo.getIDCRExtentLimit() - iSetResidentExts));
			diffSelectClprInfo.setIDCRExtentLimit(iSetResidentExts);

			// 常駐エクステント数 >= DCR使用量チェック
			SJctrVpmUtility.chkNumofResidentExts(
					(int) diffSelectClprInfo.getIDCRExtentLimit() - (int)editClprforDcr.getIDcrUsed()
					);

		}
		// Default Clpr 実効キャッシュサイズ
		int iDefCache = diffClprInfo.getICacheCapacity();
		int iDefDcrCache = diffClprInfo.getIDCRCapacity();
		
		// Runs whatever was edited: the default copy's capacity less its reserved DCR space must
		// be at least CLPR_CACHE_MIN, otherwise dialog 105006.
		if( iDefCache - SJctrVpmUtility.getSecureDcrSpaceSize(diffClprInfo) < SJctrVpmUtility.CLPR_CACHE_MIN){	
			SJctrLogUty.warn(
					SJctrEditClprDC.class.getSimpleName(),
					"checkEndData",
					"Default Clpr Cache is Invalid value. Cache:" + iDefCache + ",dcrCache:" + iDefDcrCache);
			SJctrVpmUtility.makeErrorDialog(105006);
		}
		//差分対象リスト
		List<SJmoClprInfo> diffClprInfoList = new ArrayList<SJmoClprInfo>();
		diffClprInfoList.add(diffClprInfo);
		// The default copy is cached as the diff list and the edited copy replaces the selection
		// cached by checkConstructData; checkFinishData reads the diff list back.
		putCache( KEY_CLASS_DIFF_CLPR_INFO_LIST,diffClprInfoList);
		//選択対象リスト
		List<SJmoClprInfo> editClprInfoList = new ArrayList<SJmoClprInfo>();
		editClprInfoList.add(diffSelectClprInfo);
		putCache("KEY_GET_SELECTED_CLPRINFO", editClprInfoList);

		// Returns true on every path; problems surface only through the dialog calls above.
		return true;

	}

	/***********************************************************
	 * <br>
	 * [機能]<br>
	 * 終了ボタン押下時のイベント制御<br>
	 * <br>
	 * [引数]<br>
	 * msgEvent メッセージイベント	<br>
	 * dstModel データモデル	<br>
	 * [戻り値]<br>
	 * <table>
	 * <tr><td>true 終了ボタン押下時の動作を実行OK</td></tr>
	 * <tr><td>false エラー処理</td></tr>
	 * </table>
	 ***********************************************************/
	@Override
	public boolean checkFinishData(final SJctrMessageEvent msgEvent,
			final SJctrDataObjectModel<?> dstModel) {

		// Stays false unless the low-cache warning dialog is queued below.
		boolean bReturn = false;
		SJctrRelatedDispDataObject related = null;

		//メッセージ表示フラグ
		boolean msgFlg = false;

		// The flag is set true right before the test, so checkEndData runs on every call and the
		// flag is false afterwards.
		checkEndFlg = true;
		if (checkEndFlg) {
			checkEndData();
			checkEndFlg = false;
		}

		//モデルデータを取得 List<SJmoClprInfo>
		List<SJmoClprInfo>defaultClprList = (List<SJmoClprInfo>) getCache(KEY_CLASS_DIFF_CLPR_INFO_LIST);

		// デフォルトCLPRのキャッシュ容量が変更前と異なる場合
		if(((defaultClprList.get(0).getICacheCapacity() !=  baseClprinfoList.get(0).getICacheCapacity()) || 
				(defaultClprList.get(0).getIDCRCapacity() != baseClprinfoList.get(0).getIDCRCapacity())) &&
				(!checkEndFlg)) {
			// アップデート画面のリスト
			List<SJmoClprInfo> createClprList = (List<SJmoClprInfo>)getCache("KEY_GET_SELECTED_CLPRINFO");

			// 全CLPR情報リスト アップデート情報＋デフォルト（CLPR0）
			List<SJmoClprInfo> applyList = new ArrayList<SJmoClprInfo>();
			// Reached only when the default copy's total or resident capacity differs from element
			// 0 of the base list; the default copy goes first, followed by the selected entries,
			// and chkClprLowCacheSize judges the combined list against the DKC info.
			applyList.add(defaultClprList.get(0));
			applyList.addAll(createClprList);

			// キャッシュ SJmoAllDKCInfo DKC情報管理グループ
			List<SJmoAllDKCInfo> dkcInfoList = (List<SJmoAllDKCInfo>) getCache(SJctrVpmUtility.KEY_CLASS_ALL_DKC_INFO);

			msgFlg = SJctrVpmUtility.chkClprLowCacheSize(
							dkcInfoList,
							applyList);

			// 警告メッセージを出すかの判定
			if (msgFlg) {
				
				// The OK button's listener calls finishEvent with the original event and model,
				// the cancel button gets no listener, and addUpdateDisp queues the dialog.
				related = createMsgDialog(SJctrVpmUtility.getWarningMsg(105022));
				SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner().getDataController(
						related);
				msgDC.addButton(
						SJctrMessageDataController.MD_OK,
						new SJctrItemSelectListener() {

							@Override
							public void selectChanged(SJctrItemSelectEvent<?> e) {
								finishEvent(msgEvent, dstModel);
							}
						});
				msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

				addUpdateDisp(related);
				// true here means the warning dialog was queued and finishEvent runs only from its
				// OK button; every other path returns false.
				bReturn = true;
			}
		}
		
		return bReturn;
	
	}
}
