package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
	/**
	 * These defaults are replaced by macro values in the constructor, and in HM mode
	 * POOL_SET_MAX_POOLID is recomputed from POOL_MAX_DKC.
	 */
	public static int POOL_MAX_DKC = 128;
	public static int POOL_SET_MAX_POOLID = 127;
	
	public static int POOL_MAX_REL_DPVOL = 63232;
	
	/*RAIDレベル(Emulation含)*/
	public static int POOL_RAID_LEVEL_ALLMASK  = 0x8CC8;
	
	/*RAIDレベルマスク*/
	public static int POOL_RAID_LEVEL_TIERMASK  = SJctrPoolUtility.POOL_RAID_LEVEL_ALLMASK;

	public static int LDEV_MAX_DKC  = 0xFF00;

	/**
	 * These stay null until initGuidance runs from the constructor.
	 */
	String STR_YES = null;
	String STR_NO = null;
	public static Set<Integer> LDEV_RAID_LEVEL_SET = Collections.emptySet();
	public static Set<Integer> HM_LDEV_RAID_LEVEL_SET = Collections.emptySet();
	static {
		// Replaces the empty placeholder sets; in HM mode the constructor points
		// LDEV_RAID_LEVEL_SET at HM_LDEV_RAID_LEVEL_SET.
		LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
		LDEV_RAID_LEVEL_SET.add(0x0000);
		LDEV_RAID_LEVEL_SET.add(0x8002);
		LDEV_RAID_LEVEL_SET.add(0x8005);
		LDEV_RAID_LEVEL_SET.add(0x8006);
		LDEV_RAID_LEVEL_SET.add(0x8007);
		LDEV_RAID_LEVEL_SET.add(0x8008);

		HM_LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
		HM_LDEV_RAID_LEVEL_SET.add(0x0000);
		HM_LDEV_RAID_LEVEL_SET.add(0x8002);
		HM_LDEV_RAID_LEVEL_SET.add(0x8005);
		HM_LDEV_RAID_LEVEL_SET.add(0x800A);
		HM_LDEV_RAID_LEVEL_SET.add(0x8004);
		HM_LDEV_RAID_LEVEL_SET.add(0x8006);
		HM_LDEV_RAID_LEVEL_SET.add(0x8007);
		HM_LDEV_RAID_LEVEL_SET.add(0x8010);
		HM_LDEV_RAID_LEVEL_SET.add(0x8008);
	}


	/**
	 * SimpleDateFormat is not thread-safe, and this instance is shared by every caller.
	 */
	public static final SimpleDateFormat TIER_RELOCATION_LOG_DATE_FORMATER = new SimpleDateFormat("yyyy/MM/dd");

	/*
	LDEVの情報からPoolのRAID（Emulation含)を取得するための変換用MAP
	key:LDEVの情報から取得されたRAID value:Poolが持つ情報
	*/
	static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL;
	static {
		// Maps an LDEV RAID code to a single pool bit. LDEV code 0x0000 has no entry here, so a
		// lookup for it returns null; the reverse map below maps pool bit 0x0008 to it.
		RAIDLV_LDEVDETAIL2POOL = new HashMap<Integer, Integer>();
		RAIDLV_LDEVDETAIL2POOL.put(0x8002, 0x8000);
		RAIDLV_LDEVDETAIL2POOL.put(0x8005, 0x0800);
		RAIDLV_LDEVDETAIL2POOL.put(0x800A, 0x0200);
		RAIDLV_LDEVDETAIL2POOL.put(0x8004, 0x0100);
		RAIDLV_LDEVDETAIL2POOL.put(0x8006, 0x0400);
		RAIDLV_LDEVDETAIL2POOL.put(0x8007, 0x0080);
		RAIDLV_LDEVDETAIL2POOL.put(0x8010, 0x0010);
		RAIDLV_LDEVDETAIL2POOL.put(0x8008, 0x0040);
	}
	static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL;
	static {
		RAIDLV_POOL2LDEVDETAIL = new HashMap<Integer, Integer>();
		RAIDLV_POOL2LDEVDETAIL.put(0x0008, 0x0000);
		RAIDLV_POOL2LDEVDETAIL.put(0x8000, 0x8002);
		RAIDLV_POOL2LDEVDETAIL.put(0x0800, 0x8005);
		RAIDLV_POOL2LDEVDETAIL.put(0x0200, 0x800A);
		RAIDLV_POOL2LDEVDETAIL.put(0x0100, 0x8004);
		RAIDLV_POOL2LDEVDETAIL.put(0x0400, 0x8006);
		RAIDLV_POOL2LDEVDETAIL.put(0x0080, 0x8007);
		RAIDLV_POOL2LDEVDETAIL.put(0x0010, 0x8010);
		RAIDLV_POOL2LDEVDETAIL.put(0x0040, 0x8008);
	}

	/*
	再配置速度の定型文キー（インデックスが速度値、0は未使用）
	*/
	static final String[] RELOCATION_SPEED_GUIDANCE_KEY = new String[]{null, "SPEED_SLOWEST", "SPEED_SLOWER",
			"SPEED_STANDARD", "SPEED_FASTER", "SPEED_FASTEST"};
	/**
	 * Equals 5, the last index of the key table; index 0 is unused.
	 */
	static final int RELOCATION_SPEED_MAX = RELOCATION_SPEED_GUIDANCE_KEY.length - 1;

	/*VirtualVolID*/
	public static int FPTVOL_CVDEVNUM = 14;
	
	/*Relocation*/
	public static String KEY_TABLE_FPTVOL = "COM_TABLE_FPTVOL";
	public static String KEY_COL_DEDUPLICATION = "COM_COL_DEDUPLICATION";
	
	public static String KEY_POOL_DED = "COM_POOL_DED";
	public static String KEY_POOL_DED_RDO = "COM_POOL_DED_RDO";
	public static String KEY_POOL_DED_BTN = "COM_POOL_DED_BTN";
	public static String GUID_DEDUPLICATION = "DEDUPLICATION";
	
	public static String KEY_STR_LDEV_UTIL_POOL = "KEY_STR_LDEV_UTIL_POOL";
	public static String KEY_STR_SSID_UTIL_POOL = "KEY_STR_SSID_UTIL_POOL";

	public static final Class KEY_DETAIL_RSGUTILITYCLASS = SJmoGetRSGgetAllRsgs.class;
	public static final Class KEY_DETAIL_HUVMDKCCLASS = SJmoGetHUVMVirtualDkc.class;
	public static final Class KEY_DETAIL_HUVMLDEVCLASS = SJmoGetHUVMVirtualLdev.class;
	public static final Class KEY_DETAIL_HDPRELBYPOOLCLASS = SJmoGetHDPRelationbyPool.class;
	public static final Class KEY_DETAIL_LDEVDETAILCLASS = SJmoGetLdevDetail.class;
	public static final Class KEY_DETAIL_SSIDCLASS = SJmoGetSsidDetail.class;

	private SJmoMacroMgr macroMgr = null;
	private String[] macroKeyList = {"LDEV_MAX_DKC",
									"EXTGRP_MAX_DKC",
									"MAX_POOL_PER_SYSTEM"};

	static SJctrPgIndexComparator PGINDEX_COMPARATOR = new SJctrPgIndexComparator();

	/**
	 *
	 * アプリ画面上での数値→ストリングへの変換用キャッシュ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのプール属性→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_ATTR = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのRAIDﾚﾍﾞﾙ→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_RAIDLVE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのドライブ種別→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_DRIVETYPE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのプールのステータス→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのLDEVのPOOl名→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_NAME = new WeakHashMap<String, WeakReference<String>>(128);

	/**
	 *
	 * アプリ画面上でのプールが容量減少可能か→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのプールボリュームのステータス→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのページのステータス→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのキャッシュモード→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> CACHE_MODE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのプールのサブスクリプション→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのプールの使用済み容量→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY = new WeakHashMap<String, WeakReference<String>>(101);

	/**
	 *
	 * アプリ画面上でのプール容量→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY = new WeakHashMap<String, WeakReference<String>>(101);

	/**
	 *
	 * アプリ画面上でのLDEV ID→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> LDEV_ID = new WeakHashMap<String, WeakReference<String>>(65280);

	/**
	 *
	 * アプリ画面上でのLDEV名→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> LDEV_NAME = new WeakHashMap<String, WeakReference<String>>(65280);

	/**
	 *
	 * アプリ画面上でのTier種別→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> TIER_TYPE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上での実行間隔→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> EXE_INT = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上での観測期間→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのTier ID→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> TIER_ID = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのモニタモード→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> MONMODE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのTier再配置速度→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのAccelerated Compression Basic Before Capacity → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> BASIC_BEFORE_CAP = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのAccelerated Compression Basic After Capacity → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> BASIC_AFTER_CAP = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのVirtual Mode → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> VIRTUAL_MODE = new WeakHashMap<String, WeakReference<String>>(256);

	/**
	 *
	 * アプリ画面上でのVirtual Space Used → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> VIRTUAL_SPACE_USED = new WeakHashMap<String, WeakReference<String>>(256);

	/**
	 *
	 * アプリ画面上でのDeduplication → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> DEDUPLICATION = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上でのDedupe and Compression savings status → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> SAVING_STATUS = new WeakHashMap<String, WeakReference<String>>();

	/**
	 * アプリ画面上のTI有効時/ペアSuspend失敗時のRatio → ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> TI_PAIR_SUSPEND_DEP_EXC = new WeakHashMap<String, WeakReference<String>>();

	/**
	 *
	 * アプリ画面上Snapshot の使用容量→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> SNAPSHOT_USED_CAPACITY = new WeakHashMap<String, WeakReference<String>>();

	/**
	 * 使用不可文字リスト
	 */
	public static final char[] cannotUseChar = new char[]{ '\\','/',':',',',';','*','?','"','<','>','|'};

	/**
	 * コンストラクタ
	 *
	 * @param dc			共通データコントローラ
	 * @param ghi			定型文処理クラス
	 * @param mhi			メッセージ処理クラス
	 */
	public SJctrPoolUtility(SJmoDataChange dc,
							SJcGuidanceHandleInterface ghi,
							SJcMessageHandleInterface mhi) {

		super(dc,ghi,mhi);

		//Macroオブジェクト取得
		macroMgr = getMacroInf();

		//マクロ更新
		macroAllChange();

		//定型文取得
		initGuidance();

		// Runs on every construction and rewrites static fields, so the HM values apply to every
		// user of this class. POOL_MAX_DKC was already set by macroAllChange above, so the maximum
		// pool ID follows the macro: a pool maximum of 128 gives 127.
		if (SJctrControllerManager.isHM()) {
			POOL_RAID_LEVEL_ALLMASK  = 0x8FD8;
			POOL_RAID_LEVEL_TIERMASK  = SJctrPoolUtility.POOL_RAID_LEVEL_ALLMASK;
			LDEV_RAID_LEVEL_SET = HM_LDEV_RAID_LEVEL_SET;
			POOL_SET_MAX_POOLID = POOL_MAX_DKC-1;
		}
	}

	/**
	 * 表示リソース初期化
	 */
	public void initGuidance() {
		STR_YES = guidanceHandle.getGuidance("PROTECT_YES");
		STR_NO = guidanceHandle.getGuidance("PROTECT_NO");
	}

	//Macro情報取得
	private SJmoMacroMgr getMacroInf(){
		//モデル取得（Macro）
        ArrayList<SJmoGetDirect> alGetInf = new ArrayList<SJmoGetDirect>();
        // An empty result list makes get(0) throw, so construction fails if no macro manager is
        // returned.
        SJmoGetDirect getDir = new SJmoGetDirect( new SJmoGetMacroMgr(), null, null );
        alGetInf.add(getDir);
        List<ArrayList> retList = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(alGetInf);
        ArrayList<SJmoMacroMgr> alNestList = retList.get(0);
        return (SJmoMacroMgr)alNestList.get( 0 );
	}

	/** 全Macro更新
	 *  @return none
	 */
	private void macroAllChange() {
		int iCnt = 0;
		for(iCnt=0; iCnt<macroKeyList.length; iCnt++) {
			// Each key is handled alone, so a missing or non-Long macro value is only logged and
			// the field keeps its previous value (for example LDEV_MAX_DKC stays 0xFF00).
			try {
				macroChange(macroKeyList[iCnt]);
			} catch(Exception e) {
				SJctrLogUty.info(this.getClass().getSimpleName(), "macroAllChange", "Key = " + macroKeyList[iCnt], e);
			}
		}
	}
	/** Macro更新
	 *  @param (String) macroKey		:更新対象MacroKey
	 *  @return none
	 */
	private void macroChange(String macroKey) {
		if(macroKey.equals("LDEV_MAX_DKC")){
			// The macro value is cast to Long and narrowed with intValue; a null value throws here
			// and is caught in macroAllChange.
			LDEV_MAX_DKC = ((Long)macroMgr.getMacroObj("LDEV_MAX_DKC")).intValue();
		} 
		else
		if(macroKey.equals("EXTGRP_MAX_DKC")) {
			POOL_MAX_REL_DPVOL = ((Long)macroMgr.getMacroObj("EXTGRP_MAX_DKC")).intValue();
		}
		else
		if(macroKey.equals("MAX_POOL_PER_SYSTEM")) {
			POOL_MAX_DKC = ((Long)macroMgr.getMacroObj("MAX_POOL_PER_SYSTEM")).intValue();
		}
	}
	
    /**
     * Never returns normally. It always ends with a throw, so no code after a call to it runs.
     */
    public static void SJctrErrorDialog( int iError ){
    	SJctrError error = new SJctrError(31, 22, iError);
    	SJcException exception = error.createException();
    	throw exception;
    }

    public static void SJctrHDTErrorDialog(int iError) {
    	SJctrError error = new SJctrError(204, 22, iError);
    	SJcException exception = error.createException();
    	throw exception;
    }
    
    public static void makeErrList(List<SJctrErrorColumnData> errList,
    								Comparable keyObj,
    								int iFuncID,
    								int iModuleID,
    								int iMsgID){
    	SJctrError errInf = new SJctrError(iFuncID,iModuleID,iMsgID);
    	SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, errInf);
    	errList.add(errClm);
    }

    /**
     * エラー情報表示処理
     *
     * @param relDisp
     * @param userCtr
     * @param beginDC
     * @param errList
     * @return  SJcException
     */
    public static SJcException makeErrInfTable(SJctrRelatedDispDataObject relDisp,
    											SJctrUserController userCtr,
    											SJctrDataController beginDC,
    											List<SJctrErrorColumnData> errList){

		SJcException clrExp = new SJcException();

		// A missing argument is only logged and yields an empty SJcException, so callers always
		// get an exception object back.
		if (null == relDisp ||
			null == userCtr ||
			null == beginDC ||
			null == errList) {
			SJctrLogUty.warn("SJctrPoolUtility", "makeErrInfTable", "Parameter Error");
			return clrExp;
		}

        //エラー情報表示データ生成
    	SJctrErrorDataController errDC = (SJctrErrorDataController)userCtr.getDataController(relDisp);
    	SJctrTableDataModel begintable = (SJctrTableDataModel)beginDC.getDataObjectModel("COM_TABLE");

    	//ダイアログに渡すエラー情報１件のみ作成
    	errDC.setParameter(begintable, errList);
    	// The whole list goes to errDC, but only one representative error becomes the returned
    	// exception.
    	SJctrError topErr = errDC.getRepresentativeError(errList, 5);
    	clrExp = topErr.createException();
    	clrExp.setErrDisp(relDisp);

        return clrExp;
    }
    
    /**
     * MsgID指定のWarning表示情報取得
     * @return SJcMessage
     */
    public static SJcMessage getWarningMsg(int iFunc,int iModule,int iError){
    	// IDs are passed to SJcMessage as decimal strings, so 31 becomes "31".
    	String strFuncID = Integer.toString(iFunc);
    	String strModuleID = Integer.toString(iModule);
    	String strMsgID = Integer.toString(iError);

    	SJcMessage msg = new SJcMessage(strFuncID,strModuleID,strMsgID);

    	return msg;
    }
