package lanvivan.sn2.controller.com;

/**
 * Pool-related constants and key definitions: key classes, detail and list
 * keys, and the pool, volume, RAID, drive, tiering, licence and error constants.
 */
public class SJctrPoolUtility
	extends SJctrStringUtility
	implements SJctrGuidIdDefinition
{
	/* ########## viewpool & create pool ScenarioData_constant ############# */

	/*
	 * key(class)
	 */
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
	public static final Class KEY_CLASS_POOLDETAIL =
	   lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC.class;
	public static final Class KEY_CLASS_CHANGE_POOL_CONFPATTERN =
	   lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC.class;

	/** MAX dkc＿ 128 to show all selectable pools. */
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
	public static String HAIFUN_STR = "-";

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

	/** All combinations available(initial value) */
	public static int POOL_RAID_LEVEL_ALLMASK = (POOL_RAID_LEVEL_1_2D2D +
	   POOL_RAID_LEVEL_5_3D1P + POOL_RAID_LEVEL_5_7D1P +
	   POOL_RAID_LEVEL_6_6D2P + POOL_RAID_LEVEL_6_14D2P +
	   POOL_RAID_LEVEL_0);

	/** Tiering All combinations available(initial value) */
	public static int POOL_RAID_LEVEL_TIERMASK = POOL_RAID_LEVEL_ALLMASK;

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
	 * This starts as null; read it only after it has been assigned, or handle null.
	 */
	String STR_YES = null;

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
}
