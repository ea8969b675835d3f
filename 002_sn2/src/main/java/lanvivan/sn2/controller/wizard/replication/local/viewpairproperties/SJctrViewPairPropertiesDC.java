/*
 * Backs a paged dialog that shows the properties of locally replicated volume pairs, with one page
 * for each selected secondary volume and Back/Next buttons to move between pages. checkStartData
 * reads the selected SVOL indexes from the cache. checkConstructData resolves each index to pair
 * info through the pair-info manager, and initProperties then builds each page's related pairs and
 * fetches extra pair details in batches. Because each step reads fields set by the one before,
 * these calls must run in that order. The navigation actions move dispPageIndex and redraw the
 * summary, the table, the page label and the footer for the current page.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.SIgetPairFilter;
import lanvivan.serverux.dataimpl.SIgetPairParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetPairInf;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Pair詳細の画面のDataControllerです。
 */
public class SJctrViewPairPropertiesDC extends SJctrDialogDataController {

	/** ID */
	private static final int DISP_ID = 34664496;

	/** サマリー領域のマネージャキー */
	private static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブル領域のマネージャキー */
	private static final String KEY_TABLE = "COM_TABLE";
	/** ﾍﾟｰｼﾞ領域のマネージャキー */
	private static final String KEY_PAGE = "COM_PAGE";

	/** SVOL選択リスト */
	private static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";

	/** SVOL index 複数 */
	private List<SJmoLdevIndex> sVolIndexList = null;

	/** 選択されたPairのSVOLリスト */
	protected List<SJmoLocalReplicationPairVolInfo> selectPairSVolList = null;

	/** サマリーモデル */
	private SJctrPairPropertiesSummaryModel summaryModel = null;
	/** テーブルモデル */
	protected SJctrPairPropertiesTableModel tableModel = null;

	/** Pair情報マネージャ */
	protected SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

	/** 表示ページ */
	protected int dispPageIndex = 0;
	/** ページ数 */
	protected int tortalPageNum = 0;

	/** エラーコード：ConstructDataのデータに不備 */
	private final int EC_LREPLICA_INFO_CONTRADICTION = 0x1a026;

	/** ページ毎の関連Pairリスト */
	protected Map<Integer, List<SJmoLocalReplicationPairVolInfo>> relationPairsMap = null;

	/** SIサーバクライアント */
	public static final short PP_SI_CLIENT = (short)0x800c;

	/** SI関連のPvol情報 */
	private List<Integer> siPVolList = null;

	/** QS関連のSvol情報 */
	private List<SJmoLdevIndex> qsSVolList = null;

