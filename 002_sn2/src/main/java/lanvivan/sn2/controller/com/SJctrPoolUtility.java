package lanvivan.sn2.controller.com;

/**
 * プールユーティリティ
 * プールウィザード内で汎用的に使用する情報。定数やメソッド等
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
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
}