/**
 * 
 * 禁止文字チェック
 */
    
public boolean checkProhibitString(String strValue){
	boolean bRtn = true;
	// Stops at the first forbidden character; a null strValue throws NullPointerException.
	for (char cProhibit :cannotUseChar){	
	   // 禁止文字列チェック
	   	int iIndex = strValue.indexOf(cProhibit);
	   	if ( iIndex != -1) {
	   		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkProhibitString","String ProhibError");
	   		bRtn = false;
	   		break;
	   	}
	}
	return bRtn;   	
   }
/**
 * 
 * 文字数が範囲内かチェック
 */
public boolean checkStringLength(String strValue, int iMin, int iMax) {
	boolean bRtn = true;
   	// Both bounds are inclusive: min 0 and max 32 accept lengths 0 through 32.
   	if (strValue.length() < iMin || strValue.length() > iMax) {
   		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMaxString","strValue Length Error");
   		bRtn = false;
   	}
	return bRtn;
}

/**
 * 数字以外はないかのチェック
 */
public boolean checkStrNumType(String strValue){
 boolean bRtn = true;
 String sStr		= "";
 int iCnt = 0;
		//	値が数値でない場合はエラー
    	for (iCnt = 0 ; iCnt < strValue.length(); iCnt++)
   		{
    		sStr = strValue.substring(iCnt , iCnt+1);
    		// In Java regex "\D" means any character other than 0-9, so full-width or other
    		// Unicode digits are rejected. An empty string passes, and every bad character is
    		// logged because the loop does not break.
    		if( sStr.matches("\\D")){
    			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrNumType","strValue NumType Error");
    			bRtn = false;
    		}
    	}
		return bRtn;
}

