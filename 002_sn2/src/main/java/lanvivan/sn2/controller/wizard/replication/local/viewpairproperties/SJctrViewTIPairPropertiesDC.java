/*
 * Backs a dialog that shows the properties of local snapshot (TI) pairs for selected primary
 * volumes. checkStartData reads the selection from the cache and turns it into a sorted list of
 * SJmoTiPvolMu entries. The selection is either plain LDEVs, which shows each volume's whole tree,
 * or entries that each pair a primary volume with an MU. checkConstructData loads the pair
 * manager, snapshot pair list and primary volume status from the cache and checks the pair count.
 * initProperties then groups the pairs by entry and builds one display page per entry; both later
 * steps rely on the list and flag that checkStartData sets.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewTIPairPropertiesDC extends SJctrViewPairPropertiesDC {
	/**
	 * Selected entries, sorted by checkStartData; their order fixes the page order, because page i
	 * shows entry i.
	 */
	private List<SJmoTiPvolMu> selectPVolMuList = Collections.emptyList();
	/**
	 * Pairs for each selected entry, keyed by SJctrTiReplicationUtility.getPvolMuIndexKey of that
	 * entry; getTiPairMap builds it during initProperties.
	 */
	private Map<Long, List<SJmoLocalReplicationPairVolInfo>> tiPairInfoListMap = Collections.emptyMap();
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;
	protected SJmoTiSnapshotPairList tiSSPairList = null;
	protected SJmoTiPvolStatus tiPVolStatus = null;
	
	/**
	 * Set only when the selection came from KEY_SELECTED_PVOL; every entry then carries MU -1, and
	 * whole trees are gathered and counted.
	 */
	private boolean showAllTreeFlg = false;

	public SJctrViewTIPairPropertiesDC() throws SJcException {
		super();
	}

	@Override
	public boolean checkStartData() {
		// Runs a single pass: both branches leave through a break, so the loop only gives the null
		// case a continue target.
		while(true) {
			List<?> getPVolList = (List<?>)getCache("KEY_SELECTED_PVOL");
			if(getPVolList != null) {
				if(getPVolList.isEmpty()) {
					SJctrCreateTIPairUtility.createError(107001);
				}
				this.selectPVolMuList = new ArrayList<SJmoTiPvolMu>(getPVolList.size());
				for(Object pVol : getPVolList) {
					if(!(pVol instanceof SJmoLdevIndex)) {
						SJctrCreateTIPairUtility.createError(107001);
					}
					SJmoLdevIndex pVolLdevIndex = (SJmoLdevIndex)pVol;
					// MU -1 stands for "no particular MU", which later steps take as showing the
					// volume's whole tree.
					SJmoTiPvolMu tiPVolMu = SJctrCreateTIPairUtility.createTiPVolMuInfo(pVolLdevIndex.getSLdkc(), pVolLdevIndex.getSCu(), pVolLdevIndex.getSLdev(), (short)-1);
					this.selectPVolMuList.add(tiPVolMu);
				}
				this.showAllTreeFlg = true;
				break;
			} else {
				getPVolList = (List<?>)this.getCache("KEY_SELECTED_PVOL_MU");
				if(null == getPVolList) {
					SJctrCreateTIPairUtility.createError(107001);
					continue;
				}
				if(getPVolList.isEmpty()) {
					SJctrCreateTIPairUtility.createError(107001);
				}
				
				for(Object pVolMu : getPVolList) {
					if(!(pVolMu instanceof SJmoTiPvolMu)) {
						SJctrCreateTIPairUtility.createError(107001);
					}
				}
				
				// Copies the cached list, so the sort below reorders the copy and not the cached
				// list.
				this.selectPVolMuList = new ArrayList<SJmoTiPvolMu>((List<SJmoTiPvolMu>) getPVolList);
			}
			break;
		}
		Collections.sort(selectPVolMuList);
		return true;
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		
		List<?> pairVolMgrList = (List<?>)this.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if((null == pairVolMgrList) || (0 == pairVolMgrList.size())){
			SJctrCreateTIPairUtility.createError(107002);
		}
		// Only the first cached manager is used; the same first-element rule applies to the two
		// lists below.
		this.pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolMgrList.get(0);
		
		//tiSSPair情報を取得する
		@SuppressWarnings("unchecked")
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = (List<SJmoTiSnapshotPairList>)this.getCache(SJmoGetTiSnapshotPairList.class);
		
		if((tiSSPairInfoList == null) || tiSSPairInfoList.isEmpty()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData",  "SJmoTiSnapshotPairList is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		this.tiSSPairList = tiSSPairInfoList.get(0);
		
		//tiPVolStatusを取得する
		@SuppressWarnings("unchecked")
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>)this.getCache(SJmoGetTiPvolStatus.class);
		if((null == tiPVolStatusList) || tiPVolStatusList.isEmpty()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData",  "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		this.tiPVolStatus = tiPVolStatusList.get(0);
		
		
		// Totals the pairs to display. In tree mode each root contributes its own pair count;
		// otherwise each entry counts as one. Example: two roots with 20000 pairs each give 40000,
		// which is over 32768 and reports 205159.
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();
		Set<SJmoTiPvolInfo> rootPvolSetList = new HashSet<SJmoTiPvolInfo>(this.selectPVolMuList.size());
		int pairNum = 0;
		for(SJmoTiPvolMu pVolMu : this.selectPVolMuList){
			if(showAllTreeFlg){
				// Arrays.binarySearch needs tiPVolArray sorted in an order consistent with how the
				// entries compare; otherwise the result is undefined and a present root can be
				// reported as missing (206525).
				int index = Arrays.binarySearch(tiPVolArray, pVolMu);
				if(index >= 0){
					SJmoTiPvolInfo tiPVolInfo = tiPVolArray[index];
					pairNum +=tiPVolInfo.getPairnum();
				}else{
					SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData",  "RootVol is not Find. LDEV: " + pVolMu.toString());
					SJctrCreateTIPairUtility.createError(206525);
				}
			}else{
				pairNum++;
			}
		}	
		if(pairNum > 32768){
			SJctrCreateTIPairUtility.createError(205159);
		}
		
		return ret;
	}

	@Override
	protected void initProperties() {
		// Builds the map first, because the checks below look up each entry's pair list in it.
		this.tiPairInfoListMap = this.getTiPairMap();
		
		for(SJmoTiPvolMu pVolMu : this.selectPVolMuList){
			long pvolMuIndexKey = SJctrTiReplicationUtility.getPvolMuIndexKey(pVolMu);
			List<SJmoLocalReplicationPairVolInfo> pairList = this.tiPairInfoListMap.get(pvolMuIndexKey);
			if((null == pairList) || pairList.isEmpty()){
				SJctrCreateTIPairUtility.createError(106117);
			}
			short mu = pVolMu.getMu();
			// For a specific MU, at least one pair must have both the same primary volume index
			// and that MU number; otherwise error 106117 is reported.
			if(mu != -1){
				boolean find = false;
				for(SJmoLocalReplicationPairVolInfo pairInfo : pairList){
					if((pairInfo.getPVolIndex().getIndex() == pVolMu.getIndex()) && (pairInfo.getSMuNum() == mu)){
						find = true;
						break;
					}
				}
				if(!find){
					SJctrCreateTIPairUtility.createError(106117);
				}
			}
		}
		
		// Each selected entry becomes one page. selectPairSVolList holds each page's summary pair
		// and relationPairsMap holds each page's full pair list, both by page index.
		this.dispPageIndex = 0;
		this.tortalPageNum = this.selectPVolMuList.size();
		this.selectPairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(this.tortalPageNum);
		this.relationPairsMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>(this.tortalPageNum);
		int pairNum = 0;
		for(int pageIndex = 0; pageIndex < tortalPageNum; pageIndex++){
			//DispPair編集
			List<SJmoLocalReplicationPairVolInfo> dispPairList = this.getDispPairList(pageIndex);
			//Summary編集
			SJmoLocalReplicationPairVolInfo dispPair = getSummaryPair(pageIndex, dispPairList);
			this.selectPairSVolList.add(dispPair);
			this.relationPairsMap.put(pageIndex, dispPairList);
			pairNum += dispPairList.size();
		}
		
		// Called only after both per-page collections are filled for every page.
		this.refDataModel();
	}
	
	private Map<Long, List<SJmoLocalReplicationPairVolInfo>> getTiPairMap() {
		Map<Long, List<SJmoLocalReplicationPairVolInfo>> retMap = new HashMap<Long, List<SJmoLocalReplicationPairVolInfo>>();
		
		// Takes the first cached status; a null element raises an exception directly with error
		// 107002 instead of going through createError.
		SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)this.getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);
		if(null == tiPvolStatus){
			this.getLogUty().putlog("getSJmoTiPvolStatus" , "Information of SJmoTiPvolStatus is null.");
			SJctrError err = new SJctrError(209, 0x16, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		//SubTreeを構成するPairを取得する
		SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)this.getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0);
		if(null == ssPairList){
			this.getLogUty().putlog("getSJmoTiSnapshotPairList" , "Information of SJmoTiSnapshotPairList is null.");
			SJctrError err = new SJctrError(209, 0x16, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		
		//RootLDEV情報を取得する
		List<SJmoLdevIndex> rootLdevList = new ArrayList<SJmoLdevIndex>();
		SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();
		// Tree mode. The entries are used as root LDEVs, and the pairs of all their trees are
		// fetched in one call. They are then split by root LDEV index. Example: for roots with
		// index 10 and 20, every pair whose root index is 10 goes under the first entry's key.
		if(showAllTreeFlg){
			for(SJmoLdevIndex ldevIndex : this.selectPVolMuList){
				rootLdevList.add(ldevIndex);
			}
			List<SJmoTiPvolInfo> tiPvolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo(rootLdevList, tiPvolInfos);
			
			List<SJmoLocalReplicationPairVolInfo> PairList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(tiPvolInfoList, this, ssPairList);
			for(SJmoTiPvolMu pvolMu : this.selectPVolMuList){
				List<SJmoLocalReplicationPairVolInfo> treeList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
				int checkIndex = pvolMu.getIndex();
				for(SJmoLocalReplicationPairVolInfo data : PairList){
					if(checkIndex == data.getRootLdev().getIndex()){
						treeList.add(data);
					}
				}
				// An entry whose tree yields no pairs still gets a key, mapped to an empty list,
				// which initProperties reports as 106117.
				retMap.put(SJctrTiReplicationUtility.getPvolMuIndexKey(pvolMu), treeList);
			}
			
		}else{
			// MU mode. Each entry maps to a one-element list holding the first pair with a
			// matching primary volume index and MU. An entry with no match gets no key, and
			// initProperties then finds null and reports 106117.
			List<SJmoLocalReplicationPairVolInfo> PairList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(this.selectPVolMuList, ssPairList, tiPvolStatus.getTiPvolInfo());
			
			for(SJmoTiPvolMu pVolMu : this.selectPVolMuList){
				List<SJmoLocalReplicationPairVolInfo> selectedPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
				for(SJmoLocalReplicationPairVolInfo pairData : PairList){
					if((pairData.getPVolIndex().getIndex() == pVolMu.getIndex()) && (pairData.getSMuNum() == pVolMu.getMu())){
						selectedPairList.add(pairData);
						retMap.put(SJctrTiReplicationUtility.getPvolMuIndexKey(pVolMu), selectedPairList);
						break;
					}
				}
			}
		}
		return retMap;
	}

	/**
	 * Returns the immutable empty list when pageIndex is past the end of the selection. Returns a
	 * new empty list when the entry has no map key; otherwise returns the map's own list.
	 */
	private List<SJmoLocalReplicationPairVolInfo> getDispPairList(int pageIndex) {
		List<SJmoLocalReplicationPairVolInfo> retList = Collections.emptyList();
		SJmoTiPvolMu pvolMu = null;
		if(!this.selectPVolMuList.isEmpty()){
			if(this.selectPVolMuList.size() >= pageIndex +1){
				pvolMu = this.selectPVolMuList.get(pageIndex);
			}
		}
		if(pvolMu != null){
			long pvolMuIndexKey = SJctrTiReplicationUtility.getPvolMuIndexKey(pvolMu);
			retList = this.tiPairInfoListMap.get(pvolMuIndexKey);
			if(null == retList){
				retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			}
		}
		return retList;
	}
	
	/**
	 * Chooses the pair shown as a page's summary row. For a specific MU it is the first pair with
	 * that MU number, or null if none matches; for MU -1 it is the first pair of the list. Returns
	 * null when pageIndex is out of range.
	 */
	private SJmoLocalReplicationPairVolInfo getSummaryPair(int pageIndex, List<SJmoLocalReplicationPairVolInfo> pairList) {
		SJmoLocalReplicationPairVolInfo ret = null;
		if(!this.selectPVolMuList.isEmpty()){
			if(this.selectPVolMuList.size() >= pageIndex +1){
				SJmoTiPvolMu pVolMu = this.selectPVolMuList.get(pageIndex);
				short mu = pVolMu.getMu();
				if(mu != -1){
					for(SJmoLocalReplicationPairVolInfo pairInfo : pairList){
						if(mu == pairInfo.getSMuNum()){
							ret = pairInfo;
							break;
						}
					}
				}else{
					// PairList の先頭を採用
					ret = pairList.get(0);
				}
			}
		}
		return ret;
	}
	
	@SuppressWarnings("unused")
	private SJctrTIPVolSnapshotGroupInfo getPVolMuSSGrpInfo(SJmoTiPvolMu pVolMu, List<SJctrTIPVolSnapshotGroupInfo> tiPVolMuSSGrpInfo){
		SJctrTIPVolSnapshotGroupInfo ret = null;
		
		//PVOLが含まれるSSGroupを探す
		int searchIndex = Collections.binarySearch(tiPVolMuSSGrpInfo, pVolMu);
		if(searchIndex < 0){
			//P-VOLが含まれるSNGroupが無い＝ペア無し
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getPVolMuSSGrpInfo", "TI Pair notFound . PVOL:" + pVolMu.toString());
		}else{
			ret = tiPVolMuSSGrpInfo.get(searchIndex);
		}
		return ret;
	}
	
	@SuppressWarnings("unused")
	private int getUsedPoolId(SJmoLdevIndex pVol, SJmoTiPvolInfo[] tiPVolInfoArray){
		int poolId = -1;
		int searchIndex = Arrays.binarySearch(tiPVolInfoArray, pVol);
		if(searchIndex < 0){
			//PVOLが登録されていない＝ペア無し
			SJctrLogUty.warn(this.getClass().getSimpleName(), "createAvailablePairList", "PVOL LUPath notFound. PVOL" + pVol.getIndexKey());
			//処理は続行
		}else{
			SJmoTiPvolInfo tiPVolInfo = tiPVolInfoArray[searchIndex];
			poolId = tiPVolInfo.getPoolid();
		}
		return poolId;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		SJmoGetKind_IF kind = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetTiPvolStatus();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		direct = new SJmoGetDirect(kind, range, filterList);
		
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
		set.add(wrapper);
		
		return set;
	}
	
	/**
	 * Opens the dialog in tree mode: the KEY_SELECTED_PVOL key makes checkStartData treat each
	 * volume as a root with MU -1.
	 */
	public static void makeTIPairPropertiesAtTIPVol(SJctrDataController dc, List<SJmoLdevIndex> pVolList){
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECTED_PVOL", pVolList);
		makeDialog(dc, param);
	}
	
	/**
	 * Opens the dialog for specific primary volume and MU entries, which checkStartData reads
	 * under KEY_SELECTED_PVOL_MU.
	 */
	public static void makeTIPairPropertiesAtPVolMu(SJctrDataController dc, List<SJmoTiPvolMu> tiPVolMuList){
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECTED_PVOL_MU", tiPVolMuList);
		makeDialog(dc, param);
	}
	
	/**
	 * Creates the dialog for this controller class with the given parameters and registers it with
	 * the data controller as a display to update.
	 */
	private static void makeDialog(SJctrDataController dc, Map<String, List<?>> param) {
		SJctrRelatedDispDataObject wizardRelated = dc.createDialog(SJctrViewTIPairPropertiesDC.class, param);
		dc.addUpdateDisp(wizardRelated);
	}	
}
