package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.model.data.SJmoMacroMgr;

/**
 * Static holder for the pool message codes, flags, format strings and string caches. Subclasses
 * and implementers reach them by simple name. The codes are plain ints compared by value, and a
 * few repeat, as noted at each.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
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
    private static final long[] spPoolStatusList = 
    {   0x1005L, 0x80001006L, 0x40001006L, 0xC0001006L, 0xA0001006L };
    
    /**
     * Non-final sets that stay null until some code assigns them.
     */
    public static Set<Integer> LDEV_RAID_LEVEL_SET;
    public static Set<Integer> HM_LDEV_RAID_LEVEL_SET;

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
     * Blank static final, so it must be assigned exactly once in a static initializer of this
     * class. SimpleDateFormat keeps mutable state, so this one shared instance must not be used by
     * several threads at once without locking.
     */
    public static final SimpleDateFormat TIER_RELOCATION_LOG_DATE_FORMATER;
    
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
    
    /**
     * Non-final statics: 0 for FPTVOL_CVDEVNUM and null for the strings until some code assigns
     * them.
     */
    public static int FPTVOL_CVDEVNUM;
    public static String KEY_TABLE_FPTVOL;
    public static String KEY_COL_DEDUPLICATION;
    public static String KEY_POOL_DED;
    public static String KEY_POOL_DED_RDO;
    public static String KEY_POOL_DED_BTN;

    public static String GUID_DEDUPLICATION;

    public static String KEY_STR_LDEV_UTIL_POOL;
    public static String KEY_STR_SSID_UTIL_POOL;
    
    public static final String KEY_DETAIL_RSGUTILITY      = "KEY_DETAIL_RSGUTILITY";
    /**
     * Blank finals: each must be assigned exactly once in a static initializer of this class.
     */
    public static final Class  KEY_DETAIL_RSGUTILITYCLASS;

    public static final String KEY_DETAIL_HUVMDKC      = "KEY_DETAIL_HUVMDKC";
    public static final Class  KEY_DETAIL_HUVMDKCCLASS;
    public static final String KEY_DETAIL_HUVMLDEV      = "KEY_DETAIL_HUVMLDEV";
    public static final Class  KEY_DETAIL_HUVMLDEVCLASS;

    public static final String KEY_DETAIL_HDPRELBYPOOL      = "KEY_DETAIL_HDPRELBYPOOL";
    public static final Class  KEY_DETAIL_HDPRELBYPOOLCLASS;
    public static final String KEY_DETAIL_LDEVDETAIL      = "KEY_DETAIL_LDEVDETAIL";
    public static final Class  KEY_DETAIL_LDEVDETAILCLASS;
    
    public static final String KEY_DETAIL_SSID     = "KEY_DETAIL_SSID";
    public static final Class  KEY_DETAIL_SSIDCLASS;
    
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

    
    static SJctrPgIndexComparator PGINDEX_COMPARATOR;

    // Weak caches of shared display strings
    private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
    private static WeakHashMap<String, WeakReference<String>> POOL_ATTR;
    private static WeakHashMap<String, WeakReference<String>> POOL_RAIDLVE;
    private static WeakHashMap<String, WeakReference<String>> POOL_DRIVETYPE;
    private static WeakHashMap<String, WeakReference<String>> POOL_STATUS;
    private static WeakHashMap<String, WeakReference<String>> POOL_NAME;
    private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE;
    
    private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS;
    private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS;
    private static WeakHashMap<String, WeakReference<String>> CACHE_MODE;
    
    private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION;
    private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY;
    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;
    
    private static WeakHashMap<String, WeakReference<String>> LDEV_ID;
    private static WeakHashMap<String, WeakReference<String>> LDEV_NAME;
    
    private static WeakHashMap<String, WeakReference<String>> TIER_TYPE;
    private static WeakHashMap<String, WeakReference<String>> EXE_INT;
    
    private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD;
    private static WeakHashMap<String, WeakReference<String>> TIER_ID;
    private static WeakHashMap<String, WeakReference<String>> MONMODE;
    private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED;
    private static WeakHashMap<String, WeakReference<String>> BASIC_BEFORE_CAP;
    private static WeakHashMap<String, WeakReference<String>> BASIC_AFTER_CAP;

    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_MODE;
    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_SPACE_USED;

    private static WeakHashMap<String, WeakReference<String>> DEDUPLICATION;
    private static WeakHashMap<String, WeakReference<String>> SAVING_STATUS;

    private static WeakHashMap<String, WeakReference<String>> TI_PAIR_SUSPEND_DEP_EXC;


    private static WeakHashMap<String, WeakReference<String>> SNAPSHOT_USED_CAPACITY;


    /**
     * Blank final: it must be assigned exactly once in a static initializer of this class.
     */
    public static final char[] cannotUseChar;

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
    private String[] macroKeyList = {"LDEV_MAX_DKC","EXTGRP_MAX_DKC", "MAX_POOL_PER_SYSTEM"};

    /**
     * These two maps translate in opposite directions between LDEVDETAIL and POOL codes. An entry
     * added to one needs its inverse in the other.
     */
    static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL;

    static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL;
    /**
     * Blank finals: the language requires each to be assigned exactly once in a static initializer
     * of this class.
     */
    static final String RELOCATION_SPEED_GUIDANCE_KEY[];
    
    /**
     * Lowest numbered speed, equal to RELOCATION_SPEED_SLOWEST; RELOCATION_SPEED_AUTO (0) lies
     * below it.
     */
    static final int RELOCATION_SPEED_NIM = 1;
    
    static final int RELOCATION_SPEED_MAX;
    
};
