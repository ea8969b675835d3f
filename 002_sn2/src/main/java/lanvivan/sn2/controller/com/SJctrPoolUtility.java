package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolProgress;
import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetExtLDEVPerformance;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetPoolVolInfo;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolCLPRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilPool;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelationByPool;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.group.SJmoTierInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * プールユーティリティ
 * プールウィザード内で汎用的に使用する情報。定数やメソッド等
 * <p>
 * SNAPSHOT,DP,TIER共通ユーティリティクラス
 * <p>
 * Pool-related constants and key definitions: key classes, detail and list
 * keys, and the pool, volume, RAID, drive, tiering, licence and error constants.
 * <p>
 * Static holder for the pool message codes, flags, format strings and string caches. Subclasses
 * and implementers reach them by simple name. The codes are plain ints compared by value, and a
 * few repeat, as noted at each.
 * <p>
 * Filters for pool volume candidates. Most check methods remove entries in place from the caller's
 * list, then call checkPoolVolCand, which shows an error dialog when nothing is left. Those
 * methods return true regardless.
 * <p>
 * Pool and volume checks that answer with guidance strings, flags or lists. Several of them show
 * an error dialog instead of returning a failure value.
 * <p>
 * Conversions between LDEV, drive and pool encodings, and the status, name, attribute and RAID
 * level strings shown for pools.
 * <p>
 * Builds the display strings for pool, drive, cache-mode and capacity columns. Almost every result
 * is passed through getCache together with the weak map for its category, so the same kind of
 * value always goes to the same map.
 * <p>
 * Display-formatting helpers for pool, tier, monitor and volume data.
 * <p>
 * Poolウィザードで使用するユーティリティクラス
 *
 * <p> 対象機能   : 汎用レイヤ ウィダードダイアログ </p>
 * <p>
 * Helpers that turn pool, tier, relocation, shrink and rebalance figures into display strings.
 * <p>
 * Pool helpers for page counts, display strings, POOL VOL candidate filtering and shrink threshold
 * checks.
 * <p>
 * Helpers that look up LDEV, PG and VDEV details and that format pool capacity,
 * usage and enlargement figures for display.
 * <p>
 * Pool-related helpers for capacity saving figures, saving status text, pool lookup by binary
 * search and pool creation checks.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
	// -------------------------------------------------------------------------
	// Constants / Members
	// -------------------------------------------------------------------------
    // プール一覧画面
    public static final String POOL_GUIDE_CREATE_PL    = "CREATE_PL";    //プール作成
    public static final String POOL_GUIDE_EXPAND_PL    = "EXPAND_PL";    //プール拡張
    public static final String POOL_GUIDE_EDIT_PL      = "EDIT_PL";      //プール編集
    public static final String POOL_GUIDE_DELETE_PL    = "DELETE_PL";    //プール削除
    public static final String POOL_GUIDE_SHRINK_PL    = "SHRINK_PL";    //プール縮小
    public static final String POOL_GUIDE_STOP_SHRINK_PL = "STOP_SHRINK_PL"; //縮小中止
    public static final String POOL_GUIDE_REBALAN_PL   = "REBALAN_PL";   //プール状態再分散
    public static final String POOL_GUIDE_RESTORE_PL   = "RESTORE_PL";   //プール復元
    public static final String POOL_GUIDE_POOL_PROPERTY = "POOL_PROPERTY"; //プールプロパティ
    public static final String POOL_GUIDE_COMPLETSIM   = "COMPLETE_SIM"; //SIM完了
    public static final String POOL_GUIDE_INIT_PL      = "INITIALIZE_PL"; //プール初期化
    /**
     * The value "EDIT_TIERING_POLICIES" has no _PL suffix, unlike most keys in this list, and does
     * not follow the constant name.
     */
    public static final String POOL_GUID_EDT_TIERINGPOLICY = "EDIT_TIERING_POLICIES"; //ﾃｨｱﾘﾝｸﾞﾎﾟﾘｼｰの編集
    public static final String POOL_GUIDE_MONITOR_PL               = "MONITOR_PL";              //モニタリング開始
    /**
     * Unlike the constant name, the value has no underscore after STOP. The same holds for
     * STOPRELOCATING_PL below, so take these keys from the constants rather than spelling them
     * from the names.
     */
    public static final String POOL_GUIDE_STOP_MONITORING_PL       = "STOPMONITORING_PL";       //モニタリング停止
    public static final String POOL_GUIDE_RELOCATE_PL              = "RELOCATE_PL";             //データ再配置開始
    public static final String POOL_GUIDE_STOP_RELOCATE_PL         = "STOPRELOCATING_PL";       //データ再配置停止
    // プール編集タブ
    public static final String POOL_TAB_GUIDE_POOLS      = "POOLS";        //プールタブ
    public static final String POOL_TAB_GUIDE_POOL_VOL   = "POOL_VOL";     //プールボリュームタブ
    public static final String POOL_TAB_GUIDE_VVOL       = "VVOL";         //仮想ボリュームタブ

    // ボリューム編集タブ
    public static final String POOL_TAB_GUID_PRIMARY_VOL = "PRIMARY_VOLS"; //コピー元ボリュームタブ
    /**
     * "TI_ROOT_VOLUMES" is separate from the snapshot attribute keys POOL_GUIDE_ATTR_TI and
     * POOL_GUIDE_ATTR_TI_SHORT, even though all three names contain TI.
     */
    public static final String POOL_TAB_GUID_TI_ROOT_VOLUMES = "TI_ROOT_VOLUMES"; //TIルートタブ
    //プール作成ウィザード内
    //作成プール属性
    public static final String POOL_GUIDE_ATTR_DP        = "THP";     //シンプロビジョニング
    public static final String POOL_GUIDE_ATTR_TI        = "DYNAMIC_SNAPSHOT"; //スナップショット
    /**
     * This carries the same thin provisioning label as POOL_GUIDE_ATTR_DP, but that constant's
     * value is "THP". The two attribute keys are distinct strings.
     */
    public static final String POOL_GUIDE_ATTR_HDP       = "HDP";     //シンプロビジョニング
    public static final String POOL_GUIDE_ATTR_DIRECT_MAPPING_HDP = "DIRECT_MAPPING_HDP";     //ダイレクトマップ
    /**
     * This is labelled snapshot like POOL_GUIDE_ATTR_TI, yet the values differ ("DSS_COPY" against
     * "DYNAMIC_SNAPSHOT"), so the two are not substitutes.
     */
    public static final String POOL_GUIDE_ATTR_TI_SHORT  = "DSS_COPY"; //スナップショット
    public static final String POOL_GUIDE_ATTR_MFDP      = "MFDP";    //ﾎｽﾄ透過ｼﾝﾌﾟﾛﾋﾞｼﾞｮﾆﾝｸﾞ ※HDTと合せて使う
    public static final String POOL_GUIDE_ATTR_HDT       = "HDT";      //階層ページング
    public static final String POOL_GUIDE_ATTR_MFDT      = "MFDT";    //ﾎｽﾄ透過階層ページング
    public static final String POOL_GUIDE_ATTR_HRT       = "HRT";      //階層ページング ※階層ﾍﾟｰｼﾞﾝｸﾞと合せて使う。HRT単独ではｹﾞｺなし

    //種別
    public static final String VOLUMETYPE_GUIDE_EXTERNAL_STORAGE     = "EXT_STORAGE";     //外部ストレージ
    //外部ストレージIO特性
    public static final String EXT_LDEV_PERFORMANCE_GUIDE_HIGH        = "HIGH";     //高性能
    public static final String EXT_LDEV_PERFORMANCE_GUIDE_MIDDLE      = "MIDDLE";     //中性能
    public static final String EXT_LDEV_PERFORMANCE_GUIDE_LOW         = "LOW";     //低性能
    //ドライブタイプRPM
    public static final String DRIVETYPE_GUIDE_SAS       = "SAS";   //SAS
    public static final String DRIVETYPE_GUIDE_SATA      = "SATA";
    public static final String DRIVETYPE_GUIDE_SSD       = "SSD";      //SSD
    /**
     * This is not the same string as DRIVETYPE_GUIDE_SSD. This value is "SSD/-", five characters
     * against three, so an equals check against one never matches the other.
     */
    public static final String DRIVE_SSD                 = "SSD/-";   //SSD
    //RAIDﾚﾍﾞﾙ
    public static final String RAIDLEV_NONE              = "";
    //RAID10対応
    public static final String RAID_LEVEL1_2D2D         = "1(2D+2D)";
    public static final String POOL_GUIDE_REC_ZERO_PAGES = "REC_ZERO_PAGES"; //ゼロページ回収
    public static final String POOL_GUIDE_DPVOL_RELEASING= "RELEASING"; //ページ解放中
    public static final String POOL_GUIDE_DETER_SWAP_CTRL = "PROCESSING";
    public static final String GUIDE_AUTO                  = "AUTO";
    public static final String GUIDE_MANUAL                = "MANUAL";

    //ツリーのプールボリューム一覧
    public static final String POOLVOL_GUIDE_TOPVOL         = "TOP_POOLVOL";

    //ティアID
    public static final int DIS_TIER_ID = 0;

    //ティアＩＤに[無]を表示する場合は０表示が返却される。表示されないようにする
    public static final String POOL_GUIDE_TIER                 = "TIER";                               //ティア
    /**
     * The monitoring codes below are declared short like this one. Comparing a short with an int
     * widens the short first, so a numeric comparison still holds.
     */
    public static final short MONITORING_PROCESS_READ          = 1;

    //モニタリング用定数定義
    public static final short MONITOR_DATA_AVAILABLE_STATE = 0;
    public static final short MONITOR_DATA_AVAILABLE_STATE_COMPUT = 1;
    /**
     * The monitor state pair reuses 0 and 1 from the availability pair above. A bare 0 or 1 only
     * has meaning together with the field it was read from, so never compare it against the other
     * pair's constant.
     */
    public static final short MONITOR_DATA_AVAILABLE_MONITORSTATE_STOP = 0;
    public static final short MONITOR_DATA_AVAILABLE_MONITORSTATE_COLLECTION = 1;

    //時間帯を表現するためのセパレータ
    public static final String TIME_RANGE_SEPARATOR = " - ";
    /**
     * HH is the hour from 0 to 23 and mm is the minute, while MM is the month. The pattern has no
     * seconds, so two times within the same minute format alike.
     */
    public static final String STR_DF        = "yyyy/MM/dd HH:mm"; // 日付文字列の日付フォーマット

    //MonitorOperationInfoフラグ確認用定数
    public static final long MONITOR_OPERATIONINFO_RESULT_MORMAL = 0x00000000L;

    //モニタリング用定数定義(再配置処理状態)
    public static final short RELOCATION_PROGRESS_ACTIVE = 1;
    /**
     * Stop is 0 and active is 1, so the declaration order above does not follow the numeric order.
     */
    public static final short RELOCATION_PROGRESS_STOP = 0;

    //容量削減機能ステータスコード
    public static final int SAVING_STATTUS_OFF = 0;
    public static final int SAVING_STATTUS_ENABLING = 1;
    public static final int SAVING_STATTUS_ON = 2;
    /**
     * The codes run 0 to 7 without gaps, and the disabling state has two of them, 3 and 4. A test
     * for disabling has to cover both values.
     */
    public static final int SAVING_STATTUS_DISABLING1 = 3;
    public static final int SAVING_STATTUS_DISABLING2 = 4;
    public static final int SAVING_STATTUS_REMOVING = 5;
    public static final int SAVING_STATTUS_INCONSISTENT = 6;
    /**
     * REMOVING2 is 7, one past INCONSISTENT (6), not beside REMOVING (5). A range test such as
     * status >= SAVING_STATTUS_REMOVING would also catch INCONSISTENT, so the removing states are
     * best matched one by one.
     */
    public static final int SAVING_STATTUS_REMOVING2 = 7;

    //POOL CAPセーブ不可のときの判断容量
    public static final long POOL_ALLOWANCES               = 0x3E8L;    //容量判断値
    //ガイド用共通項目
    public static final String GUIDE_OPEN            = "OPEN"    ;
    public static final String GUIDE_MF              = "MF"     ;
    /**
     * These are the literal parenthesis characters for joining into text. GUIDE_BRACKET_LEFT and
     * GUIDE_BRACKET_RIGHT below are the key names "BRACKET_LEFT" and "BRACKET_RIGHT" instead.
     */
    public static final String BRACKET_L             = "("       ;
    public static final String BRACKET_R             = ")"      ;
    /**
     * The value "POOL" differs by one letter from POOL_TAB_GUIDE_POOLS ("POOLS"), and the two keys
     * are distinct.
     */
    public static final String GUIDE_DISPID_POOL     = "POOL";
//  実データ反映画面関連
    public static final String GUIDE_ANY             = "ANY";
    public static final String GUIDE_NORMAL          = "NORMAL";
    public static final String GUIDE_BLOCKED         = "BLOCKED";
    /**
     * The value carries an STS_ prefix that the neighbouring status keys lack.
     */
    public static final String GUIDE_WARNING         = "STS_WARNING";
    public static final String GUIDE_SHRINKING       = "SHRINKING";
    public static final String GUIDE_EXCEED_THRESHOLD= "EXCEED_THRESHOLD";
    public static final String GUIDE_UNLIMITED       = "UNLIMITED";
    public static final String GUIDE_MIXED           = "MIXED"  ;
    public static final String GUIDE_HOUR            = "HOUR"   ;
    public static final String GUIDE_HOURS           = "HOURS"  ;
    public static final String GUID_LOCATION         = "LOCATION";

    public static final String GUID_USABLE_CAPACITY  = "USABLE_CAPACITY";
    public static final String GUID_USABLE           = "USABLE";
    public static final String GUIDE_PL_NAME         = "PL_NAME";
    public static final String GUIDE_PLID            = "PLID";
    public static final String GUIDE_PL_NAME_ID      = "PL_NAME_ID";
    public static final String GUIDE_NUMBER_OF_VVOLS = "NUMBER_OF_VVOLS";
    public static final String GUIDE_CAPACITY        = "CAPACITY"     ;
    public static final String GUIDE_TOTAL           = "TOTAL"        ;
    /**
     * GUIDE_USED holds "USED_CAPA" while GUIDE_BASIC_USED holds "USED". Check the value before
     * reusing either one.
     */
    public static final String GUIDE_USED            = "USED_CAPA"    ;
    public static final String GUIDE_BASIC_USED      = "USED"    ;
    public static final String GUIDE_USED_PERCENT    = "USED_PERCENT";
    public static final String GUIDE_THRESHOLD1_PERCENT = "THRESHOLD1_PERCENT";
    public static final String GUIDE_SUBSCRIPTION_PERCENT = "SUBSCRIPTION_PERCENT";
    public static final String GUIDE_CURRENT         = "CURRENT"      ;
    public static final String GUIDE_MAX             = "MAX"          ;
    public static final String GUIDE_CLPR            = "CLPR"         ;
    public static final String GUIDE_POOL_TYPE       = "PL_TYPE"      ;
    public static final String GUIDE_SHRINKABLE      = "SHRINKABLE"   ;
    public static final String GUIDE_STATUS          = "STATUS"       ;
    public static final String GUIDE_CAPACITY_USED_TOTAL  = "CAPACITY_USED_TOTAL"  ;
    public static final String GUIDE_BEFORE_SHRINKING     = "BEFORE_SHRINKING"  ;
    public static final String GUIDE_AFTER_SHRINKING      = "AFTER_SHRINKING"  ;
    public static final String GUIDE_DRVTYPERPM      = "DRVTYPERPM"   ;
    public static final String GUIDE_NUM_OF_PATH     = "NUM_OF_PATH";
    public static final String GUIDE_PAGE_STATUS     = "PAGE_STATUS"   ;
    public static final String GUIDE_RAID_LEVEL      = "RAID_LEVEL"   ;
    public static final String GUIDE_MAX_SUBSCRIPTION_PERCENT = "MAX_SUBSCRIPTION_PERCENT";
    public static final String GUIDE_CACHE_MODE      = "CACHE_MODE"   ;
    public static final String GUIDE_LDEV_ID         = "LDEV_ID"   ;
    public static final String GUIDE_NUMBER_OF_PL_VOLS = "NUMBER_OF_PL_VOLS";
    public static final String GUIDE_NUMBER_OF_PVOLS  = "NUM_OF_P_VOL";
    public static final String GUIDE_THRESHOLD_PERCENT = "THRESHOLD_PERCENT";
    /**
     * This is a second pool volume count key. "NUMBER_OF_PL_VOLUMES" here and "NUMBER_OF_PL_VOLS"
     * in GUIDE_NUMBER_OF_PL_VOLS are different strings.
     */
    public static final String GUIDE_NUMBER_OF_PL_VOLUMES = "NUMBER_OF_PL_VOLUMES";
    public static final String GUIDE_MULTI_TIER          = "PBTSM";
    public static final String GUIDE_TIER_MANAGEMENT     = "PBTSM_TYPE";
    public static final String GUIDE_TYPE            = "TYPE";
    public static final String GUIDE_EXECUTION_INTERVAL = "CYCLE_TIME";
    public static final String GUIDE_MONITORING_PERIOD  = "MON_PERIOD";
    public static final String GUIDE_TIER_RELOCATION = "TIER_RELOCATION";
    public static final String GUIDE_LIMIT           = "LIMIT";
    public static final String GUIDE_TIER_ID         = "TIER_ID";
    public static final String GUID_THRESHOLD_DEPLETION  = "THRESHOLD_DEPLETION"	  ;
    public static final String GUID_THRESHOLD_WARNING    = "THRESHOLD_WARNING"	   ;
    public static final String GUIDE_THRES_SYSTEM = "THRESHOLD_SYSTEM";
    public static final String GUID_MIXABLE          = "POOL_MIXABLE";

    public static final String GUIDE_MONITOR_STATUS   = "MONITOR_STATUS";
    public static final String GUIDE_AVAILABLE_MONITOR_DATA  = "AVAILABLE_MONITOR_DATA";
     /**再配置状況 **/
    public static final String GUIDE_RELOCATION_STATUS_PARENT = "RELOCATION_STATUS_PARENT";
    public static final String GUIDE_RELOCATION_STATUS = "RELOCATION_STATUS";
    public static final String GUIDE_RELOCATION_PROGRESS_RATE = "RELOCATION_PROGRESS_RATE";

    public static final String GUIDE_BRACKET_LEFT = "BRACKET_LEFT";
    public static final String GUIDE_BRACKET_RIGHT = "BRACKET_RIGHT";
    public static final String GUIDE_PERCENT = "PERCENT";
    public static final String GUID_IN_PROGRESS      = "COMPLETED2"                               ;
    public static final String GUI_DURING_COMPUTATION   = "DURING_COMPUTATION" ;      //計算中

    public static final String GUIDE_CONTINUOUSMODE   = "CONTINUOUS_MODE";
    public static final String GUIDE_PERIODMODE   = "PERIOD_MODE";
    public static final String GUID_MONMODE   = "MONITOR_MODE";
    /**
     * These two values begin with COM_, the prefix of the KEY_COL_ column keys, unlike the other
     * GUID_ values.
     */
    public static final String GUID_BUFFER_SPACE_FOR_NEW_PAGE   = "COM_BUFFER_SPACE_FOR_NEW_PAGE_PERCENT";
    public static final String GUID_BUFFER_SPACE_FOR_RELOCATE   = "COM_BUFFER_SPACE_FOR_ROCATION_PERCENT";
    public static final String GUID_TIER1   = "TIER1";
    public static final String GUID_TIER2   = "TIER2";
    public static final String GUID_TIER3   = "TIER3";
    public static final String GUID_POOLCAP_USED      = "POOLCAP_USED"         ;        //使用率(%)
    public static final String GUID_POOL_USAGE_PER = "POOL_USAGE_PER";
    public static final String GUID_TIER1_MAX_PAR = "TIER1_MAX_PAR";
    public static final String GUID_TIER1_MIN_PAR = "TIER1_MIN_PAR";
    public static final String GUID_TIER3_MAX_PAR = "TIER3_MAX_PAR";
    public static final String GUID_TIER3_MIN_PAR = "TIER3_MIN_PAR";
    public static final String GUID_ID = "ID";
	public static final String GUID_TIERING_POLICY ="TIERING_POLICY";
	public static final String GUID_DATA_DIRECT_MAP_LDEV ="DATA_DIRECT_MAP_LDEV";

    public static final String GUID_TB = "TB";
    public static final String GUID_GB = "GB";
    public static final String GUID_MB = "MB";
    public static final String GUID_KB = "KB";
    /**
     * The value is "BLOCK2", not "BLOCK". Its unit siblings hold values equal to the unit name,
     * but this one does not.
     */
    public static final String GUID_BLOCK = "BLOCK2";
    public static final String GUID_CYL  = "CYL";

    public static final String GUID_SELECTED = "SELECTED";

    public static final String GUID_DRIVETYPE = "DRIVE_TYPE";
    public static final String GUID_RATE = "RATE";
    public static final String GUID_TOTAL_CAPACITY = "TOTAL_CAP";
    public static final String GUID_BLOCKADE_POOL = "BLOCKADE_POOL";
    public static final String GUID_POOL_FULL = "POOL_FULL";
    public static final String GUID_REDUCED = "REDUCED";

    public static final String GUID_CAP_EXP_RATE = "CAP_EXP_RATE";
    public static final String GUID_ENLARGE_FACT = "ENLARGE_FACT";
    public static final String GUID_REDUCED_RATE = "REDUCED_RATE";
    public static final String GUID_BASIC_USABLE_CAP_USED_TOTAL = "BASIC_USABLE_CAP_USED_TOTAL";
    public static final String GUID_POOL_PG_CAP = "POOL_PG_CAP";
    public static final String GUID_POOL_ASSIGNED = "POOL_ASSIGNED";
    public static final String GUID_YOU_ARE_ADDING = "YOU_ARE_ADDING";
    public static final String GUID_RECOMMENDED = "RECOMMENDED";
    public static final String GUID_POOLCAP_SAVING = "POOL_CAP_SAVING";
    public static final String GUID_PHYSICAL_PG_CAP_EXP_RATE = "PHYSICAL_PG_CAP_EXP_RATE";
    public static final String GUID_SAVING_EFFECT = "SAVING_EFFECT";
    public static final String GUID_SAVING_RATE = "SAVING_RATE";
    public static final String GUID_DEDUPLICATION_RATE = "DEDUP_RATE";
    public static final String GUID_COMPRESSION_RATE = "COMPRESSION_RATE";
    public static final String GUID_DATA_SAVING_STATUS = "DATA_SAVING_STATUS";
    public static final String GUID_DKC_SAVING = "DKC_SAVING";
    public static final String GUID_PRE_SAVING_USED = "PRE_SAVING_USED";
    public static final String GUID_TI_PAIR_SUSPEND_DEP_EXC = "TI_PAIR_SUSPEND_DEP_EXC";
    public static final String GUID_SNAPSHOT_USED_CAP = "SNAPSHOT_USED_CAPACITY";
	public static final String GUID_ENABLE_FMD_CE = "ENABLE_FMD_CE";
    // 画面情報用
    public static final String TAB_POOL                 = "TAB_POOL";
    /**
     * These screen information tab names are a separate set from the POOL_TAB_GUIDE_ constants.
     * This set uses "TAB_POOL" where that set uses "POOLS", and the two are not interchangeable.
     */
    public static final String TAB_POOLVOLUMES          = "TAB_POOLVOLUMES";
    public static final String TAB_VIRTUALVOLUMES       = "TAB_VIRTUALVOLUMES";
    public static final String TAB_PRIMARYVOLUMES       = "TAB_PRIMARYVOLUMES";
    //プール編集タブ
    public static final String KEY_COL_POOLNAME         = "COM_COL_POOLNAME";
    public static final String KEY_COL_POOLID           = "COM_COL_POOLID";
    public static final String KEY_COL_RAIDLEV          = "COM_COL_RAIDLEV";
    public static final String KEY_COL_POOLCAP          = "COM_COL_POOLCAP";
    public static final String KEY_COL_ATTR             = "COM_COL_ATTR";
    public static final String KEY_COL_DRIVETYPE        = "COM_COL_DRIVETYPE";
    public static final String KEY_COL_THRESHOLD        = "COM_COL_THRESHOLD";
    public static final String KEY_COL_POOLNUM           = "COM_COL_POOLNUM";
    public static final String KEY_COL_SUBSCRIPT        = "COM_COL_SUBSCRIPT";
    public static final String KEY_COL_CAP              = "COM_COL_CAP";
    public static final String KEY_COL_BEFORE_CAP       = "COM_COL_BEFORE_CAP";
    public static final String KEY_COL_AFTER_CAP        = "COM_COL_AFTER_CAP";
    public static final String KEY_COL_POOLVOL_NUM      = "COM_COL_POOLVOL_NUM";
    public static final String KEY_COL_CAP_TOTAL        = "COM_COL_CAP_TOTAL";
    public static final String KEY_COL_CAP_RESERVED     = "COM_COL_CAP_RESERVED";
    public static final String KEY_COL_CAP_USED_CAP     = "COM_COL_CAP_USED_CAP";
    public static final String KEY_COL_CAP_USE_REV_CAP  = "COM_COL_CAP_USE_REV_CAP";
    public static final String KEY_COL_CAP_USE_REV_PER  = "COM_COL_CAP_USE_REV_PER";
    public static final String KEY_COL_CAP_USED         = "COM_COL_CAP_USED";
    public static final String KEY_COL_CAP_THRESHOLD    = "COM_COL_CAP_THRESHOLD";
    public static final String KEY_COL_SUBSCRIPT_CURRENT = "COM_COL_SUBSCRIPT_CURRENT";
    public static final String KEY_COL_SUBSCRIPT_MAX     = "COM_COL_SUBSCRIPT_MAX";
    public static final String KEY_COL_CACHEPARTITION   = "COM_COL_CACHEPARTITION";
    public static final String KEY_COL_POOLATTR         = "COM_COL_POOLATTR";
    public static final String KEY_COL_SHRINKABLE       = "COM_COL_SHRINKABLE";
    public static final String KEY_COL_PLVOL_NUM         = "COM_COL_PLVOL_NUM";
    public static final String KEY_COL_TIER_INFO        = "COM_COL_TIER_INFO";
    public static final String KEY_COL_TIER_TYPE        = "COM_COL_TIER_TYPE";
    public static final String KEY_COL_TIER_EXECUT_INTERVAL    = "COM_COL_TIER_EXECUT_INTERVAL";
    public static final String KEY_COL_TIER_MONITOR_PERIOD        = "COM_COL_TIER_MONITOR_PERIOD";
    public static final String KEY_COL_TIER_MODE             = "COM_COL_TIER_MODE";
    public static final String KEY_COL_THRES             ="COM_COL_THRES";
    public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING";
    public static final String KEY_COL_THRES_DEPLETION  = "COM_COL_THRES_DEPLETION";
    public static final String KEY_COL_THRES_SYSTEM = "COM_COL_THRES_SYSTEM";
    /**
     * Every other KEY_COL_ value is its constant name with KEY_ swapped for COM_; for example
     * KEY_COL_POOLID gives COM_COL_POOLID. This one breaks the pattern: EXTLDEVPERFORMANCE becomes
     * EXT_LDEV_PERFORMANCE, so this key cannot be built from the name.
     */
    public static final String KEY_COL_EXTLDEVPERFORMANCE = "COM_COL_EXT_LDEV_PERFORMANCE";
    public static final String KEY_COL_BLOCKADE_POOL = "COM_COL_BLOCKADE_POOL";
    public static final String KEY_COL_POOL_FULL = "COM_COL_POOL_FULL";
    public static final String KEY_COL_CAPEXP_PG_CHK = "COM_COL_CAPEXP_PG_CHK";
    public static final String KEY_COL_BASIC_CAP        = "COM_COL_BASIC_CAP";
    public static final String KEY_COL_BASIC_CAP_TOTAL  = "COM_COL_BASIC_CAP_TOTAL";
    public static final String KEY_COL_BASIC_CAP_USED_CAP = "COM_COL_BASIC_CAP_USED_CAP";
    public static final String KEY_COL_BASIC_CAP_USED   = "COM_COL_BASIC_CAP_USED";
    public static final String KEY_COL_ENL_FACT = "COM_COL_ENL_FACT";
    public static final String KEY_COL_FMC_BASIC_CAP        = "COM_COL_FMC_BASIC_CAP";
    public static final String KEY_COL_FMC_BASIC_CAP_TOTAL  = "COM_COL_FMC_BASIC_CAP_TOTAL";
    public static final String KEY_COL_FMC_BASIC_CAP_USED   = "COM_COL_FMC_BASIC_CAP_USED";
    public static final String KEY_COL_FMC_CAP        = "COM_COL_FMC_CAP";
    public static final String KEY_COL_FMC_CAP_TOTAL  = "COM_COL_FMC_CAP_TOTAL";
    public static final String KEY_COL_FMC_CAP_USED   = "COM_COL_FMC_CAP_USED";
    public static final String KEY_COL_FMC_CAP_REDUCE_CAP = "COM_COL_FMC_CAP_REDUCE_CAP";
    public static final String KEY_COL_FMC_CAP_REDUCE = "COM_COL_FMC_CAP_REDUCE";
    public static final String KEY_COL_FMC_ENL_FACT = "COM_COL_FMC_ENL_FACT";
    public static final String KEY_COL_VIRTUAL_MODE = "COM_COL_VIRTUAL_MODE";
    public static final String KEY_COL_VIRTUAL_SPACE_USED = "COM_COL_VIRTUAL_SPACE_USED";

    public static final String KEY_COL_MON_STATUS    = "COM_COL_MON_STATUS";
    public static final String KEY_COL_AVA_MON_DATA  = "COM_COL_AVA_MON_DATA";
    public static final String KEY_COL_REL_STATUS_PARENT  = "COM_COL_REL_STATUS_PARENT";
    public static final String KEY_COL_REL_STATUS  = "COM_COL_REL_STATUS";
    public static final String KEY_COL_REL_PRO_RATE  = "COM_COL_REL_PRO_RATE";

    // ダイアログのプールボリュームタブ
    public static final String KEY_COL_POOL_MANAGE_TASK = "COM_COL_POOL_MANAGE_TASK";
    public static final String KEY_COL_VVOL_MANAGE_TASK = "COM_COL_VVOL_MANAGE_TASK";
    public static final String KEY_COL_RELOCATION_RESULT = "COM_COL_RELOCATION_RESULT";
    public static final String KEY_COL_RELOCATION_SPEED = "COM_COL_RELOCATION_SPEED";

    /**
     * テーブル列用のキー.<br>
     */
    public static final String KEY_COL_MONITORING_MODE = "COM_COL_TIER_MONITOR_MODE"; // モニタリングモード

    public static final String KEY_COL_VVOL_NUM = "COM_COL_VVOL_NUM"; // VVOL本数

    /**
     * These buffer column keys carry the "COM_COL_" prefix. The screen-item keys further down
     * share the suffixes but drop "COL_", so the column entries and the input-item entries are
     * separate strings.
     */
    public static final String KEY_COL_NEW_PAGE_PARENT = "COM_COL_BUFFER_NEW_PAGE"; // 新規フリーページバッファ（親）

    public static final String KEY_COL_NEW_PAGE_TIER1 = "COM_COL_BUFFER_NEW_PAGE_TIER1"; // 新規フリーページバッファ（Tier1）

    public static final String KEY_COL_NEW_PAGE_TIER2 = "COM_COL_BUFFER_NEW_PAGE_TIER2"; // 新規フリーページバッファ（Tier2）

    public static final String KEY_COL_NEW_PAGE_TIER3 = "COM_COL_BUFFER_NEW_PAGE_TIER3"; // 新規フリーページバッファ（Tier3）

    public static final String KEY_COL_RELOCATE_PARENT = "COM_COL_BUFFER_RELOCATION"; // 再配置バッファ（親）

    public static final String KEY_COL_RELOCATE_TIER1 = "COM_COL_BUFFER_RELOCATION_TIER1"; // 再配置バッファ（Tier1）

    public static final String KEY_COL_RELOCATE_TIER2 = "COM_COL_BUFFER_RELOCATION_TIER2"; // 再配置バッファ（Tier2）

    public static final String KEY_COL_RELOCATE_TIER3 = "COM_COL_BUFFER_RELOCATION_TIER3"; // 再配置バッファ（Tier3）

    public static final String KEY_COL_PRVOL_NUM = "COM_COL_PRVOL_NUM"; // プールVOL本数

    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID"; // LDEVID

    public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME"; // LDEV名

    public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";// ｱﾚｲﾌﾟ

    public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP"; // 容量

    public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE"; // エミュレーションタイプ

    public static final String KEY_COL_POOLVOL_CAP = "COM_COL_POOLVOL_CAP";// プールVOL容量

    public static final String KEY_COL_POOLVOL_CAP_USABLE = "COM_COL_POOLVOL_CAP_USABLE";// プールVOL容量（使用可能容量）

    public static final String KEY_COL_POOLVOL_CAP_MAPPED = "COM_COL_POOLVOL_CAP_MAPPED";// プールVOL容量（マップ済み容量）

    public static final String KEY_COL_CAP_LDEV = "COM_COL_CAP_LDEV";

    public static final String KEY_COL_LDEVCAP_USED_CAP = "COM_COL_LDEVCAP_USED_CAP"; // LDEV消費容量（消費済み容量）

    /**
     * This is the usage-percentage companion of KEY_COL_LDEVCAP_USED_CAP. The used-capacity value
     * and its percentage are separate columns.
     */
    public static final String KEY_COL_LDEVCAP_USED_PAR = "COM_COL_LDEVCAP_USED_PAR"; // LDEV消費容量（使用率％）

    public static final String KEY_COL_TIER_CAP_USED = "COM_COL_TIER_CAP_USED";// 消費容量（Tier-All）

    public static final String KEY_COL_TIER1_CAP_USED = "COM_COL_TIER1_CAP_USED"; // 消費容量（Tier1）

    public static final String KEY_COL_TIER2_CAP_USED = "COM_COL_TIER2_CAP_USED"; // 消費容量（Tier2）

    public static final String KEY_COL_TIER3_CAP_USED = "COM_COL_TIER3_CAP_USED"; // 消費容量（Tier3）

    public static final String KEY_COL_PAGE_RESERVE = "COM_COL_PAGE_RESERVE";// ページ確保

    public static final String KEY_COL_CACHEPART = "COM_COL_CACHEPART";// キャッシュパーティション番号

    public static final String KEY_COL_DRTYPE = "COM_COL_DRTYPE";

    public static final String KEY_COL_SHRINK = "COM_COL_SHRINK";// 縮退

    public static final String KEY_COL_STATUS = "COM_COL_STATUS";// ステータス

    public static final String KEY_COL_CACHEMODE = "COM_COL_CACHEMODE";

    public static final String KEY_COL_VOLTYPE = "COM_COL_VOLTYPE";

    public static final String KEY_COL_CLPR = "COM_COL_CLPR";

    public static final String KEY_COL_PATHNUM = "COM_COL_PATHNUM";

    public static final String KEY_COL_VVOL_THRESHOLD = "COM_COL_VVOL_THRESHOLD";// 閾値

    public static final String KEY_COL_PAGESTATUS = "COM_COL_PAGESTATUS";// ページステータス

    public static final String KEY_COL_TIER_RELOCA = "COM_COL_TIER_RELOCA";// ティア再配置

    public static final String KEY_COL_LOCATION = "COM_COL_LOCATION";

    public static final String KEY_COL_TIERID = "COM_COL_TIERID";// ティアID

    public static final String KEY_COL_RSG = "COM_COL_RSG";// リソースグループ

    public static final String KEY_COL_TIERASSIGN = "COM_COL_TIERASSIGN";// ティアアサイン

    public static final String KEY_COL_PRIORITY = "COM_COL_PRIORITY";// 優先順

    public static final String KEY_COL_SELECTED = "COM_COL_SELECTED";

    public static final String KEY_COL_TOTALCAP = "COM_COL_TOTALCAP";// 総使用容量

    public static final String KEY_COL_TIER1 = "COM_COL_TIER1";// Tier1(MB)

    public static final String KEY_COL_TIER2 = "COM_COL_TIER2";// Tier2(MB)

    public static final String KEY_COL_TIER3 = "COM_COL_TIER3";// Tier3(MB)

    public static final String KEY_COL_RATE = "COM_COL_RATE";// 割合（％）

    public static final String KEY_COL_VVOL_LDEVID = "COM_COL_VVOL_LDEVID"; // VVOL LDEV ID

    public static final String KEY_COL_VVOL_LDEVNAME = "COM_COL_VVOL_LDEVNAME";// VVOL LDEV NAME

    // Taskマネージャ
    public static final String KEY_COL_POOL_MAN_TASK = "COM_COL_POOL_MAN_TASK"; // Taskマネージャ

    /**
     * The pool task columns and the VVOL task columns below use separate strings for status and
     * progress. The two task tables are keyed independently even where the labels are the same.
     */
    public static final String KEY_COL_POOL_STAT = "COM_COL_POOL_STAT"; // 状態

    public static final String KEY_COL_POOL_PROG = "COM_COL_POOL_PROG"; // 進捗率（％）

    // 仮想ボリューム
    public static final String KEY_COL_VVOL_MAN_TASK = "COM_COL_VVOL_MAN_TASK";

    /**
     * These mirror KEY_COL_POOL_STAT and KEY_COL_POOL_PROG with a "VVOL" stem, so editing one pair
     * does not affect the other.
     */
    public static final String KEY_COL_VVOL_STAT = "COM_COL_VVOL_STAT"; // 状態

    public static final String KEY_COL_VVOL_PROG = "COM_COL_VVOL_PROG"; // 進捗率（％）

    public static final String KEY_COL_VVOL_CAP = "COM_COL_VVOL_CAP"; // 仮想容量

    public static final String KEY_COL_VVOL_CAP_TOTAL = "COM_COL_VVOL_CAP_TOTAL"; // 仮想容量合計

    public static final String KEY_COL_VVOL_CAP_USED = "COM_COL_VVOL_CAP_USED"; // 仮想容量消費済み

    /**
     * This is the percentage companion of KEY_COL_VVOL_CAP_USED. It is kept as its own column key.
     */
    public static final String KEY_COL_VVOL_CAP_USED_PER = "COM_COL_VVOL_CAP_USED_PER"; // 仮想容量消費済み（使用率％）

    public static final String KEY_COL_POOLCAP_USED = "COM_COL_POOLCAP_USED"; // プール消費容量

    public static final String KEY_COL_POOL_USAGEPER = "COM_COL_POOL_USAGEPER";// 利用率

    // VSSテーブル
    public static final String KEY_COL_VSS = "COM_COL_VSS"; // VSS

    public static final String KEY_COL_VSS_MOD_SER_NO = "COM_COL_VSS_MDL_SN"; // 型番:シリアル

    public static final String KEY_COL_VSS_LDEV_ID = "COM_COL_VSS_LDEVID"; // LDEV ID

    public static final String KEY_COL_VSS_DEV_NAME = "COM_COL_VSS_DEVNAME"; // DEV NAME

    public static final String KEY_COL_VSS_SSID = "COM_COL_VSS_SSID"; // SSID

    public static final String KEY_COL_VSS_ATTR = "COM_COL_VSS_LDEVATTR"; // LDEV属性

    public static final String KEY_COL_ENCRYPTION = "COM_COL_ENCRYPTION"; // 暗号化

    public static final String KEY_COL_T10PI = "COM_COL_T10PI"; // T10PI

    public static final String KEY_COL_DM_LDEV = "COM_COL_DM_LDEV";

    public static final String KEY_COL_PHYSICAL_PG_EXP_RATE = "COM_COL_PHYSICAL_PG_EXP_RATE";// 物理PG拡張率

    /**
     * データ効果欄
     */
    public static final String KEY_COL_SAVING_EFFECT = "COM_COL_SAVING_EFFECT";// データ効果欄

    /**
     * The saving, deduplication and compression percentages each have their own column key under
     * the data-saving group KEY_COL_SAVING_EFFECT.
     */
    public static final String KEY_COL_SAVING_PER = "COM_COL_SAVING_PER";// データ効果（%)

    public static final String KEY_COL_DEDUPLICATION_PER = "COM_COL_DEDUPLICATION_PER";// データ効果重複排除率（%)

    public static final String KEY_COL_COMPRESSION_PER = "COM_COL_COMPRESSION_PER";// データ効果圧縮率（%)

    public static final String KEY_COL_DKC_SAVING = "COM_COL_DKC_SAVING";// データ効果（装置システム容量）

    public static final String KEY_COL_SAVING = "COM_COL_SAVING";// データ効果

    public static final String KEY_COL_PRE_SAVING = "COM_COL_PRE_SAVING";// データ効果（実容量）

    public static final String KEY_COL_DATA_SAVING_STATE = "COM_COL_DATA_SAVING_STATE";// データ削減状態

    public static final String KEY_COL_SNAPSHOT_USED_CAP = "COM_COL_SNAPSHOT_USED_CAP";// スナップショット使用容量

    /**
     * Guideに使用する項目.
     */
    public static final String GUIDE_MAPPED_PER = "MAPPED_PER";

    /**
     * The Guide keys have no "COM_" prefix, unlike every other string key in this class.
     */
    public static final String GUIDE_MAPPED = "MAPPED";

    /**
     * 画面項目のキー
     */

    public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";

    /**
     * Screen-item keys use "COM_" without "COL_", which keeps them apart from the table-column
     * keys above.
     */
    public static final String KEY_DETAIL = "COM_DETAIL";

    public static final String KEY_DELETE = "COM_DELETE";

    public static final String KEY_ATTR = "COM_ATTR";

    public static final String KEY_POOLVOL_SELECT = "COM_POOLVOL_SELECT";

    public static final String KEY_SLCT_MODE = "COM_SLCT_MODE";

    public static final String KEY_AUTO = "COM_AUTO";

    public static final String KEY_MANUAL = "COM_MANUAL";

    // プール作成ウィザード・プールVOL選択ダイアログ
    public static final String KEY_DRIVETYPE = "COM_DRIVETYPE";

    public static final String KEY_RAID_LEVEL = "COM_RAID_LEVEL";

    /**
     * The stored string, not the constant name, is what gets looked up. This one is
     * "COM_SELECT_BTN", while KEY_SELECT below is "COM_SELECT_PL", so the two select keys do not
     * share an entry.
     */
    public static final String KEY_SEL_POOLVOL = "COM_SELECT_BTN";

    public static final String KEY_SEL_POOLVOL_NUM = "COM_SLCT_NUM";

    public static final String KEY_SEL_CAP = "COM_SLCT_CAP";

    public static final String KEY_CAP = "COM_CAP";

    public static final String KEY_CAP_GRP = "COM_CAP_GRP";

    public static final String KEY_CAP_LIST = "COM_CAP_LIST";

    public static final String KEY_POOLNUM = "COM_POOLNUM";

    public static final String KEY_SBSCRIPT = "COM_SUBSCRIPT";

    public static final String KEY_SBSCRIPT_GRP = "COM_SUBSCRPT";

    public static final String KEY_SBSCRIPT_TXT = "COM_SUBSCRPT_TXT";

    public static final String KEY_POOLNAME = "COM_POOLNAME";

    public static final String KEY_FIX = "COM_FIX";

    public static final String KEY_START = "COM_START";

    public static final String KEY_POOLID = "COM_POOLID";

    // 閾値
    public static final String KEY_THRESHOLD = "COM_THRESHOLD";

    public static final String KEY_THRESHOLD_GRP = "COM_THRESHOLD_GRP";

    public static final String KEY_THRESHOLD_MINMAX = "COM_THRESHOLD_MINMAX";

    public static final String KEY_SIM = "COM_SIM";

    public static final String KEY_TABLE = "COM_TABLE";

    public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_TABLE";

    public static final String KEY_ADD = "COM_ADD";

    public static final String KEY_REMOVE = "COM_REMOVE";

    public static final String KEY_BTN_CHANGE_TOP_PLVOL = "COM_BTN_CHANGE_TOP_PLVOL";

    public static final String KEY_FOOTER = "COM_FOOTER";

    /**
     * The expandable table is keyed by "COM_TABLE_POOLNAME" and the detail table by
     * "COM_TABLE_POOLDETAIL". Both differ from KEY_TABLE, so each table has its own entry.
     */
    public static final String KEY_TABLE_EXPAND = "COM_TABLE_POOLNAME";

    public static final String KEY_DETAIL_TABLE = "COM_TABLE_POOLDETAIL";

    /**
     * These three error lists and the child-error detail share the "COM_CREATE_APPLY_" stem. The
     * whole list, the pool list and the pool VOL list are kept under distinct keys.
     */
    public static final String ALL_ERRORLIST = "COM_CREATE_APPLY_ERR_LIST";

    public static final String POOL_ERRORLIST = "COM_CREATE_APPLY_ERR_POOL_LIST";

    public static final String POOLVOL_ERRORLIST = "COM_CREATE_APPLY_ERR_POOLVOL_LIST";

    public static final String KEY_ERROR_DETAIL = "COM_CREATE_APPLY_CHILD_ERROR";

    // 枯渇閾値
    public static final String KEY_DEPLE_THRESHOLD = "COM_DEPLE_THRESHOLD";

    public static final String KEY_DEPLE_THRESHOLD_GRP = "COM_DEPLE_THRESHOLD_GRP";

    public static final String KEY_EXT_LDEV_PERFORMANCE = "COM_EXT_LDEV_PERFORMANCE";

    // 共通ボタン
    public static final String KEY_SELECT = "COM_SELECT_PL";

    // プール削除関連
    public static final String KEY_PROTECT_VVOLS_POOL_VOLS = "COM_PROTECT_VVOLS_POOL_VOLS";

    public static final String KEY_BLOCKADE_POOL = "COM_BLOCKADE_POOL";

    public static final String KEY_PROTECT_VVOLS_POOL_FULL = "COM_PROTECT_VVOLS_POOL_FULL";

    public static final String KEY_POOL_FULL = "COM_POOL_FULL";

    public static final String KEY_CHK = "COM_CHECKBOX";// チェックボックス

    public static final String KEY_SUMMARY = "COM_SUMMARY";

    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    // Tiering関連
    public static final String KEY_TIER_MAN_CHK = "COM_TIER_MAN_CHK";

    public static final String KEY_MONMODE_CHK = "COM_MONMODE_CHK";

    /**
     * 再配置速度が指定できるかの判定キー。
     */
    public static final String KEY_RELOCA_SPEED_CHK = "COM_RELOCA_SPEED_CHK";

    public static final String KEY_POOLCAP = "COM_POOLCAP";

    public static final String KEY_RAIDLEV = "COM_RAIDLEV";

    // ティア
    public static final String KEY_TIER = "COM_TIER";

    public static final String KEY_HRT_CHK = "COM_HRT_CHK";

    // 容量拡張PGの判定キー 手動/自動
    public static final String KEY_CAPEXP_PG_MANUAL_CHK = "COM_CAPEXP_PG_MANUAL_CHK";

    /**
     * The manual and automatic checks for capacity-expansion PGs use separate keys from the
     * general check KEY_CAPEXP_PG_CHK below.
     */
    public static final String KEY_CAPEXP_PG_AUTO_CHK = "COM_CAPEXP_PG_AUTO_CHK";

    // 容量拡張PGの判定キー
    public static final String KEY_CAPEXP_PG_CHK = "COM_CAPEXP_PG_CHK";

    // マッピングデータ
    public static final String KEY_MAPPING_DATA = "COM_MAPPING_DATA";

    public static final String KEY_ENABLE = "COM_ENABLE";

    public static final String KEY_DISABLE = "COM_DISABLE";

    public static final String KEY_TIER_TYPE = "COM_TIER_TYPE";

    public static final String KEY_TIER_TYPE_RDO = "COM_TIER_TYPE_RDO";

    public static final String KEY_EXECUT_INTERVAL = "COM_EXECUT_INTERVAL";

    public static final String KEY_MONITOR_PERIOD = "COM_MONITOR_PERIOD";

    public static final String KEY_START_TIME = "COM_START_TIME";

    public static final String KEY_END_TIME = "COM_END_TIME";

    public static final String KEY_TIER_INFO = "COM_TIER_INFO";

    public static final String KEY_SYSTEMTYPE = "COM_SYSTEM_TYPE";

    public static final String KEY_OPEN = "COM_OPEN";

    public static final String KEY_MAINFRAME = "COM_MF";

    public static final String KEY_MONMODE = "COM_MONITOR_MODE";

    public static final String KEY_RELOCA_SPEED = "COM_RELOCA_SPEED";

    // バッファ（作成時）
    public static final String KEY_BUFFER_NEW_PAGE_CREATE = "COM_BUFFER_NEW_PAGE";

    /**
     * Tier1 to Tier3 each get their own new-page buffer key. Adding a tier means adding a key
     * here, another in the edit-time set, and a matching KEY_COL_ column key.
     */
    public static final String KEY_BUFFER_NEW_PAGE_TIER1_CREATE = "COM_BUFFER_NEW_PAGE_TIER1";

    public static final String KEY_BUFFER_NEW_PAGE_TIER2_CREATE = "COM_BUFFER_NEW_PAGE_TIER2";

    public static final String KEY_BUFFER_NEW_PAGE_TIER3_CREATE = "COM_BUFFER_NEW_PAGE_TIER3";

    public static final String KEY_BUFFER_RELOCATION_CREATE = "COM_BUFFER_RELOCATION";

    /**
     * The relocation buffer keys follow the same per-tier layout as the new-page buffer keys
     * above.
     */
    public static final String KEY_BUFFER_RELOCATION_TIER1_CREATE = "COM_BUFFER_RELOCATION_TIER1";

    public static final String KEY_BUFFER_RELOCATION_TIER2_CREATE = "COM_BUFFER_RELOCATION_TIER2";

    public static final String KEY_BUFFER_RELOCATION_TIER3_CREATE = "COM_BUFFER_RELOCATION_TIER3";

    // バッファ（編集時）
    public static final String KEY_BUFFER_NEW_PAGE_EDIT = "COM_BUFFER_NEW_PAGE";

    public static final String KEY_BUFFER_NEW_PAGE_TIER1_EDIT = "COM_BUFFER_NEW_PAGE_TIER1";

    public static final String KEY_BUFFER_NEW_PAGE_TIER2_EDIT = "COM_BUFFER_NEW_PAGE_TIER2";

    public static final String KEY_BUFFER_NEW_PAGE_TIER3_EDIT = "COM_BUFFER_NEW_PAGE_TIER3";

    public static final String KEY_BUFFER_RELOCATION_EDIT = "COM_BUFFER_RELOCATION";

    public static final String KEY_BUFFER_RELOCATION_TIER1_EDIT = "COM_BUFFER_RELOCATION_TIER1";

    public static final String KEY_BUFFER_RELOCATION_TIER2_EDIT = "COM_BUFFER_RELOCATION_TIER2";

    public static final String KEY_BUFFER_RELOCATION_TIER3_EDIT = "COM_BUFFER_RELOCATION_TIER3";

    public static final String KEY_PERFORMANCE = "COM_PERFORMANCE";

    public static final String KEY_RESOURCE_GRP = "COM_RESOURCE_GRP";

    /**
     * This holds "COM_POOLVOL_SLCT_TYPE", a different string from KEY_SLCT_MODE ("COM_SLCT_MODE").
     * The pool VOL selection mode and the general selection mode are keyed separately.
     */
    public static final String KEY_POOLVOL_SLCT_MODE = "COM_POOLVOL_SLCT_TYPE";

    public static final String KEY_CHANGE_CONF = "COM_CHANGE_BTN";

    public static final String KEY_TI_PAIR_SUSPEND_DEP_EXC = "COM_TI_PAIR_SUSPEND_DEP_EXC";

    // 情報取得クラスのキー
    public static final Class KEY_CLASS_POOL_SUMMARY = SJmoGetPoolSummary.class; // サマリ情報取得

    /**
     * These keys are raw Class objects, not strings, so any retrieval class can be stored under
     * them. The existing trailing comment on each says which information the class fetches.
     */
    public static final Class KEY_CLASS_POOL_DETAIL = SJmoGetPoolDetail.class; // プール一覧情報取得

    /** Poolボリューム取得データのキーのclass定義 */
    public static final Class KEY_CLASS_POOLVOL_DETAIL = SJmoGetPoolVolDetail.class;

    public static final Class KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class; // LDEV詳細情報取得

    public static final Class KEY_CLASS_LDEV_STATUS = SJmoGetLdevStatusInfo.class; // LDEVステータス情報取得

    public static final Class KEY_CLASS_LDEV_GUARD = SJmoGetLdevGuardInfo.class; // LDEVガード状態取得

    public static final Class KEY_CLASS_LDEV_DCR = SJmoGetDCRInfo.class; // DCR状態取得

    public static final Class KEY_CLASS_LDEV_SECURITY = SJmoGetLdevSecurityInfo.class; // LDEVセキュリティ情報取得

    public static final Class KEY_CLASS_PDEV_DETAIL = SJmoGetPdevDetail.class; // PDEV詳細情報取得

    public static final Class KEY_CLASS_HDP_RELATION_BY_POOL = SJmoGetHDPRelationbyPool.class; // HDPプール別仮想ボリューム関係情報取得

    public static final Class KEY_CLASS_HDP_RELATION = SJmoGetHDPRelation.class; // HDPプール毎仮想ボリューム関係情報取得

    public static final Class KEY_CLASS_POOL_CLPR_INFO = SJmoGetPoolCLPRInfo.class; // CLPR割り当てプール情報取得

    public static final Class KEY_CLASS_CLPR_INFO = SJmoGetClprInfo.class; // CLPR情報取得

    public static final Class KEY_CLASS_LICENSE_DETAIL = SJmoGetLicenseDetail.class; // ライセンス詳細情報取得

    /**
     * Unlike its neighbours, this class key has no trailing description.
     */
    public static final Class KEY_CLASS_RSC_UTIL_POOL = SJmoGetRscUtilPool.class;

    /** Pool名取得データのキーのclass定義 */
    public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class;

    public static final Class KEY_CLASS_LDEVNAME_INFO = SJmoGetLdevNicknameInfo.class; // LDEVニックネーム情報取得

    public static final Class KEY_CLASS_LUSE_INFO = SJmoGetLdevLuseInfo.class; // LUSE情報取得

    public static final Class KEY_CLASS_POOL_MONOPRATION_INFO = SJmoGetPbTSMMonitorOperationInfo.class; // モニタ稼働状態の取得

    public static final Class KEY_CLASS_ALL_RSG = SJmoGetRSGgetAllRsgs.class; // リソースグループ情報の取得

    public static final Class KEY_CLASS_SUBSYSTEM_CAP_INFO = SJmoGetSubsystemCapacity.class; // 装置システム容量

    public static final Class KEY_CLASS_SNAPSHOT_RELATION_POOLINFO = SJmoGetSnapshotVvolRelationByPool.class; // スナップショット情報

    /**
     * Unlike the other class keys, this one and the next name classes from the pool wizard
     * controller package. The other class keys all name model.connector.kind classes.
     */
    public static final Class KEY_CLASS_POOLVOL_INFO = SJctrGetPoolVolInfo.class; // プールVOLの情報

    public static final Class KEY_CLASS_EXT_LDEV_PERFORMANCE = SJctrGetExtLDEVPerformance.class; // 外部LDEV性能

	/* ########## viewpool & create pool ScenarioData_constant ############# */

	/*
	 * key(class)
	 */
    /** Pool VERSION取得データのキーのclass定義 */
	/** pool task version */
	public static final Class	KEY_CLASS_POOL_TASK_VERSION =
	   lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion.class;

	/** <B>[GUI Interface]</B>  Get the information of parity group. */
	public static final Class KEY_CLASS_PG_DETAIL = lanvivan.sn2.model.connector.kind.SJmoGetPgDetail.class;

	/** <B>[GUI Interface]</B>  Get the volume container information on the parity group.
	 */
	public static final Class KEY_CLASS_PGLDEV_INFO = lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo.class;

	/** <B>[GUI Interface]</B> the information of Vdev. */
	public static final Class KEY_CLASS_VDEV_DETAIL =
	          lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail.class;

	/** <B>[GUI Interface]</B> the information on the scattered state of a parity group. */
	public static final Class KEY_CLASS_PGSCATTERED_INF =
	          lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo.class;

	/**
	 * <B>[GUI Interface]</B> Resource utilization of logic devices.
	 */
	public static final Class KEY_CLASS_RSC_UTIL_LDEV = lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev.class;

	/** <B>[GUI Interface]</B> Get the use capacity information of a pool. */
	public static final Class KEY_CLASS_POOL_USED_CAPACITY =
	          lanvivan.sn2.model.connector.kind.SJmoGetPoolUsedCapacity.class;

	/** <B>[GUI Interface]</B>  Get the information on which logic devices uses Dynamic Provisioning Pool Volume.<br> */
	public static final Class KEY_CLASS_DPVOL_STATUS = lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus.class;

	/** <B>[GUI Interface]</B> Get the parity group and logic device information to pair. */
	public static final Class KEY_CLASS_TIPAIR_PVOL_STATUS =
	          lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus.class;

	/** <B>[GUI Interface]</B> Get the Encryption information of the parity group. */
	public static final Class KEY_CLASS_PG_ENC_INFO = lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo.class;

	/* *
	 * key( method )
	 * */
	private static final class druFlagBasicClass {}

	/** dru Set whether or not */
	public static final Class KEY_DRU_FLAG = druFlagBasicClass.class;

	/**
	 * This is an empty private class whose Class object acts only as a unique key. No instance is
	 * made, and the key cannot equal any String key.
	 */
	private static final class pgPoolVOLMapClass
	{}

	/**
	 * This Class constant is the only handle other code has on the key. Keep it unchanged so that
	 * stored and looked-up entries use the same object.
	 */
	public static final Class KEY_PG_POOLVOL = pgPoolVOLMapClass.class;

	/* *↑ Do not delete or rename with entity or inject above */

	private static final class pgSelectLdevMapClass
	{}

	/**
	 * As with KEY_PG_POOLVOL, the identity of the Class object is the key.
	 */
	public static final Class KEY_PG_SEL_LDEV = pgSelectLdevMapClass.class;

	/* *↑ Do not delete or rename with entity or inject above */

	public static final String KEY_DETAIL_POOLDETAIL = "KEY_DETAIL_POOLDETAIL";

	/**
	 * Each String key equals its own name, which keeps every key distinct. A new key must not
	 * reuse existing text.
	 */
	public static final String KEY_DETAIL_POOLNAME_INFO = "KEY_DETAIL_POOLNAME_INFO";

	// ↑ SelectCLPRDialogDC has the pool information part which is using the ScenarioData

	/** <B>Pool property</B> . */
	public static final String KEY_DETAIL_POOLVOL_DETAIL =
	   "KEY_DETAIL_POOLVOL_DETAIL";

	public static final String KEY_DETAIL_TOP_POOLVOL_DETAIL = "KEY_DETAIL_TOP_POOLVOL_DETAIL";

	//** <B>Pool property/Change attribute</B> */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";

	public static final String KEY_DETAIL_CLPR_INFO = "KEY_DETAIL_CLPR_INFO";

	public static final String KEY_DETAIL_POOL_CLPR_INFO = "KEY_DETAIL_POOL_CLPR_INFO";

	// ↑ SelectCLPRDialogDC has the CLPR information part which is using the ScenarioData

	public static final String KEY_SEL_POOLVOL_EXT_DRIVE =
	   "KEY_SEL_POOLVOL_EXT_DRIVE";

	public static final String KEY_POOL_PROPERTY_VAR_CHK =
	   "KEY_POOL_PROPERTY_VAR_CHK";

	//↑ 警告ダイアログチェック用

	public static final String KEY_DISPID = "KEY_DISPID";

	public static final String KEY_DC = "KEY_DC";

	/**
	 * set the data indicating the maximum number of LDEVs for MF check
	 */
	public static final String KEY_OP_LDEV_LIST = "KEY_OP_LDEV_LIST";

	public static final String KEY_MF_LDEV_LIST = "KEY_MF_LDEV_LIST";

	public static final String KEY_ALL_POOL_VOL_LIST = "KEY_ALL_POOL_VOL_LIST";

	/**
	 * Class literals used as keys: a lookup must use this exact class, not a subclass or the class
	 * name.
	 */
	public static final Class KEY_CLASS_SEL_POOLVOL =
	   lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC.class;

    /** Poolプロパティ */
	public static final Class KEY_CLASS_POOLDETAIL =
	   lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC.class;

	public static final Class KEY_CLASS_CHANGE_POOL_CONFPATTERN =
	   lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC.class;

	/** MAX dkc＿ 128 to show all selectable pools. */
	/**
	 * These limits are mutable statics shared by all instances, so changing them affects every
	 * range check in this class.
	 */
	/**
	 * Exclusive upper bound of the pool ID search in getAssignPoolId.
	 */
	/**
	 * These defaults are replaced by macro values in the constructor, and in HM mode
	 * POOL_SET_MAX_POOLID is recomputed from POOL_MAX_DKC.
	 */
	public static int POOL_MAX_DKC = 128;

	/** Minimum number of pools(Single number).Implementation project policy. */
	public static final int POOLVOL_MIN_POOL = 0x0001;

	/** Minimum number of pools(GUI displays). */
	public static final int POOLVOL_MIN_POOL_DISP = 0x0000;

	/**  Maximum number of Pools */
	public static final int POOLVOL_MAX_POOL = 1024;

	/** The minimum size of Pool Volume. */
	public static final int POOLVOL_SET_MINSIZE = 1024 * 1024 * 8;

	/** The minimum size of Pool Volume(LBA). */
	public static final long POOLVOL_SET_MINSIZE_LBA = 16837632L;

	/** Open； Pool with sort of QS/DP Volume and Pool Volume minimum size of a (LBA).  8GB(byte)÷512(1Block) */
	public static final long POOLVOL_SET_OPEN_MINSIZE_LBA =
	   POOLVOL_SET_MINSIZE * 2L;

	/**  Maximum set enabled value of Maximum Subscription. 65534 */
	public static final int MAX_INPUT_MAXIMUM_SUBSCRIPTION = 0xfffe;

	/**  Maximum set disabled value of Maximum Subscription. 65535 */
	public static final int MAX_MAXIMUM_SUBSCRIPTION = 0xffff;

	/** Maximum number of Pool number. */
	public static int POOL_SET_MAX_POOLID = 0x007f;

	/** Minimum number of Pool threshold(Sort of DP) */
	public static final int POOL_SET_MIN_THRESHOLD_DP = 1;

	/** Minimum number of Pool threshold(Sort of QS：Set only value of integers) */
	public static final int POOL_SET_MIN_THRESHOLD_QS = 20;

	/** Maximum number of Pool threshold(Sort of QS/DP) */
	public static final int POOL_SET_MAX_THRESHOLD = 100;

	/** Maximum set value of Pool threshold(Sort of QS) */
	public static final int POOL_SET_MAX_THRESHOLD_QS = 95;

	/** Maximum set value of Pool depletion threshold(Sort of DP) */
	public static final int POOL_SET_MAX_DEP_THRESHOLD_DP = 100;

	/** Default value of Pool threshold(Sort of DP) */
	public static final int POOL_SET_DEF_THRESHOLD_DP = 70;

	/** Default value of Pool threshold(Sort of QS) */
	public static final int POOL_SET_DEF_THRESHOLD_QS = 80;

	/** Default value of Pool depletion threshold(Sort of DP/HAM) */
	public static final int POOL_SET_DEP_THRESHOLD = 80;

	/** Default value of Tiering Pool depletion threshold(Sort of Tiering Pool) */
	public static final String POOL_SET_DMPOOL_THRESHOLD = "100";

	/** The difference between Warning threshold and Depletion threshold（％） */
	public static final int POOL_THRESHOLD_INTERVAL = 5;

	public static final int MAX_POOLNAME = 32;

	/** Maximum numeric value of volume number start-at to be input(Number of digits 9). */
	public static final int MAX_SATRTAT_DIGIT_NUM = 9;

	/** Maximum numeric value of volume number start-at to be input(First digit 10). */
	public static final int MAX_STARTAT_ONEDIGIT_NUM = 10;

	/** Minimum string length of Input-char. */
	public static final int MIN_NOINPUT_LENGTH = 0;

	/** Minimum string length of Input-char. */
	public static final int MIN_INPUT_LENGTH = 1;

	/** 1 GB = 1024 MB == 0x0400 MB. */
	public static final int CAP_UNIT_CHANGE = 1024;

	/** Maximum number of relocated Dynamic Provisioning volume. */
	public static int POOL_MAX_REL_DPVOL = 0xF700;

	/** The page size of Dynamic Provisioning Pool Volume (42 * 1024). */
	public static final long DPPOOL_PAGE_SIZE = (42 * 1024L);

	/** The page size of Dynamic Provisioning Pool Volume(MF) (38 * 1024). */
	public static final long MFDPPOOL_PAGE_SIZE = (38 * 1024L);

	/** The page size of High Availability/Tiering Pool Volume (42 * 1024). */
	public static final long TIPOOL_PAGE_SIZE = (42 * 1024L);

	/** Management size of pool. */
	public static final long MANAGE_PAGE_SIZE = 100L;

	/** Management size of pool(MF). */
	public static final long MFDP_MANAGE_PAGE_SIZE = MANAGE_PAGE_SIZE;

	/**  The number constant representing a percentage. 100 */
	public static final int PERCENT_100 = 100;

	/**  The number constant representing a percentage. 101 */
	public static final int PERCENT_101 = 101;

	/** Defining Pool Type count for the number of row once pulled out bit on Pool-Kind Member. */
	/* QS Pool 1 DP Pool  2 MF Pool 3 Tiering Pool 8 */
	public final static byte POOL_KIND_QS = 0x01;

	public final static byte POOL_KIND_DP = 0x02;

	/**
	 * 0x03 is QS (0x01) and DP (0x02) together, so a bit test for either kind also matches this
	 * value; compare with equality to tell the three kinds apart.
	 */
	public final static byte POOL_KIND_MFDP = 0x03;

	public final static byte POOL_KIND_TI = 0x08;

	/** Grain size of DP pool. */
	public final static short POOL_GRAINSIZE_DP = 0x00a8;

	/** Macro(Manage-attribute to be set as default pool number 1) */
	public final static String MAN_DEFSET_POOLNUM = "1";

	/** Macro(String to go to _loc_MainWindowNodeChanged processing)  "0" No Pool information */
	public final static String NO_POOL_SUMMARY_DATA = "0";

	/** Macro(Half angle  "-"     -3) */
	public static int HAIFUN_NUM = -3;

	/**
	 * This is the text counterpart of HAIFUN_NUM (-3). Neither is final, so a reassignment
	 * anywhere changes the value for all callers.
	 */
	/**
	 * Placeholder shown when a value does not apply, for example a cache mode with no external
	 * volumes or cylinders for emulation type 625.
	 */
	/**
	 * String shown when a value does not apply.
	 */
    /** 値なしの表示文字列 */
	/**
	 *	ハイフン表示を行うための文字列。
	 */
    /** "-" */
    /**
     * Default display value shown when a capacity cannot be meaningfully displayed
     * because the required detailed information is unavailable or the selected
     * unit is not applicable to the volume's emulation type.
     */
    public static String HAIFUN_STR = "-";

	/**
	 * A threshold mode with this value carries a separate depletion threshold. Mode 1 shares one
	 * threshold value between warning and depletion.
	 */
	/** Macro(Pool threshold mode Depletion threshold ON     2) */
	public static int THRESHOLD_MODE_DEPLETION_ON = 0x0002;

	/** <B>Macro(Pool threshold mode Depletion threshold OFF     1)</B> */
	public static final short THRESHOLD_MODE_DEPLETION_OFF = 0x0001;

	/**<B>Macro(Invalid value)</B>*/
	public final static int INVALID_VALUE = -2; // for UI

	/**<B>Macro(Pool depletion threshold Default 0)</B>*/
	public final static int APP_SET_DEP_THRESHOLD = 0;

	/**
	 * This equals POOL_SET_DEP_THRESHOLD (80) but is a separate constant, so changing one leaves
	 * the other as it is.
	 */
	public final static int POOL_SYSTEM_THRESHOLD = 80;

	/**<B>Macro(In the case of Open system Pool)</B>*/
	public final static int CANDPOOLVOL_OPEN = 0;

	/**<B>Macro(In the case of Mainframe system Pool)</B>*/
	public final static int CANDPOOLVOL_MF = 1;

	/** Minimum grain size of Pool selected in Base Wizard:auto set */
	public final static int SET_POOL_GRAINSIZE_AUTO = 0;

	/** Macro(1LBA = 512byte) */
	public final static int ONE_LBA_BYTE = 512;

	/** Macro(1Cyl = 1740LBA) */
	public final static int CONVERT_LBA_CYL = 1740;

	/** Macro(Save index i.e. data array at Logical Unit acquisition) */
	public final static int POOL_GETMACRO_INDEX = 0;

	/**<B>Macro(Pool status bits)</B>*/
	public final static long POOL_STATUS_POOLVOL_BLOCKED = 0x00010000L;

	/**
	 * These flags sit above the 16 bits covered by MASK_POOL_STATUS_VALUE, so one raw status word
	 * carries both the value and the flags.
	 */
	public final static long POOL_STATUS_SHRINKING = 0x00800000L;

	/**
	 * The status flags are held as long so that 0x80000000 stays positive. As an int the top flag
	 * would be negative and would sign-extend when widened.
	 */
	public final static long POOL_STATUS_SET_THRESHOLD_OVER = 0x80000000L;

	public final static long POOL_STATUS_FIX_THRESHOLD_OVER = 0x40000000L;

	public final static long POOL_STATUS_DEP_THRESHOLD_OVER = 0x20000000L;

	/** <B>Macro(Normal volume status of Pool)</B> */
	public final static long POOL_STATUS_NORMAL = 4101;

	/** <B>Macro(Blocked volume status of Pool)</B> */
	public final static long POOL_STATUS_BLOCKED_EXT = 4097; // for UI

	/**
	 * <B>Macro(Internal blocked volume status of Pool)</B>
	 */
	public final static long POOL_STATUS_BLOCKED_INT = 4096; // for UI

	/** <B>Macro(Priority status of Pool)</B> */
	public final static long POOL_STATUS_USE_MAX = 4098; // for UI

	/** <B>Macro(Pool threshold over)</B> */
	public final static long POOL_STATUS_THREDHOLDOVER = 4102; // for UI

	/**<B>Macro(Pool status value)</B>*/
	public final static long MASK_POOL_STATUS_VALUE = 0xFFFFL;

	/**<B>Macro(Value of status of Pool Volume)</B>*/
	public final static long MASK_POOLVOL_STATUS_VALUE = 0xFFL;

	/**
	 * This mask keeps the 16-bit status value plus every pool status flag defined above:
	 * 0xE0000000 (SET 0x80000000 | FIX 0x40000000 | DEP 0x20000000) + SHRINKING 0x00800000 +
	 * POOLVOL_BLOCKED 0x00010000 + 0x0000FFFF = 0xE081FFFF. A new status flag stays hidden behind
	 * this mask until its bit is added here.
	 */
	public final static long MASK_POOL_STATUS_EFFECTIVE_VALUE = 0xE081FFFFL;

	/** Pool Volume status: top Pool Volume */
	public static final long POOLVOL_STATUS_TOPVOL = 0x80000000L;

	/**
	 * Pool Volume status normal
	 */
	public static final long POOLVOL_STATUS_NORMAL = 0x00000000L;

	/** <B>Macro(Blocked volume status of Pool Volume)</B> */
	public static final long POOLVOL_STATUS_BLOCKED = 0x000000FFL;

	/** Macro(During shrinking Pool Volume) */
	public static final long POOLVOL_SHRINKING = 0x00004000L;

	/** <B>Macro(RAIDLEVEL mask of Pool)</B> */
	public static final int POOL_RAID_LEVEL_1_2D2D = 0x8000;

	/**
	 * Bit position does not follow the RAID layout: 5_7D1P (0x0400) sits between 5_3D1P (0x0800)
	 * and 5_4D1P (0x0200), and 6_14D2P (0x0040) sits above 6_12D2P (0x0010). Do not derive a level
	 * from the numeric order of its bit.
	 */
	public static final int POOL_RAID_LEVEL_1_4D4D = 0x4000;

	public static final int POOL_RAID_LEVEL_5_3D1P = 0x0800;

	public static final int POOL_RAID_LEVEL_5_4D1P = 0x0200;

	public static final int POOL_RAID_LEVEL_5_6D1P = 0x0100;

	public static final int POOL_RAID_LEVEL_5_7D1P = 0x0400;

	public static final int POOL_RAID_LEVEL_6_6D2P = 0x0080;

	public static final int POOL_RAID_LEVEL_6_12D2P = 0x0010;

	public static final int POOL_RAID_LEVEL_6_14D2P = 0x0040;

	/**  The number constant representing a RaidLevel. 0 */
	public static final int POOL_RAID_LEVEL_0 = 0x0008;

	/**  No RaidLevel bit set. */
	public static final int POOL_RAID_LEVEL_ALLBITOFF = 0x0000;

	/** Indicating the Drive groups consisting RaidLevel is different.
	 * Wrong value.
	 */
	public static final int POOL_RAID_LEVEL_MIXED = -2;

	/**
	 * These are 0/1 switch values, not bits.
	 */
	public static final short MIXABLE_DISABLE = 0;

	public static final short MIXABLE_ENABLE = 1;

	/*RAIDレベル(Emulation含)*/
	/**
	 * ALLMASK and TIERMASK hold the same value, so the QSDP and Tier display paths select the same
	 * bits.
	 */
	/** All combinations available(initial value) */
	public static int POOL_RAID_LEVEL_ALLMASK = (POOL_RAID_LEVEL_1_2D2D +
	   POOL_RAID_LEVEL_5_3D1P + POOL_RAID_LEVEL_5_7D1P +
	   POOL_RAID_LEVEL_6_6D2P + POOL_RAID_LEVEL_6_14D2P +
	   POOL_RAID_LEVEL_0);

	/** Tiering All combinations available(initial value) */
	/*RAIDレベルマスク*/
	public static int POOL_RAID_LEVEL_TIERMASK  = SJctrPoolUtility.POOL_RAID_LEVEL_ALLMASK;

	/** mixable mask with every RaidLevel bit except 1_4D4D */
	public static final int POOL_RAID_LEVEL_ALLMASK_HM = (POOL_RAID_LEVEL_1_2D2D +
	   POOL_RAID_LEVEL_5_3D1P + POOL_RAID_LEVEL_5_4D1P +
	   POOL_RAID_LEVEL_5_6D1P + POOL_RAID_LEVEL_5_7D1P +
	   POOL_RAID_LEVEL_6_6D2P + POOL_RAID_LEVEL_6_12D2P +
	   POOL_RAID_LEVEL_6_14D2P + POOL_RAID_LEVEL_0);

	/**  Macro(Drive type of Pool) */
	public final static int POOL_DRIVETYPE_NORMAL = 0x8000; // NORMAL

	public final static int POOL_DRIVETYPE_SATA = 0x4000;

	public final static int POOL_DRIVETYPE_SSD = 0x2000;

	public final static int POOL_DRIVETYPE_EXTERNAL = 0x0800;

	public final static int POOL_DRIVETYPE_EXTERNAL_HIGH = 0x0400;

	public final static int POOL_DRIVETYPE_EXTERNAL_LOW = 0x0200;

	/**
	 * 0 sets no bit, so it cannot be found with a bit test; compare for equality.
	 */
	public final static int POOL_DRIVETYPE_EXTERNAL_UNSETTING = 0;

	/** Drive rotation speed bits */
	public static final int POOL_HDD_RPM_15000 = 0x0040; // 15,000 rotation

	/**
	 * Speed does not follow bit order: 10,000 is 0x0080, above 15,000 at 0x0040. These are flags.
	 * The HDD_RPM_* constants below hold plain speeds and cannot be used in a mask test.
	 */
	public static final int POOL_HDD_RPM_10000 = 0x0080; // 10,000 rotation

	public static final int POOL_HDD_RPM_7200 = 0x0020; // 7,200 rotation

	/**
	 * 0 sets no bit, so "no speed" is found only by equality.
	 */
	public static final int POOL_HDD_PRM_0 = 0x0000; // No driver rate setting

	public final static String EXT_VOL_RAIDLEV_DISP = "-";

	/** Macro(NO_HDD_RPM display : "-") */
	public final static String NO_HDD_RPM = "-";

	/**  Macro(Value of Pool VolumeType:Open system type) */
	public final static int POOL_OPENV = 0;

	/**  Macro(Value of Pool VolumeType:emu*3390-* type) */
	public final static int POOL_EMUTYPE_3390V = 1;

	public final static int POOL_EMUTYPE_3390A = 2;

	/**
	 * 0x0200 falls inside LDEV_EMU_OPEN_SYSTEM_MASK (0x0F00), while the mainframe codes 0x0090,
	 * 0x009A, 0x009B and 0x809A all give 0 under that mask.
	 */
	public final static int LDEV_EMU_OPEN = 0x0200;

	public final static int LDEV_EMU_OPEN_SYSTEM_MASK = 0x0F00;

	public final static int LDEV_EMU_MF3390 = 0x0090;

	/** Closed1: Macro(Value of Volume_EMUTYPE_emuOPEN-V type) */
	public static final int LDEV_OPENV = 625;

	/** Mainframe 3390_0x009B  */
	// Macro(Volume number of M/F Size:emu3390-V type)
	public static final int LDEV_EMUTYPE_3390V = 0x009B;

	/**
	 * EMUTYPE_6588A (0x809A) is this code plus bit 0x8000, so compare whole values; dropping the
	 * high bit would merge the two.
	 */
	public static final int LDEV_EMUTYPE_3390A = 0x009A; // Macro(Max per-volume size:3390A type)

	// Macro(Max per-volume size:6588A type)
	public static final int EMUTYPE_6588A = 0x809A;

	/**
	 * 0xFF00 = 65280. It is not final.
	 */
	public static int LDEV_MAX_DKC = 0xFF00;

	public static final byte NOT_LUSE = 0x01;

	/**  Macro(loaded volume) */
	public final static int LDEV_NORMAL = 0x0001;

	/**  Macro(correction access) */
	public final static int LDEV_CORRECTIONACCESS = 0x0004;

	/** <B>Macro(Copying)</B> */
	public final static int LDEV_COPYING = 0x0005;

	/** <B>Macro(Permanent redundancy in the correction end state)</B> */
	public final static int LDEV_REDUNDANCY_CORRECTIONACCESS = 0x0008;

	/** <B>Macro(Under quick format)</B> */
	public final static int LDEV_QUICKFORMAT = 0x0009;

	/**
	 * The cast makes this byte -128. Widen it with & 0xFF before comparing against an int such as
	 * 0x80, or the comparison is false.
	 */
	public final static byte LDEV_GUARD = (byte) 0x80;

	public final static byte LDEV_SECURITY = 0x01; // Macro(Shredding attribute)

	/**
	 * These are value codes, not the one-bit POOL_RAID_LEVEL_* masks above: RAIDLEVEL_0 is 0 while
	 * POOL_RAID_LEVEL_0 is 0x0008. Their order does not follow the RAID layout either: 8196
	 * (0x2004) is 5_6D1P, 8197 is 5_3D1P and 8202 is 5_4D1P. Convert between the two sets
	 * explicitly.
	 */
	public final static int RAIDLEVEL_0 = 0;

	public final static int RAIDLEVEL_1_2D2D = 8194;

	public final static int RAIDLEVEL_1_4D4D = 8195;

	public final static int RAIDLEVEL_5_3D1P = 8197;

	public final static int RAIDLEVEL_5_4D1P = 8202;

	public final static int RAIDLEVEL_5_6D1P = 8196;

	public final static int RAIDLEVEL_5_7D1P = 8198;

	public final static int RAIDLEVEL_6_6D2P = 8199;

	public final static int RAIDLEVEL_6_12D2P = 8208;

	public final static int RAIDLEVEL_6_14D2P = 8200;

	/**
	 * -1 is the error value in this code set, while the mask side uses POOL_RAID_LEVEL_MIXED = -2;
	 * the two sentinels must not be swapped.
	 */
	public final static int RAIDLEVEL_ERROR = -1;

	public final static int HDD_RPM_15000 = 15000; // 15,000 rotation

	public final static int HDD_RPM_10000 = 10000; // 10,000 rotation

	public final static int HDD_RPM_7200 = 7200; // 7,200 rotation

	public final static int HDD_PRM_0 = 0; // No driver rate setting

	/**
	 * MIDDLE and NORMAL are both 0, so a stored 0 cannot tell them apart. HIGH 2 and LOW 1 do not
	 * follow rank order.
	 */
	public final static short EXTERNAL_PG_ATTRIBUTE_HIGH = 2;

	public final static short EXTERNAL_PG_ATTRIBUTE_LOW = 1;

	public final static short EXTERNAL_PG_ATTRIBUTE_MIDDLE = 0;

	public final static short EXTERNAL_PG_ATTRIBUTE_NORMAL = 0;

	/** Attribute of LDEV tier rank */
	public final static short LDEV_TIER_RANK_ATTRIBUTE_HIGH = 2;

	/**
	 * The numbering matches the external attributes: LOW (1) is numerically above MIDDLE (0), so
	 * order by rank through an explicit mapping, not by value.
	 */
	public final static short LDEV_TIER_RANK_ATTRIBUTE_LOW = 1;

	public final static short LDEV_TIER_RANK_ATTRIBUTE_MIDDLE = 0;

	/**
	 * These are exclusive modes, not flags: ENHANCE (2) is not WRITE_VERIFY (1) plus another bit.
	 */
	public static final int STANDARD = 0; // Verify OFF & Enhance OFF

	public static final int WRITE_VERIFY = 1; // Verify ON & Enhance OFF

	public static final int ENHANCE = 2; // （Verify OFF & ）Enhance ON

	/**
	 * This is the same -2 as POOL_RAID_LEVEL_MIXED and INVALID_VALUE; only the context tells them
	 * apart.
	 */
	public static final int DRIVETYPE_RPM_MIXED = -2;

	/**
	 * Covers the drive type bits NORMAL 0x8000, SATA 0x4000 and SSD 0x2000; 0x8000 | 0x4000 |
	 * 0x2000 = 0xE000.
	 */
	public static final int TIER_DRIVE_TYPE_MASK = 0xE000; // 1110＿0000＿ ----＿ ----::Tiering Pool

	/**
	 * Covers the external drive type bits 0x0800 | 0x0400 | 0x0200 = 0x0E00.
	 */
	public static final int EXT_DRIVE_TYPE_MASK = 0x0E00; // ----＿ 1110＿ ----

	/**
	 * Covers the rotation bits 0x0080 | 0x0040 | 0x0020 = 0x00E0. The three masks are disjoint, so
	 * one int can carry drive type, external type and speed without collision.
	 */
	public static final int TIER_DRIVE_RPM_MASK = 0x00E0; // ＿ ＿ ---＿ 1110＿ ----

	public static final String LICENSEKEY_PERMANENT = "Permanent";

	public static final String LICENSEKEY_TEMPORARY = "Temporary";

	public static final String LICENSEKEY_ENTERPRISE = "Enterprise";

	public static final String LICENSEKEY_EMERGENCY = "Emergency";

	public static final String LICENSEKEY_TERM = "Term";

	/**
	 * The numeric licence codes 1–4, 7 and 8 pair with the strings above, except METER, which has
	 * no string. Values 5 and 6 are not defined here.
	 */
	public static final int TEMPORARY = 1;

	public static final int PERMANENT = 2;

	public static final int EMERGENCY = 3;

	public static final int ENTERPRISE = 4;

	public static final int TERM = 7;

	public static final int METER = 8;

	public static final String MAX_ALLOWED = "Max Allowed";

	/**
	 * -1 is a sentinel, so test for it before treating a capacity as a number.
	 */
	public static final int LICENSECAPA_UNLIMITED = -1;

	/**
	 * Product IDs are kept as String, so compare them with equals.
	 */
	public static final String PPID_HDP = "7007";

	public static final String PPID_QS = "7015";

	/** INSTALL  */
	public static final int LICENSE_INSTALL = 1;

	/** * NOT INSTALL*  */
	public static final int LICENSE_NOTINSTALL = 2;

	/** * CAPA INSUFFICIENT*  */
	public static final int LICENSE_CAPA_INSUF = 3;

	/**
	 * These numbers repeat the pool threshold flags (0x20000000, 0x40000000, 0x80000000) and
	 * DATA_DIRECT_MAPPING_ON. A test against them only has this meaning on the word these flags
	 * belong to.
	 */
	public static final long REC_ZERO_PAGES = 0x20000000L; // Reclaiming Zero Pages status

	public static final long DPVOL_RELEASING = 0x40000000L; // during Pool Volume release

	public static final long DETER_SWAP_CTRL = 0x80000000L; // Pool stop for swap and wakeup for swap

	public static final String ONEDAY = "24";

	public static final String EIGHT_HOURS = "8";

	public static final String FOUR_HOURS = "4";

	public static final String TWO_HOURS = "2";

	public static final String ONE_HOUR = "1";

	public static final String HALF_HOURS = "0.5";

	/**
	 * The set codes do not mirror the display strings: "24" maps to 129 and "0.5" maps to 0, while
	 * the other four match their hour counts. Keep both lists in step.
	 */
	public static final int ONEDAY_SET = 129;

	public static final int EIGHTHOURS_SET = 8;

	public static final int FOURHOURS_SET = 4;

	public static final int TWOHOURS_SET = 2;

	public static final int ONEHOUR_SET = 1;

	public static final int HALFHOURS_SET = 0;

	/**
	 * The default period 00:00–23:59 matches the hour and minute defaults below, 0:00 and 23:59,
	 * and covers 23 * 60 + 59 = 1439 minutes. Change both forms together.
	 */
	public static final String START_MONITOR_PERIOD_DEF = "00:00";

	public static final String END_MONITOR_PERIOD_DEF = "23:59";

	/**
	 * This is the same value as HOUR_MINUTE, but kept as a separate constant.
	 */
	public static final int MONITOR_PERIOD_INTERVAL = 60; // １（Monitor interval）

	public static final int HOUR_MINUTE = 60;

	public static final int ONEDAY_HOUR = 24;

	public static final int START_MONITOR_HOUR_DEF = 0;

	public static final int START_MONITOR_MIN_DEF = 0;

	public static final int END_MONITOR_HOUR_DEF = 23;

	public static final int END_MONITOR_MIN_DEF = 59;

	/** <B>Monitor-mode Continuous</B> */
	public static final int MONMODE_CONTINUOUS = 1;

	/** <B>Monitor-mode Period</B> */
	public static final int MONMODE_PERIOD = 0;

	/** <B>Enable</B> */
	public static final int ENABLE_SET = 1; // Enable

	/** <B>Disable</B> */
	public static final int DISABLE_SET = 0; // Disable

	/** <B>Auto</B> */
	public static final int AUTO_SET = 1;

	/** <B>Manual</B> */
	public static final int MANUAL_SET = 0;

	/** <B>sort of Tiering Pool ON</B> */
	public static final int TIER_ON = 0x80;

	/** <B>sort of Tiering Pool OFF</B> */
	public static final int TIER_OFF = 0x00;

	/** <B>HRT ON</B> */
	public static final int HRT_ON = 0x10;

	/** <B>HRT OFF</B> */
	public static final int HRT_OFF = 0x00;

	/** <B>HDT HRT ON</B> */
	public static final int HDT_HRT_ON = 0x90;

	/** <B>TierType ON</B> */
	public static final int TIERTYPE_ON = 0x40;

	/** <B>TierType OFF</B> */
	public static final int TIERTYPE_OFF = 0x00;

	/** <B>TierRange ON</B> */
	public static final int TIERRANGE_ON = 0x20;

	/** <B>TierRange OFF</B> */
	public static final int TIERRANGE_OFF = 0x00;

	/** <B>HOUR UNIT</B> */
	public static final int HOUR = 0;

	/** <B>MIN UNIT</B> */
	public static final int MIN = 1;

	/** <B>max number of Tier</B> */
	public static final int TIER_MAX = 3;

	/** <B>Macro(VolumeType Mix-Drive)    1</B> */
	public static final int VOLUMETYPE_MIX_DRIVE = 1;

	/** <B>Macro(Volume type Mix-Raid) 1</B> */
	public static final int VOLUMETYPE_MIX_RAID = 1;

	/** <B>Tier In Raidlevel Max 1</B> */
	public static final int TIER_IN_RAIDLEVEL_MAX = 1;

	/** -:-: */
	public static final String LDEVID_HYPHEN_DISPLAY = "-:-:-";

	/** Index(table) of Logical Unit details condition used at Pooltask. */
	public final static int PLSUMMARYINDEX_LDEVDTL = 3;

	/** Index(table) to display Volume nickname at Logical Unit details condition */
	public final static int PLSUMMARYINDEX_LDEVNICKNAME = 5;

	/** Index(table) to display Volume nickname */
	public static final int PROPERTYSUMMARY_INDEX_LDEVNICKNAME = 3;

	/* @@use   page relocation */
	/* @@ Changing number of  New_Allocation Buffer Pages*/
	/** minimum value 0  */
	public static final int BUFNEWPAGE_MIN = 0;

	/** value 0  */
	public static final int BUFNEWPAGE_NUM_0 = 0;

	/** default 8   */
	public static final int BUFNEWPAGE_NUM_8 = 8;

	/** BUFNEWPAGE_MAX  */
	public static final int BUFNEWPAGE_MAX = 50;

	/** RELOCATION_MIN   */
	public static final int RELOCATION_MIN = 2;

	/** RELOCATION_NUM_2   */
	public static final int RELOCATION_NUM_2 = 2;

	/** RELOCATION_MAX   */
	public static final int RELOCATION_MAX = 40;

	/**
	 * TIER1 to TIER3 run up to TIER_MAX (3); tiers are counted from 1.
	 */
	public static final int TIER1 = 1;

	public static final int TIER2 = 2;

	public static final int TIER3 = 3;

	public static final int LIST_SINGLE = 1;

	/**
	 * 0 is the "All" policy and 1 to 5 are levels, matching POLICY_NAME_ALL and POLICY_NAME_LEVEL.
	 */
	public static final short TIERING_POLICY_ID_ALL = 0;

	public static final short TIERING_POLICY_ID_LEVEL1 = 1;

	public static final short TIERING_POLICY_ID_LEVEL2 = 2;

	public static final short TIERING_POLICY_ID_LEVEL3 = 3;

	public static final short TIERING_POLICY_ID_LEVEL4 = 4;

	public static final short TIERING_POLICY_ID_LEVEL5 = 5;

	/**
	 * POLICYNAME_FORMAT gives "name(number)"; for example String.format(POLICYNAME_FORMAT, "All",
	 * 0) gives "All(0)". The %d slot throws IllegalFormatConversionException for a non-integer
	 * argument. INVALID_POLICYNAME keeps the same shape.
	 */
	public static final String INVALID_POLICYNAME = "?(?)";

	public static final String POLICYNAME_FORMAT = "%s(%d)";

	public static final String POLICY_NAME_ALL = "All";

	public static final String POLICY_NAME_LEVEL = "Level";

	/**
	 * Each state group uses 0 = idle, 1 = in progress and 2 = waiting, so the same number appears
	 * in four groups. Read a value against the field it came from.
	 */
	public static final short NO_REBALANCING = 0; // @[Rebalancing]

	public static final short REBALANCING = 1;

	public static final short WAIT_REBALANCE = 2;

	public static final short NO_RELOCATING = 0; // @[Relocation]

	public static final short RELOCATING = 1; // Relocating the Pool.

	public static final short WAIT_RELOCATION = 2;

	public static final short NO_SHRINKING = 0;

	public static final short SHRINKING = 1;

	public static final short WAIT_SHRINK = 2;

	public static final short NO_RECLAIMING_ZERO_PAGES = 0;

	public static final short RECLAIMING_ZERO_PAGES = 1;

	public static final short WAIT_ZERO_PAGE_RECLAIMING = 2;

	/** View-Pool Management Status update after how many seconds. 10 */
	public static final int VIEWPOOLMANAGEMENTSTATUS_AROUND_TIME = 10;

	/** RelocationRate 100  */
	public static final short RELOCATION_COMPLETED = 100;

	/** Default value of version. 0:Not supporting Drivetype number other than the number of PP1. */
	public static final int TASK_DEFAULT_VERSION = 0;

	/** Define the macro when supporting more than  the number of Drive type PP1. */
	public static final int TASK_DRIVETYPE_VERSION = 1;

	/** At the time of the issue the latest version. */
	public static final int NEW_TASK_VERSION = TASK_DRIVETYPE_VERSION;

	public static final short RSC_SET = 0x0000;

	public static final short RSC_DEL = 0x0001;

	/**
	 * The two enable bits occupy the top of a 32-bit word; long keeps 0x80000000 positive.
	 */
	public static final long BLOCKADE_POOL_VOLS_ENABLE = 0x40000000L;

	public static final long POOL_FULL_ENABLE = 0x80000000L; // Excess Monitor Function enabled

	/**
	 * true
	 */
	public static final String KEY_YES = "COM_YES";

	/**
	 * false
	 */
	public static final String KEY_NO = "COM_NO";

	/** No pool option bit set. */
	public static final int POOL_OPT_ALLBITOFF = 0;

	/**
	 * These stay null until initGuidance runs from the constructor.
	 */
	/**
	 *	「はい」表示を行うための文字列。
	 */
	/**
	 * This starts as null; read it only after it has been assigned, or handle null.
	 */
	String STR_YES = null;

	/**
	 *	「いいえ」表示を行うための文字列。
	 */
	String STR_NO = null;

	/**
	 * These are single-bit flags 1, 2, 4 and 8 that can be ORed. INVALID is 0, with no bit set, so
	 * test it with equality, not a bit test.
	 */
	public static final int POOL_ENCRYPTION_INVALID = 0x0000;

	public static final int POOL_ENCRYPTION_DISABLED = 0x0001; // Not Encrypted

	public static final int POOL_ENCRYPTION_ENABLED = 0x0002; // Encrypted

	public static final int POOL_ENCRYPTION_EXTERNAL = 0x0004; // Unverifiable External Pool

	public static final int POOL_ENCRYPTION_BLOCKADE = 0x0008; // Failure

	/**
	 * This is the same bit as REC_ZERO_PAGES and POOL_STATUS_DEP_THRESHOLD_OVER; the meaning comes
	 * from the word it is tested on.
	 */
	public static final long DATA_DIRECT_MAPPING_ON = 0x20000000L;

	public static final long INFLOW_MARGIN = 0x00000b6eL;

	//*****RISMAN_IF_ERROR*****//
	public static final int ERR_POOL_FUNC = 0x001f; // API Function Number

	public static final int ERR_HDT_FUNC = 0x00cc; // API HDT Error Number

	public static final int ERR_POOL_MODULE = 0x0016; // API Module Number

	public static final int ERR_POOL_HIC_FUNC = 0x001e; // API Function Number

	public static final int ERR_POOL_HIC_MODULE = 0x0005; // API Module Number

	/**
	 * Unlike the error codes below, this is not final.
	 */
	public static int RESULT_NORMAL = 0;

	public static final int ERR_RISMAN_FUNC_0 = 0;

	public static final int ERR_RISMAN_PART_2 = 2;

	public static final int ERR_RISMAN_PART_3 = 3;

	public static final int ERR_RISMAN_ERR_2033 = 2033;

	public static final int ERR_RISMAN_ERR_2016 = 2016;

    //--------------------------------------------------------------------------
    // 導出定数
    //--------------------------------------------------------------------------
    public static final int ERR_RISMAN_ERR_5510 = 5510;

    public static final int ERR_POOL_UNKNOWN_WIZ = 107007;

    public static final int ERR_POOL_UNKNOWN_WIZ2 = 107008;

    public static final int ERR_POOLNUM_MAX = 106005;

    public static final int ERR_NO_POOLVOL_CAND = 106006;

    public static final int ERR_INSTANCE_CREATE = 107009;

    public static final int ERR_SEL_ROW = 106038;

    public static final int ERR_CP_OVER = 106007;

    public static final int ERR_SET_NO_POOLVOL = 106008;

    public static final int ERR_SET_OVER_POOLVOL = 106009;

    public static final int ERR_SET_SUBSCRIPT = 106010;

    public static final int ERR_SET_FIX_NOTINPUT = 106011;

    public static final int ERR_SET_FIX = 106012;

    public static final int ERR_SET_STARTATNUM_NOTINPUT = 106013;

    public static final int ERR_SET_STARTATNUM = 106014;

    public static final int ERR_SET_STARTATNUM_RANGE = 106015;

    public static final int ERR_SET_POOLNAME = 106016;

    public static final int ERR_SET_DUP_POOLNAME = 106017;

    public static final int ERR_SET_POOLID = 106018;

    public static final int ERR_SET_NOT_ASSIGN_POOLID = 106019;

    public static final int ERR_SET_THRESHOLD = 106020;

    public static final int ERR_MIX_CACHEMODE = 106022;

    /**
     * Same code as ERR_SET_OVER_POOLVOL, so the two cannot be told apart by value or both be case
     * labels in one switch.
     */
    public static final int ERR_POOL_OVER_SET_MAXPOOLVOL = 106009;

    public static final int ERR_POOL_STATUS_BLOCKED_EXT = 106024;

    public static final int ERR_POOL_STATUS_BLOCKED_INT = 106025;

    public static final int ERR_POOL_STATUS_USE_MAX = 106037;

    public static final int ERR_POOL_STATUS_POOLVOL_BLOCKED = 106026;

    public static final int ERR_POOL_STATUS_POOL_BROKEN = 106062;

    public static final int ERR_POOL_STATUS_USE_MAX_BLOCKED = 106063;

    public static final int ERR_POOL_STATUS_NOT_RESTORE = 106064;

    public static final int ERR_DP_POOL_STATUS_THREDHOLDOVER = 106027;

    public static final int ERR_DP_POOL_STATUS_SHRINKING = 106028;

    public static final int ERR_SP_POOL_STATUS_LOWTHESHOLD_OR_SYSTEMPOOLVOL_NOTSHRINK = 106034;

    public static final int ERR_SP_POOL_STATUS_SELSECTTOPPOOL = 106035;

    public static final int ERR_SP_POOL_STATUS_POOLABNORMAL = 106036;

    public static final int ERR_SP_POOL_STATUS_OVERSUBSCRIPT = 106042;

    public static final int ERR_SP_POOL_STATUS_LOWTHESHOLD_ACTUAL_CAP = 206293;

    public static final int ERR_POOL_STATUS_SELSET_QS = 106033;

    public static final int ERR_TIER_CONTROL_NOT_MONITORING = 106095;

    public static final int ERR_MONITOROPERATIONINFO_ERROR = 106096;

    public static final int ERR_MONITOR_ALREADY_MONITORING = 106097;

    public static final int ERR_POOL_POOLSTATUS_CALCULATING = 106098;

    public static final int ERR_MONITOROPERATIONINFO_INVALID = 106099;

    public static final int ERR_MONITOR_NOT_MONITORING = 106100;

    public static final int ERR_TIER_CONTROL_NOT_RELOCATING = 106101;

    public static final int ERR_RELOCATE_ALREADY_RELOCATING = 106102;

    public static final int ERR_RELOCATE_ALREADY_MONITORING = 106103;

    public static final int ERR_RELOCATE_POOLSTATUS_CALCULATING = 106104;

    public static final int ERR_RELOCATE_NOMONITORINGDATA = 106105;

    public static final int ERR_RELOCATE_NOTRELOCATING = 106106;

    public static final int ERR_MP_POOL_TIER_SIZEONE = 106107;

    public static final int ERR_RP_POOL_STATUS_NOTBLOKED = 106029;

    public static final int ERR_RELAT_DPVOL = 106030;

    public static final int ERR_USED_NOT_ZERO = 106031;

    public static final int ERR_SSP_POOL_STATUS_NOT_SHRINKING = 106032;

    public static final int ERR_NO_SET_DATA = 106041;

    public static final int ERR_DELETE_TIPAIR_EXIST_IN_DPPOOL = 206330;

    public static final int ERR_MONITOR_TIPAIR_EXIST_IN_DPPOOL = 206331;

    public static final int ERR_NO_NEED_TI_TIPAIR_EXIST_IN_DPPOOL = 206332;

    public static final int ERR_MONITOR_PERIOD = 106076;

    public static final int ERR_NO_NEED_PP = 106078;

    public static final int ERR_POOL_DPVOL_NOT_RELATION = 106087;

    public static final int ERR_POOL_CONF = 107023;

    public static final int ERR_NOTHING = 106079;

    public static final int ERR_WARTHRES_OVER_DEPTHRES = 106090;

    public static final int ERR_WARTHRES_TEXT_BLANK = 106091;

    public static final int ERR_DEPTHRES_TEXT_BLANK = 106093;

    /**
     * Zero here means no error.
     */
    public static final int ERR_POOL_HIC_NORMAL = 0;

    public static final int WAR_DRIVE_MIX = 106094;

    public static final int ERR_RSG_MIXED = 106108;

    /**
     * Not final, so these are not compile-time constants. They cannot be case labels in a switch,
     * and any code can reassign them.
     */
    public static int ERR_SEL_TIER_RATE_ERROR = 105483;

    public static int ERR_EDIT_SYSTEMDEF_POLICY = 105485;

    public static int ERR_PP_NOTINSTALL =  106168;

    public static int ERR_SELECTPOOLVOL_NO_SSD = 306258;

    public static int ERR_HRT_SHRINK_NO_SSD = 306259;

    public static int ERR_NO_SSD_POOL_HRT_EDIT = 306260;

    public static int ERR_NO_LICENSE_POOL_HRT_EDIT = 306261;

    public static int ERR_SELECTPOOLVOL_NO_NOTDMLDEV = 206283;

    public static int ERR_DMPOOL_SHRINK_NO_NOT_DMLDEV = 206284;

    public static int ERR_SELECTPOOLVOL_RELATION_DM_LDEV = 206285;

    public static int ERR_DMPOOL_INVALID_THRESHOLD = 206297;

    public static int ERR_EDITDMPOOL_CHANGE_THRESHOLD = 206298;

    public static int ERR_TIERING_POLICY_INVALID_LENGTH = 206299;

    public static int ERR_TIERING_POLICY_INVALID_CHAR = 206300;

    //--------------------------------------------------------------------------
    // 導出定数 warning
    //--------------------------------------------------------------------------

    public static final int WAR_MONITORDATA_DEL = 106110;

    public static final int WAR_POOL_OPT_NOCHK = 106111;

    public static final int WAR_MULTI_TIER_NOCHK = 106112;

    public static final int WAR_POOLVOL_NOT_DPDTPOOL_SELECT = 106164;

    public static final int WAR_EXTERNALPOOLVOL_NOT_SELECT = 106165;

    public static final int WAR_MONITOR_DATA_DELETE = 106139;

    public static final int WAR_TIER_CONVERSION = 106140;

    public static final int WAR_MONITOR_DATA_DELETE_EXPAND_POOL = 106169;

    /**
     * Same code as WAR_MONITOR_DATA_DELETE_EXPAND_POOL; the value alone does not show which one
     * was raised.
     */
    public static final int WAR_MONITOR_DATA_DELETE_EDIT_TIER_RANK_POOL = 106169;

    public static final int WAR_CHG_POOL_CONF   = 106163;

    public static final int WAR_TOTALCAPA_INPUT_ERR = 200001;

    public static final int ERR_TIER_NO_CONTROL_OR_SM_NO_EQUIP = 206140;

    public static final int WAR_BLOCKADE_POOL_VOLS = 205133;

    public static final int WAR_POOL_FULL = 205134;

    public static final int ERR_DEL_POOL_VM_ENABLE = 205212;

    public static final int ERR_POOLNAME_LEN_OVER = 205185;

    public static final int WAR_NF2K_CP_OVER_PG_PHYSCAP = 209014;

    public static final int WAR_NF2K_CP_OVER_PG_PHYSCAP_LDEV = 209015;

    public static final int WAR_NF2K_DIFF_RECOMMEND_RATE = 209016;

    public static final int WAR_NF2K_DIFF_RECOMMEND_RATE_PG = 209017;

    public static final int WAR_NF2K_EXP_OVER_PG_PHYSCAP = 209018;

    public static final int WAR_NF2K_EXP_OVER_PG_PHYSCAP_LDEV = 209019;

    public static final int WAR_NF2K_EXP_OVER_PG_RECOMMENDCAP = 209020;

    public static final int WAR_NF2K_EXP_OVER_PG_RECOMMENDCAP_LDEV = 209021;

    public static final int WAR_CAPACITY_SAVING_SETTING_MIXED_IN_POOL = 206350;

    // 定数
    public static final int GET_STATUS = 0;

    public static final int GET_STATUS_ICON = 1;

    /**
     * Icon levels are plain ordinals, not bits. WARNING and ERROR are 1 and 2, the same numbers as
     * STATUS_WARNING and STATUS_BLOCKED, so the two sets must not be mixed.
     */
    public static final int STATUS_ICON_WARNING = 1;

    public static final int STATUS_ICON_ERROR = 2;

    public static final int STATUS_ICON_NORMAL = 0;

    public static final int STATUS_ICON_UNKNOWN = -1;

    /**
     * Bit flags to combine with OR: STATUS_WARNING|STATUS_SHRINKING = 1|4 = 5. STATUS_NORMAL sets
     * no bit. STATUS_UNKNOWN (-1) has every bit set, so any (status & flag) test is true for it;
     * compare against STATUS_UNKNOWN before testing bits.
     */
    public static final int STATUS_WARNING     = 1<<0;                  //warning

    public static final int STATUS_BLOCKED     = 1<<1;                  //blocked

    public static final int STATUS_SHRINKING   = 1<<2;                  //shrinking

    public static final int STATUS_EXCEED_THREHOLD   = 1<<3;            //exceeds Threshold

    public static final int STATUS_NORMAL      = 0;                 //normal

    public static final int STATUS_UNKNOWN     = -1;                   //unknown

    public static final int EDIT_TIER_RANK_UNKNOWN = -1;

    public static final int POOL_COMMON_READ_TIME = 30;

    public static final int POOL_COEFFICIENT1 = 15;

    public static final int POOL_COEFFICIENT2 = 2;

    public static final double POOL_COEFFICIENT3 = 0.2;

    public static final int POOL_COEFFICIENT4 = 5;

    public static final int POOL_COEFFICIENT5 = 1;

    public static final int POOL_COEFFICIENT6 = 3;

    public static final double POOL_COEFFICIENT7 = 0.25;

    public static final int POOL_COEFFICIENT8 = 100;

    public static final double POOL_COEFFICIENT9 = 0.87;

    public static final double EDIT_TIER_RANK_COEFFICIENT = 0.025;

    public static final int COMPLETESIM_POOL_COEFFICIENT1 = 5;

    /**
     * The per-operation values are separate copies. CREATE_POOL_COEFFICIENT1..3 hold the same
     * numbers as POOL_COEFFICIENT1..3 (15, 2, 0.2), but changing one set leaves the other as it
     * is.
     */
    public static final int CREATE_POOL_COEFFICIENT1 = 15;

    public static final int CREATE_POOL_COEFFICIENT2 = 2;

    public static final double CREATE_POOL_COEFFICIENT3 = 0.2;

    public static final int DELETE_POOL_COEFFICIENT1 = 5;

    public static final int EDIT_POOL_COEFFICIENT1 = 15;

    public static final int EDIT_POOL_COEFFICIENT2 = 2;

    public static final int EDIT_POOL_COEFFICIENT3 = 1;

    public static final int EDIT_POOL_COEFFICIENT4 = 3;

    public static final int EXPAND_POOL_COEFFICIENT1 = 15;

    public static final double EXPAND_POOL_COEFFICIENT2 = 0.2;

    public static final int INITIALIZE_POOL_COEFFICIENT1 = 15;

    public static final int RESTORE_POOL_COEFFICIENT1 = 15;

    public static final int RESTORE_POOL_COEFFICIENT2 = 2;

    public static final double RESTORE_POOL_COEFFICIENT3 = 0.2;

    public static final int SHRINK_POOL_COEFFICIENT1 = 15;

    public static final double SHRINK_POOL_COEFFICIENT2 = 0.2;

    /**
     * SHRINK_POOL_COEFFICIENT3..5 (0.25, 100, 0.87) repeat POOL_COEFFICIENT7..9 as independent
     * copies.
     */
    public static final double SHRINK_POOL_COEFFICIENT3 = 0.25;

    public static final int SHRINK_POOL_COEFFICIENT4 = 100;

    public static final double SHRINK_POOL_COEFFICIENT5 = 0.87;

    public static final int STOPSHRINK_POOL_COEFFICIENT1 = 15;

    public static final double STOPSHRINK_POOL_COEFFICIENT2 = 0.2;

    public static final double MONITOR_POOL_COEFFICIENT2 = 0.2;

    /**
     * 24*60*60*1 = 86400.
     */
    public static final int RELOCATE_POOL_REACTIONTIME = 24*60*60*1;

    public static final int SHRINK_PAGE_TIME = 15;

    /**
     * Separate bits, 0x20 and 0x10, so both kinds can be set in one value (0x30) and tested with
     * &.
     */
    public static final short TIER_INF_KIND_NEWPAGE = 0x20;

    public static final short TIER_INF_KIND_RELOCATION = 0x10;

    public static final int POOL_DIVIDED_CAPA1 = 20;

    public static final int CREATE_POOL_DIVIDED_CAPA1 = 20;

    public static final int EXPAND_POOL_DIVIDED_CAPA1 = 20;

    public static final int RESTORE_POOL_DIVIDED_CAPA1 = 20;

    public static final int POOL_SEND = 24;

    public static final int CREATE_POOL_SEND = 24;

    /**
     * Kept as long so entries with bit 31 set, such as 0x80001006L, stay positive. As int literals
     * they would be negative and would not equal the same number held in a long.
     */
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

	public static Set<Integer> LDEV_RAID_LEVEL_SET = Collections.emptySet();

	public static Set<Integer> HM_LDEV_RAID_LEVEL_SET = Collections.emptySet();

    // ユーティリティ優先度の設定値
    public static final int HIGHEST = 0;

    public static final int HIGH = 1;

    public static final int BALANCED = 2;

    public static final int MIDDLE = 3;

    public static final int LOW = 4;

    public static final int LOWEST = 5;

    public static final int MAX_POOLCONF_NUM = 5;

    /**
     * 0 selects the automatic speed; 1 to 5 run from slowest to fastest.
     */
    public static final byte RELOCATION_SPEED_AUTO = 0;

    public static final byte RELOCATION_SPEED_SLOWEST = 1;

    public static final byte RELOCATION_SPEED_SLOWER = 2;

    public static final byte RELOCATION_SPEED_STANDARD = 3;

    public static final byte RELOCATION_SPEED_FASTER = 4;

    public static final byte RELOCATION_SPEED_FASTEST = 5;

    public static final String INVALID_RELOCATION_SPEED = "?(?)";

    /**
     * A number followed by a label in parentheses, so 3 with a label L gives "3(L)".
     * INVALID_RELOCATION_SPEED keeps the same shape with "?" in both places.
     */
    public static final String RELOCATION_SPEED_FORMAT = "%d(%s)";

    //実際のリロケーション速度の表示
    public static final String RELOCATION_SPEED_ACTUAL_FORMAT = "%s / %s MB/s";

    public static final String TIER_RELOCATION_LOG_DATE_FORMAT = "yyyy/MM/dd";

    /**
     * SimpleDateFormat keeps mutable state, so this one shared instance must not be used by
     * several threads at once without locking.
     */
	/**
	 * SimpleDateFormat is not thread-safe, and this instance is shared by every caller.
	 */
	public static final SimpleDateFormat TIER_RELOCATION_LOG_DATE_FORMATER = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Usable as an ID for TimeZone.getTimeZone.
     */
    public static final String STR_GMT = "GMT";

    public static final byte EFFECT_SAVING_TYPE_DEDUP        = (byte)0x01;

    public static final byte EFFECT_SAVING_TYPE_DKCCOMP      = (byte)0x02;

    public static final byte EFFECT_SAVING_TYPE_NFCOMP       = (byte)0x04;

    /**
     * The cast makes this byte -1, so it matches an int 0xff only after masking as (b & 0xff).
     * COMP is DKCCOMP|NFCOMP, 0x02|0x04 = 0x06.
     */
    public static final byte EFFECT_SAVING_TYPE_ALL          = (byte)0xff;

    public static final byte EFFECT_SAVING_TYPE_COMP         = (byte)0x06;

    /**
     * The %% prints a literal percent sign, and the leading space is part of the text: 42 gives "
     * (42%)".
     */
    public static final String PROGRESS_FORMAT = " (%d%%)";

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

    public static final String KEY_DETAIL_RSGUTILITY      = "KEY_DETAIL_RSGUTILITY";

	public static final Class KEY_DETAIL_RSGUTILITYCLASS = SJmoGetRSGgetAllRsgs.class;

    public static final String KEY_DETAIL_HUVMDKC      = "KEY_DETAIL_HUVMDKC";

	public static final Class KEY_DETAIL_HUVMDKCCLASS = SJmoGetHUVMVirtualDkc.class;

    public static final String KEY_DETAIL_HUVMLDEV      = "KEY_DETAIL_HUVMLDEV";

	public static final Class KEY_DETAIL_HUVMLDEVCLASS = SJmoGetHUVMVirtualLdev.class;

    public static final String KEY_DETAIL_HDPRELBYPOOL      = "KEY_DETAIL_HDPRELBYPOOL";

	public static final Class KEY_DETAIL_HDPRELBYPOOLCLASS = SJmoGetHDPRelationbyPool.class;

    public static final String KEY_DETAIL_LDEVDETAIL      = "KEY_DETAIL_LDEVDETAIL";

	public static final Class KEY_DETAIL_LDEVDETAILCLASS = SJmoGetLdevDetail.class;

    public static final String KEY_DETAIL_SSID     = "KEY_DETAIL_SSID";

	public static final Class KEY_DETAIL_SSIDCLASS = SJmoGetSsidDetail.class;

    final public static String GUID_SAVING_STATUS_DISABLED       = "SAVING_STATUS_DISABLED";        ///< Disabled.

    final public static String GUID_SAVING_STATUS_ENABLING       = "SAVING_STATUS_ENABLING";        ///< Enabling.

    final public static String GUID_SAVING_STATUS_ENABLED       = "SAVING_STATUS_ENABLED";        ///< Enabled.

    final public static String GUID_SAVING_STATUS_REHYBRATING       = "SAVING_STATUS_REHYBRATING";        ///< Rehybrating.

    final public static String GUID_SAVING_STATUS_DELETING_VOL = "SAVING_STATUS_DELETING_VOL";        ///< Deleting DP-VOL.

    final public static String GUID_SAVING_STATUS_FAILED       = "SAVING_STATUS_FAILED";        ///< Failed

   /**
    * The key string starts with COM_ while the field name starts with KEY_. Lookups match the
    * string, not the field name.
    */
   public static final String KEY_COL_TI_PAIR_SUSPEND_DEP_EXC = "COM_COL_TI_PAIR_SUSPEND_DEP_EXC";

   /**
    * Only bit 28 is set, so the value fits an int literal and widens to long unchanged.
    */
   public static final long TI_PAIR_SUSPEND_DISABLE = 0x10000000;

    /** Comparator used to search VDEV details by PG index. */
	static SJctrPgIndexComparator PGINDEX_COMPARATOR = new SJctrPgIndexComparator();

    // Weak caches of shared display strings
	/**
	 * <code>SIMPLE_NUMBER</code> is the HashMap for pool attribute.<br>
	 */
	/**
	 * This map is the cache handed to getCache for the tier buffer strings.
	 */
	/**
	 *
	 * アプリ画面上での数値→ストリングへの変換用キャッシュ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER = new WeakHashMap<String, WeakReference<String>>();

	/**
	 * Weak caches for display strings. Keys are held weakly and values through WeakReference, so
	 * an entry can disappear once no caller holds the string.
	 */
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
	 * <code>PAGE_STATUS</code> is the HashMap for pool attribute.<br>
	 */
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

	// Caches of display strings
	/**
	 *
	 * アプリ画面上でのプールのサブスクリプション→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION = new WeakHashMap<String, WeakReference<String>>();

    /** Caches the WeakReference of the Pool Used Capacity. */
	/**
	 *
	 * アプリ画面上でのプールの使用済み容量→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY = new WeakHashMap<String, WeakReference<String>>(101);

    /** Caches the WeakReference of the Pool Capacity. */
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
	 * <code>TIER_TYPE</code> is the HashMap for pool attribute.<br>
	 */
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
	 * <code>MONITOR_PERIOD</code> is the HashMap for pool attribute.<br>
	 */
	/**
	 *
	 * アプリ画面上での観測期間→ストリングへの変換用ｷｬｯｼｭ.
	 *
	 */
	private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD = new WeakHashMap<String, WeakReference<String>>();

	/**
	 * <code>TIER_ID</code> is the HashMap for pool attribute.<br>
	 */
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
	 *	再配置速度表示文字列のキャッシュ。
	 */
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

    /** Saving状態文字列のキャッシュ */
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
	 * Snapshot Used Capacityのキャッシュ用領域。
	 */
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

    // 設定値
    public static final long APP_SET_CP_COMMAND = 1L;

    public static final long APP_SET_EDP_COMMAND = 3L;

    // threshold  0:固定値  1:可変値
    public static final short APP_SET_FIX_THRESHOLD = 0;

    public static final short APP_SET_ERRCODE = 0;

    // マクロキー
    public static final String MACROKEY_LDEV_MAX_DKC = "LDEV_MAX_DKC";

    public static final String MACROKEY_EXTGRP_MAX_DKC = "EXTGRP_MAX_DKC";

    public static final String MACROKEY_MAX_POOL_PER_SYSTEM = "MAX_POOL_PER_SYSTEM";

    private SJmoMacroMgr macroMgr = null;

    /**
     * Repeats the literal values of the three MACROKEY_ constants above, so a change to one of
     * those keys has to be made here too.
     */
	private String[] macroKeyList = {"LDEV_MAX_DKC",
									"EXTGRP_MAX_DKC",
									"MAX_POOL_PER_SYSTEM"};

	/*
	LDEVの情報からPoolのRAID（Emulation含)を取得するための変換用MAP
	key:LDEVの情報から取得されたRAID value:Poolが持つ情報
	*/
    /**
     * These two maps translate in opposite directions between LDEVDETAIL and POOL codes. An entry
     * added to one needs its inverse in the other.
     */
	// LdevDetailのRAIDレベル → PoolのRAIDレベル
    static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL;

	// PoolのRAIDレベル → LdevDetailのRAIDレベル
	static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL;

	/**
	 *	再配置速度ごとのガイダンスキー。
	 */
	/*
	再配置速度の定型文キー（インデックスが速度値、0は未使用）
	*/
	static final String[] RELOCATION_SPEED_GUIDANCE_KEY = new String[]{null, "SPEED_SLOWEST", "SPEED_SLOWER",
			"SPEED_STANDARD", "SPEED_FASTER", "SPEED_FASTEST"};

    /**
     * Lowest numbered speed, equal to RELOCATION_SPEED_SLOWEST; RELOCATION_SPEED_AUTO (0) lies
     * below it.
     */
    static final int RELOCATION_SPEED_NIM = 1;

	/**
	 *	再配置速度の最大値。
	 */
	/**
	 * Equals 5, the last index of the key table; index 0 is unused.
	 */
	static final int RELOCATION_SPEED_MAX = RELOCATION_SPEED_GUIDANCE_KEY.length - 1;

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

	//プールIDチェック
	public boolean checkPoolId(int iPoolId, int iPoolNum, List poolDetailList, SJmoRscUtilPool rscpool) {
		boolean bRtn = false;
		int iSetNum = 0;
		int iBasicPoolId = 0;
		int iIndex = 0;
		//prams check
		if (poolDetailList == null)
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolId","poolDetailList null");
			SJctrErrorDialog(107007);
		}

		// The search only scans IDs from iPoolId up to POOL_MAX_DKC - 1. Success needs iPoolNum
		// IDs for which chkPoolID returns 0. Example: iPoolId 126 with iPoolNum 3 checks only 126
		// and 127 and fails. iPoolId of 128 or more skips the loop and fails.
		for (iBasicPoolId = iPoolId; iBasicPoolId < POOL_MAX_DKC; iBasicPoolId++) {
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			poolIndex.setPoolId(iBasicPoolId);
			int iRet = rscpool.chkPoolID(poolIndex);
			if (iRet == 0)	iSetNum ++;
			if (iPoolNum <= iSetNum) {
				bRtn = true;
				break;
			}
		}
		if (!bRtn){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolId","PoolId NotAssign");
			SJctrErrorDialog(106019);
		}
		return bRtn;
	}

	//プール数チェック
	public boolean checkPoolNum(List<SJmoPoolDetail> poolDetailList) {
		boolean bResult = true;
		if(poolDetailList.size() < 0 || poolDetailList.size() > POOL_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolNum","PoolNum LogicalError");
			SJctrErrorDialog(107007);
		} else if (poolDetailList.size() == POOL_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolNum","PoolNum Max");
			SJctrErrorDialog(106005);
		}
		return bResult;
	}

	//プールVOL数チェック
	public boolean checkPoolVolNum(SJmoPoolDetail poolDetail) {
		boolean bResult = true;
		int iPoolVolNum = poolDetail.getPoolVolNum();
		// The valid pool VOL count is 1 to 1024 inclusive.
		if(1> iPoolVolNum || 1024 < iPoolVolNum) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolVolNum","PoolVolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	//LDEV数チェック
	public boolean checkLdevNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		if(ldevDetailList.size() < 0 || ldevDetailList.size() > LDEV_MAX_DKC) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevNum","LdevNum LogicalError");
			SJctrErrorDialog(107007);
		} else if (ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevNum","LdevNum Max");
			SJctrErrorDialog(106006);
		}
		return bResult;
	}

	//Ldevのサイズチェック
	public boolean checkLdevsize(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		long ldevSize = 0;
		long lSetLdevMinSize = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			ldevSize = ldevDetailList.get(iCnt).getLLDEVLBASize();
			//エミュレーションタイプにより最小サイズを切り替える
			if (ldevDetailList.get(iCnt).getIEmulationType() == 155) {
				lSetLdevMinSize = 16837632L;
			} else {
				lSetLdevMinSize = 16777216;
			}

			if (ldevSize < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdesize","LdevSize LogicalError");
				ldevDetailList.remove(iCnt);
				// remove() shifts the next element into iCnt. Stepping back makes the loop's
				// increment revisit the same index, so no element is skipped.
				iCnt = iCnt - 1;
			} else if (ldevSize < lSetLdevMinSize) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//V-VOLチェック
	public boolean checkVvol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bVVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bVVol = ldevDetailList.get(iCnt).getbVvol();
			if (bVVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//エミュレーションタイプのチェック
	public boolean checkEmulationType(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iEmuType = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			iEmuType = ldevDetailList.get(iCnt).getIEmulationType();

			// Only emulation types 625 and 155 are kept.
			if (iEmuType != 625 && iEmuType != 155) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt -1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	/**
	 * RAIDレベルのチェック
	 *
	 * @param ldevDetailList LDEV情報リスト
	 * @return list checked
	 */
	public List<SJmoLdevDetail> checkRaidLevel(List<SJmoLdevDetail> ldevDetailList) {
		// This builds a new list and leaves the input untouched. LDEV_RAID_LEVEL_SET must be
		// assigned before this call. The empty-list dialog still shows, but its result is ignored.
		List<SJmoLdevDetail> chkLdevDetailList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
		int iRaidLevel = -1;

		for (SJmoLdevDetail ldevDetail : ldevDetailList) {
			iRaidLevel = ldevDetail.getIRaidLevel();
			// 対象RAIDレベルである場合
			if (LDEV_RAID_LEVEL_SET.contains(iRaidLevel)) {
				chkLdevDetailList.add(ldevDetail);
			}
		}
		this.checkPoolVolCand(chkLdevDetailList);

		return chkLdevDetailList;
	}

	//プールボリュームチェック
	public boolean checkPoolVol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bPoolVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bPoolVol = ldevDetailList.get(iCnt).getbPoolVol();
			if (bPoolVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//コマンドデバイスチェック
	public boolean checkCmdDev(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bCmdDev = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCmdDev = ldevDetailList.get(iCnt).getbLUPathCmdDev();
			if (bCmdDev) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//HIHSMリザーブのチェック
	public boolean checkHIHSMReserve(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bHiHSMReseve = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bHiHSMReseve = ldevDetailList.get(iCnt).getbHIHSMReserve();
			if (bHiHSMReseve) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//ジャーナルボリュームのチェック
	public boolean checkJNLVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bJnlVol = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bJnlVol = ldevDetailList.get(iCnt).getbJNLVolume();
			if (bJnlVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//システムディスクのチェック
	public boolean checkSystemDisk(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bSysDisk = true;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bSysDisk = ldevDetailList.get(iCnt).getbSystemDisk();
			if (bSysDisk) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//ロックVolumeのチェック
	public boolean checkLockVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bLockVol = false;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bLockVol = ldevDetailList.get(iCnt).getBLockVolume();
			if (bLockVol) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//LUパス設定のチェック
	public boolean checkLUPathNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iPath = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			iPath = ldevDetailList.get(iCnt).getILUPathNumber();
			// Any LDEV with at least one LU path is removed.
			if (iPath > 0) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//ODM設定のチェック
	public boolean checkODMSetting(List<SJmoLdevDetail> ldevDetailList) {
		// The survivors are copied back into the same list object, so callers holding that
		// reference see the filtered contents.
		ArrayList<SJmoLdevDetail> ldevResult = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for (SJmoLdevDetail ldev : ldevDetailList) {
			if (!ldev.getbOdmVol()) {
				ldevResult.add(ldev);
			}
		}
		ldevDetailList.clear();

		ldevDetailList.addAll(ldevResult);
		return this.checkPoolVolCand(ldevDetailList);
	}

	//LDEVステータスチェック
	public boolean checkLdevStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byStatus = 0;

		// binarySearch needs ascending order. The element type's compareTo must accept an
		// SJmoLdevDetail as the key.
		Collections.sort(ldevStatusList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevStatusList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevStatus","ldevStatus NotFound");
				SJctrErrorDialog(107007);
			} else {
				byStatus = ldevStatusList.get(iIndex).getLDEVStatus();
			}
			//対象外ステータスのLDEVを除外
			if (byStatus != 1 &&
					byStatus != 4 &&
					byStatus != 5 &&
					byStatus != 8 &&
					byStatus != 9) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//Ldev Guardチェック
	public boolean checkLdevGuardStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevGuardInfo> ldevGuardList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byGuard = 0;


		// ldevGuardList is not sorted here, so it must already be in ascending order for
		// binarySearch to work.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevGuardList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevGuardStatus","LdevGuard NotFound");
				SJctrErrorDialog(107007);
			} else {
				byGuard = ldevGuardList.get(iIndex).getByLdevGuardStatus();
			}
			// Only LDEVs whose guard byte equals -128 are kept.
			if (byGuard != -128) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//DCR有効/無効チェック
	public boolean checkDCR(List<SJmoLdevDetail> ldevDetailList, List<SJmoDCRInfo> dcrList) {
		boolean bResult = true;
		int iCnt = 0;


		Collections.sort(dcrList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			// An LDEV found in dcrList is removed. Its absence is not an error.
			int iIndex = Collections.binarySearch(dcrList, ldevDetail);
			if (iIndex >= 0) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;

			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//Ldevセキュリティーチェック
	public boolean checkLdevSecurity(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevSecurityInfo> ldevSecurityList) {
		boolean bResult = true;
		int iCnt = 0;
		byte bysecurity = 0;

		Collections.sort(ldevSecurityList);

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);
			int iIndex = Collections.binarySearch(ldevSecurityList, ldevDetail);
			if (iIndex < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevSecurity","LdevSecurity NotFound");
				SJctrErrorDialog(107007);
			} else {
				bysecurity = ldevSecurityList.get(iIndex).getByLdevSecurity();
			}
			if (bysecurity == 1) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	//キャッシュモードのチェック
	public boolean checkCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true;
		int iCnt = 0;

		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			// Only LDEVs whose cache mode equals bBaseCacheMode are kept.
			if (bBaseCacheMode != bCacheMode) {
				ldevDetailList.remove(iCnt);
				iCnt = iCnt - 1;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);

		return bResult;
	}

	/**
	 * Merges restrictions into a copy of basicMap. Only the first map in restList is used. For
	 * each drive key in it, the RAID level keys listed there are taken out of that drive's entry.
	 * If every RAID level was listed, the drive key is dropped; otherwise the shrunken copy
	 * replaces it. Example: basic {D1:{R5,R6}} with rest {D1:[R5]} gives {D1:{R6}}, and rest
	 * {D1:[R5,R6]} removes D1.
	 */
	public HashMap refDpDriveKeyMap(HashMap basicMap, List<HashMap> restList) {
		boolean bResFlg = true;
		HashMap refMap = null;
		HashMap restMap = null;
		HashMap raidLevKeyMap = null;
		List raidKeyList = new ArrayList();
		String strRaidLevKey = "";
		List restDriveKeyList = new ArrayList();
		List restRaidKeyLevList = new ArrayList();
		String strResDriveKey = "";
		int iCnt = 0;
		int iCount = 0;

		refMap = new HashMap(basicMap);

		if (restList.size() == 0) {
			return refMap;
		}
		restMap =  restList.get(0);

		restDriveKeyList = getAllMapkey(restMap);

		for (iCnt = 0; iCnt < restDriveKeyList.size(); iCnt++) {

			bResFlg = true;
			strResDriveKey = (String)restDriveKeyList.get(iCnt);

			//Key:DPドライブのMAP
			raidLevKeyMap = new HashMap(getMapFromMap(refMap, strResDriveKey));
			restRaidKeyLevList = getListFromMap(restMap, strResDriveKey);

			//Key:RAIDレベルのリスト
			raidKeyList = getAllMapkey(raidLevKeyMap);

			for (iCount = 0; iCount < raidKeyList.size(); iCount++) {
				strRaidLevKey = (String)raidKeyList.get(iCount);
				//valueのListに該当のRAIDが含まれているかチェック
				if (restRaidKeyLevList.contains(strRaidLevKey)) {
					raidLevKeyMap.remove(strRaidLevKey);
				} else {
					bResFlg = false;
				}
			}

			//Map変更
			refMap.remove(strResDriveKey);
			if (!bResFlg) {
				refMap.put(strResDriveKey, raidLevKeyMap);
			}
		}
		return refMap;
	}

	//ボリュームタイプ1でキャッシュモード無効のLDEVを削除
	public boolean removeExternalCacheOff(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		SJmoLdevDetail ldevDetail = null;
		int iVolumeType = 0;
		boolean bCacheMode = true;
		int iCnt = 0;

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			ldevDetail = ldevDetailList.get(iCnt);
			iVolumeType = ldevDetail.getByVolumeType();
			bCacheMode = ldevDetail.getbCasheMode();
			// Only volume type 1 with cache mode off is removed. No empty-list check follows, so
			// this can leave the list empty without a dialog.
			if (iVolumeType == 1) {
				if (!bCacheMode) {
					ldevDetailList.remove(iCnt);
					iCnt = iCnt - 1;
				}
			}
		}

		return bResult;
	}

	/**
	 *
	 * 【チェック内容】
	 * 　プールボリューム候補リストがなければエラー
	 * 【判定】
	 * 　常にtrue
	 *
	 * @param ldevDetailList
	 *                  対象プール候補リスト
	 * @return boolean
	 *                  true
	 */
	public boolean checkPoolVolCand(List<SJmoLdevDetail> ldevDetailList) {
		// Always returns true. An empty list only triggers the 106006 dialog.
		boolean bResult = true;

		if (ldevDetailList.size() <= 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolVolCand","PoolVolCand nothing");
			SJctrErrorDialog(106006);
		}
		return bResult;
	}

	//キャッシュモードのチェック（混在）
	public boolean checkMixCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true;
		int iCnt = 0;
		byte byVolumeType = 0;

		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			byVolumeType = ldevDetailList.get(iCnt).getByVolumeType();
			// Nothing is removed here. Any type 1 LDEV whose cache mode differs from the base
			// makes the result false, with one warning per mismatch.
			if (byVolumeType == 1) {
				if (bBaseCacheMode != bCacheMode) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "checkCacheMode","LDEV CacheMode Mixed");
					bResult = false;
				}
			}
		}

		return bResult;
	}

	/**
	 * 容量縮小閾値でチェックされたプールVOLリストを返却する。<br>
	 * <br>
	 * 1.基準となる閾値を決定する<br>
	 *   固定量モード：プール閾値とプール固定量閾値のうち大きい方<br>
	 *   それ以外　　：プール閾値とプール枯渇閾値のうち大きい方<br>
	 * 2.縮小前のプール使用率が基準閾値を超える場合、空のリストを返す<br>
	 * 3.各プールVOLについて、外した後のプール使用率が基準閾値未満であればリストに含める<br>
	 *   （先頭プールVOLは100ページを縮小対象サイズに加算する）<br>
	 *   外した後のプールサイズが0以下になる場合は空のリストを返す<br>
	 * <br>
	 * @param poolDtl 容量縮小対象のプール（縮小前の数量が設定されていること）
	 * @param poolVolInfList プール数量を満たすように選択されたプールVOLのリスト
	 * @return 容量縮小閾値でチェックされたプールVOLリスト
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromThreshold(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList){

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		//縮小前のプール使用率を求める。
		long lPoolPages = poolDtl.getPoolPages();	//プール容量
		// A pool of zero pages returns an empty list and never reaches the divisions below.
		if (0 < lPoolPages) {
			long lPoolUsedPages = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();	//プール使用量 + プール予約容量
			// Reserved pages count as used. Example: 600 used plus 100 reserved out of 1000 gives
			// 70.0.
			double dPoolUsedBeforeShrink = (double) lPoolUsedPages / lPoolPages * 100.0d;
			short sPoolThreshold = poolDtl.getPoolThreshold();	//プール閾値
			short sPoolFixThreshold = poolDtl.getPoolFixThreshold();		//プール閾値:固定量閾値
			short sPoolDepThreshold = poolDtl.getSPoolDepletionThreshold();	//プール閾値:枯渇閾値
			short sChkPoolThreshold = 0;	//基準とするプール閾値
			final int iPOOL_TH_FIX = 1;	//閾値モード：固定量モード

			//基準となる閾値を決定する。
			short sThresholdMode=poolDtl.getSPoolThresholdMode(); //閾値モード

			if(sThresholdMode==iPOOL_TH_FIX){
				if(sPoolThreshold>=sPoolFixThreshold)sChkPoolThreshold=sPoolThreshold;
				else sChkPoolThreshold=sPoolFixThreshold;
			}else{
				//固定量モードでないときはプール閾値とプール枯渇閾値の大きい方とする
				if(sPoolThreshold>=sPoolDepThreshold)sChkPoolThreshold=sPoolThreshold;
				else sChkPoolThreshold=sPoolDepThreshold;
			}

			// Usage equal to the threshold still allows shrinking. Above it, the result stays
			// empty.
			if (sChkPoolThreshold >= dPoolUsedBeforeShrink) {

				int iListCnt;
				for(iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

					SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);
					long lPoolVolPages = poolVolInf.getLPoolVolPages();	//プールVOLのサイズ
					if (poolVolInf.isHeadPoolVol()){
						lPoolVolPages += 100;	//先頭であれば、その分も縮小対象サイズに加算
					}
					// Each pool VOL is judged alone against the full pool, not cumulatively.
					// Example: 1000 pages with 700 used and a 200-page VOL gives 700/800 = 87.5%,
					// which passes a threshold of 90. The same VOL as head (300 pages) gives
					// 700/700 = 100% and is left out.
					long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;	//対象のプールVOLを外したとして、容量縮小後のプールサイズ
					if(0 >= lPoolVolPagesAfterShrink){
						//縮小後のプールサイズが0以下となるため空のリストを返す。
						resultList.clear();
						break;
					}
					double dPoolUsedAfterShrink = (double) lPoolUsedPages / lPoolVolPagesAfterShrink * 100.0d;

					// The test is strict, so a usage exactly equal to the threshold after
					// shrinking excludes the VOL.
					if (sChkPoolThreshold > dPoolUsedAfterShrink) {
						resultList.add(poolVolInf);	//容量縮小後のプール使用率が基準閾値未満の場合、リストに含める
					}
				}
			}
		}
		return resultList;
	}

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

	/**
	 * Displays current pool usage ratio
	 * @param poolDtl
	 * @param comUtl
	 * @param strCapaUnit
	 * @return
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl , String strCapaUnit) {
		// By default, reserved pages are not counted as used.
		return toCurrentPoolCapacity(poolDtl, comUtl, strCapaUnit, false);
	}

	/**
	 * Displays current pool usage ratio
	 * @param poolDtl
	 * @param comUtl
	 * @param strCapaUnit
	 * @param addReservedCapaFlg true: add pool reserved capacity false: not
	 * @return
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl , String strCapaUnit , boolean addReservedCapaFlg) {

		StringBuffer buf = new StringBuffer();
		String		 strPoolUsedCapa = "?";
		long 		 lPoolPages;				// Total pool page
		long 		 lPoolUsedPages;			// Total number of used pages
		long		 lPoolReservedPages;		// Total number of reserved pages
		SJctrCapacityUtility.UNIT	selCapaUnit		= SJctrCapacityUtility.UNIT.BLOCK;
		double		 dRatio;
		int				iRatio;

		if(null != poolDtl && null != comUtl) {
			// Enum valueOf throws IllegalArgumentException for a name that is not a UNIT constant
			// and NullPointerException for null.
			selCapaUnit	= SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

			// Emulation type 0 has no cylinder display.
			if (0 == poolDtl.getEmulationType()){
				if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)){
					return HAIFUN_STR;
				}
			}

			dRatio			= -1;
			iRatio			= -1;
			lPoolPages 		= poolDtl.getPoolPages();
			lPoolUsedPages 	= poolDtl.getPoolUsedPages();

			// Zero pool pages shows "-" and is tested before the negative check, which shows "?".
			if (lPoolPages == 0L){
				return HAIFUN_STR;
			}else if (lPoolPages < 0 || lPoolUsedPages < 0){
				return "?";
			}
			else{
			    // A negative reserved count makes the whole result "?", even when the used count
			    // is valid.
			    if(addReservedCapaFlg) {
			        lPoolReservedPages = poolDtl.getLPoolReservedPages();
			        // Reserved page is not defined
		            if(lPoolReservedPages < 0) {
		                return "?";
		            }else {
		                // Add reserved pages to used pages
		                lPoolUsedPages += lPoolReservedPages;
		            }
			    }

				// When used plus reserved pages exceed the pool pages, iRatio stays -1 and the
				// range check below leaves the result as "?".
				if (lPoolPages >= lPoolUsedPages){
					dRatio	= (double)lPoolUsedPages / (double)lPoolPages * 100;

					// A usage between 0 and 1 percent is shown as 1, so a pool with any used pages
					// never reads 0; other values are truncated, for example 199 of 200 pages
					// gives 99.5, shown as 99.
					if ((0 < dRatio) && (1 > dRatio)) {
						iRatio = 1;
					}
					else {
						iRatio = (int)dRatio;
					}
				}
			}

			if(0 <= iRatio && 100 >= iRatio) {
				strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
			}
		}

		buf.append(strPoolUsedCapa);
		// Only the digits are produced here; callers add any "%" suffix.
		return this.getCache(buf.toString(), POOL_USED_CAPACITY);
	}

	/**
	 * Displays capacity after reducing the pool volume
	 * @param poolDtl
	 * @param poolVolInfoList
	 * @param comUtil
	 * @return
	 */
	public String toPoolAfterShrinkCapaDisplay(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfoList, SJctrComUtility comUtil) {

		String				strRtn					= "";
		long				lPoolPages				= 0;				// Total pool page
		long 				lPoolUsedPages 			= 0;				// Total number of used pages
		long				lPoolAfterShrinkPages	= 0;				// Total pool page after shrink
		long				lPageSize				= 0;
		long				lPoolAfterShrinkCapa 	= 0;
		long				lPoolUsedCapa 			= 0;
		long 				lDelPages				= 0;
		long 				lAllDelPages			= 0;
		int 				iCnt					= 0;

		SJmoPoolVolInfo poolVolInfo = null;

		if (null != poolDtl && null != poolVolInfoList) {
			lPoolPages 				= poolDtl.getPoolPages();
			// Reserved pages are always counted as used here, with no check for a negative
			// reserved count.
			lPoolUsedPages 			= poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();

			for (iCnt = 0; iCnt < poolVolInfoList.size(); iCnt++) {
				poolVolInfo = poolVolInfoList.get(iCnt);
				lDelPages = poolVolInfo.getLPoolVolPages();
				lAllDelPages += lDelPages;
				if(poolVolInfo.isHeadPoolVol()) {
					// Each head pool volume removes 100 pages beyond its own count. For example,
					// deleting a 300-page head volume from a 1000-page pool leaves 600 pages.
					lAllDelPages = lAllDelPages + 100;	//+ 100 pages for head pool volume
				}

			}

			lPoolAfterShrinkPages	= lPoolPages - lAllDelPages;	// Total pool page after shrink
			lPageSize				= poolDtl.getPageSize();
			lPoolAfterShrinkCapa 	= (lPoolAfterShrinkPages * lPageSize);
			lPoolUsedCapa			= (lPoolUsedPages * lPageSize);
			// Both products are handed over as KB, so the page size is taken to be in KB.
			strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolAfterShrinkCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}
		return this.getCache(strRtn, POOL_CAPACITY);

	}

	/**
	 * Pool(DP) current subscription display
	 *
	 */
	public String toPoolCurrentSubscriptionDisplay(SJmoPoolDetail poolDtl ,SJctrComUtility comUtl) {
		StringBuffer buf = new StringBuffer();
		String strPoolCrntSbscrpt	= "?";
		long 		 lPoolPages 	= 0;				// Total pool page
		long		 lDPVolPages 	= 0;				// Total DP-VOL page
		long    	 lPoolStat 		= 0;
		double  	 dPoolCrntSbscrpt;
		int				 iPoolCrntSbscrpt;

		if(null != poolDtl && null != comUtl) {

			// Pool kind
			if (poolDtl.getPoolKind() == 8) {			// Pool kind HDT : 8
				strPoolCrntSbscrpt 	= "-";
			}else if (2 == poolDtl.getPoolKind()) {
				lPoolPages 	= poolDtl.getPoolPages();
				lDPVolPages = poolDtl.getAouUsed();
				lPoolStat	= poolDtl.getPoolStatus();

				// A pool with no DP-VOL pages in one of these two states shows "-" instead of 0.
				if (0 == lDPVolPages &&
					(lPoolStat == 4096L || lPoolStat == 4097L)) {			// pool status 0x1000 or 0x1001
					strPoolCrntSbscrpt 	= "-";
				}
				else {
					dPoolCrntSbscrpt 	= 0;
					iPoolCrntSbscrpt 	= 0;

			        // Zero or negative pool pages, or negative DP-VOL pages, leave the result as
			        // "?".
			        if (lPoolPages > 0 && lDPVolPages >= 0) {

			           dPoolCrntSbscrpt = ((double)lDPVolPages / (double)lPoolPages) * 100;
			            if ((0 < dPoolCrntSbscrpt) && (1 > dPoolCrntSbscrpt)) {
			                iPoolCrntSbscrpt = 1;
			            }
			            else if ((100 < dPoolCrntSbscrpt) && (101 > dPoolCrntSbscrpt)) {
			                iPoolCrntSbscrpt = 101;
			            }
			            else {
			                iPoolCrntSbscrpt = (int)dPoolCrntSbscrpt;
			            }
			            strPoolCrntSbscrpt = SJctrComUtility.toDecString(iPoolCrntSbscrpt);
			        }
				}
			}
		}
		buf.append(strPoolCrntSbscrpt);
		return this.getCache(buf.toString(), POOL_SUBSCRIPTION);
	}

	/**
	 * Pool(DP) maximum subscription display
	 *
	 */
	public String toPoolMaxSubscriptionDisplay(SJmoPoolDetail poolDtl ,SJctrComUtility comUtl) {
		StringBuffer buf = new StringBuffer();
		String strPoolMaxSbscrpt 	= "?";
		int 	 iPoolMaxSbscrpt 	= 0;

		if(null != poolDtl && null != comUtl) {

			// Pool kind
			if (poolDtl.getPoolKind() == 8) {			// Pool kind HDT : 8
				strPoolMaxSbscrpt 	= "-";
			}else if(2 == poolDtl.getPoolKind()) {
				iPoolMaxSbscrpt = poolDtl.getMaxSubscription();
				// A negative maximum leaves "?". 65535 is replaced by the unlimited guidance text.
				if (0 <= iPoolMaxSbscrpt) {
					strPoolMaxSbscrpt = SJctrComUtility.toDecString(iPoolMaxSbscrpt);
					// 65535 means unlimited: show the unlimited guidance instead
					if (65535 == iPoolMaxSbscrpt) {
						strPoolMaxSbscrpt = comUtl.getGuidance("UNLIMITED");
					}
				}
			}
		}
		buf.append(strPoolMaxSbscrpt);
		// The maximum shares the subscription cache with the current value.
		return this.getCache(buf.toString(), POOL_SUBSCRIPTION);
	}

	/**
	 * Displays pool subscription information
	 *
	 * @param  poolDtl
	 * @param  comUtil
	 * @return
	 */
	public String toSubscriptionDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {
		String strRtn		= "";
		String strCurrent	= "";
		String strMax		= "";

		if (null != poolDtl) {
			// A null comUtil makes both calls return "?".
			strCurrent 	= toPoolCurrentSubscriptionDisplay(poolDtl,comUtil);
			strMax		= toPoolMaxSubscriptionDisplay(poolDtl,comUtil);

			strCurrent	= strCurrent + " %";

			// In case of pool HDP and max subscription is 65535 -> Unlimited
			if ((poolDtl.getPoolKind() != 2) ||
			    (poolDtl.getMaxSubscription() != 65535) ) {
				strMax		= strMax 	+ " %";
			}
		}
		else {
			strCurrent	= "? %";
			strMax		= "? %";
		}

		strRtn			= toCompSummaryDisplay(strCurrent, strMax);
		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Display V-VOL capacity
	 *
	 * @param  poolDtl
	 * @param  relDpVolByPool
	 * @param  comUtil
	 * @return
	 */
	public String toVVolCapaDisplay(SJmoPoolDetail poolDtl, SJmoHDPRelationByPool relDpVolByPool, SJctrComUtility comUtil) {

		String				strRtn					= "";
		long				lPageSize				= 0;
		long				lDpPageSize				= 0;
		long 				lDPVolTotalPages = 0; 			// Total capacity of DPVol pages
		long 				lDPVolTotalCapa = 0;
		long 				lDPVolUsedPages = 0;
		long 				lDPVolTotalUsedCapa = 0;

	    SJmoHDPRelation dpVolDetail	= null;
		List<SJmoHDPRelation> dpVolDetailList = new ArrayList<SJmoHDPRelation>();
		int 				iCnt 					= 0;

		long				lDPVolTotalBlock	= 0;

		if (null != poolDtl && null != relDpVolByPool) {
			if (poolDtl.getPoolKind() == 2) {
				dpVolDetailList = relDpVolByPool.getAlDPVOLInfo();
				for ( iCnt = 0; iCnt < dpVolDetailList.size(); iCnt++) {

					dpVolDetail = dpVolDetailList.get(iCnt);
					// The total is summed in LBA blocks, while the used capacity sums each
					// volume's own page count times its page capacity.
					lDPVolTotalBlock += dpVolDetail.getLTotalCapaLBA();

					lDPVolUsedPages = dpVolDetail.getLUsedpage() ;
					lDpPageSize = dpVolDetail.getLPageCapa();
					lDPVolTotalUsedCapa = lDPVolTotalUsedCapa + (lDPVolUsedPages * lDpPageSize);

				}

				// Pool reserved pages are added to the used capacity, in the same KB terms.
				long poolReservedKBCapa = (poolDtl.getLPoolReservedPages() * poolDtl.getPageSize());
				lDPVolTotalUsedCapa += poolReservedKBCapa;

				String strDPVolTotalBlock = comUtil.getCapacityUtility().toString(lDPVolTotalBlock,SJctrCapacityUtility.UNIT.KB);
				// This relies on toString returning a plain decimal number; any other text makes
				// parseDouble throw NumberFormatException. The fraction is then dropped by the
				// cast.
				double dDPVolTotalCapa = Double.parseDouble(strDPVolTotalBlock);
				lDPVolTotalCapa = (long)dDPVolTotalCapa;
				strRtn = toCapaRatioSumaryDisplay(lDPVolTotalUsedCapa, lDPVolTotalCapa, SJctrCapacityUtility.UNIT.KB, comUtil);

			}
			else if (poolDtl.getPoolKind() == 8) {
				strRtn = toRatioSummaryDisplay("-","-","-");
			}
			else {
				strRtn = toRatioSummaryDisplay("?","?","?");
			}

		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}

		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Displays action available capacity
	 *
	 * @param  poolDtl
	 * @param comUtil
	 * @return
	 */
	public String toBasicUsableCapaDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {

		String				strRtn					= "";

		if (null != poolDtl ) {
			// When the FMC actual page count is 0, dashes are shown. Despite their names, the two
			// locals hold page counts times page size, passed on as KB.
			if(poolDtl.getLPoolFmcActualPages() != 0){
				long actualTotalPages = (poolDtl.getLPoolActualPages() *poolDtl.getPageSize());
				long actualUsedPages = (poolDtl.getLPoolActualUsedPages() *poolDtl.getPageSize());
				strRtn = toCapaRatioSumaryDisplay(actualUsedPages, actualTotalPages, SJctrCapacityUtility.UNIT.KB, comUtil);
			}else{
				strRtn = toRatioSummaryDisplay("-","-","-");
			}

		}else {
			strRtn = toRatioSummaryDisplay("?","?","?");
		}

		return this.getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Displays V-VOL Used capacity
	 *
	 * @param  dpVolDetail
	 * @param  strCapaUnit
	 * @param  comUtil
	 * @return
	 */
	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
	    // By default, reserved pages are excluded.
	    return toVVollUsedCapacityDisplay(dpVolDetail, strCapaUnit, comUtil, false);
	}

	public String toVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil , boolean addReservedCapaFlg) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility.UNIT	dpVolCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolPages 			= 0;
		long 				lDPVolPageSize 			= 0;
		long 				lDPVolCapa 				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			// A result of -1 from changeEmulationType is shown as "?".
			iEmulation 	= changeEmulationType(iEmulation);
			if(iEmulation == -1){
				return this.getCache("?", POOL_CAPACITY);
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lDPVolPages = dpVolDetail.getLUsedpage();

            // Reserved pages are added before the negative check, so a negative sum also gives
            // "?".
            if(addReservedCapaFlg) {
                lDPVolPages += dpVolDetail.getLReservedPage();
            }

			if(lDPVolPages < 0){
				return this.getCache("?", POOL_CAPACITY);
			}

			// The PAGE unit prints the raw page count without conversion. The unit string is still
			// appended below.
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lDPVolPages);
			}else {
				// No cylinder display for emulation type 625
				if((625 == iEmulation)
						&& (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
					return this.getCache(HAIFUN_STR, POOL_CAPACITY);
				}

				lDPVolPageSize = dpVolDetail.getLPageCapa();
				// Pages times page capacity are treated as KB, converted to blocks for this
				// emulation, then formatted in the selected unit.
				lDPVolCapa = lDPVolPages * lDPVolPageSize;
				lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}

		return this.getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Displays V-VOL reserved capacity
	 */
	public String toVVollReservedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        // Starting from "?" makes a null detail, an unknown emulation or a negative reserved count
        // all return "?".
        String              stRtn                   = "?";
        SJctrCapacityUtility.UNIT   selCapaUnit     = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT   dpVolCapaUnit   = SJctrCapacityUtility.UNIT.BLOCK;
        int                 iEmulation              = 0;
        long                lDPVolReservedPages     = 0L;
        long                lDPVolPageSize          = 0L;
        long                lDPVolReservedCapa      = 0L;
        long                lDPVolReservedBlock     = 0L;

        if(dpVolDetail != null) {
            iEmulation      = dpVolDetail.getIEmulationType();
            selCapaUnit     = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            iEmulation      = changeEmulationType(iEmulation);
            if(iEmulation == -1){
                return this.getCache(stRtn, POOL_CAPACITY);
            }
            dpVolCapaUnit   = SJctrCapacityUtility.UNIT.KB;

            lDPVolReservedPages = dpVolDetail.getLReservedPage();

            if(lDPVolReservedPages < 0) {
                return this.getCache(stRtn, POOL_CAPACITY);
            }

            if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lDPVolReservedPages);
            } else {

                lDPVolPageSize      = dpVolDetail.getLPageCapa();
                lDPVolReservedCapa  = lDPVolReservedPages * lDPVolPageSize;
                lDPVolReservedBlock = comUtil.getCapacityUtility().valueOf(lDPVolReservedCapa, dpVolCapaUnit, iEmulation);
                stRtn = comUtil.getCapacityUtility().toString(lDPVolReservedBlock, selCapaUnit, iEmulation);
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn = stRtn + " " + strCapaUnit;
        }

        return this.getCache(stRtn, POOL_CAPACITY);
    }

	/*
	 * LUN mapping and V-VOL capacity display do not show reserved capacity, so reserved pages are not added here.
	 */

	public String toLUNVVollUsedCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil ) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility.UNIT	dpVolCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolPages 			= 0;
		long 				lDPVolPageSize 			= 0;
		long 				lDPVolCapa 				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation 	= changeEmulationType(iEmulation);
			// This method returns its results directly and never goes through getCache.
			if(iEmulation == -1){
				return "?";
			}
			dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lDPVolPages = dpVolDetail.getLUsedpage();

			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lDPVolPages);
			}else {
				lDPVolPageSize = dpVolDetail.getLPageCapa();
				lDPVolCapa = lDPVolPages * lDPVolPageSize;
				lDPVolBlock = comUtil.getCapacityUtility().valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}

		return stRtn;
	}

	/**
	 * Displays V-VOL Used total
	 *
	 * @param  dpVolDetail
	 * @param  strCapaUnit
	 * @param  comUtil
	 * @return
	 */
	public String toVVollTotalCapacityDisplay(SJmoHDPRelation dpVolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		String 				stRtn 					= "";
		SJctrCapacityUtility.UNIT	selCapaUnit 	= SJctrCapacityUtility.UNIT.BLOCK;
		int					iEmulation				= 0;
		long 				lDPVolBlock 			= 0;

		if(dpVolDetail != null) {
			iEmulation 	= dpVolDetail.getIEmulationType();
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation 	= changeEmulationType(iEmulation);
			if(iEmulation == -1){
				return this.getCache("?", POOL_CAPACITY);
			}
			// The total is taken in LBA blocks, and a negative count shows "?".
			lDPVolBlock = dpVolDetail.getLTotalCapaLBA();
			if(lDPVolBlock < 0){
				return this.getCache("?", POOL_CAPACITY);
			}
			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				// The PAGE unit derives a page count from the block total through getPages.
				long lPage = getPages(iEmulation, lDPVolBlock, comUtil);
				stRtn = Long.toString(lPage);
			}else {
				// No cylinder display for emulation type 625
				if((625 == iEmulation)
						&& (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
					return this.getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				stRtn = comUtil.getCapacityUtility().toString(lDPVolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}else {
			stRtn = "?";
		}
		return this.getCache(stRtn, POOL_CAPACITY);
	}

	/**
  	 * Obtains monitoring mode relocate level
	 *
	 * @param  poolDtl
	 * @return
	 */
	public String toMonModeDisplay(SJmoPoolDetail poolDtl) {
		String strRet = null;
		strRet                  = "?";

		if (null != poolDtl) {
			// Obtains monitoring mode
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				strRet = this.getStrMonMode(poolDtl.getITierRelocatePolicy());
			}
			else {
				strRet = "-";
			}

		}
		return this.getCache(strRet, MONMODE);
	}

	/**
  	 * Obtains monitoring mode relocate level
	 *
	 * @param  poolDtl
	 * @param  poolSummary
	 * @return
	 */
	public String toMonModeDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) {
		String strRtn	= "?";
		if (null != poolDtl) {
			// Only pool kind 2 has a monitoring mode, and other kinds show "-".
			if (2 != poolDtl.getPoolKind()) {
				return this.getCache(HAIFUN_STR, MONMODE);
			}

			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				// Obtains monitoring mode
				strRtn	= this.getStrMonMode(poolDtl.getITierRelocatePolicy());
			} else if((poolDtl.getITierControlInfo() & 0x80) == 0 && poolSummary != null){
				// With the monitor bit clear, the relocate policy is still shown when pool control
				// flag 0x40000000 (1 << 30) is set. A null poolSummary leaves "?".
				if(poolSummary.chkBPoolControl(1073741824) ){
					strRtn	= this.getStrMonMode(poolDtl.getITierRelocatePolicy());
				}else{
					strRtn = HAIFUN_STR;
				}
			}
		}
		return this.getCache(strRtn, MONMODE);
	}

	/**
	 * Gets the number of pages
	 *
	 * @param  iEmulation
	 * @param  lDPVolBlock
	 * @param  comUtil
	 * @return
	 */
	public long getPages(int iEmulation, long lDPVolBlock, SJctrComUtility comUtil){
		long retValue = 0;
		long lPageSize = 0;
		SJctrCapacityUtility capaUtil = null;

		if(comUtil != null){
			capaUtil = comUtil.getCapacityUtility();
			if(isOpenDPLdevEmuType(iEmulation)){
				//43008KB   OPEN-page Unit: 42*1024 = 43008 <- HEX 0xA800
				lPageSize = 43008L;
			}else if(isMainframeDPLdevEmuType(iEmulation)){
				// Mainframe page unit: 38976KB
				lPageSize = 38976L;
			}else{
				// Emulation types that are neither open nor mainframe DP give 0 pages, as does a
				// null comUtil.
				return retValue;
			}
			// The page size is converted so that it is in the same unit as lDPVolBlock before
			// dividing.
			long pageSize = capaUtil.valueOf(lPageSize,SJctrCapacityUtility.UNIT.KB);
			// A partial page counts as a whole page, so 2.1 pages of blocks gives 3.
			retValue = (long)Math.ceil((double)lDPVolBlock / (double)pageSize);
			return retValue;
		}
		return retValue;
	}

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

	/**
	 * Display "Pool Allocated".
	 * @param poolVolInfo Pool Volume Information
	 * @param ldevDtl LDEV Detail
	 * @param poolDtl Pool Detail
	 * @param selCapaUnit currently selected unit
	 * @param comUtil SJctrComUtility Object
	 * @return String converted
	 */
	public String toPoolVolMappedCapaDisplay(SJmoPoolVolInfo poolVolInfo, SJmoLdevDetail ldevDtl,
			SJmoPoolDetail poolDtl, SJctrCapacityUtility.UNIT selCapaUnit, SJctrComUtility comUtil) {
		/* declare variables */
		String strRtn = "";
		long lPoolVolMappedPages = 0;
		long lPageSize = 0;
		long lPoolVolMappedCapa = 0;
		long lPoolVolMappedBlock = 0;
		int iEmulation = 0;
		String strUnit = "";
		boolean bOpen = true;
		boolean bMf = true;
		/* validate parameters */
		if((poolVolInfo == null) || (ldevDtl == null) || (poolDtl == null) || (selCapaUnit == null)){
			strRtn = "?";
			return strRtn;
		}
		/* Get Data */
		// Mapped Pages
		lPoolVolMappedPages = poolVolInfo.getLPoolVolUsedPages();
		// Emulation
		iEmulation = ldevDtl.getIEmulationType();
		// OPEN
		bOpen = comUtil.getLdevUtility().isOpenVolume(ldevDtl);
		// MF
		bMf = comUtil.getLdevUtility().isMFVolume(ldevDtl);
		/* check if the volume type is OPEN or MF */
		if((!bOpen) && (!bMf)){
			// A volume that is neither OPEN nor MF cannot be converted, so "?" is shown.
			strRtn = "?";
			return strRtn;
		}
		/* convert the value according to the unit */
		if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
			strRtn = Long.toString(lPoolVolMappedPages);
		}else{
			/* if it's OPEN, NO ACTION */
			if((bOpen) && (selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))){
				// An OPEN volume in cylinders returns "-" directly, with no unit appended.
				return HAIFUN_STR;
			}else{
				/* get page size */
				lPageSize = poolDtl.getPageSize();
				// KB
				lPoolVolMappedCapa = lPoolVolMappedPages * lPageSize;
				// Block
				lPoolVolMappedBlock = comUtil.getCapacityUtility().valueOf(
						lPoolVolMappedCapa, SJctrCapacityUtility.UNIT.KB, iEmulation);
				// selected unit
				strRtn = comUtil.getCapacityUtility().toString(lPoolVolMappedBlock, selCapaUnit, iEmulation);
			}
		}/* end else */
		// add unit
		strUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
        // A unit is appended in every path that reaches here, including the PAGE case. The "?"
        // returns above carry no unit.
        strRtn = strRtn + " " + strUnit;
		return strRtn;
	}

	/**
	 * Display the Max Allowed Pool Size.
	 * @param str String to show
	 * @return String for display
	 */
	public String toMaxAllowedDisplay(String str) {
		String strDisp = "";
		String strMaxAllowed = guidanceHandle.getGuidance("MAX_ALLOWED");
		/* convert into the format for display */
		strDisp = str + " (" + strMaxAllowed + " " + str+ ")";
		return strDisp;
	}

	/**
	 * Display the number of paths of the DP volume.
	 * @param ldevDtl SJmoLdevDetail Object
	 * @param comUtl SJctrComUtility Object
	 * @return String of converted information
	 */
	public String toNumberofPathsDisplay(SJmoLdevDetail ldevDtl, SJctrComUtility comUtl) {
		/* declare variables */
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		/* validate parameters */
		if((null == ldevDtl) || (null == comUtl)){
			buf.append(strGetGuid);
			// Even the "?" result goes through the SIMPLE_NUMBER cache, like every other return
			// from this method.
			return getCache(buf.toString(), SIMPLE_NUMBER);
		}
		/* Get Emulation Type */
		int iEmu = ldevDtl.getIEmulationType();
		/* check the emulation type of the DP LDEV is OPEN or MF */
		if(isOpenDPLdevEmuType(iEmu)){
			int sPathNum = ldevDtl.getILUPathNumber();
			// A negative path count leaves "?".
			if(0 <= sPathNum){
				strGetGuid = SJctrComUtility.toDecString(sPathNum);
			}
		}else if(isMainframeDPLdevEmuType(iEmu)){
			// An emulation type that is neither OPEN DP nor mainframe DP leaves "?".
			strGetGuid = HAIFUN_STR ;	//-
		}
		buf.append(strGetGuid);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * Display Page Status.
	 * @param hdpRel hdpRel is the Relation between V-VOl and DP Pool Information
	 * @return String of converted information
	 */
	public String toPageStatusDisplay(SJmoHDPRelation hdpRel) {
		/* define variables */
		String strRtn = "";
		/* validate parameters */
		if(hdpRel == null){
			strRtn = "?";
		}else{
			/* if Background-Process is on going */
			if((hdpRel.getLSwapControlFlg() & 0x80000000L) != 0){
				strRtn = guidanceHandle.getGuidance("PROCESSING");
			}else{
				// if the page is being recovered from zero-pages
				if((hdpRel.getLSwapControlFlg() & 0x20000000) != 0){
					strRtn = guidanceHandle.getGuidance("REC_ZERO_PAGES");
				}
			}
		}
		return getCache(strRtn, PAGE_STATUS);
	}

	/**
	 * Display Tier Information : will be "-" if HDP or Normal is selected.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @return String "Automatic" or "Manual"
	 */
	public String toTierInfoDisplay(SJmoPoolDetail poolDtl) {
		// "-" remains only when poolDtl is present and the tier control bit 0x80 is off. A null
		// poolDtl gives "?".
		String strRtn = "-"; // default value (for HDP and Normal Pool)
		/* validate parameters */
		if(null != poolDtl){
			// on
			if((poolDtl.getITierControlInfo() & 0x80) != 0){
				// Automatic
				if((poolDtl.getITierControlInfo() & 0x40) != 0){
					// Get Guidance
					strRtn = guidanceHandle.getGuidance("AUTO");	
				}else{
					strRtn = guidanceHandle.getGuidance("MANUAL");
				}
			}
		}else{
			strRtn = "?";
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Tier Management.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @param poolSummary poolSummary Pool Summary Information
	 * @return String of converted information
	 */
	public String toTierManagementDisplay(SJmoPoolDetail poolDtl, SJmoPoolSummary poolSummary) {
		/* define variables */
		String strRtn = "?";	// default
		/* validate parameters */
		if(poolDtl != null){
			// Any pool kind other than 2 shows "-" whatever its tier bits are.
			if(poolDtl.getPoolKind() != 2){
				return getCache(HAIFUN_STR, TIER_TYPE);
			}
			if((poolDtl.getITierControlInfo() & 0x80) != 0){
				// Automatic or Manual
				if((poolDtl.getITierControlInfo() & 0x40) != 0){
					strRtn = guidanceHandle.getGuidance("AUTO");
				}else{
					strRtn = guidanceHandle.getGuidance("MANUAL");
				}
			}else if((poolDtl.getITierControlInfo() & 0x80) == 0){
				// A null poolSummary here leaves the default "?".
				if(poolSummary != null){
					// if Pool Control is support
					if(poolSummary.chkBPoolControl(1073741824)){
						// Automatic or Manual
						if((poolDtl.getITierControlInfo() & 0x40) != 0){
							strRtn = guidanceHandle.getGuidance("AUTO");
						}else{
							strRtn = guidanceHandle.getGuidance("MANUAL");
						}
					}else{
						strRtn = HAIFUN_STR;
					}
				}
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Execution Interval.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @param comUtl SJctrComUtility Object
	 * @return String of converted information
	 */
	public String toExecutIntervalDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtl) {
		/* define variables */
		String strRtn = "";
		int iExecutionInterval = 0;
		int iTierControlInfo = 0;
		/* validate parameters */
		if(poolDtl == null){
			strRtn = "?";
			return getCache(strRtn, TIER_TYPE);
		}else{
			/* get Tier information */
			iTierControlInfo = poolDtl.getITierControlInfo();
			/* get execution cycle */
			iExecutionInterval = poolDtl.getIExecutionCycle();
			/* Automatic */
			if((iTierControlInfo & 0x40) != 0){
				// Cycle code 1 uses the singular HOUR guidance, 129 shows as 24 hours, 0 as 0.5
				// hours, and any other value as its decimal number. For example, 8 gives "8"
				// followed by the HOURS guidance with no space between them.
				if(iExecutionInterval == 1){
					strRtn = "1";
					strRtn = strRtn + guidanceHandle.getGuidance("HOUR");
				}else if(iExecutionInterval == 129){
					strRtn = "24";
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}else if(iExecutionInterval == 0){
					strRtn = "0.5";
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}else{
					strRtn = SJctrComUtility.toDecString(iExecutionInterval);
					strRtn = strRtn + guidanceHandle.getGuidance("HOURS");
				}
			}else{
				strRtn = "-";
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Monitor Period.
	 * @param poolDtl poolDtl Pool Detail Information
	 * @return String of converted information
	 */
	public String toMonitorPeriodDisplay(SJmoPoolDetail poolDtl) {
		/* define variables */
		String strRtn = "";
		int iTierControlInfo = 0;
		int iExecutionInterval = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		int iONEDAY = 24;
		/* validate parameters */
		if(poolDtl == null){
			strRtn = "?";
			return getCache(strRtn, MONITOR_PERIOD);
		}else{
			/* get Tier information */
			iTierControlInfo = poolDtl.getITierControlInfo();
			/* get execution cycle */
			iExecutionInterval = poolDtl.getIExecutionCycle();
			/* get monitoring period */
			byMonStartPeriodHour =  poolDtl.getByMonStartPeriodHour();
			byMonStartPeriodMin =  poolDtl.getByMonStartPeriodMin();
			byMonEndPeriodHour =  poolDtl.getByMonEndPeriodHour();
			byMonEndPeriodMin =  poolDtl.getByMonEndPeriodMin();
			/* Automatic */
			if((iTierControlInfo & 0x40) != 0){
				// The monitoring period is shown only for the 24-hour cycle (code 129). Other
				// automatic cycles show "-".
				if(iExecutionInterval == 129){
					String strStartHour = String.valueOf(byMonStartPeriodHour);
					String strStartMin = String.valueOf(byMonStartPeriodMin);
					String strEndHour = String.valueOf(byMonEndPeriodHour);
					String strEndMin = String.valueOf(byMonEndPeriodMin);
					// check if it needs to add 0
					strStartHour = toTimeString(strStartHour);
					strStartMin = toTimeString(strStartMin);
					strEndHour = toTimeString(strEndHour);
					strEndMin = toTimeString(strEndMin);
					strRtn = strStartHour + ":" + strStartMin +  " - " + strEndHour + ":"  + strEndMin;
				}else{
					strRtn = "-";
				}
			}else{
				strRtn = "-";
			}
		}
		return getCache(strRtn, MONITOR_PERIOD);
	}

	/**
	 * Check if String needs to add 0 preceding.
	 * @param strTime String of time value
	 * @return String of converted information
	 */
	public String toTimeString(String strTime) {
		/* validate parameters */
		if(strTime.length() == 1){
			strTime = "0" + strTime;
		}
		return strTime;
	}

	/**
	 * Display Tier Information : will be "-" if "Normal Pool" is selected.
	 * @param poolDetailList sorted list of Pool Detail Information
	 * @param hdpRel hdpRel is the Relation between V-VOl and DP Pool Information
	 * @param comUtl SJctrComUtility Object
	 * @return String "Disabled" or "Enabled" or "-"
	 */
	public String toTierRelocationDisplay(List poolDetailList, SJmoHDPRelation hdpRel, SJctrComUtility comUtl) {
		/* define variables */
		String strRtn = "";
		int iPoolId = 0;
		int iTierControlFlag = 0;
		/* validate parameters */
		if(hdpRel == null){
			strRtn = "?";
		}else{
			iPoolId = hdpRel.getIPoolId();
			iTierControlFlag = hdpRel.getITierControlFlag();
			SJmoPoolIndex pool = new SJmoPoolIndex() ;
			pool.setPoolId(iPoolId);
			// Collections.binarySearch needs poolDetailList sorted by the same ordering that
			// compares an SJmoPoolIndex holding only a pool ID against SJmoPoolDetail entries. An
			// unsorted list gives an undefined index, and a negative result (pool not found) shows
			// "?".
			int index = Collections.binarySearch(poolDetailList, pool);
			if(index >= 0){
				SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(index);
				if((poolDetail.getITierControlInfo() & 0x80) != 0){
					// if MSB is on
					if((iTierControlFlag & 0x80) != 0){
						strRtn = guidanceHandle.getGuidance("DISABLED");
					}else{
						strRtn =guidanceHandle.getGuidance("ENABLED");
					}
				}else{
					strRtn = "-";
				}
			}else{
				strRtn = "?";
			}
		}
		return getCache(strRtn, TIER_TYPE);
	}

	/**
	 * Display Tier ID
	 * @param poolVolInfo Pool Volume Information
	 * @return Tier ID or '-'
	 */
	public String toPoolVolTierIDDisplay(SJmoPoolVolInfo poolVolInfo) {
		/* define variables */
		String strRtn = "";
		int iTierID = 0;
		// get "Tier" Message
		strRtn = guidanceHandle.getGuidance("TIER");
		/* get Tier ID */
		iTierID =  poolVolInfo.getSBelongTier();
		/* if Tier ID is not set */
		if(iTierID == 0){
			strRtn = "-";
		}else{
			strRtn = strRtn + SJctrComUtility.toDecString(iTierID);
		}
		return getCache(strRtn, TIER_ID);
	}

	/**
	 * Display Warning Threshold
	 * @param poolDtl Pool File Information
	 * @return threshold value
	 */
	public String toPoolWarningThresholdDisplay(SJmoPoolDetail poolDtl) {
		StringBuffer buf = new StringBuffer();
		/* declare variables */
		String strWarThreshold = "?";
		/* validate parameters */
		if(poolDtl != null){
			/* get pool threshold */
			short sPoolThreshold = poolDtl.getPoolThreshold();
			// A negative threshold leaves "?".
			if(0 <= sPoolThreshold){
				/* check threshold mode */
				if(poolDtl.getSPoolThresholdMode() != 1){
					strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
				}else{
					/* if HDP */
					byte bPoolKind = poolDtl.getPoolKind();
					if(bPoolKind == 2){
						/* if threshold in percentage is 80 percent or less */
						if(sPoolThreshold <= 80){
							strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
						}else{
							strWarThreshold = HAIFUN_STR;	// -
						}
					}else{
						strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				}
			}
		}
		buf.append(strWarThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * Display Depletion Threshold
	 * @param poolDtl Pool File Information
	 * @return threshold value
	 */
	public String toPoolDepletionThresholdDisplay(SJmoPoolDetail poolDtl) {
		StringBuffer buf = new StringBuffer();
		/* declare variables */
		String strDepThreshold = "?";
		/* validate parameters */
		if(poolDtl != null){
			/* if HDP */
			byte bPoolKind = poolDtl.getPoolKind();
			if(bPoolKind == 2){
				/* get threshold mode */
				short sThresholdMode = poolDtl.getSPoolThresholdMode();
				/* if Threshold Mode has a separate depletion threshold */
				if(sThresholdMode == THRESHOLD_MODE_DEPLETION_ON){
					/* get pool threshold which indicates the depletion threshold */
					short sPoolThreshold = poolDtl.getSPoolDepletionThreshold();
					if(0 <= sPoolThreshold){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				}else if(sThresholdMode == 1){
					/* get pool threshold which indicates the depletion threshold as well as warning threshold */
					short sPoolThreshold = poolDtl.getPoolThreshold();
					/* if threshold in percentage is more than 80 percent */
					if(sPoolThreshold > 80){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}else{
						strDepThreshold = HAIFUN_STR;	// -
					}
				}
				// end if
			}else{
				strDepThreshold = HAIFUN_STR;	// -
			}
		}
		buf.append(strDepThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * strMonitorStatusDisplay will be shown as 'Completed' or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @param poolSummaryInfo SJmoPoolSummary
	 * @return strMonitorStatusDisplay
	 */
	public String toMonitorStatusDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL, SJmoPoolSummary poolSummaryInfo) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			boolean flg = false;
			// Tier Control is support if it is Tiered pool
			if(pooDTL.getPoolKind() == 2){
				/* tier control bit is on */
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				/* tier control bit is off but Pool Control is on */
				}else if(((pooDTL.getITierControlInfo() & 0x80) == 0) && (poolSummaryInfo != null) && (poolSummaryInfo.chkBPoolControl(1073741824))){
					flg = true;
				}
			}/* end if */
			if(flg){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					// Any nonzero error code shows "?" before any state is looked at.
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						// Performance monitor state 1 is checked before the side state, so
						// "completed" wins even if computation is also flagged.
						if(pbTSMMonitorOpeInfo.getSPerformanceMonitorState() == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							if(pbTSMMonitorOpeInfo.getSMonitorSideState() == 1){
								result = guidanceHandle.getGuidance("DURING_COMPUTATION");
							}else{
								result =  HAIFUN_STR;
							}
						}
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		// Unlike most methods in this class, the monitor and relocation methods return their
		// result without passing it through getCache.
		return result;
	}

	/**
	 * strAvailableMonitorDataDisplay will be '?', '-', 'yyyy/MM/dd HH:mm - ' or 'yyyy/MM/dd HH:mm - yyyy/MM/dd HH:mm'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @param poolSummaryInfo SJmoPoolSummary
	 * @return strAvailableMonitorDataDisplay
	 */
	public String toAvailableMonitorDataDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL, SJmoPoolSummary poolSummaryInfo) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, return "?"
		if(null != pooDTL){
			boolean flg = false;
			// Tier Control is support if it is Tiered pool
			if(pooDTL.getPoolKind() == 2){
				/* tier control bit is on */
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				/* tier control bit is off but Pool Control is on */
				}else if(((pooDTL.getITierControlInfo() & 0x80) == 0) && (poolSummaryInfo != null) && (poolSummaryInfo.chkBPoolControl(1073741824))){
					flg = true;
				}
			}/* end if */
			/* if Tier Control is supported */
			if(flg){
				if(null!=pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					// if ErrorCode happened, it will be displayed "?"
					if(0 == lMonInfoErrCode){
						// State 1 gives only the start time plus a trailing " - " to mark an
						// open-ended range. Both times are formatted in GMT, not the local zone.
						if(pbTSMMonitorOpeInfo.getSPerformanceMonitorState() == 1){
							Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
							SimpleDateFormat sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
							sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
							result = sdf.format(monitorStartTime) + " - ";
						}else{
							// Side state 0 here shows a closed start-end range. Side state 1 is
							// what toMonitorStatusDisplay reports as "during computation", and it
							// yields "-" here.
							if(pbTSMMonitorOpeInfo.getSMonitorSideState() == 0){
								Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
								Date monitorEndTime = pbTSMMonitorOpeInfo.getMonitorEndTime();
								SimpleDateFormat sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
								sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
								result = sdf.format(monitorStartTime) + " - " + sdf.format(monitorEndTime);
							}else{
								result =  HAIFUN_STR;
							}
						}
					}else{
						// if error happened, it will be displayed "?"
						result = "?";
					}/* end if */
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		return result;
	}

	/**
	 * toRelocationProgressStatusDisplay will be shown as 'Completed' or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @return relocation status string
	 */
	public String toRelocationProgressStatusDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			// If DP Pool is tiered pool
			if(isPoolTypeHDT(pooDTL)){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						if(pbTSMMonitorOpeInfo.getSTierRelocateStatus() == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							result =  HAIFUN_STR;
						}
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}
		return result;
	}

	/**
	 * toRelocationProgressRateDisplay will be shown between 0-100 or '-'
	 * @param pbTSMMonitorOpeInfo SJmoPbTSMMonitorOperationInfo
	 * @param pooDTL SJmoPoolDetail
	 * @return relocation progress string
	 */
	public String toRelocationProgressRateDisplay(SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo, SJmoPoolDetail pooDTL) {
		/* declear variables */
		String result = null; // return value
		/* declear variables */
		long lMonInfoErrCode = 0;
		/* validate parameters */
		// If pooDTL is null, set "?"
		if(null != pooDTL){
			// If DP Pool is tiered pool
			if(isPoolTypeHDT(pooDTL)){
				// using SJmoPbTSMMonitorOperationInfo but it can come null from internal
				if(null != pbTSMMonitorOpeInfo){
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						// The progress number is shown as it is, with no percent sign.
						result =  String.valueOf(pbTSMMonitorOpeInfo.getSTierRelocateProgress());
					}else{
						// Error Code
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}	// end if
			}else{
				result = HAIFUN_STR;
			}// end if
		}else{
			// in the case when the Pool information is not able to retrieve from control embedded server
			result = "?";
		}/* end if */
		return result;
	}

	/**
	 * toNumOfVVolDisplay will display the number of vvols under Pool
	 * @param hdpRelByPool SJmoHDPRelationByPool which has the list of DP Volume
	 * @return String indicating the number of Dp volume
	 */
	public String toNumOfVVolDisplay(SJmoHDPRelationByPool hdpRelByPool) {
		/* define parameters */
		int iDpVolNum = 0;
		String strDpVolNum = "?";
		StringBuffer buf = new StringBuffer();
		// validate parameters
		if(null != hdpRelByPool){
			// get the number of DP Volumes in Pool
			iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
			if(iDpVolNum < 0){
				strDpVolNum = "?";
			}else{
				strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
			}
		}else{
			strDpVolNum = "?";
		}
		buf.append(strDpVolNum);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

    /**
     * Pool詳細ボタンのアクション処理
     */
    public void cpDetailEvent(SJctrWizardDataController dc) {

        HashMap transDataMap = new HashMap();
        List poolPoolNameInf = new ArrayList();
        List poolDatailRelateData = new ArrayList();

        List dispId = new ArrayList();
        dispId.add(Integer.valueOf(dc.getDisplayId()));

        SJctrTableDataModel cpTable = null;
        cpTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
        if (null == cpTable) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "cpTable null");
            SJctrErrorDialog(107007);
        }

        // 全Pool分のデータ
        List poolNameInfList = new ArrayList(dc.getCache(KEY_CLASS_POOLNAME_INFO));
        List poolRelateDataList = new ArrayList(dc.getCache(KEY_CLASS_POOLVOL_DETAIL));

        // 拡張Poolボリューム用パフォーマンス振り分け
        List<HashMap<String, Short>> extLdevPerformanceList = (List<HashMap<String, Short>>)dc.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");

        List versionList = dc.getCache(KEY_CLASS_POOL_TASK_VERSION.getName());

        // 選択行ののPool基本 情報
        List basicDataList = cpTable.getSelectedRowData();

        if (1 != basicDataList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "Select Row = " + basicDataList.size());
            SJctrErrorDialog(106038);
        }

        // Only the first selected row is used. It is stored in the map as the whole selected-row
        // list.
        SJmoPoolDetail basicData = (SJmoPoolDetail)basicDataList.get(0);

        // pool名とpoolボリューム情報をソート
        Collections.sort(poolNameInfList);
        // binarySearch needs these lists sorted by the same ordering it compares with. The lists
        // are copies, so sorting does not reorder the cached lists.
        Collections.sort(poolRelateDataList);

        // poolの基本情報と選択行のPool基本情報とpool名とpoolボリューム情報を検索
        int iIndexPoomName = java.util.Collections.binarySearch(poolNameInfList, basicData);
        // The selected SJmoPoolDetail is the search key against lists of other element types, so
        // their compareTo must accept a pool detail.
        int iIndex = java.util.Collections.binarySearch(poolRelateDataList, basicData);

        if (iIndexPoomName < 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "poolNameInfList SearchError");
            SJctrErrorDialog(107007);
        }
        if (iIndex < 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "cpDetailEvent", "poolRelateDataList SearchError");
            SJctrErrorDialog(107007);
        }

        poolPoolNameInf.add(poolNameInfList.get(iIndexPoomName));
        poolDatailRelateData.add(poolRelateDataList.get(iIndex));

        // 選択行のPool基本情報
        transDataMap.put("KEY_DETAIL_POOLDETAIL", basicDataList);

        // 選択行のPool名情報
        transDataMap.put("KEY_DETAIL_POOLNAME_INFO", poolPoolNameInf);

        // 選択行のPool関係情報
        transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL", poolDatailRelateData);

        // 選択行のPoolに該当する拡張ドライブ情報
        if (null != extLdevPerformanceList) {
            transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
        }

        // StorageNavigatorTask情報
        if (null != versionList) {
            transDataMap.put(KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
        }

        // cnangePropertyVarChkList 変更可否判断情報
        List<Boolean> versionChkList = new ArrayList<Boolean>();
        // The change-permission list always holds a single true here.
        versionChkList.add(Boolean.valueOf(true));
        transDataMap.put("KEY_POOL_PROPERTY_VAR_CHK", versionChkList);

        mapMargData(dc, transDataMap);

        // 選択行のDispId
        transDataMap.put("KEY_DISPID", dispId);

        // Every value put into the map is a List, so the display id is wrapped too.
        SJctrRelatedDispDataObject poolPrpDC = dc.createDialog(KEY_CLASS_POOLDETAIL, transDataMap);

        dc.addUpdateDisp(poolPrpDC);
    }

    /**
     * ドライブ属性からドライブ種別を取得する
     * @param iDriveAttribute，iDriveTypeMask
     * @return iDriveType
     */
    private int getDriveType(int iDriveAttribute, int iDriveTypeMask) {
        int iVolumeTypeBit = iDriveAttribute & iDriveTypeMask;

        int iDriveType = 0;

        // Only a single set bit maps to a code; a combination such as 0x6000 (8192 + 16384) falls
        // to default and gives -2, which callers treat as mixed.
        switch (iVolumeTypeBit) {
            case 8192: 
                iDriveType = 5;
                break;
            case 16384:
                iDriveType = 1;
                break;
            case 32768:
                iDriveType = 0;
                break;
            default:
                iDriveType = -2;
                break;
        }

        return iDriveType;
    }

    /**
     * @param iDriveAttribute，iDriveTypeMask
     * @return iHddRpm
     */
    private int getDriveRpm(int iDriveAttribute, int iDriveTypeMask) {
        int iHddRpmBit = iDriveAttribute & iDriveTypeMask;

        int iHddRpm = 0;

        // Mask 0xe0 covers 32, 64 and 128. No bit gives 0, one bit gives a speed, and any
        // combination gives -2 (mixed).
        switch (iHddRpmBit) {
            case 0:
                iHddRpm = 0;
                break;
            case 32:
                iHddRpm = 7200;
                break;
            case 128:
                iHddRpm = 10000;
                break;
            case 64:
                iHddRpm = 15000;
                break;
            default:
                iHddRpm = -2;
                break;
        }

        return iHddRpm;
    }

    /**
     * Pool Volume のドライブ属性から階層プールのドライブ属性を作成
     * @param iDriveAttribute Pool Volume のドライブ属性
     * @return String ドライブ属性表示文字
     */
    public String toTierDriveTypeRpmDisplay(int iDriveAttribute) {
        String strDisp = "";

        // 一つもしくは異なるVolumeType && DriveTypeを区別するフラグ
        int iVolumeType = -1;
        int iHddRpm = -1;
        int iDriveType = -1;

        // Bits 0xe000 hold the internal drive type and 0xe00 the external one. Only one group may
        // be set: both set gives the mixed display, neither set leaves all three values at -1 for
        // toDriveTypeRpmDisplay.
        int iVolumeTypeBit = iDriveAttribute & 0xe000;
        int iExtVolumeTypeBit = iDriveAttribute & 0xe00;
        int iNormalDrive = getDriveType(iDriveAttribute, 0xe000);
        if ((iVolumeTypeBit != 0) && (iExtVolumeTypeBit == 0)) {
            iVolumeType = 0;
            iDriveType = iNormalDrive;
        } else if ((iExtVolumeTypeBit != 0) && (iVolumeTypeBit == 0)) {
            iVolumeType = 1;
            // For an external volume the raw masked bits are used as the drive type, not a code
            // from getDriveType, and no RPM is read.
            iDriveType = iExtVolumeTypeBit;
        } else if ((iExtVolumeTypeBit != 0) && (iVolumeTypeBit != 0)) {
            iDriveType = -2;
            iHddRpm = -2;
        }
        if (iVolumeType == 0) {
            iHddRpm = getDriveRpm(iDriveAttribute, 0xe0);
        }

        // -2 from either lookup, or from both groups being set, shows the mixed guidance text
        // instead of a type and speed.
        if (-2 == iDriveType || -2 == iHddRpm) {
            strDisp = guidanceHandle.getGuidance("MIXED");
        } else {
            strDisp = toDriveTypeRpmDisplay(iVolumeType, iDriveType, iHddRpm);
        }
        return strDisp;
    }

    /**
     * 階層プールの各LUNのTIER用量表示
     * @param hdpRelation HDP関係情報
     * @param iTierNum Tier Level
     * @param strUnit 単位文字列
     * @param comUtil まとめクラス
     * @return Tier用量
     */
    public String toLUNTierUsedCapacityDisplay(SJmoHDPRelation hdpRelation, int iTierNum, String strUnit, SJctrComUtility comUtil) {
        String strRtn = "?";
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();

        if (null != hdpRelation) {

            int iEmulation = hdpRelation.getIEmulationType();
            // Enum valueOf throws if strUnit is not an exact constant name, and throws on null.
            SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
            iEmulation = changeEmulationType(iEmulation);

            if (-1 != iEmulation) {

                // 引数の単位文字列よりUNITを取得
                // 単位がPageの場合と他の場合で処理を分ける
                dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;

                // HDPRelationから指定されたTier情報を取り出す
                ArrayList<SJmoTierInfo> tierInfoList = hdpRelation.getAlDpVolTierInfo();
                Iterator tierIter = tierInfoList.iterator();
                SJmoTierInfo tierInfo;
                while (tierIter.hasNext()) {
                    tierInfo = (SJmoTierInfo)tierIter.next();
                    // Reset on every element, so a non-empty tier list with no matching tier
                    // returns "-", while an empty list keeps "?".
                    strRtn = HAIFUN_STR;

                    if (tierInfo.getSTierNum() == iTierNum) {
                        long lTierUse = tierInfo.getLUseTier();
                        if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                            strRtn = Long.toString(lTierUse);
                        } else {
                            // Widened to long before multiplying so page capacity times page count
                            // cannot overflow int. For example, a page capacity of 100 and 3 used
                            // pages give 300, read as KB and converted to blocks.
                            long lTierUseCapa = ((long)hdpRelation.getLPageCapa()) * lTierUse;
                            long lBlock = capUtil.valueOf(lTierUseCapa, dpVolCapaUnit, iEmulation);
                            strRtn = capUtil.toString(lBlock, selCapaUnit, iEmulation);
                        }
                        // The unit label is appended only when a tier matched, so "-" and "?"
                        // never carry a unit.
                        strRtn += (" " + capUtil.getUnitString(selCapaUnit));
                        break;
                    }
                }
            } else {
                // 不明なエミュレーションタイプが来たと言うことは異常
                strRtn = "?";
            }
        }

        return strRtn;

    }

    /** 
     * @param poolDtl プールデータ
     * @return ドライブ、RaidLevelをキーとしたLdevリストを格納するMapを返却する
     */
    public HashMap createDriveTypeRpmMap(SJmoPoolDetail poolDtl) {
        int iCnt = 0;
        HashMap driveMap = new HashMap();
        SJmoPoolDetail poolDetailClone = null;
        String strDrive = "";
        String strRaidLevel = "";

        try {
            // The display helpers take a whole pool detail, so each PG kind's values are set on
            // this clone instead of on poolDtl.
            poolDetailClone = (SJmoPoolDetail)poolDtl.clone();
        } catch (CloneNotSupportedException e) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "createDriveTypeRpmMap", "poolDetail cloneError");
            SJctrErrorDialog(107007);

            poolDetailClone = new SJmoPoolDetail();
        }

        for (iCnt = 0; iCnt < poolDtl.getAlPoolPgKind().size(); iCnt++) {
            int iDrive = ((SJmoPoolPgKindInfo)poolDtl.getAlPoolPgKind().get(iCnt)).getIDriveAttribute();
            int iRaidLevel = ((SJmoPoolPgKindInfo)poolDtl.getAlPoolPgKind().get(iCnt)).getIRaidLevel();

            // ドライブ
            poolDetailClone.setDriveAttribute(iDrive);
            strDrive = toPoolDriveTypeDisplay(poolDetailClone);

            // RAID Level
            poolDetailClone.setRaidLevel(iRaidLevel);
            strRaidLevel = toPoolRaidLevelDisplay(poolDetailClone);

            // A "?" in either display text is logged and reported, but the entry is still added
            // under that text.
            if ((strDrive.indexOf("?") != -1) || (strRaidLevel.indexOf("?") != -1)) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "createBasicData", "Drive:" + strDrive + ", RaidLev:"
                        + strRaidLevel);
                SJctrErrorDialog(107007);
            }

            // Duplicate drive and RAID pairs collapse into one entry. The result maps drive text
            // to a map of RAID level text to a list, and every list is left empty here.
            if (!driveMap.containsKey(strDrive)) {
                HashMap tierRaidLevelMap = new HashMap();
                driveMap.put(strDrive, tierRaidLevelMap);
            }
            HashMap tierRaidLevelMap = (HashMap)driveMap.get(strDrive);

            if (!tierRaidLevelMap.containsKey(strRaidLevel)) {
                ArrayList arList = new ArrayList();
                tierRaidLevelMap.put(strRaidLevel, arList);
            }
        }
        return driveMap;
    }

    /**
     * SSDドライブを含むかどうか
     * @param alPgKind プール属性
     * @return true：SSD含む false:含まない
     */
    public boolean checkSsdDrive(ArrayList<SJmoPoolPgKindInfo> alPgKind) {
        boolean bRet = false; // SSD含まない(デフォルト値)

        for (int iCnt = 0; iCnt < alPgKind.size(); iCnt++) {
            SJmoPoolPgKindInfo poolPgKind = alPgKind.get(iCnt);
            // テーブルのドライブを取得
            if (0 != (poolPgKind.getIDriveAttribute() & 0x2000)) {
                bRet = true; // SSD含む
                break;
            }
        }
        return bRet;
    }

    /**
     * 使用率を求める
     * @param poolDtl プールデータ
     * @return プール使用率
     */
    public int getPoolUsed(SJmoPoolDetail poolDtl) {
        long poolUsedRevCapa = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
        // Reserved pages count as used. Ceiling makes any fraction round up: 10 used + 5 reserved
        // of 400 pages is 3.75, shown as 4. Zero pool pages does not throw in double division; the
        // result is then Infinity or NaN.
        double dbPoolUsedRate = ((double)poolUsedRevCapa) / poolDtl.getPoolPages() * 100;
        dbPoolUsedRate = Math.ceil(dbPoolUsedRate);
        long lPoolUsedRate = Math.round(dbPoolUsedRate);

        return (int)lPoolUsedRate;

    }

    /**
     * システム警告閾値にプロパティで変更された警告閾値以上にするかどうかを判断する
     * @param poolDtl 具体情報
     * @return true:警告閾値以上 false:警告閾値未満
     */
    public boolean isSysThresChangeWarThres(SJmoPoolDetail poolDtl) {
        boolean isChange = false;

        // For pool kind 2 in threshold mode 1, exactly one of this method and
        // isSysThresChangeDepThres is true. Otherwise both are false.
        if ((poolDtl.getPoolKind() == 2) && (poolDtl.getSPoolThresholdMode() == 1)
                && (poolDtl.getPoolThreshold() > poolDtl.getPoolFixThreshold())) {
            isChange = true;
        }
        return isChange;
    }

    /**
     * システム警告閾値にプロパティで変更された警告閾値未満にするかどうかを判断する
     * @param poolDtl 具体情報
     * @return true:警告閾値未満 false:警告閾値以上
     */
    public boolean isSysThresChangeDepThres(SJmoPoolDetail poolDtl) {
        boolean isChange = false;

        if ((poolDtl.getPoolKind() == 2) && (poolDtl.getSPoolThresholdMode() == 1)
                && (poolDtl.getPoolThreshold() <= poolDtl.getPoolFixThreshold())) {
            isChange = true;
        }
        return isChange;
    }

    /**
     * Pool容量不足閾値変更のシステム警告閾値のPoolボリューム候補リストデータ作成
     * @param ldevDtlList Poolボリューム候補リスト（未作成Ldev+ウィザード以外で作成されたPool設定済みLdev）
     * @return システム警告閾値のPoolボリューム候補リストデータ
     */
    public ArrayList<ArrayList<SJmoLdevDetail>> makeSysTypePoolVolCandList(List<SJmoLdevDetail> ldevDtlList) {

        // システム警告閾値の押し出しPoolボリューム候補情報（Open、メインフレーム）
        ArrayList<ArrayList<SJmoLdevDetail>> alSysTypePoolVolCandList = new ArrayList<ArrayList<SJmoLdevDetail>>();

        // システム警告閾値の押し出しPoolVolume候補（エミュレーションタイプ毎）
        ArrayList<SJmoLdevDetail> alOpenPoolVol = new ArrayList<SJmoLdevDetail>();
        ArrayList<SJmoLdevDetail> alMainframePoolVol = new ArrayList<SJmoLdevDetail>();

        // Poolボリューム候補リスト要素の判定
        for (int iCnt = 0; iCnt < ldevDtlList.size(); iCnt++) {
            SJmoLdevDetail ldDtl = ldevDtlList.get(iCnt);
            // Every call returns exactly two lists: index 0 is Open and index 1 is mainframe.
            // LDEVs of any other emulation type are logged and dropped.
            if (ldDtl.getIEmulationType() == 625) {
                alOpenPoolVol.add(ldDtl);
            } else if (ldDtl.getIEmulationType() == 155) { // Basicメインフレームのみ
                alMainframePoolVol.add(ldDtl);
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "makeSysTypePoolVolCandList", "LDEV EmuType Error");
            }
        }

        alSysTypePoolVolCandList.add(alOpenPoolVol);
        alSysTypePoolVolCandList.add(alMainframePoolVol);

        return alSysTypePoolVolCandList;

    }

    /**
     * Block to Cylinder与える
     * @param comUtil まとめクラス
     * @param lBlockSize Block size
     * @param iLdevEmuTypeId エミュレーションタイプ
     * @return Cylinder数
     */
    public String getCylString(SJctrComUtility comUtil, long lBlockSize, int iLdevEmuTypeId) {

        return comUtil.getCapacityUtility().toCylString(lBlockSize, iLdevEmuTypeId) + " "
                + comUtil.getCapacityUtility().getUnitString(SJctrCapacityUtility.UNIT.CYL);
    }

    /**
     * 階層プール変更のconfirmタブで表示するモニタリングモード設定取得
     * @param strMonMode プルダウンに表示さえている文字列
     * @return int モニタリングモード設定
     */
    public int getMonMode(String strMonMode) {
        int iMonMode = -1;
        if (null != strMonMode) {
            // Matched against the current guidance text, so the string must come from the same
            // guidance source. Null or unmatched text gives -1. The codes mirror getStrMonMode: 0
            // is period, 1 is continuous.
            if (strMonMode.equals(guidanceHandle.getGuidance("CONTINUOUS_MODE"))) {
                iMonMode = 1;
            } else if (strMonMode.equals(guidanceHandle.getGuidance("PERIOD_MODE"))) {
                iMonMode = 0;
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getMonMode", "Monitoring Mode Err");
            }
        }
        return iMonMode;
    }

    /**
     * モニタリングモード か連続モードどうかモード表示文字列を
     * @param iRelocate モニタリングモード・連続モード
     * @return モード表示文字列
     */
    public String getStrMonMode(int iRelocate) {
        String strRet = "?";
        // Any code other than 0 or 1 gives "?".
        switch (iRelocate) {
            case 0:
                strRet = guidanceHandle.getGuidance("PERIOD_MODE");
                break;
            case 1:
                strRet = guidanceHandle.getGuidance("CONTINUOUS_MODE");
                break;
            default:
                break;
        }
        return strRet;
    }

    /**
     * 階層プール判定
     * @param poolDtl プールデータ
     * @return true:階層プール false:階層プールではない
     */
    public boolean isPoolTypeHDT(SJmoPoolDetail poolDtl) {
        boolean blRtn = false;
        if (null != poolDtl) {
            byte byPoolKind = poolDtl.getPoolKind();
            // Hierarchical only when the pool kind is 2 and bit 0x80 of the tier control info is
            // set. Null gives false.
            if (2 == byPoolKind) {
                int iTierControlInfo = poolDtl.getITierControlInfo();
                if (0 != (iTierControlInfo & 0x80)) {
                    blRtn = true;
                }
            }
        }
        return blRtn;
    }

    /**
     * 対象プールリソースグループ抽出
     * @param poolDtlList プール情報一覧
     * @param ldevDtlList LDEV情報一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象リソースグループ内のプール情報一覧
     */
    public static List<SJmoPoolDetail> extractAvailablePoolList(List<SJmoPoolDetail> poolDtlList, List<SJmoLdevDetail> ldevDtlList, SJctrUserController user,
            SJmoRSGgetAllRsgs rsg) {
        List<SJmoPoolDetail> extractPoolDtlList = new ArrayList<SJmoPoolDetail>();

        if (null == poolDtlList
            || 0 == poolDtlList.size()
            || null == ldevDtlList
            || 0 == ldevDtlList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns poolDtlList itself, which may be null, without
            // filtering.
            return poolDtlList;
        }

        // RsourceGroupUtilityを生成
        SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

        // ユーザがアクセス可能なリソースグループが含むプール情報だけ抽出
        for (int iCnt = 0; iCnt < poolDtlList.size(); iCnt++) {
            SJmoPoolDetail poolDtl = poolDtlList.get(iCnt);

            int iPoolID = poolDtl.getPoolId();

            for (int iCntLdev = 0; iCntLdev < ldevDtlList.size(); iCntLdev++) {
                SJmoLdevDetail ldevDtl = ldevDtlList.get(iCntLdev);

                // Only the first pool volume found for a pool decides access. If that one LDEV is
                // outside the user's groups, the pool is dropped even if others are inside. Pools
                // with no pool volume in ldevDtlList are dropped.
                if (ldevDtl.getbPoolVol() && iPoolID == ldevDtl.getSPoolID()) {
                    List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();
                    poolVolList.add(ldevDtl);

                    List<SJmoLdevIndex> ldevIdxList = util.extractLdev(poolVolList);
                    if (0 < ldevIdxList.size()) {
                        extractPoolDtlList.add(poolDtl);
                    }
                    break;
                }
            }
        }

        return extractPoolDtlList;
    }

    /**
     * 対象LDEVリソースグループ抽出
     * @param ldevList LDEV一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象リソースグループ内のLDEV一覧
     */
    public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();

        if (null == ldevList
            || 0 == ldevList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns ldevList itself unfiltered.
            return ldevList;
        }

        SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

        // ユーザがアクセス可能なリソースグループが含むLDEVだけ抽出
        List<SJmoLdevIndex> ldevIdxList = util.extractLdev(ldevList);
        for (int iCnt = 0; iCnt < ldevIdxList.size(); iCnt++) {
            // Each returned index must be an SJmoLdevDetail, or the cast throws
            // ClassCastException.
            extractLdevList.add((SJmoLdevDetail)(ldevIdxList.get(iCnt)));
        }

        return extractLdevList;
    }

    /**
     * 指定LDEV所属リソースグループのLDEV一覧のみを対象とした抽出
     * @param ldevIdx 指定LDEV情報
     * @param ldevList LDEV一覧
     * @param user User情報
     * @param rsg リソースグループ一覧
     * @return 対象LDEV一覧
     */
    public static List<SJmoLdevDetail> extractRsgLdevList(SJmoLdevIndex ldevIdx, List<SJmoLdevDetail> ldevList, SJctrUserController user, SJmoRSGgetAllRsgs rsg) {
        List<SJmoLdevDetail> extractLdevList = new ArrayList<SJmoLdevDetail>();

        if (null == ldevIdx
            || null == ldevList
            || 0 == ldevList.size()
            || null == user
            || null == rsg) {
            // Null or empty input returns ldevList itself unfiltered.
            return ldevList;
        }

        try {
            SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);

            int iRsgId = util.getRsgId(ldevIdx);

            SJmoRSGgetAllRsgs rsgCheck = new SJmoRSGgetAllRsgs();
            ArrayList<SJmoRSGgetRsg> rsglistCheck = new ArrayList<SJmoRSGgetRsg>();

            // 取得したLUN情報と所属Resource Group IDからResource Group一覧取得
            ArrayList<SJmoRSGgetRsg> rsglist = rsg.getRsgs();

            // 該当するリソースグループ情報を一設定
            for (int iCnt = 0; iCnt < rsglist.size(); iCnt++) {
                // The new group set holds at most the one group that owns ldevIdx, added as a
                // clone. With no match the set is empty and is still passed on.
                if (iRsgId == rsglist.get(iCnt).getRsgInfo().getRsgId()) {
                    SJmoRSGgetRsg rsgClone = (SJmoRSGgetRsg)(rsglist.get(iCnt).clone());
                    rsglistCheck.add(rsgClone);
                    break;
                }
            }
            rsgCheck.setRsgs(rsglistCheck);
            extractLdevList = extractAvailableLdevList(ldevList, user, rsgCheck);
        } catch (Exception exp) {
            // 例外発生時は抽出せず、元のLDEV一覧を返して処理を続行する
            exp.printStackTrace();
            // Any exception, including from clone or getRsgId, returns the full input list.
            extractLdevList = ldevList;
        }

        return extractLdevList;
    }

    /**
     * 拡張Pool１つｎに対して「混合可」or「混合不可」
     * 引数：拡張Poolに該当するPool種別
     * 
     */
    public boolean bRaidLevMix(HashMap driveKeyMap, boolean extCacheModeMixFlg) {

        // An empty map gives false.
        boolean bRaidLevelMixable = false;
        String strMixDriveKey = "";
        String strMixRaidLevKey = "";

        // The reference name is the LDEV RAID level name derived from pool RAID level 8; any other
        // RAID key counts as mixable at once.
        String strExtRaidLevel = dataChange.getRAIDLevelName(getLdevRaidLvFromPoolRaidLv(8));

        List MixDriveKeyList = getAllMapkey(driveKeyMap);
        for (int iCnt = 0; iCnt < MixDriveKeyList.size(); iCnt++) {
            strMixDriveKey = (String)MixDriveKeyList.get(iCnt);
            HashMap MixRiadLevkeyMap = getMapFromMap(driveKeyMap, strMixDriveKey);
            List MixRaidLevKeyList = getAllMapkey(MixRiadLevkeyMap);
            for (int iCount = 0; iCount < MixRaidLevKeyList.size(); iCount++) {
                strMixRaidLevKey = (String)MixRaidLevKeyList.get(iCount);
                if (!strMixRaidLevKey.equals(strExtRaidLevel)) {
                    bRaidLevelMixable = true;
                    break;
                } else {
                    // When every key equals the reference name, mixing is allowed only if the flag
                    // is set or some list holds a cache-mode external volume. Lists built by
                    // createDriveTypeRpmMap are empty, so that check gives false for them.
                    if (extCacheModeMixFlg != false) {
                        bRaidLevelMixable = true;
                        break;
                    } else {
                        List raidLevelLdevList = getListFromMap(MixRiadLevkeyMap, strMixRaidLevKey);
                        if (checkExtVolCacheMode(raidLevelLdevList)) {
                            bRaidLevelMixable = true;
                            break;
                        }
                    }
                }
            }
            if (bRaidLevelMixable) {
                break;
            }
        }
        return bRaidLevelMixable;
    }

    /**
     * キャッシュモードが有効な外部ボリュームを含むか否か
     * @param ldevDtlList Pool に属するLdevリスト
     * @return true：キャッシュモードが有効な外部ボリュームを含む false：含まない
     */
    public boolean checkExtVolCacheMode(List<SJmoLdevDetail> ldevDtlList) {

        boolean bRet = false;

        for (int iLdCnt = 0; iLdCnt < ldevDtlList.size(); iLdCnt++) {
            SJmoLdevDetail ldevDetail = ldevDtlList.get(iLdCnt);

            // Only volume type 1 with cache mode on counts. An empty list gives false.
            if (ldevDetail.getByVolumeType() == 1 && ldevDetail.getbCasheMode()) {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

	/*
	**************************************************************************
	* public methods
	**************************************************************************
	*/
	
	/**
	 * return the Buffer Space for New Page for the HDT pool type. but return hyphen(-) for other pool type.
	 * @param poolDtl the Pool detail object
	 * @param iTierNum the Tier number
	 * @return String
	 */
	public String toBufferSpaceForNewPageDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
		String strTierRet = "?";
		if(poolDtl != null) {
			// The 0x80 bit of the tier control info selects the HDT path. Any other pool gets "-",
			// and a null pool gets "?".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
				strTierRet = getStrBufferSpaceForNewPage(alTierInfoList, iTierNum, true);				
			} else {
				strTierRet = HAIFUN_STR;
			}
		}
		return strTierRet;
	}

	/**
	 * return the Buffer Space for New Page of the given tier, or hyphen(-) when the tier is not in the list.
	 * @param alTierInfoList the Pool tier information list
	 * @param sTierNumBase The Tier Number
	 * @param bMinusChk when true, a negative value is not shown
	 * @return String
	 */
	public String getStrBufferSpaceForNewPage(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
		String strTierRet = "?";
		boolean bTierFind = false;

		if(alTierInfoList != null) {
			for (int iTierListCnt = 0; iTierListCnt < alTierInfoList.size(); iTierListCnt++) {
				SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);
				if (sTierNumBase == tierInf.getSTierNum()) {
					bTierFind = true;
					short sTierAlocateCapa = tierInf.getSTierAlocateCapa();
					// When bMinusChk is set and the tier is found but its value is negative, the
					// result stays "?" rather than "-".
					if (bMinusChk) {
						if(sTierAlocateCapa >= 0){
							strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);
						}
					} else {
						strTierRet = SJctrComUtility.toDecString(sTierAlocateCapa);
					}
					// Only the first entry with a matching tier number is used.
					break;
				}
			}
			// "-" means the tier is absent from the list. A null list keeps "?".
			if (!bTierFind) {
				strTierRet = HAIFUN_STR;
			}
		}

		// Every result, including "?" and "-", is passed through getCache with SIMPLE_NUMBER.
		return getCache(strTierRet, SIMPLE_NUMBER);
	}

	/**
	 * return the Buffer Space for Relocation for the HDT pool type. but return hyphen(-) for other pool type.
	 * @param poolDtl the Pool detail object
	 * @param iTierNum the Tier number
	 * @return String
	 */
	public String toBufferSpaceForRelocationDisplay(SJmoPoolDetail poolDtl, int iTierNum) {
		String strTierRet = "?";
		if(poolDtl != null) {
			// The 0x80 bit of the tier control info selects the HDT path. Any other pool gets "-",
			// and a null pool gets "?".
			if ((poolDtl.getITierControlInfo() & 0x80) != 0) {
				ArrayList<SJmoPoolTierInfo> alTierInfoList = poolDtl.getAlTierInfo();
				strTierRet = getStrBufferSpaceForRelocation(alTierInfoList, iTierNum, true);				
			} else {
				strTierRet = HAIFUN_STR;
			}
		}
		return strTierRet;
	}

	/**
	 * return the Buffer Space for Relocation of the given tier, or hyphen(-) when the tier is not in the list.
	 * @param alTierInfoList the Pool tier information list
	 * @param sTierNumBase The Tier Number
	 * @param bMinusChk when true, a negative value is not shown
	 * @return String 
	 */
	public String getStrBufferSpaceForRelocation(ArrayList<SJmoPoolTierInfo> alTierInfoList, int sTierNumBase, boolean bMinusChk) {
		String strTierRet = "?";
		boolean bTierFind = false;
		if(alTierInfoList != null) {
			for (int iTierListCnt = 0; iTierListCnt < alTierInfoList.size(); iTierListCnt++) {
				SJmoPoolTierInfo tierInf = alTierInfoList.get(iTierListCnt);
				if (sTierNumBase == tierInf.getSTierNum()) {
					bTierFind = true;
					short sTierRelocateCapa = tierInf.getSTierRelocateCapa();
					// When bMinusChk is set and the tier is found but its value is negative, the
					// result stays "?" rather than "-".
					if (bMinusChk) {
						if(sTierRelocateCapa >= 0){
							strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);
						}
					} else {
						strTierRet = SJctrComUtility.toDecString(sTierRelocateCapa);	
					}
					break;
				}
			}
			// "-" means the tier is absent from the list. A null list keeps "?".
			if (!bTierFind) {
				strTierRet = HAIFUN_STR;
			}
		}
		// Every result, including "?" and "-", is passed through getCache with SIMPLE_NUMBER.
		return getCache(strTierRet, SIMPLE_NUMBER);
	}

	/**
	 * return the TIP Vol Num for display to explorer.
	 * @param poolDtl
	 * @param tiPVolArray
	 * @return String
	 */
	public String toTIPVolNumToDisplay(SJmoPoolDetail poolDtl, SJmoTiPvolInfo[] tiPVolArray) {
		if (poolDtl == null) {
			return "?";
		}
		// A null array gives "?", which also keeps getTIPVolInfoatPool from being called with
		// null.
		if (tiPVolArray == null) {
			return "?";
		}

		String strPVolNum = "-";
		boolean directMappingFlg = 0L != (poolDtl.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (poolDtl.getITierControlInfo() & 0x80);
		// Masking with 0x90 and comparing to 144 (0x90) is true only when both the 0x80 and 0x10
		// bits are set. A plain nonzero test would also accept either bit alone.
		boolean hrtFlg = 144 == (poolDtl.getITierControlInfo() & 0x90);
		// The count is shown only for pool kind 8, or for pool kind 2 with emulation type 0 and
		// none of the three flags set. Every other pool shows "-".
		if (poolDtl.getPoolKind() == 8
				|| (poolDtl.getEmulationType() == 0 && poolDtl.getPoolKind() == 2 && (!directMappingFlg && !tierFlg && !hrtFlg))) {
			int poolId = poolDtl.getPoolId();
			List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolId);
			int pVolNum = pVolList.size();
			strPVolNum = SJctrComUtility.toDecString(pVolNum);
		}

		return strPVolNum;
	}

	/**
	 * This returns the entries whose pool id equals poolId, sorted by their natural order. The
	 * array and its elements must be non-null. An empty array gives an empty list.
	 */
	public List<SJmoTiPvolInfo> getTIPVolInfoatPool(SJmoTiPvolInfo[] tiPVolArray, int poolId) {
		// The array length is an upper bound on the number of matches, so the list never grows.
		List<SJmoTiPvolInfo> retList = new ArrayList<SJmoTiPvolInfo>(tiPVolArray.length);
		for (SJmoTiPvolInfo tiPVolInfo : tiPVolArray) {
			int pVolPoolId = tiPVolInfo.getPoolid();
			// Select TIP-Vol included in pool which equals specified pool
			if (poolId == pVolPoolId) {
				retList.add(tiPVolInfo);
			}
		}

		// The sort does not change the count used by toTIPVolNumToDisplay. It only orders the
		// returned list.
		Collections.sort(retList);

		return retList;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param poolDetail
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoPoolDetail poolDetail) {
		String strPoolManagementTask = "?";
		if(poolDetail != null) {
			short sRebalanceStatus = poolDetail.getsTierRebalancePoolStatus();
			short sRelocateStatus = poolDetail.getsTierRelocatePoolStatus();
			short sShrinkStatus = poolDetail.getsTierShrinkPoolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param hdpRel
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoHDPRelation hdpRel) {
		String strPoolManagementTask = "?";
		if(hdpRel != null) {
			short sRebalanceStatus = hdpRel.getsTierRebalanceAOUVolStatus();
			short sRelocateStatus = hdpRel.getsTierRelocateAOUVolStatus();
			short sShrinkStatus = hdpRel.getsTierShrinkAOUVolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}

	/**
	 * return the POOL management task for local-replication get.
	 * @param pairVolInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String strPoolManagementTask = "?";
		if(pairVolInfo != null) {
			short sRebalanceStatus = pairVolInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = pairVolInfo.getSTierShrinkTIPVolStatus();
			// relocation status is always treated as off here
			short sRelocateStatus = 0;
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;		
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strPoolManagementTask = "?";
		if(rmiAOUProgressInfo != null) {
			short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
			short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
			short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param rmiTIPVolProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
		String strPoolManagementTask = "?";
		if(rmiTIPVolProgressInfo != null) {
			short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();
			// relocation status is always treated as off here
			short sRelocateStatus = 0;
			strPoolManagementTask = toPoolManagementTaskDisplay(sRebalanceStatus, sRelocateStatus, sShrinkStatus);
		}
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTask for display to explorer.
	 * @param sRebalanceStatus
	 * @param sRelocateStatus
	 * @param sShrinkStatus
	 * @return String
	 */
	public String toPoolManagementTaskDisplay(short sRebalanceStatus, short sRelocateStatus, short sShrinkStatus) {
		String strPoolManagementTask = "?";
			
		// Rebalance takes priority over relocation, and relocation over shrink. The first nonzero
		// status decides the text. If that status is neither 1 nor 2, the result stays "?" and the
		// later statuses are not consulted.
		if (sRebalanceStatus != 0) {
			switch (sRebalanceStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("REBALANCING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_REBALANCE");
				break;
			default:
				break;
			}
		} else if (sRelocateStatus != 0) {
			switch (sRelocateStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("RELOCATING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_RELOCATION");
				break;
			default:
				break;
			}
		} else if (sShrinkStatus != 0) {
			switch (sShrinkStatus) {
			case 1:
				strPoolManagementTask = guidanceHandle.getGuidance("SHRINKING");
				break;
			case 2:
				strPoolManagementTask = guidanceHandle.getGuidance("WAIT_SHRINK");
				break;
			default:
				break;
			}
		} else {
			// An empty string means no task is running. It is kept distinct from "?", which means
			// an unknown status code.
			strPoolManagementTask = "";
		}
		
		return strPoolManagementTask;
	}

	/**
	 * return the strPoolManagementTaskProgress for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strProgress = "?";
		if(rmiAOUProgressInfo != null) {
			short sRebalanceStatus = rmiAOUProgressInfo.getSTierRebalanceAOUVolStatus();
			short sRelocateStatus = rmiAOUProgressInfo.getSTierRelocateAOUVolStatus();
			short sShrinkStatus = rmiAOUProgressInfo.getSTierShrinkAOUVolStatus();
			
			// Same priority as the task text: rebalance, then relocation, then shrink. An unknown
			// code in the deciding status leaves "?".
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRebalanceAOUVolProgress());
					break;
				default:
					break;
				}
			} else if (sRelocateStatus != 0) {
				switch(sRelocateStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierRelocateAOUVolProgress());
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiAOUProgressInfo.getSTierShrinkAOUVolProgress());
					break;
				default:
					break;
				}
			} else {
				// "-" means no task is running. A null input keeps "?".
				strProgress = HAIFUN_STR;
			}
		}
		return strProgress;
	}

	/**
	 * return the strPoolManagementTaskProgress for display to explorer.
	 * @param rmiTIPVolProgressInfo
	 * @return String
	 */
	public String toPoolManagementTaskProgressDisplay(POOLgetTIPVolProgress rmiTIPVolProgressInfo) {
		String strProgress = "?";
		if(rmiTIPVolProgressInfo != null) {
			short sRebalanceStatus = rmiTIPVolProgressInfo.getSTierRebalanceTIPVolStatus();
			short sShrinkStatus = rmiTIPVolProgressInfo.getSTierShrinkTIPVolStatus();
			
			// TIP volumes have no relocation branch, so only rebalance and shrink progress can
			// appear.
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierRebalanceTIPVolProgress());
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
					break;
				case 2:
					strProgress = Short.toString(rmiTIPVolProgressInfo.getSTierShrinkTIPVolProgress());
					break;
				default:
					break;
				}
			} else {
				// "-" means no task is running. A null input keeps "?".
				strProgress = HAIFUN_STR;
			}
		}
		return strProgress;
	}

	/**
	 * return the strPoolManagementTaskStatusProgress for display to explorer.
	 * @param poolProgress
	 * @param pbTSMMonitor
	 * @return String
	 */
	public String toPoolManagementTaskStatusProgressDisplay(POOLgetPoolProgress poolProgress
			                                              , POOLgetPbTSMMonitorOperationInfo pbTSMMonitor) {
		// This stays null only until one of the two return points assigns it.
		String rtnPoolManagementTaskStatusProgress = null;
		String strStatus = "?";
		String strProgress = "?";
		if(poolProgress != null) {
			short sRebalanceStatus = poolProgress.getSTierRebalancePoolStatus();
			short sRelocateStatus = poolProgress.getSTierRelocatePoolStatus();
			short sShrinkStatus = poolProgress.getSTierShrinkPoolStatus();
			
			if (sRebalanceStatus != 0) {
				switch(sRebalanceStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("REBALANCING");
					strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_REBALANCE");
					strProgress = Short.toString(poolProgress.getSTierRebalancePoolProgress());
					break;
				default:
					break;
				}
			} else if (sRelocateStatus != 0){
				switch(sRelocateStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("RELOCATING");
					// without monitor data or on error the progress stays unknown
					if ((null != pbTSMMonitor) && (0L == pbTSMMonitor.getLErrorCode())) {
						strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
					}
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_RELOCATION");
					if ((null != pbTSMMonitor) && (0L == pbTSMMonitor.getLErrorCode())) {
						strProgress = Short.toString(pbTSMMonitor.getSTierRelocateProgress());
					}
					break;
				default:
					break;
				}
			} else if (sShrinkStatus != 0) {
				switch(sShrinkStatus) {
				case 1:
					strStatus = guidanceHandle.getGuidance("SHRINKING");
					strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
					break;
				case 2:
					strStatus = guidanceHandle.getGuidance("WAIT_SHRINK");
					strProgress = Short.toString(poolProgress.getSTierShrinkPoolProgress());
					break;
				default:
					break;
				}
			} else {
				// When no task is running, this returns early with an empty string and skips the "
				// / %" suffix.
				rtnPoolManagementTaskStatusProgress = "";
				return rtnPoolManagementTaskStatusProgress;
			}
		}
		
		// The result reads "status / progress %", for example "text / 40 %". A null poolProgress
		// yields "? / ? %".
		rtnPoolManagementTaskStatusProgress = strStatus
			+ " " + "/" + " " 
			+ strProgress + " " + "%";
		return rtnPoolManagementTaskStatusProgress;
	}

	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param hdpRel
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(SJmoHDPRelation hdpRel) {
		String strVvolManagementTask = "?";
		if(hdpRel != null) {
			short sTierZprStatus = hdpRel.getsTierZPRAOUVolStatus();
			strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);
		}
		return strVvolManagementTask;
	}

	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strVvolManagementTask = "?";
		if(rmiAOUProgressInfo != null) {
			short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
			strVvolManagementTask = toVVOLManagementTaskDisplay(sTierZprStatus);
		}
		return strVvolManagementTask;
	}

	/**
	 * return the VVOLManagementTaskDisplay for display to explorer.
	 * @param sTierZprStatus
	 * @return String
	 */
	public String toVVOLManagementTaskDisplay(short sTierZprStatus) {
		String strVvolManagementTask = "?";
		
		// Status 0 gives an empty string and codes 1 and 2 give guidance text. Any other code
		// stays "?".
		switch (sTierZprStatus) {
		case 0:
			strVvolManagementTask = "";
			break;
		case 1:
			strVvolManagementTask = guidanceHandle.getGuidance("RECLAIMING_ZERO_PAGES");
			break;
		case 2:
			strVvolManagementTask = guidanceHandle.getGuidance("WAIT_ZERO_PAGE_RECLAIMING");
			break;
		default:
			break;
		}
		
		return strVvolManagementTask;
	}

	/**
	 * return the VVOLManagementTaskProgressDisplay for display to explorer.
	 * @param rmiAOUProgressInfo
	 * @return String
	 */
	public String toVVOLManagementTaskProgressDisplay(POOLgetAOUVolProgress rmiAOUProgressInfo) {
		String strVvolProgress = "?";
		
		if(rmiAOUProgressInfo != null) {
			short sTierZprStatus = rmiAOUProgressInfo.getSTierZPRAOUVolStatus();
			// Status 0 gives "-" here, unlike the empty string in the task text. Any code other
			// than 0, 1 or 2 stays "?".
			switch(sTierZprStatus) {
			case 0:
				strVvolProgress = HAIFUN_STR;
				break;
			case 1:
				strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
				break;
			case 2:
				strVvolProgress = Short.toString(rmiAOUProgressInfo.getSTierZPRAOUVolProgress());
				break;
			default:
				break;
			}
		}
		return strVvolProgress;
	}

	/**
	 * return the String which was toUnitString(Pool Free Capacity)
	 * @param poolDtl
	 * @param poolProgress
	 * @param comUtil
	 * @return String
	 */
    public String toPoolSummaryFreeCapacityDisplay(SJmoPoolDetail poolDtl
    											 , POOLgetPoolProgress poolProgress
    											 , SJctrComUtility comUtil) {
		String strRtn = null;
		// Page number
		long lPoolPages = 0L;
		long lPoolUsedPages = 0L;
		long lPageSize = 0L;
		long lPoolFreePage = 0L;
		long lPoolFreeCapa = 0L;
		long lPoolFreeBlock = 0L;
		long lFormattedPage = 0L;
		long lFormattedCapa = 0L;
		long lFormattedBlock = 0L;
		// String
		String poolFreeCapa = "?";
		String formattedCapa = "?";
		String formattedRatio = "?";
		
		SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
		String guidanceFormatted = guidanceHandle.getGuidance("POOL", "FORMATTED"); 
		
		// Both the pool detail and the progress are required. If either is null, every figure in
		// the result stays "?".
		if(null != poolDtl && null != poolProgress) {
			lPoolPages = poolDtl.getPoolPages();
			lPoolUsedPages = poolDtl.getPoolUsedPages();
			// Free pages are total pages minus used pages. This can go negative if used pages
			// exceed total pages.
			lPoolFreePage = lPoolPages - lPoolUsedPages;
			lFormattedPage = poolProgress.getLBackEndFmt();
			// The formatted page count is capped at the free page count, so the formatted figure
			// never exceeds the free figure. With 1000 pages, 400 used and 700 formatted, free is
			// 600 and formatted becomes 600.
			if(lFormattedPage > lPoolFreePage){
				lFormattedPage = lPoolFreePage;
			}
			formattedRatio = capaRatioCalculation(lFormattedPage, lPoolFreePage);
			
			lPageSize = poolDtl.getPageSize();
			// Both products are in long arithmetic, and the page size is applied after the
			// formatted pages are capped.
			lPoolFreeCapa = lPoolFreePage * lPageSize;
			lFormattedCapa = lFormattedPage * lPageSize;

			// if both pool free capa and formatted capa are positive number
			if((lPoolFreeCapa >= 0) && (lFormattedCapa >= 0)) {
				lPoolFreeBlock = capaUtil.valueOf(lPoolFreeCapa, SJctrCapacityUtility.UNIT.KB);
				poolFreeCapa = capaUtil.toUnitString(lPoolFreeBlock);
				lFormattedBlock = capaUtil.valueOf(lFormattedCapa, SJctrCapacityUtility.UNIT.KB);
				formattedCapa = capaUtil.toUnitString(lFormattedBlock);				
			}
		}
		// The result has the form "free (formatted FORMATTED-text [ratio %])". When either input
		// is null this gives "? (? text [? %])".
		strRtn = poolFreeCapa
			+ " " + "(" + formattedCapa
			+ " " + guidanceFormatted
			+ " " + "[" + formattedRatio + " " + "%" + "]"
			+ ")";
		return strRtn;
    }

    /**
	 * return the strRecentRelocationProgress for display to explorer.
	 * @param poolDtl
	 * @param monitorOperationInfo
     * @return String
	 */
    public String toRelocationResultDisplay(SJmoPoolDetail poolDtl, SJmoPbTSMMonitorOperationInfo monitorOperationInfo) {
		String strRecentRelocationProgress = "?";
		short sRecentRelocationProgress = 0;
		if(poolDtl != null) {
			// A non-HDT pool or missing monitor data gives "-". A nonzero error code gives "?". A
			// null pool also gives "?".
			if (isPoolTypeHDT(poolDtl) && null != monitorOperationInfo) {
				// on an error code the result stays unknown
				if (0L == monitorOperationInfo.getLErrorCode()) {
		        	// The last relocation result is shown only while no relocation is active.
		        	// While one is running or waiting, only the in-progress text is shown.
		        	if (0 == poolDtl.getsTierRelocatePoolStatus()) {
						sRecentRelocationProgress = monitorOperationInfo.getSTierRelocateProgress();
						// Progress from 0 to 99 gives the uncompleted text and exactly 100 gives
						// the completed text. Negative values and values above 100 leave the
						// result as "?".
						if(sRecentRelocationProgress >= 0 && sRecentRelocationProgress < 100) {
							strRecentRelocationProgress = makeRelocationUncompleted(sRecentRelocationProgress);
						} else if (sRecentRelocationProgress == 100) {
							strRecentRelocationProgress = guidanceHandle.getGuidance("COMPLETED");
						}
		        	} else {
		        		strRecentRelocationProgress = guidanceHandle.getGuidance("IN_PROG");
		        	}
				}
			} else {
				strRecentRelocationProgress = HAIFUN_STR;
			}
		}
		
		return strRecentRelocationProgress;
    }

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

	/**
	 *	プール作成時に使用するページ数を取得する。
	 *
	 * @param byPoolKind プール種別
	 * @param iPoolEmuType プールエミュレーションタイプ
	 * @param selectLdevList プール構築時に選択されたLDEV情報のリスト
	 * @param bManage プールを共有する場合
	 * @return プール作成時に使用するページ数
	 */
	public static long getCreatePoolPages(byte byPoolKind, int iPoolEmuType, List selectLdevList, boolean bManage)
	{
		long lPoolPages = 0;
		long lPageSize = getPageSize(byPoolKind, iPoolEmuType);
		//このエミュレーションタイプにおけるプールページ数を取得
		for(int iCnt = 0; iCnt < selectLdevList.size(); iCnt++)
		{
			long lLdevSizeTmp = 0;
			SJmoLdevDetail selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);

			switch(iPoolEmuType)
			{
				case 0:
				case 1:
					//必ず一度長いほうへきゃすとしないといけない
					lLdevSizeTmp = (selLdevDetail.getLLDEVLBASize() * 512L) / 1024L;
					break;
				default:
					//このエミュレーションはありえないはず
					SJctrLogUty.warn(
						 "SJctrPoolUtility"          //classname to show in log
						,"getCreatePoolPage" //methodname to show in log
						,"System Type Select Error."
					);
					SJctrPoolUtility.SJctrErrorDialog(107007);
					break;
			}
			// Floors each LDEV separately, so partial pages are never combined: two LDEVs of 1.5
			// pages each give 2 pages, not 3.
			long lPoolVolPages = lLdevSizeTmp / lPageSize;
			lPoolPages = lPoolPages + lPoolVolPages;
		}

		//プールを共有する場合
		if(bManage && (byPoolKind == 2 || byPoolKind == 8))
		{
			// Only pool kinds 2 and 8 reserve management pages when shared.
			lPoolPages = lPoolPages - getManagePageSize(iPoolEmuType);
		}
		return lPoolPages;
	}

	/**
	 * SJmoPoolDetail形式でプールから割り当て済みのTierプールを返す。<br>
	 * 必要な情報はページ数のみなので、１つの情報にまとめている。<br>
	 * @param poolConf	プール構成モデル
	 * @return プール情報
	 */
	public static SJmoPoolDetail getDispPoolDetail( SJcAutoPoolConfig.TierInfoSetOfPool poolConf,
	                                                SJctrComUtility comUtil,
	                                                String strSystemType )
	{
		SJmoPoolDetail   dispDataPoolDtl = new SJmoPoolDetail();
		long             lblock          = 0;
		long             lPoolPage       = 0;

		//M/FとOPENでエミュレーションタイプとページサイズを切り替える
		if(strSystemType.equals("COM_MF")) {
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages( lPoolPage );
			dispDataPoolDtl.setEmulationType(1);
			dispDataPoolDtl.setPageSize(38976L);
		}
		else {
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages( lPoolPage );
			dispDataPoolDtl.setEmulationType(0);
			dispDataPoolDtl.setPageSize(43008L);
		}

		return dispDataPoolDtl;
	}

	/**
	 *	Pool内のドライブ種別・回転数の一覧を返す。
	 *
	 * @param poolPgKindList
	 */
	public HashSet getDriveTypeRpminPool(ArrayList<SJmoPoolPgKindInfo> poolPgKindList)
	{
		HashSet<Integer> refSet = new HashSet<Integer>();

		if (poolPgKindList != null)
		{
			for (SJmoPoolPgKindInfo alPgKindInfo : poolPgKindList)
			{
				refSet.add(alPgKindInfo.getIDriveAttribute());
			}
		}

		return refSet;
	}

	/**
	 *	LDEV容量をDPVOLの100%割り当てページ数に変換するメソッド。
	 *
	 * @param ldevDetail LDEV情報
	 * @param poolDetail プール情報
	 * @return ページ数
	 */
	public long toPageValueinLdevCapacity(SJmoLdevDetail ldevDetail, SJmoPoolDetail poolDetail, SJctrComUtility comUtil) {
		long lretValue = 0;
		long lPageSize = 0;
		long ldevLBASize = ldevDetail.getLLDEVLBASize();

		// Kind 2 picks the page size by volume type and kind 8 always uses 43008 KB; any other
		// case leaves 0, which the pageSize > 0 guard turns into a result of 0.
		if(2 == poolDetail.getPoolKind()) {
			if (SJctrLdevUtility.isOpenVolume(ldevDetail)) {
				lPageSize = 43008L;
			} else if (SJctrLdevUtility.isMFVolume(ldevDetail)) {
				lPageSize = 38976L;
			}
		} else if(8 == poolDetail.getPoolKind()) {
			lPageSize = 43008L;
		}
		long pageSize = comUtil.getCapacityUtility().valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);
		if (pageSize > 0) {
			// Floored, so a partial page is not counted.
			lretValue = (long) Math.floor(((double) ldevLBASize / pageSize));
		}

		return lretValue;
	}

	/**
	 * 外部ボリューム以外で、V-VOL以外のLDEV、またはV-VOLかつnon-DP-VOLのLDEV一覧を返す。
	 *
	 * @param ldevList LDEVリスト
	 * @return 条件に該当するLDEVリスト
	 */
	public static List getAutoAvailableLdevInfo(List<SJmoLdevDetail> ldevList)
	{
		List<SJmoLdevDetail> autoLdevDtlList = new ArrayList<SJmoLdevDetail>();

		for (int iCnt = 0; iCnt < ldevList.size(); iCnt++) {
			SJmoLdevDetail ldevDtlTmp = (SJmoLdevDetail) ldevList.get(iCnt);

			// 外部ボリュームでなく、V-VOLでないまたはV-VOLであってnon-DP-VOLならば
			if (!ldevDtlTmp.getbExternalVolume() &&
			!ldevDtlTmp.getbExternalMfVolume() &&
			( !ldevDtlTmp.getBVirtSupport() || !ldevDtlTmp.getBVirtMode()) ) {
				autoLdevDtlList.add(ldevDtlTmp);
			}
		}
		return autoLdevDtlList;
	}

	/**
	 * 除外対象のFB4範囲に含まれないPGの一覧を返す。
	 *
	 * @param pgList PGリスト
	 * @return 除外対象外のPGリスト
	 */
	public static List getAutoAvailablePgInfo(List<? extends SJmoPgIndex> pgList)
	{
		List<SJmoPgIndex> autoPgIdxList = new ArrayList<SJmoPgIndex>();

		for(int iCnt = 0; iCnt < pgList.size(); iCnt++)
		{
			SJmoPgIndex pgIdxTmp = (SJmoPgIndex)pgList.get(iCnt);
			int iFb4 = pgIdxTmp.getFB4();
			// Both ranges are inclusive at each end.
			if((iFb4 >= 0x65 && iFb4 <= 0x4064) || (iFb4 >= 0x4101 && iFb4 <= 0x4300))
				continue;
			autoPgIdxList.add(pgIdxTmp);
		}
		return autoPgIdxList;
	}

	public List<Object> getModelInfo(SJctrDataController dc, SJmoGetKind_IF kind) {
		// 条件設定
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		wrapperSet.add(directWrapper);

		// The result is looked up by the same wrapper instance that was sent.
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);
		return (List<Object>)dataMap.get(directWrapper);
	}

	/**
	 * ドライブマップのキー一覧を返す。外部ボリュームの性能種別キーは1つのキーにまとめる。
	 */
	public Set<String> getAllDriveTypeMapKey(HashMap driveMap)
	{
		List<String> extDriveTypeList = new ArrayList<String>();
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 2, true));
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 0, true));
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 1, true));
		boolean bDelFlg = false;

		// Copies the key set so driveMap is left unchanged.
		Set<String> retSet = new HashSet<String>(driveMap.keySet());
		bDelFlg = retSet.removeAll(extDriveTypeList);
		// If any of the three external display keys were present, they are replaced by one
		// combined key.
		if (bDelFlg)
		{
			retSet.add(getExtLdevPerformanceDisplay((short) 0, false));
		}

		return retSet;
	}

	/**
	 * プール再配置速度のバイト値を文字列表現に変換する。<br>
	 *
	 * @param poolDetail		プール情報
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedDisplay(SJmoPoolDetail poolDetail)
	{
		String strRelocationSpeed = "?";

		// A null pool gives "?" and a non-HDT pool gives a hyphen; both go through the same cache.
		if (poolDetail != null)
		{
			if (isPoolTypeHDT(poolDetail))
			{
				//プールがHDTプールの場合
				byte byRelocationSpeed = poolDetail.getByRelocationSpeed();
				strRelocationSpeed = toRelocationSpeedDisplay(byRelocationSpeed);

			}
			else
			{
				//プールがHDT以外の場合
				strRelocationSpeed = HAIFUN_STR;
			}
		}
		return getCache(strRelocationSpeed, RELOCATION_SPEED);
	}

	/**
	 * プール再配置速度のバイト値を文字列表現に変換する。<br>
	 *
	 * @param byRelocationSpeed		リロケーション速度バイト値
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedDisplay(byte byRelocationSpeed) {
		String formatSpeed= "?";
		// Indexes the array directly, so RELOCATION_SPEED_GUIDANCE_KEY needs at least
		// RELOCATION_SPEED_MAX + 1 entries; index 0 is never used.
		if (byRelocationSpeed >= 1 && byRelocationSpeed <= RELOCATION_SPEED_MAX) {
			String key = RELOCATION_SPEED_GUIDANCE_KEY[byRelocationSpeed];
			formatSpeed = guidanceHandle.getGuidance(key);
		}
		else {
			SJctrLogUty.warn(
				"SJctrPoolUtility"
				,"toRelocationSpeedDisplay"
				,"byRelocationSpeed is" + byRelocationSpeed
			);
		}
		// Speed 3 gives "3(<guidance>)"; an out-of-range value still shows its number, for example
		// "9(?)".
		String ret = String.format("%d(%s)", byRelocationSpeed, formatSpeed);
		return getCache(ret, RELOCATION_SPEED);
	}

	/**
	 * プール再配置速度の実測値を取得する。<br>
	 *
	 * @param poolDtl プール情報
	 * @param pbTSMMonitor プール再配置速度実測情報
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedActual(SJmoPoolDetail poolDtl,
		                                  POOLgetPbTSMMonitorOperationInfo pbTSMMonitor)
	{
		String strRelocationSpeed = "?(?)";
		String strRelocationSpeedActual = "?";

		if (poolDtl != null)
		{
			// A non-HDT pool returns before the monitor is read; a null pool skips this check and
			// still produces "?(?) / ... MB/s".
			if (!isPoolTypeHDT(poolDtl))
			{
				// プールがHDTプールでない場合
				return HAIFUN_STR;
			}
			strRelocationSpeed = toRelocationSpeedDisplay(poolDtl.getByRelocationSpeed());
		}

		if (pbTSMMonitor != null)
		{
			long relocationSpeedActual = pbTSMMonitor.getLRelocationSpeedRate();
			strRelocationSpeedActual = Long.toString(relocationSpeedActual);
		}

		// For example "3(<guidance>) / 120 MB/s". This string is not cached.
		String strRet = String.format("%s / %s MB/s", strRelocationSpeed, strRelocationSpeedActual) ;

		return strRet;
	}

	/**
	 *	プールのシステムオプション設定有無を表示文字列に変換する。
	 *
	 * @param poolDtl プール情報
	 * @param poolOptionKey 判定するオプションフラグ
	 * @return 設定有無の表示文字列
	 */
	public String toPoolSystemOptionDisplay(SJmoPoolDetail poolDtl, long poolOptionKey)
	{
		String ret = "?";
		if (poolDtl == null)
			return ret;

		// Kind 8 always shows a hyphen, whatever the flag.
		if (poolDtl.getPoolKind() == 8) {
			return HAIFUN_STR;
		}
		// Any one bit of poolOptionKey that is set counts as yes.
		long opt = poolDtl.getLPoolOptionFlag() & poolOptionKey;
		if (opt != 0)
		{
			ret = STR_YES;
		}
		else
		{
			ret = STR_NO;
		}
		return ret;
	}

	/**
	 *	Poolの暗号化設定状態を文字列で返す。
	 *
	 * @param poolDtl プール情報
	 * @return プールの暗号化設定状態
	 */
	public String getPoolEncryptionString(SJmoPoolDetail poolDtl)
	{
		String ret = "?";
		if (poolDtl == null)
			return ret;

		int poolEncrypt = poolDtl.getIEncrypt();
		// The bit test runs before the equality tests, so any value with bit 8 set, such as 10,
		// shows a hyphen. Values 3, 5, 6 and 7 fall through to mixed.
		if ((poolEncrypt & 8) == 8)
		{
			// "-"ハイフン
			ret = "-";
		}
		else if (poolEncrypt == 4)
		{
			// "-"ハイフン
			ret = "-";
		}
		else if (poolEncrypt == 2)
		{
			// すべて実施
			ret = guidanceHandle.getGuidance("ENABLED");
		}
		else if (poolEncrypt == 1)
		{
			// すべて未実施
			ret = guidanceHandle.getGuidance("DISABLED");
		}
		else if (poolEncrypt == 0)
		{
			// "-"ハイフン
			ret = "-";
		}
		else
		{
			// 混在
			ret = guidanceHandle.getGuidance("MIXED");
		}

		return ret;
	}

	/**
	 * LDEVリストからDM属性のLDEVを排除し、POOL VOL候補としてチェックする。
	 *
	 * @param ldevDetailList LDEV情報のリスト
	 * @return checkPoolVolCandの判定結果
	 */
	public boolean checkNoDmAttribute(List<SJmoLdevDetail> ldevDetailList)
	{
		return checkPoolVolCand(
			getNoDmAttributeList(ldevDetailList)
		);
	}

		/**
		 * LDEVリストからDM属性のLDEVを排除して返す。
		 *
		 * @param ldevDetailList LDEV情報のリスト
		 * @return 上記リストからDM属性を排除したもの
		*/
		public List<SJmoLdevDetail> getNoDmAttributeList(List<SJmoLdevDetail> ldevDetailList)
		{
			// Keeps the input order and leaves the input list unchanged.
			ArrayList<SJmoLdevDetail> notDmPoolVolList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
			for (SJmoLdevDetail ldev : ldevDetailList)
			{
				if (!ldev.getBDM())
				{
					notDmPoolVolList.add(ldev);
				}
			}
			return notDmPoolVolList;
		}

	/**
	 * 指定プール以外のPOOL VOLを含むV-VOL PGを使用不可として調査する
	 *
	 * @param poolIndex
	 * @param ldevDetailList
	 * @param pgDetailList
	 * @param pgLdevInfoList
	 * @return 使用不可のPGリスト
	 */
	public List<SJmoPgIndex> checkUnusableNfCompressionPg(
		SJmoPoolIndex poolIndex,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoPgDetail> pgDetailList,
		List<SJmoPgLdevInfo> pgLdevInfoList)
	{
		if (ldevDetailList == null || pgDetailList == null || pgLdevInfoList == null)
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
				"ldevDetailList=" + ldevDetailList
				+";pgDetailList=" + pgDetailList
				+";pgLdevInfoList=" + pgLdevInfoList);
			SJctrPoolUtility.SJctrErrorDialog(107023);
		}

		List<SJmoPgIndex> retList = new ArrayList<SJmoPgIndex>(pgDetailList.size());
		for (SJmoPgDetail pgDetail : pgDetailList)
		{
			if (pgDetail.getBVirtSupport() && pgDetail.getBVirtMode())
			{
				// Binary search requires pgLdevInfoList to be sorted in the order its elements
				// compare against an SJmoPgDetail; a PG with no entry is counted as unusable.
				int pgLdevInfoIndex = Collections.binarySearch(pgLdevInfoList, pgDetail);
				if (pgLdevInfoIndex < 0)
				{
					SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
						"pgLdevInfo Search error:" + pgDetail.toString());
					retList.add(pgDetail);
					continue;
				}
				SJmoPgLdevInfo pgLdevInfo = pgLdevInfoList.get(pgLdevInfoIndex);

				List<SJmoLdevIndex> ldevIndexList = pgLdevInfo.getAlLdevIndex();
				boolean flgExcludePG = false;
				for (SJmoLdevIndex ldevIndex : ldevIndexList)
				{
					// ldevDetailList must likewise be sorted against SJmoLdevIndex; an LDEV that
					// cannot be found marks the whole PG unusable.
					int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
					if (ldevDetailIndex < 0)
					{
						SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
							"ldevDetail Search error:" + ldevIndex.toString());
						retList.add(pgDetail);
						break;
					}
					SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailIndex);
					if (ldevDetail.getbPoolVol())
					{
						// With a null poolIndex, any POOL VOL in the PG makes it unusable.
						if (poolIndex == null || poolIndex.getPoolId() != ldevDetail.getSPoolID())
						{//NFPGにあるPOOLVOLが混在した場合、使用不可と判断
							retList.add(pgDetail);
						}
						// Only the first POOL VOL found in the PG decides; later LDEVs in the same
						// PG are not examined.
						break;
					}
				}
			}
		}
		// Sorted so that checkUnusableNfVolume can binary search the result.
		Collections.sort(retList);
		return retList;
	}

	/**
	 *	使用不可のNFPGに含まれるVOLをpoolVolCandListから除外する
	 *
	 * @param UnusableNfPgList
	 * @param poolVolCandList
	 * @return 除外後のPOOL VOL候補リスト
	 */
	public List<SJmoLdevDetail> checkUnusableNfVolume(
		List<SJmoPgIndex> UnusableNfPgList,
		List<SJmoLdevDetail> poolVolCandList)
	{
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
		for (SJmoLdevDetail ldevDetail : poolVolCandList)
		{
			SJmoPgIndex pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(ldevDetail.getIFB4());
			pgIndex.setPG(ldevDetail.getIPG());
			// UnusableNfPgList must be sorted, as checkUnusableNfCompressionPg returns it; the
			// probe carries only FB4 and PG, so those two fields must be what the comparison uses.
			int searchPgIndex = Collections.binarySearch(UnusableNfPgList, pgIndex);
			if (searchPgIndex < 0)
			{// Pool対象ボリュームの場合
				retList.add(ldevDetail);
			}
		}

		checkPoolVolCand(retList);
		return retList;
	}

	/**
	 * 100%割り当て済みDPVOLをpoolVolCandListから除外する
	 *
	 * @param poolDetail プールモデル情報
	 * @param hdpRelationByPoolList プールに属するDPVOL割り当て情報リスト
	 * @param poolVolCandList POOL VOL候補リスト
	 * @return 100%割り当て済みを除外したPOOL VOL候補リスト
	*/
	public List<SJmoLdevDetail> checkFullAllocationDpVolume(
		SJmoPoolDetail poolDetail,
		List<SJmoHDPRelationByPool> hdpRelationByPoolList,
		List<SJmoLdevDetail> poolVolCandList)
	{
		// Returns the caller's own list, as does the path with no full allocation; only the
		// exclusion path builds a new list.
		if (poolDetail.getPoolKind() == 8)
		{
			// HDTプールの場合は除外しない
			return poolVolCandList;
		}

		// hdpRelationByPoolListからPoolIdにひもづくHDPRelationByPoolを検索
		int search = Collections.binarySearch(hdpRelationByPoolList, poolDetail);
		if (search < 0)
		{// ここには来ないはず
			SJctrLogUty.warn(getClass().getSimpleName(), "checkFullAllocationDpVolume", "POOL ID = " + poolDetail.toString());
			SJctrPoolUtility.SJctrErrorDialog(107023);
		}
		SJmoHDPRelationByPool hdpbypool = hdpRelationByPoolList.get(search);

		// 100%割り当て済みがあるかどうかを確認
		List<SJmoHDPRelation> hdpRelationPoolList = hdpbypool.getAlDPVOLInfo();

		boolean fullAllocationFlg = false;
		for (SJmoHDPRelation hdpRelation : hdpRelationPoolList)
		{
			// One DPVOL with this flag bit is enough; then every V-VOL is dropped from the
			// candidates, not only the fully allocated ones.
			if ((hdpRelation.getLSwapControlFlg() & 0x10000000L) != 0)
			{
				fullAllocationFlg = true;
				break;
			}
		}
		if (!fullAllocationFlg)
		{
			// 100%割り当て済みがないので除外する必要なし
			return poolVolCandList;
		}

		// DPVOLを除外する
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
		for (SJmoLdevDetail ldevDetail : poolVolCandList)
		{
			if (ldevDetail.getBVirtSupport() && ldevDetail.getBVirtMode())
			{// V-VOLの場合
				continue;
			}

			retList.add(ldevDetail);
		}

		checkPoolVolCand(retList);
		return retList;
	}

	/**
	 *	縮小後の「実測使用容量」が閾値を超えないかチェックする。
	 *
	 * @param poolDtl プール情報
	 * @param shrinkPoolVolInfList 縮小予定のPOOL VOL情報のリスト
	 * @param poolVolInfList プールVOL情報 全量縮小の場合現在のPOOLの情報、一部縮小の場合縮小対象外のVOLリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param vdevDetailList V-VOL割り当て情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 閾値を超えない場合はtrue、超えた場合はfalse
	*/
	public boolean checkShrinkableFromActualUsedToShrinkPool(
		SJmoPoolDetail poolDtl,
		List<SJmoPoolVolInfo> shrinkPoolVolInfList,
		List<SJmoPoolVolInfo> poolVolInfList,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoVdevDetail> vdevDetailList,
		List<SJmoPgDetail> pgDetailList)
	{
		// 縮小対象VOLがない場合はチェックしない
		if (shrinkPoolVolInfList.size() == 0)
		{
			return true;
		}

		// 総容量が実測容量以下の場合はチェックしない
		if (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())
		{
			return true;
		}

		return checkShrinkableFromActualUsed(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);
	}

		private boolean checkShrinkableFromActualUsed(
			SJmoPoolDetail poolDtl,
			List<SJmoPoolVolInfo> shrinkPoolVolInfList,
			List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList,
			List<SJmoVdevDetail> vdevDetailList,
			List<SJmoPgDetail> pgDetailList)
		{
			long afterShrinkActualUsed = getAfterShrinkActualUsed(poolDtl, shrinkPoolVolInfList, ldevDetailList, pgDetailList);
			long afterShrinkActualTotal = getAfterShrinkActualTotal(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList);

			// Multiplying before dividing keeps precision. With a total of 1000 pages and a
			// threshold of 80 the limit is 800, so 800 passes and 801 fails.
			return afterShrinkActualUsed <= ((afterShrinkActualTotal * poolDtl.getSPoolDepletionThreshold()) / 100L);
		}

	/**
	 *	「実測使用容量」の閾値を超えないかチェックしたうえで、削除可能なPOOL VOLを返す。
	 *
	 * @param poolDtl プール情報
	 * @param shrinkPoolVolInfList 縮小予定のPOOL VOL情報のリスト
	 * @param poolVolInfList プールVOL情報 全量縮小の場合現在のPOOLの情報、一部縮小の場合縮小対象外のVOLリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param vdevDetailList V-VOL割り当て情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 縮小後も実測使用容量が閾値内に収まるPOOL VOL情報のリスト
	*/
	public List<SJmoPoolVolInfo> getShrinkablePoolVolFromActualUsed(
		SJmoPoolDetail poolDtl,
		List<SJmoPoolVolInfo> shrinkPoolVolInfList,
		List<SJmoPoolVolInfo> poolVolInfList,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoVdevDetail> vdevDetailList,
		List<SJmoPgDetail> pgDetailList)
	{
		// 縮小対象VOLがない場合はチェックしない
		if (shrinkPoolVolInfList.size() == 0)
		{
			// Both early returns hand back the input list itself.
			return shrinkPoolVolInfList;
		}

		// 総容量が実測容量以下の場合はチェックしない
		if (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())
		{
			return shrinkPoolVolInfList;
		}

		List<SJmoPoolVolInfo> retList = new ArrayList<SJmoPoolVolInfo>(shrinkPoolVolInfList.size());
		// A single-element list is reused for every candidate; the null placeholder is always
		// replaced before the check runs.
		List<SJmoPoolVolInfo> checkPoolVolList = new ArrayList<SJmoPoolVolInfo>(1);
		checkPoolVolList.add(null);

		// Each volume is judged on its own, so the returned volumes are not checked as a combined
		// removal.
		for (SJmoPoolVolInfo checkPoolVol : shrinkPoolVolInfList)
		{
			checkPoolVolList.set(0, checkPoolVol);
			if (checkShrinkableFromActualUsed(poolDtl, checkPoolVolList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList))
			{
				retList.add(checkPoolVol);
			}
		}
		return retList;
	}

	/**
	 *	指定したプールのPOOL VOLを縮小したときの「実測使用容量」を返す。
	 *
	 * @param poolDtl プール情報
	 * @param poolVolInfList 縮小対象のPOOL VOLのリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 縮小した際の「実測使用容量」
	*/
	public long getAfterShrinkActualUsed(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList, List<SJmoPgDetail> pgDetailList)
	{
		long ret = 0;
		long shrinkVolReducePage = 0;

		// プール全体のデータ削減率(千分率)の計算
		long poolReducedRate = 0L;
		BigInteger logicalUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcLogicalUsedSubBlocks());
		BigInteger actualUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcActualUsedSubBlocks());

		// A zero logical count leaves the rate at 0, which avoids dividing by zero.
		if (0 < logicalUsedBlock.longValue())
		{
			BigInteger biPoolReduced = logicalUsedBlock.subtract(actualUsedBlock);
			// Per mille rate: logical 1000 and actual 400 give (600 * 1000) / 1000 = 600.
			// BigInteger keeps the multiplication by 1000 from overflowing long.
			biPoolReduced = biPoolReduced.multiply(BigInteger.valueOf(1000));
			biPoolReduced = biPoolReduced.divide(logicalUsedBlock);
			poolReducedRate = biPoolReduced.longValue();
		}

		for (SJmoPoolVolInfo poolVolInfo : poolVolInfList)
		{
			SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolVolInfo);
			if (ldevDetail == null)
			{// ここには来ないはず
				SJctrLogUty.warn(getClass().getSimpleName(), "getAfterShrinkActualUsed", "ldevDetail search error:" + poolVolInfo.toString());
				SJctrErrorDialog(107023);
			}
			SJmoPgDetail pgDetail = getPgDetail(pgDetailList, ldevDetail);
			if (pgDetail == null)
			{// ここには来ないはず
				SJctrLogUty.warn(getClass().getSimpleName(), "getAfterShrinkActualUsed", "pgDetailList search error:" + poolVolInfo.toString());
				SJctrErrorDialog(107023);
			}

			if (ldevDetail.getByVolumeType() != 0x01 && pgDetail.getDriveType() == 0x09)
			{// flashPK にあるPOOLVOLのみ計算する
				// Rounded up per volume: 7 used pages at rate 600 give 4200 / 1000.0 = 4.2, which
				// becomes 5.
				shrinkVolReducePage += (long)Math.ceil((poolVolInfo.getLPoolVolUsedPages() * poolReducedRate) / 1000.0);
			}
		}

		ret = poolDtl.getLPoolActualUsedPages() + shrinkVolReducePage;
		// The reduction added back is capped at the pool's used page count.
		if (ret > poolDtl.getPoolUsedPages())
		{
			ret = poolDtl.getPoolUsedPages();
		}

		return ret;
	}

    /**
     * Returns the LDEV Detail which matches the SJmoLdevIndex data.
     *
     * @param ldevDetailList
     *            the list of LDEV details to search
     * @param ldevIndex
     *            the key to search for
     * @return the matching LDEV detail, or {@code null} if no match is found
     */
    public SJmoLdevDetail getLdevDetail(final List<SJmoLdevDetail> ldevDetailList,
            final SJmoLdevIndex ldevIndex) {

        SJmoLdevDetail ret = null;

        // The list must be sorted in the order its elements compare to SJmoLdevIndex, otherwise
        // the result is undefined. Any negative index means no match, and with duplicates any one
        // of the equal entries may be returned.
        final int listIndex = java.util.Collections.binarySearch(ldevDetailList, ldevIndex);
        if (listIndex >= 0) {
            ret = ldevDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Returns the PG Detail which matches the LDEV Detail data.
     *
     * @param pgDetailList
     *            the list of PG details to search
     * @param ldevDetail
     *            the LDEV detail to derive the search key from
     * @return the matching PG detail, or {@code null} if no match is found
     */
    public SJmoPgDetail getPgDetail(final List<SJmoPgDetail> pgDetailList, final SJmoLdevDetail ldevDetail) {
        // The key is built only from the LDEV's FB4 and PG values, so every LDEV on the same PG
        // maps to the same PG detail.
        final SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDetail.getIFB4());
        pgIndex.setPG(ldevDetail.getIPG());

        return getPgDetail(pgDetailList, pgIndex);
    }

    /**
     * Returns the PG Detail which matches the PGIndex data.
     *
     * @param pgDetailList
     *            the list of PG details to search
     * @param pgIndex
     *            the PG index key to search for
     * @return the matching PG detail, or {@code null} if no match is found
     */
    public SJmoPgDetail getPgDetail(final List<SJmoPgDetail> pgDetailList, final SJmoPgIndex pgIndex) {
        SJmoPgDetail ret = null;

        // The list must be sorted in the order its elements compare to SJmoPgIndex. A negative
        // index means no match.
        int listIndex = java.util.Collections.binarySearch(pgDetailList, pgIndex);
        if (listIndex >= 0) {
            ret = pgDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Returns the VDEV Detail which matches the PGIndex data.
     *
     * @param vdevDetailList
     *            the list of VDEV details to search
     * @param pgIndex
     *            the PG index key to search for
     * @return the matching VDEV detail, or {@code null} if no match is found
     */
    public SJmoVdevDetail getVdevDetail(final List<SJmoVdevDetail> vdevDetailList, final SJmoPgIndex pgIndex) {
        SJmoVdevDetail ret = null;

        // The list must be sorted in PGINDEX_COMPARATOR order for this search to be defined. A
        // negative index means no match.
        int listIndex = java.util.Collections.binarySearch(vdevDetailList, pgIndex, PGINDEX_COMPARATOR);
        if (listIndex >= 0) {
            ret = vdevDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * Estimates the pool's actual total capacity (in pages) after a shrink is
     * applied, based on the pool's pack (PG) layout.
     * <p>
     * For each pack referenced by {@code poolVolInfList}, the smaller of two values
     * is counted: the pool volume capacity allocated to that pack and the pool's
     * actual capacity for that pack (computed from the PG's VDEV physical size).
     * When the PG capacity is smaller than the pool volume capacity, a fixed
     * overhead is subtracted from the result.
     * </p>
     *
     * @param poolDtl              the pool whose capacity is estimated
     * @param shrinkPoolVolInfList the pool volumes that will be removed by the shrink
     * @param poolVolInfList       all pool volumes that currently belong to the pool
     * @param ldevDetailList       details of the pool volumes (used to locate each PG)
     * @param vdevDetailList       details of the internal volumes that form each PG
     * @return the pool's actual total capacity, in pages, after the shrink
     */
    public long getAfterShrinkActualTotal(final SJmoPoolDetail poolDtl,
            final List<SJmoPoolVolInfo> shrinkPoolVolInfList,
            final List<SJmoPoolVolInfo> poolVolInfList, final List<SJmoLdevDetail> ldevDetailList,
            final List<SJmoVdevDetail> vdevDetailList) {

        long AfterShrinkActualTotal = 0;
        long headPoolVolCap = 0;
        // The maps are sized from the input lists. poolVolCapMap sums allocated pages per PG, and
        // pgActCapMap holds each PG's page count taken from its VDEV.
        Map<Integer, Long> poolVolCapMap = new HashMap<Integer, Long>(poolVolInfList.size());
        Map<Integer, Long> pgActCapMap = new HashMap<Integer, Long>(vdevDetailList.size());

        for (SJmoPoolVolInfo poolvol : poolVolInfList) {
            // Skip pool volumes that will be removed by the shrink; only a removed head
            // pool volume affects the result.
            int shrinkPoolVolIndex = Collections.binarySearch(shrinkPoolVolInfList, poolvol);
            // A non-negative index means the volume is in the shrink list. That list must be
            // sorted in the order SJmoPoolVolInfo compares itself, or the search can miss a member
            // and count a removed volume.
            if (shrinkPoolVolIndex >= 0) {
                if (poolvol.isHeadPoolVol()) {
                    // This is assigned, not added, so the same 100 is subtracted at the end
                    // however many removed pool volumes are head pool volumes. Nothing is
                    // subtracted when none is.
                    headPoolVolCap = 100;
                }
                continue;
            }

            // The pool volume itself serves as the LDEV index key, so ldevDetailList must be
            // sorted in the order its elements compare to that key.
            SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolvol);
            if (ldevDetail == null) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getlAfterShrinkActualTotal", "ldevDetailList Search error:" + poolvol.toString());
                SJctrErrorDialog(107023);
            }

            // Uniquely identify the PG this pool volume belongs to;
            // per-pack totals are tracked by this comparable key.
            final SJmoPgIndex searchPg = new SJmoPgIndex();
            searchPg.setFB4(ldevDetail.getIFB4());
            searchPg.setPG(ldevDetail.getIPG());

            // Pool volumes whose PGs give the same getIndex value share one entry in both maps.
            // Their allocated pages are summed, and their PG capacity is read once.
            int pgIndex = searchPg.getIndex();

            Long pgActCap;

            // Accumulate this pool volume's capacity allocated to its pack (PG).
            pgActCap = poolVolCapMap.get(pgIndex);
            if (pgActCap == null) {
                pgActCap = poolvol.getLPoolVolPages();
            }
            else {
                pgActCap = pgActCap + poolvol.getLPoolVolPages();
            }
            poolVolCapMap.put(pgIndex, pgActCap);

            // Once per PG, compute the pool's actual capacity for that PG from
            // the VDEV physical size (in pages).
            if (!pgActCapMap.containsKey(pgIndex)) {
                // Only the first pool volume seen for each PG triggers this search; later ones
                // reuse the stored page count.
                SJmoVdevDetail vdevDtl = getVdevDetail(vdevDetailList, searchPg);

                if (vdevDtl == null) {
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "getlAfterShrinkActualTotal", "vdevDetailList Search error:" + searchPg.toString());
                    SJctrErrorDialog(107023);
                }

                // Both divisions are integer divisions, so partial pages are dropped. For example,
                // a maximum LBA of 86016 halves to 43008 and, with a page size of 42, gives 1024
                // pages; a maximum LBA of 86090 also gives 1024.
                long pgPage = (vdevDtl.getLVdevPhyMaxLba() / 2) / poolDtl.getPageSize();
                pgActCapMap.put(pgIndex, pgPage);
            }
        }

        // For each PG, take the smaller of the allocated pool volume capacity
        // and the pool's actual capacity, subtracting a fixed overhead when the
        // PG capacity is smaller than the pool volume capacity.
        for (Integer pgIndex : poolVolCapMap.keySet()) {
            long poolVolCap = poolVolCapMap.get(pgIndex);
            // Every key in poolVolCapMap was put into pgActCapMap in the same loop pass, so this
            // unboxing finds a value for each key.
            long pgCap = pgActCapMap.get(pgIndex);
            AfterShrinkActualTotal += Math.min(poolVolCap, pgCap);
            if (pgCap < poolVolCap) {
                // The fixed amount is taken once for each PG whose capacity is below its allocated
                // pool volume capacity, and not when the two are equal. For example, 5000
                // allocated pages on a 4000-page PG add 4000 and then subtract 2926, leaving 1074
                // for that PG.
                AfterShrinkActualTotal -= 2926;
            }
        }
        // This is subtracted after the per-PG sums, so it applies once to the whole pool and not
        // once per PG.
        AfterShrinkActualTotal -= headPoolVolCap;
        return AfterShrinkActualTotal;
    }

    /**
     * Displays the Pool's Basic Usable Total Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolTotalBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPages = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            // This check gates every capacity display here, not only the FMC ones. A pool with
            // zero FMC actual pages shows "-" whatever unit is asked for.
            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            // Enum valueOf throws IllegalArgumentException for a name that is not a UNIT constant
            // and NullPointerException for null. Nothing here catches either.
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            // A mapped type of -1 is shown as "?" and not converted.
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            lPoolPages = poolDetail.getLPoolActualPages();

            // Pages are shown as the raw count, with no page-size or emulation conversion, and the
            // PAGE unit string is still appended.
            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolPages);
            }
            else {

                // The CYL unit is not offered for mapped emulation type 625; "-" is returned
                // instead.
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                // The product is passed on as KB. For example, 1000 pages with a page size of 42
                // give 42000 KB, which valueOf turns into blocks before toString formats them in
                // the chosen unit.
                lPoolCapa = lPoolPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);

            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            // The unit string is appended on every path that reaches here, including PAGE.
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            // Without a pool detail the result is just "?", with no unit appended.
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the Pool's Basic Usable Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolUsedBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // The flow matches the total display, using actual used pages in place of actual
            // pages.
            long lPoolBasicUsedPages = poolDetail.getLPoolActualUsedPages();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolBasicUsedPages);
            }
            else {

                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolBasicUsedPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);

            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Returns the current used capability by percentage if the pool is a Basic Usable Pool.
     *
     * @param poolDtl
     *            the POOL detail
     * @param comUtl
     *            the object which holds the client commons
     * @param strCapaUnit
     *            the capacity unit string
     * @return the used percentage string
     */
    public String toPoolCurrentUsedBasicUsableCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {

        StringBuffer buf = new StringBuffer();

        String strPoolUsedCapa = "?";

        SJctrCapacityUtility.UNIT oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        if ((null != poolDtl) && (null != comUtl)) {
            // The unit is parsed before the other checks, so an unknown unit name throws even
            // where "-" would otherwise be returned.
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            if (0L == poolDtl.getLPoolFmcActualPages()) {
                return HAIFUN_STR;
            }
            // This tests the raw emulation type, not the changeEmulationType result that the
            // capacity displays use.
            if ((0 == poolDtl.getEmulationType()) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }

            double dRatio = -1;
            int iRatio = -1;
            long lPoolActualPages = poolDtl.getLPoolActualPages();
            long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();

            // A zero total shows "-". It is tested before the negative check, so it never reaches
            // the division.
            if (lPoolActualPages == 0) {
                return HAIFUN_STR;
            }
            if ((lPoolActualPages < 0) || (lPoolActualUsedPages < 0)) {
                return "?";
            }
            // When used pages exceed the total, iRatio stays -1 and the default "?" is shown.
            if (lPoolActualPages >= lPoolActualUsedPages) {
                dRatio = (double) lPoolActualUsedPages / (double) lPoolActualPages;
                dRatio = dRatio * 100;

                // Show at least 1 when some pages are used but truncation would give 0
                if ((0 < dRatio) && (1 > dRatio)) {
                    iRatio = 1;
                }
                else {
                    // This truncates and does not round. For example, 999 used of 1000 gives 99.9
                    // and shows 99, 3 of 1000 gives 0.3 and shows 1 through the branch above, and
                    // 0 used shows 0.
                    iRatio = (int) dRatio;
                }
            }
            if ((0 <= iRatio) && (100 >= iRatio)) {
                strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
            }

        }

        buf.append(strPoolUsedCapa);

        // The result is cached in POOL_USED_CAPACITY, while the early returns above bypass the
        // cache.
        return getCache(buf.toString(), POOL_USED_CAPACITY);
    }

    /**
     * Displays the Pool's enlargement factor by percentage.
     *
     * @param poolDtl
     *            the POOL detail
     * @param comUtl
     *            the object which holds the client commons
     * @param strCapaUnit
     *            the capacity unit string
     * @return the enlargement factor string
     */
    public String toPoolCurrentEnlargementFactor(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
        StringBuffer buf = new StringBuffer();

        String strEnlargementFactor = "?";

        SJctrCapacityUtility.UNIT oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        if ((null != poolDtl) && (null != comUtl)) {
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            if (0L == poolDtl.getLPoolFmcActualPages()) {
                return HAIFUN_STR;
            }
            if ((0 == poolDtl.getEmulationType()) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                return HAIFUN_STR;
            }

            double dRatio = -1;
            int iRatio = -1;
            long lPoolPages = poolDtl.getPoolPages();
            long lPoolActualPages = poolDtl.getLPoolActualPages();

            if ((lPoolPages < 0) || (lPoolActualPages < 0)) {
                return "?";
            }
            // The factor is total pool pages over actual pages, as a percentage. For example, 1500
            // over 1000 gives 150, and 1005 over 1000 gives 100.5, which the branch below shows as
            // 101.
            dRatio = (double) lPoolPages / (double) lPoolActualPages;
            dRatio = dRatio * 100;

            // Show 101 when the ratio is just above 100 but truncation would give 100
            if ((100 < dRatio) && (101 > dRatio)) {
                iRatio = 101;
            }
            else {
                iRatio = (int) dRatio;
            }

            // Values below 100 leave the "?" default.
            if (100 <= iRatio) {
                strEnlargementFactor = SJctrComUtility.toDecString(iRatio);
            }
        }

        buf.append(strEnlargementFactor);
        // Unlike the other displays, this result is not passed through getCache.
        return buf.toString();
    }

    /**
     * Displays the FMC Basic Usable Total Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCBasicUsableTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lFmcActualCapa;
        long lFmcActualBlocks;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            long poolFmcAcutalPages = poolDetail.getLPoolFmcActualPages();

            if (0L == poolFmcAcutalPages) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                // Here the FMC actual pages value that gated the method is also the value
                // displayed.
                stRtn = Long.toString(poolFmcAcutalPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lFmcActualCapa = poolFmcAcutalPages * lPoolPageSize;

                lFmcActualBlocks = comUtil.getCapacityUtility().valueOf(lFmcActualCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lFmcActualBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the FMC Basic Usable Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCBasicUsableUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        int iEmulation = 0;
        long lActualUsedBlocks = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // This value is already in sub-blocks, so unlike the page-based displays it is not
            // multiplied by the page size. Only the PAGE unit converts it back, through getPages.
            lActualUsedBlocks = poolDetail.getLPoolFmcActualUsedSubBlocks();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {

                long lAcutalUsedPages = getPages(iEmulation, lActualUsedBlocks, comUtil);

                stRtn = Long.toString(lAcutalUsedPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                stRtn = comUtil.getCapacityUtility().toString(lActualUsedBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays total Pool capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCTotalCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // The total shown is the logical page count, while the gate above still tests the FMC
            // actual pages.
            long lPoolFmcTotalPages = poolDetail.getLPoolFmcLogicalPages();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                stRtn = Long.toString(lPoolFmcTotalPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolFmcTotalPages * lPoolPageSize;

                lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, oCapa2, iEmulation);

                stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * Displays the FMC Used Capacity in the specified capacity unit.
     *
     * @param poolDetail
     *            the POOL detail
     * @param strCapaUnit
     *            the capacity unit to convert to
     * @param comUtil
     *            the object which holds the client commons
     * @return the display string
     */
    public String toPoolFMCUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
        String stRtn = "";

        SJctrCapacityUtility.UNIT oCapa;
        SJctrCapacityUtility.UNIT oCapa2;
        int iEmulation = 0;
        long lPoolFmcUsedBlocks;

        oCapa = SJctrCapacityUtility.UNIT.BLOCK;
        oCapa2 = SJctrCapacityUtility.UNIT.KB;

        if (poolDetail != null) {

            if (0L == poolDetail.getLPoolFmcActualPages()) {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }

            iEmulation = poolDetail.getEmulationType();
            oCapa = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

            iEmulation = changeEmulationType(iEmulation);
            if (iEmulation == -1) {
                return getCache("?", POOL_CAPACITY);
            }

            // Logical used sub-blocks go straight to toString; only the PAGE unit converts them,
            // through getPages.
            lPoolFmcUsedBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();

            if (oCapa.equals(SJctrCapacityUtility.UNIT.PAGE)) {
                long lFmcUsedPages = getPages(iEmulation, lPoolFmcUsedBlocks, comUtil);
                stRtn = Long.toString(lFmcUsedPages);
            }
            else {
                if ((625 == iEmulation) && oCapa.equals(SJctrCapacityUtility.UNIT.CYL)) {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }

                stRtn = comUtil.getCapacityUtility().toString(lPoolFmcUsedBlocks, oCapa, iEmulation);
            }

            strCapaUnit = comUtil.getCapacityUtility().getUnitString(oCapa);
            stRtn = stRtn + " " + strCapaUnit;
        }
        else {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

	/** For Sc Balance 削減側集計 FMC縮退容量を表示する */
	public String toPoolReducedFMCCapacityDisplay(final SJmoPoolDetail poolDetail, String strCapaUnit , final SJctrComUtility comUtil)
	{
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		int iEmulation = 0;
		long lPoolFMCLogicalBlocks = 0;				// 総論理FMC使用容量(Unit=Block)
		long lPoolFMCActualBlocks = 0;				// 総物理FMC使用容量(Unit=Block)
		long lPoolFMCReducedBlocks = 0;				// 総FMC縮退容量(Unit=Block)
		long lPoolFMCReducedPages;					// 総FMC縮退容量(Unit=ページ)

		if(null != poolDetail)
		{
			// A pool with no FMC actual pages has nothing to reduce and shows "-".
			if(0==poolDetail.getLPoolFmcActualPages())
			{
				return getCache(HAIFUN_STR, POOL_CAPACITY);
			}

			iEmulation = poolDetail.getEmulationType();							// Emulation
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			// An emulation that changeEmulationType maps to -1 is shown as "?".
			if(iEmulation == -1)
			{
				return getCache("?", POOL_CAPACITY);
			}
			lPoolFMCLogicalBlocks = poolDetail.getLPoolFmcLogicalUsedSubBlocks();  	// 総論理FMC使用容量(Unit=Block)
			lPoolFMCActualBlocks = poolDetail.getLPoolFmcActualUsedSubBlocks();    	// 総物理FMC使用容量(Unit=Block)
			// Reduced capacity is logical minus actual usage. For example, 800 - 300 = 500 blocks.
			lPoolFMCReducedBlocks = lPoolFMCLogicalBlocks-lPoolFMCActualBlocks;	// 総FMC縮退容量(Unit=Block)

			if(selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
			{
				lPoolFMCReducedPages = getPages(iEmulation, lPoolFMCReducedBlocks, comUtil);
				stRtn = Long.toString(lPoolFMCReducedPages);
			}
			else
			{
				// Emulation 625 has no cylinder form, so CYL shows "-".
				if((625==iEmulation) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
				{
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				else
				{
					stRtn = comUtil.getCapacityUtility().toString(lPoolFMCReducedBlocks, selCapaUnit, iEmulation);
				}
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		}
		else
		{
			stRtn = "?";
		}

		return getCache(stRtn, POOL_CAPACITY);
	}

	/** For Sc Balance 削減側集計 POOL_FMC_REDUCED_RATE */
	public String toPoolFMCReducedRate(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtl, final String strCapaUnit)
	{
		StringBuffer buf = new StringBuffer();
		String strReducedRate = "?";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		
		if(null != poolDtl && null != comUtl)
		{
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			// No FMC pages, or raw emulation 0 in CYL units, shows "-" rather than a rate.
			if((0==poolDtl.getLPoolFmcActualPages()) || 
			   ( (0==poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)))
			{
				return HAIFUN_STR;
			}

			double dReducedRate = -1D;
			int iRatio = -1;
			long lPoolLogicalBlocks = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
			long lPoolActualBlocks = poolDtl.getLPoolFmcActualUsedSubBlocks();
			// 総論理がゼロ、設定なし、論理<実容量のときは集計しない
			if(lPoolLogicalBlocks == 0)
			{
				return Integer.toString(0);
			}
			if(lPoolLogicalBlocks < 0 || lPoolActualBlocks < 0)
			{
				return "?";
			}
			// Logical 1000 and actual 400 gives 60.0. Results outside 0..99, including actual
			// above logical, fall through and stay "?".
			dReducedRate = (double)(lPoolLogicalBlocks - lPoolActualBlocks) / lPoolLogicalBlocks * 100;
			// Rates above 0 but below 1 show as 1, so a real reduction never reads as 0.
			if(0 < dReducedRate && 1 > dReducedRate)
			{
				iRatio = 1;	// 0を超え、1未満は1としておく(=0にはしない)
			} else {
				iRatio = (int)dReducedRate;
			}
			if(0<=iRatio && 99>=iRatio)
			{
				strReducedRate = SJctrComUtility.toDecString(iRatio);
			}
		}

		buf.append(strReducedRate);
		return getCache(buf.toString(), POOL_USED_CAPACITY);
	}

	 /** For Sc Balance 削減側集計 POOL_FMC_ENLARGEMENT_FACTOR */
    public String toPoolFMCEnlargementFactor(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtl , final String strCapaUnit)
    {
        StringBuffer buf = new StringBuffer();
        String strFMCEnlargementFactor = "?";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        
        if(null != poolDtl && null != comUtl)
        {
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            long lPoolFMCActualPages = poolDtl.getLPoolFmcActualPages();
            if(0 == lPoolFMCActualPages)
            {
                return HAIFUN_STR;
            }
            if((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL))
            {
                return HAIFUN_STR;
            }

            double dEnlargementFactor = -1D;
            int iRatio = -1;
            long lPoolFMCLogicalPages = poolDtl.getLPoolFmcLogicalPages();
            // 論理がゼロ、設定なし、論理<実容量のときは集計しない
            if(lPoolFMCLogicalPages < 0 || lPoolFMCActualPages < 0)
            {
                return "?";
            }
            // Logical 300 pages over actual 200 gives 150. Only results of 100 or more are shown,
            // otherwise the value stays "?".
            dEnlargementFactor = (double)lPoolFMCLogicalPages / lPoolFMCActualPages * 100;
            // Values just above 100 show as 101, so any enlargement never reads as exactly 100.
            if(100 < dEnlargementFactor && 101 > dEnlargementFactor)
            {
                iRatio = 101; // 100を超え、101未満は101としておく(=100にはしない)
            } else {
                iRatio = (int)dEnlargementFactor;
            }
            if(100 <= iRatio)
            {
                strFMCEnlargementFactor = SJctrComUtility.toDecString(iRatio);
            }
        }
        buf.append(strFMCEnlargementFactor);
        // This result is returned without going through getCache, unlike the sibling methods.
        return buf.toString();
    }

	/** For POOL 一般側集計 Basic容量-縮退前容量(GB)[使用容量／容量]表示 */
	public String toPoolBasicCapaBeforeShrinkingDisplay(final SJmoPoolDetail poolDtl, final SJctrComUtility comUtil)
	{
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		if(null==poolDtl || null==comUtil)
		{
			return getCache(strRtn, BASIC_BEFORE_CAP);
		}
		
		// Pools without FMC actual pages show "-" in all three fields.
		if(poolDtl.getLPoolFmcActualPages()==0)
		{
			strRtn = toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
			return getCache(strRtn, BASIC_BEFORE_CAP);
		}
		
		long lPoolActualPages = poolDtl.getLPoolActualPages();
		long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
		long lPageSize = poolDtl.getPageSize();
		// Pages times page size is passed to the display as KB. The display is used only when
		// neither product is negative, otherwise it stays "?/?/?".
		long lPoolActualCapa = lPoolActualPages * lPageSize;
		long lPoolActualUsedCapa = lPoolActualUsedPages * lPageSize;
		
		if(lPoolActualCapa>=0 && lPoolActualUsedCapa>=0)
		{
			strRtn = toCapaRatioSumaryDisplay(lPoolActualUsedCapa, lPoolActualCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}
		
		return getCache(strRtn, BASIC_BEFORE_CAP);
	}

	/** For POOL 一般側集計 Basic容量-縮退後容量(GB)[使用容量／容量]表示 */
	public String toPoolBasicCapaAfterShrinkingDisplay(
			final SJmoPoolDetail poolDtl , final SJctrComUtility comUtil ,
			final List<SJmoPoolVolInfo> poolVolInfList , final List<SJmoLdevDetail> ldevDetailList ,
			final List<SJmoPgDetail> pgDetailList , final List<SJmoVdevDetail> vdevDetailList ,
			final List<SJmoPoolVolInfo> allPoolVolInfoList
	)
	{
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		// Any null argument gives the all-"?" display.
		if(null==poolDtl || null==comUtil
				|| null==poolVolInfList || null==ldevDetailList || null==pgDetailList || null==vdevDetailList
				|| null==allPoolVolInfoList
				)
		{
			return getCache(strRtn, BASIC_AFTER_CAP);
		}

		if(poolDtl.getLPoolFmcActualPages()==0)
		{
			strRtn = toRatioSummaryDisplay(HAIFUN_STR,HAIFUN_STR,HAIFUN_STR);
			return getCache(strRtn, BASIC_AFTER_CAP);
		}

		long lPoolActualPages = 0;
		long lPoolActualUsedPages = 0;
		long lPageSize = 0;
		long lPoolActualCapa = 0;
		long lPoolActualUsedCapa = 0;

		lPoolActualPages =getAfterShrinkActualTotal(poolDtl, poolVolInfList, allPoolVolInfoList, ldevDetailList, vdevDetailList);
		lPoolActualUsedPages = getAfterShrinkActualUsed(poolDtl, poolVolInfList, ldevDetailList, pgDetailList);

		lPageSize = poolDtl.getPageSize();
		lPoolActualCapa = lPoolActualPages * lPageSize;
		lPoolActualUsedCapa = lPoolActualUsedPages * lPageSize;
		
		if(lPoolActualCapa>=0 && lPoolActualUsedCapa>=0)
		{
			strRtn = toCapaRatioSumaryDisplay(lPoolActualUsedCapa, lPoolActualCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
		}

		return getCache(strRtn, BASIC_AFTER_CAP);
	}

	/** 仮想化モード表示 */
	public String toVirtualizationModeDisplay(final SJmoLdevDetail ldev)
	{
		String str = "?";
		if(null != ldev){
			// An LDEV without virtualization support shows "-". A null LDEV shows "?".
			if(ldev.getBVirtSupport()){
				if(ldev.getBVirtMode())
				{
				    str = guidanceHandle.getGuidance("ENABLED");
				}else{
				    str = guidanceHandle.getGuidance("DISABLED");
				}
			}else{
				return getCache(HAIFUN_STR, VIRTUAL_MODE);
			}
		}
		return getCache(str, VIRTUAL_MODE);
	}

	/** 仮想化スペース使用表示 */
	public String toVirtualizationSpaceUsedDisplay(final SJmoLdevDetail ldev)
	{
		String str = "?";
		if(null != ldev){
			if(ldev.getBVirtSupport()){
				if(ldev.getBVirtSpaceUsed())
				{
				    str = guidanceHandle.getGuidance("YES");
				}else{
				    str = guidanceHandle.getGuidance("NO");
				}
			}else{
				return getCache(HAIFUN_STR, VIRTUAL_MODE);
			}
		}
		return getCache(str, VIRTUAL_SPACE_USED);
	}

	/** Snapshot Used Capacity利用容量（キャッシング処理は共通I/Fでカバー） */
	public String toSnapshotUsedCapacityDisplay(final SJmoPoolDetail poolDtl , final SJmoPoolUsedCapacity poolUsedCap , final String strClmUnit ,
												final SJctrComUtility comUtil, final boolean summaryFlg)
	{
		StringBuffer buf = new StringBuffer();
		String strSnapshotUsedCapacity = "?";

		if((null != poolDtl) && (null != poolUsedCap) && (null != strClmUnit) && (null != comUtil))
		{
			SJctrCapacityUtility capaUtl = comUtil.getCapacityUtility();
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
			int iEmuType = poolDtl.getEmulationType();
			iEmuType = changeEmulationType(iEmuType);
			long lSnapshotUsedCapacityBlocks = poolUsedCap.getLSnapshotUsedCapacity();
			String strUnit;

			if(iEmuType == -1 || lSnapshotUsedCapacityBlocks < 0)
			{
				if(summaryFlg)
				{
					// Summary mode returns a two-field "?" directly, without caching.
					return toRatioSummaryDisplay("?","?");
				}
				else
				{
					return getCache("?", SNAPSHOT_USED_CAPACITY);
				}
			}

			// Option bit 0x20000000 is tested on the long flag word.
			boolean directMappingFlg = 0 != (poolDtl.getLPoolOptionFlag() & 0x20000000L);
			boolean tierFlg = 0 != (poolDtl.getITierControlInfo() & 0x80);
			// True only when both bits 0x80 and 0x10 are set, since 144 equals 0x90.
			boolean hrtFlg = 144 == (poolDtl.getITierControlInfo() & 0x90);

			// A snapshot value is shown only for raw emulation type 0 on pool kind 2 with the
			// option bit and both tier checks off. Every other combination yields "-".
			if((!(iEmuType == 625 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)))
					&& (poolDtl.getEmulationType() == 0)
					&& (poolDtl.getPoolKind() == 2)
					&& (!directMappingFlg)					//DP Direct Mappping Off
					&& (!tierFlg)
					&& (!hrtFlg)
				 )
			{
				if(summaryFlg)
				{
					toRatioSummaryDisplay("?","?");
					
					SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
					long lPoolCapaMB = poolDtl.getPoolCapa();	// Pool Capacityの単位はMB
					// The pool capacity is in MB, so it is converted to blocks to share a unit
					// with the snapshot block count before the ratio is taken.
					long lPoolCapaBlocks = capaUtil.valueOf(lPoolCapaMB, SJctrCapacityUtility.UNIT.MB);
					String iPoolUsedPer = capaRatioCalculation(lSnapshotUsedCapacityBlocks, lPoolCapaBlocks);

					String SnapshotCapaStr = capaUtil.toUnitString(lSnapshotUsedCapacityBlocks);
					strSnapshotUsedCapacity = toRatioSummaryDisplay(SnapshotCapaStr, iPoolUsedPer);
				}
				else
				{
					if(clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE))
					{
						long lSnapshotCapacityPages = getPages(iEmuType, lSnapshotUsedCapacityBlocks, comUtil);
						strSnapshotUsedCapacity = Long.toString(lSnapshotCapacityPages);
					}
					else
					{
						strSnapshotUsedCapacity = capaUtl.toString(lSnapshotUsedCapacityBlocks, clmUnit, iEmuType);
					}
					strUnit = capaUtl.getUnitString(clmUnit);
					strSnapshotUsedCapacity = strSnapshotUsedCapacity + " " + strUnit;
				}
			}
			else
			{
				if(summaryFlg)
				{
					return toRatioSummaryDisplay(HAIFUN_STR, HAIFUN_STR);
				}
				else
				{
					return getCache(HAIFUN_STR, SNAPSHOT_USED_CAPACITY);
				}
			}
		}

		buf.append(strSnapshotUsedCapacity);
		return getCache(buf.toString(), SNAPSHOT_USED_CAPACITY);
	}

	public static int getPoolSavingRate(SJmoPoolDetail poolDtl) {
		int savingRate = -2;
		long lPoolLogicalBlocks = poolDtl.getLPoolFmcLogicalUsedSubBlocks();
		// A negative logical count leaves the sentinel -2. Zero returns 0 before the division.
		if (0 <= lPoolLogicalBlocks) {
			if (lPoolLogicalBlocks == 0) {
				return 0;
			}
			long lPoolActualBlocks = poolDtl.getLPoolFmcActualUsedSubBlocks();
			// Integer percent of logical usage that was saved. Logical 1000 and actual 400 gives
			// 60.
			savingRate = ((int) ((lPoolLogicalBlocks-lPoolActualBlocks)*100/lPoolLogicalBlocks));
			// A small positive saving such as 1000 versus 995 truncates to 0, so it is raised to 1
			// to stay distinguishable from no saving.
			if ((savingRate == 0) && (0 < (lPoolLogicalBlocks-lPoolActualBlocks))) {
				savingRate++;
			}
		}
		return savingRate;
	}

	public static long getCapPOOLAssigned(List<SJmoPoolVolInfo> poolVolList){
		long ret =0;
		for (SJmoPoolVolInfo poolVolInfo : poolVolList) {
			ret += poolVolInfo.getLPoolVolPages();
		}
		return ret;
	}

	public static int getPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList){
		return getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList, null);
	}

	public static int getPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList, List<SJmoLdevDetail> expandPoolVolList){

		int ret = 0;
		// Returns 0 when there are no VDEVs, or when there are neither pool volumes nor expanded
		// volumes.
		if ((scVdevDtlList == null) || scVdevDtlList.isEmpty())
		{
			return ret;
		}
		if (((poolVolList == null) || poolVolList.isEmpty()) &&
			((expandPoolVolList == null) || expandPoolVolList.isEmpty()))
		{
			return ret;
		}

		// The physical LBA total and the expanded-volume LBA total are both divided by this same
		// factor, so they add and compare as pages.
		long pageSize = poolDtl.getPageSize()*2;

		long vdevPhyCapLba = 0;
		for (SJmoVdevDetail vdevDtl : scVdevDtlList) {
			vdevPhyCapLba += vdevDtl.getLVdevPhyMaxLba();
		}
		long vdevPhyCapPage = vdevPhyCapLba / pageSize;

		long poolAssignedCap = 0;
		if (poolVolList != null) {
			poolAssignedCap = getCapPOOLAssigned(poolVolList);
		}

		long expandLdevPageSize = 0;
		if (expandPoolVolList != null){
			long expandLdevLbaSize = 0;
			for (SJmoLdevDetail expPoolVol : expandPoolVolList) {
				expandLdevLbaSize += expPoolVol.getLLDEVLBASize();
			}
			expandLdevPageSize = expandLdevLbaSize / pageSize;
		}
		long tortalPoolVolCap = poolAssignedCap + expandLdevPageSize;

		long minCap = Math.min(vdevPhyCapPage, tortalPoolVolCap);
		// Ratio of pool-volume pages to the smaller of the two totals, in integer percent. With
		// 1200 pool pages over 1000 physical pages the result is 120. While pool pages stay at or
		// below the physical pages, the result is 100.
		ret = (int) (tortalPoolVolCap * 100 / minCap);
		// Truncation can hide a small excess. 1005 pages over 1000 gives 100, which is bumped to
		// 101 so any overrun reads above 100.
		if ((ret==100) && (0 < (tortalPoolVolCap - minCap))) {
			ret++;
		}

		return ret;
	}

	public static boolean checkPGExpantionRate(SJmoPoolDetail poolDtl, List<SJmoVdevDetail> scVdevDtlList, List<SJmoPoolVolInfo> poolVolList){
		boolean ret = false;
		int pgExpantionRate = getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList);
		int poolSavingRate = getPoolSavingRate(poolDtl);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);
		// True while the PG expansion rate stays within the maximum recommended for this pool's
		// saving rate.
		ret = (pgExpantionRate <= maxRecommendExpantionRate);
		return ret;
	}

	public static int getRecommendExpantionRate(SJmoPoolDetail poolDtl){
		int poolSavingRate = getPoolSavingRate(poolDtl);
		// Worked example: a saving rate of 50 gives 1000000 / 60 / 110 = 151. A rate of 0 gives 82
		// and the sentinel -2 gives 89, so both are raised to the floor of 100.
		int expantionRate = Math.max(1000000 / (100-(poolSavingRate - 10)) / 110, 100);
		return expantionRate;
	}

	public static int getMinRecommendExpantionRate(int savingRate){
		// Takes 20 points off the saving rate before dividing. A rate of 50 gives 1000000 / 70 /
		// 110 = 129, floored at 100.
		int expantionRate = Math.max(1000000 / (100-(savingRate - 10 - 10)) / 110, 100);
		return expantionRate;
	}

	public static int getMaxRecommendExpantionRate(int savingRate){
		// Uses the raw saving rate, with no 10-point offset. A rate of 50 gives 1000000 / 50 / 110
		// = 181, and the result is never below 100.
		int expantionRate = Math.max(1000000 / (100-(savingRate)) / 110, 100);
		return expantionRate;
	}

	public static List<SJmoPoolVolInfo> getPoolVolInfoList(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList){
		// A pool that is not found yields an immutable empty list, so callers must not add to the
		// result.
		List<SJmoPoolVolInfo> poolVolList = Collections.emptyList();
		// Collections.binarySearch needs poolVolDtlList sorted in the order its element comparison
		// uses. Otherwise the lookup result is undefined.
		int searchPool = Collections.binarySearch(poolVolDtlList, poolDtl);
		if (0<=searchPool) {
			SJmoPoolVolDetail polVolDtl = poolVolDtlList.get(searchPool);
			poolVolList = polVolDtl.getAlPoolInfo();
		}
		return poolVolList;
	}

	public static SJmoVdevDetail getVdevlInfoFromPgIndex(SJmoPgIndex pgIndex, List<SJmoVdevDetail> vdevDtlLst) {
		SJmoVdevDetail vdevDtl = null;
		// vdevDtlLst must be sorted consistently with PGINDEX_COMPARATOR for this lookup to find a
		// match.
		int searchVdev = Collections.binarySearch(vdevDtlLst, pgIndex, PGINDEX_COMPARATOR);
		if (0<=searchVdev) {
			vdevDtl = vdevDtlLst.get(searchVdev);
		}
		return vdevDtl;
	}

	public static boolean hasNF2KPGPoolVol(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList) {
		boolean ret = false;
		long fmcActualPages = poolDtl.getLPoolFmcActualPages();
		// Only pools with FMC actual pages are checked, and the loop stops at the first qualifying
		// volume.
		if (0 < fmcActualPages) {
			List<SJmoPoolVolInfo> poolVolList = getPoolVolInfoList(poolDtl, poolVolDtlList);
			for (SJmoPoolVolInfo poolVolInfo : poolVolList) {
				if (checkNF2KPoolVol(poolVolInfo, ldevDtlList)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public static boolean checkNF2KPoolVol(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDtlList){
		boolean ret = false;

		// ldevDtlList must be sorted for this search. A miss logs a warning and returns false.
		int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);

		if (0<=searchLdev) {
			SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);

			if (ldevDtl.getBVirtSupport()){
				if (ldevDtl.getBVirtMode()){
					ret = true;
				}
			}
		}
		else
		{
			SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "checkNF2KPoolVol", "ldevDtl Not Fined.");
		}

		return ret;
	}

	public static boolean checkNF2KPG(SJmoPgDetail pgDtl){
		boolean ret = false;
		if (pgDtl.getBVirtSupport() && pgDtl.getBVirtMode()){
			ret = true;
		}
		return ret;
	}

	/**
	 * Logical rate = (used + reserved pages) * 100 / pool pages. Example: 300 used, 150 reserved,
	 * 1000 pages gives 45%. The physical rate is computed only when both the FMC actual pages and
	 * the actual pages are positive. A rate that cannot be computed stays 0, so with a threshold
	 * of 0 this always returns true.
	 */
	public static boolean checkOverHerfDepletionThreshold(SJmoPoolDetail poolDtl) {

		boolean ret = false;

		double logicalUseRate = 0;
		long lPoolPages = poolDtl.getPoolPages();
		if( 0 < lPoolPages ) {
			long lPoolUsedPages = poolDtl.getPoolUsedPages();
			long lPoolReservedPages = poolDtl.getLPoolReservedPages();
			lPoolUsedPages += lPoolReservedPages;
			logicalUseRate = 100.0 * lPoolUsedPages / lPoolPages;
		}

		double physicalUseRate = 0;
		long fmcActualPages = poolDtl.getLPoolFmcActualPages();
		if( 0 < fmcActualPages ) {
			final long	lPoolActualPages			= poolDtl.getLPoolActualPages();
			if( 0 < lPoolActualPages ) {
				long	lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();
				physicalUseRate = 100.0 * lPoolActualUsedPages / lPoolActualPages;
			}
		}
		int threshold = 0;
		// Pool kind 8 takes its threshold from getPoolThreshold instead of the depletion
		// threshold.
		if (poolDtl.getPoolKind() != 8) {
			threshold = poolDtl.getSPoolDepletionThreshold();
		} else {
			threshold = poolDtl.getPoolThreshold();
		}
		// Halving as a double keeps odd thresholds exact, e.g. 75 gives 37.5. Reaching the half
		// (<=) already counts as over.
		double harfThreshold = (double) threshold / 2.0;
		ret = harfThreshold <= logicalUseRate || harfThreshold <= physicalUseRate ;
		return ret;
	}

	public static Map<SJmoPgDetail, List<SJmoPoolVolInfo>> makePGPoolVolMap(
			SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlLst, List<SJmoPgScatteredInfo> scPgList
			) {
		return makePGPoolVolMapOnPg(poolDtl, poolVolDtlList, ldevDtlList, pgDtlLst, scPgList, null);
	}

	public static Map<SJmoPgDetail, List<SJmoPoolVolInfo>> makePGPoolVolMapOnPg(
			SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlLst, List<SJmoPgScatteredInfo> scPgList, SJmoPgIndex pgIndex
			) {

		List<SJmoPoolVolInfo> poolVolList = getPoolVolInfoList(poolDtl, poolVolDtlList);

		Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = new HashMap<SJmoPgDetail, List<SJmoPoolVolInfo>>(
				poolVolList.size());
		Map<String, List<SJmoPgIndex>> scPgMap = new HashMap<String, List<SJmoPgIndex>>(pgDtlLst.size());
		Map<String, SJmoPgDetail> pgMap = new HashMap<String, SJmoPgDetail>(poolVolList.size());
		for (SJmoPoolVolInfo poolVol : poolVolList) {
			SJmoLdevDetail ldevDtl;

			// ldevDtlList must be sorted in the order SJmoPoolVolInfo is compared against it. A
			// pool volume with no matching LDEV is logged and left out of every PG.
			final int searchLdev = Collections.binarySearch(ldevDtlList, poolVol);
			if( searchLdev < 0 ) {
				SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "makePGPoolVolMapOnPg", "ldevDtl Not Fined.");
				continue;
			}
			ldevDtl = ldevDtlList.get(searchLdev);

			SJmoPgIndex poolVolPg = new SJmoPgIndex();
			poolVolPg.setFB4(ldevDtl.getIFB4());
			poolVolPg.setPG(ldevDtl.getIPG());

			// A group's list is cached under the key of every member, so a later pool volume on
			// any PG of the same group reuses it. It is sorted so the binarySearch on pgIndex
			// below is valid.
			List<SJmoPgIndex> scPGIndexList = scPgMap.get(poolVolPg.toString());
			if (scPGIndexList == null) {
				scPGIndexList = getScatteredPGIndexList(poolVolPg, scPgList);
				Collections.sort(scPGIndexList);
				for (SJmoPgIndex scPg : scPGIndexList) {
					scPgMap.put(scPg.toString(), scPGIndexList);
				}
			}

			// With a pgIndex, only pool volumes whose scattered group contains that PG are kept.
			// Passing null keeps all of them.
			if (pgIndex != null) {
				if( 0 > Collections.binarySearch(scPGIndexList, pgIndex) ) {
					continue;
				}
			}

			// A pool volume is added to every PG of its scattered group, so one volume can appear
			// under several PG keys.
			for (SJmoPgIndex scPg : scPGIndexList) {

				SJmoPgDetail pgDtl = pgMap.get(scPg.toString());
				if (pgDtl == null) {
					int searchPg = Collections.binarySearch(pgDtlLst, scPg);
					if( searchPg < 0 ) {
						SJctrLogUty.warn(SJctrPoolUtility.class.getName(), "makePGPoolVolMapOnPg", "pgDtl Not Fined.");
						continue;
					}
					pgDtl = pgDtlLst.get(searchPg);
					pgMap.put(scPg.toString(), pgDtl);
				}

				List<SJmoPoolVolInfo> pgPoolVolList = pgPoolVolMap.get(pgDtl);
				if (pgPoolVolList == null) {
					pgPoolVolList = new ArrayList<SJmoPoolVolInfo>(poolVolList.size());
					pgPoolVolMap.put(pgDtl, pgPoolVolList);
				}
				pgPoolVolList.add(poolVol);
			}
		}
		return pgPoolVolMap;
	}

	public int getPoolCapExpantionRateIconId(SJmoPoolDetail poolDtl, List<SJmoPoolVolDetail> poolVolDtlList, List<SJmoLdevDetail> ldevDtlList,
			List<SJmoPgDetail> pgDtlList, List<SJmoVdevDetail> vdevDtlLst, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		// Returns the same id as when no PG produces a result.
		if( !hasNF2KPGPoolVol(poolDtl, poolVolDtlList, ldevDtlList) ) { return 12295; }
		if( !checkOverHerfDepletionThreshold(poolDtl) ) { return 12295; }

		int poolSavingRate = getPoolSavingRate(poolDtl);
		int minRecommendExpantionRate = getMinRecommendExpantionRate(poolSavingRate);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);

		Map<SJmoPgDetail, List<SJmoPoolVolInfo>> pgPoolVolMap = makePGPoolVolMap(poolDtl, poolVolDtlList, ldevDtlList, pgDtlList, pgScatteredInfoList);

		boolean bNormal = false;
		boolean bInfo = false;
		boolean bWarn = false;

		for (SJmoPgDetail pgDtl : pgPoolVolMap.keySet()) {
			// PGs rejected by checkNF2KPG do not count. If every PG is rejected, 12295 stays.
			if( !checkNF2KPG(pgDtl) ) { continue; }

			List<SJmoPoolVolInfo> poolVolList = pgPoolVolMap.get(pgDtl);
			List<SJmoVdevDetail> scVdevDtlList = getScatteredVdevDtlList(pgDtl, vdevDtlLst, pgScatteredInfoList);

			int pgExpantionRate = getPGExpantionRate(poolDtl, scVdevDtlList, poolVolList);

			int iconId_PG = getPGPoolCapExpantionRateIconId(pgExpantionRate, minRecommendExpantionRate, maxRecommendExpantionRate);
			if (iconId_PG == 12291) {
				bWarn = true;
				continue;
			}

			if (iconId_PG == 12290) {
				bInfo = true;
				continue;
			}

			if (iconId_PG == 12289) {
				bNormal = true;
				continue;
			}
		}

		// The most severe icon among the parity groups wins
		int iconId = 12295;
		if( bWarn ) { iconId = 12291; }
		else
		if( bInfo ) { iconId = 12290; }
		else
		if( bNormal ) { iconId = 12289; }

		return iconId;
	}

	public static int getPGPoolCapExpantionRateIconId(SJmoPoolDetail poolDtl, int pgExpantionRate) {

		if( !checkOverHerfDepletionThreshold(poolDtl) ) { return 12295; }

		int poolSavingRate = getPoolSavingRate(poolDtl);
		int minRecommendExpantionRate = getMinRecommendExpantionRate(poolSavingRate);
		int maxRecommendExpantionRate = getMaxRecommendExpantionRate(poolSavingRate);

		return getPGPoolCapExpantionRateIconId(pgExpantionRate, minRecommendExpantionRate, maxRecommendExpantionRate);
	}

	/**
	 * The max bound is tested first. With min 10 and max 20: a rate of 25 gives 12291, 5 gives
	 * 12290, and 10 through 20 inclusive give 12289. If min exceeds max, anything above max still
	 * gives 12291.
	 */
	public static int getPGPoolCapExpantionRateIconId(int pgExpantionRate, int minRecommendExpantionRate, int maxRecommendExpantionRate) {

		int iconId = 12295;
		if( maxRecommendExpantionRate < pgExpantionRate ) {
			iconId = 12291;
		} else
		if( pgExpantionRate < minRecommendExpantionRate ) {
			iconId = 12290;
		} else {
			iconId =  12289;
		}

		return iconId;
	}

	/**
	 * Never returns an empty or unmodifiable list, which makePGPoolVolMapOnPg relies on when it
	 * sorts the result. If pgIndex heads a scattered group, the result is the head followed by its
	 * children. Otherwise every group's child list is searched, and the last group containing
	 * pgIndex wins. If no group contains it, a one-element list holding pgIndex is returned.
	 * pgScatteredInfoList and each child list must be sorted for these binary searches.
	 */
	public static List<SJmoPgIndex> getScatteredPGIndexList(SJmoPgIndex pgIndex, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		List<SJmoPgIndex> retList = Collections.emptyList();

		int search = Collections.binarySearch(pgScatteredInfoList, pgIndex);
		if (0 <= search) {
			SJmoPgScatteredInfo pgScatteredInfo = pgScatteredInfoList.get(search);
			List<SJmoPgIndex> childPGList = pgScatteredInfo.getAlPgIndex();
			retList = new ArrayList<SJmoPgIndex>(childPGList.size() + 1);
			retList.add(pgScatteredInfo);
			retList.addAll(childPGList);
		} else {
			for (SJmoPgScatteredInfo pgScatteredInfo : pgScatteredInfoList) {
				List<SJmoPgIndex> childPGList = pgScatteredInfo.getAlPgIndex();

				int searchPg = Collections.binarySearch(childPGList, pgIndex);
				if( searchPg < 0 ) { continue; }

				retList = new ArrayList<SJmoPgIndex>(childPGList.size() + 1);
				retList.add(pgScatteredInfo);
				retList.addAll(childPGList);
			}

			if (retList.isEmpty()) {
				retList = new ArrayList<SJmoPgIndex>();
				retList.add(pgIndex);
			}
		}

		return retList;
	}

	/**
	 * A PG of the group with no VDEV detail is skipped, so the result can be shorter than the
	 * scattered group.
	 */
	public static List<SJmoVdevDetail> getScatteredVdevDtlList(SJmoPgIndex pgIndex, List<SJmoVdevDetail> vdevDtlList, List<SJmoPgScatteredInfo> pgScatteredInfoList) {

		List<SJmoPgIndex> scatteredPGList = SJctrPoolUtility.getScatteredPGIndexList(pgIndex, pgScatteredInfoList);
		List<SJmoVdevDetail> retList = new ArrayList<SJmoVdevDetail>(scatteredPGList.size());

		for (SJmoPgIndex scatteredPG : scatteredPGList) {
			SJmoVdevDetail scatteredVdevDtl = getVdevlInfoFromPgIndex(scatteredPG, vdevDtlList);
			if( scatteredVdevDtl == null ) { continue; }
			retList.add(scatteredVdevDtl);
		}
		return retList;
	}

	public String toDeduplicationDisplay(SJmoPoolDetail pool) {
		String rtn = "?";
		// A null pool yields "?" through the same cache as real values.
		if (pool == null) {
			return getCache(rtn, DEDUPLICATION);
		}
		boolean directMappingFlg = 0 != (pool.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (pool.getITierControlInfo() & 0x80);
		boolean hrtFlg = 144 == (pool.getITierControlInfo() & 0x90);
		// Only this combination of emulation type 0, pool kind 2 and all three flags clear gets a
		// guidance string. Every other pool shows HAIFUN_STR. toSuspendTiPairDisplay uses the same
		// test.
		if (pool.getEmulationType() == 0 && pool.getPoolKind() == 2
				&& !directMappingFlg
				&& !tierFlg
				&& !hrtFlg) {
			if (pool.isPoolDedup()) {
				rtn = guidanceHandle.getGuidance("DEDUP_AVAILABLE");
			} else {
				rtn = guidanceHandle.getGuidance("DEDUP_NOT_AVAILABLE");
			}
		} else {
			rtn = HAIFUN_STR;
		}
		return getCache(rtn, DEDUPLICATION);
	}

	public String toSuspendTiPairDisplay(SJmoPoolDetail pool) {
		String rtn = "?";
		if (pool == null) {
			return getCache(rtn, TI_PAIR_SUSPEND_DEP_EXC);
		}
		boolean directMappingFlg = 0 != (pool.getLPoolOptionFlag() & 0x20000000L);
		boolean tierFlg = 0 != (pool.getITierControlInfo() & 0x80);
		boolean hrtFlg = 144 == (pool.getITierControlInfo() & 0x90);
		if (pool.getEmulationType() == 0 && pool.getPoolKind() == 2
				&& !directMappingFlg
				&& !tierFlg
				&& !hrtFlg) {
			// Bit 0x10000000 set gives "NO_I", clear gives "YES_H".
			if( 0 != ( pool.getLPoolOptionFlag() & 0x10000000L ) ) {
				rtn = guidanceHandle.getGuidance("NO_I");
			} else {
				rtn = guidanceHandle.getGuidance("YES_H");
			}
		} else {
			rtn = HAIFUN_STR;
		}
		return getCache(rtn, TI_PAIR_SUSPEND_DEP_EXC);
	}

	public static void margeFptConfirmData(SJctrWizardDataController dc, List PoolDetailList, Map<String, List<?>> confirmDataMap) {

		// Copies are sorted so the binary searches below work; the cached lists themselves keep
		// their order.
		ArrayList wkHdpRelPool = new ArrayList(dc.getCache(SJmoGetHDPRelationbyPool.class));
		Collections.sort(wkHdpRelPool);
		ArrayList wkViertualLdev = new ArrayList(dc.getCache(SJmoGetHUVMVirtualLdev.class));
		Collections.sort(wkViertualLdev);
		ArrayList wkLdevDetail = new ArrayList(dc.getCache(SJmoGetLdevDetail.class));
		Collections.sort(wkLdevDetail);
		ArrayList wkSsidList = new ArrayList(dc.getCache(SJmoGetSsidDetail.class));
		Collections.sort(wkSsidList);
		ArrayList hdpRelPoolList = new ArrayList();
		ArrayList VirtualLdevList = new ArrayList();
		ArrayList LdevDetailList = new ArrayList();
		ArrayList SsidList = new ArrayList();

		//---設定情報からFPTv1ﾌﾟｰﾙ、FPTv1ﾌﾟｰﾙのLdev情報を切り出す
		boolean bFptChk = false;
		for (int i = 0; i < PoolDetailList.size(); i++) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)PoolDetailList.get(i);
			if(poolDetail.isPoolDedup()){
				bFptChk = true;
				//----------FPTv1ﾌﾟｰﾙ
				int index = Collections.binarySearch(wkHdpRelPool, (Object)poolDetail);
				if (index >= 0) {
					hdpRelPoolList.add(wkHdpRelPool.get(index));
					// Re-sorting after each add keeps the result lists ordered. SsidList depends
					// on this for the binarySearch duplicate check further down.
					Collections.sort(hdpRelPoolList);
				}

				//----------FPTv1ﾌﾟｰﾙ内Ldev
				ArrayList<SJmoLdevIndex> fptVolList = poolDetail.getAlFptVolInfo();
				for (int j = 0; j < fptVolList.size(); j++) {
					SJmoLdevIndex ldevindex = fptVolList.get(j);
					index = Collections.binarySearch(wkViertualLdev, (Object)ldevindex);
					if (index >= 0){
						VirtualLdevList.add(wkViertualLdev.get(index));
						Collections.sort(VirtualLdevList);
					}
					index = Collections.binarySearch(wkLdevDetail, (Object)ldevindex);
					if (index >= 0) {
						LdevDetailList.add(wkLdevDetail.get(index));
						Collections.sort(LdevDetailList);
					}
					// An SSID matches when LDKC and CU are equal and the LDEV falls within
					// start..end, both ends inclusive. The whole list is scanned for every LDEV.
					for (int k = 0; k < wkSsidList.size(); k++) {
						SJmoSsidDetail ssid = (SJmoSsidDetail)wkSsidList.get(k);
						if (ssid.getLDKC() == ldevindex.getSLdkc()
							&& ssid.getCU() == ldevindex.getSCu()
							&& ssid.getStartLDEV() <= ldevindex.getSLdev()
							&& ldevindex.getSLdev() <= ssid.getEndLDEV()) {
							index = Collections.binarySearch(SsidList, (Object)ssid);
							if (index < 0) {
								SsidList.add(ssid);
								Collections.sort(SsidList);
							}
						}
					}
				}
			}
		}

		// Nothing is written to confirmDataMap unless at least one pool has dedup set.
		if(bFptChk){
			// These two entries are replaced wholesale, not merged.
			confirmDataMap.put(SJmoGetRSGgetAllRsgs.class.getName(), dc.getCache(SJmoGetRSGgetAllRsgs.class));
			confirmDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), dc.getCache(SJmoGetHUVMVirtualDkc.class));
			//----------マッピングデータとの結合
			List list = (List)confirmDataMap.get(SJmoGetHUVMVirtualLdev.class.getName());
			// An existing list is extended in place and re-sorted, so the caller's list object
			// changes. Otherwise the new list is stored.
			if (list != null) {
				list.addAll(VirtualLdevList);
				Collections.sort(list);
			} else {
				list = VirtualLdevList;
			}
			confirmDataMap.put(SJmoGetHUVMVirtualLdev.class.getName(), list);
			List list1 = (List)confirmDataMap.get(SJmoGetHDPRelationbyPool.class.getName());
			if (list1 != null) {
				list1.addAll(hdpRelPoolList);
				Collections.sort(list1);
			} else {
				list1 = hdpRelPoolList;
			}
			confirmDataMap.put(SJmoGetHDPRelationbyPool.class.getName(), list1);
			List list2 = (List)confirmDataMap.get(SJmoGetLdevDetail.class.getName());
			if (list2 != null) {
				list2.addAll(LdevDetailList);
				Collections.sort(list2);
			} else {
				list2 = LdevDetailList;
			}
			confirmDataMap.put(SJmoGetLdevDetail.class.getName(), list2);
			List list3 = (List)confirmDataMap.get(SJmoGetSsidDetail.class.getName());
			if (list3 != null) {
				list3.addAll(SsidList);
				Collections.sort(list3);
			} else {
				list3 = SsidList;
			}
			confirmDataMap.put(SJmoGetSsidDetail.class.getName(), list3);
		}
	}

	/**
	 * Only non-null caches are copied. A missing cache leaves any existing value under that key in
	 * transDataMap unchanged.
	 */
	public static void mapMargData(SJctrWizardDataController dc, Map transDataMap){

		if(dc.getCache(KEY_DETAIL_RSGUTILITYCLASS) != null){
			transDataMap.put("KEY_DETAIL_RSGUTILITY", dc.getCache(KEY_DETAIL_RSGUTILITYCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HUVMDKCCLASS) != null){
			transDataMap.put("KEY_DETAIL_HUVMDKC", dc.getCache(KEY_DETAIL_HUVMDKCCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HUVMLDEVCLASS) != null){
			transDataMap.put("KEY_DETAIL_HUVMLDEV", dc.getCache(KEY_DETAIL_HUVMLDEVCLASS));
		}

		if(dc.getCache(KEY_DETAIL_HDPRELBYPOOLCLASS) != null){
			transDataMap.put("KEY_DETAIL_HDPRELBYPOOL", dc.getCache(KEY_DETAIL_HDPRELBYPOOLCLASS));
		}

		if(dc.getCache(KEY_DETAIL_LDEVDETAILCLASS) != null){
			transDataMap.put("KEY_DETAIL_LDEVDETAIL", dc.getCache(KEY_DETAIL_LDEVDETAILCLASS));
		}

		if(dc.getCache(KEY_DETAIL_SSIDCLASS) != null){
			transDataMap.put("KEY_DETAIL_SSID", dc.getCache(KEY_DETAIL_SSIDCLASS));
		}

	}

	/**
	 * A mapped capacity of zero or less returns 0 before getSavingEffectCap or getRate is called.
	 */
	public static int getSavingEffectRate( SJmoPoolUsedCapacity poolUseCap, byte effectType, SJmoPoolDetail pool) {
		int savingRate = 0;
		long usedCap = poolUseCap.getLVVolMappedCapacity();
		if( usedCap <= 0 ) {
			return savingRate;
		}
		long savingCap = getSavingEffectCap(poolUseCap, effectType, pool);
		savingRate = getRate(savingCap, usedCap);
		return savingRate;
	}

    /**
     * SAVING_EFFECT_CAPA
     */
    public enum SAVING_EFFECT_CAPA {
        /**
         * These indexes are positions in the array from getSavingEffectCapaArray. That array is
         * sized by values().length, so the indexes must stay 0..n-1 without gaps.
         */
        VVOL_USED(0),
        DEDUP_SAVING(1),
        COMP_SAVING(2)
        ;

        private final int index;
        SAVING_EFFECT_CAPA(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 処理名：[サービス]Saving効果総容量を取得<br>
     * 処理概要：<br>
     * 　Reduction,Compressionにより、Saving効果のあった容量を
     * 　合計して返却する。
     * @param poolUseCap 使用容量情報
     * @param effectType Saving種別フラグ
     * @param pool プール詳細
     * @return Saving効果総容量
     */
    public static long getSavingEffectCap(SJmoPoolUsedCapacity poolUseCap, byte effectType, SJmoPoolDetail pool) {
        long savingCap = 0;

        // effectType is a bit set: 0x01 adds dedup saving, 0x02 adds DKC compression saving and
        // 0x04 adds the scaled FMC compression saving. Set bits add up, so 0x07 is the sum of all
        // three.
        if ((effectType & 0x01) == 0x01) {
            savingCap += poolUseCap.getLDedupSavingCapacity();
        }

        if ((effectType & 0x02) == 0x02) {
            savingCap += poolUseCap.getLDkcCompSavingCapacity();
        }

        if ((effectType & 0x04) == 0x04) {
            //＜圧縮のSaving効果量算出ロジック＞
            //（圧縮前Saving容量 – 圧縮後Saving容量）* （重複排除後 V-VOL Used総容量 / Pool Used容量x 2）
            long fmcPreSavingCap = poolUseCap.getLFmcPreSavingCapacity();
            long fmcPostSavingCap = poolUseCap.getLFmcPostSavingCapacity();
            long nfConpSavingCap = fmcPreSavingCap - fmcPostSavingCap;

            if (pool != null) {
                long lPoolSavingData = poolUseCap.getLVvolUsedTotalCapacityAfterDkcSaving();
                //Pool情報のPool Used(K) * PageSize(K) * 2(KB -> LBA)
                long poolUsedLBA = pool.getPoolUsedPages() * pool.getPageSize() * 2;

                // Skipping non-positive values prevents division by zero at the ratio step and
                // stops a negative difference from lowering the total.
                if (0 >= nfConpSavingCap || 0 >= lPoolSavingData || 0 >= poolUsedLBA) {
                    // いずれかが0以下の場合は加算しない
                } else {
                    long wkSavingCap = 0;
                    //(lPoolSavingData / poolUsedLBA) >= 1 の場合、圧縮前後の差分が圧縮Saving効果となる。
                    if (poolUsedLBA <= lPoolSavingData) {
                        // A ratio of 1 or more is capped at 1, so the whole pre/post difference
                        // counts and never more.
                        wkSavingCap = nfConpSavingCap;
                    //1未満の場合、1000倍して計算値を取り出す。
                    } else {
                        // When V-VOL used capacity after DKC saving is below pool used LBA, the
                        // ratio is kept in thousandths (0 to 999) with integer maths. Example: 500
                        // / 2000 gives 250, and a difference of 800 gives 800 * 250 / 1000 = 200.
                        long wklPoolSavingData = lPoolSavingData * 1000;
                        long wkPoolUsedLBA = wklPoolSavingData / poolUsedLBA;
                        long wknfConpSavingCap = nfConpSavingCap * wkPoolUsedLBA;
                        wkSavingCap = wknfConpSavingCap / 1000;
                    }
                    savingCap += wkSavingCap;
                }
            } else {
                // A null pool drops only the 0x04 part; the 0x01 and 0x02 parts already added are
                // still returned.
                SJctrLogUty.info("PoolUty", "getSavingEffectCap",
                        "PoolDetail NULL");
            }
        }

        return savingCap;
    }

    /**
     * 処理名：[サービス]圧縮の総容量を取得<br>
     * 処理概要：<br>
     * <br>
     * @param poolUseCap 使用容量情報
     * @return DKC圧縮総容量
     */
    public static long getDkcSavingCap(SJmoPoolUsedCapacity poolUseCap, SJmoPoolDetail pool) {
        // 0x03 means dedup plus DKC compression, so the FMC part is never included here.
        return getSavingEffectCap(poolUseCap,(byte)0x03, pool);
    }

    /**
     * 処理名：[サービス]圧縮率を計算<br>
     * 処理概要：<br>
     * 　使用容量情報をもとに圧縮率を計算する。<br>
     *   圧縮事前容量が0の場合、圧縮率は0とする。<br>
     * @param poolUseCap 使用容量情報
     * @return DKC圧縮率
     */
    public static int getDkcSavingRate(SJmoPoolUsedCapacity poolUseCap, SJmoPoolDetail pool) {
        int savingRate = 0;
        long preSavingCap = poolUseCap.getLDkcPreSavingCapacity();
        //圧縮事前容量が 0 の場合、圧縮率は0とする
        if ( 0 < preSavingCap ) {
            long savingCap = getDkcSavingCap(poolUseCap, pool);
            savingRate = getRate(savingCap, preSavingCap);
        }

        return savingRate;
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param ldevDtl LDEV詳細
     * @param dpStateInfoList HDPStateList
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoLdevDetail ldevDtl, List<SJmoThinProvisioningVolumesStatus> dpStateInfoList) {
        return getSavingStatus(ldevDtl, dpStateInfoList, false);
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param ldevDtl LDEV詳細
     * @param dpStateInfoList HDPStateList
     * @param dispProgress 処理中の場合の進捗表示有無 (進捗表示：true / 非表示：false)
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoLdevDetail ldevDtl, List<SJmoThinProvisioningVolumesStatus> dpStateInfoList, boolean dispProgress) {
        //V-VOL以外の場合
        if (ldevDtl.getByVolumeType() != 3) {
            // Only volume type 3 (V-VOL) has a saving status. Every other type shows "-".
            return HAIFUN_STR;
        }

        //LDEV詳細からSaving情報取得
        SJmoThinProvisioningVolumesStatus dpStateInfo = getDPVolumesStatusInfo(ldevDtl, dpStateInfoList);
        return getSavingStatus(dpStateInfo, dispProgress);
    }

    /**
     * 処理名：[サービス]Pool LDEVのSaving状態取得<br>
     * 処理概要：<br>
     * 　Pool LDEVのSaving状態の文字列を返却する。<br>
     * <br>
     * @param dpStateInfo Saving情報
     * @param dispProgress 処理中の場合の進捗表示有無 (進捗表示：true / 非表示：false)
     * @return Pool LDEVのSaving状態
     */
    public String getSavingStatus(SJmoThinProvisioningVolumesStatus dpStateInfo, boolean dispProgress) {
        //dpStateInfo == null の場合は 未設定とみなす
        if(dpStateInfo == null){
            // "?" means the status could not be found. "-" is used for volumes that are not
            // V-VOLs.
            return "?";
        }

        StringBuffer buf = new StringBuffer();
        int dataSavingState = dpStateInfo.getIDataSavingStatus();
        //LDEVのReduction抑止状態の詳細
        boolean dataSavingAsyncDeletingStatus = dpStateInfo.getBDataSavingAsyncDeletingStatus();
        //dataSavingAsyncDeletingStatus = true の場合、deletingを表示する。
        if (dataSavingAsyncDeletingStatus) {
            buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DELETING_VOL"));
            if (dispProgress) {
                int savingProgress = dpStateInfo.getIDataSavingStatusProgress();
                buf.append(String.format(" (%d%%)", savingProgress));
            }
            return getCache(buf.toString(), SAVING_STATUS);
        }

        switch (dataSavingState) {
            // Disabled
            case 0:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DISABLED"));
                break;
            // Enabling
            case 1:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_ENABLING"));
                break;
            // Enabled
            case 2:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_ENABLED"));
                break;
            // ReHybrating
            case 3:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_REHYBRATING"));
                // Only state 3 can show progress. State 4 shows the same label without it.
                if (dispProgress) {
                    int savingProgress = dpStateInfo.getIDataSavingStatusProgress();
                    buf.append(String.format(" (%d%%)", savingProgress));
                }
                break;
            // ReHybrating(進捗表示なし)
            case 4:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_REHYBRATING"));
                break;
            // Deleting V-VOL
            case 5:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_DELETING_VOL"));
                break;
            // Failed
            case 6:
                buf.append(guidanceHandle.getGuidance("SAVING_STATUS_FAILED"));
                break;
            // その他
            default:
                SJctrLogUty.warn("SJctrPoolUtility", "getSavingStatus",
                        "Invalid Status. dataSavingState = " + dataSavingState);
                // An unknown state is logged and returns "?" without going through getCache.
                return "?";
        }
        return getCache(buf.toString(), SAVING_STATUS);
    }

    /**
     * 処理名：PoolIDから、使用容量情報を取得。<br>
     * 処理概要：<br>
     * @param poolIndex プールID
     * @param poolUseCapList プール容量情報
     * @return 使用容量情報
     */
    public static SJmoPoolUsedCapacity getPoolUsedCapacityInfo(
            SJmoPoolIndex poolIndex,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        SJmoPoolUsedCapacity ret = null;

        if (poolIndex != null
                && poolUseCapList != null) {
            // poolUseCapList must be sorted in the order its elements compare with SJmoPoolIndex,
            // or the search can miss. A null argument returns null without a log; a miss logs a
            // warning and returns null.
            int search = Collections.binarySearch(poolUseCapList, poolIndex);
            if (0 <= search) {
                ret = poolUseCapList.get(search);
            } else {
                SJctrLogUty.warn("SJctrPoolUtility", "getPoolUsedCapacityInfo",
                        "SJmoPoolUsedCapacity Not Fined. POOL ID = " + poolIndex.toString());
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]Saving状態[DedupCapacity]情報を取得<br>
     * 処理概要：<br>
     * <br>
     * @param ldevIndex 検索対象のLDEVIndex
     * @param dpStateList HDPStateList
     * @return Saving状態情報
     */
    public static SJmoThinProvisioningVolumesStatus getDPVolumesStatusInfo(SJmoLdevIndex ldevIndex,
            List<SJmoThinProvisioningVolumesStatus> dpStateList) {

        SJmoThinProvisioningVolumesStatus ret = null;

        if (ldevIndex != null
                && dpStateList != null) {
            // dpStateList must be sorted by LDEV index for this search. A null argument or a miss
            // returns null.
            int search = Collections.binarySearch(dpStateList, ldevIndex);
            if (0 <= search) {
                ret = dpStateList.get(search);
            } else {
                SJctrLogUty.warn("SJctrPoolUtility", "getDPVolumesStatusInfo",
                        "SJmoThinProvisioningVolumesStatus Not Fined. LDEV# = " + ldevIndex.toString());
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]被除数を除数で割った百分率を返却する。<br>
     * 処理概要：<br>
     * <br>
     * @param dividend 被除数（節約容量）
     * @param divisor 除数（使用容量）
     * @return 節約率（%）
     */
    public static int getRate(long dividend, long divisor) {
        //使用容量が0以下のときは節約率0とする。
        if (divisor <= 0) return 0;
        //正の値が0%に切り捨てられた場合は1%、100%を超える値が100%に切り捨てられた場合は101%とする。
        int rate = (int) (dividend * 100 / divisor);
        if ((0 == rate && 0 < dividend)
                || (100 == rate && divisor < dividend)) {
            ++rate;
        }
        return rate;
    }

    /**
     * 処理名：[サービス]Pool容量情報を取得する(オープンプールのみ)<br>
     * 処理概要：<br>
     *   容量情報が存在しないプールを除外する。<br>
     * <br>
     * @return Pool容量情報
     */
    public static List<SJmoPoolUsedCapacity> getPoolUsedCapacityInfoListOpenOnly(
            List<SJmoPoolDetail> poolDtlList,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        // Only open pools that have a capacity entry are kept, in the order of poolDtlList.
        // poolDtlList must not be null.
        List<SJmoPoolUsedCapacity> ret =
            new ArrayList<SJmoPoolUsedCapacity>(poolDtlList.size());

        for (SJmoPoolDetail poolDtl : poolDtlList) {
            if (isOpenPool(poolDtl)) {
                SJmoPoolUsedCapacity poolCapInfo = getPoolUsedCapacityInfo(poolDtl, poolUseCapList);
                if (poolCapInfo != null) {
                    ret.add(poolCapInfo);
                }
            }
        }

        return ret;
    }

    /**
     * 処理名：[サービス]Pool容量情報を取得する(mfOnly)<br>
     * 処理概要：<br>
     *   容量情報が存在しないプールを除外する。<br>
     * <br>
     * @return Pool容量情報
     */
    public static List<SJmoPoolUsedCapacity> getPoolUsedCapacityInfoListMFOnly(
            List<SJmoPoolDetail> poolDtlList,
            List<SJmoPoolUsedCapacity> poolUseCapList) {

        // This is the same as the open-pool variant, but it keeps only mainframe pools.
        List<SJmoPoolUsedCapacity> ret =
            new ArrayList<SJmoPoolUsedCapacity>(poolDtlList.size());

        for (SJmoPoolDetail poolDtl : poolDtlList) {
            if (isMainframePool(poolDtl)) {
                SJmoPoolUsedCapacity poolCapInfo = getPoolUsedCapacityInfo(poolDtl, poolUseCapList);
                if (poolCapInfo != null) {
                    ret.add(poolCapInfo);
                }
            }
        }

        return ret;
    }

    /**
     * 処理名：Pool種別ごとのSaving共通計算<br>
     * 処理概要：<br>
     * 　プール使用容量、重複排除効果量、圧縮効果量をそれぞれ合計する。<br>
     * <br>
     * @param usedCapList プール容量情報リスト<br>
     * @param poolList プール詳細リスト<br>
     * @return 0:プール使用容量、1:重複排除効果量、2:圧縮効果量
     */
    public static long[] getSavingEffectCapaArray(List<SJmoPoolUsedCapacity>usedCapList,List<SJmoPoolDetail> poolList) {
        // long[] 0:プール使用容量、1:Dedap効果、2:Comp効果
        long[] capArray = new long[SAVING_EFFECT_CAPA.values().length];
        long totalUsedCapa = 0;
        long totalDedupSavingCapa = 0;
        long totalCompSavingCapa = 0;
        for (SJmoPoolUsedCapacity usedCapInfo:usedCapList) {

            // An empty detail stands in when the pool is not found, so the FMC branch never takes
            // the null path or logs "PoolDetail NULL". poolList must be sorted to match the
            // comparison with usedCapInfo.
            SJmoPoolDetail pool = new SJmoPoolDetail();
            int iIndex = Collections.binarySearch(poolList,usedCapInfo);
            if (iIndex >= 0) {
                pool = poolList.get(iIndex);
            }
            // プール使用容量(Used)
            // プール種別を問わず「合計」であるため、加算を行う
            totalUsedCapa += usedCapInfo.getLVVolMappedCapacity();
            // 重複排除効果
            totalDedupSavingCapa += SJctrPoolUtility.getSavingEffectCap(usedCapInfo, (byte)0x1, pool);
            // 圧縮効果
            totalCompSavingCapa += SJctrPoolUtility.getSavingEffectCap(usedCapInfo, (byte)0x06, pool);
        }
        capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()] = totalUsedCapa;
        capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()] = totalDedupSavingCapa;
        capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()] = totalCompSavingCapa;
        return capArray;
    }

    /**
     * 処理名：[サービス]Saving効果率を取得する<br>
     * 処理概要：<br>
     *   (重複排除効果量 + 圧縮効果量) / プール使用容量<br>
     */
    public static int getSavingEffectRate(long[] capArray) {
        // Combined dedup and compression saving over V-VOL used capacity, rounded as getRate does.
        return getRate(capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()] +
                       capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()], capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * [サービス]重複排除率取得<br>
     */
    public static int getDedupSavingEffectRate(long[] capArray) {
        return getRate(capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()],
                       capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * [サービス]圧縮率効果取得<br>
     */
    public static int getCompSavingEffectRate(long[] capArray) {
        return getRate(capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()],
                       capArray[SAVING_EFFECT_CAPA.VVOL_USED.getIndex()]);
    }

    /**
     * 処理名：[サービス]Saving効果量の合計（DedupeSaving + Comp Saving）<br>
     * <br>
     * @param capArray プール使用容量種別ごとのSaving効果量<br>
     * @return 総Saving容量<br>
     */
    public static long getSavingEffectCapa(long[] capArray) {
        long savingCapa = capArray[SAVING_EFFECT_CAPA.DEDUP_SAVING.getIndex()]
                   + capArray[SAVING_EFFECT_CAPA.COMP_SAVING.getIndex()];
        return savingCapa;
    }

    /**
     * 処理名:[サービス]DP-POOLにTI用のP-VOLが存在するかチェック<br>
     * 処理概要:<br>
     * <br>
     * @param poolDtl プール詳細
     * @param tiPVolStatusList TI P-VOL状態リスト
     * @return TI P-VOLが存在すればtrue
     */
    public boolean checkTIPairExistsInPool(SJmoPoolDetail poolDtl, List<SJmoTiPvolStatus> tiPVolStatusList){
        boolean rtn = false;

        if(tiPVolStatusList == null || tiPVolStatusList.isEmpty()){
            SJctrErrorDialog(107007);
        }
        // Only the first status entry is examined for P-VOLs in this pool.
        SJmoTiPvolStatus tiPVolStatus = tiPVolStatusList.get(0);
        SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

        //Poolに存在のPVolリスト
        List<SJmoTiPvolInfo> pVolList = getTIPVolInfoatPool(tiPVolArray, poolDtl.getPoolId());

        if(pVolList.size() > 0) {
            rtn = true;
        }

        return rtn;

    }

    /**
     * 処理名：[dashboard]Poolに含まれるAOUを取得する<br>
     * 処理概要：<br>
     * 指定したPool種別とエミュレーションタイプのPoolのAOUを合計する。<br>
     * <br>
     * @param poolKind Pool種別
     * @param iEmulationType エミュレーションタイプ
     * @param poolDtlList Pool詳細リスト
     * @return AOU
     */
    public static long getAOUUsed(byte poolKind,int iEmulationType,List<SJmoPoolDetail> poolDtlList){
        long lResult = 0;
        for (int i=0; i<poolDtlList.size(); i++) {
             SJmoPoolDetail poolDtl = poolDtlList.get(i);
             // Pool状態 4096, 4097 は除外
             long lPoolStat = poolDtl.getPoolStatus();
             // Pools in these two states add nothing. A pool counts only when both its kind and
             // its emulation type match.
             if(lPoolStat == 4096L || lPoolStat == 4097L) {
                 continue;
             }

             //Pool種別およびエミュレーションタイプのチェック
             if ( poolDtl.getPoolKind() == poolKind && poolDtl.getEmulationType() == iEmulationType) {
                 lResult += poolDtl.getAouUsed();
             }
        }
        return lResult;
    }

    /**
     * 処理名：LDEVが所属する重複しないPool情報リストを取得する<br>
     * 処理概要：<br>
     * <br>
     * @param ldevDtlList LDEV詳細リスト<br>
     * @param allPoolDtlList 全Pool情報リスト<br>
     * @return List<SJmoPoolDetail>  ＬＤＥＶに所属するPool情報<br>
     */
    public static List<SJmoPoolDetail> getLdevPoolInf(List<SJctrLDEVDetail> ldevDtlList,List<SJmoPoolDetail> allPoolDtlList) {
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();
        // This sorts the caller's list in place, because the binary search below needs it sorted.
        Collections.sort(allPoolDtlList);
        Set<SJmoPoolIndex> poolIdSet = new HashSet<SJmoPoolIndex>();
        // poolCheck holds one string per pool ID, so each ID is added once whatever SJmoPoolIndex
        // equality does. The result follows HashSet iteration order, not LDEV order.
        Set<String> poolCheck = new HashSet<String>();

        for(SJctrLDEVDetail ldevDtl:ldevDtlList){
            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
            // A V-VOL (type 3) counts toward its related pool and a pool volume toward its own
            // pool. Other LDEVs are ignored.
            if(ldevDtl.getByVolumeType() == 3){
                poolIdx.setPoolId(ldevDtl.getIRelationPoolID());
                if( !(poolCheck.contains(String.valueOf(ldevDtl.getIRelationPoolID())) )){
                    poolIdSet.add(poolIdx);
                    poolCheck.add( String.valueOf(ldevDtl.getIRelationPoolID()) );
                }
            } else if(ldevDtl.getbPoolVol()){
                poolIdx.setPoolId(ldevDtl.getSPoolID());
                if( !(poolCheck.contains(String.valueOf(ldevDtl.getSPoolID())) )){
                    poolIdSet.add(poolIdx);
                    poolCheck.add( String.valueOf(ldevDtl.getSPoolID()) );
                }
            }
        }

        for(SJmoPoolIndex poolIdx:poolIdSet){
            //binarySearchを実行
            int index = Collections.binarySearch(allPoolDtlList, poolIdx);
            if ( 0 <= index) {
                poolDtlList.add(allPoolDtlList.get(index));
            }else{
                SJctrLogUty.warn("SJctrPoolUtility", "getLdevPoolInf", "Pool NotFound");
                // A pool missing from the full list is logged, reported through error 107007 and
                // not added to the result.
                SJctrErrorDialog(107007);
            }
        }

        return poolDtlList;
    }

    /**
     *
     * Pool Vol情報に紐づくPool名
     * Pool Volがない場合は空文字、複数Poolが混在する場合は"混在"、
     * 1つの場合はPool表示名を返す。
     *
     * @param pgDetail PG詳細
     * @param poolNameInfList Pool名情報リスト
     * @return Pool表示名 or 空文字 or 混在("混在")
     */
    public String getPoolNameFromPGDetail(SJctrPGDetail pgDetail, List<SJmoPoolNameInfo> poolNameInfList) {
        // "?(?)" is returned when exactly one pool is used but the name list is empty or the name
        // is not found.
        String strRtn = "?(?)";

        // 最後に見つかったPool Vol
        SJctrPhysicalLdevDetail LDEVDetail = null;
        // 使用中のPool IDのセット
        Set cachePoolID = new HashSet();
        ArrayList<SJctrPhysicalLdevDetail> poolVolList = (ArrayList<SJctrPhysicalLdevDetail>) pgDetail.getAllPhysicalLocation();

        for (SJctrPhysicalLdevDetail PhysicalLdevDetail : poolVolList) {
            // Pool Volの場合
            if (PhysicalLdevDetail.isVolume()) {
                if (PhysicalLdevDetail.getbPoolVol()) {
                    cachePoolID.add(PhysicalLdevDetail.getSPoolID());
                    // When only one pool ID is found, any pool volume identifies it, so keeping
                    // the last one is enough.
                    LDEVDetail = PhysicalLdevDetail;
                }
            }
        }

        // 1.使用中のPool IDのセット数が空の場合→空文字
        if (cachePoolID.isEmpty()) {
            strRtn = "";
        // 2.使用中のPool IDのセット数が複数の場合→"混在"
        } else if (cachePoolID.size() > 1) {
            strRtn = guidanceHandle.getGuidance("MIXED");
        // 3.使用中のPool IDのセット数が 1 の場合
        } else {
            if (null == poolNameInfList || 0 == poolNameInfList.size()) {
                SJctrLogUty.warn("SJctrPoolUtility", "getNeedModelData", "poolNameInfList is null or size 0");

            } else {
                // poolNameInfList must be sorted by pool index for this search.
                int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, LDEVDetail.getPoolIndexFromPoolVol());
                if (0 <= iPoolNameInfIdx) {
                    SJmoPoolNameInfo poolNameInf = poolNameInfList.get(iPoolNameInfIdx);
                    strRtn = getPoolDisplayName(poolNameInf);

                } else {
                    SJctrLogUty.warn("SJctrPoolUtility", "getNeedModelData", "SJmoPoolNameInfo is not found" );
                }
            }
        }

        return strRtn;
    }

    /**
     * FMC用PGリスト画面のEnableCapaExpansion表示用
     *
     * @param poolDetail Pool詳細
     * @return YES | NO | -
     */
    public String toEnableCapaExpForFMCParityGroupFromPoolDetailDisplay(SJmoPoolDetail poolDetail) {
        String strRtn = "?";
        // The null check must come before the branch below, because unboxing a null Boolean would
        // throw.
        if (poolDetail.getbEnableVirtMode() == null) {
            strRtn = "-";
        } else if (poolDetail.getbEnableVirtMode()) {
            strRtn = guidanceHandle.getGuidance("CVS", "YES_SET");
        } else {
            strRtn = guidanceHandle.getGuidance("CVS", "NO_SET");
        }
        return strRtn;
    }

    /**
     * This adds to the caller's set, so repeated calls with one set return false as soon as pool
     * volumes from two different pools have been seen. LDEVs that are not pool volumes always
     * return true.
     */
    public boolean checkEnable(SJmoLdevDetail ldev,Set<Short> poolIdSet){
        boolean ret = true;

        if(ldev.getbPoolVol()){
            poolIdSet.add( ldev.getSPoolID());
            if(poolIdSet.size()>1){
                SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", "poolIdSet.size() = " + poolIdSet.size());
                ret = false;
            }
        }

        return ret;
    }

    public boolean checkDPVol(List<SJmoHDPRelationByPool> hdpRelationByPools,Short Poolid){
        boolean ret = true;
        SJmoPoolIndex poolIndex = new SJmoPoolIndex();
        poolIndex.setPoolId( Poolid);
        SJmoHDPRelationByPool hdpRelationByPool = SJctrParityGroupUtility.findList(hdpRelationByPools, poolIndex);
        List<SJmoHDPRelation> hdpRelations = hdpRelationByPool.getAlDPVOLInfo();
        for(SJmoHDPRelation hdpRelation:hdpRelations){
            // The first relation with this bit set makes the result false and ends the loop.
            if((hdpRelation.getLSwapControlFlg() & 0x10000000) != 0){
                SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", "getLSwapControlFlg() = " + hdpRelation.getLSwapControlFlg() );
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean checkEnableCreatePool(List<SJmoLdevDetail>ldevDetailList,
            List<SJmoDCRInfo> dcrList,List<SJmoLdevGuardInfo>druList){
        boolean ret = false;

        try{
        	// The size is taken before the checks because the result compares it with the size
        	// afterwards. Any LDEV removed by a check, or any exception, makes the result false.
        	int listSize = ldevDetailList.size();

        	// LDEVサイズのチェック
            checkLdevsize(ldevDetailList);

            // LUパス数のチェック
            checkLUPathNum(ldevDetailList);

            // ODM設定のチェック
            checkODMSetting(ldevDetailList);

            // LDEVガード状態のチェック
            checkLdevGuardStatus(ldevDetailList,druList);

            // DCR設定のチェック
            checkDCR(ldevDetailList,dcrList);

            // 選択されたListSizeが, Check後Sizeが同じなら ret=true
            if (ldevDetailList.size() < listSize) {
            	ret = false;
            } else {
            	ret = true;
            }
        }catch(Exception e){
            ret = false;
        }

        return ret;
    }

    /**
     *
     * @param poolVolInfList
     * @param ldevDetailList
     * @return Pool Vol情報に一致する<SJmoLdevDetail>のリストを返す
     */
    public List<SJmoLdevDetail> chengePoolVolInfToLdevDetail(List<SJmoPoolVolInfo>poolVolInfList,List<SJmoLdevDetail> ldevDetailList){

        List<SJmoLdevDetail> retLdevDetailList = new ArrayList<SJmoLdevDetail>();
        // ldevDetailList must be sorted to match comparison with SJmoPoolVolInfo. Unmatched
        // entries are skipped, and the result follows poolVolInfList order.
        for(Object obj : poolVolInfList){
            SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;
            int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);
            if(ldevIndex >= 0){
                SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
                retLdevDetailList.add(ldevDetail);
            }
        }
        return retLdevDetailList;
    }
}
