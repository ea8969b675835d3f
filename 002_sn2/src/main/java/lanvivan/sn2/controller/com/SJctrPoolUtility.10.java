package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	public static String HAIFUN_STR 					= "-";

	// Caches of display strings
	private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION		= new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY	= new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY			= new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> MONMODE				= new WeakHashMap<String, WeakReference<String>>();

	/**
	 * Displays current pool usage ratio
	 * @param poolDtl
	 * @param comUtl
	 * @param strCapaUnit
	 * @return
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl , String strCapaUnit) {
		// By default, reserved pages are not counted as used.
		return toCurrentPoolCapacity(poolDtl, comUtl, strCapaUnit, false);
	}

	/**
	 * Displays current pool usage ratio
	 * @param poolDtl
	 * @param comUtl
	 * @param strCapaUnit
	 * @param addReservedCapaFlg true: add pool reserved capacity false: not
	 * @return
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl , String strCapaUnit , boolean addReservedCapaFlg) {

		StringBuffer buf = new StringBuffer();
		String		 strPoolUsedCapa = "?";
		long 		 lPoolPages;				// Total pool page
		long 		 lPoolUsedPages;			// Total number of used pages
		long		 lPoolReservedPages;		// Total number of reserved pages
		SJctrCapacityUtility.UNIT	selCapaUnit		= SJctrCapacityUtility.UNIT.BLOCK;
		double		 dRatio;
		int				iRatio;

		if(null != poolDtl && null != comUtl) {
			// Enum valueOf throws IllegalArgumentException for a name that is not a UNIT constant
			// and NullPointerException for null.
			selCapaUnit	= SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

			// Emulation type 0 has no cylinder display.
			if (0 == poolDtl.getEmulationType()){
				if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)){
					return HAIFUN_STR;
				}
			}

			dRatio			= -1;
			iRatio			= -1;
			lPoolPages 		= poolDtl.getPoolPages();
			lPoolUsedPages 	= poolDtl.getPoolUsedPages();

			// Zero pool pages shows "-" and is tested before the negative check, which shows "?".
			if (lPoolPages == 0L){
				return HAIFUN_STR;
			}else if (lPoolPages < 0 || lPoolUsedPages < 0){
				return "?";
			}
			else{
			    // A negative reserved count makes the whole result "?", even when the used count
			    // is valid.
			    if(addReservedCapaFlg) {
			        lPoolReservedPages = poolDtl.getLPoolReservedPages();
			        // Reserved page is not defined
		            if(lPoolReservedPages < 0) {
		                return "?";
		            }else {
		                // Add reserved pages to used pages
		                lPoolUsedPages += lPoolReservedPages;
		            }
			    }

				// When used plus reserved pages exceed the pool pages, iRatio stays -1 and the
				// range check below leaves the result as "?".
				if (lPoolPages >= lPoolUsedPages){
					dRatio	= (double)lPoolUsedPages / (double)lPoolPages * 100;

					// A usage between 0 and 1 percent is shown as 1, so a pool with any used pages
					// never reads 0; other values are truncated, for example 199 of 200 pages
					// gives 99.5, shown as 99.
					if ((0 < dRatio) && (1 > dRatio)) {
						iRatio = 1;
					}
					else {
						iRatio = (int)dRatio;
					}
				}
			}

			if(0 <= iRatio && 100 >= iRatio) {
				strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
			}
		}

		buf.append(strPoolUsedCapa);
		// Only the digits are produced here; callers add any "%" suffix.
		return this.getCache(buf.toString(), POOL_USED_CAPACITY);
	}

	/**
	 * Displays capacity after reducing the pool volume
	 * @param poolDtl
	 * @param poolVolInfoList
	 * @param comUtil
	 * @return
	 */
	public String toPoolAfterShrinkCapaDisplay(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfoList, SJctrComUtility comUtil) {

		String				strRtn					= "";
		long				lPoolPages				= 0;				// Total pool page
		long 				lPoolUsedPages 			= 0;				// Total number of used pages
		long				lPoolAfterShrinkPages	= 0;				// Total pool page after shrink
		long				lPageSize				= 0;
		long				lPoolAfterShrinkCapa 	= 0;
		long				lPoolUsedCapa 			= 0;
		long 				lDelPages				= 0;
		long 				lAllDelPages			= 0;
		int 				iCnt					= 0;

		SJmoPoolVolInfo poolVolInfo = null;

		if (null != poolDtl && null != poolVolInfoList) {
			lPoolPages 				= poolDtl.getPoolPages();
			// Reserved pages are always counted as used here, with no check for a negative
			// reserved count.
			lPoolUsedPages 			= poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();

			for (iCnt = 0; iCnt < poolVolInfoList.size(); iCnt++) {
				poolVolInfo = poolVolInfoList.get(iCnt);
				lDelPages = poolVolInfo.getLPoolVolPages();
				lAllDelPages += lDelPages;
				if(poolVolInfo.isHeadPoolVol()) {
					// Each head pool volume removes 100 pages beyond its own count. For example,
					// deleting a 300-page head volume from a 1000-page pool leaves 600 pages.
					lAllDelPages = lAllDelPages + 100;	//+ 100 pages for head pool volume
				}

			}

			lPoolAfterShrinkPages	= lPoolPages - lAllDelPages;	// Total pool page after shrink
			lPageSize				= poolDtl.getPageSize();
			lPoolAfterShrinkCapa 	= (lPoolAfterShrinkPages * lPageSize);
			lPoolUsedCapa			= (lPoolUsedPages * lPageSize);
			// Both products are handed over as KB, so the page size is taken to be in KB.
			strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolAfterShrinkCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}
		return this.getCache(strRtn, POOL_CAPACITY);

	}

	/**
	 * Pool(DP) current subscription display
	 *
	 */
	public String toPoolCurrentSubscriptionDisplay(SJmoPoolDetail poolDtl ,SJctrComUtility comUtl) {
		StringBuffer buf = new StringBuffer();
		String strPoolCrntSbscrpt	= "?";
		long 		 lPoolPages 	= 0;				// Total pool page
		long		 lDPVolPages 	= 0;				// Total DP-VOL page
		long    	 lPoolStat 		= 0;
		double  	 dPoolCrntSbscrpt;
		int				 iPoolCrntSbscrpt;

		if(null != poolDtl && null != comUtl) {

			// Pool kind
			if (poolDtl.getPoolKind() == 8) {			// Pool kind HDT : 8
				strPoolCrntSbscrpt 	= "-";
			}else if (2 == poolDtl.getPoolKind()) {
				lPoolPages 	= poolDtl.getPoolPages();
				lDPVolPages = poolDtl.getAouUsed();
				lPoolStat	= poolDtl.getPoolStatus();

				// A pool with no DP-VOL pages in one of these two states shows "-" instead of 0.
				if (0 == lDPVolPages &&
					(lPoolStat == 4096L || lPoolStat == 4097L)) {			// pool status 0x1000 or 0x1001
					strPoolCrntSbscrpt 	= "-";
				}
				else {
					dPoolCrntSbscrpt 	= 0;
					iPoolCrntSbscrpt 	= 0;

			        // Zero or negative pool pages, or negative DP-VOL pages, leave the result as
			        // "?".
			        if (lPoolPages > 0 && lDPVolPages >= 0) {

			           dPoolCrntSbscrpt = ((double)lDPVolPages / (double)lPoolPages) * 100;
			            if ((0 < dPoolCrntSbscrpt) && (1 > dPoolCrntSbscrpt)) {
			                iPoolCrntSbscrpt = 1;
			            }
			            else if ((100 < dPoolCrntSbscrpt) && (101 > dPoolCrntSbscrpt)) {
			                iPoolCrntSbscrpt = 101;
			            }
			            else {
			                iPoolCrntSbscrpt = (int)dPoolCrntSbscrpt;
			            }
			            strPoolCrntSbscrpt = SJctrComUtility.toDecString(iPoolCrntSbscrpt);
			        }
				}
			}
		}
		buf.append(strPoolCrntSbscrpt);
		return this.getCache(buf.toString(), POOL_SUBSCRIPTION);
	}

	/**
	 * Pool(DP) maximum subscription display
	 *
	 */
	public String toPoolMaxSubscriptionDisplay(SJmoPoolDetail poolDtl ,SJctrComUtility comUtl) {
		StringBuffer buf = new StringBuffer();
		String strPoolMaxSbscrpt 	= "?";
		int 	 iPoolMaxSbscrpt 	= 0;

		if(null != poolDtl && null != comUtl) {

			// Pool kind
			if (poolDtl.getPoolKind() == 8) {			// Pool kind HDT : 8
				strPoolMaxSbscrpt 	= "-";
			}else if(2 == poolDtl.getPoolKind()) {
				iPoolMaxSbscrpt = poolDtl.getMaxSubscription();
				// A negative maximum leaves "?". 65535 is replaced by the unlimited guidance text.
				if (0 <= iPoolMaxSbscrpt) {
					strPoolMaxSbscrpt = SJctrComUtility.toDecString(iPoolMaxSbscrpt);
					// 65535 means unlimited: show the unlimited guidance instead
					if (65535 == iPoolMaxSbscrpt) {
						strPoolMaxSbscrpt = comUtl.getGuidance("UNLIMITED");
					}
				}
			}
		}
		buf.append(strPoolMaxSbscrpt);
		// The maximum shares the subscription cache with the current value.
		return this.getCache(buf.toString(), POOL_SUBSCRIPTION);
	}

	/**
	 * Displays pool subscription information
	 *
	 * @param  poolDtl
	 * @param  comUtil
	 * @return
	 */
	public String toSubscriptionDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {
		String strRtn		= "";
		String strCurrent	= "";
		String strMax		= "";

		if (null != poolDtl) {
			// A null comUtil makes both calls return "?".
			strCurrent 	= toPoolCurrentSubscriptionDisplay(poolDtl,comUtil);
			strMax		= toPoolMaxSubscriptionDisplay(poolDtl,comUtil);

			strCurrent	= strCurrent + " %";

			// In case of pool HDP and max subscription is 65535 -> Unlimited
			if ((poolDtl.getPoolKind() != 2) ||
			    (poolDtl.getMaxSubscription() != 65535) ) {
				strMax		= strMax 	+ " %";
			}
		}
		else {
			strCurrent	= "? %";
			strMax		= "? %";
		}

		strRtn			= toCompSummaryDisplay(strCurrent, strMax);
		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Display V-VOL capacity
	 *
	 * @param  poolDtl
	 * @param  relDpVolByPool
	 * @param  comUtil
	 * @return
	 */
	public String toVVolCapaDisplay(SJmoPoolDetail poolDtl, SJmoHDPRelationByPool relDpVolByPool, SJctrComUtility comUtil) {

		String				strRtn					= "";
		long				lPageSize				= 0;
		long				lDpPageSize				= 0;
		long 				lDPVolTotalPages = 0; 			// Total capacity of DPVol pages
		long 				lDPVolTotalCapa = 0;
		long 				lDPVolUsedPages = 0;
		long 				lDPVolTotalUsedCapa = 0;

	    SJmoHDPRelation dpVolDetail	= null;
		List<SJmoHDPRelation> dpVolDetailList = new ArrayList<SJmoHDPRelation>();
		int 				iCnt 					= 0;

		long				lDPVolTotalBlock	= 0;

		if (null != poolDtl && null != relDpVolByPool) {
			if (poolDtl.getPoolKind() == 2) {
				dpVolDetailList = relDpVolByPool.getAlDPVOLInfo();
				for ( iCnt = 0; iCnt < dpVolDetailList.size(); iCnt++) {

					dpVolDetail = dpVolDetailList.get(iCnt);
					// The total is summed in LBA blocks, while the used capacity sums each
					// volume's own page count times its page capacity.
					lDPVolTotalBlock += dpVolDetail.getLTotalCapaLBA();

					lDPVolUsedPages = dpVolDetail.getLUsedpage() ;
					lDpPageSize = dpVolDetail.getLPageCapa();
					lDPVolTotalUsedCapa = lDPVolTotalUsedCapa + (lDPVolUsedPages * lDpPageSize);

				}

				// Pool reserved pages are added to the used capacity, in the same KB terms.
				long poolReservedKBCapa = (poolDtl.getLPoolReservedPages() * poolDtl.getPageSize());
				lDPVolTotalUsedCapa += poolReservedKBCapa;

				String strDPVolTotalBlock = comUtil.getCapacityUtility().toString(lDPVolTotalBlock,SJctrCapacityUtility.UNIT.KB);
				// This relies on toString returning a plain decimal number; any other text makes
				// parseDouble throw NumberFormatException. The fraction is then dropped by the
				// cast.
				double dDPVolTotalCapa = Double.parseDouble(strDPVolTotalBlock);
				lDPVolTotalCapa = (long)dDPVolTotalCapa;
				strRtn = toCapaRatioSumaryDisplay(lDPVolTotalUsedCapa, lDPVolTotalCapa, SJctrCapacityUtility.UNIT.KB, comUtil);

			}
			else if (poolDtl.getPoolKind() == 8) {
				strRtn = toRatioSummaryDisplay("-","-","-");
			}
			else {
				strRtn = toRatioSummaryDisplay("?","?","?");
			}

		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}

		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Displays action available capacity
	 *
	 * @param  poolDtl
	 * @param comUtil
	 * @return
	 */
	public String toBasicUsableCapaDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {

		String				strRtn					= "";

		if (null != poolDtl ) {
			// When the FMC actual page count is 0, dashes are shown. Despite their names, the two
			// locals hold page counts times page size, passed on as KB.
			if(poolDtl.getLPoolFmcActualPages() != 0){
				long actualTotalPages = (poolDtl.getLPoolActualPages() *poolDtl.getPageSize());
				long actualUsedPages = (poolDtl.getLPoolActualUsedPages() *poolDtl.getPageSize());
				strRtn = toCapaRatioSumaryDisplay(actualUsedPages, actualTotalPages, SJctrCapacityUtility.UNIT.KB, comUtil);
			}else{
				strRtn = toRatioSummaryDisplay("-","-","-");
			}

		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}

		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Displays V-VOL Used capacity
	 *
	 * @param  dpVolDetail
	 * @param  strCapaUnit
	 * @param  comUtil
	 * @return
	 */
	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
	    // By default, reserved pages are excluded.
	    return toVVollUsedCapacityDisplay(dpVolDetail, strCapaUnit, comUtil, false);
	}

	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil , boolean addReservedCapaFlg) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility.UNIT	dpVolCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolPages 			= 0;
		long 				lDPVolPageSize 			= 0;
		long 				lDPVolCapa 				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			// A result of -1 from changeEmulationType is shown as "?".
			iEmulation 	= changeEmulationType(iEmulation);
			if(iEmulation == -1){
				return this.getCache("?", POOL_CAPACITY);
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lDPVolPages = dpVolDetail.getLUsedpage();

            // Reserved pages are added before the negative check, so a negative sum also gives
            // "?".
            if(addReservedCapaFlg) {
                lDPVolPages += dpVolDetail.getLReservedPage();
            }

			if(lDPVolPages < 0){
				return this.getCache("?", POOL_CAPACITY);
			}

			// The PAGE unit prints the raw page count without conversion. The unit string is still
			// appended below.
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lDPVolPages);
			}else {
				// No cylinder display for emulation type 625
				if((625 == iEmulation)
						&& (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
					return this.getCache(HAIFUN_STR, POOL_CAPACITY);
				}

				lDPVolPageSize = dpVolDetail.getLPageCapa();
				// Pages times page capacity are treated as KB, converted to blocks for this
				// emulation, then formatted in the selected unit.
				lDPVolCapa = lDPVolPages * lDPVolPageSize;
				lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}

		return this.getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Displays V-VOL reserved capacity
	 */
	public String toVVollReservedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        // Starting from "?" makes a null detail, an unknown emulation or a negative reserved count
        // all return "?".
        String              stRtn                   = "?";
        SJctrCapacityUtility.UNIT   selCapaUnit     = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT   dpVolCapaUnit   = SJctrCapacityUtility.UNIT.BLOCK;
        int                 iEmulation              = 0;
        long                lDPVolReservedPages     = 0L;
        long                lDPVolPageSize          = 0L;
        long                lDPVolReservedCapa      = 0L;
        long                lDPVolReservedBlock     = 0L;

        if(dpVolDetail != null) {
            iEmulation      = dpVolDetail.getIEmulationType();
            selCapaUnit     = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation      = changeEmulationType(iEmulation);
            if(iEmulation == -1){
                return this.getCache(stRtn, POOL_CAPACITY);
            }
            dpVolCapaUnit   = SJctrCapacityUtility.UNIT.KB;

            lDPVolReservedPages = dpVolDetail.getLReservedPage();

            if(lDPVolReservedPages < 0) {
                return this.getCache(stRtn, POOL_CAPACITY);
            }

            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lDPVolReservedPages);
            } else {

                lDPVolPageSize      = dpVolDetail.getLPageCapa();
                lDPVolReservedCapa  = lDPVolReservedPages * lDPVolPageSize;
                lDPVolReservedBlock = comUtil.getCapacityUtility().valueOf(lDPVolReservedCapa, dpVolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lDPVolReservedBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        }

        return this.getCache(stRtn, POOL_CAPACITY);
    }
	/*
	 * LUN mapping and V-VOL capacity display do not show reserved capacity, so reserved pages are not added here.
	 */

	public String toLUNVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil ) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility.UNIT	dpVolCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolPages 			= 0;
		long 				lDPVolPageSize 			= 0;
		long 				lDPVolCapa 				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation 	= changeEmulationType(iEmulation);
			// This method returns its results directly and never goes through getCache.
			if(iEmulation == -1){
				return "?";
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lDPVolPages = dpVolDetail.getLUsedpage();

			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lDPVolPages);
			}else {
				lDPVolPageSize = dpVolDetail.getLPageCapa();
				lDPVolCapa = lDPVolPages * lDPVolPageSize;
				lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}

		return stRtn;
	}

	/**
	 * Displays V-VOL Used total
	 *
	 * @param  dpVolDetail
	 * @param  strCapaUnit
	 * @param  comUtil
	 * @return
	 */
	public String toVVollTotalCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation 	= changeEmulationType(iEmulation);
			if(iEmulation == -1){
				return this.getCache("?", POOL_CAPACITY);
			}
			// The total is taken in LBA blocks, and a negative count shows "?".
			lDPVolBlock = dpVolDetail.getLTotalCapaLBA();
			if(lDPVolBlock < 0){
				return this.getCache("?", POOL_CAPACITY);
			}
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				// The PAGE unit derives a page count from the block total through getPages.
				long lPage = getPages(iEmulation, lDPVolBlock, comUtil);
				stRtn = Long.toString(lPage);
			}else {
				// No cylinder display for emulation type 625
				if((625 == iEmulation)
						&& (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
					return this.getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}
		return this.getCache(stRtn, POOL_CAPACITY);
	}


	/**
  	 * Obtains monitoring mode relocate level
	 *
	 * @param  poolDtl
	 * @return
	 */
	public String toMonModeDisplay(SJmoPoolDetail poolDtl) {
		String strRet = null;
		strRet                  = "?";

		if (null != poolDtl) {
			// Obtains monitoring mode
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				strRet = this.getStrMonMode(poolDtl.getITierRelocatePolicy());
			}
			else {
				strRet = "-";
			}

		}
		return this.getCache(strRet, MONMODE);
	}

	/**
  	 * Obtains monitoring mode relocate level
	 *
	 * @param  poolDtl
	 * @param  poolSummary
	 * @return
	 */
	public String toMonModeDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) {
		String strRtn	= "?";
		if (null != poolDtl) {
			// Only pool kind 2 has a monitoring mode, and other kinds show "-".
			if (2 != poolDtl.getPoolKind()) {
				return this.getCache(HAIFUN_STR, MONMODE);
			}

			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				// Obtains monitoring mode
				strRtn	= this.getStrMonMode(poolDtl.getITierRelocatePolicy());
			} else if((poolDtl.getITierControlInfo() & 0x80) == 0 && poolSummary != null){
				// With the monitor bit clear, the relocate policy is still shown when pool control
				// flag 0x40000000 (1 << 30) is set. A null poolSummary leaves "?".
				if(poolSummary.chkBPoolControl(1073741824) ){
					strRtn	= this.getStrMonMode(poolDtl.getITierRelocatePolicy());
				}else{
					strRtn = HAIFUN_STR;
				}
			}
		}
		return this.getCache(strRtn, MONMODE);
	}


	/**
	 * Gets the number of pages
	 *
	 * @param  iEmulation
	 * @param  lDPVolBlock
	 * @param  comUtil
	 * @return
	 */
	public long getPages(int iEmulation, long lDPVolBlock, SJctrComUtility comUtil){
		long retValue = 0;
		long lPageSize = 0;
		SJctrCapacityUtility capaUtil = null;

		if(comUtil != null){
			capaUtil = comUtil.getCapacityUtility();
			if(isOpenDPLdevEmuType(iEmulation)){
				//43008KB   OPEN-page Unit: 42*1024 = 43008 <- HEX 0xA800
				lPageSize = 43008L;
			}else if(isMainframeDPLdevEmuType(iEmulation)){
				// Mainframe page unit: 38976KB
				lPageSize = 38976L;
			}else{
				// Emulation types that are neither open nor mainframe DP give 0 pages, as does a
				// null comUtil.
				return retValue;
			}
			// The page size is converted so that it is in the same unit as lDPVolBlock before
			// dividing.
			long pageSize = capaUtil.valueOf(lPageSize,SJctrCapacityUtility.UNIT.KB);
			// A partial page counts as a whole page, so 2.1 pages of blocks gives 3.
			retValue = (long)Math.ceil((double)lDPVolBlock / (double)pageSize);
			return retValue;
		}
		return retValue;
	}
}
