package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	public static String HAIFUN_STR = "-";

	public static final Class KEY_DETAIL_RSGUTILITYCLASS;
	public static final Class KEY_DETAIL_HUVMDKCCLASS;
	public static final Class KEY_DETAIL_HUVMLDEVCLASS;

	public static final Class KEY_DETAIL_HDPRELBYPOOLCLASS;
	public static final Class KEY_DETAIL_LDEVDETAILCLASS;
	public static final Class KEY_DETAIL_SSIDCLASS;

	private static WeakHashMap<String, WeakReference<String>> DEDUPLICATION;
	private static WeakHashMap<String, WeakReference<String>> TI_PAIR_SUSPEND_DEP_EXC;

	/**
	 * Logical rate = (used + reserved pages) * 100 / pool pages. Example: 300 used, 150 reserved,
	 * 1000 pages gives 45%. The physical rate is computed only when both the FMC actual pages and
	 * the actual pages are positive. A rate that cannot be computed stays 0, so with a threshold
	 * of 0 this always returns true.
	 */
	public static boolean checkOverHerfDepletionThreshold(SJmoPoolDetail poolDtl) {

		boolean ret = false;

		double logicalUseRate = 0;
		long lPoolPages = poolDtl.getPoolPages();
		if( 0 < lPoolPages ) {
			long lPoolUsedPages = poolDtl.getPoolUsedPages();
			long lPoolReservedPages = poolDtl.getLPoolReservedPages();
			lPoolUsedPages += lPoolReservedPages;
			logicalUseRate = 100.0 * lPoolUsedPages / lPoolPages;
		}

		double physicalUseRate = 0;
		long fmcActualPages = poolDtl.getLPoolFmcActualPages();
		if( 0 < fmcActualPages ) {
			final long	lPoolActualPages			= poolDtl.getLPoolActualPages();
			if( 0 < lPoolActualPages ) {
				long	lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
				physicalUseRate = 100.0 * lPoolActualUsedPages / lPoolActualPages;
			}
		}
		int threshold = 0;
		// Pool kind 8 takes its threshold from getPoolThreshold instead of the depletion
		// threshold.
		if (poolDtl.getPoolKind() != 8) {
			threshold = poolDtl.getSPoolDepletionThreshold();
		} else {
			threshold = poolDtl.getPoolThreshold();
		}
		// Halving as a double keeps odd thresholds exact, e.g. 75 gives 37.5. Reaching the half
		// (<=) already counts as over.
		double harfThreshold = (double) threshold / 2.0;
		ret = harfThreshold <= logicalUseRate || harfThreshold <= physicalUseRate ;
		return ret;
	}

	public static Map<SJmoPgDetail, List<SJmoPoolVolInfo>> makePGPoolVolMap(
			SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlLst, List<SJmoPgScatteredInfo> scPgList
			) {
		return makePGPoolVolMapOnPg(poolDtl, poolVolDtlList, ldevDtlList, pgDtlLst, scPgList, null);
	}

	public static Map<SJmoPgDetail, List<SJmoPoolVolInfo>> makePGPoolVolMapOnPg(
			SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlLst, List<SJmoPgScatteredInfo> scPgList, SJmoPgIndex pgIndex
			) {

		List<SJmoPoolVolInfo> poolVolList = getPoolVolInfoList(poolDtl, poolVolDtlList);

		Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = new HashMap<SJmoPgDetail, List<SJmoPoolVolInfo>>(
				poolVolList.size());
		Map<String, List<SJmoPgIndex>> scPgMap = new HashMap<String, List<SJmoPgIndex>>(pgDtlLst.size());
		Map<String, SJmoPgDetail> pgMap = new HashMap<String, SJmoPgDetail>(poolVolList.size());
		for (SJmoPoolVolInfo poolVol : poolVolList) {
			SJmoLdevDetail ldevDtl;

			// ldevDtlList must be sorted in the order SJmoPoolVolInfo is compared against it. A
			// pool volume with no matching LDEV is logged and left out of every PG.
			final int searchLdev = Collections.binarySearch(ldevDtlList, poolVol);
			if( searchLdev < 0 ) {
				SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "makePGPoolVolMapOnPg", "ldevDtl Not Fined.");
				continue;
			}
			ldevDtl = ldevDtlList.get(searchLdev);

			SJmoPgIndex poolVolPg = new SJmoPgIndex();
			poolVolPg.setFB4(ldevDtl.getIFB4());
			poolVolPg.setPG(ldevDtl.getIPG());

			// A group's list is cached under the key of every member, so a later pool volume on
			// any PG of the same group reuses it. It is sorted so the binarySearch on pgIndex
			// below is valid.
			List<SJmoPgIndex> scPGIndexList = scPgMap.get(poolVolPg.toString());
			if (scPGIndexList == null) {
				scPGIndexList = getScatteredPGIndexList(poolVolPg, scPgList);
				Collections.sort(scPGIndexList);
				for (SJmoPgIndex scPg : scPGIndexList) {
					scPgMap.put(scPg.toString(), scPGIndexList);
				}
			}

			// With a pgIndex, only pool volumes whose scattered group contains that PG are kept.
			// Passing null keeps all of them.
			if (pgIndex != null) {
				if( 0 > Collections.binarySearch(scPGIndexList, pgIndex) ) {
					continue;
				}
			}

			// A pool volume is added to every PG of its scattered group, so one volume can appear
			// under several PG keys.
			for (SJmoPgIndex scPg : scPGIndexList) {

				SJmoPgDetail pgDtl = pgMap.get(scPg.toString());
				if (pgDtl == null) {
					int searchPg = Collections.binarySearch(pgDtlLst, scPg);
					if( searchPg < 0 ) {
						SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "makePGPoolVolMapOnPg", "pgDtl Not Fined.");
						continue;
					}
					pgDtl = pgDtlLst.get(searchPg);
					pgMap.put(scPg.toString(), pgDtl);
				}

				List<SJmoPoolVolInfo> pgPoolVolList = pgPoolVolMap.get(pgDtl);
				if (pgPoolVolList == null) {
					pgPoolVolList = new ArrayList<SJmoPoolVolInfo>(poolVolList.size());
					pgPoolVolMap.put(pgDtl, pgPoolVolList);
				}
				pgPoolVolList.add(poolVol);
			}
		}
		return pgPoolVolMap;
	}

	public int getPoolCapExpantionRateIconId(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlList, List<SJmoVdevDetail> vdevDtlLst, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		// Returns the same id as when no PG produces a result.
		if( !hasNF2KPGPoolVol(poolDtl, poolVolDtlList, ldevDtlList) ) { return 12295; }
		if( !checkOverHerfDepletionThreshold(poolDtl) ) { return 12295; }

		int poolSavingRate = getPoolSavingRate(poolDtl);
		int minRecommendExpantionRate = getMinRecommendExpantionRate(poolSavingRate);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);

		Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = makePGPoolVolMap(poolDtl, poolVolDtlList, ldevDtlList, pgDtlList, pgScatteredInfoList);

		boolean bNormal = false;
		boolean bInfo = false;
		boolean bWarn = false;

		for (SJmoPgDetail pgDtl : pgPoolVolMap.keySet()) {
			// PGs rejected by checkNF2KPG do not count. If every PG is rejected, 12295 stays.
			if( !checkNF2KPG(pgDtl) ) { continue; }

			List<SJmoPoolVolInfo> poolVolList = pgPoolVolMap.get(pgDtl);
			List<SJmoVdevDetail> scVdevDtlList = getScatteredVdevDtlList(pgDtl, vdevDtlLst, pgScatteredInfoList);

			int pgExpantionRate = getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList);

			int iconId_PG = getPGPoolCapExpantionRateIconId(pgExpantionRate, minRecommendExpantionRate, maxRecommendExpantionRate);
			if (iconId_PG == 12291) {
				bWarn = true;
				continue;
			}

			if (iconId_PG == 12290) {
				bInfo = true;
				continue;
			}

			if (iconId_PG == 12289) {
				bNormal = true;
				continue;
			}
		}

		// The most severe icon among the parity groups wins
		int iconId = 12295;
		if( bWarn ) { iconId = 12291; }
		else
		if( bInfo ) { iconId = 12290; }
		else
		if( bNormal ) { iconId = 12289; }

		return iconId;
	}

	public static int getPGPoolCapExpantionRateIconId(SJmoPoolDetail poolDtl, int pgExpantionRate) {

		if( !checkOverHerfDepletionThreshold(poolDtl) ) { return 12295; }

		int poolSavingRate = getPoolSavingRate(poolDtl);
		int minRecommendExpantionRate = getMinRecommendExpantionRate(poolSavingRate);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);

		return getPGPoolCapExpantionRateIconId(pgExpantionRate, minRecommendExpantionRate, maxRecommendExpantionRate);
	}

	/**
	 * The max bound is tested first. With min 10 and max 20: a rate of 25 gives 12291, 5 gives
	 * 12290, and 10 through 20 inclusive give 12289. If min exceeds max, anything above max still
	 * gives 12291.
	 */
	public static int getPGPoolCapExpantionRateIconId(int pgExpantionRate, int minRecommendExpantionRate, int maxRecommendExpantionRate) {

		int iconId = 12295;
		if( maxRecommendExpantionRate < pgExpantionRate ) {
			iconId = 12291;
		} else
		if( pgExpantionRate < minRecommendExpantionRate ) {
			iconId = 12290;
		} else {
			iconId =  12289;
		}

		return iconId;
	}

	/**
	 * Never returns an empty or unmodifiable list, which makePGPoolVolMapOnPg relies on when it
	 * sorts the result. If pgIndex heads a scattered group, the result is the head followed by its
	 * children. Otherwise every group's child list is searched, and the last group containing
	 * pgIndex wins. If no group contains it, a one-element list holding pgIndex is returned.
	 * pgScatteredInfoList and each child list must be sorted for these binary searches.
	 */
	public static List<SJmoPgIndex> getScatteredPGIndexList(SJmoPgIndex pgIndex, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		List<SJmoPgIndex> retList = Collections.emptyList();

		int search = Collections.binarySearch(pgScatteredInfoList, pgIndex);
		if (0 <= search) {
			SJmoPgScatteredInfo pgScatteredInfo = pgScatteredInfoList.get(search);
			List<SJmoPgIndex> childPGList = pgScatteredInfo.getAlPgIndex();
			retList = new ArrayList<SJmoPgIndex>(childPGList.size() + 1);
			retList.add(pgScatteredInfo);
			retList.addAll(childPGList);
		} else {
			for (SJmoPgScatteredInfo pgScatteredInfo : pgScatteredInfoList) {
				List<SJmoPgIndex> childPGList = pgScatteredInfo.getAlPgIndex();

				int searchPg = Collections.binarySearch(childPGList, pgIndex);
				if( searchPg < 0 ) { continue; }

				retList = new ArrayList<SJmoPgIndex>(childPGList.size() + 1);
				retList.add(pgScatteredInfo);
				retList.addAll(childPGList);
			}

			if (retList.isEmpty()) {
				retList = new ArrayList<SJmoPgIndex>();
				retList.add(pgIndex);
			}
		}

		return retList;
	}

	/**
	 * A PG of the group with no VDEV detail is skipped, so the result can be shorter than the
	 * scattered group.
	 */
	public static List<SJmoVdevDetail> getScatteredVdevDtlList(SJmoPgIndex pgIndex, List<SJmoVdevDetail> vdevDtlList, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		List<SJmoPgIndex> scatteredPGList = SJctrPoolUtility.getScatteredPGIndexList(pgIndex, pgScatteredInfoList);
		List<SJmoVdevDetail> retList = new ArrayList<SJmoVdevDetail>(scatteredPGList.size());

		for (SJmoPgIndex scatteredPG : scatteredPGList) {
			SJmoVdevDetail scatteredVdevDtl = getVdevlInfoFromPgIndex(scatteredPG, vdevDtlList);
			if( scatteredVdevDtl == null ) { continue; }
			retList.add(scatteredVdevDtl);
		}
		return retList;
	}

	public String toDeduplicationDisplay(SJmoPoolDetail pool) {
		String rtn = "?";
		// A null pool yields "?" through the same cache as real values.
		if (pool == null) {
			return getCache(rtn, DEDUPLICATION);
		}
		boolean directMappingFlg = 0 != (pool.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (pool.getITierControlInfo() & 0x80);
		boolean hrtFlg = 144 == (pool.getITierControlInfo() & 0x90);
		// Only this combination of emulation type 0, pool kind 2 and all three flags clear gets a
		// guidance string. Every other pool shows HAIFUN_STR. toSuspendTiPairDisplay uses the same
		// test.
		if (pool.getEmulationType() == 0 && pool.getPoolKind() == 2
				&& !directMappingFlg
				&& !tierFlg
				&& !hrtFlg) {
			if (pool.isPoolDedup()) {
				rtn = guidanceHandle.getGuidance("DEDUP_AVAILABLE");
			} else {
				rtn = guidanceHandle.getGuidance("DEDUP_NOT_AVAILABLE");
			}
		} else {
			rtn = HAIFUN_STR;
		}
		return getCache(rtn, DEDUPLICATION);
	}

	public String toSuspendTiPairDisplay(SJmoPoolDetail pool) {
		String rtn = "?";
		if (pool == null) {
			return getCache(rtn, TI_PAIR_SUSPEND_DEP_EXC);
		}
		boolean directMappingFlg = 0 != (pool.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (pool.getITierControlInfo() & 0x80);
		boolean hrtFlg = 144 == (pool.getITierControlInfo() & 0x90);
		if (pool.getEmulationType() == 0 && pool.getPoolKind() == 2
				&& !directMappingFlg
				&& !tierFlg
				&& !hrtFlg) {
			// Bit 0x10000000 set gives "NO_I", clear gives "YES_H".
			if( 0 != ( pool.getLPoolOptionFlag() & 0x10000000L ) ) {
				rtn = guidanceHandle.getGuidance("NO_I");
			} else {
				rtn = guidanceHandle.getGuidance("YES_H");
			}
		} else {
			rtn = HAIFUN_STR;
		}
		return getCache(rtn, TI_PAIR_SUSPEND_DEP_EXC);
	}

	public static void margeFptConfirmData(SJctrWizardDataController dc, List PoolDetailList, Map<String, List<?>> confirmDataMap) {

		// Copies are sorted so the binary searches below work; the cached lists themselves keep
		// their order.
		ArrayList wkHdpRelPool = new ArrayList(dc.getCache(SJmoGetHDPRelationbyPool.class));
		Collections.sort(wkHdpRelPool);
		ArrayList wkViertualLdev = new ArrayList(dc.getCache(SJmoGetHUVMVirtualLdev.class));
		Collections.sort(wkViertualLdev);
		ArrayList wkLdevDetail = new ArrayList(dc.getCache(SJmoGetLdevDetail.class));
		Collections.sort(wkLdevDetail);
		ArrayList wkSsidList = new ArrayList(dc.getCache(SJmoGetSsidDetail.class));
		Collections.sort(wkSsidList);
		ArrayList hdpRelPoolList = new ArrayList();
		ArrayList VirtualLdevList = new ArrayList();
		ArrayList LdevDetailList = new ArrayList();
		ArrayList SsidList = new ArrayList();

		//---設定情報からFPTv1ﾌﾟｰﾙ、FPTv1ﾌﾟｰﾙのLdev情報を切り出す
		boolean bFptChk = false;
		for (int i = 0; i < PoolDetailList.size(); i++) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)PoolDetailList.get(i);
			if(poolDetail.isPoolDedup()){
				bFptChk = true;
				//----------FPTv1ﾌﾟｰﾙ
				int index = Collections.binarySearch(wkHdpRelPool, (Object)poolDetail);
				if (index >= 0) {
					hdpRelPoolList.add(wkHdpRelPool.get(index));
					// Re-sorting after each add keeps the result lists ordered. SsidList depends
					// on this for the binarySearch duplicate check further down.
					Collections.sort(hdpRelPoolList);
				}

				//----------FPTv1ﾌﾟｰﾙ内Ldev
				ArrayList<SJmoLdevIndex> fptVolList = poolDetail.getAlFptVolInfo();
				for (int j = 0; j < fptVolList.size(); j++) {
					SJmoLdevIndex ldevindex = fptVolList.get(j);
					index = Collections.binarySearch(wkViertualLdev, (Object)ldevindex);
					if (index >= 0){
						VirtualLdevList.add(wkViertualLdev.get(index));
						Collections.sort(VirtualLdevList);
					}
					index = Collections.binarySearch(wkLdevDetail, (Object)ldevindex);
					if (index >= 0) {
						LdevDetailList.add(wkLdevDetail.get(index));
						Collections.sort(LdevDetailList);
					}
					// An SSID matches when LDKC and CU are equal and the LDEV falls within
					// start..end, both ends inclusive. The whole list is scanned for every LDEV.
					for (int k = 0; k < wkSsidList.size(); k++) {
						SJmoSsidDetail ssid = (SJmoSsidDetail)wkSsidList.get(k);
						if (ssid.getLDKC() == ldevindex.getSLdkc()
							&& ssid.getCU() == ldevindex.getSCu()
							&& ssid.getStartLDEV() <= ldevindex.getSLdev()
							&& ldevindex.getSLdev() <= ssid.getEndLDEV()) {
							index = Collections.binarySearch(SsidList, (Object)ssid);
							if (index < 0) {
								SsidList.add(ssid);
								Collections.sort(SsidList);
							}
						}
					}
				}
			}
		}

		// Nothing is written to confirmDataMap unless at least one pool has dedup set.
		if(bFptChk){
			// These two entries are replaced wholesale, not merged.
			confirmDataMap.put(SJmoGetRSGgetAllRsgs.class.getName(), dc.getCache(SJmoGetRSGgetAllRsgs.class));
			confirmDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), dc.getCache(SJmoGetHUVMVirtualDkc.class));
			//----------マッピングデータとの結合
			List list = (List)confirmDataMap.get(SJmoGetHUVMVirtualLdev.class.getName());
			// An existing list is extended in place and re-sorted, so the caller's list object
			// changes. Otherwise the new list is stored.
			if (list != null) {
				list.addAll(VirtualLdevList);
				Collections.sort(list);
			} else {
				list = VirtualLdevList;
			}
			confirmDataMap.put(SJmoGetHUVMVirtualLdev.class.getName(), list);
			List list1 = (List)confirmDataMap.get(SJmoGetHDPRelationbyPool.class.getName());
			if (list1 != null) {
				list1.addAll(hdpRelPoolList);
				Collections.sort(list1);
			} else {
				list1 = hdpRelPoolList;
			}
			confirmDataMap.put(SJmoGetHDPRelationbyPool.class.getName(), list1);
			List list2 = (List)confirmDataMap.get(SJmoGetLdevDetail.class.getName());
			if (list2 != null) {
				list2.addAll(LdevDetailList);
				Collections.sort(list2);
			} else {
				list2 = LdevDetailList;
			}
			confirmDataMap.put(SJmoGetLdevDetail.class.getName(), list2);
			List list3 = (List)confirmDataMap.get(SJmoGetSsidDetail.class.getName());
			if (list3 != null) {
				list3.addAll(SsidList);
				Collections.sort(list3);
			} else {
				list3 = SsidList;
			}
			confirmDataMap.put(SJmoGetSsidDetail.class.getName(), list3);
		}
	}

	/**
	 * Only non-null caches are copied. A missing cache leaves any existing value under that key in
	 * transDataMap unchanged.
	 */
	public static void mapMargData(SJctrWizardDataController dc, Map transDataMap){

		if(dc.getCache(KEY_DETAIL_RSGUTILITYCLASS) != null){
			transDataMap.put("KEY_DETAIL_RSGUTILITY", dc.getCache(KEY_DETAIL_RSGUTILITYCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HUVMDKCCLASS) != null){
			transDataMap.put("KEY_DETAIL_HUVMDKC", dc.getCache(KEY_DETAIL_HUVMDKCCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HUVMLDEVCLASS) != null){
			transDataMap.put("KEY_DETAIL_HUVMLDEV", dc.getCache(KEY_DETAIL_HUVMLDEVCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HDPRELBYPOOLCLASS) != null){
			transDataMap.put("KEY_DETAIL_HDPRELBYPOOL", dc.getCache(KEY_DETAIL_HDPRELBYPOOLCLASS));
		}

		if(dc.getCache(KEY_DETAIL_LDEVDETAILCLASS) != null){
			transDataMap.put("KEY_DETAIL_LDEVDETAIL", dc.getCache(KEY_DETAIL_LDEVDETAILCLASS));
		}

		if(dc.getCache(KEY_DETAIL_SSIDCLASS) != null){
			transDataMap.put("KEY_DETAIL_SSID", dc.getCache(KEY_DETAIL_SSIDCLASS));
		}

	}

	/**
	 * A mapped capacity of zero or less returns 0 before getSavingEffectCap or getRate is called.
	 */
	public static int getSavingEffectRate( SJmoPoolUsedCapacity poolUseCap, byte effectType, SJmoPoolDetail pool) {
		int savingRate = 0;
		long usedCap = poolUseCap.getLVVolMappedCapacity();
		if( usedCap <= 0 ) {
			return savingRate;
		}
		long savingCap = getSavingEffectCap(poolUseCap, effectType, pool);
		savingRate = getRate(savingCap, usedCap);
		return savingRate;
	}

}