	/*
	 *  ##########################
	 *   Initialization.
	 *  ##########################
	 */
	/**
	 * コンストラクター
	 * @throws SJcException
	 */
	public SJctrViewPairPropertiesDC() throws SJcException{
		// The display ID goes to the base class before any model is registered. Models are then
		// created before the listeners that refresh them are attached.
		super(DISP_ID);

		initDataModel();

		initListener();

	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {


		//サマリー
		summaryModel = new SJctrPairPropertiesSummaryModel();
		// This summary model is rebuilt on every page change by refDataModel.
		addDataObjectModel(KEY_SUMMARY, summaryModel);

		//テーブル
		tableModel = new SJctrPairPropertiesTableModel();
		// The table starts with an empty list so it has data before the first page is shown.
		// refDataModel later replaces it with each page's related pairs.
		tableModel.setBasicDataList( new ArrayList<>() );
		addDataObjectModel(KEY_TABLE, tableModel);

		//フッター
		addDataObjectModel(
				"COM_FOOTER",
				new SJctrFooterDataModel(
						Collections.unmodifiableSet(
								EnumSet.of(
										SJctrFooterDataModel.Button.BACK,
										SJctrFooterDataModel.Button.NEXT,
										SJctrFooterDataModel.Button.CLOSE
										)
								)
						)
				);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {

		boolean ret = true;

		// The selection comes from the cache under KEY_SELECTED_SVOL. Its elements are assumed to
		// be SJmoLdevIndex without being checked.
		List<?> cacheList = (List<?>)this.getCache(KEY_SELECTED_SVOL);
		if(null == cacheList || cacheList.isEmpty()){

			SJctrError err = new SJctrError (
					209,
					0x16,
					107001);
			SJcException exp = err.createException();
			// The method never returns false. A missing or empty selection is reported only by
			// throwing.
			throw exp;

		}

		// checkConstructData iterates this list, so it must already be set when that method runs.
		sVolIndexList = (List<SJmoLdevIndex>)cacheList;

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {

		boolean ret = true;

		// The cache is keyed by the same kind class that getModelDirect requests. Only the first
		// element is used as the manager.
		List<?> pairVolMgrList = this.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if(null == pairVolMgrList || pairVolMgrList.size() == 0){

			SJctrError err = new SJctrError(
					209,
					0x16,
					107002);
			SJcException exp = err.createException();
			throw exp;

		}

		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolMgrList.get(0);

		//キャッシュからLOCAL_REPLICとの関連情報を取得
		selectPairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(sVolIndexList.size());
		// Selection order is kept, so the n-th selected SVOL becomes page n. One unresolved index
		// aborts the whole construction.
		for(SJmoLdevIndex sVolIndex : sVolIndexList){
			SJmoLocalReplicationPairVolInfo pairInfo
						= pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
			if(null == pairInfo){

				SJctrError err = new SJctrError(
						209,
						0x16,
						EC_LREPLICA_INFO_CONTRADICTION);
				SJcException exp = err.createException();
				throw exp;

			}

			// getRelationPairInfoList starts walking from this PVOL index, so a pair without one
			// is rejected here instead.
			if(pairInfo.getPVolIndex() == null){
				// SVOLのPVOLindexがnullの場合はエラーとする。
				SJctrError err = new SJctrError(
						209,
						0x16,
						EC_LREPLICA_INFO_CONTRADICTION);
				SJcException exp = err.createException();
				throw exp;
			}

			selectPairSVolList.add(pairInfo);

		}

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#makeDataModel()
	 */
	@Override
	public void makeDataModel() {

		// The base models are built first, and then the per-page data is set up and page 0 is
		// shown.
		super.makeDataModel();

		//初期化
		initProperties();
	}

	/**
	 * 画面展開前の初期化
	 */
	protected void initProperties() {

		//1ページ目を表示
		dispPageIndex = 0;

		//ページ数
		tortalPageNum = selectPairSVolList.size();

		// The page count equals the number of selected SVOLs. For example, three selections give
		// pages 0 to 2.
		relationPairsMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>(tortalPageNum);
		// Both lists are recreated on every call, so repeated calls don't accumulate entries.
		// getRelationPairInfoList fills them as a side effect while the loop runs.
		siPVolList = new ArrayList<Integer>();
		qsSVolList = new ArrayList<SJmoLdevIndex>();
		for(int pageIndex = 0; pageIndex < tortalPageNum; ++pageIndex){

			SJmoLocalReplicationPairVolInfo dispPair = selectPairSVolList.get(pageIndex);
			List<SJmoLocalReplicationPairVolInfo> relationPairList = getRelationPairInfoList(dispPair);

			relationPairsMap.put(pageIndex, relationPairList);

		}

		// ここで、リモートSI及びQS情報を取得する。
		Collections.sort(siPVolList);
		Collections.sort(qsSVolList);
		List<SJmoLocalReplicationPairVolInfo> directPairList = getDirectPairInfo(siPVolList, qsSVolList);

		// The fetched pair details are stored under the SJctrGetMRCFgetPairInf key, separate from
		// the per-page list set by refDataModel.
		tableModel.setBasicData(
				SJctrGetMRCFgetPairInf.class,
				directPairList);
		// Page 0 is rendered here because dispPageIndex was reset above.
		refDataModel();
	}



	/**
	 * ﾘｽﾅｰのｾｯﾄ
	 */
	private void initListener() {
		///戻る
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.BACK, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				backAction();

			}
		});
		///次へ
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				nextAction();

			}
		});
	}

	/**
	 * 戻るアクション
	 */
	private void backAction(){

		// At the first page nothing changes and no refresh happens.
		if(dispPageIndex <= 0){
			//もう戻れない
			return;
		}

		//１ページ前へ
		dispPageIndex--;

		//リフレッシュ
		refDataModel();
	}

	/**
	 * 次へアクション
	 */
	private void nextAction(){

		// For example, with 3 pages, index 2 is the last one, so 2+1 >= 3 stops the move.
		if(dispPageIndex+1 >= tortalPageNum){
			//もう進めない
			return;
		}

		//１ページ進める
		dispPageIndex++;

		//リフレッシュ
		refDataModel();

	}

	/**
	 * 表示ページのデータモデルを更新する
	 */
	protected void refDataModel(){

		//ページ数設定
		setDispPage();

		//フッター更新
		this.updateFooter();

		//表示Pair取得
		SJmoLocalReplicationPairVolInfo dispPair = selectPairSVolList.get(dispPageIndex);

		//関連Pair取得
		List<SJmoLocalReplicationPairVolInfo> relationPairList = relationPairsMap.get(dispPageIndex);
		// initProperties fills every page index, so this empty-list fallback only guards against a
		// missing map entry.
		if(relationPairList == null){
			relationPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}

		//Summary作成
		SJmoLocalReplicationPairVolInfo mostRecentSSPair = getMostRecentSSPair(relationPairList);
		// mostRecentPair may be null when no related pair carries bit 8388608.
		summaryModel.makeSummary(dispPair, mostRecentSSPair);

		//リストセット
		tableModel.setBasicDataList(relationPairList);
		//リフレッシュ
		tableModel.doRefresh();

		return;
	}

	@Override
	protected void updateFooter() {

		// The base footer state is applied first and then the Back/Next flags are overridden.
		super.updateFooter();

		// Back is enabled only when 0 < index < total, and Next only when 0 <= index and index+1 <
		// total. With 3 pages, page 0 enables Next only, page 2 enables Back only, and a single
		// page disables both.
		SJctrFooterDataModel footer
			= (SJctrFooterDataModel)this.getDataObjectModel("COM_FOOTER");

		//[次へ][戻る]ボタンの有効無効
		if(dispPageIndex <= 0 || dispPageIndex >= tortalPageNum){

			footer.setEnableButton(SJctrFooterDataModel.Button.BACK, false);

		} else {

			footer.setEnableButton(SJctrFooterDataModel.Button.BACK, true);
		}
		if(dispPageIndex < 0 || dispPageIndex+1 >= tortalPageNum){

			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);

		} else {

			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
		}

        return;
	}

	/**
	 * 関連のPairを取得する
	 *
	 * @param pairInfo PVOL/SVOLペア
	 * @return pairInfo に関連のLocalReplicationPairVolInfoリスト
	 */
	private List<SJmoLocalReplicationPairVolInfo> getRelationPairInfoList(
			SJmoLocalReplicationPairVolInfo pairInfo) {

		List<SJmoLocalReplicationPairVolInfo> relationPairList
				= new ArrayList<SJmoLocalReplicationPairVolInfo>();

		// The copy type is the first of bits 8, 256 and 8388608 set on the selected pair. It stays
		// 0 when none is set, and that value is passed to isVolPos below.
		int chkCopyTypeBit = 0x00;
		if(pairInfo.isVolPos(8)){

			chkCopyTypeBit = 8;

		}else if(pairInfo.isVolPos(256)){

			chkCopyTypeBit = 256;

		}else if(pairInfo.isVolPos(8388608)){

			chkCopyTypeBit = 8388608;
		}

		//親VOL取得
		SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
		SJmoLocalReplicationPairVolInfo pVolPairInfo = null;

		// For an 8388608 pair, only its direct PVOL is used as the parent. Other pairs walk up to
		// the topmost PVOL. For example, C under B under A ends with pVolPairInfo as A, once A's
		// PVOL index is null or invalid.
		if(pairInfo.isVolPos(8388608)){

			pVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(pVolIndex);

		} else {

			//最上位の親VOLまで辿る
			while(pVolIndex != null
					&& !SJctrCreatePairUtility.isInvalidIndex(pVolIndex)) {

				pVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(pVolIndex);
				pVolIndex = pVolPairInfo.getPVolIndex();
			}
		}

		//子VOL取得
		List<SJmoLdevIndex> sVolIndexList = (List<SJmoLdevIndex>)pVolPairInfo.getAlSVolIndex();


		//SIリスト
		if(pVolPairInfo.isVolPos(128)
				|| pVolPairInfo.isVolPos(4)){
			// A root flagged 128 or 4 adds its int index to the SI list once. contains keeps the
			// list free of duplicates across pages.
			int index = pVolPairInfo.getIndex();
			if(!siPVolList.contains(index)){
				siPVolList.add(index);
			}
		}

		// Only children whose copy type matches the selected pair's type are collected as related
		// pairs.
		for(SJmoLdevIndex sVolindex : sVolIndexList){

			SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVolindex);

			//一括選択された親PAIRと同じ種別の子PAIRを抽出
			if(sVolPairInfo.isVolPos(chkCopyTypeBit)){

				// Matching children flagged 8388608 are also queued into qsSVolList, which accepts
				// them because pair info is used as an SJmoLdevIndex.
				relationPairList.add(sVolPairInfo);

				//SVOLがQS_SVOLの場合は
				if(sVolPairInfo.isVolPos(8388608)
						&& !qsSVolList.contains(sVolPairInfo)){
					qsSVolList.add(sVolPairInfo);
				}
			}

			//２階層分のPairを抽出
			if(pairInfo.isVolPos(8)){

				//第2階層SVOL index取得
				List<SJmoLdevIndex> l2SVolIndexList = (List<SJmoLdevIndex>)sVolPairInfo.getAlSVolIndex();

				//2階層目のSIチェック
				if(sVolPairInfo.isVolPos(128)
						|| sVolPairInfo.isVolPos(4)){
					int index = sVolPairInfo.getIndex();
					if(!siPVolList.contains(index)){
						siPVolList.add(index);
					}

				}

				//第2階層PVOL取得
				for(SJmoLdevIndex l2SVolindex : l2SVolIndexList){

					// When the selected pair has bit 8, a second level is scanned under each
					// child. Matching grandchildren are added, and SI-flagged children are
					// recorded the same way as the root.
					SJmoLocalReplicationPairVolInfo l2SVolPairInfo
							= pairVolMgr.getLocalReplicationPairVolInfo(l2SVolindex);

					//一括選択された子PAIRと同じ種別の第２階層PAIRを抽出
					if(l2SVolPairInfo.isVolPos(chkCopyTypeBit)){

						relationPairList.add(l2SVolPairInfo);

						//SVOLがQS_SVOLの場合は
						if(l2SVolPairInfo.isVolPos(8388608)
								&& !qsSVolList.contains(l2SVolPairInfo)){
							qsSVolList.add(l2SVolPairInfo);
						}
					}

				}

			}

		}

		return relationPairList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDialogDataController#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Three requests are added: the pair-info manager read later from the cache, the virtual
		// DKC, and the virtual LDEV. The last two are wrapped with the false flag.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF mgrKind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect svolPairDirect = new SJmoGetDirect(mgrKind, range, filterList);
		set.add(new SJctrGetDirectWrapper(svolPairDirect));

		//VirtualDKCを取得したい
		SJmoGetKind_IF vDkcKind = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF dkcRange = null;
		ArrayList<SJmoSearchTerm_IF> dkcFilterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect vDkcDirect = new SJmoGetDirect(vDkcKind, dkcRange, dkcFilterList);
		SJctrGetDirectWrapper vDkcWrapper = new SJctrGetDirectWrapper(vDkcDirect,false);
		set.add(vDkcWrapper);

		//VirtualLDEVを取得したい
		SJmoGetKind_IF vLdevKind = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF vLdevRange = null;
		ArrayList<SJmoSearchTerm_IF> vLdevFilterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect vLdevDirect = new SJmoGetDirect(vLdevKind, vLdevRange, vLdevFilterList);
		SJctrGetDirectWrapper vLdevWrapper = new SJctrGetDirectWrapper(vLdevDirect,false);
		set.add(vLdevWrapper);
		return set;
	}

	/**
	 * 最新のSS情報を取得する
	 *
	 * @param pairList LocalReplicationPairVolInfoリスト
	 * @return pairList に含まれる最新のSSのLocalReplicationPairVolInfo
	 */
	private SJmoLocalReplicationPairVolInfo getMostRecentSSPair(
			List<SJmoLocalReplicationPairVolInfo> pairList){

		// Only pairs with bit 8388608 are considered, and an empty list or no such pair returns
		// null.
		SJmoLocalReplicationPairVolInfo mostRecentPair = null;
		Date mostRecentDate = null;

		for(SJmoLocalReplicationPairVolInfo pair : pairList){

			if(!pair.isVolPos(8388608)){
				continue;
			}

			// The first flagged pair is taken even if its date is null. A later pair with a
			// non-null date then replaces it.
			if(mostRecentPair == null){

				mostRecentPair = pair;
				mostRecentDate = mostRecentPair.getSnapShotDate();
				continue;
			}

			// Later pairs with null dates never win. Because compareTo < 0 requires a strictly
			// newer date, a tie keeps the earlier pair in the list.
			Date date = pair.getSnapShotDate();
			if(date == null){
				continue;
			}
			if(mostRecentDate == null){

				mostRecentPair = pair;
				mostRecentDate = date;

			}else if(mostRecentDate.compareTo(date) < 0){

				//最新の日付を取得
				mostRecentPair = pair;
				mostRecentDate = date;
			}

		}

		return mostRecentPair;
	}

	/**
	 * ページ表示文字列を設定する
	 *
	 * @return ページ表示文字列
	 */
	private String setDispPage() {

		// The label shows a 1-based page number. For example, index 1 of 3 pages gives "2 / 3",
		// which is stored under KEY_PAGE.
		StringBuffer buf = new StringBuffer();
		buf.append(dispPageIndex + 1);
		buf.append(" / ");	//$NON-NLS-1$
		buf.append(tortalPageNum);
		String dispStr = buf.toString();

		//プロパティ設定
		SJctrDataObject mgrData = this.getManageData();
		mgrData.setData(KEY_PAGE, dispStr);

		return dispStr;
	}



	protected List<SJmoLocalReplicationPairVolInfo> getDirectPairInfo(List<Integer> siPVolList,
			List<SJmoLdevIndex> qsPVolList) {


		// The capacity is only an initial size, since the final length depends on what the server
		// returns.
		List<SJmoLocalReplicationPairVolInfo> retList =
				new ArrayList<SJmoLocalReplicationPairVolInfo>(siPVolList.size() * 9 + qsPVolList.size());
		//SIサーバパラメータ
		if(!siPVolList.isEmpty()){

			// getStartIndex and ldevNum track the remaining part of the sorted SI list across
			// batches.
			int getStartIndex = 0;
			int ldevNum = siPVolList.size();
			do {

				//SIサーバパラメータ
				int getNum = 0;
				// Each request carries at most 4096 LDEV indexes. For example, 5000 indexes send
				// 4096 first, and the remaining 904 go in the next request, assuming all 4096
				// count as successes.
				if(ldevNum > 4096){

					getNum = 4096;

				} else {

					getNum = ldevNum;
				}
				SIgetPairParam siPairParam = new SIgetPairParam();
				siPairParam.setSTgtPp(PP_SI_CLIENT);
				SIgetPairFilter siPairFilter = new SIgetPairFilter();
				// The batch covers subList(getStartIndex, getStartIndex+getNum), so its first
				// element is the one logged on failure.
				int[] iSiLdevArray = SJmoDataUtility.intArrayCast(siPVolList.subList(getStartIndex, getStartIndex+getNum));
				siPairFilter.setLDEVIndex(iSiLdevArray);
				siPairParam.setSiFlt(siPairFilter);

				//MrcGetPairInf_Input設定
				MrcGetPairInf_Input siInput = new MrcGetPairInf_Input(siPairParam);

				//Modelへ取得条件を設定
				SJmoGetKind_IF kind = new SJctrGetMRCFgetPairInf(siInput);
				SJmoGetRange_IF range = null;
				ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
				SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
				SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct,false);

				//取得
				SJmoThroughRmiData siPairInfo = (SJmoThroughRmiData)this.getModelData(directWrapper).get(0);

				//SIPair情報
				MrcGetPairInf_Output outPut
					= (MrcGetPairInf_Output)siPairInfo.getObjRmi();
				// Each returned LDEV entry is counted unless it has attribute bit 4 and an empty
				// pair list. That case stops counting the rest of this response.
				MRCFgetPairStatusEx PairInf = outPut.getInf();
				MRCFgetPairLdev[] siPairLdevInfList = (MRCFgetPairLdev[])PairInf.getPairLdev();
				// The start index advances by the number of counted entries, not by getNum.
				// Uncounted indexes are therefore requested again in the next batch.
				int getSuccessNum = 0;
				for(int isiPairLdevCnt = 0; isiPairLdevCnt < siPairLdevInfList.length; isiPairLdevCnt++){

					MRCFgetPairLdev siPairLdevInf = siPairLdevInfList[isiPairLdevCnt];
					ArrayList<MRCFgetPairInfEx> pairInfoList = siPairLdevInf.getAlPairInf();

					if((siPairLdevInf.getVolAtrb() & 4) != 0x00){

						//ペア情報が空の場合は取得を打ち切る
						if(pairInfoList.isEmpty()){
							// break leaves only the for loop over entries. The counted total so
							// far still decides how far the batch advances.
							break;
						}
						getSuccessNum++;
						for(MRCFgetPairInfEx pairInfo : pairInfoList){

							SJmoLocalReplicationPairVolInfo siDirectPairInfo
								= (SJmoLocalReplicationPairVolInfo) SJmoDataUtility.makeModelObject(pairInfo);

							SJmoLocalReplicationPairVolInfo olgPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(
									siDirectPairInfo);
							// Returned pairs unknown to the manager are dropped. Known pairs copy
							// position 8 or 256 from the manager's entry so they match the local
							// copy type.
							if(null == olgPairInfo){
								continue;
							}

							//PairVolPossを設定
							if(olgPairInfo.isVolPos(8)){
								siDirectPairInfo.setIPairVolPos(8);
							}else if(olgPairInfo.isVolPos(256)){
								siDirectPairInfo.setIPairVolPos(256);
							}

							retList.add(siDirectPairInfo);
						}

					} else {

						//SIPVOLのNULLPAIR除外
						getSuccessNum++;
					}
				}

				// A batch with no counted entries would never advance, so the loop stops after
				// logging the first LDEV of that batch.
				if(getSuccessNum <= 0){

					//リストにないLDEVをgetPairにかけるなどしたときに起こるかもしれない
					logUty.putlog("getDirectPairInfo", "MrcGetPairInf_Input get Failed. LDEV ID = 0x" //NLS
							+ Integer.toHexString(iSiLdevArray[0]));
					break;
				}

				getStartIndex += getSuccessNum;
				ldevNum -= getSuccessNum;

			} while(ldevNum > 0);

		}

		// The collected pairs are sorted by their natural order before being returned to
		// initProperties.
		Collections.sort(retList);

		return retList;
	}
}