/**
 * 数値が範囲内かチェック
 */
public boolean checkStrProp(String strValue,int iMin, int iMax){
 boolean bRtn = true;
 int iValue		= 0;
 
 	// An empty string is accepted with no range check. A minus sign fails the digit check, so
 	// negative input is never accepted.
 	if (strValue.length() != 0) {
 		//数値チェック
 		bRtn = checkStrNumType ( strValue);
 		if( bRtn){
 			//値が範囲外の場合はエラー
 			iValue	= Integer.valueOf( strValue );
 			if (iValue < iMin || iValue > iMax){
 				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrProp","strValue OutProper");
 				bRtn   = false;
 			}
 		}
 	}
 	return bRtn;
}



/**
 * 共通プール名の共通文字チェック
 * @param strFix XXXXX(固定文字列)
 * @return bRtn boolean 入力された値　OK:true　NG:false
 */   
public boolean checkFixedChar(String strFix) {
	boolean bRtn = true;
	bRtn = checkProhibitString( strFix);
    if (!bRtn) {
    	SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar","strFix ProhibError");
    	SJctrErrorDialog(106012);
    }
    
    // The prefix may be empty (minimum 0); the prefix plus start number is checked for 1 to 32
    // characters in checkPoolName.
    bRtn = checkStringLength( strFix,0,32);
    if (!bRtn) {
   		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar","strFix Length Error");
   		SJctrErrorDialog(106011);
    }
    return bRtn;
}

