package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TI Pair 情報を取得する為の処理を実装する抽象クラス。<br>
 * PVOL / Snapshot Group / PVOL-MU 用の実行クラスは各 create メソッドで生成する。
 */
public abstract class SJctrTIPairGetExecuter{

	/** The dc. */
	protected SJctrWizardDataController dc = null;

	/** The pool name list. */
	protected List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();

	/** The ss grp mgr. */
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;

	/** The ti ss pair list. */
	protected SJmoTiSnapshotPairList tiSSPairList = null;

	/** The ti p vol mu ss grp info. */
	protected List<SJctrTIPVolSnapshotGroupInfo> tiPVolMuSSGrpInfo = Collections.emptyList();

	/** The ti p vol status. */
	protected SJmoTiPvolStatus tiPVolStatus = null;

	/** The ldev lu path map. */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = Collections.emptyMap();

	/** The PVOLMU comp. */
	protected SJctrTiPvolMuComparator PVOLMU_COMP = new SJctrTiPvolMuComparator();

	/**
	 * PVOL 用の TI Pair 情報取得実行クラスを生成する。
	 *
	 * @return 本クラスのインスタンスを返す。戻り値はNULLは返さない。
	 */
	public static SJctrTIPairGetExecuter createTIPairGetExecuter_PVol(){
		return new SJctrTIPairGetExecuter_PVol();
	}

	/**
	 * Snapshot Group 用の TI Pair 情報取得実行クラスを生成する。
	 *
	 * @return 本クラスのインスタンスを返す。戻り値はNULLは返さない。
	 */
	public static SJctrTIPairGetExecuter createTIPairGetExecuter_SSGrp(){
		return new SJctrTIPairGetExecuter_SSGrp();
	}

	/**
	 * PVOL-MU 用の TI Pair 情報取得実行クラスを生成する。
	 *
	 * @return 本クラスのインスタンスを返す。戻り値はNULLは返さない。
	 */
	public static SJctrTIPairGetExecuter createTIPairGetExecuter_PVolMU(){
		return new SJctrTIPairGetExecuter_PVolMU();
	}

	/**
	 * 入力データを確認する。
	 *
	 * @param tiPairInfo Check対象の情報
	 * @return 確認結果
	 */
	public abstract boolean checkInputData(List<?> tiPairInfo);

	/**
	 * 本クラスを実装する為に必要とされるデータモデルの設定を行う。<br>
	 * 本クラスでは、TI Pair 情報を取得する為に必要な Cache 上の情報を、本クラスで保持する。<br>
	 * 本クラスを利用する前に、本メソッドで情報を設定しておく。
	 *
	 * @param poolNameList <br>POOL 情報リスト
	 * @param ssGrpMgr <br>Snapshot Manager(Snapshot 情報)
	 * @param tiPairList <br>TI Snapshot Pair 情報リスト
	 * @param tiPVolStatus TI PVOL 情報
	 * @param ldevLUPathMap <br>LDEV 毎の LU Path 情報リスト
	 */
	public void setModelData(
			List<SJmoPoolNameInfo> poolNameList,
			SJmoSnapshotSetInfoMgr ssGrpMgr,
			SJmoTiSnapshotPairList tiPairList,
			SJmoTiPvolStatus tiPVolStatus,
			Map<Integer,List<SJmoPortLunDetail>> ldevLUPathMap
			){
		this.poolNameList = poolNameList;
		this.ssGrpMgr = ssGrpMgr;
		this.tiSSPairList = tiPairList;
		this.tiPVolStatus = tiPVolStatus;
		this.ldevLUPathMap = ldevLUPathMap;

		// Derived from the same pair list so the PVOL-MU lookups in createAvailablePairList see
		// matching data; must be called before getAvailablePairInfo.
		this.tiPVolMuSSGrpInfo = SJctrTIPVolSnapshotGroupInfo.createData(tiPairList);
	}

	/**
	 * 情報取得処理を実行する為に必要とされるデータ構造の確認を実行する。<br>
	 * 以下の項目を確認する。<br>
	 * <ul>
	 * 	<li>設定された Cache データの存在の確認</li>
	 * </ul>
	 *
	 * @return 処理を実行するのに問題ない場合、true を返す
	 */
	public abstract boolean checkConstractData();

	/**
	 * 各実装クラスの取得方法に従って TI Pair 情報を取得して返す。
	 *
	 * @return TI Pair 情報
	 */
	protected abstract List<SJctrCreateTIPairInfo> getTIPair();

