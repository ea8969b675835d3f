package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Helpers that turn pool, tier, relocation, shrink and rebalance figures into display strings.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	public static String HAIFUN_STR = "-";
	/**
	 * This map is the cache handed to getCache for the tier buffer strings.
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;

	/*
	**************************************************************************
	* public methods
	**************************************************************************
	*/
	
	/**
	 * return the Buffer Space for New Page for the HDT pool type. but return hyphen(-) for other pool type.
	 * @param poolDtl the Pool detail object
	 * @param iTierNum the Tier number
	 * @return String
	 */
	public String toBufferSpaceForNewPageDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
		String strTierRet = "?";
		if(poolDtl != null) {
			// The 0x80 bit of the tier control info selects the HDT path. Any other pool gets "-",
			// and a null pool gets "?".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
				strTierRet = getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true);				
			} else {
				strTierRet = HAIFUN_STR;
			}
		}
		return strTierRet;
	}
	
	/**
	 * return the Buffer Space for New Page of the given tier, or hyphen(-) when the tier is not in the list.
	 * @param alTierInfoList the Pool tier information list
	 * @param sTierNumBase The Tier Number
	 * @param bMinusChk when true, a negative value is not shown
	 * @return String
	 */
	public String getStrBufferSpaceForNewPage(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
		String strTierRet = "?";
		boolean bTierFind = false;

		if(alTierInfoList != null) {
			for (int iTierListCnt = 0; iTierListCnt < alTierInfoList.size(); iTierListCnt++) {
				SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);
				if (sTierNumBase == tierInf.getSTierNum()) {
					bTierFind = true;
					short sTierAlocateCapa = tierInf.getSTierAlocateCapa();
					// When bMinusChk is set and the tier is found but its value is negative, the
					// result stays "?" rather than "-".
					if (bMinusChk) {
						if(sTierAlocateCapa >= 0){
							strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);
						}
					} else {
						strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);
					}
					// Only the first entry with a matching tier number is used.
					break;
				}
			}
			// "-" means the tier is absent from the list. A null list keeps "?".
			if (!bTierFind) {
				strTierRet = HAIFUN_STR;
			}
		}

		// Every result, including "?" and "-", is passed through getCache with SIMPLE_NUMBER.
		return getCache(strTierRet, SIMPLE_NUMBER);
	}
	
	/**
	 * return the Buffer Space for Relocation for the HDT pool type. but return hyphen(-) for other pool type.
	 * @param poolDtl the Pool detail object
	 * @param iTierNum the Tier number
	 * @return String
	 */
	public String toBufferSpaceForRelocationDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
		String strTierRet = "?";
		if(poolDtl != null) {
			// The 0x80 bit of the tier control info selects the HDT path. Any other pool gets "-",
			// and a null pool gets "?".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
				strTierRet = getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true);				
			} else {
				strTierRet = HAIFUN_STR;
			}
		}
		return strTierRet;
	}
	
	/**
	 * return the Buffer Space for Relocation of the given tier, or hyphen(-) when the tier is not in the list.
	 * @param alTierInfoList the Pool tier information list
	 * @param sTierNumBase The Tier Number
	 * @param bMinusChk when true, a negative value is not shown
	 * @return String 
	 */
	public String getStrBufferSpaceForRelocation(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
		String strTierRet = "?";
		boolean bTierFind = false;
		if(alTierInfoList != null) {
			for (int iTierListCnt = 0; iTierListCnt < alTierInfoList.size(); iTierListCnt++) {
				SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);
				if (sTierNumBase == tierInf.getSTierNum()) {
					bTierFind = true;
					short sTierRelocateCapa = tierInf.getSTierRelocateCapa();
					// When bMinusChk is set and the tier is found but its value is negative, the
					// result stays "?" rather than "-".
					if (bMinusChk) {
						if(sTierRelocateCapa >= 0){
							strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);
						}
					} else {
						strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);	
					}
					break;
				}
			}
			// "-" means the tier is absent from the list. A null list keeps "?".
			if (!bTierFind) {
				strTierRet = HAIFUN_STR;
			}
		}
		// Every result, including "?" and "-", is passed through getCache with SIMPLE_NUMBER.
		return getCache(strTierRet, SIMPLE_NUMBER);
	}

	/**
	 * return the TIP Vol Num for display to explorer.
	 * @param poolDtl
	 * @param tiPVolArray
	 * @return String
	 */
	public String toTIPVolNumToDisplay(SJmoPoolDetail poolDtl, SJmoTiPvolInfo[] tiPVolArray) {
		if (poolDtl == null) {
			return "?";
		}
		// A null array gives "?", which also keeps getTIPVolInfoatPool from being called with
		// null.
		if (tiPVolArray == null) {
			return "?";
		}

		String strPVolNum = "-";
		boolean directMappingFlg = 0L != (poolDtl.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (poolDtl.getITierControlInfo() & 0x80);
		// Masking with 0x90 and comparing to 144 (0x90) is true only when both the 0x80 and 0x10
		// bits are set. A plain nonzero test would also accept either bit alone.
		boolean hrtFlg = 144 == (poolDtl.getITierControlInfo() & 0x90);
		// The count is shown only for pool kind 8, or for pool kind 2 with emulation type 0 and
		// none of the three flags set. Every other pool shows "-".
		if (poolDtl.getPoolKind() == 8
				|| (poolDtl.getEmulationType() == 0 && poolDtl.getPoolKind() == 2 && (!directMappingFlg && !tierFlg && !hrtFlg))) {
			int poolId = poolDtl.getPoolId();
			List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolId);
			int pVolNum = pVolList.size();
			strPVolNum = SJctrComUtility.toDecString(pVolNum);
		}

		return strPVolNum;
	}

	/**
	 * This returns the entries whose pool id equals poolId, sorted by their natural order. The
	 * array and its elements must be non-null. An empty array gives an empty list.
	 */
	public List<SJmoTiPvolInfo> getTIPVolInfoatPool(SJmoTiPvolInfo[] tiPVolArray, int poolId) {
		// The array length is an upper bound on the number of matches, so the list never grows.
		List<SJmoTiPvolInfo> retList = new ArrayList<SJmoTiPvolInfo>(tiPVolArray.length);
		for (SJmoTiPvolInfo tiPVolInfo : tiPVolArray) {
			int pVolPoolId = tiPVolInfo.getPoolid();
			// Select TIP-Vol included in pool which equals specified pool
			if (poolId == pVolPoolId) {
				retList.add(tiPVolInfo);
			}
		}

		// The sort does not change the count used by toTIPVolNumToDisplay. It only orders the
		// returned list.
		Collections.sort(retList);

		return retList;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param poolDetail
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoPoolDetail poolDetail) {
		String strPoolManagementTask = "?";
		if(poolDetail != null) {
			short sRebalanceStatus = poolDetail.getsTierRebalancePoolStatus();
			short sRelocateStatus = poolDetail.getsTierRelocatePoolStatus();
			short sShrinkStatus = poolDetail.getsTierShrinkPoolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}
	
	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param hdpRel
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoHDPRelation hdpRel) {
		String strPoolManagementTask = "?";
		if(hdpRel != null) {
			short sRebalanceStatus = hdpRel.getsTierRebalanceAOUVolStatus();
			short sRelocateStatus = hdpRel.getsTierRelocateAOUVolStatus();
			short sShrinkStatus = hdpRel.getsTierShrinkAOUVolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}
	
	/**
	 * return the POOL management task for local-replication get.
	 * @param pairVolInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String strPoolManagementTask = "?";
		if(pairVolInfo != null) {
			short sRebalanceStatus = pairVolInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = pairVolInfo.getSTierShrinkTIPVolStatus();
			// relocation status is always treated as off here
			short sRelocateStatus = 0;
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;		
	}
	
	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strPoolManagementTask = "?";
		if(rmiAOUProgressInfo != null) {
			short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
			short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
			short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param rmiTIPVolProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
		String strPoolManagementTask = "?";
		if(rmiTIPVolProgressInfo != null) {
			short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();
			// relocation status is always treated as off here
			short sRelocateStatus = 0;
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}
	
	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param sRebalanceStatus
	 * @param sRelocateStatus
	 * @param sShrinkStatus
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(short sRebalanceStatus, short sRelocateStatus, short sShrinkStatus) {
		String strPoolManagementTask = "?";
			
		// Rebalance takes priority over relocation, and relocation over shrink. The first nonzero
		// status decides the text. If that status is neither 1 nor 2, the result stays "?" and the
		// later statuses are not consulted.
		if (sRebalanceStatus != 0) {
			switch (sRebalanceStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("REBALANCING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_REBALANCE");
				break;
			default:
				break;
			}
		} else if (sRelocateStatus != 0) {
			switch (sRelocateStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("RELOCATING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_RELOCATION");
				break;
			default:
				break;
			}
		} else if (sShrinkStatus != 0) {
			switch (sShrinkStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("SHRINKING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_SHRINK");
				break;
			default:
				break;
			}
		} else {
			// An empty string means no task is running. It is kept distinct from "?", which means
			// an unknown status code.
			strPoolManagementTask = "";
		}
		
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTaskProgress for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strProgress = "?";
		if(rmiAOUProgressInfo != null) {
			short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
			short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
			short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();
			
			// Same priority as the task text: rebalance, then relocation, then shrink. An unknown
			// code in the deciding status leaves "?".
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
					break;
				default:
					break;
				}
			} else if (sRelocateStatus != 0) {
				switch(sRelocateStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
					break;
				default:
					break;
				}
			} else {
				// "-" means no task is running. A null input keeps "?".
				strProgress = HAIFUN_STR;
			}
		}
		return strProgress;
	}

	/**
	 * return the strPoolManagementTaskProgress for display to explorer.
	 * @param rmiTIPVolProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskProgressDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
		String strProgress = "?";
		if(rmiTIPVolProgressInfo != null) {
			short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();
			
			// TIP volumes have no relocation branch, so only rebalance and shrink progress can
			// appear.
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
					break;
				default:
					break;
				}
			} else {
				// "-" means no task is running. A null input keeps "?".
				strProgress = HAIFUN_STR;
			}
		}
		return strProgress;
	}

	/**
	 * return the strPoolManagementTaskStatusProgress for display to explorer.
	 * @param poolProgress
	 * @param pbTSMMonitor
	 * @return String
	 */
	public String toPoolManagementTaskStatusProgressDisplay(POOLgetPoolProgress poolProgress
			                                              , POOLgetPbTSMMonitorOperationInfo pbTSMMonitor) {
		// This stays null only until one of the two return points assigns it.
		String rtnPoolManagementTaskStatusProgress = null;
		String strStatus = "?";
		String strProgress = "?";
		if(poolProgress != null) {
			short sRebalanceStatus = poolProgress.getSTierRebalancePoolStatus();
			short sRelocateStatus = poolProgress.getSTierRelocatePoolStatus();
			short sShrinkStatus = poolProgress.getSTierShrinkPoolStatus();
			
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("REBALANCING");
					strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_REBALANCE");
					strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
					break;
				default:
					break;
				}
			} else if (sRelocateStatus != 0){
				switch(sRelocateStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("RELOCATING");
					// without monitor data or on error the progress stays unknown
					if ((null != pbTSMMonitor) && (0L == pbTSMMonitor.getLErrorCode())) {
						strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
					}
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_RELOCATION");
					if ((null != pbTSMMonitor) && (0L == pbTSMMonitor.getLErrorCode())) {
						strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
					}
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("SHRINKING");
					strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_SHRINK");
					strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
					break;
				default:
					break;
				}
			} else {
				// When no task is running, this returns early with an empty string and skips the "
				// / %" suffix.
				rtnPoolManagementTaskStatusProgress = "";
				return rtnPoolManagementTaskStatusProgress;
			}
		}
		
		// The result reads "status / progress %", for example "text / 40 %". A null poolProgress
		// yields "? / ? %".
		rtnPoolManagementTaskStatusProgress = strStatus
			+ " " + "/" + " " 
			+ strProgress + " " + "%";
		return rtnPoolManagementTaskStatusProgress;
	}
	
	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param hdpRel
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(SJmoHDPRelation hdpRel) {
		String strVvolManagementTask = "?";
		if(hdpRel != null) {
			short sTierZprStatus = hdpRel.getsTierZPRAOUVolStatus();
			strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);
		}
		return strVvolManagementTask;
	}

	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strVvolManagementTask = "?";
		if(rmiAOUProgressInfo != null) {
			short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
			strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);
		}
		return strVvolManagementTask;
	}
	
	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param sTierZprStatus
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(short sTierZprStatus) {
		String strVvolManagementTask = "?";
		
		// Status 0 gives an empty string and codes 1 and 2 give guidance text. Any other code
		// stays "?".
		switch (sTierZprStatus) {
		case 0:
			strVvolManagementTask = "";
			break;
		case 1:
			strVvolManagementTask = guidanceHandle.getGuidance("RECLAIMING_ZERO_PAGES");
			break;
		case 2:
			strVvolManagementTask = guidanceHandle.getGuidance("WAIT_ZERO_PAGE_RECLAIMING");
			break;
		default:
			break;
		}
		
		return strVvolManagementTask;
	}
	
	/**
	 * return the VVOLManagementTaskProgressDisplay for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toVVOLManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strVvolProgress = "?";
		
		if(rmiAOUProgressInfo != null) {
			short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
			// Status 0 gives "-" here, unlike the empty string in the task text. Any code other
			// than 0, 1 or 2 stays "?".
			switch(sTierZprStatus) {
			case 0:
				strVvolProgress = HAIFUN_STR;
				break;
			case 1:
				strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
				break;
			case 2:
				strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
				break;
			default:
				break;
			}
		}
		return strVvolProgress;
	}
	
	/**
	 * return the String which was toUnitString(Pool Free Capacity)
	 * @param poolDtl
	 * @param poolProgress
	 * @param comUtil
	 * @return String
	 */
    public String toPoolSummaryFreeCapacityDisplay(SJmoPoolDetail poolDtl
    											 , POOLgetPoolProgress poolProgress
    											 , SJctrComUtility comUtil) {
		String strRtn = null;
		// Page number
		long lPoolPages = 0L;
		long lPoolUsedPages = 0L;
		long lPageSize = 0L;
		long lPoolFreePage = 0L;
		long lPoolFreeCapa = 0L;
		long lPoolFreeBlock = 0L;
		long lFormattedPage = 0L;
		long lFormattedCapa = 0L;
		long lFormattedBlock = 0L;
		// String
		String poolFreeCapa = "?";
		String formattedCapa = "?";
		String formattedRatio = "?";
		
		SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
		String guidanceFormatted = guidanceHandle.getGuidance("POOL", "FORMATTED"); 
		
		// Both the pool detail and the progress are required. If either is null, every figure in
		// the result stays "?".
		if(null != poolDtl && null != poolProgress) {
			lPoolPages = poolDtl.getPoolPages();
			lPoolUsedPages = poolDtl.getPoolUsedPages();
			// Free pages are total pages minus used pages. This can go negative if used pages
			// exceed total pages.
			lPoolFreePage = lPoolPages - lPoolUsedPages;
			lFormattedPage = poolProgress.getLBackEndFmt();
			// The formatted page count is capped at the free page count, so the formatted figure
			// never exceeds the free figure. With 1000 pages, 400 used and 700 formatted, free is
			// 600 and formatted becomes 600.
			if(lFormattedPage > lPoolFreePage){
				lFormattedPage = lPoolFreePage;
			}
			formattedRatio = capaRatioCalculation(lFormattedPage, lPoolFreePage);
			
			lPageSize = poolDtl.getPageSize();
			// Both products are in long arithmetic, and the page size is applied after the
			// formatted pages are capped.
			lPoolFreeCapa = lPoolFreePage * lPageSize;
			lFormattedCapa = lFormattedPage * lPageSize;

			// if both pool free capa and formatted capa are positive number
			if((lPoolFreeCapa >= 0) && (lFormattedCapa >= 0)) {
				lPoolFreeBlock = capaUtil.valueOf(lPoolFreeCapa, SJctrCapacityUtility.UNIT.KB);
				poolFreeCapa = capaUtil.toUnitString(lPoolFreeBlock);
				lFormattedBlock = capaUtil.valueOf(lFormattedCapa, SJctrCapacityUtility.UNIT.KB);
				formattedCapa = capaUtil.toUnitString(lFormattedBlock);				
			}
		}
		// The result has the form "free (formatted FORMATTED-text [ratio %])". When either input
		// is null this gives "? (? text [? %])".
		strRtn = poolFreeCapa
			+ " " + "(" + formattedCapa
			+ " " + guidanceFormatted
			+ " " + "[" + formattedRatio + " " + "%" + "]"
			+ ")";
		return strRtn;
    }
    
    /**
	 * return the strRecentRelocationProgress for display to explorer.
	 * @param poolDtl
	 * @param monitorOperationInfo
     * @return String
	 */
    public String toRelocationResultDisplay(SJmoPoolDetail poolDtl, SJmoPbTSMMonitorOperationInfo monitorOperationInfo) {
		String strRecentRelocationProgress = "?";
		short sRecentRelocationProgress = 0;
		if(poolDtl != null) {
			// A non-HDT pool or missing monitor data gives "-". A nonzero error code gives "?". A
			// null pool also gives "?".
			if (isPoolTypeHDT(poolDtl) && null != monitorOperationInfo) {
				// on an error code the result stays unknown
				if (0L == monitorOperationInfo.getLErrorCode()) {
		        	// The last relocation result is shown only while no relocation is active.
		        	// While one is running or waiting, only the in-progress text is shown.
		        	if (0 == poolDtl.getsTierRelocatePoolStatus()) {
						sRecentRelocationProgress = monitorOperationInfo.getSTierRelocateProgress();
						// Progress from 0 to 99 gives the uncompleted text and exactly 100 gives
						// the completed text. Negative values and values above 100 leave the
						// result as "?".
						if(sRecentRelocationProgress >= 0 && sRecentRelocationProgress < 100) {
							strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
						} else if (sRecentRelocationProgress == 100) {
							strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
						}
		        	} else {
		        		strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
		        	}
				}
			} else {
				strRecentRelocationProgress = HAIFUN_STR;
			}
		}
		
		return strRecentRelocationProgress;
    }
}
