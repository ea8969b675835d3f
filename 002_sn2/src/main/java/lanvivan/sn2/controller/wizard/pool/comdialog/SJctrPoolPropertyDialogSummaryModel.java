/*
 * Builds the display strings for the Summary area of a pool property dialog. makeDataObject reads
 * the data controller's caches and collects a pool detail, a pool name info, a pool volume detail
 * and an LDEV nickname list. How it finds them depends on the display ID in the cache. It passes
 * these four as a list to makeSummary, which sorts them out by type and formats each value through
 * the pool utility into the managed data object, under the KEY_ constants. The lookup helpers sort
 * the list they are given and binary-search it for the object held in the matching
 * "KEY_DETAIL_..." cache. systemAreaInfoflg is set in makeDataObject and read in
 * getTopPoolVolName, so the top volume string depends on which branch ran before makeSummary.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * プールプロパティダイアログでSummary部分の表示データを生成する。
 *
 */
public class SJctrPoolPropertyDialogSummaryModel extends SJctrSimpleDataModel {
	
	/** プールプロパティダイアログDataController */
	public SJctrPoolPropertyDialogDC 	m_PoolPropDigDC = null;

	/** プール情報変換系クラス */
	public SJctrPoolUtility m_PoolUtl = null;
	
	
	/**
	 * Keys under which makeSummary stores each formatted string in the managed data object;
	 * whatever reads the summary must use these same strings.
	 */
	public static final String KEY_POOLNAME = "COM_POOLNAME";
	public static final String KEY_ATTR = "COM_ATTR";
	public static final String KEY_POOLCAP = "COM_POOLCAP";
	public static final String KEY_THRESHOLD = "COM_THRESHOLD";
	public static final String KEY_SBSCRIPT = "COM_SBSCRIPT";
	public static final String KEY_RAIDLEV = "COM_RAIDLEV";
	
	/** 最上位VOL名編集後の文字列格納用キー */
	public static final String KEY_POOL_TOPVOLNAME = "COM_POOL_TOPVOLNAME";
	
	/** プール暗号化種別編集後の文字列格納用キー */
	public static final String KEY_POOL_ENCRYPTION = "COM_POOL_ENCRYPTION";
	
