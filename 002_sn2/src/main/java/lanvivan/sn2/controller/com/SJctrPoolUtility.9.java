package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Builds the display strings for pool, drive, cache-mode and capacity columns. Almost every result
 * is passed through getCache together with the weak map for its category, so the same kind of
 * value always goes to the same map.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{
	/**
	 * Placeholder shown when a value does not apply, for example a cache mode with no external
	 * volumes or cylinders for emulation type 625.
	 */
	public static  String       HAIFUN_STR          = "-";
	private static WeakHashMap<String, WeakReference<String>>  POOL_RAIDLVE;
	private static WeakHashMap<String, WeakReference<String>>  POOL_DRIVETYPE;
	private static WeakHashMap<String, WeakReference<String>>  CACHE_MODE;
	private static WeakHashMap<String, WeakReference<String>>  POOL_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>>  LDEV_ID;
	private static WeakHashMap<String, WeakReference<String>>  LDEV_NAME;

	////////////////////////////////////////////////////////////////////////////
	/**
	 * Pool Raid Level表示文字列作成<br>
	 * Pool RAID Level表示のキャッシュも行う<br>
	 *
	 * @param poolDtl	Pool詳細情報
	 *
	 * @return Pool RAID Level表示文字列
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////
	public String toPoolRaidLevelDisplay(SJmoPoolDetail poolDtl)
	{
		StringBuffer buf = new StringBuffer();
		String strRaidLv = "?(?)";

		// Only pool kinds 8 and 2 produce a level. A null pool or any other kind keeps "?(?)".
		if(null != poolDtl){
			int iPoolRaidLv     = poolDtl.getRaidLevel();
			byte byPoolKind     = poolDtl.getPoolKind();
			
			if(byPoolKind == 8){
				strRaidLv = toPoolRaidLevelDisplayQSDP(iPoolRaidLv, byPoolKind);
			}
			
		    if(2 == byPoolKind){
		    	int iTierControlInfo    = poolDtl.getITierControlInfo();
		    	// For kind 2, bit 0x80 of the tier control info selects the tier form. Without
		    	// that bit the same form as kind 8 is used.
		    	if ( 0 != (iTierControlInfo & 0x80 )) {
		    		strRaidLv = toPoolRaidLevelDisplayTier(iPoolRaidLv);	
		    	}
		    	else{
		    		strRaidLv = toPoolRaidLevelDisplayQSDP(iPoolRaidLv, byPoolKind);
		    	}
			}
		}

		buf.append(strRaidLv);

		return getCache(buf.toString(), POOL_RAIDLVE);
	}

	////////////////////////////////////////////////////////////////////////////
	/**
	 * PoolDriveTypeの表示文字列作成<br>
	 * Pool DriveType表示のキャッシュも行う<br>
	 * 
	 * Pool詳細情報のひとつDriveTypeから文字列を作成する
	 * 
	 * @param	poolDetail	Pool詳細情報
	 * @return	Drive Type名称
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////
	public String toPoolDriveTypeDisplay(SJmoPoolDetail poolDetail){

	    // By default external tier ranks are resolved. With the flag false an external pool always
	    // shows as plain external storage.
	    return toPoolDriveTypeDisplay(poolDetail, true);
	}
	
    ////////////////////////////////////////////////////////////////////////////
    /**
     * PoolDriveTypeの表示文字列作成<br>
     * Pool DriveType表示のキャッシュも行う<br>
     * 
     * Pool詳細情報のひとつDriveTypeから文字列を作成する
     * 
     * @param   poolDetail  Pool詳細情報
     * @return  Drive Type名称
     * 
     */
    ////////////////////////////////////////////////////////////////////////////
	public String toPoolDriveTypeDisplay(SJmoPoolDetail poolDetail, boolean externalTierLankFlg){
		String strDisp = "";

		int iVolumeType         = 0;    //0:内部,1:外部 
		int iVolumeTypeBit      = 0;    
        int iExtVolumeTypeBit   = 0;
		int iDriveType          = 0;    //ドライブタイプ属性
        int iNormalDrive        = 0;    //ドライブタイプ属性
        int iExtDrive           = 0;
		int iHddRpm             = 0;    //ドライブ回転属性
		int iDriveTypeRpm       = 0;    //ドライブタイプ回転属性

		if(null != poolDetail){
			iDriveTypeRpm   = poolDetail.getDriveAttribute();
			// The drive attribute packs internal drive bits in 0xE000 and external tier bits in
			// 0xE00. Exactly one group set means internal (0) or external (1). Both set means
			// mixed (-2), and neither means -1, which displays "?/?".
			iVolumeTypeBit      = iDriveTypeRpm & 0xE000;
			iExtVolumeTypeBit   = iDriveTypeRpm & 0xE00;
			iNormalDrive        = getDriveType(iDriveTypeRpm, 0xE000);
		    
		    if (iVolumeTypeBit != 0 && iExtVolumeTypeBit == 0) {
		        iVolumeType     = 0;
		        iDriveType      = iNormalDrive;
		    }
		    else if (iExtVolumeTypeBit != 0 && iVolumeTypeBit == 0) {
                iVolumeType     = 1;
                if(externalTierLankFlg){
                    // The raw masked bits are passed on unshifted, matching the 512/1024/2048 case
                    // labels. For example, attribute 0x0400 gives 1024, which is the high tier.
                    // Two tier bits, such as 0x600 = 1536, hit the default case and show MIXED.
                    iDriveType  = iExtVolumeTypeBit;
                }
            }
            else if(iVolumeTypeBit != 0 && iExtVolumeTypeBit != 0){
                iDriveType  = -2;
                iHddRpm     = -2;
            }
		    else {
                iVolumeType     = -1;
                iDriveType      = -1;
                iNormalDrive    = -1;
                iExtDrive       = -1;
		    }
			
			// Rotation speed is read only for internal volumes. External volumes show "-" for it.
			if (iVolumeType == 0){
				iHddRpm         = getDriveRpm(iDriveTypeRpm, 0xE0);
			}
            // A -2 in either value shows the bare MIXED text with no "/rpm" part.
            if (iDriveType == -2 || iHddRpm == -2){
                strDisp = guidanceHandle.getGuidance("MIXED");
            }
            else{
			    strDisp = toDriveTypeRpmDisplay( iVolumeType, iDriveType, iHddRpm);
            }
		}
		else {
			strDisp = "?";
		}

		return getCache(strDisp, POOL_DRIVETYPE);
	}
	
	////////////////////////////////////////////////////////////////////////////
	/**
	 * PoolDriveTypeの表示文字列作成<br>
	 * Pool DriveType表示のキャッシュも行う<br>
	 * 
	 * LDEVの内部外部に応じてDRIVE TYPE/RPMの表示を作成
	 * 
	 * @param	ldevDetail		LDEV詳細情報
	 * @param	pDevDetailList	PDEV詳細情報リスト
	 * @return	DRIVE TYPE/RPM名称
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////
	public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList){

	    String strDriveTypeRpm = "";
        
        byte byVolumeType       = 0;
        byte byDriveType        = 0;
        int iHddRpm             = 0;
        int iIndex              = 0;
        SJmoPdevDetail pDevDetail  = null;
        
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
        
        if(ldevDetail != null && pDevDetailList != null){
            byVolumeType = ldevDetail.getByVolumeType();
            
            if(byVolumeType == 0){
                byDriveType = ldevDetail.getByDriveType();

                // Binary search is only valid if pDevDetailList is sorted by the same
                // SJctrArrayGroupIndexComparator. If it is unsorted, the index is undefined.
                iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
                if(iIndex < 0 ){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");    
                    // When no PDEV matches, the volume type is forced to -1 so the result becomes
                    // "?/?" rather than a drive type with 0 rpm.
                    byVolumeType = -1;
                }
                else{
                    pDevDetail = pDevDetailList.get(iIndex);
                    iHddRpm = pDevDetail.getHDDrpm();
                }
            }
            // For an external LDEV the drive type and rpm stay 0, so this overload always shows
            // plain external storage. A volume type other than 0 or 1 shows "?/?".
            strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
        }
        else{
            strDriveTypeRpm = "?/?";
        }

		return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
	}
    ////////////////////////////////////////////////////////////////////////////
    /**
     * PoolDriveTypeの表示文字列作成<br>
     * Pool DriveType表示のキャッシュも行う<br>
     * 
     * 外部プールLDEVの内部外部に応じてDRIVE TYPE/RPMの表示を作成
     * 
     * @param   ldevDetail
     * @return  DRIVE TYPE/RPM名称
     * 
     */
    ////////////////////////////////////////////////////////////////////////////
    public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList,
            SJmoPoolVolInfo poolVolInfo, boolean externalTierLankFlg){

        // An external LDEV with a null poolVolInfo keeps this "?/?" default.
        String strDriveTypeRpm = "?/?";
        
        byte byVolumeType       = 0;
        byte byDriveType        = 0;
        int iHddRpm             = 0;
        int iIndex              = 0;
        int iExtDriveType       = 0;
        SJmoPdevDetail pDevDetail  = null;
        
        SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
        
        if(ldevDetail != null && pDevDetailList != null){
            byVolumeType = ldevDetail.getByVolumeType();
            
            if(byVolumeType == 0){
                byDriveType = ldevDetail.getByDriveType();
                iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
                if(iIndex < 0 ){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");    
                    byVolumeType = -1;
                }
                else{
                    pDevDetail = pDevDetailList.get(iIndex);
                    iHddRpm = pDevDetail.getHDDrpm();
                }
                strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
            }
            else{
                if(poolVolInfo != null){
                    if(externalTierLankFlg){
                        // The value must come back as 0, 512, 1024 or 2048 to get a tier label.
                        // Anything else shows MIXED. With the flag false it stays 0, which is
                        // plain external storage.
                        iExtDriveType = getExtDriveTypeRpmDisplay(poolVolInfo.getSExtLdevAttribute());
                    }
                    strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, iExtDriveType, iHddRpm);
                }
            }
        }
        return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
    }


	////////////////////////////////////////////////////////////////////////////
	/**
	 * DriveTypeの表示文字列作成<br>
	 * Pool DriveType表示のキャッシュもしない<br>
	 * 内部用DRIVE TYPE/RPM表示作成
	 * 
	 * @param	iVolumeType		内部外部種別
	 * @param	iDriveType		ドライブタイプ属性
	 * @param	iHddRpm			ディスク回転数
	 * @return	DRIVE TYPE/RPM名称
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////	
	public String toDriveTypeRpmDisplay(int iVolumeType, int iDriveType, int iHddRpm){

	    // Returns "type/rpm" without caching, so callers cache the result themselves. An unknown
	    // internal drive type gives "?/?", and SSD shows "-" for rpm.
	    String strDriveType     = "";
        String strHddRpm        = "";
        String strDriveTypeRpm  = "";
	    
	    if(iVolumeType == 0){             //内部ボリューム
	        switch(iDriveType){
			case 0:             //SAS
			    strDriveType    = guidanceHandle.getGuidance("SAS");
			    strHddRpm       = toHddRpmDisplay(iHddRpm);
				break;
			case 1:             //SATA
			    strDriveType    = guidanceHandle.getGuidance("SATA");
			    strHddRpm       = toHddRpmDisplay(iHddRpm);
				break;
			case 5:             //SSD
			    strDriveType    = guidanceHandle.getGuidance("SSD");
			    strHddRpm       = "-";
			    break;
			default:
			    strDriveType    = "?";
			    strHddRpm       = "?";
			    break;
	        }
	    }
	    else if(iVolumeType == 1){          //外部ボリューム
	        switch(iDriveType){
	        case 0:                         //外部ボリューム:通常ストレージ
	            strDriveType    = guidanceHandle.getGuidance("EXT_STORAGE");
	            strHddRpm       = "-";
	            break;
	        case 512:                       //外部ボリューム:外部階層ティア低
	            strDriveType    = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
	            strHddRpm       = "-";
	            break;
	        case 1024:                      //外部ボリューム:外部階層ティア高
	            strDriveType    = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
	            strHddRpm       = "-";
	            break;
	        case 2048:                      //外部ボリューム:外部階層ティア中
	            strDriveType    = guidanceHandle.getGuidance("EXT_STORAGE_MID");
	            strHddRpm       = "-";
	            break;
	        default:                        //混在
	            // Returns the bare MIXED text, without "/" or an rpm part.
	            return guidanceHandle.getGuidance("MIXED");
	        }
	    }
	    else{     //ありえない
	        strDriveType    = "?";
	        strHddRpm       = "?";
	    }
	    
        strDriveTypeRpm = strDriveType + "/" + strHddRpm;

		return strDriveTypeRpm;
	}
	
	////////////////////////////////////////////////////////////////////////////
	/**
	 * HDrpmの表示文字列作成
	 * 
	 * @param iHddRpm	ディスク回転数
	 * @return	ディスク回転数
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////	
	public String toHddRpmDisplay(int iHddRpm){
	   
	    double dHddRpm      = 0;
        String strHddRpm    = "";
        
        // 15000 gives "15k", 7200 gives "7.2k", 10025 gives "10.025k" and 0 gives "0k".
        if((iHddRpm % 1000) == 0){  //1000で割り切れる場合は小数点を付ける必要なし
            strHddRpm = String.valueOf(iHddRpm / 1000);
        }
        else{
            dHddRpm = (double)iHddRpm / 1000;
            strHddRpm = String.valueOf(dHddRpm);
        }
        
        strHddRpm = strHddRpm + "k";
        
        return strHddRpm;
	}

	////////////////////////////////////////////////////////////////////////////
	/**
	 * キャッシュモードの表示文字列作成<br>
	 * キャッシュモードのキャッシュも行う<br>
	 * 
	 * @param	ldevDtl	LDEV詳細情報
	 * @return	キャッシュモードの表示文字列
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////	
	public String toCacheModeDisplay(SJmoLdevDetail ldevDtl)
	{
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";

		if(null != ldevDtl){

			byte byVolumeType   = ldevDtl.getByVolumeType();
			// Cache mode applies only to external volumes (type 1). Internal volumes show "-", and
			// any other type or a null LDEV shows "?".
			if(1 == byVolumeType)
			{
				boolean bCacheMode  = ldevDtl.getbCasheMode();

				if(bCacheMode){
					strGetGuid = guidanceHandle.getGuidance("ENABLED");
				}else{
					strGetGuid = guidanceHandle.getGuidance("DISABLED");
				}
			}
			else if(0 == byVolumeType){
			    strGetGuid = "-";     //VolumeTypeが0の場合はCache表示は無し。
			}
		}
		buf.append(strGetGuid);

		return getCache(buf.toString(), CACHE_MODE);
	}
    
    ////////////////////////////////////////////////////////////////////////////
    /**
     * キャッシュモードの表示文字列作成<br>
     * キャッシュモードのキャッシュも行う<br>
     * 
     * @param   poolLdevDtlList    LDEV詳細情報リスト
     * @return  キャッシュモードの表示文字列
     * 
     */
    ////////////////////////////////////////////////////////////////////////////    
    public String toCacheModeDisplay(List<SJmoLdevDetail> poolLdevDtlList){
        String strCacheMode = "?";
        
        // A null or empty list returns "?" without going through getCache. Otherwise the distinct
        // cache-mode values of the external volumes decide the text: none gives "-", one value
        // gives ENABLED or DISABLED, and both values give MIXED.
        if(poolLdevDtlList != null && !poolLdevDtlList.isEmpty()){
            Set<Boolean> cacheModeSet = new HashSet<Boolean>();
            for(Object obj : poolLdevDtlList){
                SJmoLdevDetail ldevDetail = (SJmoLdevDetail)obj;
                int iVolumeType = ldevDetail.getByVolumeType();
                if(iVolumeType == 1){
                    boolean bCacheMode = ldevDetail.getbCasheMode();
                    cacheModeSet.add(bCacheMode);
                }
            }
            
            if(cacheModeSet.isEmpty()){
                strCacheMode = HAIFUN_STR;
            }
            else if(cacheModeSet.size() == 1){
                Object[] obj = cacheModeSet.toArray();
                boolean bCacheMode = (Boolean)obj[0];
                if(bCacheMode){
                    strCacheMode = guidanceHandle.getGuidance("ENABLED");
                }
                else{
                    strCacheMode = guidanceHandle.getGuidance("DISABLED");
                }
            }
            else{
                strCacheMode = guidanceHandle.getGuidance("MIXED");
            }
            return getCache(strCacheMode, CACHE_MODE);
        }
        return strCacheMode;
    } 

	////////////////////////////////////////////////////////////////////////////
	/**
	 * 先頭Page VOLのLDEV名の表示文字列作成
	 * 
	 * @param	poolDtl		Pool詳細情報
	 * @param	poolVolDtl	Pool Vol詳細情報
	 * @param	ldevNameInfList LDEV名リスト
	 * @param	ldevUtl		LDEVユーティリティ
	 * @return	先頭Page VOLのLDEV名表示文字列
	 *
	 */
	////////////////////////////////////////////////////////////////////////////
	public String toTopPoolVolNameDisplay(SJmoPoolDetail poolDtl ,SJmoPoolVolDetail poolVolDtl , List<SJmoLdevNicknameInfo> ldevNameInfList , SJctrLdevUtility ldevUtl){

		StringBuffer ldNameBuf       = new StringBuffer();
		// The result has the form "id(name)". Bad arguments, or no head volume in the list, give
		// "?:?:?(?)". An empty pool gives "-()". A head volume without a matching nickname gives
		// "id(?)".
		String strLdevID = "?:?:?";
		String strLdevName = "?";

		/** 引数が不正な場合は初期値を返す */
		if( null == poolDtl 
		 || null == poolVolDtl 
		 || null == poolVolDtl.getAlPoolInfo()
		 || null == ldevNameInfList 
		 || null == ldevUtl)
		{
		}
		/** Poolに一つもデータが無い場合 */
		else if( 0 >= poolVolDtl.getAlPoolInfo().size())
		{
			strLdevID = "-";
			strLdevName       = "";
		}
		else
		{
			// Pool Vol詳細情報からPool VOlリスト取得
			List poolVolList = poolVolDtl.getAlPoolInfo();
			// Pool Vol数分繰り返す
			for(int iPoolVolCnt=0 ; iPoolVolCnt< poolVolList.size() ; iPoolVolCnt++){

				SJmoPoolVolInfo poolVolInf = (SJmoPoolVolInfo)poolVolList.get(iPoolVolCnt);

				// 1番目のPage VOLの場合
				if(poolVolInf.isHeadPoolVol()){
					// LDEV IDを取得
					strLdevID = ldevUtl.toLdevDisplay(poolVolInf);
					// 指定したLDEVのLDEV名を取得
					int iGetPoint = Collections.binarySearch(ldevNameInfList, poolVolInf);

					if(0 <= iGetPoint){
						strLdevName = ldevNameInfList.get(iGetPoint).getStrNickname();
					}

					// Only the first head volume in list order is used, even if several are
					// flagged.
					break;// 1番目のPool VolのLDEV名を取得出来たらbreak
				}
			}
		}

		// The ID and the name are looked up in separate maps.
		ldNameBuf.append(getCache(strLdevID, LDEV_ID));
		ldNameBuf.append("(");
		ldNameBuf.append(getCache(strLdevName, LDEV_NAME));
		ldNameBuf.append(")");

		return ldNameBuf.toString();
	}
	
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Pool詳細情報の総容量/総使用容量の文字列表示作成<br>
     * Pool 総容量/総使用容量表示のキャッシュも行う<br>
     * 
     * 
     * @param poolDtl   Pool詳細情報
     * @return  pool詳細情報の総容量/総使用容量名称
     * 
     */
    ////////////////////////////////////////////////////////////////////////////  
    public String toPoolSummaryTotalUsedCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil, boolean addReservedCapaFlg)
    {
        // Kept for a null pool, or when either capacity comes out negative, for example from a
        // negative page count or a product that overflows long.
        String strRtn   = this.toRatioSummaryDisplay("?" , "?" , "?");

        long lPoolPages     = 0; 
        long lPoolUsedPages = 0; 
        long lPageSize      = 0;
        long lPoolCapa      = 0; 
        long lPoolUsedCapa  = 0; 

        if(null != poolDtl){
            lPoolPages  = poolDtl.getPoolPages(); 
            lPoolUsedPages  = poolDtl.getPoolUsedPages();
            if(addReservedCapaFlg){
                // Reserved pages count as used when the flag is set. For example, 300 used plus 20
                // reserved gives 320.
                lPoolUsedPages = lPoolUsedPages + poolDtl.getLPoolReservedPages();
            }
            lPageSize   = poolDtl.getPageSize();

            // Capacity is pages times page size, and the result is treated as KB below. For
            // example, 100 pages of size 42 gives 4200 KB.
            lPoolCapa       = lPoolPages * lPageSize; 
            lPoolUsedCapa   = lPoolUsedPages * lPageSize;

            if((0 <= lPoolCapa) && (0 <= lPoolUsedCapa)){
                strRtn  = this.toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolCapa ,  SJctrCapacityUtility.UNIT.KB, comUtil);
            }
        }

        return getCache(strRtn, POOL_CAPACITY);
    }
    
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Pool詳細情報の容量の文字列表示作成<br>
     * Pool 総容量表示のキャッシュも行う<br>
     * 
     * 
     * @param poolDtl   Pool詳細情報
     * @return  pool詳細情報の容量
     * 
     */
    ////////////////////////////////////////////////////////////////////////////  
    public String toPoolSummaryTotalCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil)
    {
        String strRtn   = "";

        long lPoolPages = 0; 
        long lPageSize  = 0;
        long lPoolCapa  = 0; 
        long lPoolBlock = 0; 

        if(null != poolDtl){
            lPoolPages  = poolDtl.getPoolPages(); 
            lPageSize   = poolDtl.getPageSize();

            lPoolCapa       = lPoolPages * lPageSize; 
            lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB);

            strRtn = comUtil.getCapacityUtility().toUnitString(lPoolBlock);
        }
        else{
            // A null pool gets the three-part ratio placeholder here, not a single "?".
            strRtn  = this.toRatioSummaryDisplay("?" , "?" , "?");
        }

        return getCache(strRtn, POOL_CAPACITY);
    }

	////////////////////////////////////////////////////////////////////////////
	/**
	 * Pool容量の表示文字列を作成<br>
	 * Pool 容量表示のキャッシュも行う<br>
	 *
	 * @param poolDtl		Pool詳細情報
	 * @param strClmUnit	列単位
	 * @param comUtil		共通ユーティリティ
	 * @return	Pool容量表示文字列
	 * 
	 */
	////////////////////////////////////////////////////////////////////////////	
	public String toPoolCapacityDisplay(SJmoPoolDetail poolDtl,  String strClmUnit, SJctrComUtility comUtil)
	{
		StringBuffer buf = new StringBuffer();
		String strPoolCapacity = "?";
		

		if(    null != poolDtl 
			&& null != comUtil
			&& null != strClmUnit)
		{
		    //単位変換用UTL更新
		    SJctrCapacityUtility capaUtl    = comUtil.getCapacityUtility();     //容量変換ユーティリティ
		    SJctrCapacityUtility.UNIT capaUnit      = SJctrCapacityUtility.UNIT.BLOCK;    //単位(規定BLK)

		    int iEmuType        = poolDtl.getEmulationType();
		    
	        // A result of -1 means the emulation type could not be mapped, and the column shows
	        // "?".
	        iEmuType = changeEmulationType(iEmuType);

		    if(iEmuType == -1){         //ありえない状態
		        return getCache("?", POOL_CAPACITY);
		    }

   			capaUnit        = SJctrCapacityUtility.UNIT.KB; 						//単位(KB)
    		// Enum valueOf throws IllegalArgumentException if the text names no UNIT constant, and
    		// NullPointerException for null. Null is already excluded above.
    		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);	    //列単位選択単位(文字列からUNIT型に変換)


		    // The PAGE unit shows the raw page count with no conversion. Every other unit converts
		    // pages times page size from KB.
		    if(clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
		    	long lPoolPages     = poolDtl.getPoolPages();		    //容量
		        
		        if(0 > lPoolPages)
		        {
		            return getCache("?", POOL_CAPACITY);
		        }

		        strPoolCapacity = Long.toString(lPoolPages);
		    }
		    else{ 
		    	// For emulation type 625 the cylinder unit shows "-" instead of a number.
		    	if( (625 == iEmuType)
		    		&& clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)){
		    		return getCache(HAIFUN_STR, POOL_CAPACITY);
		    	}

		    	long lPageSize      = poolDtl.getPageSize();
		    	long lPoolPages     = poolDtl.getPoolPages();
		    	long lPoolCapa      = (lPageSize * lPoolPages);
		    	long lPoolBlkNum    = capaUtl.valueOf(lPoolCapa, capaUnit, iEmuType);
		    	
		        // A negative page count shows "?" even though the conversion above has already
		        // run.
		        if(0 > lPoolPages)
		        {
		            return getCache("?", POOL_CAPACITY);
		        }

		    	//容量の表示文字列を作成
		    	strPoolCapacity = capaUtl.toString(lPoolBlkNum, clmUnit, iEmuType);
		    }
	    	//単位の文字列を取得
	    	String strUnit = capaUtl.getUnitString(clmUnit);
	    	//容量の文字列に単位を接尾辞
	    	strPoolCapacity = strPoolCapacity + " " + strUnit;
		}    	
		buf.append(strPoolCapacity);

		return getCache(buf.toString(), POOL_CAPACITY);
	}
    
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Pool使用容量の表示文字列を作成<br>
     * Pool 容量表示のキャッシュも行う<br>
     *
     * @param   poolDetail      Pool詳細情報
     * @param   strCapaUnit        容量単位(String)
     * @return  使用容量表示文字列
     * 
     */
    ////////////////////////////////////////////////////////////////////////////  
    public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil){
        return toPoolUsedCapacityDisplay(poolDetail, strCapaUnit, comUtil, false);
    }
	
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Pool使用容量の表示文字列を作成<br>
     * Pool 容量表示のキャッシュも行う<br>
     *
     * @param   poolDetail      Pool詳細情報
     * @param   strCapaUnit        容量単位(String)
     * @return  使用容量表示文字列
     * 
     */
    ////////////////////////////////////////////////////////////////////////////    
    public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil, boolean addReservedCapaFlg){
        
        String stRtn        = "";
        SJctrCapacityUtility.UNIT selCapaUnit   = SJctrCapacityUtility.UNIT.BLOCK;     //総容量表示選択単位
        SJctrCapacityUtility.UNIT poolCapaUnit  = SJctrCapacityUtility.UNIT.BLOCK;     //pool総容量表示単位
        int iEmulation              = 0;        //エミュレーションタイプ
        long lPoolUsedPages         = 0;
        long lPoolPageSize          = 0;
        long lPoolUsedCapa          = 0;
        long lPoolUsedBlock         = 0;

        if(poolDetail != null){
            iEmulation  = poolDetail.getEmulationType();
            // Same unit-name rule as in the capacity column. An unknown name throws before
            // anything is shown.
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            iEmulation = changeEmulationType(iEmulation);
            
            if(iEmulation == -1){           //ありえない状態
                return getCache("?", POOL_CAPACITY);
            }
            poolCapaUnit    = SJctrCapacityUtility.UNIT.KB;
            lPoolUsedPages  = poolDetail.getPoolUsedPages();
            if(addReservedCapaFlg){
                lPoolUsedPages = lPoolUsedPages + poolDetail.getLPoolReservedPages();
            }
            
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                // For the PAGE unit the raw count is shown, and it includes reserved pages when
                // the flag is set.
                stRtn = Long.toString(lPoolUsedPages);
            }
            else{
                if( (625 == iEmulation)
                    && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)){
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize   = poolDetail.getPageSize();
                // Used capacity in KB is used pages times page size, converted with the pool's
                // emulation type.
                lPoolUsedCapa   = (lPoolUsedPages * lPoolPageSize);
                lPoolUsedBlock  = comUtil.getCapacityUtility().valueOf(lPoolUsedCapa, poolCapaUnit, iEmulation);
                stRtn           = comUtil.getCapacityUtility().toString(lPoolUsedBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " +strCapaUnit;
        }
        else{
            stRtn = "?";
        }
        
        return getCache(stRtn, POOL_CAPACITY);
    }	
    
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Poolの予約Page数に基づくPage容量の合計値文字列表示作成<br>
     * Pool詳細情報、容量単位、共通ユーティリティより、Page容量の合計値を計算し、その文字<br>
     * 列表示を作成する。<br>
     * Pool RESERVED表示のキャッシュも行う<br>
     *
     * @param   poolDetail      Pool詳細情報
     * @param   strCapaUnit     容量単位(String)
     * @return  Page容量の合計値の文字列
     * 
     */
    ////////////////////////////////////////////////////////////////////////////  
    public String toPoolReservedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil){
        
        String stRtn        = "";
        SJctrCapacityUtility.UNIT selCapaUnit   = SJctrCapacityUtility.UNIT.BLOCK;     //総容量表示選択単位
        SJctrCapacityUtility.UNIT poolCapaUnit  = SJctrCapacityUtility.UNIT.BLOCK;     //pool総容量表示単位
        int iEmulation              = 0;        //エミュレーションタイプ
        long lPoolReservedPages     = 0;
        long lPoolPageSize          = 0;
        long lPoolReservedCapa      = 0;
        long lPoolReservedBlock     = 0;

        if(poolDetail != null){
            iEmulation  = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            
            iEmulation = changeEmulationType(iEmulation);
            
            if(iEmulation == -1){           //ありえない状態
                return getCache("?", POOL_CAPACITY);
            }
            poolCapaUnit        = SJctrCapacityUtility.UNIT.KB;
            // Reserved pages alone are shown, using the same unit and emulation rules as used
            // capacity.
            lPoolReservedPages  = poolDetail.getLPoolReservedPages();
            
            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                stRtn = Long.toString(lPoolReservedPages);
            }
            else{
                if( (625 == iEmulation)
                    && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)){
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize       = poolDetail.getPageSize();
                lPoolReservedCapa   = (lPoolReservedPages * lPoolPageSize);
                lPoolReservedBlock  = comUtil.getCapacityUtility().valueOf(lPoolReservedCapa, poolCapaUnit, iEmulation);
                stRtn               = comUtil.getCapacityUtility().toString(lPoolReservedBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " +strCapaUnit;
        }
        else{
            stRtn = "?";
        }
        
        return getCache(stRtn, POOL_CAPACITY);
    }   
}
