package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	// -------------------------------------------------------------------------
	// Constants / Members
	// -------------------------------------------------------------------------
	public static int POOL_MAX_REL_DPVOL = 63232;
	public static String HAIFUN_STR = "-";

	/*
	 * 容量縮小の判定対象となるプールステータス値
	 */
	private static final long spPoolStatusList[] = {
		0x00001005L,
		0x80001006L,
		0x40001006L,
		0xC0001006L,
		0xA0001006L,
	};

	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
	private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE;
	private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS;
	private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;

	// -------------------------------------------------------------------------
	// Decide VVOL
	// -------------------------------------------------------------------------
	public String toVVolUsedCapacityRatioDisplay(SJmoHDPRelation hdpRelation, String strUnit, SJctrComUtility comUtil ){
		String strRtn = "?";
		long lUsedPages = 0;
		long lUsedCap = 0;
		long lTotalCap = 0;
		long lUsedCapRatio = 0;
		int iEmu = 0;

		if (hdpRelation != null) {
			// valueOf throws if strUnit is null or does not name a UNIT constant.
			SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			iEmu = changeEmulationType(hdpRelation.getIEmulationType());

			// In PAGE units the used and reserved page counts are compared with the total pages
			// derived from the LBA capacity. Other units compare the used pages times the page
			// capacity with the DP-Vol capacity.
			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE) ){
				lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
			}else {
				// 625 is the converted value for pool emulation 0. Cylinder capacity for that type
				// is shown as "-" instead of a ratio.
				if( 625 == iEmu && selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ){
					return getCache( HAIFUN_STR, POOL_CAPACITY );
				}

				lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
				lTotalCap = hdpRelation.getLDPVolCapa();
			}

			// A negative used or total capacity, including a product that overflowed, leaves "?".
			// A zero total shows "-".
			if ((lUsedCap >= 0) && (lTotalCap >= 0)) {
				if( 0 == lTotalCap ){
					return getCache( "-", POOL_CAPACITY );
				}

				lUsedCapRatio = getNumRatio((double)lUsedCap, (double)lTotalCap);

				if (lUsedCapRatio >= 0) {
					strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
				}
			}
		}

		return getCache( strRtn, POOL_CAPACITY );
	}


	/**
	 * 消費容量％表示(LUN仮想VVol(CapaSave パラメータ)向け)
	 * @param hdpRelation : SJmoHDPRelation
	 * @return : 戻り値：String型 消費容量率
	 */
	public String toLUNVVolUsedCapacityRatioDisplay(SJmoHDPRelation hdpRelation, String strUnit, SJctrComUtility comUtil){
		String strRtn = "?";
		long lUsedPages = 0;
		long lUsedCap = 0;
		long lTotalCap = 0;
		long lUsedCapRatio = 0;
		int iEmu = 0;
		
		if (hdpRelation != null) {
			SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			iEmu = changeEmulationType(hdpRelation.getIEmulationType());

			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE) ){
				lUsedCap = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lTotalCap = getPages(iEmu, hdpRelation.getLTotalCapaLBA(), comUtil);
			}
			else{
				lUsedPages = hdpRelation.getLUsedpage() + hdpRelation.getLReservedPage();
				lUsedCap = lUsedPages * hdpRelation.getLPageCapa();
				lTotalCap = hdpRelation.getLDPVolCapa();
			}

			// Unlike the VVol variant, a zero total gives "?", there is no cylinder special case,
			// and the result is not passed through getCache.
			if ((lUsedCap >= 0) && (lTotalCap > 0)) {
				lUsedCapRatio = getNumRatio((double)lUsedCap, (double)lTotalCap);
				if (lUsedCapRatio >= 0) {
					strRtn = SJctrComUtility.toDecString(lUsedCapRatio);
				}
			}
		}
		return strRtn;
	}

	/**
	 * 引数は数値、計算結果(百分率)をlongで返す。
	 * 0 より大きく 1 未満の場合は 1、dNum2 が 0 の場合は -1 を返す。
	 * @param dNum1 :double
	 * @param dNum2 :double
	 * @return long lRatio 
	 */
	public long getNumRatio(double dNum1, double dNum2){
		long lRatio = 0;
		double dRatio = 0;

		if  (dNum2 == 0) {
			dRatio = -1;
		} else {
			dRatio = ( dNum1 / dNum2 ) * 100;
		}
		// Rounding up applies only to the open interval (0, 1). A ratio of exactly 0, and the -1
		// set for a zero divisor, fall through to the cast unchanged.
		if ((dRatio > 0 ) && (dRatio < 1)){
			lRatio = 1;
		}else {
			lRatio = (long)dRatio;
		}
		return lRatio;
	}


	/**
	 * プールの Emulation Type を LDev の Emulation Type 定義に変換
	 * @param iPoolEmu : int
	 * @return int iLdevEmulation
	 */
	public int changeEmulationType(int iPoolEmu){
		int iLdevEmulation = 0;

		// LDev の Emulation Type 定義に変換
		if( 0  == iPoolEmu )
			iLdevEmulation = 625;
		else if( 1 == iPoolEmu )
			iLdevEmulation = 155;
		else if( 2 == iPoolEmu )
			iLdevEmulation = 154;
		else if( 32922 == iPoolEmu )
			iLdevEmulation = 32922;
		else                           // 上記以外
			iLdevEmulation = -1;

		return iLdevEmulation;
	}
	/**
	 * 閾値 ＋ 枯渇（警告/枯渇閾値） 文字列返却
	 * @param poolDtl : SJmoPoolDetail
	 * @return 戻り値：String型 strPoolThreshold
	 */
	public String toPoolThresholdDisplay(SJmoPoolDetail poolDtl){
		StringBuffer buf = new StringBuffer();
		String strPoolThreshold = "?";

		if(null != poolDtl){
			// 警告閾値表示
			strPoolThreshold = toPoolWarningThresholdDisplay(poolDtl);
			strPoolThreshold += " % / ";
			// 枯渇閾値表示
			strPoolThreshold += toPoolDepletionThresholdDisplay(poolDtl);
			strPoolThreshold += " %";
		}else{
			// Keeps the same "W % / D %" layout as the non-null case, with both values unknown.
			strPoolThreshold = "? % / ? %";
		}
		buf.append(strPoolThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}



	/**
	 * DP-Vol 閾値 文字列返却
	 * @param hdpRel : SJmoHDPRelation
	 * @return 戻り値：String型 strDpThreshold
	 */
	public String toDpThresholdDisplay(SJmoHDPRelation hdpRel, SJctrComUtility comUtl) {
		StringBuffer buf = new StringBuffer();
		String strDpThreshold = "?";

		if( null != hdpRel ){
			short sThreshold = hdpRel.getSThreshold();
			// 閾値表示
			strDpThreshold = SJctrComUtility.toDecString( sThreshold );
		}
		buf.append(strDpThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * DP-Vol数 文字列返却
	 * @param hdpRelByPool : SJmoHDPRelationByPool
	 * @return 戻り値：String型 strDpVolNum
	 */
	public String toVVolNumDisplay( SJmoHDPRelationByPool hdpRelByPool, SJctrComUtility comUtil, SJmoPoolDetail poolDetail ) {
		int iDpVolNum = 0;
		String strDpVolNum = "";
		String strMaxAllow = "";
		StringBuffer buf = new StringBuffer();
    	String strGetGuid = "?";

		if( null != hdpRelByPool ){
			iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();

			if( iDpVolNum < 0 ){
				strDpVolNum = "?";
			}else{
				strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
			}
		}else{
			strDpVolNum = "?";
		}

		//ダイレクトマッピングチェック
		boolean directMappingFlg = false;
		// poolDetail is not null-checked here. Direct mapping counts only for pool kind 2 with
		// option bit 0x20000000 set.
		if( 2 == poolDetail.getPoolKind()) {
			directMappingFlg = (0 != (poolDetail.getLPoolOptionFlag() & 0x20000000L))? true : false;
		}

		if(!directMappingFlg) {
			strMaxAllow = comUtil.getStrMaxAllowed(POOL_MAX_REL_DPVOL);
		} else {
			String strMaxAllowed  = guidanceHandle.getGuidance("MAX_ALLOWED");
			strMaxAllow = " (" + strMaxAllowed + " " + HAIFUN_STR + ")";
		}

		//DP-Vol数 + DPVOL最大値(63232)
		buf.append(strDpVolNum);
		buf.append(strMaxAllow);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

   // -------------------------------------------------------------------------
   // Decide Pool
   // -------------------------------------------------------------------------
	/**
	 * Pool Vol数 文字列返却
	 * @param poolDtl : SJmoPoolDetail
	 * @param comUtl : SJctrComUtility
	 * @param bSummary : boolean
	 * @return 戻り値：String型 strPoolVolNum
	 */
	public String toPoolVolNumDisplay( SJmoPoolDetail poolDtl, SJctrComUtility comUtl, boolean bSummary ) {
		StringBuffer buf = new StringBuffer();
    	String strGetGuid = "?";
		if( null != poolDtl && null != comUtl ){
			int iPoolVolNum = poolDtl.getPoolVolNum();
			if( 0 <= iPoolVolNum ){
				String strPoolVolNum = SJctrComUtility.toDecString(iPoolVolNum);
				// The summary form appends the 1024 maximum to both the count and the "?"
				// fallback.
				if( bSummary ){
					strPoolVolNum = strPoolVolNum + comUtl.getStrMaxAllowed( 1024 );
				}
				buf.append(strPoolVolNum);
			}else{
				if( bSummary ){
					strGetGuid = strGetGuid + comUtl.getStrMaxAllowed( 1024 );
				}
				buf.append(strGetGuid);
			}
		}else{
			if( bSummary ){
				strGetGuid = strGetGuid + comUtl.getStrMaxAllowed( 1024 );
			}
			buf.append(strGetGuid);
		}
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * Shrinkable プール容量縮小可/不可 文字列返却
	 * @param poolDtl : SJmoPoolDetail
	 * @param poolVolInfList : List<SJmoPoolVolInfo>
	 * @param ldevDetailList : List<SJmoLdevDetail>
	 * @return 戻り値：String型 strShrinkable 容量縮小可/不可
	 */
   public String toPoolShrinkableDisplay( final SJmoPoolDetail poolDtl, final List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList,List<SJmoVdevDetail> vdevDetailList, List<SJmoPgDetail> pgDetailList) {
      StringBuffer buf = new StringBuffer();

      String strPoolShrinkable = "?";
      if( null != poolDtl && null != poolVolInfList ){
	      // The mask is positive, so the AND is either 0 or 0x800000. This branch runs only when
	      // that bit is clear; when the bit is set the result is "-".
	      if( 0 >= (0x800000L & poolDtl.getPoolStatus()) ){
	    	  // ローカル変数
	          final String strYes = guidanceHandle.getGuidance( "YES" );
	          final String strNo  = guidanceHandle.getGuidance( "NO" );
	          boolean bResult = false;

	          long lPoolStatus = poolDtl.getPoolStatus();

	          // 簡易判定
	          for(int iCnt=0; iCnt < spPoolStatusList.length; ++iCnt){
	        	  if( spPoolStatusList[iCnt] == lPoolStatus){
	        		  bResult = true;
	        		  break;
	              }
	          }

	          if(!bResult){
	        	  buf.append(strNo);
	        	  return getCache(buf.toString(), POOL_SHRINKABLE);
	          }

	          // 初期状態
	          strPoolShrinkable = strNo;

	          //ダイレクトマッピングチェック
	          boolean directMappingFlg = false;
	          directMappingFlg = (0 != (poolDtl.getLPoolOptionFlag() & 0x20000000L))? true : false;
	          // 処理(ダイレクトマッピング)
	          if(directMappingFlg) {
	          	if(ldevDetailList == null)
	          	{
           	      return getCache("?", POOL_SHRINKABLE);
	             }
	             strPoolShrinkable = directMappingPoolShrinkableCheck(poolVolInfList, ldevDetailList);
	          	 buf.append(strPoolShrinkable);
	             return getCache(buf.toString(), POOL_SHRINKABLE);
	          }

	          // 閾値でのチェック
	          List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl,poolVolInfList);
	          // nullチェック
	          if(ldevDetailList == null || ldevDetailList.isEmpty() || vdevDetailList == null || vdevDetailList.isEmpty() || pgDetailList == null || pgDetailList.isEmpty()){
	        	  return getCache("?", POOL_SHRINKABLE);
	          }

	          // 実使用状態でのチェック
	          thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl,
				                                                  thresholdCheckList,
				                                                  poolVolInfList,
				                                                  ldevDetailList,
				                                                  vdevDetailList,
				                                                  pgDetailList );

	          // For pool kind 8 the subscription check is skipped. Any volume that survives the
	          // threshold and actual-usage checks is enough for Yes.
	          if(8 == poolDtl.getPoolKind() ) {
	        	  if (!thresholdCheckList.isEmpty())
	        	  {
	        		  strPoolShrinkable = strYes;
	        	  }
	          }else{
		          List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
		          if (!thresholdCheckList.isEmpty())
		          {
		             // 余裕量でのチェック
		             subscriptionCheckList = checkShrinkableFromSubscription(poolDtl,thresholdCheckList);
		          }

		          if (!subscriptionCheckList.isEmpty()){
		        	  strPoolShrinkable = strYes;

		        	  // HRT Vol 縮小可否チェック
		              // 処理(プール)
		              if(2 == poolDtl.getPoolKind() ) {
		            	  // 0x90 is 144, so this requires both the 0x80 and 0x10 bits to be set.
		            	  // The HRT check then replaces the Yes already chosen.
		            	  if( 144 == ( poolDtl.getITierControlInfo() & 0x90 )){
		                   	      if(ldevDetailList == null)
		                   	      {
		                    	      return getCache("?", POOL_SHRINKABLE);
		                          }
		                   	   strPoolShrinkable = hrtShrinkableCheck(poolVolInfList,ldevDetailList,subscriptionCheckList);
		                   }
		              }
		          }
	          }
	      }
	      else
	      {
	    	  strPoolShrinkable= HAIFUN_STR;
	      }
	  }

      buf.append(strPoolShrinkable);

      return getCache(buf.toString(), POOL_SHRINKABLE);
   }
   /**
    * Shrinkable プールボリューム容量縮小可/不可 文字列返却
    * @param poolDtl : SJmoPoolDetail
    * @param poolVolInf : SJmoPoolVolInfo
    * @param ldevDetailList : List<SJmoLdevDetail>
    * @return 戻り値：String型 strShrinkable 容量縮小可/不可
    */
	public String toPoolVolShrinkableDisplay( final SJmoPoolDetail poolDtl, final SJmoPoolVolInfo poolVolInf,  List<SJmoPoolVolInfo> sysVolChkList, SJmoLdevDetail checkLdevDetail, List<SJmoLdevDetail> ssdLidt, List<SJmoLdevDetail> notDmVolList, List<SJmoLdevDetail> ldevDetailList,List<SJmoVdevDetail> vdevDetailList, List<SJmoPgDetail> pgDetailList) {
		
		StringBuffer buf = new StringBuffer();

	    String strPoolVolShrinkable = "?";
	    if( null != poolDtl && null != poolVolInf ){	    	
		    if( 0 >= (0x800000L & poolDtl.getPoolStatus()) ){		    	
		    	// ローカル変数
		    	final String strYes = guidanceHandle.getGuidance( "YES" );
		    	final String strNo  = guidanceHandle.getGuidance( "NO" );
		    	boolean bResult = false;
		
		    	long lPoolStatus = poolDtl.getPoolStatus();
		
		    	// 簡易判定
		    	for(int iCnt=0; iCnt < spPoolStatusList.length; ++iCnt){
		    		if( spPoolStatusList[iCnt] == lPoolStatus){
		    			bResult = true;
		        		  break;
		        	  }
		        }

		    	if(!bResult){
		        	 buf.append(strNo);
		        	 return getCache(buf.toString(), POOL_SHRINKABLE);        	 
		        }	    
		    	
		    	// The single volume is wrapped in a list so the pool-level threshold and
		    	// subscription helpers can be reused. The actual-usage check still receives
		    	// sysVolChkList instead of this list.
		    	List<SJmoPoolVolInfo> poolVolInfList = new ArrayList<SJmoPoolVolInfo>();
		    	poolVolInfList.add(poolVolInf);		    	
		    	
		    	// 初期状態
		    	strPoolVolShrinkable = strNo;

		    	//ダイレクトマッピングチェック
		    	boolean directMappingFlg = false;
		    	directMappingFlg = (0 != (poolDtl.getLPoolOptionFlag() & 0x20000000L))? true : false;
		    	
		    	// 処理(ダイレクトマッピング)
		    	if(directMappingFlg) {
		    		if(checkLdevDetail==null || notDmVolList == null)
		          {
		     	      return getCache("?", POOL_SHRINKABLE);
		          }
		    		// A direct-mapped volume with no connected LDEV index is Yes. A
		    		// non-direct-mapped volume is Yes only while at least two such volumes exist.
		    		// A direct-mapped volume that is connected stays No.
		    		if(checkLdevDetail.getBDM() && checkLdevDetail.getCnctLDEVIndex()==null)
		    		{
		    			strPoolVolShrinkable = strYes;
		    		}
		    		else if(!checkLdevDetail.getBDM())
		    		{
		    			strPoolVolShrinkable = notDmVolList.size() >= 2 ? strYes : strNo;
		    		}
		    		buf.append(strPoolVolShrinkable);
		    		return getCache(buf.toString(), POOL_SHRINKABLE);
		    	}
		    
		        // 閾値でのチェック
		    	List<SJmoPoolVolInfo> thresholdCheckList = checkShrinkableFromThreshold(poolDtl,poolVolInfList);
		    
		    	if(ldevDetailList == null || ldevDetailList.isEmpty() || vdevDetailList == null || vdevDetailList.isEmpty() || pgDetailList == null || pgDetailList.isEmpty()){
		    		return getCache("?", POOL_SHRINKABLE);
		    	} 
		    	
		    	// 実使用状態でのチェック
		    	thresholdCheckList = getShrinkablePoolVolFromActualUsed(poolDtl,
					                                                    thresholdCheckList,
					                                                    sysVolChkList,
					                                                    ldevDetailList,
					                                                    vdevDetailList,
					                                                    pgDetailList );		  
		
		    	if(8 == poolDtl.getPoolKind() ) {
		    		if (!thresholdCheckList.isEmpty())  
		    		{
		    			strPoolVolShrinkable = strYes;
		    		}
		    	}else{
		    		List<SJmoPoolVolInfo> subscriptionCheckList = new ArrayList<SJmoPoolVolInfo>();
		    		if (!thresholdCheckList.isEmpty())  
		    		{
		       	       // 余裕量でのチェック
		    			subscriptionCheckList = checkShrinkableFromSubscription(poolDtl,thresholdCheckList);
		    		}
		    	    
		    		if (!subscriptionCheckList.isEmpty()){
		    			strPoolVolShrinkable = strYes;
		
		    			// HRT Vol 縮小可否チェック
		    			// 処理(プール)
		    			if(2 == poolDtl.getPoolKind() ) {
		    				if( 144 == ( poolDtl.getITierControlInfo() & 0x90 )){
		    					if(checkLdevDetail==null || ssdLidt==null)
		    					{
		    						return getCache("?", POOL_SHRINKABLE);
		    					}
		    					// Only a volume with volume type 0 and drive type 5 needs at least
		    					// two entries in ssdLidt. Any other volume keeps the Yes from the
		    					// subscription check.
		    					if(checkLdevDetail.getByVolumeType() == 0 && checkLdevDetail.getByDriveType() == 5){
		    						strPoolVolShrinkable = ssdLidt.size() >= 2 ? strYes : strNo;
		    					}
		    				}                   	             
		    			}
		    		}
		    	}	    	
		    }	
		    else
		    {
		    	strPoolVolShrinkable= HAIFUN_STR;
		    }
	    }	
		buf.append(strPoolVolShrinkable);
		return getCache(buf.toString(), POOL_SHRINKABLE);
	}
 	///////////////////////////////////////////////////////////////////////////////
	// toPoolVolStatusDisplay
	// プールボリュームの状態取得処理
	// 機能：プールボリュームの状態文字列を取得する。
	// 引数：poolVolInf SJmoPoolVolInfo(プールボリューム情報)
	// 戻値：String 状態文字列
	///////////////////////////////////////////////////////////////////////////////
	public String toPoolVolStatusDisplay(SJmoPoolVolInfo poolVolInf){
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		if( null != poolVolInf ){
			long lStatus = poolVolInf.getLLDEVStatus();
			int iStatusBit = toPoolVolStatusIconBit( poolVolInf,0);
			strGetGuid = toStatusDisplay( iStatusBit );
		}
		buf.append(strGetGuid);
		return getCache(buf.toString(), POOLVOL_STATUS);
	}
	
	 /**
	 * プールボリューム一覧
	 * 状態アイコン 処理
	 * 引数：poolVolInfo   SJmoPoolVolInfo (プールボリューム情報)
	 * 戻値：iPoolVolStatusIcon   int (状態アイコン Resourceのindex)
	 */
	public int toPoolVolStatusIconDisplay(SJmoPoolVolInfo poolVolInfo){
		int iPoolVolStatusIconBit = 0;
		// This value is returned unchanged when poolVolInfo is null.
		int iPoolVolStatusIcon = 12292;

		if(poolVolInfo != null) {
			iPoolVolStatusIconBit = toPoolVolStatusIconBit(poolVolInfo,1);
			iPoolVolStatusIcon = toStatusIconDisplay(iPoolVolStatusIconBit);
		}

		return iPoolVolStatusIcon;
	}

	/**
	 *プールボリューム状態ビットからアイコンビットへの変換処理
	 * @param poolVolInfo SJmoPoolVolInfo プールボリューム情報
	 * @param igetFlg     int    変換タイプ識別子 (0:状態ビット, 1:アイコンビット)
	 * @return iRtnBit    int    変換処理後ビット
	 */
	public int toPoolVolStatusIconBit(SJmoPoolVolInfo poolVolInfo, int igetFlg){
		long lPoolVolStatus    = 0;
		long lPoolVolStatusValue = 0;
		long lVolCtrBit = 0;
		int iStatusIconBit = 0;
		int iStatusBit = 0;
		int iRtnBit = 0;
		lVolCtrBit  = poolVolInfo.getLLDEVCtrFlag();
		lPoolVolStatus = poolVolInfo.getLLDEVStatus();
		// poolvol ステータス判定
		if (lVolCtrBit == 16384L){
			iStatusIconBit |= 1;
			iStatusBit |= 4;
		}
		// Only the low byte of the status is examined. 0 leaves the bits as they are, 255 adds bit
		// 2, and any other value replaces both results with -1, discarding the control-flag bit.
		// For example, flag 16384 with low byte 0xFF gives icon bit 3 and status bit 6.
		lPoolVolStatusValue = (lPoolVolStatus & 0x00FF);
		if (lPoolVolStatusValue != 0x0000) {
			if ((lPoolVolStatusValue == 255L)) {
				iStatusIconBit |= 2;
				iStatusBit |= 2;
			}
			else {
				iStatusIconBit = -1;
				iStatusBit = -1;
			}
		}

		// igetFlg selects the result: 0 gives the status bit, 1 gives the icon bit, and any other
		// value gives -1.
		if (igetFlg == 0){
			iRtnBit = iStatusBit;
		}
		else if(igetFlg == 1){
			iRtnBit = iStatusIconBit;
		}
		else{
			iRtnBit = -1;
		}

		return iRtnBit;
    }

	/**
	 * 処理：プールボリュームの容量指定単位に対応した容量取得（表示用）
	 * @param poolVolInfo    SJmoPoolVolInfo 		プールボリューム情報
	 * @param ldevDtl        SJmoLdevDetail		LDEV詳細
	 * @param poolDtl        SJmoPoolDetail		プール情報
	 * @param selCapaUnit    UNIT				容量単位

	 * @return string    strRtn         戻り値：String型 プールボリューム容量単位付容量値表示
	 */
	public String toPoolVolCapaDisplay(SJmoPoolVolInfo poolVolInfo, SJmoLdevDetail ldevDtl, SJmoPoolDetail poolDtl, SJctrCapacityUtility.UNIT selCapaUnit, SJctrComUtility comUtil){
		String strRtn = "";
		long lPoolVolPages  = 0;
		long lPageSize      = 0;
		long lPoolVolCapa   = 0;
		long lPoolVolBlock  = 0;
		int iEmulation      = 0;
		SJctrCapacityUtility.UNIT poolVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		String strUnit = "";
		boolean bOpen= true;
		boolean bMf = true;

		if ((poolVolInfo != null) && (ldevDtl != null) && (poolDtl != null) && (selCapaUnit != null)) {
			lPoolVolPages  = poolVolInfo.getLPoolVolPages();
			iEmulation = ldevDtl.getIEmulationType();
			bOpen = comUtil.getLdevUtility().isOpenVolume( ldevDtl );
			bMf = comUtil.getLdevUtility().isMFVolume( ldevDtl );
			// A volume that is neither open nor MF has no capacity rule here and is shown as "?".
			if( !bOpen && !bMf ){
				return getCache("?", POOL_CAPACITY);
			}
			poolVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			if( selCapaUnit.equals( SJctrCapacityUtility.UNIT.PAGE ) ){
				strRtn = Long.toString(lPoolVolPages);
			}else{
				// Open volumes have no cylinder capacity, so CYL shows "-".
				if( bOpen && selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ){
					return getCache( HAIFUN_STR, POOL_CAPACITY );
				}
				lPageSize = poolDtl.getPageSize();
				// Pages times page size is passed on as KB before conversion to the selected unit.
				// For example, 3 pages of size 43008 give 129024 KB.
				lPoolVolCapa = lPoolVolPages * lPageSize;
				lPoolVolBlock  = comUtil.getCapacityUtility(). valueOf(lPoolVolCapa, poolVolCapaUnit, iEmulation);
				strRtn = comUtil.getCapacityUtility().toString(lPoolVolBlock, selCapaUnit, iEmulation);
			}

			strUnit = comUtil.getCapacityUtility().getUnitString( selCapaUnit );
			// The unit string is appended after a space in every non-"?" case, including PAGE and
			// the raw page count.
			strRtn += " " + strUnit;
		}else{
			strRtn = "?";
		}

		// This result is returned directly and is not passed through getCache.
		return strRtn;
	}
}
