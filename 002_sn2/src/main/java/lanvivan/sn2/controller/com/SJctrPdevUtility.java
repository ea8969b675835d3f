/*
 * Turns PDEV detail fields into display strings and yes/no checks. The instance methods map
 * numeric drive type, HDD status and drive kind codes, or a drive model string parsed by a regular
 * expression, to guidance text or fixed labels. They fall back to "-" or an unknown-status text.
 * The static helpers compare status and kind codes against the public constants. Guidance lookups
 * go through the guidanceHandle inherited from SJctrStringUtility.
 */
package lanvivan.sn2.controller.com;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * PDEV の状態、容量、使用目的などを取得するクラスです。<br>
 * 引数で渡された PDEV の状態を調査後、PDEV の属性に応じた文字列を返却します。
 *
 */
public class SJctrPdevUtility extends SJctrStringUtility {

	
	/**パリティグループのドライブ種別*/
	 private static Pattern DRIVE_KIND_PATTERN = Pattern.compile("(..)...-(.)(...)..");
	// HDD の正常状態	 
	 public static int RMI_VALUE_HDD_STATUS_NORMAL= 0;
	// ドライブキープリ定義
	 public static int RMI_VALUE_HDD_STATUS_FREE  = 12;
	 /**
	  * These are the raw status and kind codes that the static helpers at the end compare against.
	  */
	 public static int RMI_VALUE_HDD_STATUS_RESERVED = 13;
	 public static int RMI_VALUE_DRIVE_KIND_SPARE = 2;
	 public static int RMI_VALUE_DRIVE_KIND_SPARE_RESERVED = 4;
	 public static int RMI_VALUE_DRIVE_KIND_FREE = 5;
	// 記憶装置からのドライブキーワード定義
	 public static String HDD_KIND_FMD = "P";
	 /**
	  * This label is used for NF drives whose cell letter is not P.
	  */
	 public static String DRIVE_TYPE_RPM_FMC = "SSD(FMC)/-";
	/**
	 * コンストラクタです。<br>
	 * 親ユーティリティクラスのコンストラクタを呼び出します。
	 * @param dc キャッシュから情報を取得する場合、取得したキャッシュ情報を引数として渡します。<br>
	 *  RMI を使用して情報を取得する場合、null を渡します。<br>
	 * @param ghi ガイダンスハンドルインターフェース
	 * @param mhi メッセージハンドルインターフェース
	 */
	public SJctrPdevUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		// 親クラスのコンストラクタを呼び出します。
		super(dc, ghi, mhi);
	}

	/**
	 * PDEV 情報からドライブタイプと回転数の文字列を取得します。
	 * @param pdevDetail 対象 PDEV 情報
	 * @return ドライブタイプ/回転数
	 */
	public String getStrDriveTypeRPM(SJmoPdevDetail pdevDetail){
		// Types 0 and 1 give the SAS or SATA guidance text plus the rpm in thousands. For example,
		// 15000 gives 15k, and 7200 gives 7.2k because 7200 % 1000 is 200. Type 5 gives only the
		// SSD text, and any other type stays "-".
		String strDriveRpm = "-";
		String Drive = "";
		String rpm = "";
		if(pdevDetail.getDriveType() == 0){
			Drive = guidanceHandle.getGuidance("SAS");
			rpm = String.valueOf(pdevDetail.getHDDrpm());
			double dHDDRpm = 0;
			int iHDDRpm = 0;
			if(pdevDetail.getHDDrpm() % 1000 != 0 ){
				dHDDRpm = pdevDetail.getHDDrpm()/(double)1000;
				rpm = dHDDRpm + "k";
			} else {
				iHDDRpm = pdevDetail.getHDDrpm()/1000;
				rpm = iHDDRpm + "k";
			}
			strDriveRpm = Drive + "/" + rpm;
		} else if(pdevDetail.getDriveType() == 1){
			Drive = guidanceHandle.getGuidance("SATA");
			rpm =  String.valueOf(pdevDetail.getHDDrpm());
			double dHDDRpm = 0;
			int iHDDRpm = 0;
			if(pdevDetail.getHDDrpm() % 1000 != 0){
				dHDDRpm = pdevDetail.getHDDrpm()/(double)1000;
				rpm = dHDDRpm + "k";
			} else {
				iHDDRpm = pdevDetail.getHDDrpm()/1000;
				rpm = iHDDRpm + "k";
			}
			strDriveRpm = Drive + "/" + rpm;
		} else if((pdevDetail.getDriveType() == 5)){
			Drive = guidanceHandle.getGuidance("SSD");
			strDriveRpm = Drive;
		}
		return strDriveRpm;


	}
	
	//////////////////////////////////////////////////////////////
	//HDD種別文字列生成メソッド
	/**
	 * PDEV 情報からドライブ種別文字列を取得します。
	 * @param pdevDetail 対象 PDEV 情報
	 * @return ドライブ種別
	 */
	public String getStrDriveKind(SJmoPdevDetail pdevDetail){
		return getStrDriveKind(pdevDetail.getHDDKind());
	}

	
	/**
	 * HDD種別文字列からドライブ種別文字列を取得します。
	 * @param hddKind 対象  hddKind
	 * @return ドライブ種別
	 */
	public String getStrDriveKind(String hddKind){
		// A null model string, or one that does not match, yields "-".
		if( hddKind == null){
			return "-";
		}
		
		// After trimming, the string must be exactly 12 characters: two type letters, three of
		// any, a dash, an rpm or cell letter, three capacity characters and two more. For example,
		// DKxxx-J600xx gives type DK, letter J and capacity 600.
		Matcher matcher = DRIVE_KIND_PATTERN.matcher(hddKind.trim());
		if(!matcher.matches()){
			return "-";
		}
		String type = matcher.group(1);
		String rpmOrCell = matcher.group(2);
		// An R in the capacity marks a decimal point, so 1R2 becomes 1.2.
		String capacity = matcher.group(3).replace('R', '.');

		StringBuilder builder = new StringBuilder();
		// The letter M overrides the type: any model with M is shown as SSD(MLC) with no rpm.
		if(rpmOrCell.equals("M")){
			builder.append("SSD(MLC)/-/");
		} else {
			// An unrecognized type adds no label, so the result starts with the slash.
			if(type.equals("DK")){
				builder.append("SAS");
			} else if(type.equals("SL")){
				builder.append("SSD/-");
			} else if(type.equals("NF")){
				if(rpmOrCell.equals(HDD_KIND_FMD)) {
					builder.append("SSD(FMD)/-");
				} else {
					builder.append(DRIVE_TYPE_RPM_FMC);
				}
			}
			
			builder.append("/");
			// Only K, J and H add an rpm. For the SSD labels this leaves, for example, SSD/-/
			// before the capacity.
			if(rpmOrCell.equals("K")){
				builder.append("15krpm/");
			} else if(rpmOrCell.equals("J")){
				builder.append("10krpm/");
			} else if(rpmOrCell.equals("H")) {
				builder.append("7.2krpm/");
			}
			
		}
		
		// NF capacity 13R becomes "13." here and is shown as 12.8.
		if(type.equals("NF") && capacity.equals("13.")) {
			capacity = "12.8";
		}
		// A capacity ending in a dot gets a trailing zero, so 15R becomes 15.0.
		if(capacity.indexOf(".") == (capacity.length() - 1)) {
			capacity = capacity + "0";
		}
		builder.append(capacity);
		// A decimal capacity is shown in TB and an integer one in GB. So the DK/J example gives
		// SAS/10krpm/600GB.
		builder.append(capacity.contains(".") ? "TB" : "GB");

		return builder.toString();
	}
	
	
	/**
	 * PDEV の HDD ステータスを取得します。
	 * @param pdevDetail 対象 PDEV 情報
	 * @return HDD ステータス
	 */
	public String getStrHDDStatus(SJmoPdevDetail pdevDetail){
		// Status 12, the free code, shows as normal like 0. Statuses 4, 6, 8 and 10 all show
		// copying. Unlisted codes such as 5, 7, 9 and 11 show the unknown text.
		String strHDDStatus = "-";
		if((pdevDetail.getHDDStatus()==0) || (pdevDetail.getHDDStatus()==12)){
			strHDDStatus = guidanceHandle.getGuidance("NORMAL_HDDSTATUS");
		} else if(pdevDetail.getHDDStatus()==1){
			strHDDStatus = guidanceHandle.getGuidance("FAILED_HDDSTATUS");
		} else if(pdevDetail.getHDDStatus()==2){
			strHDDStatus = guidanceHandle.getGuidance("BLOCKED_HDDSTATUS");
		} else if(pdevDetail.getHDDStatus()==3){
			strHDDStatus = guidanceHandle.getGuidance("WARNING_HDDSTATUS");
		} else if((pdevDetail.getHDDStatus()==4) || (pdevDetail.getHDDStatus()==6) 
				|| (pdevDetail.getHDDStatus()==8) || (pdevDetail.getHDDStatus()==10)) {
			strHDDStatus = guidanceHandle.getGuidance("COPYING_HDDSTATUS");
		} else if(pdevDetail.getHDDStatus()==13) {
			strHDDStatus = guidanceHandle.getGuidance("RESERVED_HDDSTATUS");
		} else if(pdevDetail.getHDDStatus()==14) {
			strHDDStatus = guidanceHandle.getGuidance("COPY_INCOMPLETE_HDDSTATUS");
		} else{
			strHDDStatus = guidanceHandle.getGuidance("UNKNOWN_HDDSTATUS");

		}
		return strHDDStatus;
	}
	

	
	
	/**
	 * Kinds 1 and 3 both show data, 2 and 4 show spare, and 5 shows free. Any other kind stays
	 * "-".
	 */
	public String getUsageInfo(SJmoPdevDetail pdevDetail) {
		String strUsage = "-";
		
		if(pdevDetail.getDriveKind() == 1) {
			strUsage = guidanceHandle.getGuidance("DATA_DRIVE");
		} else if(pdevDetail.getDriveKind() == 2) {
			strUsage = guidanceHandle.getGuidance("SPARE_DRIVE");
		} else if(pdevDetail.getDriveKind() == 3) {
			strUsage = guidanceHandle.getGuidance("DATA_DRIVE");
		} else if(pdevDetail.getDriveKind() == 4) {
			strUsage = guidanceHandle.getGuidance("SPARE_DRIVE");
		} else if(pdevDetail.getDriveKind() == 5) {
			strUsage = guidanceHandle.getGuidance("FREE_DRIVE");
		}
		
		return strUsage;
		
	}

	/**
	 * True for kind 2 or 4, the spare and spare-reserved codes that getUsageInfo also shows as
	 * spare.
	 */
	public static boolean isSpareDriveKind(SJmoPdevDetail pdev) {
		return pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_SPARE || pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_SPARE_RESERVED;
	}
	
	public static boolean isFreeDriveKind(SJmoPdevDetail pdev) {
		return pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_FREE;
	}
	
	
	/**
	 * Tests for status 12, which getStrHDDStatus still shows as normal.
	 */
	public static boolean isFreeStatus(SJmoPdevDetail pdev) {
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_FREE;
	}

	public static boolean isNormalStatus(SJmoPdevDetail pdev){
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_NORMAL;
	}
	public static boolean isReservedStatus(SJmoPdevDetail pdev){
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_RESERVED;
	}
}
