package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{
	
	public static String 	HAIFUN_STR = "-";

	/**
	 * HDT プールのRelocation 結果の表示文字列を取得します。<br/>
	 * 
	 *  <ul>
	 *   <li> 引数がnull、またはプロパティ取得失敗：	?</li>
	 *   <li> Tiering非対象、またはプールステータスが4096/4097：	-</li>
	 *   <li> Relocation実行中：	自動実行中</li>
	 *   <li> 0～99%：	未完了(XX%)</li>
	 *   <li> 100%：	完了</li>
	 *  </ul>
	 *  
	 * @param  poolDtl				SJmoPoolDetailオブジェクト
	 * @param  pbTSMMonitorOpeInfo  POOLgetPbTSMMonitorOperationInfoオブジェクト
	 * @param  poolProgress			POOLgetPoolProgressオブジェクト
	 * @return	Relocation結果の表示文字列
	 */
	public String toRmiRelocationResultDisplay(
	    SJmoPoolDetail   poolDtl,
	    POOLgetPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,	// プロパティ取得処理①戻り値
	    POOLgetPoolProgress poolProgress)					// プロパティ取得処理②戻り値
	{
		String strRecentRelocationProgress = "?"; 		// 表示文字列(失敗時用)
		short sRecentRelocationProgress = 0;			// バックエンドより取得したタイアリング対象プール内のRelocationの処理状態

		//引数がnullの場合、終了
		if(poolDtl == null || poolProgress == null){
			return strRecentRelocationProgress;		// 表示文字列(失敗）
		}

		/** プールステータスを取得 */
		long lPoolStat = poolDtl.getPoolStatus();

		//Tierinng非対象の場合は「対象外」を返す。
		if(!isPoolTypeHDT(poolDtl) ||
		   4097L == lPoolStat || 4096L == lPoolStat){
			return HAIFUN_STR;
		}

		// バックエンドよりパラメータ取得に成功しなかった場合、終了
		if(null == pbTSMMonitorOpeInfo || 0L != pbTSMMonitorOpeInfo.getLErrorCode()){
			return strRecentRelocationProgress;		// 表示文字列(失敗）
		}
	
		/***********************************************************************
		 *  取得値を判定 
		 */
		if(0 == poolProgress.getSTierRelocatePoolStatus()){
			/** ポーリングプロパティから Relocation の進捗(%)を取得 */
			sRecentRelocationProgress = pbTSMMonitorOpeInfo.getSTierRelocateProgress();

			// A progress value below 0 or above 100 matches neither branch and keeps "?".
			if(0 <= sRecentRelocationProgress && sRecentRelocationProgress < 100) {
				strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
			}
			else if(100 == sRecentRelocationProgress) {
				strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");	// 完了;
			}
		}
		else{
			/**
			 * Relocation実行中の場合
			 */
			strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");		// 自動実行中
		}

		return strRecentRelocationProgress;
	}

	/**
	 * HDT プールのRelocation "未完了(xx%)"を表す文字列を構成します。<br/>
	 * 引数の進捗値を使い、表示文字列を作成します。<br/>
	 *  
	 * @param sRecentRelocationProgress	Relocationの処理状態<br/>
	 * @return	Relocation状況<br/>
	 */
	public String makeRelocationUncompleted(short sRecentRelocationProgress)
	{
		/** ガイダンスのフォーマットに進捗値を埋め込む */
		String relocationUncompletedFormat = guidanceHandle.
						getGuidance("RELOCATION_UNCOMPLETED_FORMAT");
		// The guidance format must contain one specifier that accepts the short progress value.
		// For example, 45 is placed into "...(%d%%)"-style text.
		String strReturn = String.format(relocationUncompletedFormat,
										sRecentRelocationProgress);
		return strReturn;
	}
	
	
    //ポーリングで取得したLDEV に対して、正しい型になっているかチェック
    public boolean checkLdevPoolVolDtl(
                    SJmoPoolVolDetail poolVolDtl                // プール詳細情報オブジェクト
                    ){
        boolean bRet = false;
        
        if(poolVolDtl != null){
            List alPoolinfoList = poolVolDtl.getAlPoolInfo();
            if(alPoolinfoList == null || alPoolinfoList.size() == 0){
                return false;
            }
            // Only the first element's type is checked; the rest of the list is assumed to match
            // it. An empty or null list gives false.
            Object obj = alPoolinfoList.get(0);
            if(obj instanceof SJmoLdevDetail){
                bRet = true;
            }
            
        }else{
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevPoolVolDtl", "poolVolDtl is null");
        }
        return bRet;
    }

    //外部ボリュームランクを表示する
    public String toExternalLdevTierRankDisplay(
                    SJmoPoolVolInfo poolVolInfo                        // プールボリューム情報オブジェクト
                    ){
        String sRet = "?";
        
        if(poolVolInfo != null){
            short sExternalLdevTierRank = poolVolInfo.getSExtLdevAttribute();

            sRet = getExtDriveTypeDisplay(sExternalLdevTierRank);
        }

        return sRet;
    }
    /**
     * ポリシーがシステム定義ポリシー(ID 0～5)か否かを返す
     * @param policyIndex
     * @return
     */
    public static boolean isSystemDefinedPolicy(
        SJmoPoolTieringPolicyIndex policyIndex
    ){
        boolean bRet = false;
        
        if(policyIndex != null){
            short policyId = policyIndex.getPolicyId();
	    // IDs 0 through 5 inclusive count as system defined; negative IDs do not.
	    if(   0 <= policyId 
	       && policyId <= 5){
	        bRet=true;
	    }
        }
        
        return bRet;
    }
    public static String toTieringPolicyNameDisplay(
	short policyId, String policyName
    ){
        String strRet = "";
        if(policyName==null){
            policyName="?";
        }
        // For example, name "X" with ID 3 gives "X(3)", and a null name gives "?(3)".
        strRet = String.format("%s(%d)",policyName,policyId);
        return strRet;
    }
    public static String toTieringPolicyNameDisplay(
	SJmoPoolTieringPolicy policy
    ){
        // A null policy gives "?(?)", because there is no ID to show either.
        String strRet = "?(?)";
        if(policy !=null){
        	strRet = toTieringPolicyNameDisplay(policy.getPolicyId(),policy.getStrPolicyName());
        }
        return strRet;
    }
    /**
     * パフォーマンスレベルを表示文字列に
     * 
     * @param performance
     * @return
     */
    public String toPerformanceDisplay(
                    SJcAutoPoolConfig.performancelevel_pool performance
                    ){
        String strPerformance = "?";
        if(performance != null) {
            // Values come in pairs per display level: 0–1 HIGH, 2–3 MIDDLE, 4–5 LOW. Any other
            // value keeps "?".
            switch(performance.getValue()) {
            case 0:
            case 1:
                strPerformance = guidanceHandle.getGuidance("HIGH");
                break;
            case 2:
            case 3:
                strPerformance = guidanceHandle.getGuidance("MIDDLE");
                break;
            case 4:
            case 5:
                strPerformance = guidanceHandle.getGuidance("LOW");
                break;
            default:
                break;
            }
        }
        return strPerformance;
    }
    
    /**
     * 指定されたタイアリングとパフォーマンスレべルの表示文字列から
     * パフォーマンスレベルリストを返す
     * 
     * @param strTierInfo
     * @param strPer
     * @return
     */
    public List<SJcAutoPoolConfig.performancelevel_pool> getPerformance(
		    String strTierInfo, 
		    String strPer
		    ){
	// With "COM_ENABLE" the list gets two entries: the tiered level first, then the plain level.
	// For example, HIGH gives [HIGH, HIGHEST]. Otherwise it gets one entry, or none if strPer
	// matches no guidance text.
	List<SJcAutoPoolConfig.performancelevel_pool> perforLevelList = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();
	if(strTierInfo.equals("COM_ENABLE")){
	    // strPer is compared with the guidance text, not with a fixed key, so it must come from
	    // the same guidance source as toPerformanceDisplay.
	    if(strPer.equals(guidanceHandle.getGuidance("HIGH"))){
		perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGH);
	    }else if(strPer.equals(guidanceHandle.getGuidance("MIDDLE"))){
		perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.BALANCED);
	    }else if(strPer.equals(guidanceHandle.getGuidance("LOW"))){
		perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOW);
	    }  
	}
	
	if(strPer.equals(guidanceHandle.getGuidance("HIGH"))){
	    perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.HIGHEST);
	}else if(strPer.equals(guidanceHandle.getGuidance("MIDDLE"))){
	    perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.MIDDLE);
	}else if(strPer.equals(guidanceHandle.getGuidance("LOW"))){
	    perforLevelList.add(SJcAutoPoolConfig.performancelevel_pool.LOWEST);
	}  

	
	return perforLevelList;
    }
    
    /**
     * 指定した容量の配置先パフォーマンスレベルを返す
     * @param strTierInfo
     * @param strPer
     * @param lCapa
     * @param limitCapaList
     * @return
     */
    public SJcAutoPoolConfig.performancelevel_pool getPerformacefromCapacity(
			String strTierInfo, 
			String strPer,
			long lCapa,
			List<SJcAutoPoolConfig.LimitsOfCapacity> limitCapaList){
	
	SJcAutoPoolConfig.performancelevel_pool performance = null;
	SJcAutoPoolConfig.LimitsOfCapacity limitCapa = null;
	// limitCapaList is read by the same index as perList, so entry i of the limits belongs to
	// performance level i. The list must hold at least as many entries as getPerformance returns.
	List<SJcAutoPoolConfig.performancelevel_pool> perList = getPerformance(strTierInfo, strPer);
	for(int iPerCnt = 0; iPerCnt < perList.size(); iPerCnt++){
	    limitCapa = limitCapaList.get(iPerCnt);
	    // The first level whose upper limit is at or above lCapa wins, so the limits are expected
	    // in the same order as perList. If no level fits, or strPer matched nothing, the method
	    // returns null.
	    if(lCapa <= limitCapa.getUpperLimit()){
		performance = perList.get(iPerCnt);
		break;
	    }	    
	}	
	return performance;
    }
    
    
    /**
     * 単位文字列を単位に変換
     * 
     * @param strUnit			単位文字列		GUI定数IDまたは"BLOCK"(GUI外定数) "CYL"
     * @return					単位 BLOCK, CYL
     */
    public SJctrCapacityUtility.UNIT getUnit(
                        String strUnit
                        )
    {
        SJctrCapacityUtility.UNIT unit;
        // Guidance texts are matched first. Any other string must equal an enum constant name
        // exactly, or valueOf throws IllegalArgumentException.
        if (strUnit.equals(guidanceHandle.getGuidance("BLOCK2")))
        {
            unit = SJctrCapacityUtility.UNIT.BLOCK;
        }
        else if (strUnit.equals(guidanceHandle.getGuidance("CYL")))
        {
            unit = SJctrCapacityUtility.UNIT.CYL;
        }
        else
        {
            unit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
        }
        
        return unit;
    }
    /**
     * AutoConfigureのRaidLv→LDEVのRaidLvに変換
     *
     * @param raidlevel_Pool	  AutoConfigureのRaidLv情報
     * @return					LDEVのRaidLv情報
     */
    public int getLdevRaidLvFromAutoConfRaidLv (SJcAutoPoolConfig.raidlevel raidlevel_Pool){
	// -1 means no RAID level. toAutoPoolConfRailLv checks for a negative result before looking up
	// a name.
	int ret = -1;
	if(raidlevel_Pool != null){
	    ret = raidlevel_Pool.getRaidLevel();
	}
	return ret;	
    }

    /**
     * AutoConfigureのRaidLv情報から表示用RaidLv文字列に
     *
     * @param tierInfoSetOfPool		    AutoConfigureプールのTier情報
     * @param iTierNum		    	    Pool内Tier番号
     * @return							表示用RAID情報
     */
    public String toAutoPoolConfRailLv(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,
			int iTierNum
            )
    {
        String strRaidLevel = "?";
	int iLdevRaidLevel=0;
       	List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is 1-based. A tier number beyond the list shows "-", and only the first RAID
        // level of the tier is used.
        if(tierInfoList.size() >= iTierNum){
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List raidlevelList = tierInfo.getRAIDLevelOfTier();
	    SJcAutoPoolConfig.raidlevel eRaidLeve = (SJcAutoPoolConfig.raidlevel)raidlevelList.get(0);
            iLdevRaidLevel = getLdevRaidLvFromAutoConfRaidLv(eRaidLeve);
	    // A negative level from a null RAID entry keeps "?".
	    if(iLdevRaidLevel >= 0){
	    	strRaidLevel = dataChange.getRAIDLevelName(iLdevRaidLevel);
	    }
	   
        }else{
            strRaidLevel = HAIFUN_STR;
        }
        return strRaidLevel;
    }
    
    /**
     * AutoConfigureのTier情報からドライブタイプを解析
     *
     * @param tierInfoSetOfPool	   AutoConfigureプールのTier情報
     * @param iTierNum        	   Pool内Tier番号
     * @return					   表示用DriveTYpe情報
     */
    public String toAutoPoolConfDriveType(
				SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,
				int iTierNum
				)
    {
        String strDriveType = "?";
       	List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        tierInfoList = tierInfoSetOfPool.getTierList();

        // iTierNum is 1-based like in toAutoPoolConfRailLv, and only the first drive type of the
        // tier is shown.
        if(tierInfoList.size() >= iTierNum){
            SJcAutoPoolConfig.TierInfo tierInfo = tierInfoList.get(iTierNum - 1);
            List driveTypeList = tierInfo.getDriveTypeOfTier();
            SJcAutoPoolConfig.drivetype eDriveType = (SJcAutoPoolConfig.drivetype)driveTypeList.get(0);
            strDriveType = getAutoPoolConfDriveType(eDriveType);
        }else{
            strDriveType = HAIFUN_STR;
        }
        return strDriveType;
    }
    
    /**
     * AutoConfigureのドライブタイプ情報から表示用ドライブタイプ文字列に
     *
     * @param eDriveType			    AutoConfigureプールのドライブタイプ
     * @return							表示用DriveType情報
     */
    public String getAutoPoolConfDriveType(
                        SJcAutoPoolConfig.drivetype eDriveType){            
	String strDriveType = "";
	String strHddRpm = "";
	String strDriveTypeRpm = "";
	
	// eDriveType must not be null, because switching on a null enum throws NullPointerException.
	switch(eDriveType){
		case SSD :
		    strDriveType = guidanceHandle.getGuidance("SSD");
		    strHddRpm = "-";
		break;

		case SAS10K :
		    strDriveType = guidanceHandle.getGuidance("SAS");
		    strHddRpm = toHddRpmDisplay(10000);
		break;

		case SAS15K :
		    strDriveType = guidanceHandle.getGuidance("SAS");
		    strHddRpm = toHddRpmDisplay(15000);
		break;

		case SAS7_2K :
		    strDriveType = guidanceHandle.getGuidance("SAS");
		    strHddRpm = toHddRpmDisplay(7200);
		break;

		case SATA :
		    strDriveType = guidanceHandle.getGuidance("SATA");
		    strHddRpm = toHddRpmDisplay(7200);
		break;

		default :
		    strDriveType = "?";
		    strHddRpm = "?";
		break;
	}
	
	// The result is "type/rpm". SSD has no RPM and shows "-", SATA shows 7200, and an unknown type
	// gives "?/?".
	strDriveTypeRpm = strDriveType + "/" + strHddRpm;
	return strDriveTypeRpm;
    }
    
    /**
     * プールオブジェクトがOPENプールか調べる
     * 
     * @param poolDetail
     * @return boolean
     */
    public static boolean isOpenPool(
		    SJmoPoolDetail poolDetail
		    ){
	boolean ret=false;
	if(null != poolDetail){
	    int emuType = poolDetail.getEmulationType();
	    // Only emulation type 0 counts as OPEN, and isMainframePool accepts only 1, so any other
	    // value is neither.
	    if(emuType == 0){
		ret=true;
	    }
	}
	return ret;
    }
    /**
     * プールオブジェクトがMFプールか調べる
     * 
     * @param poolDetail
     * @return boolean
     */
    public static boolean isMainframePool(
		    SJmoPoolDetail poolDetail
		    ){
	boolean ret=false;
	if(null != poolDetail){
	    int emuType = poolDetail.getEmulationType();
	    if(emuType == 1){
		ret=true;
	    }
	}
	return ret;
    }
    
    /**
     * 外部ボリュームランクを表示する
     * 
     * @param sExtDriveType                            外部ドライブタイプ
     * @return                                        Ext DriveType情報
     */
    public String getExtDriveTypeDisplay(
                            short sExtDriveType
                            ){
        String strRet = "?";
        
        // The codes are not in rank order: 0 is MIDDLE, 1 is LOW and 2 is HIGH. An unknown code is
        // logged and shown as "?".
        switch(sExtDriveType){
        case 0: // MIDDLE
            strRet = guidanceHandle.getGuidance("MIDDLE");
            break;
        case 1: // LOW
            strRet = guidanceHandle.getGuidance("LOW");
            break;
        case 2: // HIGH
            strRet = guidanceHandle.getGuidance("HIGH");
            break;
            
        default:
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getExtDriveTypeDisplay", "ExtDriveType:" + sExtDriveType + ")");
        }
        return strRet;
    }
    
    
    /**
     * 外部VOLであるLDEVのTIERを表示する
     * @param ldevDtl
     * @param selExtLdevPerformance
     * @return
     */
    public String checkExtLdevPerformance(
                    SJmoLdevDetail ldevDtl
                    , HashMap<String, Short> selExtLdevPerformance
                    ){
        String strRet = "?";
        if(ldevDtl != null && selExtLdevPerformance != null){
            //外部ボリュームランク取得
            String strIndexKey = ldevDtl.getIndexKey();
            // An LDEV with no entry in the map shows "?", which createSelectPoolBasicData treats
            // as unusable.
            if(selExtLdevPerformance.containsKey(strIndexKey) == true){
                strRet = getExtLdevPerformanceDisplay(selExtLdevPerformance.get(strIndexKey), true);
            }
        }
        return strRet;
    }
    
    /**
     * 外部VOLであるLDEVのTIERを表示する
     * @param sExtLdevPerformance　外部VOLのTIER
     * @param externalTierLankflg (Tier対応for外部接続)個別Tier対応flg  true→Tier対応あり false→Tier対応なし
     * @return String
     */
    public String getExtLdevPerformanceDisplay(
            short sExtLdevPerformance
            , boolean externalTierLankflg
            ){
        String strRet = "?";
        String strDriveType = "?";
        String strRpm = "-";
        //Tier対応モデルなら個別Tier対応→中、低、高	を表示する
        if(externalTierLankflg){
            switch(sExtLdevPerformance){
                case 0: // MIDDLE
                    strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_MID");
                    break;

                case 1: // LOW
                    strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
                    break;

                case 2: // HIGH
                    strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
                    break;    
                    
                default:
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "getExtLdevPerformanceDisplay", "ExtDriveType:" + sExtLdevPerformance + ")");
                    strRpm = "?";
            }
        }else{
            //Tier非対応モデルなら外部ストレージのみを表示する
            strDriveType = guidanceHandle.getGuidance("EXT_STORAGE");
        }
        
        strRet = strDriveType + "/" + strRpm;
        
        return strRet;
    }

    /**
     * 外部ドライブタイプのRPMを取得する
     * @param sExtDriveType
     * @return
     */
    public int getExtDriveTypeRpmDisplay(
                    short sExtDriveType
                    ){
        // An unknown code is logged and returns 0.
        int iRet = 0;
        
        switch(sExtDriveType){
            case 0: // MIDDLE
                iRet = 2048;
                break;

            case 1: // LOW
                iRet = 512;
                break;

            case 2: // HIGH
                iRet = 1024;
                break;    

                
            default:
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getExtDriveTypeRpmDisplay", "ExtDriveType:" + sExtDriveType + ")");
        }
        return iRet;
    }
    
    /**
     * プールに使用できるLdevオブジェクトからポップアップ用データ作成
     * 
     * @param   poolVolCandDataList		ドライブタイプ別マップのリスト <br/>
     * @param   poolVolCandList			LDEVオブジェクトリスト <br/>
     * @param   pdevDetailList			PDEVオブジェクトリスト <br/>
     * @param   comUtil					共通ユーティリティ <br/>
     * @param extLdevPerformance 外部リンクVOLのパフォーマンスレベル
     */
    public void createSelectPoolBasicData(		    
			List<HashMap> poolVolCandDataList
			, List<SJmoLdevDetail> poolVolCandList
			, List<SJmoPdevDetail> pdevDetailList
			, SJctrComUtility comUtil
			, HashMap<String, Short> extLdevPerformance
			)
    {
	int	iCnt			    = 0;
	String strDriveTypekey  = "";
	String strRaidLevelkey  = "";

	//PDEVをアレイグループ順に並べ、対象のLDEVを処理
	Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());
	HashMap driveKeyMap = getMapFromList(poolVolCandDataList);
	for(iCnt = 0; iCnt < poolVolCandList.size(); iCnt++){
	    SJmoLdevDetail poolVolCand = (SJmoLdevDetail)poolVolCandList.get(iCnt);
		// Volume type 1 takes its drive key from the external performance map. All other types
		// take it from their PDEV drive type and RPM.
		if(poolVolCand.getByVolumeType() == 1){
		    strDriveTypekey = checkExtLdevPerformance(poolVolCand, extLdevPerformance);
		}else{
		    strDriveTypekey = toDriveTypeRpmDisplay(poolVolCand,pdevDetailList);
		}
		strRaidLevelkey = comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

		/** プールボリューム利用可否を判定  */
		if(strDriveTypekey.indexOf("?") != -1 || strRaidLevelkey.indexOf("?") != -1){
	        SJctrLogUty.warn(this.getClass().getSimpleName(), "createSelectPoolBasicData", "Drive:" + strDriveTypekey + ", RaidLev:" + strRaidLevelkey);
			continue;
		}
		
		// The result is nested: drive-type key, then RAID-level key, then the list of candidate
		// LDEVs. Inner maps and lists are created the first time their key appears.
		if(!driveKeyMap.containsKey(strDriveTypekey)){
			HashMap rLMap = new HashMap();
			driveKeyMap.put(strDriveTypekey, rLMap); 
		}
		HashMap raidKeyMap = (HashMap)driveKeyMap.get(strDriveTypekey);
		if(!raidKeyMap.containsKey(strRaidLevelkey)){
			ArrayList arList = new ArrayList();
			raidKeyMap.put(strRaidLevelkey, arList);
		}
		ArrayList poolVolList = (ArrayList)raidKeyMap.get(strRaidLevelkey);
		//プールボリュームリストに追加
		poolVolList.add(poolVolCand);

	}
    }

	 /**
	  * LDEVのエミュレーションタイプを判定し、OPEN-Vかを返す
	  * @param	ldevEmuType LDEV エミュレーションタイプ<br/>
      *	@return	boolean 結果  true:OPEN-V false:それ以外<br/>
	  */
	public boolean isOpenDPLdevEmuType(int ldevEmuType)
	{
	    boolean ret = false;

	    if(ldevEmuType == 625){
			ret = true;
		}

		return ret;
	}

	/**
	 * LDEVのエミュレーションタイプを判定し、Mainframeかを返す
	 * @param	ldevEmuType LDEV エミュレーションタイプ
	 * @return	boolean 結果 true:Mainframe false:それ以外
	 */
	public boolean isMainframeDPLdevEmuType(int ldevEmuType)
	{
		boolean ret = false;
	
		if(ldevEmuType == 154 
			 || ldevEmuType == 32922 
			 || ldevEmuType == 155 
		  ){
			ret = true;
		}

		return ret;
	}

    
    /**
     * AutoConfigureのTier情報からレートを表示する
     *
     * @param tierInfoSetOfPool	   AutoConfigureプールのTier情報
     * @param iTierNum		       Pool内Tier番号
     * @return						表示用レート情報
     */
    public String toAutoPoolConfRate(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,
            int iTierNum
            )
    {
        String strRate = "?";
        List<SJcAutoPoolConfig.TierInfo> tierInfoList = new ArrayList<SJcAutoPoolConfig.TierInfo>();
        List<Integer> tierRatioList = tierInfoSetOfPool.getTierRatio();
        SJcAutoPoolConfig.drivetype eDriveType = null;
                
        // iTierNum is 1-based. A tier beyond the ratio list shows "-", and a negative ratio keeps
        // "?".
        if(tierRatioList.size() >= iTierNum){
            int itierRatio = (Integer)tierRatioList.get(iTierNum -1);
            if(itierRatio >= 0){
            	strRate = String.valueOf(itierRatio);
            }
        }else{
            strRate = HAIFUN_STR;
        }
        return strRate;
    }
	
	/**
	 * 容量文字列と単位からブロック数を算出
	 * 
	 * @param str 
	 * @param strUnit
	 * @return
	 */
    public static long getCapacity(
		    String str, 
		    String strUnit){
		
		// Sizes are converted to 512-byte blocks, so each binary step multiplies by 1024 and the
		// final step by 2. For example, 1 GB gives 1 × 1024 × 1024 × 2 = 2097152 blocks, and 1.5
		// MB gives 3072 blocks. Unit names are matched exactly and case-sensitively.
		long rtn	=0;
		Double dSize =Double.parseDouble(str);
		if(strUnit.equals("TB")){
			dSize = dSize * 1024 * 1024 * 1024 * 2;
			// longValue() truncates any fraction toward zero, so 0.0001 GB (209.7152 blocks)
			// becomes 209.
			rtn = dSize.longValue();
		}else if(strUnit.equals("GB")){
			dSize = dSize * 1024 * 1024 * 2;
			rtn = dSize.longValue();
		}else if(strUnit.equals("MB")){
			dSize = dSize * 1024 * 2;
			rtn = dSize.longValue();
		}else{
			// Any unit other than TB, GB or MB means str is already a block count. It must then be
			// a whole number, because Long.parseLong throws NumberFormatException on text such as
			// "1.5".
			rtn = Long.parseLong(str);
		}
		
		return rtn;		
	}
    
    /**
     * 2つのTierInfoSetOfPoolクラスのLDEV情報を比較する
     * @param tierInfo1
     * @param tierInfo2
     * @return boolean true tierInfo2のLDEVがすべてtierInfo1に含まれる false 含まれないLDEVがある 
     */
    public boolean comparTierInfoSetOfPool(
		    SJcAutoPoolConfig.TierInfoSetOfPool tierInfo1,
		    SJcAutoPoolConfig.TierInfoSetOfPool tierInfo2
		    ){
	boolean bResult=true;
	List tier1LdevIndexList=null;
	List tier2LdevIndexList=null;
	tier1LdevIndexList = tierInfo1.getAllPoolLDEVIndex();
	// binarySearch below needs the tier1 list sorted. Both lists returned by the getters are
	// sorted in place.
	Collections.sort(tier1LdevIndexList);
	tier2LdevIndexList = tierInfo2.getAllPoolLDEVIndex();
	Collections.sort(tier2LdevIndexList);
	
	// If tier2 has no LDEVs, the result stays true. The loop stops at the first tier2 index that
	// is missing from tier1.
	for(int iCnt = 0; iCnt < tier2LdevIndexList.size(); iCnt++){
	    int iIndex;
	    iIndex = Collections.binarySearch(tier1LdevIndexList,tier2LdevIndexList.get(iCnt));
	    if(iIndex < 0){
		//tier1LdevIndexに存在しないtier2のldevindexが存在する
		bResult=false;
		break;
	    }
	}
	
	return bResult;
    }
    
    /**
     * リソース情報にないLDEVは取り除く
     * 
     * @param ldevDetailList
     * @param rscUtilLdevList
     * @return
     */
    public boolean checkLdevRsc(
		    List ldevDetailList,
		    List rscUtilLdevList
		    ){
	boolean bRet = true;
	int iCnt = 0;
	int iChkResust = 0;
	// Only the first resource entry is checked against every LDEV, so rscUtilLdevList must hold at
	// least one element.
	SJmoRscUtilLdev rscUtilLdev = (SJmoRscUtilLdev)rscUtilLdevList.get(0);
		
	for(iCnt = 0;iCnt < ldevDetailList.size();iCnt++){
	    // Any non-zero result from chkEquipLdevID counts as "not in the resource information" and
	    // removes the LDEV.
	    iChkResust = rscUtilLdev.chkEquipLdevID(
		    (SJmoLdevIndex)ldevDetailList.get(iCnt));
	    if(iChkResust != 0){
		// Removing shifts the later elements down by one. Decrementing iCnt makes the loop revisit
		// the same position instead of skipping the element that moved into it. The caller's list
		// is changed in place.
		ldevDetailList.remove(iCnt);
		iCnt--;
	    }
	}
	//取り除いた後のチェック
	bRet = checkPoolVolCand(ldevDetailList);
	return bRet;
    }
    
    /**
     * 選択した容量エリアの容量値をチェックするファンクション
     * 
     * @param strInput
     * @param strMin
     * @param strMax
     * @return
     */
    public boolean checkInputCapacity(
		    String strInput,
		    String strMin,
		    String strMax
		    ){
        boolean bRet = false;
        double dInput = Double.parseDouble(strInput);
        double dMin = Double.parseDouble(strMin);
        double dMax = Double.parseDouble(strMax);
        // Both limits are inclusive, but zero is always rejected, even when strMin is "0".
        // Non-numeric text throws NumberFormatException.
        if(dInput >= dMin && dInput <= dMax && dInput>0){
            bRet = true;
        }
        return bRet;
    }
    
    public static long getPageSize(
		    byte byPoolKind,
		    int iPoolEmuType 
		    ){
	long lPageSize = 0;	
	// Pool kind 8 uses a fixed size. Kind 2 depends on emulation: type 0 gives 42 × 1024 = 43008,
	// which matches kind 8, and type 1 gives 38976.
	switch(byPoolKind){
	case 8:
	    lPageSize = 43008;
	    break;
	case 2:
	    switch(iPoolEmuType){
	    case 0 :
		lPageSize = 42 * 1024;
		break;
	    case 1 :
		lPageSize = (int)38976;
		break;
	    default:
		SJctrLogUty.warn("SJctrPoolUtility", "getPageSize", "System Type Select Error." );
		SJctrErrorDialog(107007);
		break;	
	    }
	    break;
	// An unsupported kind or emulation type shows error dialog 107007 and returns 0.
	default:
	    SJctrLogUty.warn("SJctrPoolUtility", "getPageSize", "Pool Kind illigal." );
	    SJctrErrorDialog(107007);
	    break;
	}	
	return lPageSize;
    }
    public static long getManagePageSize(
		    int iPoolEmuType ){
	
	long lManagePageSize = 0;	
	switch(iPoolEmuType){
	case 0 :
	    lManagePageSize = 100;
	    break;
	case 1 :
	    lManagePageSize = 100;
	    break;
	// Only emulation types 0 and 1 are supported. Both give 100, and any other type shows error
	// dialog 107007 and returns 0.
	default:
	    SJctrLogUty.warn("SJctrPoolUtility", "getCreatePoolPage", "System Type Select Error." );
	    SJctrErrorDialog(107007);
	    break;	
	}
	
	return lManagePageSize;
    }
    
    
    }
