/*
 * Gathers the data for a dialog that shows the progress status of one selected pool, and fills its
 * summary, tab, volume table and TI-Pvol table models. checkStartData takes the selected pool
 * index from the cache. checkConstructData then uses that index to find the pool detail, the
 * pool-to-volume relations, the LDEV details and the TI-Pvol status, which getModelDirect asks to
 * be cached. makeDataModel calls setDispData, which builds the volume lists and passes them to
 * createRmiData. createRmiData runs the progress queries and stores the result arrays, which
 * setDispData then hands to the models. Because of this shared state, the check methods must run
 * before makeDataModel.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewPoolManagementStatusDC extends SJctrDialogDataController {

	/**
	 * Display id that the public constructor passes to the superclass; subclasses supply their own
	 * through the protected constructor.
	 */
	private static final int DISP_ID = 33615943;

	/**
	 * Keys under which the models are registered in initDataModel and looked up again in
	 * setDispData; the summary and table keys are protected so subclasses can reach those models.
	 */
	protected static final String KEY_SUMMARY = "COM_SUMMARY";
	protected static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Set by checkStartData to the first cached pool index; later used as the binary-search key
	 * for the pool detail and as the source of the pool id.
	 */
	protected SJmoPoolIndex selectPoolIndex = null;
	protected SJmoPoolDetail selectPoolDetail = null;
	/**
	 * Cached lists read in checkConstructData; the relation list and LDEV list are searched again
	 * in setDispData.
	 */
	protected List<SJmoHDPRelationByPool> allHdpRelationPoolList = null;
	protected List<SJmoLdevDetail> allLdevDetailList = null;
	/**
	 * Details of the data volumes assigned to the selected pool, rebuilt on every setDispData call
	 * and sent as query input by createRmiData.
	 */
	protected List<SJmoLdevDetail> dpVolDetailList = null;

	/**
	 * Query wrappers created anew by each createRmiData call; their cache keys pick each result
	 * out of the map returned by getModelData.
	 */
	private SJctrGetDirectWrapper asynAOUVolProgressWrapper = null;
	protected SJctrGetDirectWrapper asynPoolProgressWrapper = null;
	private SJctrGetDirectWrapper asynPbTSMMonitorWrapper = null;

	/**
	 * Result arrays filled by createRmiData and read back by setDispData;
	 * pbTSMMonitorOperationInfo is only assigned for HDT pools.
	 */
	private POOLgetAOUVolProgress[] aouVolProgressInfo = null;
	protected POOLgetPoolProgress[] poolProgressInfo = null;
	private POOLgetPbTSMMonitorOperationInfo[] pbTSMMonitorOperationInfo = null;

	private static final String KEY_TAB = "COM_TAB";
	private static final String KEY_TABLE_TI_ROOT_VOL = "COM_TI_ROOT_VOLUMES_TABLE";
	/**
	 * TI-Pvol progress results, the pair-info list built from the cached TI-Pvol status, and the
	 * single status object taken from the cache.
	 */
	private POOLgetTIPVolProgress[] tiPVolProgressInfo = null;
	private List<SJmoLocalReplicationPairVolInfo> tiPVolPairVolInfoList = null;
	private SJmoTiPvolStatus tiPVolStatus = null;
	private SJctrGetDirectWrapper asynTIPVolProgressWrapper = null;

	public SJctrViewPoolManagementStatusDC() throws SJcException {
		this(DISP_ID);

	}

	/**
	 * initDataModel runs inside the constructor, so every model already exists before any data
	 * method looks it up by key.
	 */
	protected SJctrViewPoolManagementStatusDC(int iDispId) throws SJcException {
		super(iDispId);

		initDataModel();

	}

	/**
	 * データモデルの生成
	 * 
	 */
	protected void initDataModel() {
		/* 表示摘要表 */
		addDataObjectModel(KEY_SUMMARY, new SJctrViewPoolManagementStatusSummaryModel());
		/* タブバーモデル */
		addDataObjectModel(KEY_TAB, new SJctrViewPoolManagementStatusTabModel());
		/* 表示テーブル */
		addDataObjectModel(KEY_TABLE, new SJctrViewPoolManagementStatusTableModel());
		/* TIPリードのターゲットボリューム表示テーブル */
		addDataObjectModel(KEY_TABLE_TI_ROOT_VOL, new SJctrViewPoolManagementStatusTITableModel());
		/* フッタモデル */
		addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

	}

	/**
	 * Always returns true; its only effect is storing element 0 of the cached pool index list as
	 * the selected pool.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData() {
		boolean bRtn = true;

		/* プール情報の取得 */
		List<?> poolIndexList = getCache("KEY_CLASS_POOL_INDEX");
		// A null or empty list is logged and reported through error dialog 107008.
		if (poolIndexList == null || poolIndexList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "poolIndexList is null or size0");
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}

		selectPoolIndex = ((List<SJmoPoolIndex>) poolIndexList).get(0);

		return bRtn;
	}

	@Override
	public boolean checkConstructData() {
		// Always returns true; it resolves the selected pool against the cached lists and keeps
		// the first TI-Pvol status object.
		boolean bRetChk = true;

		/* プール詳細情報の取得 */
		List<SJmoPoolDetail> allPoolDetailList = (List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		/* 全プールに紐づくデータ容量仮想ボリュームの取得 */
		allHdpRelationPoolList = (List<SJmoHDPRelationByPool>) getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);

		/* Ldev情報の取得 */
		allLdevDetailList = (List<SJmoLdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);

		/* NullCheck */
		if (allPoolDetailList == null) {
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		if (allHdpRelationPoolList == null) {
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		if (allLdevDetailList == null) {
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		/* 選択したPoolの情報を取得する */
		Collections.sort(allPoolDetailList);
		// binarySearch needs the list sorted first, and it compares pool details against an
		// SJmoPoolIndex, so their natural orderings must agree; a negative result means the pool
		// is missing.
		int iSelectPoolDtlIdx = Collections.binarySearch(allPoolDetailList, selectPoolIndex);
		if (0 > iSelectPoolDtlIdx) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Select Pool is not found");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// The selected detail is what later drives the relation search and the HDT check in
		// setDispData and createRmiData.
		selectPoolDetail = allPoolDetailList.get(iSelectPoolDtlIdx);

		// Only pool kinds 2 and 8 are accepted; any other kind is reported with error dialog
		// 107007.
		if (2 != selectPoolDetail.getPoolKind()
				&& 8 != selectPoolDetail.getPoolKind()) {
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		/* List<SJmoTiPvolStatus>の取得 */
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
		if (tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Only the first status object is kept; setDispData reads its whole TI-Pvol array and
		// narrows it to the selected pool.
		tiPVolStatus = tiPVolStatusList.get(0);
		return bRetChk;
	}

	@Override
	/**
	 * 
	 *(非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDialogDataController#getModelDirect()
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Extends the superclass set with the four datasets that checkConstructData later reads
		// back from the cache under the same keys.
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();

		try {
			/* プール詳細情報のキャッシュ */
			SJctrGetDirectWrapper getDrctWrpPoolDtl = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			retSet.add(getDrctWrpPoolDtl);
			/* Ldev情報のキャッシュ */
			SJctrGetDirectWrapper getDrctWrpLdevDetl = createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
			retSet.add(getDrctWrpLdevDetl);
			/* 全プールに紐づくデータ容量仮想ボリュームのキャッシュ */
			SJctrGetDirectWrapper getDrctWrpDpRelPool = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
			retSet.add(getDrctWrpDpRelPool);
			/* テンポラリサイトTIPVOL・TIリードのターゲットボリューム詳細情報のキャッシュ */
			SJctrGetDirectWrapper getDrctWrpTiPVolStatus = createModelDirect(SJmoGetTiPvolStatus.class);
			retSet.add(getDrctWrpTiPVolStatus);

		} catch (SJcException ctrExp) {
			// SJcException is rethrown unchanged, so a failure while building any wrapper stops
			// the whole set from being returned.
			throw ctrExp;
		}

		return retSet;
	}

	/**
	 * SJctrGetDirectWrapperを生成する共通処理
	 * 
	 * @param kindClass
	 *            SJmoGetKind_IFを継承したクラス
	 * @return
	 * @throws SJcException
	 */
	protected SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) throws SJcException {
		// Returns null when instantiation fails, after logging and reporting error dialog 107009.
		SJctrGetDirectWrapper getDrctWrap = null;
		try {
			// newInstance needs an accessible no-argument constructor on the kind class; otherwise
			// one of the two catch blocks below runs.
			SJmoGetKind_IF kind = kindClass.newInstance();
			// The query is built with a null range and an empty search-term list.
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> search = new ArrayList<>();
			SJmoGetDirect getDrct = new SJmoGetDirect(kind, range, search);
			getDrctWrap = new SJctrGetDirectWrapper(getDrct);

		} catch (InstantiationException insExp) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch InstantiationException", insExp);
			SJctrPoolUtility.SJctrErrorDialog(107009);

		} catch (IllegalAccessException illExp) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch IllegalAccessException", illExp);
			SJctrPoolUtility.SJctrErrorDialog(107009);

		}

		return getDrctWrap;
	}

	@Override
	public void makeDataModel() {
		// Display data is prepared before the superclass call, so the models are already filled
		// when the base class builds on them.
		setDispData();

		super.makeDataModel();
	}

	protected void setDispData() {
		// Reset first, so an empty list is passed on even when the selected pool has no relation
		// entry.
		dpVolDetailList = new ArrayList<SJmoLdevDetail>();

		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		//アサインされているデータ容量ボリュームのLdevDetailListの作成
		int index = Collections.binarySearch(allHdpRelationPoolList, selectPoolDetail);
		// binarySearch here expects the cached relation list to be ordered consistently with
		// SJmoPoolDetail already; a negative index just leaves the data-volume list empty.
		if (index >= 0) {
			SJmoHDPRelationByPool hdpbypool = allHdpRelationPoolList.get(index);
			ArrayList<SJmoHDPRelation> dPVolInfolist = null;
			dPVolInfolist = hdpbypool.getAlDPVOLInfo();
			//データ容量ボリューム数分の初期化処理
			dpVolDetailList = new ArrayList<SJmoLdevDetail>(dPVolInfolist.size());
			// Each related volume is looked up in the LDEV detail list, and volumes without a
			// match are skipped; for example, 3 related volumes with one missing detail give 2
			// entries.
			for (Object obj : dPVolInfolist) {
				SJmoHDPRelation gehdprelationldev = (SJmoHDPRelation) obj;
				index = Collections.binarySearch(allLdevDetailList, gehdprelationldev);
				if (index >= 0) {
					dpVolDetailList.add(allLdevDetailList.get(index));
				}
			}
		}

		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

		//一時的サイトTI-Pvolリスト情報として出力
		int poolId = selectPoolIndex.getPoolId();
		// The pool utility narrows the full TI-Pvol array to the entries for the selected pool's
		// id.
		List<SJmoTiPvolInfo> tiPVolIndexList = poolUtil.getTIPVolInfoatPool(tiPVolArray, poolId);

		//SJmoLocalReplicationPairVolInfoリストを初期化する(SJmoTiPvolInfoの内容のみ)
		tiPVolPairVolInfoList = new ArrayList<SJmoLocalReplicationPairVolInfo>(tiPVolIndexList.size());
		for (SJmoTiPvolInfo tiPVolIndex : tiPVolIndexList) {
			// Each TI-Pvol becomes a pair-info object with a fixed constructor byte and a fixed
			// pair position, carrying its LDKC/CU/LDEV, its pool, and its rebalance and shrink
			// statuses.
			SJmoLocalReplicationPairVolInfo tiPVolPairInfo = new SJmoLocalReplicationPairVolInfo(
					(byte) 2);
			tiPVolPairInfo.setIPairVolPos(4194304);
			tiPVolPairInfo.setLdevIndex(tiPVolIndex.getSLdkc(), tiPVolIndex.getSCu(), tiPVolIndex.getSLdev());
			tiPVolPairInfo.setLPVolUsedPool(tiPVolIndex.getPoolslt());
			tiPVolPairInfo.setSTierRebalanceTIPVolStatus(tiPVolIndex.getSTierRebalanceTIPVolStatus());
			tiPVolPairInfo.setSTierShrinkTIPVolStatus(tiPVolIndex.getSTierShrinkTIPVolStatus());

			tiPVolPairVolInfoList.add(tiPVolPairInfo);
		}

		/* Rmi用のデータをセットする。 */
		createRmiData();

		/* タブバーモデル情報のセット */
		SJctrViewPoolManagementStatusTabModel tab = (SJctrViewPoolManagementStatusTabModel) getDataObjectModel(KEY_TAB);
		// The tab model is initialised before the table models are filled.
		tab.initData();
		/* 表示摘要表モデル情報のセット */
		SJctrViewPoolManagementStatusSummaryModel summary = (SJctrViewPoolManagementStatusSummaryModel) getDataObjectModel(
				KEY_SUMMARY);
		/* 表示テーブルモデル情報のセット */
		SJctrViewPoolManagementStatusTableModel table = (SJctrViewPoolManagementStatusTableModel) getDataObjectModel(
				KEY_TABLE);
		/* TIPリードのターゲットボリュームモデル情報のセット */
		SJctrViewPoolManagementStatusTITableModel tiTable = (SJctrViewPoolManagementStatusTITableModel) getDataObjectModel(
				KEY_TABLE_TI_ROOT_VOL);
		// The two table models are null-checked before use, while the summary model below is used
		// without a check.
		if (table != null) {
			List<SJctrAOUVolProgressInfo> aouVolProgressInfoList = createAOUVolProgressInfo(aouVolProgressInfo);
			/* SJctrGetAOUVolProgressのListをテーブルの表示情報としてセットする */
			table.setBasicData(SJctrGetAOUVolProgress.class, aouVolProgressInfoList);
			/* LdevDetailListをセットする */
			table.setLdevDetailList(dpVolDetailList);
		}
		if (tiTable != null) {
			List<SJctrTIPVolProgressInfo> tiPVolProgressInfoList = createTIPVolProgressInfo(tiPVolProgressInfo);
			tiTable.setBasicData(SJctrGetTIPVolProgress.class, tiPVolProgressInfoList);
			/*SJmoLocalReplicationPairVolInfoリストを追加する*/
			tiTable.setTIPrimaryPairVolInfoList(tiPVolPairVolInfoList);
		}
		// Only the first pool progress entry is shown, since the query asked about a single pool.
		summary.setPOOLgetPoolProgressInfo(poolProgressInfo[0]);
		POOLgetPbTSMMonitorOperationInfo pbTSMMonitorInfo = null;
		// TSM monitor info is taken only for HDT pools, matching createRmiData, which only queries
		// and fills it in that case; other pools pass null to the summary.
		if (poolUtil.isPoolTypeHDT(selectPoolDetail)) {
			pbTSMMonitorInfo = pbTSMMonitorOperationInfo[0];
		}
		summary.setPbTSMMonitorInfo(pbTSMMonitorInfo);
	}

	/**
	 * Rmi用のデータを設定する。
	 */
	protected void createRmiData() {
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		/* データソースの登録 */
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		/* 表示テーブルの予約・削除進捗情報の取得 */
		RJiLDEVIndex[] rmiVvolList = createVVolRmiIF(dpVolDetailList);
		// createVVolRmiIF accepts any list of SJmoLdevIndex subtypes, so the TI-Pvol pair infos
		// are converted in the same way as the LDEV details.
		RJiLDEVIndex[] rmiPvolList = createVVolRmiIF(tiPVolPairVolInfoList);
		// A single-element pool index array, shared by the pool progress query and the TSM query.
		Robj_interface_POOLIndex[] rmiPoolList = createPoolIndexRmiIF(selectPoolIndex);
		POOLgetAOUVolProgress_IN input = new POOLgetAOUVolProgress_IN();
		input.setLdevInfo(rmiVvolList);
		SJmoGetKind_IF kind = new SJctrGetAOUVolProgress(input);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// Every wrapper here is built with false as its second argument, unlike the wrappers from
		// createModelDirect.
		this.asynAOUVolProgressWrapper = new SJctrGetDirectWrapper(direct, false);
		set.add(this.asynAOUVolProgressWrapper);
		/* 表示摘要表の予約・削除進捗情報の取得 */
		POOLgetPoolProgress_IN input1 = new POOLgetPoolProgress_IN();
		input1.setPoolInfo(rmiPoolList);
		SJmoGetKind_IF kind1 = new SJctrGetPoolProgress(input1);
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		this.asynPoolProgressWrapper = new SJctrGetDirectWrapper(direct1, false);
		set.add(this.asynPoolProgressWrapper);
		/* TSM監視情報取得(選択したPoolがHDTの場合) */
		if (poolUtil.isPoolTypeHDT(selectPoolDetail)) {
			SJmoGetKind_IF kind2 = new SJctrGetPbTSMMonitorOperationInfo(rmiPoolList);
			SJmoGetRange_IF range2 = null;
			ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
			this.asynPbTSMMonitorWrapper = new SJctrGetDirectWrapper(direct2, false);
			set.add(this.asynPbTSMMonitorWrapper);
		}
		/* TIPリード進捗情報の取得 */
		POOLgetTIPVolProgress_IN input2 = new POOLgetTIPVolProgress_IN();
		input2.setLdevInfo(rmiPvolList);
		SJmoGetKind_IF kind2 = new SJctrGetTIPVolProgress(input2);
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = null;
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		this.asynTIPVolProgressWrapper = new SJctrGetDirectWrapper(direct2, false);
		set.add(this.asynTIPVolProgressWrapper);

		/* DirectWrapperのセット */
		Map<String, List<?>> getDataMap = getModelData(set);
		List<?> aouVolProgressdataList = getDataMap.get(this.asynAOUVolProgressWrapper.getCacheKey());
		List<?> tiPVolProgressdataList = getDataMap.get(this.asynTIPVolProgressWrapper.getCacheKey());
		List<?> poolProgressdataList = getDataMap.get(this.asynPoolProgressWrapper.getCacheKey());
		List<?> pbTSMMonitorList = null;

		/* クエリーデータ抽出 */
		/* データ容量仮想ボリューム情報の取得 */
		SJmoThroughRmiData aouVolProgressRmiObj = (SJmoThroughRmiData) aouVolProgressdataList.get(0);
		POOLgetAOUVolProgress_OUT aouVolProgressOut = (POOLgetAOUVolProgress_OUT) aouVolProgressRmiObj.getObjRmi();
		aouVolProgressInfo = (POOLgetAOUVolProgress[]) aouVolProgressOut.getDataObject();
		/* テンポラリサイトTIPVOL・TIリードプライマリーPVOL情報の取得 */
		SJmoThroughRmiData tiPVolProgressRmiObj = (SJmoThroughRmiData) tiPVolProgressdataList.get(0);
		POOLgetTIPVolProgress_OUT tiPVolProgressOut = (POOLgetTIPVolProgress_OUT) tiPVolProgressRmiObj.getObjRmi();
		tiPVolProgressInfo = (POOLgetTIPVolProgress[]) tiPVolProgressOut.getDataObject();
		/* プール情報 */
		SJmoThroughRmiData poolProgressRmiObj = (SJmoThroughRmiData) poolProgressdataList.get(0);
		POOLgetPoolProgress_OUT poolProgressOut = (POOLgetPoolProgress_OUT) poolProgressRmiObj.getObjRmi();
		poolProgressInfo = (POOLgetPoolProgress[]) poolProgressOut.getDataObject();
		/* TSM監視情報の取得(選択したPoolがHDTの場合) */
		if (poolUtil.isPoolTypeHDT(selectPoolDetail)) {
			pbTSMMonitorList = getDataMap.get(this.asynPbTSMMonitorWrapper.getCacheKey());
			// Unlike the three queries above, the TSM result is cast straight from getObjRmi to
			// the array, with no _OUT wrapper.
			SJmoThroughRmiData pbTSMMonitorRmiObj = (SJmoThroughRmiData) pbTSMMonitorList.get(0);
			pbTSMMonitorOperationInfo = (POOLgetPbTSMMonitorOperationInfo[]) pbTSMMonitorRmiObj.getObjRmi();
		}

	}

	/**
	 * Rmi入力用データの生成
	 * 
	 * @param poolIndex
	 * 
	 */
	protected Robj_interface_POOLIndex[] createPoolIndexRmiIF(SJmoPoolIndex poolIndex) {
		POOLIndex[] indexs = new POOLIndex[1];

		POOLIndex rmiInputData = new POOLIndex();

		// The pool id is narrowed to short for the RMI index.
		rmiInputData.setSPoolId((short) poolIndex.getPoolId());

		indexs[0] = rmiInputData;

		// The cast through Object skips the compile-time check; at run time the array cast only
		// succeeds if POOLIndex[] is assignable to Robj_interface_POOLIndex[].
		return (Robj_interface_POOLIndex[]) (Object) indexs;
	}

	/**
	 * Rmi入力用データ(Ldev)の生成
	 * 
	 * @param vvolDetailList
	 * @return
	 */
	protected RJiLDEVIndex[] createVVolRmiIF(List<? extends SJmoLdevIndex> vvolDetailList) {

		// The output array has the same length as the input list, so an empty list gives an empty
		// array.
		RJiLDEVIndex[] rmiInputDataList = new RJiLDEVIndex[vvolDetailList.size()];

		for (int index = 0; index < vvolDetailList.size(); index++) {
			RJiLDEVIndex rmiInputData = new RJiLDEVIndex();

			SJmoLdevIndex ldevIndex = vvolDetailList.get(index);
			// LDKC is always sent as 0; only CU and LDEV are copied from each source entry, even
			// when the source carries its own LDKC.
			rmiInputData.setSLDKC((short) 0);
			rmiInputData.setSCU(ldevIndex.getSCu());
			rmiInputData.setSLDEV(ldevIndex.getSLdev());

			rmiInputDataList[index] = rmiInputData;
		}

		return rmiInputDataList;
	}

	public SJmoPoolIndex getSelectPoolIndex() {
		return selectPoolIndex;
	}

	/**
	 * Wraps each progress entry, then sorts by the wrapper's natural ordering, so table rows don't
	 * depend on the order the query returned them in; an empty array gives an empty list.
	 */
	public List<SJctrAOUVolProgressInfo> createAOUVolProgressInfo(POOLgetAOUVolProgress[] poolAOUVolProgress) {

		List<SJctrAOUVolProgressInfo> retList = new ArrayList<SJctrAOUVolProgressInfo>(poolAOUVolProgress.length);

		for (int index = 0; index < poolAOUVolProgress.length; index++) {
			SJctrAOUVolProgressInfo aouVolprogressInfo = new SJctrAOUVolProgressInfo(poolAOUVolProgress[index]);
			retList.add(aouVolprogressInfo);
		}

		Collections.sort(retList);
		return retList;
	}

	/**
	 * Same wrap-and-sort step as createAOUVolProgressInfo, applied to the TI-Pvol progress results
	 * for the TI table.
	 */
	private List<SJctrTIPVolProgressInfo> createTIPVolProgressInfo(POOLgetTIPVolProgress[] poolTIPVolProgress) {

		List<SJctrTIPVolProgressInfo> retList = new ArrayList<SJctrTIPVolProgressInfo>(poolTIPVolProgress.length);

		for (int index = 0; index < poolTIPVolProgress.length; index++) {
			SJctrTIPVolProgressInfo tiPVolprogressInfo = new SJctrTIPVolProgressInfo(poolTIPVolProgress[index]);
			retList.add(tiPVolprogressInfo);
		}

		Collections.sort(retList);
		return retList;
	}

}
