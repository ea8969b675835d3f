package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * Pool and volume checks that answer with guidance strings, flags or lists. Several of them show
 * an error dialog instead of returning a failure value.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	/**
	 * Exclusive upper bound of the pool ID search in getAssignPoolId.
	 */
	public static int POOL_MAX_DKC = 128;

	public static int ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV = 206284;
	public static int ERR_SELECTPOOLVOL_RELATION_DM_LDEV = 206285;

	/***
	 * THPプール縮少可否チェック
	 * 縮小後のサブスクリプションが最大サブスクリプションを超えるものは縮少不可
	 * 縮小可能なプールボリュームのリストを返す
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromSubscription(SJmoPoolDetail poolDtl,
			List<SJmoPoolVolInfo> poolVolInfList) {

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());// 処理結果

		long lPoolPages = poolDtl.getPoolPages();// 元となるプールの容量(unit:page)
		// A pool with zero or negative pages yields an empty list, so nothing is reported as
		// shrinkable.
		if(0<lPoolPages){
			int iMaxSubscription = poolDtl.getMaxSubscription();// 最大サブスクリプション(unit:%)
			long lAouUsed = poolDtl.getAouUsed();// 現在使用量(unit:page)

			for( int iListCnt=0 ; iListCnt<poolVolInfList.size() ; iListCnt++ ){
				SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);// プールボリューム情報
				// The unlimited case is tested inside the loop, so an empty input list returns
				// empty even when the maximum subscription is 65535.
				if(iMaxSubscription==65535){
					// 最大サブスクリプション無限大の場合
					// 全てのプールボリュームが縮小可能なので、引数の全要素を返却
					resultList.addAll(poolVolInfList);// 処理結果に全て追加
					return resultList;
				}

				long lPoolVolPages = poolVolInf.getLPoolVolPages();// プールボリューム容量(unit:page)
				if(poolVolInf.isHeadPoolVol()) {
					// ヘッダを持つ場合は100ページ加算する
					lPoolVolPages += 100;
				}
				// Example: a 1000-page pool and a 200-page volume that holds the head gives 1000 -
				// (200 + 100) = 700 pages. With 630 pages used, that is 90%, which a maximum of
				// 100% allows.
				long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;// 縮小後のプールページ数[page]
				// Any volume that would leave the pool with zero or fewer pages empties the whole
				// result, including volumes already accepted, and stops the scan.
				if(0>=lPoolVolPagesAfterShrink){
					// プールページ数が0以下の場合は、返却するリストを空にする
					resultList.clear();
					return resultList;// 次の処理をせず、処理結果を返却
				}

				// プールボリュームを縮小した時のプールサブスクリプションを求める
				// (プール容量からプールボリューム容量を引いた値を分母とし、
				// 現在使用量を分子として百分率をとる)
				double dPoolCrntSubscriptAfterShrink =
					((double)lAouUsed/(double)lPoolVolPagesAfterShrink)*100.0d;

				// Chekc 対象プールボリュームのサブスクリプションが
				// 最大サブスクリプションを超えない場合のみ処理を行う
				if(iMaxSubscription>=dPoolCrntSubscriptAfterShrink) {
					// 処理結果に追加
					resultList.add(poolVolInf);
				}
			}
		}
		return resultList;
	}

	/**
	 * 選択したプールボリュームを縮小した場合の、リスト内のプール縮少可否をチェック
	 *
	 */
	public String hrtShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoPoolVolInfo> checkPoolVolInfoList) {

		String strYes = guidanceHandle.getGuidance("YES");
		String strNo = guidanceHandle.getGuidance("NO");

		// An empty selection is NO and any other selection defaults to YES. Only a single
		// selection that is an SSD gets the further check below.
		String ret = ( checkPoolVolInfoList.isEmpty() )? strNo : strYes;

		if( checkPoolVolInfoList.size() == 1 ) {
			// 選択が1つの場合のみSSDチェック必要
			SJmoPoolVolInfo checkPoolVolInfo = checkPoolVolInfoList.get(0);
			// Collections.binarySearch needs ldevDetailList sorted in the order that
			// SJmoLdevDetail.compareTo uses against pool volume info. An unsorted list gives an
			// undefined result, not an error.
			int checkLdevIndex = Collections.binarySearch(ldevDetailList, checkPoolVolInfo);
			if( checkLdevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck", "LdevDetail Search error:" + checkPoolVolInfo.toString());
				return "?";
			}
			SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);
			if( !(checkLdevDetail.getByVolumeType()==0 && checkLdevDetail.getByDriveType()==5)) {
				// SSDじゃない場合は関係ない
				return ret;
			}

			// A single selected SSD can be shrunk only if another SSD remains in the pool. An
			// empty pool list gives "?".
			ret = (poolVolInfList.isEmpty())? "?" : strNo;

			for( Iterator iterator = poolVolInfList.iterator(); iterator.hasNext();   ) {
				SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();
				int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
				if( ldevIndex < 0 ) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "hrtShrinkableCheck", "LdevDetail Search error(in Pool):" + poolVolInfo.toString());
					return "?";
				}
				SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
				if( (ldevDetail.getByVolumeType()==0 && ldevDetail.getByDriveType()==5) &&
					( ldevDetail.compareTo(checkLdevDetail)!=0 ) ) {// 選択したもの以外にSSDがあれば縮小可能
					ret = strYes;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * 選択したプールボリュームを縮小した場合の、リスト内のプール縮少可否をチェック
	 * (ダイレクトマッピング)
	 *
	 */
	public String directMappingPoolShrinkableCheck(List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList) {

		// "?" is returned for bad input or a failed lookup. The guidance strings are read only
		// after the input passes.
		String strYes = "?";
		String strNo = "?";

		if( poolVolInfList==null || poolVolInfList.isEmpty() || ldevDetailList==null || ldevDetailList.isEmpty() ) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck", "param error");
			return "?";
		}

		strYes = guidanceHandle.getGuidance("YES");
		strNo = guidanceHandle.getGuidance("NO");
		String ret = strNo;
		boolean shrinkableDmVolFlg = false;

		List<SJmoPoolVolInfo> shrinkablePoolVolList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());
		for( Iterator iterator = poolVolInfList.iterator(); iterator.hasNext();   ) {
			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();

			int checkLdevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
			if( checkLdevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "directMappingPoolShrinkableCheck", "LdevDetail Search error:" + poolVolInfo.toString());
				return "?";
			}
			SJmoLdevDetail checkLdevDetail = ldevDetailList.get(checkLdevIndex);

			// ダイレクトマッピングチェック
			if( checkLdevDetail.getBDM() ) {
				// A direct-mapping volume counts only when it has no connected LDEV. Such a volume
				// alone is enough to answer YES.
				if( checkLdevDetail.getCnctLDEVIndex() == null ) {
					shrinkablePoolVolList.add(poolVolInfo);
					shrinkableDmVolFlg = true;
				}
			}
			else {
				shrinkablePoolVolList.add(poolVolInfo);
			}
		}

		// Two or more candidates give YES, and a single direct-mapping candidate also gives YES. A
		// single non-direct-mapping candidate, or none at all, gives NO.
		if( shrinkablePoolVolList.size() >= 2 ) {
			ret = strYes;
		}
		else {
			if( shrinkableDmVolFlg ) {
				ret = strYes;
			}
			else {
				ret = strNo;
			}
		}

		return ret;
	}

	/**
	 * poolVolInfListのうちSSDのLDEV情報を抜き出す
	 */
	public List<SJmoLdevDetail> serchSSDVol(List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList) {
		if(poolVolInfList==null || ldevDetailList==null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
			// null means bad input or a failed lookup. An empty list means no SSD was found, so
			// callers must tell the two apart.
			return null;
		}

		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());

		for( Iterator iterator = poolVolInfList.iterator(); iterator.hasNext();   ) {
			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();
			int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
			if( ldevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "serchSSDVol", "LdevDetail Search error:" + poolVolInfo.toString());
				return null;
			}
			SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
			if( (ldevDetail.getByVolumeType()==0 && ldevDetail.getByDriveType()==5) ) {
				retList.add(ldevDetail);
			}
		}

		return retList;
	}

	/**
	 * ダイレクトマッピングプールの縮小可否チェック(不可の場合はエラーダイアログ)
	 */
	public void dMPoolShrinkCheck( List<SJmoPoolVolInfo> poolVolInfList, List<SJmoPoolVolInfo> poolVolInfoNonSelectList, List<SJmoLdevDetail> ldevDetailList ) {

		if( poolVolInfList==null || poolVolInfoNonSelectList==null || ldevDetailList==null ) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck",
					"Param error:" + poolVolInfList + ", " + poolVolInfoNonSelectList + ", " + ldevDetailList);
			this.SJctrErrorDialog(107007);
		}

		for( Iterator iterator = poolVolInfList.iterator(); iterator.hasNext();   ) {
			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();

			int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
			if( ldevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
				this.SJctrErrorDialog(107007);
			}
			SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

			// A selected direct-mapping volume that has a connected LDEV blocks the shrink.
			if( (ldevDetail.getBDM() && ldevDetail.getCnctLDEVIndex() != null) ) {
				// 接続先LDEVを持つダイレクトマッピングボリュームが選択されている場合は不可
				this.SJctrErrorDialog(ERR_SELECTPOOLVOL_RELATION_DM_LDEV);
			}
		}

		boolean notDmPoolVolFlg = false;
		for( Iterator iterator = poolVolInfoNonSelectList.iterator(); iterator.hasNext();   ) {
			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();

			int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
			if( ldevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "dMPoolShrinkCheck", "LdevDetail Search error:" + poolVolInfo.toString());
				this.SJctrErrorDialog(107007);
			}
			SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);

			// 未選択リストにダイレクトマッピングでないボリュームが1つ以上あれば可
			if( !ldevDetail.getBDM() ) {
				notDmPoolVolFlg = true;
				break;
			}
		}

		// At least one non-selected volume must not be direct-mapping. An empty non-selected list
		// therefore always raises 206284.
		if( !notDmPoolVolFlg ) {
			this.SJctrErrorDialog(ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV);
		}
	}

	/**
	 * poolVolInfListのうちダイレクトマッピング設定をしていないボリュームのLDEV情報を抜き出す
	 *
	 */
	public List<SJmoLdevDetail> serchNotDmVol(List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList) {
		if(poolVolInfList==null || ldevDetailList==null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "Param error:" + poolVolInfList + ", " + ldevDetailList);
			return null;
		}

		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolInfList.size());

		for( Iterator iterator = poolVolInfList.iterator(); iterator.hasNext();   ) {
			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)iterator.next();
			int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
			if( ldevIndex < 0 ) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "serchNotDmVol", "LdevDetail Search error:" + poolVolInfo.toString());
				return null;
			}
			SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
			if( !ldevDetail.getBDM() ) {
				// ダイレクト設定をしていない
				retList.add(ldevDetail);
			}
		}

		return retList;
	}

	/**
	 * リスト内にSSDのLDEVがあるかチェック
	 */
	public boolean checkSSDVol(List<SJmoLdevDetail> ldevDetailList) {

		boolean ssdFlg = false;

		if(ldevDetailList==null || ldevDetailList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkSSDVol", "Param error");
			return ssdFlg;
		}

		for( Iterator iterator = ldevDetailList.iterator(); iterator.hasNext();   ) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)iterator.next();
			if( ldevDetail.getByVolumeType()==0 && ldevDetail.getByDriveType()==5 ) {
				ssdFlg = true;
				break;
			}
		}

		return ssdFlg;
	}


    /**
     * モニタリング収集期間チェック
     */
    public boolean checkMonPeriod(String strStartTime, String strEndTime)
    {
    	boolean bResult = false;
    	int iStartTime = 0;	// モニタリング開始時間[分]
    	int iEndTime = 0;		// モニタリング終了時間[分]
    	int iDiffTime = 0;	// 時間差

		//開始時間2桁チェック
    	String strStartHour = strStartTime.substring(0, 2);	// "HH:mm"形式
    	//開始時間の時刻チェック
    	bResult = checkStrNumType(strStartHour);	// チェック対象:開始時間の時刻
    	if(bResult == false) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMonPeriod", "strStartTime OutProper");
    		SJctrErrorDialog(107008);
    	}

    	String strStartMin = strStartTime.substring(3, 5);	// "HH:mm"形式
    	//開始時間の分チェック
    	bResult = checkStrNumType(strStartMin);	// チェック対象:開始時間の分
    	if(bResult == false) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMonPeriod", "strStartTime OutProper");
    		SJctrErrorDialog(107008);
    	}

		//終了時間2桁チェック
    	String strEndHour = strEndTime.substring(0, 2);	// "HH:mm"形式
    	//終了時間の時刻チェック
    	bResult = checkStrNumType(strEndHour);
    	if(bResult == false) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMonPeriod", "strEndTime OutProper");
    		SJctrErrorDialog(107008);
    	}

    	String strEndMin = strEndTime.substring(3, 5);	// "HH:mm"形式
    	//終了時間の分チェック
    	bResult = checkStrNumType(strEndMin);
    	if(bResult == false) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMonPeriod", "strEndTime OutProper");
    		SJctrErrorDialog(107008);
    	}

    	// モニタリング時間の[分]換算
    	// 時間＊60＋分
    	iStartTime = (Integer.valueOf(strStartHour) * 60) + Integer.valueOf(strStartMin);
    	iEndTime = (Integer.valueOf(strEndHour) * 60) + Integer.valueOf(strEndMin);

    	// 開始時刻が終了時刻を超えた場合は日付が変わったと判断し終了時刻に24時間分(1日)を足す
    	if(iStartTime > iEndTime) {
    		iEndTime += 1440;
    	}

    	//時間差の算出
    	iDiffTime = iEndTime - iStartTime;	// [分]

    	// The period must be at least one hour. Exactly 60 minutes passes.
    	if(iDiffTime >= 60) { // 60分以上か?
    		bResult = true;
    	}
    	else {
    		bResult = false;
    	}

    	if(bResult == false) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMonPeriod", "less than 1hour");
    		SJctrHDTErrorDialog(106076);
    	}

		return bResult;
	}

	/**
	 * AddPoolVol/AddLdev用StartatNumberの取得
	 *
	 */
    public List<String> getStartatNumberList(String strStart, int iAssignNum) {

		int iLength = 0;									//	開始番号の文字数
    	List<String> startatNumList = new ArrayList<String>();
    	int iCnt = 0;										//	ループカウンタ
    	int iDefStartatNumber = 0;							//	初期値のStartatNumber
    	int iStartatNumber = 0;								//	StartatNumber
    	String strStartatNum = "";							//	StartatNumber(String)

		iLength = strStart.length();							//	文字数取得
		// An empty start gives numbers from 0 with width 0, so every entry is an empty string.
		// Otherwise the width is the input length: "007" with 3 gives "007", "008", "009".
		if(iLength != 0) {
			iDefStartatNumber = Integer.valueOf(strStart);			//	インクリメントの開始値を取得
		}

		// An iAssignNum of zero or less returns an empty list.
		for(iCnt = 0; iCnt < iAssignNum; iCnt ++) {				//	配置数分ループ
			iStartatNumber = iDefStartatNumber + iCnt;			//	StartatNumberをインクリメント
			strStartatNum = getStartatNumber(iStartatNumber, iLength);	//	改めてString型に変換
			startatNumList.add(strStartatNum);					//	List追加
		}

		return startatNumList;
	}

	/**
	 * 引数:
	 *   iSrc	: 変換元数値
	 *   iCol	: 表示桁数
	 * 戻り値:
	 *   表示桁数分0埋めした文字列(表示桁数が0の場合は空文字列)
	 *
	 */
	public String getStartatNumber(int iSrc, int iCol) {

		StringBuffer sbBuff = new StringBuffer();
		String strWork = "";
		int iLength = 0;

		strWork = Integer.toString(iSrc);	// 変換元数値を文字列に変換
		iLength = strWork.length();			// 変換元数値の文字列長を取得

		/*** 表示桁数に関するチェック処理 ***/

		// 表示桁数が0の場合
		if(iCol == 0) {
			return "";
		}

		// 表示桁数分0埋めした文字列を返す
		return SJctrComUtility.toPaddingZeroString(iSrc, iCol);
	}

	/**
	 * プールID算出
	 *
	 */
	public int getAssignPoolId(int iPoolId, List poolDetailList, SJmoRscUtilPool rscpool) {

		int iAssignPoolId = 0;
		int iIndex = 0 ;
		SJmoPoolIndex poolIndex = null ;
		int iRet = 1 ;

		if(poolDetailList == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAssignPoolId", "poolDetailList null");
			this.SJctrErrorDialog(107007);
		}

		// Returns the first ID from iPoolId upward for which chkPoolID returns 0. If none is found
		// below POOL_MAX_DKC, it returns POOL_MAX_DKC. A start ID at or above the limit comes back
		// unchanged and unchecked.
		for(iAssignPoolId = iPoolId ; iAssignPoolId < POOL_MAX_DKC; iAssignPoolId ++) {
			poolIndex = new SJmoPoolIndex() ;
			poolIndex.setPoolId(iAssignPoolId);
			iRet = rscpool.chkPoolID(poolIndex);
			if(iRet == 0) {
				break ;
			}
		}

		return iAssignPoolId;
	}

	/**
	 * プール種別
	 *
	 */
	public byte getPoolKind(String strSetKind, SJctrComUtility comUtil) {

		String strDp = "";
		String strTi = "";
		byte byPoolKind = 0;

		strDp = comUtil.getGuidance("THP");
		strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");

		// The match is exact and case-sensitive: THP gives 2 and DYNAMIC_SNAPSHOT gives 8. Any
		// other text gives 0 after the error dialog.
		if(strSetKind.compareTo(strDp) == 0) {
			byPoolKind = 2;
		}
		else if(strSetKind.compareTo(strTi) == 0) {
			byPoolKind = 8;
		}
		else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolKind", "strSetKind ParamError");
			SJctrErrorDialog(107007);
		}

		return byPoolKind;
	}

    /**
     * リストからハッシュマップ取得
     */
    public HashMap getMapFromList(List list){

    	HashMap map = null;

		//ListがNullかもしくはListに値ない場合、エラー発生
		if(list == null || list.size() == 0 ){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromListCheck", "list Error");
			SJctrErrorDialog(107007);
 		}

		// Only the first element of the list is returned.
		map = (HashMap)list.get(0);

        return map;
    }

    /**
     * ハッシュマップからハッシュマップ取得
     */
    public HashMap getMapFromMap(HashMap basicMap , String strkey){

    	HashMap map = null;

		//beasicMapがnullかもしくはmapにkeyがない場合、エラー発生
		if(basicMap == null || !basicMap.containsKey(strkey)){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "GetMapFromMapCheck", "basicMap Error");
			SJctrErrorDialog(107007);
 		}

		map = (HashMap)basicMap.get(strkey);

        return map;
    }

    /**
     * ハッシュマップからハッシュマップ取得(すべて）
     */
    public List<HashMap> getAllMapFromMap(HashMap basicMap){

    	HashMap map = null;
    	List<HashMap> mapList = new ArrayList<HashMap>();
    	List<String> keyList = null;
    	int iCnt = 0;

		//beasicMapがnullの場合、エラー発生
		if(basicMap == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "basicMap Error");
			SJctrErrorDialog(107007);
 		}

		keyList = getAllMapkey(basicMap);

		//keyが0件の場合、エラー発生
		if(keyList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromMapCheck", "nokeyList");
			SJctrErrorDialog(107007);
 		}

		for(iCnt = 0 ; iCnt < keyList.size() ; iCnt++){

			String strkey = keyList.get(iCnt);
			map = (HashMap)basicMap.get(strkey);

			mapList.add(map);
		}

        return mapList;
    }

    /**
     * ハッシュマップからリスト取得
     */
    public List getListFromMap(HashMap basicMap , String strkey){

    	List list = new ArrayList();

		//beasicMapがnullの場合、エラー発生
		if(basicMap == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getMapFromListCheck", "basicMap Error");
			SJctrErrorDialog(107007);
 		}

		// A missing key gives a new empty list rather than null.
		if(basicMap.containsKey(strkey)){
			list = (List)basicMap.get(strkey);
		}

        return list;
    }

    /**
     * ハッシュマップからリスト取得(全部)
     */
    public List getAllListFromMap(HashMap basicMap) {

    	List list = null;
    	List allList = new ArrayList();
    	List<String> keyList = null;
    	int iCnt = 0;

		//beasicMapがnullの場合、エラー発生
		if(basicMap == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "basicMap Error");
			SJctrErrorDialog(107007);
 		}

		keyList = getAllMapkey( basicMap );

		//keyが0件の場合、エラー発生
		if(keyList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "nokeyList");
			SJctrErrorDialog(107007);
 		}

		// The order follows HashMap key iteration, not insertion order.
		for(iCnt = 0 ; iCnt < keyList.size() ; iCnt++){

			String strkey = keyList.get(iCnt);

			list = (List)basicMap.get(strkey);

			allList.addAll(list);

		}

        return allList;
    }

    /**
     * map keyの全取得
     */
    public List<String> getAllMapkey (HashMap basicMap ){

    	List<String> keyList = null ;

		Object[] strKeyList = basicMap.keySet().toArray();

		//strKeyListがnullの場合、エラー発生
		if(strKeyList == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getAllMapFromListCheck", "keyList getError");
			SJctrErrorDialog(107007);
 		}

		// Arrays.asList gives a fixed-size list of the keys present at this moment. Adding or
		// removing entries through it fails.
		keyList = (List) Arrays.asList(strKeyList);

		return keyList;

    }

    /**
     * 選択LDEVから、プール構成情報を取得しドライブタイプとRPMを取得する
     */
    public int getPoolDriveTypeRpmFromLdevDetail
		(List<SJmoLdevDetail> ldevDetailList, List<SJmoPdevDetail> pdevDetailList, HashMap<String,Short> selectExtLdevPerformanceMap)
    {
    	int iDriveRpm = 0;
    	int iChangeDriveRpm = 0;
    	int iCnt = 0;

    	SJmoLdevDetail ldevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

		if( ldevDetailList==null || pdevDetailList==null || ldevDetailList.size()==0 || selectExtLdevPerformanceMap==null ) {
			return iDriveRpm;
		}
    	// pdevDetailListのソートを行う
		Collections.sort(pdevDetailList,aGComparator);

		for( iCnt=0; iCnt<ldevDetailList.size() ; iCnt++ ) {
			ldevDetail = ldevDetailList.get(iCnt);

			iChangeDriveRpm = getChangePoolDrivetypeRpmFromLdevDetail(ldevDetail,pdevDetailList);

			// 2048 is the value given to volumes of type 1. When the map has an entry for this
			// LDEV, the value is replaced by the one derived from that entry.
			if( iChangeDriveRpm == 2048 && selectExtLdevPerformanceMap.containsKey(ldevDetail.getIndexKey()) ) {
				iChangeDriveRpm = getExtDriveTypeRpmDisplay(selectExtLdevPerformanceMap.get(ldevDetail.getIndexKey()).shortValue());
			}

			// The flags are ORed, so the result is the union over all LDEVs. Null or empty input
			// gives 0.
			iDriveRpm |= iChangeDriveRpm;

		}

		return iDriveRpm;
    }

    /**
     * ドライブタイプ、RPMを判定して適切なフラグを立てたintを返却する。
     */
    public int getChangePoolDrivetypeRpmFromLdevDetail
    	(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pdevDetailList)
    {
    	int iChangeDriveRpm = 0;
    	byte byVolumeType = 0;
    	byte byDriveType = 0;
    	int iHddRpm = 0 ;
    	int iIndex = 0;

    	SJmoPdevDetail pdevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

    	if( ldevDetail != null ) {

    		byVolumeType = ldevDetail.getByVolumeType();
    		if( byVolumeType == 0 ) {
    			byDriveType = ldevDetail.getByDriveType();

    			// pdevDetailList must already be sorted with the same array group comparator,
    			// otherwise the search result is undefined. When no pdev matches, the result stays
    			// 0.
    			iIndex = Collections.binarySearch(pdevDetailList , ldevDetail, aGComparator) ;

    	    	if( iIndex >= 0 ) {
    	    		pdevDetail = pdevDetailList.get(iIndex) ;
    	    		iHddRpm = pdevDetail.getHDDrpm() ;

    	    		// Volume types other than 0 and 1 leave the result at 0.
    	    		iChangeDriveRpm = changePoolDriveTypeRpm(byDriveType,iHddRpm);
    	    	}
    		}
    		else if( byVolumeType == 1 ) {
    			// 外部ボリュームは不明
    			iChangeDriveRpm = 2048;
    		}

    	}
    	return iChangeDriveRpm;

    }

}
