package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPoolUtility
		extends SJctrStringUtility implements SJctrGuidIdDefinition
{
	public static String HAIFUN_STR = "-";
	private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>> BASIC_BEFORE_CAP;
	private static WeakHashMap<String, WeakReference<String>> BASIC_AFTER_CAP;
	private static WeakHashMap<String, WeakReference<String>> VIRTUAL_MODE;
	private static WeakHashMap<String, WeakReference<String>> VIRTUAL_SPACE_USED;

	/** For Sc Balance 削減側集計 FMC縮退容量を表示する */
	public String toPoolReducedFMCCapacityDisplay(final SJmoPoolDetail poolDetail, String strCapaUnit , final SJctrComUtility comUtil)
	{
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		int iEmulation = 0;
		long lPoolFMCLogicalBlocks = 0;				// 総論理FMC使用容量(Unit=Block)
		long lPoolFMCActualBlocks = 0;				// 総物理FMC使用容量(Unit=Block)
		long lPoolFMCReducedBlocks = 0;				// 総FMC縮退容量(Unit=Block)
		long lPoolFMCReducedPages;					// 総FMC縮退容量(Unit=ページ)

		if(null != poolDetail)
		{
			// A pool with no FMC actual pages has nothing to reduce and shows "-".
			if(0==poolDetail.getLPoolFmcActualPages())
			{
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}

			iEmulation = poolDetail.getEmulationType();							// Emulation
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			// An emulation that changeEmulationType maps to -1 is shown as "?".
			if(iEmulation == -1)
			{
				return getCache("?", POOL_CAPACITY);
			}
			lPoolFMCLogicalBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();  	// 総論理FMC使用容量(Unit=Block)
			lPoolFMCActualBlocks = poolDetail.getLPoolFmcActualUsedSubBlocks();    	// 総物理FMC使用容量(Unit=Block)
			// Reduced capacity is logical minus actual usage. For example, 800 - 300 = 500 blocks.
			lPoolFMCReducedBlocks = lPoolFMCLogicalBlocks-lPoolFMCActualBlocks;	// 総FMC縮退容量(Unit=Block)

			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
			{
				lPoolFMCReducedPages = getPages(iEmulation, lPoolFMCReducedBlocks, comUtil);
				stRtn = Long.toString(lPoolFMCReducedPages);
			}
			else
			{
				// Emulation 625 has no cylinder form, so CYL shows "-".
				if((625==iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
				{
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				else
				{
					stRtn = comUtil.getCapacityUtility().toString(lPoolFMCReducedBlocks, selCapaUnit, iEmulation);
				}
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}
		else
		{
			stRtn = "?";
		}

		return getCache(stRtn, POOL_CAPACITY);
	}

	/** For Sc Balance 削減側集計 POOL_FMC_REDUCED_RATE */
	public String toPoolFMCReducedRate(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtl, final String strCapaUnit)
	{
		StringBuffer buf = new StringBuffer();
		String strReducedRate = "?";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		
		if(null != poolDtl && null != comUtl)
		{
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			// No FMC pages, or raw emulation 0 in CYL units, shows "-" rather than a rate.
			if((0==poolDtl.getLPoolFmcActualPages()) || 
			   ( (0==poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)))
			{
				return HAIFUN_STR;
			}

			double dReducedRate = -1D;
			int iRatio = -1;
			long lPoolLogicalBlocks = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
			long lPoolActualBlocks = poolDtl.getLPoolFmcActualUsedSubBlocks();
			// 総論理がゼロ、設定なし、論理<実容量のときは集計しない
			if(lPoolLogicalBlocks == 0)
			{
				return Integer.toString(0);
			}
			if(lPoolLogicalBlocks < 0 || lPoolActualBlocks < 0)
			{
				return "?";
			}
			// Logical 1000 and actual 400 gives 60.0. Results outside 0..99, including actual
			// above logical, fall through and stay "?".
			dReducedRate = (double)(lPoolLogicalBlocks - lPoolActualBlocks) / lPoolLogicalBlocks * 100;
			// Rates above 0 but below 1 show as 1, so a real reduction never reads as 0.
			if(0 < dReducedRate && 1 > dReducedRate)
			{
				iRatio = 1;	// 0を超え、1未満は1としておく(=0にはしない)
			} else {
				iRatio = (int)dReducedRate;
			}
			if(0<=iRatio && 99>=iRatio)
			{
				strReducedRate = SJctrComUtility.toDecString(iRatio);
			}
		}

		buf.append(strReducedRate);
		return getCache(buf.toString(), POOL_USED_CAPACITY);
	}
	
	 /** For Sc Balance 削減側集計 POOL_FMC_ENLARGEMENT_FACTOR */
    public String toPoolFMCEnlargementFactor(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtl , final String strCapaUnit)
    {
        StringBuffer buf = new StringBuffer();
        String strFMCEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        
        if(null != poolDtl && null != comUtl)
        {
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            long lPoolFMCActualPages = poolDtl.getLPoolFmcActualPages();
            if(0 == lPoolFMCActualPages)
            {
                return HAIFUN_STR;
            }
            if((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
            {
                return HAIFUN_STR;
            }

            double dEnlargementFactor = -1D;
            int iRatio = -1;
            long lPoolFMCLogicalPages = poolDtl.getLPoolFmcLogicalPages();
            // 論理がゼロ、設定なし、論理<実容量のときは集計しない
            if(lPoolFMCLogicalPages < 0 || lPoolFMCActualPages < 0)
            {
                return "?";
            }
            // Logical 300 pages over actual 200 gives 150. Only results of 100 or more are shown,
            // otherwise the value stays "?".
            dEnlargementFactor = (double)lPoolFMCLogicalPages / lPoolFMCActualPages * 100;
            // Values just above 100 show as 101, so any enlargement never reads as exactly 100.
            if(100 < dEnlargementFactor && 101 > dEnlargementFactor)
            {
                iRatio = 101; // 100を超え、101未満は101としておく(=100にはしない)
            } else {
                iRatio = (int)dEnlargementFactor;
            }
            if(100 <= iRatio)
            {
                strFMCEnlargementFactor = SJctrComUtility.toDecString(iRatio);
            }
        }
        buf.append(strFMCEnlargementFactor);
        // This result is returned without going through getCache, unlike the sibling methods.
        return buf.toString();
    }

	/** For POOL 一般側集計 Basic容量-縮退前容量(GB)[使用容量／容量]表示 */
	public String toPoolBasicCapaBeforeShrinkingDisplay(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtil)
	{
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		if(null==poolDtl || null==comUtil)
		{
			return getCache(strRtn, BASIC_BEFORE_CAP);
		}
		
		// Pools without FMC actual pages show "-" in all three fields.
		if(poolDtl.getLPoolFmcActualPages()==0)
		{
			strRtn = toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
			return getCache(strRtn, BASIC_BEFORE_CAP);
		}
		
		long lPoolActualPages = poolDtl.getLPoolActualPages();
		long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
		long lPageSize = poolDtl.getPageSize();
		// Pages times page size is passed to the display as KB. The display is used only when
		// neither product is negative, otherwise it stays "?/?/?".
		long lPoolActualCapa = lPoolActualPages * lPageSize;
		long lPoolActualUsedCapa = lPoolActualUsedPages * lPageSize;
		
		if(lPoolActualCapa>=0 && lPoolActualUsedCapa>=0)
		{
			strRtn = toCapaRatioSumaryDisplay(lPoolActualUsedCapa, lPoolActualCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}
		
		return getCache(strRtn, BASIC_BEFORE_CAP);
	}


	/** For POOL 一般側集計 Basic容量-縮退後容量(GB)[使用容量／容量]表示 */
	public String toPoolBasicCapaAfterShrinkingDisplay(
			final SJmoPoolDetail poolDtl , final SJctrComUtility comUtil ,
			final List<SJmoPoolVolInfo> poolVolInfList , final List<SJmoLdevDetail> ldevDetailList ,
			final List<SJmoPgDetail> pgDetailList , final List<SJmoVdevDetail> vdevDetailList ,
			final List<SJmoPoolVolInfo> allPoolVolInfoList
	)
	{
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		// Any null argument gives the all-"?" display.
		if(null==poolDtl || null==comUtil
				|| null==poolVolInfList || null==ldevDetailList || null==pgDetailList || null==vdevDetailList
				|| null==allPoolVolInfoList
				)
		{
			return getCache(strRtn, BASIC_AFTER_CAP);
		}

		if(poolDtl.getLPoolFmcActualPages()==0)
		{
			strRtn = toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
			return getCache(strRtn, BASIC_AFTER_CAP);
		}

		long lPoolActualPages = 0;
		long lPoolActualUsedPages = 0;
		long lPageSize = 0;
		long lPoolActualCapa = 0;
		long lPoolActualUsedCapa = 0;

		lPoolActualPages =getAfterShrinkActualTotal(poolDtl, poolVolInfList, allPoolVolInfoList, ldevDetailList, vdevDetailList);
		lPoolActualUsedPages = getAfterShrinkActualUsed(poolDtl, poolVolInfList, ldevDetailList, pgDetailList);

		lPageSize = poolDtl.getPageSize();
		lPoolActualCapa = lPoolActualPages * lPageSize;
		lPoolActualUsedCapa = lPoolActualUsedPages * lPageSize;
		
		if(lPoolActualCapa>=0 && lPoolActualUsedCapa>=0)
		{
			strRtn = toCapaRatioSumaryDisplay(lPoolActualUsedCapa, lPoolActualCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}

		return getCache(strRtn, BASIC_AFTER_CAP);
	}
	
	/** 仮想化モード表示 */
	public String toVirtualizationModeDisplay(final SJmoLdevDetail ldev)
	{
		String str = "?";
		if(null != ldev){
			// An LDEV without virtualization support shows "-". A null LDEV shows "?".
			if(ldev.getBVirtSupport()){
				if(ldev.getBVirtMode())
				{
				    str = guidanceHandle.getGuidance("ENABLED");
				}else{
				    str = guidanceHandle.getGuidance("DISABLED");
				}
			}else{
				return getCache(HAIFUN_STR, VIRTUAL_MODE);
			}
		}
		return getCache(str, VIRTUAL_MODE);
	}
	/** 仮想化スペース使用表示 */
	public String toVirtualizationSpaceUsedDisplay(final SJmoLdevDetail ldev)
	{
		String str = "?";
		if(null != ldev){
			if(ldev.getBVirtSupport()){
				if(ldev.getBVirtSpaceUsed())
				{
				    str = guidanceHandle.getGuidance("YES");
				}else{
				    str = guidanceHandle.getGuidance("NO");
				}
			}else{
				return getCache(HAIFUN_STR, VIRTUAL_MODE);
			}
		}
		return getCache(str, VIRTUAL_SPACE_USED);
	}

	/**
	 * Snapshot Used Capacityのキャッシュ用領域。
	 */
	private static WeakHashMap<String, WeakReference<String>>
			SNAPSHOT_USED_CAPACITY;

	/** Snapshot Used Capacity利用容量（キャッシング処理は共通I/Fでカバー） */
	public String toSnapshotUsedCapacityDisplay(final SJmoPoolDetail poolDtl , final SJmoPoolUsedCapacity poolUsedCap , final String strClmUnit ,
												final SJctrComUtility comUtil, final boolean summaryFlg)
	{
		StringBuffer buf = new StringBuffer();
		String strSnapshotUsedCapacity = "?";

		if((null != poolDtl) && (null != poolUsedCap) && (null != strClmUnit) && (null != comUtil))
		{
			SJctrCapacityUtility capaUtl = comUtil.getCapacityUtility();
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
			int iEmuType = poolDtl.getEmulationType();
			iEmuType = changeEmulationType(iEmuType);
			long lSnapshotUsedCapacityBlocks = poolUsedCap.getLSnapshotUsedCapacity();
			String strUnit;

			if(iEmuType == -1 || lSnapshotUsedCapacityBlocks < 0)
			{
				if(summaryFlg)
				{
					// Summary mode returns a two-field "?" directly, without caching.
					return toRatioSummaryDisplay("?","?");
				}
				else
				{
					return getCache("?", SNAPSHOT_USED_CAPACITY);
				}
			}

			// Option bit 0x20000000 is tested on the long flag word.
			boolean directMappingFlg = 0 != (poolDtl.getLPoolOptionFlag() & 0x20000000L);
			boolean tierFlg = 0 != (poolDtl.getITierControlInfo() & 0x80);
			// True only when both bits 0x80 and 0x10 are set, since 144 equals 0x90.
			boolean hrtFlg = 144 == (poolDtl.getITierControlInfo() & 0x90);

			// A snapshot value is shown only for raw emulation type 0 on pool kind 2 with the
			// option bit and both tier checks off. Every other combination yields "-".
			if((!(iEmuType == 625 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)))
					&& (poolDtl.getEmulationType() == 0)
					&& (poolDtl.getPoolKind() == 2)
					&& (!directMappingFlg)					//DP Direct Mappping Off
					&& (!tierFlg)
					&& (!hrtFlg)
				 )
			{
				if(summaryFlg)
				{
					toRatioSummaryDisplay("?","?");
					
					SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
					long lPoolCapaMB = poolDtl.getPoolCapa();	// Pool Capacityの単位はMB
					// The pool capacity is in MB, so it is converted to blocks to share a unit
					// with the snapshot block count before the ratio is taken.
					long lPoolCapaBlocks = capaUtil.valueOf(lPoolCapaMB, SJctrCapacityUtility.UNIT.MB);
					String iPoolUsedPer = capaRatioCalculation(lSnapshotUsedCapacityBlocks, lPoolCapaBlocks);

					String SnapshotCapaStr = capaUtil.toUnitString(lSnapshotUsedCapacityBlocks);
					strSnapshotUsedCapacity = toRatioSummaryDisplay(SnapshotCapaStr, iPoolUsedPer);
				}
				else
				{
					if(clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
					{
						long lSnapshotCapacityPages = getPages(iEmuType, lSnapshotUsedCapacityBlocks, comUtil);
						strSnapshotUsedCapacity = Long.toString(lSnapshotCapacityPages);
					}
					else
					{
						strSnapshotUsedCapacity = capaUtl.toString(lSnapshotUsedCapacityBlocks, clmUnit, iEmuType);
					}
					strUnit = capaUtl.getUnitString(clmUnit);
					strSnapshotUsedCapacity = strSnapshotUsedCapacity + " " + strUnit;
				}
			}
			else
			{
				if(summaryFlg)
				{
					return toRatioSummaryDisplay(HAIFUN_STR, HAIFUN_STR);
				}
				else
				{
					return getCache(HAIFUN_STR, SNAPSHOT_USED_CAPACITY);
				}
			}
		}

		buf.append(strSnapshotUsedCapacity);
		return getCache(buf.toString(), SNAPSHOT_USED_CAPACITY);
	}

	public static int getPoolSavingRate(SJmoPoolDetail poolDtl) {
		int savingRate = -2;
		long lPoolLogicalBlocks = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
		// A negative logical count leaves the sentinel -2. Zero returns 0 before the division.
		if (0 <= lPoolLogicalBlocks) {
			if (lPoolLogicalBlocks == 0) {
				return 0;
			}
			long lPoolActualBlocks = poolDtl.getLPoolFmcActualUsedSubBlocks();
			// Integer percent of logical usage that was saved. Logical 1000 and actual 400 gives
			// 60.
			savingRate = ((int) ((lPoolLogicalBlocks-lPoolActualBlocks)*100/lPoolLogicalBlocks));
			// A small positive saving such as 1000 versus 995 truncates to 0, so it is raised to 1
			// to stay distinguishable from no saving.
			if ((savingRate == 0) && (0 < (lPoolLogicalBlocks-lPoolActualBlocks))) {
				savingRate++;
			}
		}
		return savingRate;
	}

	public static long getCapPOOLAssigned(List<SJmoPoolVolInfo> poolVolList){
		long ret =0;
		for (SJmoPoolVolInfo poolVolInfo : poolVolList) {
			ret += poolVolInfo.getLPoolVolPages();
		}
		return ret;
	}

	public static int getPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList){
		return getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList, null);
	}
	public static int getPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList, List<SJmoLdevDetail> expandPoolVolList){

		int ret = 0;
		// Returns 0 when there are no VDEVs, or when there are neither pool volumes nor expanded
		// volumes.
		if ((scVdevDtlList == null) || scVdevDtlList.isEmpty())
		{
			return ret;
		}
		if (((poolVolList == null) || poolVolList.isEmpty()) &&
			((expandPoolVolList == null) || expandPoolVolList.isEmpty()))
		{
			return ret;
		}

		// The physical LBA total and the expanded-volume LBA total are both divided by this same
		// factor, so they add and compare as pages.
		long pageSize = poolDtl.getPageSize()*2;

		long vdevPhyCapLba = 0;
		for (SJmoVdevDetail vdevDtl : scVdevDtlList) {
			vdevPhyCapLba += vdevDtl.getLVdevPhyMaxLba();
		}
		long vdevPhyCapPage = vdevPhyCapLba / pageSize;

		long poolAssignedCap = 0;
		if (poolVolList != null) {
			poolAssignedCap = getCapPOOLAssigned(poolVolList);
		}

		long expandLdevPageSize = 0;
		if (expandPoolVolList != null){
			long expandLdevLbaSize = 0;
			for (SJmoLdevDetail expPoolVol : expandPoolVolList) {
				expandLdevLbaSize += expPoolVol.getLLDEVLBASize();
			}
			expandLdevPageSize = expandLdevLbaSize / pageSize;
		}
		long tortalPoolVolCap = poolAssignedCap + expandLdevPageSize;

		long minCap = Math.min(vdevPhyCapPage, tortalPoolVolCap);
		// Ratio of pool-volume pages to the smaller of the two totals, in integer percent. With
		// 1200 pool pages over 1000 physical pages the result is 120. While pool pages stay at or
		// below the physical pages, the result is 100.
		ret = (int) (tortalPoolVolCap * 100 / minCap);
		// Truncation can hide a small excess. 1005 pages over 1000 gives 100, which is bumped to
		// 101 so any overrun reads above 100.
		if ((ret==100) && (0 < (tortalPoolVolCap - minCap))) {
			ret++;
		}

		return ret;
	}

	public static boolean checkPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList){
		boolean ret = false;
		int pgExpantionRate = getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList);
		int poolSavingRate = getPoolSavingRate(poolDtl);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);
		// True while the PG expansion rate stays within the maximum recommended for this pool's
		// saving rate.
		ret = (pgExpantionRate <= maxRecommendExpantionRate);
		return ret;
	}

	public static int getRecommendExpantionRate(SJmoPoolDetail poolDtl){
		int poolSavingRate = getPoolSavingRate(poolDtl);
		// Worked example: a saving rate of 50 gives 1000000 / 60 / 110 = 151. A rate of 0 gives 82
		// and the sentinel -2 gives 89, so both are raised to the floor of 100.
		int expantionRate = Math.max(1000000 / (100-(poolSavingRate - 10)) / 110, 100);
		return expantionRate;
	}
	public static int getMinRecommendExpantionRate(int savingRate){
		// Takes 20 points off the saving rate before dividing. A rate of 50 gives 1000000 / 70 /
		// 110 = 129, floored at 100.
		int expantionRate = Math.max(1000000 / (100-(savingRate - 10 - 10)) / 110, 100);
		return expantionRate;
	}
	public static int getMaxRecommendExpantionRate(int savingRate){
		// Uses the raw saving rate, with no 10-point offset. A rate of 50 gives 1000000 / 50 / 110
		// = 181, and the result is never below 100.
		int expantionRate = Math.max(1000000 / (100-(savingRate)) / 110, 100);
		return expantionRate;
	}

	public static List<SJmoPoolVolInfo> getPoolVolInfoList(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList){
		// A pool that is not found yields an immutable empty list, so callers must not add to the
		// result.
		List<SJmoPoolVolInfo> poolVolList = Collections.emptyList();
		// Collections.binarySearch needs poolVolDtlList sorted in the order its element comparison
		// uses. Otherwise the lookup result is undefined.
		int searchPool = Collections.binarySearch(poolVolDtlList, poolDtl);
		if (0<=searchPool) {
			SJmoPoolVolDetail polVolDtl = poolVolDtlList.get(searchPool);
			poolVolList = polVolDtl.getAlPoolInfo();
		}
		return poolVolList;
	}

	static SJctrPgIndexComparator PGINDEX_COMPARATOR;

	public static SJmoVdevDetail getVdevlInfoFromPgIndex(SJmoPgIndex pgIndex, List<SJmoVdevDetail> vdevDtlLst) {
		SJmoVdevDetail vdevDtl = null;
		// vdevDtlLst must be sorted consistently with PGINDEX_COMPARATOR for this lookup to find a
		// match.
		int searchVdev = Collections.binarySearch(vdevDtlLst, pgIndex, PGINDEX_COMPARATOR);
		if (0<=searchVdev) {
			vdevDtl = vdevDtlLst.get(searchVdev);
		}
		return vdevDtl;
	}

	public static boolean hasNF2KPGPoolVol(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList) {
		boolean ret = false;
		long fmcActualPages = poolDtl.getLPoolFmcActualPages();
		// Only pools with FMC actual pages are checked, and the loop stops at the first qualifying
		// volume.
		if (0 < fmcActualPages) {
			List<SJmoPoolVolInfo> poolVolList = getPoolVolInfoList(poolDtl, poolVolDtlList);
			for (SJmoPoolVolInfo poolVolInfo : poolVolList) {
				if (checkNF2KPoolVol(poolVolInfo, ldevDtlList)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public static boolean checkNF2KPoolVol(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDtlList){
		boolean ret = false;

		// ldevDtlList must be sorted for this search. A miss logs a warning and returns false.
		int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);

		if (0<=searchLdev) {
			SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);

			if (ldevDtl.getBVirtSupport()){
				if (ldevDtl.getBVirtMode()){
					ret = true;
				}
			}
		}
		else
		{
			SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "checkNF2KPoolVol", "ldevDtl Not Fined.");
		}

		return ret;
	}

	public static boolean checkNF2KPG(SJmoPgDetail pgDtl){
		boolean ret = false;
		if (pgDtl.getBVirtSupport() && pgDtl.getBVirtMode()){
			ret = true;
		}
		return ret;
	}
}
