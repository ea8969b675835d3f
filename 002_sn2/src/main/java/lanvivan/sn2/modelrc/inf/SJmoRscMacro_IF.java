package lanvivan.sn2.modelrc.inf;

import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/** 
 * リソースマネージャー用マクロクラス
 *
 */
public class SJmoRscMacro_IF {

	/** 2:追加 */
	public static final int RSC_DIFFLG_ADD = 2;
	/** 3:更新 */
	public static final int RSC_DIFFLG_MOD = 3;
	/** 4:削除 */
	public static final int RSC_DIFFLG_DEL = 4;

	/** 0:正常 */
	public static final int RSC_UTIL_NOR				= 0;
	/** 1:使用中 */
	public static final int RSC_UTIL_USED 				= 1;
	/** 2:エミュレーション中 */
	public static final int RSC_UTIL_EMU 				= 2;
	/** 3:使用不可 */
	public static final int RSC_UTIL_CANTUSE 			= 3;
	/** 2:仮割り当て中 */
	public static final int RSC_UTIL_ATHORSSID			= 2;

	/** リソースマネージャーのステータス:0 */
	public static final int RSC_PRESTART = 0;
	/** リソースマネージャーのステータス:1 */
	public static final int RSC_START = 1;
	/** リソースマネージャーのステータス:2 */
	public static final int RSC_ALLREADY = 2;
	/** リソースマネージャーのステータス:3 */
	public static final int RSC_REGIST = 3;
	/** リソースマネージャーのステータス:4 */
	public static final int RSC_DELETE = 4;
	/** リソースマネージャーのステータス:5 */
	public static final int RSC_WAITDELTASK = 5;
	/** リソースマネージャーのステータス:6 */
	public static final int RSC_GET = 6;
	/** リソースマネージャーのステータス:7 */
	public static final int RSC_REFRESH = 7;
	/** リソースマネージャーのステータス:8 */
	public static final int RSC_DATAFAILED = 8;
	/** リソースマネージャーのステータス:9 */
	public static final int RSC_RSCMGRFAILED = 9;
	/** リソースマネージャーのステータス:10 */
	public static final int RSC_STOP = 10;
	/** リソースマネージャーのステータス:11 */
	public static final int RSC_STOPEND= 11;

	// ユーティリティークラスの種類定義
	// リソースIDの種類

	/**「LDEV予約」:0 */
	public static final int RSC_UTILKIND_LDEV = 0; 
	/**「SSID予約」:1 */
	public static final int RSC_UTILKIND_SSID = 1;
	/**「POOL予約」:2 */
	public static final int RSC_UTILKIND_POOL = 2;
	/**「PG予約」:3 */
	public static final int RSC_UTILKIND_PG= 3;
	/**「EXD予約」:4 */
	public static final int RSC_UTILKIND_EXDPATH= 4;
	/**「LUN予約」:5 */
	public static final int RSC_UTILKIND_LUN= 5;

	/**「ホストグループ予約」:6 */
	public static final int RSC_UTILKIND_HOSTGRP= 6;

	/**「ローカルレプリケーション予約」:7 */
	public static final int RSC_UTILKIND_LOCALREPLICATION = 7;

	/**「CLPR予約」:8 */
	public static final int RSC_UTILKIND_CLPR = 8;

	/**「iscsi ターゲット予約」:9 */
	public static final int RSC_UTILKIND_ISCSITARGET = 9;
	
	/**「PG挿入予約」:10 */
	public static final int RSC_UTILKIND_INNNERPG = 10;

	/**「PDEV予約」:11 */
	public static final int RSC_UTILKIND_PDEV = 11;

	/**
	 * LDEV定義値　境界値(デフォルト:32)<BR>
	 */
	public static final int RSC_LDEV_BOUNDARY = 32;

	/**
	 * エミュレーションLDEVの場合の設定値：-1
	 */
	public static final int RSC_LDEV_NO_EMU_GROUPNO = -1;

	/**
	 * デフォルト<BR>
	 * リソースIDを割り当てや削除する際に、
	 * 次に割り当てや削除すべきリソースを割り出すことができなかった場合<BR>
	 * 処理終了を判断するために使う。
	 */
	public static final byte RSC_LDEVID_DEFAULT = -2;
	
	/**
	 * LDEV ID判定値 : -1<BR>
	 * 使用不可を区別する定義値<BR>
	 */
	public static final byte RSC_LDEVID_NOT_POSSIBLE_TO_USE = -1;
	
	/**
	 * LDEV ID判定値 : 0<BR>
	 * 割当済を区別する定義値<BR>
	 * LDEV(ＳｓｉｄｏｕｔＧｒｏｕｐ)情報「size==0」ならコレ。<BR>
	 */
	public static final byte RSC_LDEVID_HAS_ALLOCATED = 0;