/**
 * Start At値チェック処理
 * @param strStart String startatで設定された数字
 * @param iAssignNum int 割り当て数
 * @return bRtn boolean 入力された値　OK:true　NG:false
 */
public boolean checkStartatNumber(String strStart,int iAssignNum) {
	
 boolean bRtn 			= true;
 int iCnt 				= 0;
 int itimes				= 1;
 int iStartNum			= 0;
  			
    bRtn = checkStringLength( strStart,0,9);
    if (!bRtn) {
    	SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat Length Error" );
   		SJctrErrorDialog(106015);
   		
    }
    // An empty start number is accepted only when exactly one pool is assigned. Otherwise the
    // error dialog throws, so Integer.valueOf below never sees an empty string.
    if (strStart.length() == 0){
    	if (iAssignNum == 1 ){
    		return true;
    	}else  {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat noString" );
	   		SJctrErrorDialog(106013);
    	}
   		
    }
	    
	bRtn = checkStrNumType(strStart);
	if (!bRtn){
		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat NumType Error" );
	   	SJctrErrorDialog(106014);
	}
	// Reached only with 1 to 9 ASCII digits, so the value fits in an int.
	iStartNum = Integer.valueOf(strStart);
	// 9桁の上限値 (10の9乗)
	for (iCnt = 0; iCnt < 9 ;iCnt++){
		itimes*=10;
	}
    // itimes is 10^9 = 1,000,000,000. With start 999999999, assigning 1 pool gives 1,000,000,000
    // and passes, while assigning 2 gives 1,000,000,001 and fails.
    if ((itimes) < (iStartNum + iAssignNum )){
    	SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat SetValue MaxOver" );
   		SJctrErrorDialog(106015);
    }
	return bRtn;
}

