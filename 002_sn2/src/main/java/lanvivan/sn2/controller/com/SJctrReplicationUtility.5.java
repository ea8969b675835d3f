package lanvivan.sn2.controller.com;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Builds replication-related display strings and counts: pair and volume
 * counting, licensed capacity text, copy pace text and copy type text.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition  {

	/**
	 * Build summary pair and reserve-volume counts as display strings.
	 *
	 * <p>Counts local replication pairs by pair kind, TI snapshot pairs, and open/MF reserve volumes after checking the resource group, and returns the values in a string map.
	 *
	 * @param pairInfoMgr Local replication pair manager, or {@code null}.
	 * @param rsgUty Resource-group utility used to select readable volumes, or {@code null}.
	 * @param uc User controller supplying system-parameter context, or {@code null}.
	 * @param ldevDetailList List of LDEV details already loaded for the storage system.
	 * @param tiPairs TI pair list.
	 * @param tiPvolStatus TI primary-volume status tree.
	 * @return Map of display strings for pair and reserve counts; all values are {@code "?"} when required inputs are missing.
	 */
	public Map<String, String> getNumOfPairsCountString(
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUty,
			SJctrUserController uc,
			List<SJmoLdevDetail> ldevDetailList,
			SJmoTiSnapshotPairList tiPairs, 
			SJmoTiPvolStatus tiPvolStatus
	) {
		Map<String, String> retMap = new HashMap<>();
		// Any missing input makes every key "?", so callers always get the same nine keys whether
		// or not the counts could be made.
		if (pairInfoMgr == null || rsgUty == null 
				|| uc == null || ldevDetailList == null){
			retMap.put("COM_SI_PAIR_NUM","?");
			retMap.put("COM_DSS_PAIR_NUM","?");
			retMap.put("COM_COW_SNAP_PAIR_NUM","?");
			retMap.put("COM_SI_MF_PAIR_NUM","?");
			retMap.put("COM_TOTAL_PAIR_NUM","?");
			retMap.put("COM_OPEN_RESERVE_VOL_NUM","?");
			retMap.put("COM_MF_RESERVE_VOL_NUM","?");
			retMap.put("COM_TOTAL_RESERVE_VOL_NUM","?");
			retMap.put("COM_TOTAL_RESERVE_SVOL_NUM","?");
			return retMap;
		}

		int siPrCount = 0;
		int dssPrCount = 0;
		int ssPrCount = 0;
		int simfPrCount = 0;
		int opRsvCount = 0;
		int mfRsvCount = 0;


		SJmoLocalReplicationPairVolInfo[] pairVolInfoArray;

		pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
        SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> map = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();

		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
			if ( null != pairVolInfo){
				if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs)) {
					if (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
						// The branches are exclusive and checked in this order, so a record
						// flagged as SI (8) is counted only as SI even if other position bits are
						// also set.
						if (pairVolInfo.isVolPos(8)) {
							siPrCount += 1;
						}
						else if(pairVolInfo.isVolPos(8388608)) {
							// Snapshot pairs flagged with ex-snapshot info 1 are skipped here
							// because DSS pairs are counted separately below from the TI root
							// volume tree; counting them here too would count them twice.
							if (!pairVolInfo.isExSnapshotInfo(1)) {
								ssPrCount += 1;
							}
						}
						else if (pairVolInfo.isVolPos(256)) {
							simfPrCount += 1;
						}
						else if (pairVolInfo.isVolPos(16)) {
							opRsvCount += 1;
						}
						else if (pairVolInfo.isVolPos(512)) {
							mfRsvCount += 1;
						}
					}
					
				}
			}
		}
        
		//DSS(Delta Snapshot Programとしてのカウント)
		SJmoTiPvolInfo[] tiRootVolInfos = tiPvolStatus.getTiPvolInfo();
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> rootPairMap =  
				SJctrTiReplicationUtility.getMapRootVol_TiPairList(pairInfoMgr,tiRootVolInfos);

		//TVOLごと
		for (SJmoTiPvolInfo rootVolInfo : tiRootVolInfos) {
			if (null != rootVolInfo){
				boolean isRsgFlg = false;
				long snapshotDataCount = 0;
				//RSG配下のペアがあるか確認
				isRsgFlg =  
						SJctrTiReplicationUtility.checkTiPairInfoTreePairsResource(rootVolInfo, rootPairMap, resourceLdevs);
				if (isRsgFlg) {
					snapshotDataCount = rootVolInfo.getPairnum();
					// getPairnum() is added as a long and narrowed back to int, so a total above
					// Integer.MAX_VALUE would wrap.
					dssPrCount = (int) (dssPrCount + snapshotDataCount);
				}
			}
		}

		retMap.put("COM_SI_PAIR_NUM",Integer.toString(siPrCount));
		retMap.put("COM_OPEN_RESERVE_VOL_NUM",Integer.toString(opRsvCount));		
		retMap.put("COM_DSS_PAIR_NUM",Integer.toString(dssPrCount));
		retMap.put("COM_COW_SNAP_PAIR_NUM",Integer.toString(ssPrCount));
		retMap.put("COM_SI_MF_PAIR_NUM",Integer.toString(simfPrCount));
		retMap.put("COM_MF_RESERVE_VOL_NUM",Integer.toString(mfRsvCount));
		// The total pair count leaves out reserve volumes. The reserve S-VOL total below adds
		// them, e.g. 2 SI + 8 DSS + 1 SS + 0 MF + 3 open + 1 MF reserve gives pairs 11, reserves 4
		// and S-VOLs 15.
		retMap.put("COM_TOTAL_PAIR_NUM",Integer.toString(siPrCount
				+ dssPrCount + ssPrCount + simfPrCount));
		retMap.put("COM_TOTAL_RESERVE_VOL_NUM",Integer.toString(opRsvCount
					+ mfRsvCount));
		retMap.put("COM_TOTAL_RESERVE_SVOL_NUM",Integer.toString(siPrCount
					+ dssPrCount + ssPrCount + simfPrCount 
					+ opRsvCount	+ mfRsvCount));
		return retMap;
	}


	/**
	 * Count local replication pairs grouped by CTG ID.
	 *
	 * <p>Counts pair volume records that pass the resource-group and volume view checks, keeping only CTG IDs inside the requested range.
	 *
	 * @param ctgLength Number of CTG buckets to allocate.
	 * @param pairInfoList Local replication pair-volume records, possibly {@code null}.
	 * @param rsgUty Resource-group utility used to select readable volumes, or {@code null}.
	 * @param ldevDetailList List of LDEV details already loaded for the storage system.
	 * @return Pair counts indexed by CTG ID.
	 */
	public static int[] getNumOfLocalPairsIntoCtgCount(
			int ctgLength, 
			SJmoLocalReplicationPairVolInfo[] pairInfoList, 
			SJctrResourceGroupUtility rsgUty,
			List<SJmoLdevDetail> ldevDetailList){
		// The array always has ctgLength entries, and all of them stay zero when any input is
		// null.
		int[] numOfPairs = new int[ctgLength];

		if (pairInfoList == null || rsgUty == null || ldevDetailList == null) {
			return numOfPairs;
		}

		short ctgId;
		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

		for(SJmoLocalReplicationPairVolInfo pairVolInfo : pairInfoList){
			if ( null != pairVolInfo) {
				ctgId = pairVolInfo.getSCtgId();
				// The range check comes before indexing, so negative or too-large CTG IDs are
				// dropped instead of throwing ArrayIndexOutOfBoundsException.
				if(0 <= ctgId && ctgId < ctgLength){
					if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs)){
						if (checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
							numOfPairs[ctgId]++;
						}
					}
				}
			}
		}
		return numOfPairs;
	}


	/**
	 * Build the used/limit capacity string for a product-license key.
	 *
	 * <p>Finds the matching PP key under the first license entry, converts used capacity to GB, formats the permitted limit according to the PP key kind, and for key kind 8 appends the signed difference capacity.
	 *
	 * @param util Utility facade used to access SJctrCapacityUtility, or {@code null}.
	 * @param ppList PP license details containing PP key entries, or {@code null}.
	 * @param ppKey PP key identifier to display.
	 * @return Capacity display string, or placeholders when required values are missing.
	 */
	public String getLicensedCapacityString(SJctrComUtility util, List<SJmoLicenseDetail> ppList, String ppKey) {
		String ret = "? / ?";
		if (util == null || ppList == null || ppKey == null) return ret;

		long usedCapa = 0;
		String limitCapaStr = "?";
		SJctrCapacityUtility capaUty = util.getCapacityUtility();	
		
		// Only the first license entry is looked at, and an empty list keeps the "? / ?"
		// placeholder.
		if (ppList.size() == 0) return ret; 
		SJmoLicenseDetail license = ppList.get(0); 
		List<SJmoPPKget1PPInfo> ppInfoList = license.getPpl1ppinfo(); 
		SJmoPPKget1PPInfo ppInfo = new SJmoPPKget1PPInfo();
		ppInfo.setStrPPID(ppKey); 
		// Collections.binarySearch needs ppInfoList sorted by the same ordering SJmoPPKget1PPInfo
		// uses to compare entries, and it only matches on the PP ID set here. On an unsorted list
		// the result is undefined.
		int index = Collections.binarySearch(ppInfoList, ppInfo); 
		
		if (0 <= index) {	//included
			ppInfo = ppInfoList.get(index);
			usedCapa = capaUty.valueOf(ppInfo.getIUsedCapa(), SJctrCapacityUtility.UNIT.GB);
			int ppStatus = ppInfo.getIStatus();

			// Only statuses 1 and 3 get a limit value; any other status, like a key that is not
			// found, shows "-" as the limit.
			if (ppStatus == 1 || ppStatus == 3) {
				int keyKind = ppInfo.getIKeyKind();
				int limitCapa = ppInfo.getIPermitVol();

				switch (keyKind){
					case 1:
					case 3:
						// For key kinds 1 and 3, every limit of -1 or above shows as unlimited. A
						// limit below -1 leaves "?", and the method then returns the placeholder.
						if (limitCapa == -1 || limitCapa == 0 || limitCapa > 0) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						break;
					case 2:
					case 7:
					case 8:
						if (limitCapa == -1) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						else if (limitCapa > 0) {
							// The permitted volume is read in TB and the used capacity in GB
							// before both go to toUnitString, so the two sides of "used / limit"
							// come from different source units.
							long licenseBlock = capaUty.valueOf(limitCapa, SJctrCapacityUtility.UNIT.TB);
							limitCapaStr = capaUty.toUnitString(licenseBlock);
							// key kind 8 also shows the signed difference capacity
							if (keyKind == 8) {
								long lDiffCapa = ppInfo.getLPermDiffCapa();
								// The sign is written out as text and the magnitude is formatted
								// separately. A difference of -512 is shown as " - " followed by
								// 512 GB.
								if (lDiffCapa >= 0) {
									limitCapaStr += " + ";
								}
								else {
									lDiffCapa = Math.abs(lDiffCapa);
									limitCapaStr += " - ";
								}
								long lDiffCapaBlock = capaUty.valueOf(lDiffCapa, SJctrCapacityUtility.UNIT.GB);
								limitCapaStr += capaUty.toUnitString(lDiffCapaBlock)
										+ guidanceHandle.getGuidance("METER_UNIT");
							}
						}
						break;
					case 4:
						if (limitCapa == -1) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						break;
					default:
						break;
				}
			}
			else {
				limitCapaStr = "-";
			}
		}
		else {
			limitCapaStr = "-";
		}

		// When the limit is still "?" the whole result stays "? / ?", so a partial "used / ?"
		// string is never built.
		if (usedCapa >= 0 && !limitCapaStr.equals("?")) {
			ret = capaUty.toUnitString(usedCapa) + " / " + limitCapaStr;
		}
		return ret;
	}

	/**
	 * Choose a copy-pace display string from the pair's copy pace.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyPaceString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";

		if (pairVolInfo == null) return ret;
		
		short copyPace = pairVolInfo.getSCopyPace();
		
		// For SI (8) and MF (256) pairs, pace 0 means medium, 1 lower and 2 faster. Other values
		// leave "?".
		if (pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256)){
			switch(copyPace){
			case 0:
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1:
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2:
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			default:
				break;
			}

		}//if SI or MF
		else if(pairVolInfo.isVolPos(8388608)) {
			switch (copyPace){
			case -1: 
				ret = "-";
				break;
			case 0:
				ret = "-";
				break;
			case 1: 
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: 
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 3: 
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			default: 
				// Unknown TI pace values are logged and the result stays "?".
				SJctrLogUty.warn("SJctrReplicationUtility", "getCopyPaceString", "TI pair CopyPace is"+copyPace);
				break;
			}

		}
		else {
			ret = "-";
		}

		return ret;
	}

	/**
	 * Choose a copy-pace display string for the given pair status.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param status Pair status value.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo,short status){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		if(pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256)) {
			// Only the listed pair statuses show an SI or MF copy pace; any other status shows
			// "-".
			switch (status) {
			case 0x10:
			case 0x40:
			case 0x48:
			case 0x60:
			case 0x68:
				ret = getCopyPaceString(pairVolInfo);
				break;
			default:
				ret = "-";
				break;
			}
		}
		else if(pairVolInfo.isVolPos(8388608)) {
			// TI pairs show their pace whatever the pair status is.
			ret = getCopyPaceString(pairVolInfo);
		}
		else {
			ret = "-";
		}
		return ret;
	}
		

	/**
	 * Choose a copy-pace display string from sync progress info.
	 *
	 * <p>Uses the pair status cached in SJctrViewPairSyncRateInfo and maps SI or MF pair CopyPace values to localized copy-pace labels.
	 *
	 * @param pairInfo Local replication pair-volume record.
	 * @param syncInfo Sync-rate cache containing pair status and pair copy pace.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(
			SJmoLocalReplicationPairVolInfo pairInfo,
			SJctrViewPairSyncRateInfo syncInfo) {
	
		String ret = "?";
		if (pairInfo == null || syncInfo == null) return ret;
		
		if(pairInfo.isVolPos(8)
					|| pairInfo.isVolPos(256)) {
			
			switch (syncInfo.getPairstatus()){
			case 0x10:
			case 0x40:
			case 0x48:
			case 0x60:
			case 0x68:
				short copyPace = syncInfo.getPairCopyPace();
				// Pace values outside 0 to 2 leave "?", because this inner switch has no default.
				switch (copyPace){
				case 0:
					ret = guidanceHandle.getGuidance("MEDIUM_CP");
					break;
				case 1:
					ret = guidanceHandle.getGuidance("LOWER_CP");
					break;
				case 2:
					ret = guidanceHandle.getGuidance("FASTER_CP");
					break;
				}
				break;
			default:
				ret = "-";
				break;
			}
			
		}//if SI or MF
		else {
			ret = "-";
		}
		return ret;
	}


	/**
	 * Choose a copy-pace display string from SJmoLocalReplicationPairVolInfo pair status.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;

		ret = getCopyPaceStringByPairStatus(pairVolInfo,pairVolInfo.getSPairStatus());

		return ret;
	}



	/**
	 * Build the high-level replication copy type label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeString(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null || pvolInfo == null) return ret;

		if (pairVolInfo.isVolPos(8)){//SI
			// Whether the copy is L1 or L2 depends on the P-VOL record's position bit 12, not on
			// the pair record itself.
			if (!pvolInfo.isVolPos(12)){
				ret = guidanceHandle.getGuidance("SI_L1_COPY");
			}
			else {
				ret = guidanceHandle.getGuidance("SI_L2_COPY");
			}
		}
		else if(pairVolInfo.isVolPos(8388608)) {
			if (pairVolInfo.isExSnapshotInfo(1)) {
				ret = guidanceHandle.getGuidance("DSS_COPY");
			}
			else {
				ret = guidanceHandle.getGuidance("SS_COPY");
			}
		}
		else if(pairVolInfo.isVolPos(256)) {
			ret = guidanceHandle.getGuidance("SI_MF_COPY");
		}

		return ret;
	}
	
	/**
	 * Build the SI L1 primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeSiL1String(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		
		if(pairVolInfo.isVolPos(8)){
			// A missing P-VOL record is treated as not-L1, so it shows "-" instead of "?".
			if (pvolInfo == null || pvolInfo.isVolPos(12)) {
				ret = "-";
			}
			else {
				ret = guidanceHandle.getGuidance("SECONDARY");
			}
		}
		else if(pairVolInfo.isVolPos(4)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the SI L2 primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeSiL2String(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;

		if(pairVolInfo.isVolPos(12)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else if(pairVolInfo.isVolPos(8)){
			if (pvolInfo == null || !pvolInfo.isVolPos(12)) {
				ret = "-";
			}
			else {
				ret = guidanceHandle.getGuidance("SECONDARY");
			}

		}
		else {	
			ret = "-";
		}

		return ret;
	}

	/**
	 * Build the DSS primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeDssString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		// A volume that has both position bits 4194304 and 8388608 is checked first and is shown
		// as primary and secondary together.
		if (pairVolInfo.isVolPos(4194304) &&
				pairVolInfo.isVolPos(8388608)){
		if(pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY")
							+ " / "
							+ guidanceHandle.getGuidance("SECONDARY");
				}
				else {
					ret = "-";
				}
			}
		else if (pairVolInfo.isVolPos(8388608)) {
			if(pairVolInfo.isExSnapshotInfo(1)) {
						ret = guidanceHandle.getGuidance("SECONDARY");
					}
					else {
						ret = "-";
					}
			}
		else if (pairVolInfo.isVolPos(4194304)) {
				if(pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY");
				}
				else {
					ret = "-";
				}
			}
		else {
			ret = "-";
		}
		return ret;
	}
	


	/**
	 * Build the SS (non-DSS snapshot) primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeSsString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		if (pairVolInfo.isVolPos(8388608)){
			if(!pairVolInfo.isExSnapshotInfo(1)) {
						ret = guidanceHandle.getGuidance("SECONDARY");
					}
					else {
						ret = "-";
					}
				}
		else if (pairVolInfo.isVolPos(4194304)) {
				if(!pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY");
				}
				else {
					ret = "-";
				}
			}
		else {
			ret = "-";
		}
		return ret;
	}


	/**
	 * Build the copy type label for an SI MF local replication pair.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeSimfString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		if (pairVolInfo.isVolPos(256)){
			ret = guidanceHandle.getGuidance("SECONDARY");
		}
		else if (pairVolInfo.isVolPos(128)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the copy type label for an FC pair, with its pool state.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeFcv2String(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		
		if(pairVolInfo == null) return ret;

		if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC)){
			// The old-type flags are checked before the new-type flags, so if both are set the
			// old-type bit layout decides the label.
			if (pairVolInfo.isFcStatus(268435456)){	//OldType
				// The combined flag is tested first; otherwise a value with both bits set would
				// match the single-bit S or P branch below.
				if (pairVolInfo.isFcStatus(48)){ //FullFlag(P&S->PS)
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
					
				}
				else if (pairVolInfo.isFcStatus(32)){ //SVOLFlag(S->S)
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(16)){ //P(->P)
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else {
					// Returning early avoids adding a pool-state suffix when no copy direction
					// flag is set.
					return "-";
				}
				if (pairVolInfo.isFcStatus(64)){
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else {
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
				
			}
			else if (pairVolInfo.isFcStatus(1048576)){	//NewType			

				if (pairVolInfo.isFcStatus(3)){ //FullFlag(P&S->PS)
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
					
				}
				else if (pairVolInfo.isFcStatus(2)){ //SVOLFlag(S->S)
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(1)){ //P(->P)
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				} else {
					return "-";
				}

				// The combined full-and-failed bits are tested before each single bit, for the
				// same reason as the direction flags.
				if (pairVolInfo.isFcStatus(196608)) {
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(65536)) {
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(131072)) {
					ret += guidanceHandle.getGuidance("FULL");
				}
				else {
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
				
			} else {
				ret = "-";
			}
		} else {
			ret = "-";
		}
		
		return ret;
	}



}