	/**
	 * LDEV ID判定値 : 1<BR>
	 * 境界未決定を区別する定義値<BR>
	 * 
	 */
	public static final byte RSC_LDEVID_NO_BOUNDARY = 1;
	
	/**
	 * LDEV ID判定値 : 2<BR>
	 * 境界決定済を区別する定義値<BR>
	 * 
	 */
	public static final byte RSC_LDEVID_BOUNDARY = 2;
	
	/**
	 * ユーザーエミューレーション区別なしの設定値
	 */
	public static final int RSC_LDEV_EMUTYPE_DEFAULT = 0;

	/**
	 * SSIDの境界値　デフォルト值
	 */
	public static final int RSC_SSID_BOUNDARY_DEFAULT = 0;

	/**
	 * SSIDの境界値　TYPE1
	 */
	public static final int RSC_SSID_BOUNDARY_TYPE1 = 64;

	/**
	 * SSIDの境界値　TYPE2
	 */
	public static final int RSC_SSID_BOUNDARY_TYPE2 = 256;
	
	/**
	 * 未割り当てseqnoかどうか判断のための定数|effect|(0x0001)<BR>
	 */
	public static final int RSC_TEMP_INFO_ADDUPDATE = 0x0001;

	/**
	 * 未割り当てseqnoかどうか判断のための定数|effect|(0x0002)<BR>
	 * 一時削除時のseqno情報で使用する。<BR>
	 */
	public static final int RSC_TEMP_INFO_DEL = 0x0002;
	
	
	/** Logical Devices ID最大値 */
	public static int RSC_LDEVID_MAX = SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC;
	/** Logical Devices ID最小 0x00 */
	public static final int RSC_LDEVID_MIN = 0x0000;

	/**
	 * デフォルトでのSSID最大値設定　<BR>
	 */
	public static int RSC_SSID_MAX = SJmoDataMacro_IF.NUM_MAX_SSID;
	
	/**
	 * デフォルトでのSSID最少値設定　<BR>
	 * デフォルトの場合、SSIDに対するとっての最小は 0x0004<BR>
	 */
	public static final int RSC_SSID_MIN = 0x0004;
	
	/** pool id最大値: 0-127（0x00 〜 0x7F）  */
	public static final int RSC_POOLID_MAX = 0x007F;
	/** pool id最小  0x00  */
	public static final int RSC_POOLID_MIN = 0x0000;

	/** CL値、 portID最大値 */
	public static int RSC_PORT_MAX = SJmoDataMacro_IF.NUM_MAX_PORT_LDKC;
	/** CL値、　portID最小  0x00  */
	public static final int RSC_PORT_MIN = 0x0000;


	/** Host group id最大値 */
	public static int RSC_HOSTGR_MAX = SJmoDataMacro_IF.NUM_MAX_HTG;
	/** Host group id最小  0x00  */
	public static final int RSC_HOSTGR_MIN = 0x0000;

	/** LUN最大値 */
	public static int RSC_LUN_MAX = SJmoDataMacro_IF.NUM_MAX_LUN;
	/** LUN最小  0x00  */
	public static final int RSC_LUN_MIN = 0x0000;

	/** 外部パスグループID最大値 */
	public static int RSC_EXPATH_MAX = SJmoDataMacro_IF.MAX_PATHGROUPID;
	/** 外部パスグループID最小  0x00  */
	public static final int RSC_EXPATH_MIN = 0x0000;

	/** CLPR ID最大値: 0x00 〜 0x1F  */
	public static final int RSC_CLPRID_MAX = 0x001F;
	/** CLPR ID最小  0x00  */
	public static final int RSC_CLPRID_MIN = 0x0000;
	
	/**
	 * ResourceManagerの情報を取得する際、最大のリトライ回数<BR>
	 */
	public static final int MAX_RETRY_TIME = 450;

	/** 削除要求元：タスク */
	public static final int RSC_DEL_TASK = 0;
	/** 削除要求元：ユーザー */
	public static final int RSC_DEL_USER = 1;

   // -----------------------------------------------------
    //　 Lcpの設定
    //   判別の区別
    // -----------
    // 設定内容：
    // 　・L1、L2のLcpをどちらにするのか。
    //
    // 　・SIペアか何かのレプリケーションか。
    // -----------------------------------------------------
	
	/** classL1 */
	public static final short RSC_LCP_CLASS_L1  = 0;
	/** classL2 */
	public static final short RSC_LCP_CLASS_L2  = 1;
	
	/** pair種別：SI */
	public static final short RSC_LCP_PAIRKIND_SI = 0;
	/** pair種別：SIMF */
	public static final short RSC_LCP_PAIRKIND_SIMF = 1;
	/** pair種別：QS */
	public static final short RSC_LCP_PAIRKIND_QS = 2;

	
}