/**
 * プール名重複チェック
 * @param strFix XXXXX(固定文字列)+
 * @return bRtn boolean 入力された値　OK:true　NG:false
 */   
public boolean checkPoolName(String strFix,String strStart,int iPoolNum,List poolNameInfList) {
	
	boolean bRtn = true;
	String strPoolName 		= "";
	String strName			= "";
	int iAddNum				= 0;
	int iCnt				= 0;
				
	SJmoPoolNameInfo poolNameInf = null;
	List startatNumberList = new ArrayList();
	
	// bRtn is overwritten by each check. Failures surface only as exceptions from
	// SJctrErrorDialog, so this method returns true whenever it returns.
	bRtn = checkFixedChar(strFix);
		
	bRtn = checkStartatNumber( strStart, iPoolNum);
	strPoolName =  strFix + strStart;
	bRtn = checkStringLength( strPoolName, 1,32);
	if (!bRtn ) {
		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName","PoolName Length Error");
		SJctrErrorDialog(106016);
	}
	
	// The null list is rejected before the loop, so poolNameInfList.size() below is never called
	// on null.
	if (poolNameInfList == null) {
		SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName","poolNameInfList null");
		SJctrErrorDialog(107007);
	}
	
	// The returned list must hold at least iPoolNum entries, one start number per pool.
	startatNumberList = getStartatNumberList(strStart,iPoolNum);
	for(iAddNum = 0; iAddNum < iPoolNum; iAddNum++){
		strPoolName =  strFix + startatNumberList.get(iAddNum);

		//プールが持ちえる最大文字数と比較してNGならエラー
		if (32 < strPoolName.length() ){
    		SJctrErrorDialog(205185);
		}		
			
		// 新しいプール名と構成プールリストを比較
		for ( iCnt = 0; iCnt < poolNameInfList.size(); iCnt++){
			poolNameInf = (SJmoPoolNameInfo) poolNameInfList.get(iCnt);
			strName = poolNameInf.getStrName();

			// Names must match exactly and case-sensitively to count as duplicates.
			if( strPoolName.compareTo(strName) == 0){
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName","PoolName Length Error");
		   		SJctrErrorDialog(106017);
			} 
		}
	}
	
	return bRtn;
}

}
