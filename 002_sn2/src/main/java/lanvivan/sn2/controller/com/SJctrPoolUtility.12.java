package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Display-formatting helpers for pool, tier, monitor and volume data.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	/**
	 * String shown when a value does not apply.
	 */
	public static String HAIFUN_STR = "-";

	/**
	 * A threshold mode with this value carries a separate depletion threshold. Mode 1 shares one
	 * threshold value between warning and depletion.
	 */
	public static int THRESHOLD_MODE_DEPLETION_ON = 2;

	/**
	 * <code>SIMPLE_NUMBER</code> is the HashMap for pool attribute.<br>
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
	/**
	 * <code>PAGE_STATUS</code> is the HashMap for pool attribute.<br>
	 */
	private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS;
	/**
	 * <code>TIER_TYPE</code> is the HashMap for pool attribute.<br>
	 */
	private static WeakHashMap<String, WeakReference<String>> TIER_TYPE;
	/**
	 * <code>MONITOR_PERIOD</code> is the HashMap for pool attribute.<br>
	 */
	private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD;
	/**
	 * <code>TIER_ID</code> is the HashMap for pool attribute.<br>
	 */
	private static WeakHashMap<String, WeakReference<String>> TIER_ID;

	/**
	 * Display "Pool Allocated".
	 * @param poolVolInfo Pool Volume Information
	 * @param ldevDtl LDEV Detail
	 * @param poolDtl Pool Detail
	 * @param selCapaUnit currently selected unit
	 * @param comUtil SJctrComUtility Object
	 * @return String converted
	 */
	public String toPoolVolMappedCapaDisplay(SJmoPoolVolInfo poolVolInfo, SJmoLdevDetail ldevDtl,
			SJmoPoolDetail poolDtl, SJctrCapacityUtility.UNIT selCapaUnit, SJctrComUtility comUtil) {
		/* declare variables */
		String strRtn = "";
		long lPoolVolMappedPages = 0;
		long lPageSize = 0;
		long lPoolVolMappedCapa = 0;
		long lPoolVolMappedBlock = 0;
		int iEmulation = 0;
		String strUnit = "";
		boolean bOpen = true;
		boolean bMf = true;
		/* validate parameters */
		if((poolVolInfo == null) || (ldevDtl == null) || (poolDtl == null) || (selCapaUnit == null)){
			strRtn = "?";
			return strRtn;
		}
		/* Get Data */
		// Mapped Pages
		lPoolVolMappedPages = poolVolInfo.getLPoolVolUsedPages();
		// Emulation
		iEmulation = ldevDtl.getIEmulationType();
		// OPEN
		bOpen = comUtil.getLdevUtility().isOpenVolume(ldevDtl);
		// MF
		bMf = comUtil.getLdevUtility().isMFVolume(ldevDtl);
		/* check if the volume type is OPEN or MF */
		if((!bOpen) && (!bMf)){
			// A volume that is neither OPEN nor MF cannot be converted, so "?" is shown.
			strRtn = "?";
			return strRtn;
		}
		/* convert the value according to the unit */
		if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
			strRtn = Long.toString(lPoolVolMappedPages);
		}else{
			/* if it's OPEN, NO ACTION */
			if((bOpen) && (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
				// An OPEN volume in cylinders returns "-" directly, with no unit appended.
				return HAIFUN_STR;
			}else{
				/* get page size */
				lPageSize = poolDtl.getPageSize();
				// KB
				lPoolVolMappedCapa = lPoolVolMappedPages * lPageSize;
				// Block
				lPoolVolMappedBlock = comUtil.getCapacityUtility().valueOf(
						lPoolVolMappedCapa, SJctrCapacityUtility.UNIT.KB, iEmulation);
				// selected unit
				strRtn = comUtil.getCapacityUtility().toString(lPoolVolMappedBlock, selCapaUnit, iEmulation);
			}
		}/* end else */
		// add unit
		strUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
        // A unit is appended in every path that reaches here, including the PAGE case. The "?"
        // returns above carry no unit.
        strRtn = strRtn + " " + strUnit;
		return strRtn;
	}

	/**
	 * Display the Max Allowed Pool Size.
	 * @param str String to show
	 * @return String for display
	 */
	public String toMaxAllowedDisplay(String str) {
		String strDisp = "";
		String strMaxAllowed = guidanceHandle.getGuidance("MAX_ALLOWED");
		/* convert into the format for display */
		strDisp = str + " (" + strMaxAllowed + " " + str+ ")";
		return strDisp;
	}

	/**
	 * Display the number of paths of the DP volume.
	 * @param ldevDtl SJmoLdevDetail Object
	 * @param comUtl SJctrComUtility Object
	 * @return String of converted information
	 */
	public String toNumberofPathsDisplay(SJmoLdevDetail ldevDtl, SJctrComUtility comUtl) {
		/* declare variables */
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		/* validate parameters */
		if((null == ldevDtl) || (null == comUtl)){
			buf.append(strGetGuid);
			// Even the "?" result goes through the SIMPLE_NUMBER cache, like every other return
			// from this method.
			return getCache(buf.toString(), SIMPLE_NUMBER);
		}
		/* Get Emulation Type */
		int iEmu = ldevDtl.getIEmulationType();
		/* check the emulation type of the DP LDEV is OPEN or MF */
		if(isOpenDPLdevEmuType(iEmu)){
			int sPathNum = ldevDtl.getILUPathNumber();
			// A negative path count leaves "?".
			if(0 <= sPathNum){
				strGetGuid = SJctrComUtility.toDecString(sPathNum);
			}
		}else if(isMainframeDPLdevEmuType(iEmu)){
			// An emulation type that is neither OPEN DP nor mainframe DP leaves "?".
			strGetGuid = HAIFUN_STR ;	//-
		}
		buf.append(strGetGuid);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * Display Page Status.
	 * @param hdpRel hdpRel is the Relation between V-VOl and DP Pool Information
	 * @return String of converted information
	 */
	public String toPageStatusDisplay(SJmoHDPRelation hdpRel) {
		/* define variables */
		String strRtn = "";
		/* validate parameters */
		if(hdpRel == null){
			strRtn = "?";
		}else{
			/* if Background-Process is on going */
			if((hdpRel.getLSwapControlFlg() & 0x80000000L) != 0){
				strRtn = guidanceHandle.getGuidance("PROCESSING");
			}else{
				// if the page is being recovered from zero-pages
				if((hdpRel.getLSwapControlFlg() & 0x20000000) != 0){
					strRtn = guidanceHandle.getGuidance("REC_ZERO_PAGES");
				}
			}
		}
		return getCache(strRtn, PAGE_STATUS);
	}

	/**
	 * Display Tier Information : will be "-" if HDP or Normal is selected.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @return String "Automatic" or "Manual"
	 */
	public String toTierInfoDisplay(SJmoPoolDetail poolDtl) {
		// "-" remains only when poolDtl is present and the tier control bit 0x80 is off. A null
		// poolDtl gives "?".
		String strRtn = "-"; // default value (for HDP and Normal Pool)
		/* validate parameters */
		if(null != poolDtl){
			// on
			if((poolDtl.getITierControlInfo() & 0x80) != 0){
				// Automatic
				if((poolDtl.getITierControlInfo() & 0x40) != 0){
					// Get Guidance
					strRtn = guidanceHandle.getGuidance("AUTO");	
				}else{
					strRtn = guidanceHandle.getGuidance("MANUAL");
				}
			}
		}else{
			strRtn = "?";
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Tier Management.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @param poolSummary poolSummary Pool Summary Information
	 * @return String of converted information
	 */
	public String toTierManagementDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) {
		/* define variables */
		String strRtn = "?";	// default
		/* validate parameters */
		if(poolDtl != null){
			// Any pool kind other than 2 shows "-" whatever its tier bits are.
			if(poolDtl.getPoolKind() != 2){
				return getCache(HAIFUN_STR, TIER_TYPE);
			}
			if((poolDtl.getITierControlInfo() & 0x80) != 0){
				// Automatic or Manual
				if((poolDtl.getITierControlInfo() & 0x40) != 0){
					strRtn = guidanceHandle.getGuidance("AUTO");
				}else{
					strRtn = guidanceHandle.getGuidance("MANUAL");
				}
			}else if((poolDtl.getITierControlInfo() & 0x80) == 0){
				// A null poolSummary here leaves the default "?".
				if(poolSummary != null){
					// if Pool Control is support
					if(poolSummary.chkBPoolControl(1073741824)){
						// Automatic or Manual
						if((poolDtl.getITierControlInfo() & 0x40) != 0){
							strRtn = guidanceHandle.getGuidance("AUTO");
						}else{
							strRtn = guidanceHandle.getGuidance("MANUAL");
						}
					}else{
						strRtn = HAIFUN_STR;
					}
				}
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Execution Interval.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @param comUtl SJctrComUtility Object
	 * @return String of converted information
	 */
	public String toExecutIntervalDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl) {
		/* define variables */
		String strRtn = "";
		int iExecutionInterval = 0;
		int iTierControlInfo = 0;
		/* validate parameters */
		if(poolDtl == null){
			strRtn = "?";
			return getCache(strRtn, TIER_TYPE);
		}else{
			/* get Tier information */
			iTierControlInfo = poolDtl.getITierControlInfo();
			/* get execution cycle */
			iExecutionInterval = poolDtl.getIExecutionCycle();
			/* Automatic */
			if((iTierControlInfo & 0x40) != 0){
				// Cycle code 1 uses the singular HOUR guidance, 129 shows as 24 hours, 0 as 0.5
				// hours, and any other value as its decimal number. For example, 8 gives "8"
				// followed by the HOURS guidance with no space between them.
				if(iExecutionInterval == 1){
					strRtn = "1";
					strRtn = strRtn + guidanceHandle.getGuidance("HOUR");
				}else if(iExecutionInterval == 129){
					strRtn = "24";
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}else if(iExecutionInterval == 0){
					strRtn = "0.5";
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}else{
					strRtn = SJctrComUtility.toDecString(iExecutionInterval);
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}
			}else{
				strRtn = "-";
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Monitor Period.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @return String of converted information
	 */
	public String toMonitorPeriodDisplay(SJmoPoolDetail poolDtl) {
		/* define variables */
		String strRtn = "";
		int iTierControlInfo = 0;
		int iExecutionInterval = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		int iONEDAY = 24;
		/* validate parameters */
		if(poolDtl == null){
			strRtn = "?";
			return getCache(strRtn, MONITOR_PERIOD);
		}else{
			/* get Tier information */
			iTierControlInfo = poolDtl.getITierControlInfo();
			/* get execution cycle */
			iExecutionInterval = poolDtl.getIExecutionCycle();
			/* get monitoring period */
			byMonStartPeriodHour =  poolDtl.getByMonStartPeriodHour();
			byMonStartPeriodMin =  poolDtl.getByMonStartPeriodMin();
			byMonEndPeriodHour =  poolDtl.getByMonEndPeriodHour();
			byMonEndPeriodMin =  poolDtl.getByMonEndPeriodMin();
			/* Automatic */
			if((iTierControlInfo & 0x40) != 0){
				// The monitoring period is shown only for the 24-hour cycle (code 129). Other
				// automatic cycles show "-".
				if(iExecutionInterval == 129){
					String strStartHour = String.valueOf(byMonStartPeriodHour);
					String strStartMin = String.valueOf(byMonStartPeriodMin);
					String strEndHour = String.valueOf(byMonEndPeriodHour);
					String strEndMin = String.valueOf(byMonEndPeriodMin);
					// check if it needs to add 0
					strStartHour = toTimeString(strStartHour);
					strStartMin = toTimeString(strStartMin);
					strEndHour = toTimeString(strEndHour);
					strEndMin = toTimeString(strEndMin);
					strRtn = strStartHour + ":" + strStartMin +  " - " + strEndHour + ":"  + strEndMin;
				}else{
					strRtn = "-";
				}
			}else{
				strRtn = "-";
			}
		}
		return getCache(strRtn, MONITOR_PERIOD);
	}

	/**
	 * Check if String needs to add 0 preceding.
	 * @param strTime String of time value
	 * @return String of converted information
	 */
	public String toTimeString(String strTime) {
		/* validate parameters */
		if(strTime.length() == 1){
			strTime = "0" + strTime;
		}
		return strTime;
	}

	/**
	 * Display Tier Information : will be "-" if "Normal Pool" is selected.
	 * @param poolDetailList sorted list of Pool Detail Information
	 * @param hdpRel hdpRel is the Relation between V-VOl and DP Pool Information
	 * @param comUtl SJctrComUtility Object
	 * @return String "Disabled" or "Enabled" or "-"
	 */
	public String toTierRelocationDisplay(List poolDetailList, SJmoHDPRelation hdpRel, SJctrComUtility comUtl) {
		/* define variables */
		String strRtn = "";
		int iPoolId = 0;
		int iTierControlFlag = 0;
		/* validate parameters */
		if(hdpRel == null){
			strRtn = "?";
		}else{
			iPoolId = hdpRel.getIPoolId();
			iTierControlFlag = hdpRel.getITierControlFlag();
			SJmoPoolIndex pool = new SJmoPoolIndex() ;
			pool.setPoolId(iPoolId);
			// Collections.binarySearch needs poolDetailList sorted by the same ordering that
			// compares an SJmoPoolIndex holding only a pool ID against SJmoPoolDetail entries. An
			// unsorted list gives an undefined index, and a negative result (pool not found) shows
			// "?".
			int index = Collections.binarySearch(poolDetailList, pool);
			if(index >= 0){
				SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(index);
				if((poolDetail.getITierControlInfo() & 0x80) != 0){
					// if MSB is on
					if((iTierControlFlag & 0x80) != 0){
						strRtn = guidanceHandle.getGuidance("DISABLED");
					}else{
						strRtn =guidanceHandle.getGuidance("ENABLED");
					}
				}else{
					strRtn = "-";
				}
			}else{
				strRtn = "?";
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Tier ID
	 * @param poolVolInfo Pool Volume Information
	 * @return Tier ID or '-'
	 */
	public String toPoolVolTierIDDisplay(SJmoPoolVolInfo poolVolInfo) {
		/* define variables */
		String strRtn = "";
		int iTierID = 0;
		// get "Tier" Message
		strRtn = guidanceHandle.getGuidance("TIER");
		/* get Tier ID */
		iTierID =  poolVolInfo.getSBelongTier();
		/* if Tier ID is not set */
		if(iTierID == 0){
			strRtn = "-";
		}else{
			strRtn = strRtn + SJctrComUtility.toDecString(iTierID);
		}
		return getCache(strRtn, TIER_ID);
	}

	/**
	 * Display Warning Threshold
	 * @param poolDtl Pool File Information
	 * @return threshold value
	 */
	public String toPoolWarningThresholdDisplay(SJmoPoolDetail poolDtl) {
		StringBuffer buf = new StringBuffer();
		/* declare variables */
		String strWarThreshold = "?";
		/* validate parameters */
		if(poolDtl != null){
			/* get pool threshold */
			short sPoolThreshold = poolDtl.getPoolThreshold();
			// A negative threshold leaves "?".
			if(0 <= sPoolThreshold){
				/* check threshold mode */
				if(poolDtl.getSPoolThresholdMode() != 1){
					strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
				}else{
					/* if HDP */
					byte bPoolKind = poolDtl.getPoolKind();
					if(bPoolKind == 2){
						/* if threshold in percentage is 80 percent or less */
						if(sPoolThreshold <= 80){
							strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
						}else{
							strWarThreshold = HAIFUN_STR;	// -
						}
					}else{
						strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				}
			}
		}
		buf.append(strWarThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * Display Depletion Threshold
	 * @param poolDtl Pool File Information
	 * @return threshold value
	 */
	public String toPoolDepletionThresholdDisplay(SJmoPoolDetail poolDtl) {
		StringBuffer buf = new StringBuffer();
		/* declare variables */
		String strDepThreshold = "?";
		/* validate parameters */
		if(poolDtl != null){
			/* if HDP */
			byte bPoolKind = poolDtl.getPoolKind();
			if(bPoolKind == 2){
				/* get threshold mode */
				short sThresholdMode = poolDtl.getSPoolThresholdMode();
				/* if Threshold Mode has a separate depletion threshold */
				if(sThresholdMode == THRESHOLD_MODE_DEPLETION_ON){
					/* get pool threshold which indicates the depletion threshold */
					short sPoolThreshold = poolDtl.getSPoolDepletionThreshold();
					if(0 <= sPoolThreshold){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				}else if(sThresholdMode == 1){
					/* get pool threshold which indicates the depletion threshold as well as warning threshold */
					short sPoolThreshold = poolDtl.getPoolThreshold();
					/* if threshold in percentage is more than 80 percent */
					if(sPoolThreshold > 80){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}else{
						strDepThreshold = HAIFUN_STR;	// -
					}
				}
				// end if
			}else{
				strDepThreshold = HAIFUN_STR;	// -
			}
		}
		buf.append(strDepThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * strMonitorStatusDisplay will be shown as 'Completed' or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @param poolSummaryInfo SJmoPoolSummary
	 * @return strMonitorStatusDisplay
	 */
	public String toMonitorStatusDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL, SJmoPoolSummary poolSummaryInfo) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			boolean flg = false;
			// Tier Control is support if it is Tiered pool
			if(pooDTL.getPoolKind() == 2){
				/* tier control bit is on */
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				/* tier control bit is off but Pool Control is on */
				}else if(((pooDTL.getITierControlInfo() & 0x80) == 0) && (poolSummaryInfo != null) && (poolSummaryInfo.chkBPoolControl(1073741824))){
					flg = true;
				}
			}/* end if */
			if(flg){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					// Any nonzero error code shows "?" before any state is looked at.
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						// Performance monitor state 1 is checked before the side state, so
						// "completed" wins even if computation is also flagged.
						if(pbTSMMonitorOpeInfo.getSPerformanceMonitorState() == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							if(pbTSMMonitorOpeInfo.getSMonitorSideState() == 1){
								result = guidanceHandle.getGuidance("DURING_COMPUTATION");
							}else{
								result =  HAIFUN_STR;
							}
						}
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		// Unlike most methods in this class, the monitor and relocation methods return their
		// result without passing it through getCache.
		return result;
	}

	/**
	 * strAvailableMonitorDataDisplay will be '?', '-', 'yyyy/MM/dd HH:mm - ' or 'yyyy/MM/dd HH:mm - yyyy/MM/dd HH:mm'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @param poolSummaryInfo SJmoPoolSummary
	 * @return strAvailableMonitorDataDisplay
	 */
	public String toAvailableMonitorDataDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL, SJmoPoolSummary poolSummaryInfo) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, return "?"
		if(null != pooDTL){
			boolean flg = false;
			// Tier Control is support if it is Tiered pool
			if(pooDTL.getPoolKind() == 2){
				/* tier control bit is on */
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				/* tier control bit is off but Pool Control is on */
				}else if(((pooDTL.getITierControlInfo() & 0x80) == 0) && (poolSummaryInfo != null) && (poolSummaryInfo.chkBPoolControl(1073741824))){
					flg = true;
				}
			}/* end if */
			/* if Tier Control is supported */
			if(flg){
				if(null!=pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					// if ErrorCode happened, it will be displayed "?"
					if(0 == lMonInfoErrCode){
						// State 1 gives only the start time plus a trailing " - " to mark an
						// open-ended range. Both times are formatted in GMT, not the local zone.
						if(pbTSMMonitorOpeInfo.getSPerformanceMonitorState() == 1){
							Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
							SimpleDateFormat sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
							sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
							result = sdf.format(monitorStartTime) + " - ";
						}else{
							// Side state 0 here shows a closed start-end range. Side state 1 is
							// what toMonitorStatusDisplay reports as "during computation", and it
							// yields "-" here.
							if(pbTSMMonitorOpeInfo.getSMonitorSideState() == 0){
								Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
								Date monitorEndTime = pbTSMMonitorOpeInfo.getMonitorEndTime();
								SimpleDateFormat sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
								sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
								result = sdf.format(monitorStartTime) + " - " + sdf.format(monitorEndTime);
							}else{
								result =  HAIFUN_STR;
							}
						}
					}else{
						// if error happened, it will be displayed "?"
						result = "?";
					}/* end if */
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		return result;
	}

	/**
	 * toRelocationProgressStatusDisplay will be shown as 'Completed' or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @return relocation status string
	 */
	public String toRelocationProgressStatusDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			// If DP Pool is tiered pool
			if(isPoolTypeHDT(pooDTL)){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						if(pbTSMMonitorOpeInfo.getSTierRelocateStatus() == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							result =  HAIFUN_STR;
						}
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		return result;
	}

	/**
	 * toRelocationProgressRateDisplay will be shown between 0-100 or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @return relocation progress string
	 */
	public String toRelocationProgressRateDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			// If DP Pool is tiered pool
			if(isPoolTypeHDT(pooDTL)){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						// The progress number is shown as it is, with no percent sign.
						result =  String.valueOf(pbTSMMonitorOpeInfo.getSTierRelocateProgress());
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}	// end if
			}else{
				result = HAIFUN_STR;
			}// end if
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}/* end if */
		return result;
	}

	/**
	 * toNumOfVVolDisplay will display the number of vvols under Pool
	 * @param hdpRelByPool SJmoHDPRelationByPool which has the list of DP Volume
	 * @return String indicating the number of Dp volume
	 */
	public String toNumOfVVolDisplay(SJmoHDPRelationByPool hdpRelByPool) {
		/* define parameters */
		int iDpVolNum = 0;
		String strDpVolNum = "?";
		StringBuffer buf = new StringBuffer();
		// validate parameters
		if(null != hdpRelByPool){
			// get the number of DP Volumes in Pool
			iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
			if(iDpVolNum < 0){
				strDpVolNum = "?";
			}else{
				strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
			}
		}else{
			strDpVolNum = "?";
		}
		buf.append(strDpVolNum);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

}