	/**
	 * 取得した TI Pair 情報を確認する。<br>
	 * 本クラスでは何もせずに true を返す。
	 *
	 * @param tiPairList 取得した TI Pair 情報リスト
	 * @return 現在の処理を継続してよいか否か
	 * true:問題ない / false:エラー発生
	 */
	protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList){
		return true;
	}

	/**
	 * Cache に対してデータ取得を実行する<br>
	 *
	 * @param cmpClazz 取得対象 Cache モデルのクラス
	 * @return Cache モデル
	 */
	protected List<?> getCache(Class<?> cmpClazz) {

		return dc.getCache(cmpClazz);
	}

	/**
	 * RMI 取得処理に指定する Kind を生成する。
	 *
	 * @return 作成した Kind モデルを返す。
	 */
	protected abstract SJmoGetKind_IF createGetInputData();

	/**
	 * {@link #createGetInputData()} で生成した Kind よりデータ取得を実行して、
	 * 先頭のデータモデル(SJmoThroughRmiData Instance)を返す。
	 *
	 * @return SJmoThroughRmiData Instance。取得に失敗した場合は null。
	 */
	protected SJmoThroughRmiData getThroughRmiData(){

		// Create Kind
		SJmoGetKind_IF kind = createGetInputData();

		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);

		SJmoThroughRmiData throughRmiData = null;
		try {
			// Only the first element of the result is used; an empty result or a failed cast falls
			// into the catch and null is returned.
			throughRmiData = (SJmoThroughRmiData) dc.getModelData(directWrapper).get(0);
		} catch (Exception exp) {
			// 必須データモデルが取得できなかったというエラー
			SJctrCreateTIPairUtility.createError(207007);
		}
		return throughRmiData;
	}

	/**
	 * MRCF より取得した TI Pair 情報から、作成可能 Pair List を生成して返す。<br>
	 * Root LDEV の TI PVOL 情報または POOL 情報が見つからない Pair は除外する。
	 *
	 * @param tiPairInfoArray <br>MRCF RMI より得られた TI Pair 情報リスト
	 * @return ソート済みの TI Pair Information List
	 */
	protected List<SJctrCreateTIPairInfo> createAvailablePairList(MRCFgetTiPairInfo[] tiPairInfoArray){

		// A null array yields an empty mutable list instead of null.
		if( null == tiPairInfoArray ){
			return new ArrayList<SJctrCreateTIPairInfo>();
		}

		// Create TIPair
		List<SJctrCreateTIPairInfo> retList =
			new ArrayList<SJctrCreateTIPairInfo>(tiPairInfoArray.length);
		// Per-call cache of pool lookups keyed by pool ID.
		Map<Integer, SJmoPoolNameInfo> poolNameMap = new HashMap<Integer, SJmoPoolNameInfo>(poolNameList.size());
		SJmoTiPvolInfo[] tiPVolInfoArray = tiPVolStatus.getTiPvolInfo();

		// TIPVolMu & TIPairInfo
		SJmoTiPvolMu pVolMu = SJctrCreateTIPairUtility.createTiPVolMuInfo();
		// The PVOL-MU key object is reused across iterations; each pair gets its own SVOL index.
		for( MRCFgetTiPairInfo tiPairInfo : tiPairInfoArray ){

			// Only entries with volflg bit 0x0002 set are used.
			if ( (tiPairInfo.getVolflg() & 0x0002) != 0 ){
				// PVOL
				RJiLDEVIndex rmiPVolIndex = tiPairInfo.getPvol();
				SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
				pVolIndex.setLdevIndex(rmiPVolIndex.getSLDKC(), rmiPVolIndex.getSCU(), rmiPVolIndex.getSLDEV());

				// SVOL
				RJiLDEVIndex rmiSVolIndex = tiPairInfo.getSvol();
				SJmoLdevIndex sVolIndex = new SJmoLdevIndex();
				sVolIndex.setLdevIndex(rmiSVolIndex.getSLDKC(), rmiSVolIndex.getSCU(), rmiSVolIndex.getSLDEV());

				// LU Path
				int pVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				SJmoPortLunDetail pVolLuPath = null;
				List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(pVolIndexKey);
				// Only the first LU path of the PVOL is kept; with no path the pair still gets
				// built with a null LU path.
				if( null != luPathList && false == luPathList.isEmpty() ){
					pVolLuPath = luPathList.get(0);
				}

				// SnapshotMuNum
				short muNum = tiPairInfo.getMu();

				// Create SJmoTiPvolMu
				pVolMu.setLdevIndex(pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
				pVolMu.setMu(muNum);

				// Binary search assumes tiPVolMuSSGrpInfo is sorted by the same PVOLMU_COMP order;
				// a negative result leaves the snapshot group null rather than skipping the pair.
				int searchIndex =
					Collections.binarySearch(tiPVolMuSSGrpInfo, pVolMu, PVOLMU_COMP);
				SJmoSnapshotSetInfo snapshotGrpInfo = null;
				if( 0 <= searchIndex){
					// PVOL-MU情報を元とするSnapshot Grp WrapperをMatcherにて取得
					SJctrTIPVolSnapshotGroupInfo pVolMuSSGrpInfo =
						tiPVolMuSSGrpInfo.get(searchIndex);

					// Snapshot Pair 情報
					SJmoTiSnapshotPair ssGrpPairInfo = pVolMuSSGrpInfo.getTiSSPairInfo();

					// Snapshot ID
					int ssGrpId = (int) ssGrpPairInfo.getSnapshotID();

					// Snapshot Grp Information
					snapshotGrpInfo = ssGrpMgr.getSnapshotSetInfo(ssGrpId);
				}

				// Root Volume LDEV Index
				SJmoLdevIndex rootVolIndex = new SJmoLdevIndex();
				RJiLDEVIndex rmiRootVol = tiPairInfo.getRootLdev();
				rootVolIndex.setLdevIndex(rmiRootVol.getSLDKC(), rmiRootVol.getSCU(), rmiRootVol.getSLDEV());

				// To get the P-VOL Object
				searchIndex = Arrays.binarySearch(tiPVolInfoArray, rootVolIndex);

				if( 0 > searchIndex ){
					SJctrLogUty.warn(this.getClass().getSimpleName(), "createAvailablePairList",
						"PVOL LUPath notFound. PVOL" + SJctrComUtility.toHexString(pVolIndexKey));
					continue;
				}

				SJmoTiPvolInfo tiPVolInfo = tiPVolInfoArray[searchIndex];
				int poolId = tiPVolInfo.getPoolid();

				// To Get POOL Object
				SJmoPoolNameInfo poolNameInfo = poolNameMap.get(poolId);
				if( null == poolNameInfo ){
					// Create POOLIndex.
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId(poolId);

					// To get POOL associated with PVOL
					searchIndex = Collections.binarySearch(poolNameList, poolIndex);

					if( 0 > searchIndex ){
						SJctrLogUty.warn(this.getClass().getSimpleName(), "createAvailablePairList",
							"POOL notFound . POOL ID:" + SJctrComUtility.toDecString(poolId));
						continue;
					}

					poolNameInfo = poolNameList.get(searchIndex);
					poolNameMap.put(poolId, poolNameInfo);
				}

				// To make the TI Pair status
				short pairStatus = SJctrReplicationUtility.changeTIPairStatus(tiPairInfo);

				// To create the pair information.
				Date ssDate = tiPairInfo.getSnapshotDate();
				boolean bCascade = tiPairInfo.getCascade();
				boolean bClone = tiPairInfo.getClone();
				SJctrCreateTIPairInfo createPairInfo =
					new SJctrCreateTIPairInfo(
							pVolLuPath, pVolIndex, sVolIndex,
							snapshotGrpInfo, poolNameInfo,
							muNum, pairStatus,
							ssDate,
							bCascade, bClone
							, rootVolIndex);

				retList.add(createPairInfo);
			}
		}

		// The result is ordered by the natural order of SJctrCreateTIPairInfo, not by input order.
		Collections.sort(retList);
		return retList;
	}

	/**
	 * TI Pair 情報を取得する為の実行ロジックのエントリーポイントとなる。<br>
	 *
	 * @param dc ウィザード用データ同期インターフェース
	 * @return 以下に示す具象クラス内での Method 実行結果の戻り値
	 * <li>{@link #checkConstractData()}</li>
	 * <li>{@link #getTIPair()}</li>
	 * <li>{@link #checkGetInfo(List)}</li>
	 */
	public List<SJctrCreateTIPairInfo> getAvailablePairInfo(SJctrWizardDataController dc){

		// Stored for use by getCache, getThroughRmiData and the RSG check, which all need it set
		// first.
		this.dc = dc;

		// To check the model data before getting information.
		checkConstractData();

		// To get the TI Pair information
		List<SJctrCreateTIPairInfo> pairList = getTIPair();
		// To check the information obtained
		checkGetInfo(pairList);

		return pairList;
	}

	/**
	 * 指定された TI Pair List の各 PVOL が、現在のリソース情報で使用可能か否かを確認する。<br>
	 * リソース情報は RSG 情報より取得する。使用不可の PVOL が存在した場合は例外を投げる。
	 *
	 * @param tiPairList 確認対象の TI Pair List
	 * @return 指定された TI Pair List
	 */
	protected List<SJctrCreateTIPairInfo> checkRSGInfoFromSelectedPairList(List<SJctrCreateTIPairInfo> tiPairList){
		//To Get User object
		SJctrUserController uc = dc.getOwner();

		///To get RSG info
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// RSG data is fetched bypassing the cache so the resource check uses current server state.
		List<?> allRsgsList = SJctrReplicationUtility.getModelInfoNotUsedCache(dc, kind);
		SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(dc, (List)allRsgsList);

		// To get Usable LDEV list
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(uc, allRsg);
		List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);

		// To check in order to use the resources LDEV.
		boolean RSflg = true;
		// Stops at the first PVOL outside the usable resource LDEVs; an empty list passes and is
		// returned unchanged.
		for( SJctrCreateTIPairInfo pair : tiPairList ){
			RSflg = SJctrReplicationUtility.checkLocalPairResource(pair.getPVolIndex(), resourceLdevs);
			if( !RSflg ){

				uc.getLogUty().putlog("checkRSGInfoFromSelectedPairList",
						"Selected pairs cannot use. P-VOL = "
						+pair.getPVolIndex().getSLdkc()+":"+pair.getPVolIndex().getSCu()+":"+pair.getPVolIndex().getSLdev()
						+"  MU# = "+pair.getMuNum());

				// Throwing aborts the whole selection rather than filtering out the unusable pair.
				SJctrError err = new SJctrError(209, 22, 206329);
				SJcException exp = err.createException();
				throw exp;
			}
		}

		return tiPairList;
	}
}
