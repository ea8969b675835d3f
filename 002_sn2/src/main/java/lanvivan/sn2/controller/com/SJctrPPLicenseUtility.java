/*
 * Turns license records for program products into display strings and sortable numeric values, and
 * provides helpers for copying, merging and locking those records. Each field family has three
 * overloads, one per record type plus a raw one. The two record overloads read fields and pass
 * them to the raw overload, which holds the decision logic. Display results go through getCache
 * with a per-category WeakHashMap, while the static value methods return longs that use sentinel
 * constants for blank, bar, question and unlimited cells. The supplier-agent lock that
 * setAuditUserInfo takes is released by modifyUnLock.
 */
package lanvivan.sn2.controller.com;

import edu.emory.mathcs.backport.java.util.Collections;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.WeakHashMap;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.dataimpl.AuditUserInfo;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyDataMacro;
import lanvivan.sn2.controller.wizard.license.com.SJctrPPIDAscendingComparator;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

public class SJctrPPLicenseUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	/**
	 * Text returned when a cell has nothing to show, for example by most display methods when
	 * status is 2.
	 */
	public static final String  BLANC_DISPLAY = "";

	public static final String  UNIT_TB = "TB";

	/**
	 * Used both as a plain integer divisor in the meter methods, which truncates, and through
	 * GB_TO_TB_BASE in the BigDecimal conversions, which round up to two decimals.
	 */
	public static final int  GB_TO_TB_DIVISION = 1024;
	public static final BigDecimal GB_TO_TB_BASE = new BigDecimal(GB_TO_TB_DIVISION);
	/**
	 * Pattern "0.00" always prints two decimals, matching the scale of 2 used in
	 * changeGBtoTBString, so 2 TB prints as "2.00".
	 */
	private static final Format TB_CHANGE_FORMAT = new DecimalFormat("0.00");

	/**
	 * Raw permitted-volume value meaning unlimited; the capacity methods check it before treating
	 * a positive value as a real amount.
	 */
	private static final int CAPACITY_UNLIMITED = -1;
	/**
	 * These sentinels are Integer.MAX_VALUE + 1 and Integer.MIN_VALUE minus 1, 2 and 3, all
	 * outside int range. They cannot equal a value taken from an int field such as permitCap or a
	 * day count, so they can sort alongside real values without colliding.
	 */
	public static final long VALUE_UNLIMITED = (Integer.MAX_VALUE + 1L);
	public static final long VALUE_BLANC =     (Integer.MIN_VALUE - 1L);
	public static final long VALUE_BAR =       (Integer.MIN_VALUE - 2L);
	public static final long VALUE_QUESTION =  (Integer.MIN_VALUE - 3L);

	/**
	 * Caches keyed by display text, one per category; WeakHashMap holds keys weakly and the values
	 * are WeakReferences, so neither side keeps a string alive.
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER =  new WeakHashMap<String, WeakReference<String>>(256);

	private static WeakHashMap<String, WeakReference<String>> CAPACITY =  new WeakHashMap<String, WeakReference<String>>(256);

	private static WeakHashMap<String, WeakReference<String>> LICENSE_STATUS = new WeakHashMap<String, WeakReference<String>>();

	private static WeakHashMap<String, WeakReference<String>> LICENSE_KEYTYPE = new WeakHashMap<String, WeakReference<String>>();


	
	public SJctrPPLicenseUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi,
	SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}
	
	/**
	 * A null record yields "?" directly and never reaches getCache; the PPKget1PPInfo overload
	 * below behaves the same way.
	 */
	public String toLicenseStatusDisplay(SJmoPPKget1PPInfo ppInfo, boolean bSetingFlg) {
		String ret = "?";
		if (ppInfo != null) {
			int status = ppInfo.getIStatus();
			ret = toLicenseStatusDisplay(status, bSetingFlg);
		}
		return ret;
	}
	
	public String toLicenseStatusDisplay(PPKget1PPInfo ppInfo, boolean bSetingFlg){
		String ret = "?";
		if(ppInfo != null){
			int status = ppInfo.getStatus();
			ret = toLicenseStatusDisplay(status, bSetingFlg);
		}
		return ret;
	}
	
	/**
	 * For statuses 1, 2 and 8, bSetingFlg chooses between two guidance keys, while 3, 4 and 5
	 * ignore it. Any other status, 6 and 7 included, keeps "?", which is still passed through
	 * getCache.
	 */
	public String toLicenseStatusDisplay(int status, boolean bSetingFlg) {
		String str = "?";
		switch (status) {
			case 1: // installed
				
				
				if (bSetingFlg) {
					
					str = guidanceHandle.getGuidance("LICENSE", "INSTALL");
				}
				else {
					str = guidanceHandle.getGuidance("LICENSE", "INSTALLED");
				}
				break;
			case 2: // not installed
				
				if (bSetingFlg) {
					
					str = guidanceHandle.getGuidance("LICENSE", "NOT_INSTALL");
				}
				else {
					
					str = guidanceHandle.getGuidance("LICENSE", "NOT_INSTALLED");
				}
				break;
			case 3: // grace period
				
				str = guidanceHandle.getGuidance("LICENSE", "GRACE_PERIOD");
				break;
			case 4: // not enough
				
				str = guidanceHandle.getGuidance("LICENSE", "NOT_ENOUGH");
				break;
			case 5: // expired
				
				str = guidanceHandle.getGuidance("LICENSE", "EXPIRED");
				break;
			case 8: // installed but disabled
				
				if (bSetingFlg) {
					
					str = guidanceHandle.getGuidance("LICENSE", "INSTALL_DISABLE");
				}
				else {
					
					str = guidanceHandle.getGuidance("LICENSE", "INSTALLED_DISABLE");
				}
				break;
			default:
				break;
		}
		return getCache(str, LICENSE_STATUS);
	}

	/**
	 * Static and independent of guidance, so it can be called without an instance. A null record
	 * or an unlisted status returns the default id, and statuses 4 and 5 share one id.
	 */
	public static int getLicenseStatusIconId(SJmoPPKget1PPInfo ppInfo) {
		int icon = 12294;
		if (ppInfo == null) {
			return icon;
		} 
		
		int status = ppInfo.getIStatus();
		switch (status) {
			case 1:
				icon = 16423;
				break;
			case 2:
				icon = 16422;
				break;
			case 3:
				icon = 16424;
				break;
			case 4:
			case 5:
				icon = 16426;
				break;
			case 8:
				icon = 16425;
				break;
			default:
				break;
		}
		return icon;
	}

	public String toLicenseKeyTypeDisplay(SJmoPPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int keyType = ppInfo.getIKeyKind();
			int status = ppInfo.getIStatus();
			ret = toLicenseKeyTypeDisplay(keyType, status);
		}
		return ret;
	}
	
	public String toLicenseKeyTypeDisplay(PPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int keyType = ppInfo.getKeyKind();
			int status = ppInfo.getStatus();
			ret = toLicenseKeyTypeDisplay(keyType, status);
		}
		return ret;
	}

	/**
	 * Status 2 is checked before keyType is. In that case only keyType 1 gets a label and every
	 * other key type is blank.
	 */
	public String toLicenseKeyTypeDisplay(int keyType, int status){
		String str = "?";
		// not installed: only a temporary key is shown
		if (status == 2) {
			if(keyType == 1){
				
				str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_TEMPORARY");
			} else {
				str = BLANC_DISPLAY;
			}
			// This early return skips getCache, so the status-2 results are not placed in
			// LICENSE_KEYTYPE.
			return str;
		}
		switch(keyType){
		case 1:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_TEMPORARY");
			break;
		case 2:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_PERMANENT");
			break;
		case 3:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_EMERGENCY");
			break;
		case 4:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_ENTERPRISE");
			break;
		case 7:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_TERM");
			break;
		case 8:
			
			str = guidanceHandle.getGuidance("LICENSE", "LICENSE_TYPE_METER");
			break;
		// Key types 5, 6 and any unlisted value stay "?".
		default:
			break;
		}
		return getCache(str, LICENSE_KEYTYPE);
	}
	
	/**
	 * Joins related product names with a bare comma, so ["A","B"] gives "A,B" and an empty list
	 * gives an empty string. The list returned by getRelPpName is iterated without a null check.
	 */
	public static String toPreamblePPDisplay(PPKget1PPInfo ppInfo){
		if(ppInfo != null){		
			ArrayList<String> relPPNameList = ppInfo.getRelPpName();	
			StringBuffer buf = new StringBuffer();
			for(String relPPName : relPPNameList){
				if(buf.length() != 0){
					buf.append(",");
				}
				buf.append(relPPName);
			}
			return  buf.toString();
		}
		return "?";
	}

	public String getPermitedCapacityDisplay(SJmoPPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int permitCap = ppInfo.getIPermitVol();
			ret = getPermitedCapacityDisplay(status, permitCap);
		}
		return ret;
	}
	
	public String getPermitedCapacityDisplay(PPKget1PPInfo ppInfo) {
		String ret = "?";
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int permitCap = ppInfo.getPermitVol();
			ret = getPermitedCapacityDisplay(status, permitCap);
		}
		return ret;
	}
	
	/**
	 * The order of checks matters. Status 2 blanks the cell whatever permitCap holds, then 0 is
	 * blank, -1 shows the unlimited guidance, and a positive value is formatted. A negative value
	 * other than -1 matches none of these and stays "?".
	 */
	public String getPermitedCapacityDisplay(int status, int permitCap){
		String str = "?";
		if(status == 2){
			str = BLANC_DISPLAY;
		}
		else{
			if(permitCap == 0){
				str = BLANC_DISPLAY;
			}
			else if(permitCap == CAPACITY_UNLIMITED){
				str = guidanceHandle.getGuidance("UNLIMITED");
			}
			else if(0 < permitCap){
				 str = SJctrComUtility.toDecString(permitCap);
			}
		}
		return getCache(str, SIMPLE_NUMBER);
	}
	
	public String getUsedCapaciryDisplay(SJmoPPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int accountType = ppInfo.getIAccountType();
			long usedCapa = ppInfo.getIUsedCapa();
			ret = getUsedCapaciryDisplay(status, accountType, usedCapa);
		}
		return ret;
	}
	
	public String getUsedCapaciryDisplay(PPKget1PPInfo ppInfo) {
		String ret = "?";
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int accountType = ppInfo.getAccountType();
			long usedCapa = ppInfo.getUsedCapa();
			ret = getUsedCapaciryDisplay(status, accountType, usedCapa);
		}
		return ret;
	}
	
	/**
	 * Only accountType 4 shows a figure, converted from GB to TB with two decimals rounded up; for
	 * example, usedCapa 1500 gives "1.47". Other account types show "-".
	 */
	public String getUsedCapaciryDisplay(int status, int accountType, long usedCapa) {
		String str = "?";
		if(status == 2){
			str = BLANC_DISPLAY;
		}
		else{
			if(accountType == 4){
				str = changeGBtoTBString(usedCapa);
			}
			else{
				str = "-";
			}
		}
		return getCache(str, CAPACITY);
	}

	public String getMeterRemainingDisplay(SJmoPPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int keyType = ppInfo.getIKeyKind();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getMeterRemainingDisplay(status, keyType, meterCapa);
		}
		return ret;
	}
	
	public String getMeterRemainingDisplay(PPKget1PPInfo ppInfo) {
		String ret = "?";
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int keyType = ppInfo.getKeyKind();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getMeterRemainingDisplay(status, keyType, meterCapa);
		}
		return ret;
	}
	
	/**
	 * Only keyType 8 shows the remaining amount. Other key types show "-", and status 2 is blank.
	 */
	public String getMeterRemainingDisplay(int status, int keyType, long meterCapa){
		String str = "?";
		if(status == 2){
			str = BLANC_DISPLAY;
		}
		else{	
			
			if(keyType == 8){
				// Integer division truncates, so 2500 GB shows "2" and 1023 GB shows "0". This
				// differs from the rounded-up, two-decimal output of changeGBtoTBString.
				long meterCapa_TB = meterCapa / GB_TO_TB_DIVISION;
				str = SJctrComUtility.toDecString(meterCapa_TB);
			}
			else{
				
				str = "-";
			}
		}
		return getCache(str, SIMPLE_NUMBER);
	}

	public String getTermDisplay(SJmoPPKget1PPInfo ppInfo){
		String ret = "?";
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int keyType = ppInfo.getIKeyKind();
			int deterDays = ppInfo.getIDeterDays();
			int expireDays = ppInfo.getIExpireDays();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getTermDisplay(status, keyType, deterDays, expireDays, meterCapa);
		}
		return ret;
	}
	
	public String getTermDisplay(PPKget1PPInfo ppInfo) {
		String ret = "?";
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int keyType = ppInfo.getKeyKind();
			int deterDays = ppInfo.getDeterDays();
			int expireDays = ppInfo.getExpireDays();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getTermDisplay(status, keyType, deterDays, expireDays, meterCapa);
		}
		return ret;
	}
	
	/**
	 * Statuses 2, 5 and 3 are handled first, each clamping a negative day count to 0. After that,
	 * a positive expireDays wins over a positive deterDays; for example, status 1 with expireDays
	 * 0 and deterDays 30 shows "30". Only when both are 0 or less does keyType decide.
	 */
	public String getTermDisplay(int status, int keyType, int deterDays, int expireDays, long meterCapa){
		String str = "?";
			
		// While not installed, only keyType 1 shows its expireDays; status 2 with keyType 1 and
		// expireDays -3 shows "0".
		if (status == 2) {
			if (keyType == 1) {
				if (expireDays < 0) {
					expireDays = 0;
				}
				str = SJctrComUtility.toDecString(expireDays);
			}
			else {
				str = BLANC_DISPLAY;
			}
		} 
			
		else if (status==5) {
			if (deterDays < 0) {
				deterDays = 0;
			}
			str = SJctrComUtility.toDecString(deterDays);
				
		} 
		else if (status==3) {
			if (expireDays < 0) {
				expireDays = 0;
			}
			str = SJctrComUtility.toDecString(expireDays);
		} 
		else if (expireDays > 0) {
			str = SJctrComUtility.toDecString(expireDays);
		}
			
		else if (deterDays > 0) {
			str = SJctrComUtility.toDecString(deterDays);
		}
		
		else {
			
			// Reached only when neither day count is positive, so every numeric result from this
			// switch is "0".
			int term = 0;
			switch (keyType) {
				case 1:
				case 3:
					str = SJctrComUtility.toDecString(term);
					break;
				case 2:
				case 4:
					str = "-";
					break;
				// Key type 7 shows "0" only when status is 1; any other status reaching here, for
				// example 4 or 8, is blank.
				case 7:
					if (status == 1) {
						str = SJctrComUtility.toDecString(term);
					}
					else {
						str = BLANC_DISPLAY;
					}
					break;
				// Key type 8 shows "0" once meterCapa is 0 or negative; while some amount remains
				// the term cell is blank.
				case 8:
					if (meterCapa <= 0) {
						str = SJctrComUtility.toDecString(term);
					}
					else {
						str = BLANC_DISPLAY;
					}
					break;
				default:
					str = "?";
					break;
			}
		}
		return getCache(str, SIMPLE_NUMBER);
	}
		

	public static long getPermitedCapacityValue(SJmoPPKget1PPInfo ppInfo){
		long ret = VALUE_QUESTION;
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int permitCap = ppInfo.getIPermitVol();
			ret = getPermitedCapacityValue(status, permitCap);
		}
		return ret;
	}
	
	public static long getPermitedCapacityValue(PPKget1PPInfo ppInfo) {
		long ret = VALUE_QUESTION;
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int permitCap = ppInfo.getPermitVol();
			ret = getPermitedCapacityValue(status, permitCap);
		}
		return ret;
	}
	
	/**
	 * Same decision order as getPermitedCapacityDisplay, but it returns a long. Blank cells become
	 * VALUE_BLANC, -1 becomes VALUE_UNLIMITED and a positive capacity is returned as is. Any value
	 * below -1 becomes VALUE_QUESTION.
	 */
	public static long getPermitedCapacityValue(int status, int permitCap){
		long ret = VALUE_QUESTION;
		if(status == 2){
			ret = VALUE_BLANC;
		}
		else{
			if(permitCap == 0){
				ret = VALUE_BLANC;
			}
			else if(permitCap == CAPACITY_UNLIMITED){
				ret = VALUE_UNLIMITED;
			}
			else if(permitCap < CAPACITY_UNLIMITED){
				ret = VALUE_QUESTION;
			}
			else{
				ret = permitCap;
			}
		}
		return ret;
	}
	
	public static long getUsedCapaciryValue(SJmoPPKget1PPInfo ppInfo){
		long ret = VALUE_QUESTION;
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int accountType = ppInfo.getIAccountType();
			long usedCapa = ppInfo.getIUsedCapa();
			ret = getUsedCapaciryValue(status, accountType, usedCapa);
		}
		return ret;
	}

	public static long getUsedCapaciryValue(PPKget1PPInfo ppInfo) {
		long ret = VALUE_QUESTION;
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int accountType = ppInfo.getAccountType();
			long usedCapa = ppInfo.getUsedCapa();
			ret = getUsedCapaciryValue(status, accountType, usedCapa);
		}
		return ret;
	}
	
	/**
	 * Mirrors getUsedCapaciryDisplay. For accountType 4 it returns the TB figure times 100, so
	 * 1500 GB gives 147, which keeps the two rounded decimals as a whole number.
	 */
	public static long getUsedCapaciryValue(int status, int accountType, long usedCapa) {
		long ret = VALUE_QUESTION;
		if(status == 2){
			ret = VALUE_BLANC;
		}
		else{
			if(accountType == 4){
				ret = getdispCapacityVolue(usedCapa);
			}
			else{
				ret = VALUE_BAR;
			}
		}
		return ret;
	}

	public static long getMeterRemainingValue(SJmoPPKget1PPInfo ppInfo){
		long ret = VALUE_QUESTION;
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int keyType = ppInfo.getIKeyKind();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getMeterRemainingValue(status, keyType, meterCapa);
		}
		return ret;
	}

	public static long getMeterRemainingValue(PPKget1PPInfo ppInfo) {
		long ret = VALUE_QUESTION;
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int keyType = ppInfo.getKeyKind();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getMeterRemainingValue(status, keyType, meterCapa);
		}
		return ret;
	}
	
	/**
	 * Mirrors getMeterRemainingDisplay with the same truncating division, for example 2500 gives
	 * 2. Note that a large negative meterCapa divided by 1024 is not guarded against the sentinel
	 * range.
	 */
	public static long getMeterRemainingValue(int status, int keyType, long meterCapa){
		long ret = VALUE_QUESTION;
		if(status == 2){
			ret = VALUE_BLANC;
		}
		else{	
			
			if(keyType == 8){
				ret =  meterCapa / GB_TO_TB_DIVISION;
			}
			else{
				
				ret = VALUE_BAR;
			}
		}
		return ret;
	}

	public static long getTermValue(SJmoPPKget1PPInfo ppInfo){
		long ret = VALUE_QUESTION;
		if(ppInfo != null){
			int status = ppInfo.getIStatus();
			int keyType = ppInfo.getIKeyKind();
			int deterDays = ppInfo.getIDeterDays();
			int expireDays = ppInfo.getIExpireDays();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getTermValue(status, keyType, deterDays, expireDays, meterCapa);
		}
		return ret;
	}
	
	public static long getTermValue(PPKget1PPInfo ppInfo) {
		long ret = VALUE_QUESTION;
		if (ppInfo != null) {
			int status = ppInfo.getStatus();
			int keyType = ppInfo.getKeyKind();
			int deterDays = ppInfo.getDeterDays();
			int expireDays = ppInfo.getExpireDays();
			long meterCapa = ppInfo.getLPermDiffCapa();
			ret = getTermValue(status, keyType, deterDays, expireDays, meterCapa);
		}
		return ret;
	}

	
	/**
	 * Follows the same branch order as getTermDisplay, returning day counts as numbers. "-" maps
	 * to VALUE_BAR, a blank to VALUE_BLANC and "?" to VALUE_QUESTION.
	 */
	public static long getTermValue(int status, int keyType, int deterDays, int expireDays, long meterCapa) {
		long ret = VALUE_QUESTION;
		if (status == 2) {
			if (keyType == 1) {
				if (expireDays < 0) {
					expireDays = 0;
				}
				ret = expireDays;
			}
			else {
				ret = VALUE_BLANC;
}
		} 
			
		else if (status==5) {
			if (deterDays < 0) {
				deterDays = 0;
			}
			ret = deterDays;
			
		} 
		else if (status==3) {
			if (expireDays < 0) {
				expireDays = 0;
			}
			ret = expireDays;
		} 
		else if (expireDays > 0) {
			ret = expireDays;
		}
		
		else if (deterDays > 0) {
			ret = deterDays;
		}
		
		else {
			
			int term = 0;
			switch (keyType) {
				case 1:
				case 3:
					ret = term;
					break;
				case 2:
				case 4:
					ret = VALUE_BAR;
					break;
				case 7:
					if (status == 1) {
						ret = term;
					}
					else {
						ret = VALUE_BLANC;
					}
					break;
				case 8:
					if (meterCapa <= 0) {
						ret = term;
					}
					else {
						ret = VALUE_BLANC;
					}
					break;
				default:
					ret = VALUE_QUESTION;
					break;
			}
		}	
		return ret;
	}
	
	public static String changeGBtoTBString(long gbCapa){
		return changeGBtoTBString(gbCapa, false);
	}
	
	/**
	 * RoundingMode.UP rounds away from zero, so any remainder raises the last digit. For example,
	 * 1 GB gives 0.0009765... which becomes "0.01", and -1500 gives "-1.47". With addUnit the text
	 * becomes "1.47 TB".
	 */
	public static String changeGBtoTBString(long gbCapa, boolean addUnit){
		StringBuffer strBuf = new StringBuffer();
		BigDecimal gb_capa = new BigDecimal(gbCapa);
		BigDecimal tb_capa = gb_capa.divide(GB_TO_TB_BASE, 2, RoundingMode.UP);
		strBuf.append(TB_CHANGE_FORMAT.format(tb_capa));
		if(addUnit){
			strBuf.append(" " + UNIT_TB);
		}
		return strBuf.toString();
	}
	
	// TB value scaled by 100 (two decimals kept), capped at Long.MAX_VALUE
	public static long getdispCapacityVolue(long gbCapa) {		
		// Uses the same divide-and-round-up step as changeGBtoTBString, so the number and the text
		// agree. For example, 1500 gives 1.47, times 100 is 147.00, and longValue returns 147.
		BigDecimal gb_capa = new BigDecimal(gbCapa);
		BigDecimal tb_capa = gb_capa.divide(GB_TO_TB_BASE, 2,RoundingMode.UP);
		BigDecimal baseDecimal = new BigDecimal(100);
		BigDecimal decimal =  tb_capa.multiply(baseDecimal);
		BigDecimal max = new BigDecimal(Long.MAX_VALUE);
		BigDecimal value = max.min(decimal);
		long retValue = value.longValue();
		return retValue;
	}

	
	/**
	 * A null record returns null. Otherwise the copy carries all fields except reserve and
	 * install, which are set to BLANC_DISPLAY and 0, and the last two list arguments, which are
	 * given fresh empty lists.
	 */
	public static SJctr1PPInfo chgCtrPPInfo(SJmoPPKget1PPInfo ppInfo){
		SJctr1PPInfo rmiPPInfo = null;
		if(ppInfo != null){
			
			rmiPPInfo = new SJctr1PPInfo();
			rmiPPInfo.setPPKget1PPInfo(
						ppInfo.getStrPPName(),
						ppInfo.getStrPPID(),
						ppInfo.getStrLicenseType(),
						BLANC_DISPLAY, 
						0,
						ppInfo.getIStatus(), 
						ppInfo.getIKeyKind(), 
						ppInfo.getIAccountType(),
						ppInfo.getIPermitVol(), 
						ppInfo.getIUsedCapa(), 
						ppInfo.getIExpireDays(),
						ppInfo.getIDeterDays(),
						ppInfo.getIPreInstall(),
						ppInfo.getLSN(),
						ppInfo.getIBaseCapa(),
						ppInfo.getIIncCapa(),
						ppInfo.getIRelPpCnt(),
						ppInfo.getAlRelPpName(),
						ppInfo.getIUpdate(),
						ppInfo.getIErrCode(),
						ppInfo.getLInstTime(),
						ppInfo.getLCustomerID(),
						ppInfo.getLSeqNum(),
						ppInfo.getLTermDays(),	ppInfo.getLPermDiffCapa(),
						ppInfo.getIBackKeyKind(),
						new ArrayList<>(),
						new ArrayList<>());
		}
		return rmiPPInfo;
	}


	
	/**
	 * The result array has the same length and order as the input. Every element is passed to
	 * clonePPKget1PPInfo, which dereferences it, so the array and its elements must be non-null.
	 */
	public static PPKget1PPInfo[] clonePPKget1PPInfoArray(PPKget1PPInfo[] ppInfoArray){
		PPKget1PPInfo[] retArray = new PPKget1PPInfo[ppInfoArray.length];
		for(int index = 0; index < ppInfoArray.length; index++){
			PPKget1PPInfo ppInfo = ppInfoArray[index];
			PPKget1PPInfo clonePPInfo = SJctrPPLicenseUtility.clonePPKget1PPInfo(ppInfo);
			retArray[index] = clonePPInfo;
		}
		return retArray;
	}
	
	/**
	 * Passes every getter result to setPPKget1PPInfo on a new instance, in the order that setter
	 * expects. Whether the list-valued fields are shared with the source depends on that setter.
	 */
	public static PPKget1PPInfo clonePPKget1PPInfo(PPKget1PPInfo ppInfo){
		PPKget1PPInfo clonePPInfo = new PPKget1PPInfo();
		clonePPInfo.setPPKget1PPInfo(
					ppInfo.getPPName(),
					ppInfo.getPPID(),
					ppInfo.getLicenseType(),
					ppInfo.getReserve(),
					ppInfo.getInstall(),
					ppInfo.getStatus(),
					ppInfo.getKeyKind(),
					ppInfo.getAccountType(),
					ppInfo.getPermitVol(),
					ppInfo.getUsedCapa(),
					ppInfo.getExpireDays(),
					ppInfo.getDeterDays(),
					ppInfo.getPreInstall(),
					ppInfo.getSN(),
					ppInfo.getBaseCapa(),
					ppInfo.getIncCapa(),
					ppInfo.getRelPpCnt(),
					ppInfo.getRelPpName(),
					ppInfo.getUpdate(),
					ppInfo.getErrCode(),
					ppInfo.getLInstTime(),
					ppInfo.getLCustomerID(),
					ppInfo.getLSeqNum(),
					ppInfo.getLTermDays(),
					ppInfo.getLPermDiffCapa(),
					ppInfo.getIBackKeyKind(),
					ppInfo.getlicenseCounter(),
					ppInfo.getportableLicenseList());
		return clonePPInfo;
	}
	
	/**
	 * Returns a new array in the original order, replacing each entry that has a match in
	 * updataList with that match's getRmiData result. updataList is sorted in place by product id,
	 * so the caller sees it reordered.
	 */
	public static PPKget1PPInfo[] updatePPInfo(PPKget1PPInfo[] orgPPInfoArray, List<SJctr1PPInfo> updataList){
		
		PPKget1PPInfo[] retArray = new PPKget1PPInfo[orgPPInfoArray.length];
		SJctrPPIDAscendingComparator comp = new SJctrPPIDAscendingComparator();
		Collections.sort(updataList, comp);
		for(int index = 0; index < orgPPInfoArray.length; index++){
			PPKget1PPInfo orgPPInfo = orgPPInfoArray[index];
			// binarySearch needs the list sorted first, which the step above does. A negative
			// result means no update exists for this entry.
			int search = Collections.binarySearch(updataList, orgPPInfo);
			if(search < 0){
				
				// Unmatched entries keep the original object reference rather than a copy.
				retArray[index] = orgPPInfo;
			}
			else{
				SJctr1PPInfo updateInfo = updataList.get(search);
				PPKget1PPInfo setData = updateInfo.getRmiData();
				retArray[index] = setData;
			}
		}
		return retArray;
	}
	
	/**
	 * Builds a throwaway SJctrGuidance only to derive the id string that the screen and part pair
	 * produce.
	 */
	public static String getGuidanceKeyString(String screenId, String partsId){
		SJctrGuidance guid = new SJctrGuidance(screenId, partsId);
		return guid.getGuidanceId();
	}
	
	/**
	 * Returns true at the first queued action whose guidance id is in LICENSE_GUID_SET, and false
	 * for an empty queue.
	 */
	public static boolean checkQueueingLicenseTask(SJctrUserController uc){
		boolean ret = false;
		List<SJctrGuidance> queueingList = uc.getQueueBox().getQueueingTaskActNameList();
		for(SJctrGuidance actName : queueingList){
			if(SJctrLicenseKeyDataMacro.LICENSE_GUID_SET.contains(actName.getGuidanceId())){
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Fills an audit record from the current session, with the task name left empty. It works out
	 * the interface id and the resource-group bits and passes all three to the supplier agent's
	 * lock. Callers are expected to release the lock later through modifyUnLock.
	 */
	public static void setAuditUserInfo(SJctrUserController uc) {
		SJbaseUserSession us = (SJbaseUserSession)uc.getUserSession();
		Robj_interface_AuditUserInfo userInfo = new AuditUserInfo();
		userInfo.setStrTaskName("");
		userInfo.setStrGlblSessionID(us.getSessionID());
		userInfo.setStrUserName(us.getUserName());
		userInfo.setStrIPaddress(SJcSessionUty.getIPAddress(us));
		userInfo.setIConnectionID(us.getSessionIdentificationID());
		// Stays 0 unless the system parameters report a local-host connection, in which case it
		// becomes 1.
		int interfaceId = 0;	
		SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
		SJctrSystemParamContainer spc =ac.getSystemParamContainer();
		if (spc.isLocalHost()) {
			interfaceId = 1;
		}
		SJcRoleResourceContainer  roleResource = us.getRoleResourceInfo();
		boolean[] rsgMap = roleResource.getResourceGroup();
		// Copies the role's boolean array into a BitSet, setting bit i where entry i is true; for
		// example, {true, false, true} sets bits 0 and 2.
		BitSet rsgBitSet = new BitSet(rsgMap.length);
		for (int index=0; index<rsgMap.length; index++) {
			if (rsgMap[index]) {
				rsgBitSet.set(index);
			}
		}
		SJdsSupplierAgent supplier= SJdsSupplierMgr.getSupplierMgr().getAgent();
		// A failed lock is reported to the caller as an SJcException built from the SJctrError
		// codes, not as the supplier exception.
		try {
			supplier.lock(userInfo, interfaceId, rsgBitSet);
		} catch (SJdsSupplierException chkSplExp) {
			
			SJctrError error = new SJctrError(4, 22, 205052);
		    SJcException exp = error.createException();
			throw exp;
		}
	}
		/**
		 * Calls unlock on the agent returned by the same supplier manager that setAuditUserInfo
		 * locks through.
		 */
		public static void modifyUnLock(){
			SJdsSupplierAgent supplier= SJdsSupplierMgr.getSupplierMgr().getAgent();
			supplier.unlock();
		}
}
