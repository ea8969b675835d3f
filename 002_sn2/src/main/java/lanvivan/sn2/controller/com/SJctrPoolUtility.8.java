package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Conversions between LDEV, drive and pool encodings, and the status, name, attribute and RAID
 * level strings shown for pools.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	/**
	 * ALLMASK and TIERMASK hold the same value, so the QSDP and Tier display paths select the same
	 * bits.
	 */
	public static int POOL_RAID_LEVEL_ALLMASK	= 0x8cc8;
	
	public static int POOL_RAID_LEVEL_TIERMASK	= 0x8cc8;
	

	/**
	 * Weak caches for display strings. Keys are held weakly and values through WeakReference, so
	 * an entry can disappear once no caller holds the string.
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_ATTR;
	private static WeakHashMap<String, WeakReference<String>> POOL_STATUS;
	private static WeakHashMap<String, WeakReference<String>> POOL_NAME;
	// LdevDetailのRAIDレベル → PoolのRAIDレベル
	static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL;
	// PoolのRAIDレベル → LdevDetailのRAIDレベル
	static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL;
	public int changePoolDriveTypeRpm(byte byDriveType , int iHddRpm){

		int iChangeDriveRpm = 0x0000;
		int iIndex = 0x0000;
		SJmoPdevDetail pdevDetail = null;
		int	iPoolDrive	= 0x0000;
		int iPoolHddRpm = 0x0000;

		// The drive type selects a high bit and the rpm selects a low bit, and the two are ORed.
		// Type 0 at 10000 rpm gives 0x8000|0x80 = 0x8080. Type 5 forces rpm to 0, so it never
		// carries an rpm bit. An unknown type or rpm contributes 0.
		switch(byDriveType){
			case 0:
				iPoolDrive		= 0x8000;
				break;
			case 1:
				iPoolDrive		= 0x4000;
				break;
			case 5:
				iPoolDrive		= 0x2000;
				iHddRpm			= 0;
				break;
			default:
				break;
		}

		switch(iHddRpm){
		case 7200:
			iPoolHddRpm = 0x20;
			break;
		case 10000:
			iPoolHddRpm = 0x80;
			break;
		case 15000:
			iPoolHddRpm = 0x40;
			break;
		default:
			break;
		}

		iChangeDriveRpm = iPoolDrive | iPoolHddRpm;

		return iChangeDriveRpm;
	}
	
	/**
	 * 
	 * @brief LDEVのRAIDレベルからプールのRAIDレベル（ビットマスク形式）に変換</br>
	 * @param ldevDetailList 指定LDEVリスト
	 * @return int 変換後のRAIDレベル
	 *
	 **/
	public int getPoolRaidLevelFromLdevDetail(List<SJmoLdevDetail> ldevDetailList){
		// 変換後のRAIDレベル
		int			iPoolRaidLevel		= 0;
		// 変換後のRAIDレベル(A1)
		int			iChacgeRaidLevel	= 0;
		// LDEVDetailインデックス用
		SJmoLdevDetail ldevDetail = null;

		// Per-LDEV values are ORed, so the result is the set of all levels present. An empty list
		// gives 0.
		for(int iCnt = 0; iCnt < ldevDetailList.size(); iCnt ++){
			ldevDetail			= ldevDetailList.get(iCnt);
			// LDEVのRAIDレベルからプールのRAIDレベル（ビットマスク形式）に変換
			iChacgeRaidLevel	= getChangePoolRaidLevelFromLdevDetail(ldevDetail);
			// LDEVのRAIDレベル変換値を順番にマージ
			iPoolRaidLevel		|= iChacgeRaidLevel;
		}

		return iPoolRaidLevel;
	}

	/**
	 * 
	 * @brief LDEVのRAIDレベルからプールのRAIDレベル（ビットマスク形式）に変換</br>
	 * @param ldevDetail 指定LDEV
	 * @return int 変換後のRAIDレベルを返却
	 *
	 **/
	public int getChangePoolRaidLevelFromLdevDetail(SJmoLdevDetail ldevDetail){
		// 変換後のRAIDレベル
		int iPoolRaidLevel		= 0;
		// LDEVのRAIDレベル
		int iLdevRaidLevel		= 0;
		// LDEV種別
		byte byVolumeType		= 0;
		
		byVolumeType			= ldevDetail.getByVolumeType();
		// LDEV種別0の場合はRAIDレベルを変換
		if (byVolumeType == 0){
			iLdevRaidLevel		= ldevDetail.getIRaidLevel();
			// LDEVのRAIDレベルからプールのRAIDレベルに変換
			Integer mapGetPoolRaidLevel = RAIDLV_LDEVDETAIL2POOL.get(iLdevRaidLevel);
			if (mapGetPoolRaidLevel != null) {
				iPoolRaidLevel		= mapGetPoolRaidLevel;
			}
		}
		// LDEV種別1の場合は固定値
		else if (byVolumeType == 1){
			iPoolRaidLevel		= 0x08;
		}

		return iPoolRaidLevel;
	}
	
	/**
	 *
	 * @brief HTIのTier管理情報を設定する。
	 * @param strTierInfo					Multi Tier Pool設定
	 * @param strTierType					Tier Management設定
	 * @param hrtFlg						HRT設定
	 * @return iRetTierControlInfo (int)	Tier Control Information
	 *
	 **/
	public int getTierControlInfo(String strTierInfo, String strTierType, boolean hrtFlg) {
		
		int iTierControlInfo = 0;
		int iRetTierControlInfo = 0;
		
		iRetTierControlInfo = getIMultiTierPool(strTierInfo, iTierControlInfo);
		// Tier management and HRT bits are only applied when multi-tier is enabled. Example:
		// "COM_ENABLE", "COM_AUTO", true gives 0x80|0x20|0x40|0x10 = 0xF0, and any other tier info
		// gives 0x20.
		if(strTierInfo.equals("COM_ENABLE")) {
			iRetTierControlInfo = getITierManagement(strTierType, iRetTierControlInfo);
			iRetTierControlInfo = getIHrt(hrtFlg, iRetTierControlInfo);
		}
		
		return iRetTierControlInfo;
	}
	
	/**
	 *
	 * @brief 「IMultiTierPool」を取得する
	 * @param strMultiTierPool (String)	東京版のTier Effectステータス
	 * @param iTierControl  		Tier Control情報
	 * @return iRetTierControl (int)	Tier Control情報
	 *
	 **/
	public int getIMultiTierPool(String strMultiTierPool, int iTierControl){
		
		int iRetTierControl= iTierControl;
		
		if(strMultiTierPool.equals("COM_ENABLE")) {
			iRetTierControl = (iRetTierControl | 0x80 |
					0x20);
		} else {
			// The disabled path replaces the incoming value with 0x20 instead of merging into it.
			// Tier management and HRT are then skipped because 0x80 is clear.
			iRetTierControl = 0x20;
		}
		
		return iRetTierControl;
	}
	
	/**
	 *
	 * @brief 「TierManagement」を取得する
	 * @param strTierManagement (String)	東京版のTier Managementステータス
	 * @param iTierControl  					Tier Control情報
	 * @return iRetTierControl (int)			Tier Control情報
	 *
	 **/
	public int getITierManagement(String strTierManagement, int iTierControl) {

		int iRetTierControl = iTierControl;
		
		// Management and HRT bits are only touched while 0x80 is set. Any value other than
		// "COM_AUTO" clears 0x40.
		if(0 != (iRetTierControl & 0x80)) {
			// Auto
			if(strTierManagement.equals("COM_AUTO")) {
				iRetTierControl = iRetTierControl | 0x40;
			// Manual
			} else {
				iRetTierControl = iRetTierControl & (~0x40);
			}
		}
		
		return iRetTierControl;
	}
	
	/**
	 *
	 * @brief 「HRT」を取得する
	 * @param bHrt (Boolean)		東京版のHRTステータス
	 * @param iTierControl  		Tier Control情報
	 * @return iRetTierControl (int)	Tier Control情報
	 *
	 **/
	public int getIHrt(boolean bHrt, int iTierControl) {
		
		int iRetTierControl = iTierControl;
		
		if(0 != (iRetTierControl & 0x80)) {
			// Hrt Enable
			if(bHrt == true) {
				iRetTierControl = iRetTierControl |
						0x10;
			// Hrt Disable
			} else {

				iRetTierControl = iRetTierControl &
						(~0x10);
			}
		}
		
		return iRetTierControl;
	}
	
	/**
	 *
	 * @brief iExecutIntervalを取得する
	 * @param strExecutInterval (String)	東京版のiExecutIntervalステータス
	 * @return iExecutInterval (int)	Executed Interval
	 *
	 **/
	public int getExecutInterval(String strExecutInterval){
		
		int iExecutInterval = 0;
		
		// 東京版画面のExecutedInterval「0.5」は"0"
		if(strExecutInterval.equals("24")){
		// 東京版画面のExecutedInterval「24」は"129"
			iExecutInterval			= 129;
		} else if(strExecutInterval.equals("0.5")) {
			iExecutInterval			= 0;
		} else 	{
			iExecutInterval			= Integer.valueOf(strExecutInterval);
		}

		return iExecutInterval;
	}

	/**
	 *
	 * @brief byMonPeriodを取得する
	 * @param strMonPeriod 				(String)	東京版のByMonPeriodステータス
	 * @param  iStartEnd 							0:先頭二桁 それ以外:４〜５桁目
	 * @return byMonPeriod (byte)		Monitoring Period
	 *
	 **/
	public byte getMonPeriod(String strMonPeriod, int iStartEnd) {
		
		byte byMonPeriod = 0;
		
		// The string needs at least five characters, and index 2 is skipped as a separator. For
		// "09:30", 0 returns 9 and any other value returns 30. A field above 127 makes
		// Byte.valueOf throw.
		if(iStartEnd == 0) {
			// 先頭二桁の文字列を取得して、数値に変換する
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(0, 2)).byteValue();
		} else {
			// ４〜５桁目の文字列を取得して、数値に変換する
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(3, 5)).byteValue();
		}
		
		return byMonPeriod;
	}

	/**
	 * @brief　基本情報作成
	 * @param poolVolCandDataList ArrayList<HashMap>プール作成用Volume候補
	 * @param poolVolCandList ArrayList<LdevDetail>PoolのVolume候補
	 * @param pdevDetailList List<PdevDetail> PDEVリスト
	 * @param comUtil SJctrComUtility ユーティリティクラス
	 * @return なし
	 **/
	public void createBasicData(List<HashMap> poolVolCandDataList, List<SJmoLdevDetail> poolVolCandList, 
			List<SJmoPdevDetail> pdevDetailList, SJctrComUtility comUtil){
		
		int iCnt					= 0;

		String strDriveTypekey = "";
		String strRaidLevelkey = "";

		//PDEVリストをArrayGroupIndex順にソート
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		// 分類先のDrive Type毎mapを取得
		HashMap driveKeyMap = getMapFromList(poolVolCandDataList);

		// Candidates are grouped as drive type, then RAID level, then a list of LDEVs, inside the
		// map built from poolVolCandDataList. A candidate whose drive type or RAID level contains
		// "?" is logged and left out of every group.
		for(iCnt = 0; iCnt < poolVolCandList.size(); iCnt++) {
			// Pool Vol候補を取得
			SJmoLdevDetail poolVolCand = poolVolCandList.get(iCnt);
			// DriveTypeの"Type(rpm)"表記を求める
			strDriveTypekey = toDriveTypeRpmDisplay(poolVolCand, pdevDetailList);
			// RaidLevelの表示文字列を求める
			strRaidLevelkey = comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

			//Drive TypeまたはRaid levelが不明な場合はログへ出力し何もしない。
			if(strDriveTypekey.indexOf("?")!=-1 || strRaidLevelkey.indexOf("?")!=-1){
				
				SJctrLogUty.warn(getClass().getSimpleName(), "createBasicData",
						 "Drive:" + strDriveTypekey + ", RaidLev:"+ strRaidLevelkey );
			} else {
				//1:Drive Type & Raid Levelからmapを生成
				//1.1 Drive type毎mapへ分類
				if(!driveKeyMap.containsKey(strDriveTypekey)) {
					HashMap rLMap = new HashMap();
					//Drive Typeの鍵がないため鍵を作成
					driveKeyMap.put(strDriveTypekey, rLMap);
				}
				//鍵取得
				HashMap raidKeyMap = (HashMap)(driveKeyMap.get(strDriveTypekey));
				//1.2 Raid level毎mapへ分類
				if(!raidKeyMap.containsKey(strRaidLevelkey)) {
					ArrayList arList = new ArrayList();
					//Drive Type & RAID Levelの組み合わせの鍵がないため鍵を設定
					raidKeyMap.put(strRaidLevelkey,arList);
				}
				
				ArrayList otherPollVolList = (ArrayList)(raidKeyMap.get(strRaidLevelkey));
				otherPollVolList.add(poolVolCand);
			}
		}

	}

	/**
	 * @brief 容量比計算(long値扱い)
	 * @param lCapa1 long 対象Aの容量
	 * @param lCapa2 long 対象Bの容量
	 * @param capaUnit UNIT 表示単位(GB/Bなど)
	 * @param comUtil SJctrComUtility ユーティリティクラス
	 * @param percentFlg boolean ： true → %表記あり
	 *                             false→ %表記なし
	 * @return strDispRatio String 容量比文字列
	 **/
	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil, boolean percentFlg) {
		long lBlock1 = 0;
		long lBlock2 = 0;
		String strDispRatio = "";
		int iRatio = 0;
		double dRatio = 0.0;
		String strRatio = "";
		String strSuitCapa1 = "";
		String strSuitCapa2 = "";
		SJctrCapacityUtility capaUtil = null;

		// A negative capacity on either side renders every field as "?", for example "? / ? [?
		// %]".
		if (lCapa1 < 0 || lCapa2 < 0) { 
			SJctrLogUty.warn("SJctrPoolUtility", "toCapaRatioSumaryDisplay", "lCapa1=" + String.valueOf(lCapa1) + " lCapa2=" + String.valueOf(lCapa2));
			if (!percentFlg) {
				strDispRatio = toCompSummaryDisplay("?", "?");
			} else {
				strDispRatio = toRatioSummaryDisplay("?", "?", "?");
			}
			return strDispRatio;
		}
		
		// The percentage comes from the raw capacities before unit conversion, so rounding in the
		// displayed sizes does not change it.
		strRatio = capaRatioCalculation(lCapa1, lCapa2);
		// 文字列変換
		capaUtil = comUtil.getCapacityUtility();
		lBlock1		= capaUtil.valueOf(lCapa1, capaUnit);
		lBlock2		= capaUtil.valueOf(lCapa2, capaUnit);
		strSuitCapa1= capaUtil.toUnitString(lBlock1);
		strSuitCapa2= capaUtil.toUnitString(lBlock2);
		if (!percentFlg) {
			strDispRatio = toCompSummaryDisplay(strSuitCapa1, strSuitCapa2);
		} else {
			strDispRatio = toRatioSummaryDisplay(strSuitCapa1, strSuitCapa2, strRatio);
		}
		
		return strDispRatio;
	}

	/**
	 * @brief 容量比計算(long値扱い) : %表記付き
	 * @param lCapa1 long 対象Aの容量
	 * @param lCapa2 long 対象Bの容量
	 * @param capaUnit UNIT 表示単位(GB/Bなど)
	 * @param comUtil SJctrComUtility ユーティリティクラス

	 * @return strDispRatio String 容量比文字列
	 **/
	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil) {
		return toCapaRatioSumaryDisplay(lCapa1, lCapa2, capaUnit, comUtil, true);
	}
	/**
	 * @brief 容量比計算文字列生成
	 * @param str1 String 容量1文字列
	 * @param str2 String 容量2文字列
	 * @param strRatio String 計算済み割合文字列
	 * @return strDispRatio String 容量比文字列
	 **/
	public String toRatioSummaryDisplay(String str1, String str2, String strRatio) {
		String strDispRatio = "";
		strDispRatio = toCompSummaryDisplay(str1, str2);
		// Produces "A / B [R %]".
		strDispRatio = strDispRatio + " [" + strRatio + " %" + "]";
		return strDispRatio;
	}
	
	/**
	 * @brief 容量比計算文字列生成(容量1のみ)
	 * @param str1 String 容量1文字列
	 * @param strRatio String 計算済み割合文字列
	 * @return strDispRatio String 容量比文字列
	 **/
	public String toRatioSummaryDisplay(String str1, String strRatio) {
		
		String strDispRatio = "";
		
		strDispRatio = str1 + " [" + strRatio + " %" + "]";
		
		return strDispRatio;
		
	}
	/**
	 * @brief 容量比文字列生成
	 * @param str1 String 容量1文字列
	 * @param str2 String 容量2文字列
	 * @return strDispRatio String 容量比文字列
	 **/
	public String toCompSummaryDisplay(String str1, String str2) {
		String strDispRatio = "";
		strDispRatio = str1 + " / " + str2;
		return strDispRatio;
	}
	/**
	 * @brief 容量比計算
	 * @param lCapaUsed 対象(UsedCapa等)の容量(Capacity)
	 * @param lCapaTotal 全体(Total Capa等)の容量(Capacity)
	 * @return strRatio(比計算結果)
	 * @note 0%超1%未満の場合は1にする
	 **/
	public String capaRatioCalculation(long lCapaUsed, long lCapaTotal){
		int iRatio = 0;
		double dRatio = 0.0;
		String strRatio = "";

		if (lCapaUsed < 0 || lCapaTotal < 0) {
			strRatio = "?";
			return strRatio;
		}

		// DIV/0
		if (lCapaTotal == 0) {
			strRatio = "-";
			return strRatio;
		}
		dRatio = (double) lCapaUsed / (double) lCapaTotal;
		dRatio = dRatio * 100;
		// Usage above 0% but below 1% is shown as 1 so that a non-zero pool never reads 0.
		// Everything else truncates: 1 of 200 gives "1", 199 of 200 gives "99", and 300 of 200
		// gives "150".
		if (dRatio > 0 && dRatio < 1) {// 0% -> 1%へ丸め,但しDIV/0は上記で除外済み
			iRatio = 1;
		} else {
			iRatio = (int) dRatio;
		}

		strRatio = SJctrComUtility.toDecString(iRatio);

		return strRatio;
	}
	/**
	 *
	 * @brief Pool状態取得(文字列変換済み)<br>
	 * @param poolDtl SJmoPoolDetail プール情報
	 * @return String プール状態文字列
	 *
	 **/
	public String toPoolStatusDisplay(SJmoPoolDetail poolDtl){
		//プール状態ビット
		int iPoolStatusBit = 0;
		//プール状態文字列
		String strPoolStatus = guidanceHandle.getGuidance("UNKNOWN");
		// 未接続時等のpoolDtl == null は処理をスキップする
		if(poolDtl != null) {	
			//プール状態ビット取得
			iPoolStatusBit = toPoolStatusIconBit(poolDtl, 0);
			//状態取得
			strPoolStatus = toStatusDisplay(iPoolStatusBit);
		}
		// A missing guidance text is shown as "?" before caching.
		if (strPoolStatus.equals("N/A")) { strPoolStatus = "?"; }			// strPoolStatusは"N/A"ではなく"?"
		return  getCache(strPoolStatus, POOL_STATUS);
	}

	/**
	 *
	 * @brief Pool状態取得(アイコン用)<br>
	 * @param poolDtl SJmoPoolDetail プール情報
	 * @return int アイコンコード
	 *
	 **/
	public int toPoolStatusIconDisplay(SJmoPoolDetail poolDtl){
		//プール状態ビット
		int iPoolStatusIconBit = 0;
		// アイコンコード初期値
		int iPoolStatusIcon = 0x3004;
		// 未接続時等のpoolDtl == null は処理をスキップする
		if(poolDtl != null) {	
			//プール状態ビット取得
			iPoolStatusIconBit = toPoolStatusIconBit(poolDtl, 1);
			//アイコンコード取得
			iPoolStatusIcon = toStatusIconDisplay(iPoolStatusIconBit);
		}
		return iPoolStatusIcon;		
	}

	/**
	 *
	 * @brief Pool状態ビット取得<br>
	 * @param poolDetail SJmoPoolDetail プール情報
	 * @param igetFlg 0:文字列変換済みプール状態を取得
	 *				  1:アイコン用
	 * @return Int プール状態ビット
	 * Pool詳細テーブルにおけるPool Statusの値とアイコン取得を行うか、プールステータス文字列化を行うかを判別するためのビット
	 *
	 **/
	public int toPoolStatusIconBit(SJmoPoolDetail poolDetail, int igetFlg) {
		// Pool状態(Pool詳細テーブルにおけるPool Statusの値)
		long lPoolStatus		= 0L;
		// Pool状態コード
		long lPoolStatusValue	= 0L;
		// Pool状態(アイコン用)
		int iStatusIconBit		= 0;
		// Pool状態(文字列変換済みPool状態用)
		int iStatusBit			= 0;
		// 呼び出し元へ返却するPool状態
		int iRtnBit				= 0;
		// Pool状態取得
		lPoolStatus = poolDetail.getPoolStatus();
		// 上位ビット → 警告(閾値超過)
		if((lPoolStatus & 0xe0000000L) != 0) {
			iStatusIconBit |= 0x01;
			// The string path and the icon path keep separate flag sets. Threshold and shrinking
			// map to 0x08 and 0x04 here, but the icon path folds every warning into 0x01.
			iStatusBit |= 0x08;
		}
		// 警告
		if((lPoolStatus & 0x10000L) != 0) {
			iStatusIconBit |= 0x01;
			iStatusBit |= 0x01;
		}
		// 警告(縮小中)
		if((lPoolStatus & 0x800000L) != 0) {
			iStatusIconBit |= 0x01;
			iStatusBit |= 0x04;
		}
		// Pool状態コード取得
		lPoolStatusValue = lPoolStatus & 0xffffL;
		// 状態コード0x1000〜0x1002は閉塞
		if(lPoolStatusValue == 0x1000L) {
			iStatusIconBit |= 0x02;
			iStatusBit |= 0x02;
		}
		else if(lPoolStatusValue == 0x1001L) {
			iStatusIconBit |= 0x02;
			iStatusBit |= 0x02;
		}
		else if(lPoolStatusValue == 0x1002L) {
			iStatusIconBit |= 0x02;
			iStatusBit |= 0x02;
		}
		// 状態コード0x1005は状態ビットを変更しない
		else if(lPoolStatusValue != 0x1005L) {
			// 状態コード0x1006は警告(閾値超過)
			if(lPoolStatusValue == 0x1006L) {
				iStatusIconBit |= 0x01;
				iStatusBit |= 0x08;
			}
			// 上記以外の状態コードは不明扱い
			else {
				// Any status code other than 0x1000-0x1002, 0x1005 and 0x1006 overwrites both
				// results with -1, discarding flags already set from the high bits, so the pool
				// reads as unknown.
				iStatusIconBit = -1;
				iStatusBit = -1;
			}
		}
		// 取得form
		if(igetFlg == 0) {
			iRtnBit = iStatusBit;	// 文字列変換済みプール状態を返す
		} else if (igetFlg == 1) {
			iRtnBit = iStatusIconBit;	// 画像用プール状態を返す
		} else {
			// Any flag other than 0 or 1 returns -1, which both display methods treat as unknown.
			iRtnBit = -1;	
		}
		return iRtnBit;
	}

	/**
	 *
	 * @brief Pool状態文字列変換<br>
	 * @param iStatusBit プール状態
	 * @return String 状態を表す文字列
	 * 画像と状態の表示優先順位に関する仕様の配置を参考にif文を構築
	 **/
	public String toStatusDisplay(int iStatusBit){
		
		// Pool状態文字列
		String strStatus = guidanceHandle.getGuidance("UNKNOWN");
		
		// Checks run in display priority order: blocked, warning, threshold, then shrinking. A
		// non-zero value with none of these bits keeps UNKNOWN.
		if(iStatusBit == -1) {

			strStatus = guidanceHandle.getGuidance("UNKNOWN");

		    // Blocked
		}else if((iStatusBit & 0x02) != 0) {
			strStatus = guidanceHandle.getGuidance("BLOCKED"); 
		    // WARNING
		}else if((iStatusBit & 0x01) != 0) {
			strStatus = guidanceHandle.getGuidance("STS_WARNING");
			// OverThreshold
		}else if((iStatusBit & 0x08) != 0) {
			strStatus = guidanceHandle.getGuidance("EXCEED_THRESHOLD");
			// shrink
		}else if((iStatusBit & 0x04) != 0) {
			strStatus = guidanceHandle.getGuidance("SHRINKING");
		    // Poolはnormal状態
		} else if(iStatusBit == 0) { 
			strStatus = guidanceHandle.getGuidance("NORMAL"); 
		}
		if (strStatus.equals("N/A")) { strStatus = "?"; }		// strStatusは"N/A"ではなく"?"
		return strStatus;
	}
	
	/**
	 *
	 * @brief アイコンコード取得<br>
	 * @param iStatusIconBit プール状態
	 * @return int アイコンコード
	 *
	 **/
	public int toStatusIconDisplay(int iStatusIconBit){
		
		int iStatusIcon = 0x3004;

		// Unknown, blocked and unmatched values all share the default icon. Only exactly 0 gives
		// the normal icon.
		if(iStatusIconBit == -1) {
			// 状態不明
			iStatusIcon				= 0x3004;	
		}
		// 閉塞
		else if((iStatusIconBit & 0x02) != 0) {
			iStatusIcon				= 0x3004;
		}
		// 警告
		else if((iStatusIconBit & 0x01) != 0) {
			iStatusIcon				= 0x3003;
		}
		// 正常
		else if(iStatusIconBit == 0) {
			iStatusIcon				= 0x3001;
		}
		return iStatusIcon;
	}

	/**
	 * @brief プール名表示
	 * @param poolDtl SJmoPoolDetail プール情報
	 * @return プール名表示
	 */
	public String toPoolNameDisplay(SJmoPoolDetail poolDtl) {
		String strPoolNameID = "?";
		
		strPoolNameID = getPoolDisplayName(poolDtl);

		return getCache(strPoolNameID, POOL_NAME);
	}

	/**
	 * @brief プール名表示
	 * @param poolNameInf SJmoPoolNameInfo プールNAME情報
	 * @return プール名表示
	 */
	public String toPoolNameDisplay(SJmoPoolNameInfo poolNameInf) {
		String strPoolNameID = null;
		
		strPoolNameID = getPoolDisplayName(poolNameInf);

		return getCache(strPoolNameID, POOL_NAME);
	}

	/**
	 * @brief プール名表示文字列作成(プール名(ID))
	 * @param poolDtl SJmoPoolDetail プール情報
	 * @return String Pool名表示文字列
	 */
	public static String getPoolDisplayName(SJmoPoolDetail poolDtl){
		// 表示文字列
		String strPoolName = "?";
		// PoolID 文字列(10進)
		String strPoolID = "?";

		String strPoolNameID = "?";

		int iPoolID = 0;
		// プール情報NULLチェック
		if(null != poolDtl){
			iPoolID = poolDtl.getPoolId();
			strPoolID = SJctrComUtility.toDecString(iPoolID);
			strPoolName = poolDtl.getPoolName();
			// プール名(ID)を作成
			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}
		else {
			// プール情報NULLの時
			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}
		return strPoolNameID;
	}
	
	/**
	 * @brief プール名表示文字列作成(プール名(ID))
	 * @param poolNameInf SJmoPoolNameInfo プールNAME情報
	 * @return String Pool名表示文字列
	 */
	public static String getPoolDisplayName(SJmoPoolNameInfo poolNameInf){
		String strPoolName = "?";
		String strPoolID = "?";
		String strPoolNameID = "";

		int iPoolID = 0;
		// POOL NAME情報NULLチェック
		if(null != poolNameInf){
			iPoolID = poolNameInf.getPoolId();
			strPoolID = SJctrComUtility.toDecString(iPoolID);
			strPoolName = poolNameInf.getStrName();
			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		} else {
		// POOL NAME情報NULLの時
			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}
		return strPoolNameID;
	}

	/**
	 * @brief プール属性表示文字列作成
	 * @param poolDtl SJmoPoolDetail プール情報
	 * @return String プール属性表示文字列
	 */
	public String toPoolAttributeDisplay(SJmoPoolDetail poolDtl){
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		if(null != poolDtl){
			byte byPoolKind = poolDtl.getPoolKind();
			// Kind 8 shows the copy label. Kinds other than 2 and 8 keep "?".
			if(byPoolKind==8) {
				strGetGuid= guidanceHandle.getGuidance("DSS_COPY");
			}
			else if(2==byPoolKind) {
				// TierEffect有効か
				boolean tierFlg = (0 != (poolDtl.getITierControlInfo() & 0x80));
				// HRT有効か
				boolean hrtFlg = ((0x80 | 0x10) ==
						(poolDtl.getITierControlInfo() & (0x80 | 0x10)));
				int iEmu = poolDtl.getEmulationType();
				// HRT needs both 0x80 and 0x10 set. HRT with emulation type other than 0 leaves
				// "?" and does not fall through to the HDT or MFDT branches.
				if(hrtFlg) {
					if(iEmu==0) {
						strGetGuid= guidanceHandle.getGuidance("HRT");
					}
				} else if(tierFlg) {
					if(iEmu==0) {
						strGetGuid= guidanceHandle.getGuidance("HDT");
					}
					else if(iEmu==1) {
						strGetGuid= guidanceHandle.getGuidance("MFDT");						
					}
				} else {
					//エミュレーション種別0の場合プールオプションフラグからDirectMappingを判定
					if (iEmu == 0) {
						// For emulation 0 without tiering, option flag bit 0x20000000 selects the
						// Direct Mapping label.
						boolean directMappingFlg = ((0L) != (poolDtl.getLPoolOptionFlag() & 0x20000000L));
						if (directMappingFlg) {
							// DP/HDP(Direct Mapping)
							strGetGuid= guidanceHandle.getGuidance("DIRECT_MAPPING_HDP");
						} else {
							// DP/HDP
							strGetGuid= guidanceHandle.getGuidance("HDP");
						}
					} else if (iEmu == 1) {
						// DP/HDP(MF)
						strGetGuid= guidanceHandle.getGuidance("MFDP");
					}
				}
			}
		}
		buf.append(strGetGuid);
		return getCache(buf.toString(), POOL_ATTR);
	}

	/**
	 * プールのRaidLevelを取得
	 * @param iPoolDatailRaidLevel Pool詳細のRaidLevel(ビットパターン)
	 * @param iRaidLevelMask Raid Level マスクパターン
	 * @return プールのRaidLevel
	 * 		0:(未使用状態Poolを想定) マスクパターンと Pool詳細のRaidLevel は重ならない
	 *     -2: 2つ以上のPool RaidLevel が許可されている
	 *     それ以外:該当するマスクパターンのPool RaidLevel が指定されている
	 */
	public int getPoolRaidLevel(int iPoolDatailRaidLevel, int iRaidLevelMask) {
		// Poolの判定用に取得する非InterMixRAIDパターンの値
		int iPoolRaidLevel = iPoolDatailRaidLevel & iRaidLevelMask;
		// InterMix or 複数RAID許可されていたら、値「-2」を設定
		if (1 < Integer.bitCount(iPoolRaidLevel)) {
			iPoolRaidLevel = -2;
		}
		return iPoolRaidLevel;
	}
	
	/**
	 * プールのRaidLevelに対応するRaidLevelを取得
	 * @param iPoolRaidLevel Pool RaidLevel(ビットパターン)
	 * @see RAIDLV_POOL2LDEVDETAIL
	 * @return LdevDetailのRAIDレベル
	 * 		-1：未定義(PoolRaidLevelが存在しない場合)
	 */
	private int getLdevRaidLvFromPoolRaidLv(int iPoolRaidLevel) {
		// LdevDetailのRAIDレベル
		int iLdevRaidLevel = -1;
		// Returns -1 for any value not in the map. Callers route -2 to the mixed label before
		// reaching this lookup.
		Integer mapGetLdevRaidLevel = RAIDLV_POOL2LDEVDETAIL.get(iPoolRaidLevel);
		if (mapGetLdevRaidLevel != null) {
			iLdevRaidLevel = mapGetLdevRaidLevel;
		}
		return iLdevRaidLevel;
	}

	/**
	 * 
	 * @param iPoolRaidLv 対象Poolのraid level
	 * @param byPoolKind Poolの種別
	 * @return String プールRAIDレベル表示文字列
	 */
	private String toPoolRaidLevelDisplayQSDP(int iPoolRaidLv, byte byPoolKind){
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		// プールのRAIDレベルを設定(複数RAIDレベル時は-2が設定される)
		int iPoolRaidLvMaskRslt = getPoolRaidLevel(iPoolRaidLv, SJctrPoolUtility.POOL_RAID_LEVEL_ALLMASK);
		// プール種別が2または8で、RAIDレベルが定義されている場合
		if((byPoolKind==2
				|| byPoolKind==8
				) && 0 != iPoolRaidLvMaskRslt){
			
			// インターミックスまたはOTHERに複数のRAIDレベルが設定されている場合
			if(-2 == iPoolRaidLvMaskRslt){
				strRaidLvTmp = guidanceHandle.getGuidance("MIXED");
				if(!strRaidLvTmp.equals("N/A")){
					strRaidLv = strRaidLvTmp;
				}
			}
			// 単一のRAIDレベルの場合
			else {
				// 対応するLdevDetailのRAIDレベル、未定義の場合は-1
				int iLdevRaidLv = getLdevRaidLvFromPoolRaidLv(iPoolRaidLvMaskRslt);
				//LdevDetailのRAIDレベル名を取得
				if(-1 != iLdevRaidLv){
					strRaidLvTmp = dataChange.getRAIDLevelName(iLdevRaidLv);
					if(!strRaidLvTmp.equals("N/A")){
						strRaidLv = strRaidLvTmp;
					}
				}
			}
		}
		return strRaidLv;
	}
	
	/**
	 * @brief プールRAIDレベル表示(Tier) 文字列
	 * @param iPoolRaidLv int Pool情報のRAIDレベル(ビットパターンint)
	 * @return String プールRAIDレベル表示文字列
	 */
	private String toPoolRaidLevelDisplayTier(int iPoolRaidLv){
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		// プールのRAIDレベルを設定(複数RAIDレベル時は-2が設定される)
		int iPoolRaidLvMaskRslt = getPoolRaidLevel(iPoolRaidLv, SJctrPoolUtility.POOL_RAID_LEVEL_TIERMASK);

		// Pool RAIDレベルが定義されている場合、定義されていない(未使用時の値等)場合は設定しない
		if(0 != iPoolRaidLvMaskRslt){

			// インターミックスまたはOTHERに複数のRAIDレベルが設定されている場合
			if(-2 == iPoolRaidLvMaskRslt){
				strRaidLvTmp = guidanceHandle.getGuidance("MIXED");
			}

			// 単一のRAIDレベルの場合
			else {
				// 対応するLdevDetailのRAIDレベル、未定義の場合は-1
				int iLdevRaidLv = getLdevRaidLvFromPoolRaidLv(iPoolRaidLvMaskRslt);
				//LdevDetailのRAIDレベル名を取得
				if(-1 != iLdevRaidLv){
					strRaidLvTmp = dataChange.getRAIDLevelName(iLdevRaidLv);
				}
			}
		}
		// An unmapped level or an "N/A" name leaves the default "?(?)".
		if(!strRaidLvTmp.equals("N/A")){
			strRaidLv = strRaidLvTmp;
		}
		return strRaidLv;
	}

}