	/** システム領域情報を取得出来なかった場合:false */
	private boolean systemAreaInfoflg = true;

	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
	 */
	@Override
	public void makeDataObject() {
		
		// Filled in a fixed order at the end of the method; makeSummary uses position only for
		// index 3, where it accepts an empty nickname list.
		ArrayList<Object> summaryList = new ArrayList<Object>();	// 返却するデータ
		
		/* 変数定義 */
		int iListCnt = 0;
		// Stays -1 when KEY_DISPID holds no Integer, and -1 falls into the default branch, which
		// only logs a warning.
		int iDispID = -1;
		// Each of these stays null on any path that does not fill it; makeSummary then logs the
		// null and the formatters receive null.
		SJmoPoolDetail poolDtlSmry = null;						// MatrixのSummaryにPoolDetailオブジェクト
		SJmoPoolVolDetail poolVolDtlSmry = null;				// MatrixのSummaryにPoolVolDetailオブジェクト
		SJmoPoolNameInfo poolNameInfSmry = null;				// MatrixのSummaryにPoolNameInfオブジェクト
		List<SJmoLdevNicknameInfo> ldevNameInfListSmry = null;	// MatrixのSummaryにLdevNickNameInfオブジェクトの配列
		List<SJmoPoolVolDetail> PoolVolDtlList = null;//システム領域用プールVol詳細リスト
		
		/* データコントローラ退避 */
		Object dc = getDataController();

		/* データコントローラ妥当性チェック＆データコントローラ退避 */
		if ( null != dc && dc instanceof SJctrPoolPropertyDialogDC ) {
			// The controller is kept in a field because the getXxxSummary helpers read its caches
			// directly rather than taking it as a parameter.
			m_PoolPropDigDC = (SJctrPoolPropertyDialogDC)dc;
			// m_PoolUtl is assigned only here. When the controller check fails it keeps its
			// earlier value, which is null on a first call, and getPoolName and getPoolAttribute
			// then return placeholders.
			m_PoolUtl = getComUtility().getPoolUtility();
		} else {	
			SJctrLogUty.warn(getClass().getSimpleName(),"makeDataObject","getDataController failed");
			m_PoolPropDigDC = null;
		}

		/* 妥当性チェック */
		if ( null != m_PoolPropDigDC ) {
			
			/** DispID取得 */
			List<?> listDispID = m_PoolPropDigDC.getCache("KEY_DISPID");
			// The loop overwrites iDispID on each Integer, so the last Integer in the list wins;
			// for a list of 5, a String and 9, the ID used is 9.
			if ( null != listDispID && 0 != listDispID.size() ) {
				/** リスト内のDispIDの数だけループ */
				for (iListCnt = 0; iListCnt < listDispID.size(); iListCnt++) {
					/** DispID取得 */
					Object objDispID = listDispID.get(iListCnt);
					if ( objDispID instanceof Integer ) {
						Integer intDispID = (Integer)objDispID;
						iDispID = intDispID.intValue();
					}	
				}
			}
			/* DispIDによって作るべきPropertyデータが変わる */
			switch (iDispID) {
			
			// This group of display IDs takes the summary objects straight from the KEY_DETAIL_
			// caches instead of matching them inside the full KEY_CLASS_ lists.
			case 16790017:
			case 16790031:
			case 33595415:
				
				/* システム領域情報が未取得 */
				systemAreaInfoflg = false;
				
				/** オブジェクト毎の詳細情報取得 */
				List<?> listPoolDtl = m_PoolPropDigDC.getCache("KEY_DETAIL_POOLDETAIL");
				// As with the display ID, the last SJmoPoolDetail in the cache is the one kept.
				if ( null != listPoolDtl && 0 != listPoolDtl.size() ) {
					/** リスト内のPoolDetailオブジェクトの数だけループ */
					for (iListCnt = 0; iListCnt < listPoolDtl.size(); iListCnt++) {
						/** Poolデータ取得 */
						Object objPoolDtl = listPoolDtl.get(iListCnt);
						if ( objPoolDtl instanceof SJmoPoolDetail ) {
							poolDtlSmry = (SJmoPoolDetail)objPoolDtl;
						}	
					}
				}

				/** オブジェクト毎の詳細情報取得 */
				List<?> listPoolNameInf = m_PoolPropDigDC.getCache("KEY_DETAIL_POOLNAME_INFO");
				if ( null != listPoolNameInf && 0 != listPoolNameInf.size() ) {
					/** リスト内のPoolNameInfoオブジェクトの数だけループ */
					for (iListCnt = 0; iListCnt < listPoolNameInf.size(); iListCnt++) {
						/** プール名情報取得 */
						Object objPoolNameInf = listPoolNameInf.get(iListCnt);
						if ( objPoolNameInf instanceof SJmoPoolNameInfo ) {
							poolNameInfSmry = (SJmoPoolNameInfo)objPoolNameInf;
						}	
					}
				}
				
				/** プール情報取得 */	
				PoolVolDtlList =  new ArrayList<SJmoPoolVolDetail>(m_PoolPropDigDC.getCache("KEY_DETAIL_POOLVOL_DETAIL") );
				/** リスト先頭のPoolVolDetailオブジェクトを使用 */
				if ( PoolVolDtlList!= null && PoolVolDtlList.size() != 0 ) {
					/** プール情報取得 */
					Object objPoolVolDtl = PoolVolDtlList.get(0);
					// Unlike pool detail and pool name info, where the last matching element wins,
					// only the first element of the pool volume cache is used.
					if ( objPoolVolDtl instanceof SJmoPoolVolDetail ) {
						poolVolDtlSmry = (SJmoPoolVolDetail)objPoolVolDtl;
					}
				}

				/** システム領域のpoolvol情報の場合、ニックネーム情報は取得しない*/
				if(!getComUtility().getPoolUtility().checkLdevPoolVolDtl(poolVolDtlSmry)) {
					/** LDEVニックネーム情報リスト取得 */				
					List<?> listLdevNameInf = new ArrayList<SJmoLdevNicknameInfo>(m_PoolPropDigDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
					/* プールに所属するLDEVのLDEVニックネームInfo取得 */
					ldevNameInfListSmry = getLdevNameInfSummary((List<SJmoLdevNicknameInfo>)listLdevNameInf,poolVolDtlSmry);
				}
						
				// When checkLdevPoolVolDtl is true, the nickname list stays null, so makeSummary
				// logs a null at index 3 and the top volume formatter gets a null list.
				break;
			// This group copies the full KEY_CLASS_ lists into new ArrayLists, so the sorting
			// inside each helper reorders only the copy. Each helper narrows its list to the entry
			// that matches the KEY_DETAIL_ object. The pool volume detail must be found before
			// getLdevNameInfSummary runs, because that detail supplies the search keys.
			case 17826193:
			case 17826207:
			case 17870965:
			case 33595480:	
			
				/** プール一覧取得 */
				List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail> (m_PoolPropDigDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
				/* プールに所属するプール情報をSummary用に取得 */
				poolDtlSmry = getPoolDetailSummary(poolDtlList);

				/** プールに所属するLDEV一覧取得 */
				List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(m_PoolPropDigDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
				/* プールに所属するLDEV中の最上位VOLの情報取得 */
				poolVolDtlSmry = getPoolVolDetailSummary(poolVolDtlList);

				/** プール名情報一覧取得 */
				List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>(m_PoolPropDigDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
				/* プール名情報をSummary用に取得 */
				poolNameInfSmry = getPoolNameInfSummary(poolNameInfList);
				
				/** LDEVニックネーム情報リスト取得 */
				List<SJmoLdevNicknameInfo> ldevNameInfList = new ArrayList<SJmoLdevNicknameInfo>(m_PoolPropDigDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
				/* プールに所属するLDEVのLDEVニックネームInfo取得 */
				ldevNameInfListSmry = getLdevNameInfSummary(ldevNameInfList,poolVolDtlSmry);
				
				
				break;
			default:
				// For an unknown ID, all four values stay null; makeSummary still runs and stores
				// whatever the formatters produce from null input.
				SJctrLogUty.warn(getClass().getSimpleName(),"makeDataObject","DispID Error : DispID=" + iDispID);
				break;
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"makeDataObject","m_PoolPropDigDC is null");
		}

		// Positions are fixed: 0 is the pool detail, 1 the pool name info, 2 the pool volume
		// detail and 3 the nickname list.
		summaryList.add(poolDtlSmry);
		summaryList.add(poolNameInfSmry);
		summaryList.add(poolVolDtlSmry);
		summaryList.add(ldevNameInfListSmry);

		makeSummary(summaryList);
	}
	
	
	/**
	 * 
	 * summaryListに格納されたデータをもとに、dialogに表示するデータを生成し、dataObjectに格納する。
	 * 
	 * @param summaryList  ダイアログにSummaryで表示する情報オブジェクト・情報オブジェクト配列のリスト
	 */
	protected void makeSummary(List<?> summaryList) {
		/* 変数定義 */
		SJmoPoolDetail poolDtlSmry = null;						// MatrixのSummaryにPoolDetailオブジェクト
		SJmoPoolVolDetail poolVolDtlSmry = null;				// MatrixのSummaryにPoolVolDetailオブジェクト
		SJmoPoolNameInfo poolNameInfSmry = null;				// MatrixのSummaryにPoolNameInfオブジェクト
		List<SJmoLdevNicknameInfo> ldevNameListSmry = null;		// MatrixのSummaryにLdevNickNameInfオブジェクトの配列

		// A null list is only logged; every local then stays null, and the strings are still built
		// and stored below.
		if ( null != summaryList ) {
			/* 引数のリスト分ループ */
			for (int iListIdx = 0; iListIdx < summaryList.size(); iListIdx++) {
				/* 引数のリストからデータ取得 */
				Object obj = summaryList.get(iListIdx);
				// A null entry is logged and skipped, so the matching local stays null.
				if ( null != obj ) {
					/* PoolDetailの場合 */
					if ( obj instanceof SJmoPoolDetail ) {
						// Entries are classified by type, not index, so the order of the first
						// three does not matter; a later entry of the same type overwrites an
						// earlier one.
						poolDtlSmry = (SJmoPoolDetail)obj;
					/* PoolNameInfoの場合 */
					} else if ( obj instanceof SJmoPoolNameInfo ) {
						poolNameInfSmry = (SJmoPoolNameInfo)obj;
					/* PoolVolDetailの場合 */
					} else if ( obj instanceof SJmoPoolVolDetail ) {
						poolVolDtlSmry = (SJmoPoolVolDetail)obj;
					/* ArrayListの場合 */
					} else if ( obj instanceof List ) {
						List objList = (List)obj;
						// サイズチェック
						if ( 0 != objList.size() ) {
							// 要素のクラスが期待通りか判断（ここでは一要素目だけでよい。）
							Object objData = objList.get(0) ;
							// Only the first element's type is checked; a non-empty list whose
							// first element is some other type is ignored without a warning.
							if ( objData instanceof SJmoLdevNicknameInfo ) {
								ldevNameListSmry = (List)obj;
							} 	
							// 要素が0の場合は、LdevNickNameInfListの箇所の場合のみOK
						} else if (iListIdx == 3 ){
							// An empty list at index 3 is kept as an empty nickname list rather
							// than null; getLdevNameInfSummary returns one, for example, when the
							// pool volume detail is null.
							ldevNameListSmry = objList;
						} else {
							// An empty list at any index other than 3 is only logged.
							SJctrLogUty.warn(getClass().getSimpleName(),"makeSummary","SummaryList Index Error:" +iListIdx);
						}
					/* 想定外のクラス */
					} else {
						SJctrLogUty.warn(getClass().getSimpleName(),"makeSummary","class error in summaryLis : ListIdx=" + iListIdx);
					}
				/* null */
				} else {
					SJctrLogUty.warn(getClass().getSimpleName(),"makeSummary","null data in summaryList : ListIdx=" + iListIdx);
				}
			}
		/* summaryListがnull */
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"makeSummary","summaryList is null");
		}
		
		/* プール名文字列の生成*/
		String strPoolName = getPoolName(poolNameInfSmry);		// プール名文字列
		String strAttribute = getPoolAttribute(poolDtlSmry);	// プール属性文字列
		String strPoolCapa = getPoolCapa(poolDtlSmry);			// プール容量文字列
		String strThreshold = getThreshold(poolDtlSmry);		// プール閾値文字列
		String strSubscription = getSubscription(poolDtlSmry);	// プール最大割り当て文字列
		String strRaidLevel = getRaidLevel(poolDtlSmry);		// プールRAIDレベル文字列
		// The top volume name is the one value that needs all three inputs, and it also depends on
		// systemAreaInfoflg as set by makeDataObject.
		String strTopPoolVolName = getTopPoolVolName(poolDtlSmry, poolVolDtlSmry, ldevNameListSmry);	//プール最上位VOL名

		// The managed data object is filled in place; each setData below stores one string under
		// its key constant.
		SJctrDataObject summaryData = getManageData();

		summaryData.setData( KEY_POOLNAME, strPoolName );
		summaryData.setData( KEY_ATTR, strAttribute );
		summaryData.setData( KEY_POOLCAP, strPoolCapa );
		summaryData.setData( KEY_THRESHOLD, strThreshold );
		summaryData.setData( KEY_SBSCRIPT, strSubscription );
		summaryData.setData( KEY_RAIDLEV, strRaidLevel );
		summaryData.setData(  KEY_POOL_TOPVOLNAME, strTopPoolVolName  );
		summaryData.setData( KEY_POOL_ENCRYPTION, m_PoolUtl.getPoolEncryptionString(poolDtlSmry));
	}
	
	/**
	 * PoolDetailの配列からPropertyダイアログに合わせたPoolDetailを取得する
	 * 
	 * @param poolDetailList プールの詳細情報オブジェクト配列
	 * @return Summaryに設定するPoolDetailオブジェクト
	 */
	public SJmoPoolDetail getPoolDetailSummary(List<SJmoPoolDetail> poolDetailList) {
		// Returns null when the controller is unset, when KEY_DETAIL_POOLDETAIL is empty, or when
		// the search finds no match. The key is the last SJmoPoolDetail in that cache.
		SJmoPoolDetail retPoolDtl = null;
		SJmoPoolDetail poolDtl = null;
		if ( null != m_PoolPropDigDC ) {
			/** オブジェクト毎の詳細情報取得 */
			List<?> listPoolDtl = m_PoolPropDigDC.getCache("KEY_DETAIL_POOLDETAIL");
			if ( null != listPoolDtl && 0 != listPoolDtl.size() ) {
				/** リスト内のPoolDetailオブジェクトの数だけループ */
				for (int iListCnt = 0; iListCnt < listPoolDtl.size(); iListCnt++) {
					/** Poolデータ取得 */
					Object objPoolDtl = listPoolDtl.get(iListCnt);
					if ( objPoolDtl instanceof SJmoPoolDetail ) {
						poolDtl = (SJmoPoolDetail)objPoolDtl;
					}	
				}
							
				// The sort must come before binarySearch, which needs ascending order under the
				// elements' natural ordering. The sort reorders the caller's list in place.
				Collections.sort(poolDetailList);
				int iPoolDtlIdx = Collections.binarySearch(poolDetailList, poolDtl);
				// A negative result means no match; binarySearch encodes the insertion point as
				// -(point)-1, so -3 means the key would go at index 2, and null is returned.
				if ( 0 <= iPoolDtlIdx ) {
					retPoolDtl = poolDetailList.get(iPoolDtlIdx);
				}
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getPoolDetailSummary","m_PoolPropDigDC is null");
		}

		return retPoolDtl;
	}

	/**
	 * PoolVolDtailの配列からPropertyのSummaryに合わせたPoolVolDtailを取得する
	 * 
	 * @param poolVolDetailList プールに所属するLDEVの詳細情報オブジェクト配列
	 * @return ダイアログのSummaryに設定するPoolVolDtailオブジェクト
	 */
	public SJmoPoolVolDetail getPoolVolDetailSummary(List<SJmoPoolVolDetail> poolVolDetailList) {
		// The same pattern as getPoolDetailSummary, keyed by the last SJmoPoolVolDetail in
		// KEY_DETAIL_POOLVOL_DETAIL; it returns null if nothing matches.
		SJmoPoolVolDetail retPoolVolDtl = null;
		SJmoPoolVolDetail poolVolDtl = null;
		if ( null != m_PoolPropDigDC ) {
			/** オブジェクト毎の詳細情報取得 */
			List<?> listPoolVolDtl = m_PoolPropDigDC.getCache("KEY_DETAIL_POOLVOL_DETAIL");
			if ( null != listPoolVolDtl && 0 != listPoolVolDtl.size() ) {
				/** リスト内のPoolVolDetailオブジェクトの数だけループ */
				for (int iListCnt = 0; iListCnt < listPoolVolDtl.size(); iListCnt++) {
					/** プール情報取得 */
					Object objPoolVolDtl = listPoolVolDtl.get(iListCnt);
					if ( objPoolVolDtl instanceof SJmoPoolVolDetail ) {
						poolVolDtl = (SJmoPoolVolDetail)objPoolVolDtl;
					}	
				}

				Collections.sort(poolVolDetailList);
				int iPoolVolDtlIdx = Collections.binarySearch(poolVolDetailList, poolVolDtl);
				if ( 0 <= iPoolVolDtlIdx ) {
					retPoolVolDtl = poolVolDetailList.get(iPoolVolDtlIdx);
				}
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getPoolVolDetailSummary","m_PoolPropDigDC is null");
		}

		return retPoolVolDtl;
	}

	/**
	 * LDEVDetail配列からPoolVolInfo一覧に含まれるLDEVのLDEVDetail配列を取得する
	 * 
	 * @param ldevDetailList 担当するLDEVの詳細情報一覧オブジェクト
	 * @param poolVolDetail LDEVの詳細情報一覧を取得したいプールVOLの詳細情報オブジェクト
	 * @return プールVOLに所属するLDEVの詳細オブジェクトの配列
	 */
	public List<SJmoLdevDetail> getLdevDetailSummary(List<SJmoLdevDetail> ldevDetailList, SJmoPoolVolDetail poolVolDetail) {
		// poolVolDetail is dereferenced without a check, so the caller must pass a non-null value.
		// The result is never null; it is empty when the volume has no pool info or nothing
		// matches.
		ArrayList<SJmoLdevDetail> retLdevDtlList = new ArrayList<SJmoLdevDetail>();
		ArrayList<SJmoPoolVolInfo> poolVolInfList = poolVolDetail.getAlPoolInfo();
		if ( null != poolVolInfList && 0 != poolVolInfList.size() ) {
			Collections.sort(ldevDetailList);
			for (int iVolInfCnt = 0; iVolInfCnt < poolVolInfList.size(); iVolInfCnt++) {
				SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iVolInfCnt);
				// binarySearch compares each LDEV detail against a pool volume info key, so a
				// match depends on how SJmoLdevDetail's compareTo treats that type.
				int iLdevDtlIdx = Collections.binarySearch(ldevDetailList, poolVolInf);
				if ( 0 <= iLdevDtlIdx ) {
					SJmoLdevDetail ldevDtl = ldevDetailList.get(iLdevDtlIdx);
					retLdevDtlList.add(ldevDtl);
				}	
			}
		}

		return retLdevDtlList;
	}
	
	/**
	 * poolNameInfoの配列からPropertyのSummaryに合わせたPoolNameInfoを取得する
	 * 
	 * @param poolNameInfList プールに所属するLDEVのプール名情報オブジェクト配列
	 * @return ダイアログのSummaryに設定するPoolNameInfオブジェクト
	 */
	public SJmoPoolNameInfo getPoolNameInfSummary(List<SJmoPoolNameInfo> poolNameInfList) {
		// The key here is a pool detail while the list holds pool name infos, so a match relies on
		// how SJmoPoolNameInfo compares itself with an SJmoPoolDetail.
		SJmoPoolNameInfo retPoolNameInf = null;
		SJmoPoolDetail poolDtl = null;
		if ( null != m_PoolPropDigDC ) {
			/** オブジェクト毎の詳細情報取得 */
			List<?> listPoolDtl = m_PoolPropDigDC.getCache("KEY_DETAIL_POOLDETAIL");
			if ( null != listPoolDtl && 0 != listPoolDtl.size() ) {
				/** リスト内のPoolDetailオブジェクトの数だけループ */
				for (int iListCnt = 0; iListCnt < listPoolDtl.size(); iListCnt++) {
					/** Poolデータ取得 */
					Object objPoolDtl = listPoolDtl.get(iListCnt);
					if ( objPoolDtl instanceof SJmoPoolDetail ) {
						poolDtl = (SJmoPoolDetail)objPoolDtl;
					}	
				}
							
				// This sorts the caller's list in place, which makeDataObject allows for by
				// passing a copy.
				Collections.sort(poolNameInfList);
				int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, poolDtl);
				if ( 0 <= iPoolNameInfIdx ) {
					/** プール詳細に該当するプール名情報を取得 */
					retPoolNameInf = poolNameInfList.get(iPoolNameInfIdx);
				}
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getPoolNameInfSummary","m_PoolPropDigDC is null");
		}
		return retPoolNameInf;
	}
	
	/**
	 * ldevNameInfListからPropertyのSummaryに合わせたLdevNickNameInfのリストを取得する
	 * 
	 * @param ldevNameInfList プールに所属するLDEVのLDEVニックネーム情報オブジェクト配列
	 * @param poolVolDetail プールVOLの詳細情報オブジェクト
	 * @return ダイアログのSummaryに設定するLdevNickNameInfオブジェクトの配列
	 */
	public List<SJmoLdevNicknameInfo> getLdevNameInfSummary(List<SJmoLdevNicknameInfo> ldevNameInfList, SJmoPoolVolDetail poolVolDetail) {
		// The result follows the order of the volume's pool info list. An entry with no matching
		// nickname is logged and skipped, so the result can be shorter than that list, and it is
		// never null.
		ArrayList<SJmoLdevNicknameInfo> retLdevNickNameInfList = new ArrayList<SJmoLdevNicknameInfo>();
		if (null != poolVolDetail) {
			ArrayList<SJmoPoolVolInfo> poolVolInfList = poolVolDetail.getAlPoolInfo();
			if ( null != poolVolInfList && 0 != poolVolInfList.size() ) {
				// Sorted once before the loop so that every binarySearch in the loop works on
				// ordered data.
				Collections.sort(ldevNameInfList);
				for (int iVolInfCnt = 0; iVolInfCnt < poolVolInfList.size(); iVolInfCnt++) {
					SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iVolInfCnt);
					int iLdevNameInfIdx = Collections.binarySearch(ldevNameInfList, poolVolInf);
					if ( 0 <= iLdevNameInfIdx ) {
						/** poolVol情報オブジェクトからLdevのニックネーム情報オブジェクトを取得 */
						SJmoLdevNicknameInfo ldevNameInf = ldevNameInfList.get(iLdevNameInfIdx);
						retLdevNickNameInfList.add(ldevNameInf);
					} else {
						SJctrLogUty.warn(getClass().getSimpleName(),"getLdevNameInfSummary", "Select PoolVol is not found");
					}
				}
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(),"getLdevNameInfSummary", "poolVolInfList is null or size 0");
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getLdevNameInfSummary", "poolVolDetail is null");
		}
	
		return retLdevNickNameInfList;
	}

	/**
	 * プール名文字列を生成して返す
	 * 
	 * @param poolNameInf プール名情報
	 * @return プール名文字列
	 */
	private String getPoolName(SJmoPoolNameInfo poolNameInf) {
	
		String strRtn = "";
		
		if( null != m_PoolUtl ) {
			strRtn = m_PoolUtl.toPoolNameDisplay(poolNameInf);
		} else {
			// This placeholder is used only when m_PoolUtl was never set, for example when
			// makeDataObject found no valid controller on its first call.
			strRtn = "?(?)";
		}
		
		return strRtn;
	}
	
	/**
	 * プール属性文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @return プールの属性に応じた文字列
	 */
	private String getPoolAttribute(SJmoPoolDetail poolDtl) {
	
		String strRtn = "";
		
		if( null != m_PoolUtl ) {
			strRtn = m_PoolUtl.toPoolAttributeDisplay(poolDtl);
		} else {
			// This is the same fallback as getPoolName, but with a single question mark.
			strRtn = "?";
		}
		
		return strRtn;
	}

	/**
	 * プール容量文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @return プール容量文字列
	 */
	private String getPoolCapa(SJmoPoolDetail poolDtl) {
	
		String strRtn = "";
		
		// This formatter and those below fetch the pool utility through getComUtility() on each
		// call, so they do not depend on m_PoolUtl having been set.
		strRtn = getComUtility().getPoolUtility().toPoolSummaryTotalCapacityDisplay(poolDtl,getComUtility());
		
		return strRtn;
	}
	
	/**
	 * プール閾値文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @return プール閾値文字列
	 */
	private String getThreshold(SJmoPoolDetail poolDtl) {
	
		String strRtn = "";
		
		strRtn = getComUtility().getPoolUtility().toPoolThresholdDisplay(poolDtl);
		
		return strRtn;
	}
	
	/**
	 * プール最大割当文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @return プール最大割当文字列
	 */
	private String getSubscription(SJmoPoolDetail poolDtl) {
	
		String strRtn = "";
		
		strRtn = getComUtility().getPoolUtility().toPoolMaxSubscriptionDisplay(poolDtl,getComUtility());
		
		return strRtn;
	}
	
	/**
	 * プールのRAIDレベル文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @return プールのRAIDレベル文字列
	 */
	private String getRaidLevel(SJmoPoolDetail poolDtl) {
	
		String strRtn = "";
		
		strRtn = getComUtility().getPoolUtility().toPoolRaidLevelDisplay(poolDtl);
		
		return strRtn;
	}
	
	/**
	 * プール最上位VOL名文字列を生成して返す
	 * @param poolDtl プール詳細情報オブジェクト
	 * @param poolVolDtl プールVOL詳細情報オブジェクト
	 * @param ldevNameInfList LDEVニックネーム情報一覧
	 * @return プール最上位VOL名文字列
	 */
	private String getTopPoolVolName(SJmoPoolDetail poolDtl, SJmoPoolVolDetail poolVolDtl, List<SJmoLdevNicknameInfo> ldevNameInfList) {
	
		String strRtn = "";
		
		/* システム領域ならば、固定でハイフンを出力  */ 
		if (!systemAreaInfoflg){
			// A hyphen is returned only when both conditions hold: the flag is false and the pool
			// volume detail passes checkLdevPoolVolDtl.
			if(getComUtility().getPoolUtility().checkLdevPoolVolDtl(poolVolDtl)) {
				strRtn = SJctrPoolUtility.HAIFUN_STR;
				return strRtn;
			}
		}
		
		// Every other case is formatted from the pool detail, the pool volume detail and the
		// nickname list, with the LDEV utility also supplied.
		strRtn = getComUtility().getPoolUtility().toTopPoolVolNameDisplay(poolDtl, poolVolDtl, ldevNameInfList,getComUtility().getLdevUtility());
		return strRtn;
	}
	
	

}
