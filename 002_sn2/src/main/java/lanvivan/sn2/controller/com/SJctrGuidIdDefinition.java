/*
 * Holds fixed string identifiers for display: IDs for saving panels, tab selectors, drive, LDEV,
 * volume, port and connection types, state and status values, input range keys, adapter types, and
 * capacity and tiering labels. Every field is a String constant and the interface has no methods,
 * so code either implements it or refers to the fields by qualified name. These are compile-time
 * constants, including the concatenated DISABLED_ACCESSIBLE value, so Java copies them into the
 * classes that use them, and a changed value takes effect there only after those classes are
 * recompiled. Several values are shared by more than one name, so a string received at run time
 * cannot tell those names apart.
 */
package lanvivan.sn2.controller.com;

/**
 * GUIに関する共通表示ID定義を管理します。
 * 
 */
public interface SJctrGuidIdDefinition {

	/**
	 * パネル退避時に使用する汎用ID
	 */
	public static final String GUIDE_DISPLAY_ID_COMMON = "COMMON";

	/**
	 * パネル退避時に使用するLUN管理ID
	 */
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";

	/**
	 * パネル退避時に使用するCVS管理ID
	 */
	public static final String GUIDE_DISPLAY_ID_CVS = "CVS";

	/**
	 * パネル退避時に使用するUVM管理ID
	 */
	public static final String GUIDE_DISPLAY_ID_UVM = "UVM";

	/**
	 * パネル退避時に使用するALERT管理ID
	 * 
	 */
	public static final String GUIDE_DISPLAY_ID_ALERT = "ALERT";
	
	/**
	 * パネル退避時に使用するVM管理ID
	 */
	public static final String GUIDE_DISPLAY_ID_VM = "VM";

	/**
	 * 有効状態[ENABLE]を表す
	 */
	public static final String GUIDE_ENABLE = "ENABLE";
	
	/**
	 * 有効状態
	 */
	public static final String GUIDE_ENABLED = "ENABLED";
	
	/**
	 * 無効状態[DISABLE]を表す
	 */
	public static final String GUIDE_DISABLE = "DISABLE";
	
	/**
	 * 無効状態
	 */
	public static final String GUIDE_DISABLED = "DISABLED";

	/**
	 * リザーブ状態を表す
	 */
	public static final String GUIDE_RESERVE = "RESERVE";

	/**
	 * 無効状態(アクセス可能)を表す
	 */
	public static final String GUIDE_DISABLED_ACCESSIBLE = SJctrGuidIdDefinition.GUIDE_DISABLED
			+ "_ACCESSIBLE";

	/**
	 * HMO#67の設定状態 :Primaryリモートサーバが有効
	 */
	public static final String GUIDE_PRIMARY_SRV = "PRIMARY_SERVER";

	/**
	 * HMO#67の設定状態 :Secondaryリモートサーバが有効
	 */
	public static final String GUIDE_SECONDARY_SRV = "SECONDARY_SERVER";

	/**
	 * Primary Volume
	 */
	public static final String GUIDE_PRIMARY = "PRIMARY";

	/**
	 * Secondary Volume
	 */
	public static final String GUIDE_SECONDARY = "SECONDARY";

	/**
	 * Unset Volume
	 */
	public static final String GUIDE_NOSET = "NOSET";

	/**
	 * protect対象ボリューム
	 */
	public static final String GUIDE_YES = "PROTECT_YES";

	/**
	 * protect対象外ボリューム
	 */
	public static final String GUIDE_NO = "PROTECT_NO";

	/**
	 * ホストグループ・iScsiターゲットタブ選択
	 */
	public static final String TAB__GUIDE_HGS = "HGS";

	/**
	 * ホストグループ・iScsiターゲット・ホストタブ選択
	 */
	public static final String TAB__GUIDE_HOSTS = "HOSTS";

	/**
	 * ホストグループ・iScsiターゲット・ポートタブ選択
	 */
	public static final String TAB__GUIDE_PORTS = "PORTS";

	/**
	 * ホストグループ・iScsiターゲット・WWNタブ選択
	 */
	public static final String TAB__GUIDE_LOGIN_WWNs = "LOGIN_WWNs";

	/**
	 * ホストグループ・iScsiターゲット・LUNSタブ選択
	 */
	public static final String TAB__GUIDE_LUNS = "LUNS";

	/**
	 * ホストグループ(HM オプション)タブ選択
	 */
	public static final String TAB__GUIDE_HM_OPTION = "DISP_HMOS";

	/**
	 * ホストグループ(iSCSIターゲットタブ)選択
	 */
	public static final String TAB__GUIDE_HGS_ISCSIS = "HGS_ISCSIS";

	/**
	 * ホストグループ，iSCSIターゲット ログインWWN/iSCSI 名タブ選択
	 */
	public static final String TAB__GUIDE_LOGIN_WWNS_ISCSIS = "LOGIN_WWNS_ISCSIS";

	/**
	 * パリティグループ画面 パリティグループタブ選択
	 */
	public static final String TAB__GUIDE_PARITY_GROUP = "ARRAY_GROUPS";

	/**
	 * パリティグループ画面 ドライブタブ選択
	 */
	public static final String TAB__GUIDE_DRIVES = "DRIVES";

	/**
	 * 外部ストレージ画面 外部ストレージシステムタブ選択
	 */
	public static final String TAB__GUIDE_EXS_EXTSYSTEMS = "EXT_STORAGE_SYS";

	/**
	 * 外部ストレージ画面 パス情報一覧タブ選択
	 */
	public static final String TAB__GUIDE_EXS_EXTPATHS = "EXT_PATHS";

	/**
	 * 外部ストレージ画面 外部接続用パスグループ一覧タブ選択
	 */
	public static final String TAB__GUIDE_EXS_SYSTEM_PATHGRPS = "EXT_PATH_GROUPS";

	/**
	 * 外部ストレージ画面 外部接続用パスグループ一覧タブ選択-パスグループタブ
	 */
	public static final String TAB__GUIDE_EXS_PTHGRP_MAPPEDVOLS = "MAPPED_VOLS";

	/**
	 * 外部ストレージ画面 外部接続用パスグループ一覧タブ選択-パス情報一覧
	 */
	public static final String TAB__GUIDE_EXS_PTHGRP_EXTPATHS = "EXT_PATHS";

	/**
	 * ドライブタイプ 通常
	 */
	public static final String DRIVETYPE_GUIDE_NORMAL = "NORMAL";

	/**
	 * ドライブタイプ SATA
	 */
	public static final String DRIVETYPE_GUIDE_SATA = "SATA";

	/**
	 * ドライブタイプ SSD
	 */
	public static final String DRIVETYPE_GUIDE_SSD = "SSD";

	/**
	 * LDEV属性：コマンドデバイス
	 */
	public static final String LDEVATTR_GUIDE_CMD_DEV = "CMD_DEV";

	/**
	 * LDEV属性：システムディスク(OPEN-V)
	 */
	public static final String LDEVATTR_GUIDE_SYSTEM_DISK = "SYSTEM_DEVICE";

	/**
	 * LDEV属性：ジャーナルボリューム
	 */
	public static final String LDEVATTR_GUIDE_JNL_VOL = "JNL_VOL";

	/**
	 * LDEV属性：プールボリューム
	 */
	public static final String LDEVATTR_GUIDE_POOL_VOL = "PL_VOL";

	/**
	 * LDEV属性：リザーブボリューム
	 */
	public static final String LDEVATTR_GUIDE_RESERVE_VOL = "RESERVED_VOL";

	/**
	 * LDEV属性：リザーブボリューム for BC
	 */
	
	public static final String LDEVATTR_GUIDE_RESERVE_VOL_BC = "RESERVED_VOL_FOR_BC";

	/**
	 * LDEV属性：リザーブボリューム for VM
	 */
	
	public static final String LDEVATTR_GUIDE_RESERVE_VOL_VM = "RESERVED_VOL_FOR_VM";

	/**
	 * LDEV属性：リモートコマンドデバイス
	 */
	public static final String LDEVATTR_GUIDE_RCMD_DEV = "RCMD_DEV";
	
	/**
	 * LDEV属性：LOCK VOLUME
	 */
	public static final String LDEVATTR_GUIDE_LOCK_VOL = "LOCK_VOL";

	/**
	 * LDEV属性：TSE
	 */
	public static final String LDEVATTR_GUIDE_TSE = "TSE";

	/**
	 * LDEV属性：Data Direct Mapping
	 */
	public static final String LDEVATTR_GUIDE_DDM = "DATA_DIRECT_MAPPING";

	/**
	 * LDEV属性：HNAS User LU
	 */
	public static final String LDEVATTR_GUIDE_HNAS_USER_LU = "HNAS_USER_LU";

	/**
	 * LDEV属性：HNAS System LU
	 */
	public static final String LDEVATTR_GUIDE_HNAS_SYSTEM_LU = "HNAS_SYSTEM_LU";

	/**
	 * ＬＤＥＶのボリュームタイプ 基本ボリューム
	 */
	public final static String VOLUMETYPE_GUIDE_BASIC = "BASIC_VOL";

	/**
	 * 外部ボリューム
	 */
	public final static String VOLUMETYPE_GUIDE_EXTERNAL = "EXTERNAL_VOL";

	/**
	 * QSVVOL ボリューム
	 */
	public final static String VOLUMETYPE_GUIDE_QSVVOL = "SS-VVOL";

	/**
	 * AOUVVOL ボリューム
	 */
	public final static String VOLUMETYPE_GUIDE_AOUVVOL = "AOU-VVOL";

	/**
	 * 外部ボリュームマイグレーションボリューム
	 * 
	 */
	public final static String VOLUMETYPE_GUIDE_EXTERNAL_MF = "EXTERNAL_MF_VOL";

	/**
	 * Thin Image（Advanced）での ＬＤＥＶのボリュームタイプ ALU
	 * 
	 */
	public final static String VOLUMETYPE_GUIDE_ALU = "ALU";

	/**
	 * Thin Image（Advanced）での ＬＤＥＶのボリュームタイプ SLU
	 * 
	 */
	public final static String VOLUMETYPE_GUIDE_SLU = "SLU";

	/**
	 * Thin Image（Advanced）での ＬＤＥＶのボリュームタイプ FPT
	 * 
	 */
	public final static String VOLUMETYPE_GUIDE_FPT = "FPT";

	/**
	 * 接続形態 FC-AL
	 */
	public static final String CONNECTION_GUIDE_FCAL = "FCAL";

	/**
	 * 接続形態 Point to Point
	 */
	public static final String CONNECTION_GUIDE_P2P = "P_TO_P";

	// ポート属性
	public static final String PORT_KIND_GUIDE_LCP = "LCP";
	/**
	 * Each port kind value equals the part of its name after PORT_KIND_GUIDE_, so
	 * PORT_KIND_GUIDE_RCP holds RCP.
	 */
	public static final String PORT_KIND_GUIDE_RCP = "RCP";
	/**
	 * TARGET and RCU_TARGET are distinct values, but a contains test for TARGET would match both,
	 * so compare the whole string.
	 */
	public static final String PORT_KIND_GUIDE_TARGET = "TARGET";
	public static final String PORT_KIND_GUIDE_RCU_TARGET = "RCU_TARGET";
	/**
	 * INITIATOR, like the other port kinds, is compared as an exact string. None of the nine port
	 * kind values is reused by another constant in this interface.
	 */
	public static final String PORT_KIND_GUIDE_INITIATOR = "INITIATOR";
	/**
	 * Port kind EXTERNAL differs from the volume type value EXTERNAL_VOL, so the two groups do not
	 * collide by value.
	 */
	public static final String PORT_KIND_GUIDE_EXTERNAL = "EXTERNAL";
	public static final String PORT_KIND_GUIDE_HTP = "HTP";
	public static final String PORT_KIND_GUIDE_FNP = "FNP";
	/**
	 * Last of the port kinds; the LDEV guard values that follow all carry an LDEVGUARD_ prefix
	 * instead.
	 */
	public static final String PORT_KIND_GUIDE_UNIVERSAL = "UNIVERSAL";

	// LDEVガード属性
	public static final String LDEVGUARD_GUIDE_RW = "LDEVGUARD_RW";
	/**
	 * Each LDEV guard value is the name part after LDEVGUARD_GUIDE_ with an LDEVGUARD_ prefix, so
	 * LDEVGUARD_GUIDE_VMA holds LDEVGUARD_VMA.
	 */
	public static final String LDEVGUARD_GUIDE_VMA = "LDEVGUARD_VMA";
	public static final String LDEVGUARD_GUIDE_EXT = "LDEVGUARD_EXT";
	public static final String LDEVGUARD_GUIDE_PROTECT = "LDEVGUARD_PROTECT";
	public static final String LDEVGUARD_GUIDE_RO = "LDEVGUARD_RO";
	/**
	 * The _S variants are separate values from their plain forms; LDEVGUARD_RW_S starts with
	 * LDEVGUARD_RW, so a prefix test for the plain form would match both.
	 */
	public static final String LDEVGUARD_GUIDE_RW_S = "LDEVGUARD_RW_S";
	public static final String LDEVGUARD_GUIDE_PROTECT_S = "LDEVGUARD_PROTECT_S";
	public static final String LDEVGUARD_GUIDE_RO_S = "LDEVGUARD_RO_S";

	// 状態
	public static final String GUID_NORMAL = "NORMAL";
	/**
	 * GUID_NORMAL just above holds NORMAL, the same value as DRIVETYPE_GUIDE_NORMAL, so a received
	 * NORMAL does not show which group it came from.
	 */
	public static final String GUID_BLOCKED = "BLOCKED";
	public static final String GUID_FORMAT = "FORMAT";
	public static final String GUID_CORRECT = "CORRECT";
	/**
	 * GUID_CORRECT2 holds CORRECTION_ACCESS_WITH_RDDC, which cannot be derived from its name, so
	 * use the constant rather than building the string.
	 */
	public static final String GUID_CORRECT2 = "CORRECTION_ACCESS_WITH_RDDC";
	public static final String GUID_COPYING = "COPYING";
	public static final String GUID_UNKNOWN = "UNKNOWN";
	public static final String GUID_READ_ONLY = "READ_ONLY";
	public static final String GUID_SHREDDING = "SHREDDING";
	/**
	 * QUICK_FORMATTING and PREPARING_QUICK_FORMAT are distinct from FORMAT here and from
	 * GUID_FORMATTING further down, so each state needs its own exact comparison.
	 */
	public static final String GUID_QUICK_FORMATTING = "QUICK_FORMATTING";
	public static final String GUID_PREPARING_QUICK_FORMAT = "PREPARING_QUICK_FORMAT";

	// ベリファイ
	public static final String GUID_VERIFY_STATUS = "VERIFY_STATUS";
	/**
	 * Verify values do not share one prefix: VERIFY_STATUS and VERIFY_LDEV start with VERIFY_,
	 * while AUTO_CORRECT and STOP_PROCESS_NUMOF_ERR do not.
	 */
	public static final String GUID_VERIFY_LDEV = "VERIFY_LDEV";
	public static final String GUID_VERIFY_AUTO_CORRECT = "AUTO_CORRECT";
	public static final String GUID_VERIFY_STOP_PROCESS_NUMOF_ERR = "STOP_PROCESS_NUMOF_ERR";

	/**
	 * Message level values; GUID_STS_WARNING holds STS_WARNING, a different string from WARNING.
	 */
	public static final String GUID_WARNING = "WARNING";
	public static final String GUID_ERROR = "ERROR";
	public static final String GUID_STS_WARNING = "STS_WARNING";
	/**
	 * FORMATTING differs from the FORMAT state above and from GUID_FORMATTED further down.
	 */
	public static final String GUID_FORMATTING = "FORMATTING";

	// 入力範囲の最小値/最大値
	public static final String UVM_FB4_GUIDE_MIN = "UVM_FB4_MIN";
	/**
	 * Range keys come in MIN and MAX pairs, and each value is the constant name without its GUIDE_
	 * segment, e.g. UVM_FB4_GUIDE_MAX holds UVM_FB4_MAX.
	 */
	public static final String UVM_FB4_GUIDE_MAX = "UVM_FB4_MAX";
	public static final String UVM_PG_GUIDE_MIN = "UVM_PG_MIN";
	public static final String UVM_PG_GUIDE_MAX = "UVM_PG_MAX";
	public static final String SSID_GUIDE_MIN = "SSID_MIN";
	/**
	 * These values name a bound rather than hold one; no number is defined in this interface.
	 */
	public static final String SSID_GUIDE_MAX = "SSID_MAX";
	public static final String QDEPTH_GUIDE_MIN = "QDEPTH_MIN";
	public static final String QDEPTH_GUIDE_MAX = "QDEPTH_MAX";
	public static final String IOTOV_GUIDE_MIN = "IOTOV_MIN";
	public static final String IOTOV_GUIDE_MAX = "IOTOV_MAX";
	public static final String PATHBLKWATCH_GUIDE_MIN = "PATHBLKWATCH_MIN";
	public static final String PATHBLKWATCH_GUIDE_MAX = "PATHBLKWATCH_MAX";

	// 対応ＳＮＪアダプタタイプ（ＣＬＩ）
	/**
	 * 対応ＳＮＪアダプタタイプ（ＣＬＩ） 16M/8Gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_16M8_MFIBRE = "16M8_MFIBRE";

	/**
	 * 16G/8Gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_16FC8_FIBRE = "16FC8_FIBRE";

	/**
	 * 8G/8Gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_8FC8_FIBRE = "8FC8_FIBRE";

	/**
	 * 8G/16Gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_8FC16_FIBRE = "8FC16_FIBRE";

	/**
	 * 16Gファイバチャネルボード
	 */
	public static final String GUID_4FC16_CHB = "4FC16_CHB";

	/**
	 * iSCSI(オプション）
	 */
	public static final String GUID_ISCSI_OPT = "ISCSI_OPT";

	/**
	 * iSCSI(標準）
	 */
	public static final String GUID_ISCSI_COP = "ISCSI_COP";

	/**
	 * 8Gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_8FC4_CHB = "8FC4_CHB";

	/**
	 * 16gファイバチャネル
	 * 
	 * 
	 */
	public static final String GUID_16FC2_CHB = "16FC2_CHB";

	/**
	 * 32GFibre Channel
	 */
	public static final String GUID_32FC4R_CHB = "32FC4R_CHB";

	/**
	 * 10GbE iSCSI (Optical)
	 */
	public static final String GUID_10ISCSI2O_CHB = "10ISCSI2O_CHB";

	/**
	 * 10GbE iSCSI (Copper)
	 */
	public static final String GUID_10ISCSI2C_CHB = "10ISCSI2C_CHB";

	/**
	 * アベイラブル(コネクト済)
	 */
	public static final String GUID_AVAILABLE_CONNECTED = "AVAILABLE_CONNECTED";

	/**
	 * アベイラブル(未接続)
	 */
	public static final String GUID_AVAILABLE_NOT_CONNECTED = "AVAILABLE_NOT_CONNECTED";

	/**
	 * 未対応/未実装
	 */
	public static final String GUID_NOT_AVAILABLE = "NOT_AVAILABLE";
	
	/**
	 * 本体グラフィカル分類用文字列
	 */
	public static final String GUID_DKC_BAR = "DKC_BAR";

	/**
	 * Ldev,eldev リザーブ領域
	 */
	public static final String GUID_USED_RESERVED = "USED_RESERVED";

	/**
	 * Pool リザーブ領域(使用量)
	 */
	public static final String GUID_USED_RESERVED_PER = "USED_RESERVED_PER";

	/**
	 * Ldev,eldev リザーブ容量
	 */
	public static final String GUID_RESERVED_CAP = "RESERVED_CAP";

	/**
	 * Pool 物理論理容量
	 */
	public static final String GUID_BASIC_USABLE_CAP = "BASIC_USABLE_CAP";

	/**
	 * Pool 未FMC物理論理容量
	 */
	public static final String GUID_FMC_BASIC_USABLE_CAP = "FMC_BASIC_USABLE_CAP";

	/**
	 * Pool FMC容量
	 */
	public static final String GUID_FMC_CAP = "FMC_CAP";

	/**
	 * 仮想モード
	 */
	public static final String GUID_VIRTUAL_MODE = "VIRTUAL_MODE";

	/**
	 * 仮想領域使用量
	 */
	public static final String GUID_VIRTUAL_SPACE_USED = "VIRTUAL_SPACE_USED";

	/**
	 * 双方向認証モード 相互認証の場合
	 */
	public static final String GUID_MUTUAL = "MUTUAL";

	/**
	 * 双方向認証モード 単一認証の場合
	 */
	public static final String GUID_UNIDIRECTIONAL = "UNIDIRECTIONAL";

	/**
	 * ALUA設定状態 パスグループがActive/Optimizeの場合
	 */
	public static final String GUID_ACTIVE_OPT = "ACTIVE_OPT";

	/**
	 * ALUA設定状態 パスグループがActive/Non-Optimizeの場合
	 */
	public static final String GUID_ACTIVE_NONOPT = "ACTIVE_NONOPT";

	/**
	 * ALUAグループ形成状況 グループ形成済みを示さす
	 */
	public static final String GUID_ALUA_USED_YES = "YES";

	/**
	 * ALUAグループ形成状況 グループ未形成を示さす
	 */
	public static final String GUID_ALUA_USED_NO = "NO";

	/**
	 * HMOの状態が有効の場合に設定される値
	 */
	public static final String GUID_ENABLED = "ENABLED";

	/**
	 * HMOの状態が無効の場合に設定される値
	 */
	public static final String GUID_DISABLED = "DISABLED";

	/**
	 * 有効と無効の混在
	 */
	public static final String GUID_MIXED = "MIXED";

	/**
	 * 【LDEV】【EXDEV】画面 HEADERS設定
	 */
	public static final String GUID_VIRT_MODE = "COMPRESSION_MODE";
	/**
	 * GUID_VIRT_SPACE_USED and GUID_VIRTUAL_SPACE_USED above both hold VIRTUAL_SPACE_USED, so
	 * either name gives the same string. By contrast, GUID_VIRT_MODE on the line above holds
	 * COMPRESSION_MODE, not VIRTUAL_MODE.
	 */
	public static final String GUID_VIRT_SPACE_USED = "VIRTUAL_SPACE_USED";
	
	/**
	 * Holds PHYSICAL_CAPA, which differs from its name and from GUID_BASIC_USABLE_CAP, whose value
	 * is BASIC_USABLE_CAP, so the two act as separate keys.
	 */
	public static final String GUID_BASIC_USABLE_CAPACITY = "PHYSICAL_CAPA";

	/**
	 * データ格納モード
	 */
	public static final String GUID_DATA_SAVING = "DATA_SAVING";
	
	/**
	 * データ格納モードの種類
	 */
	public static final String GUID_DATA_SAVING_MODE = "DATA_SAVING_MODE";
	
	/**
	 * 重複排除
	 */
	public static final String GUID_DEDUPLICATION = "DEDUPLICATION";
	
	/**
	 * 圧縮
	 */
	public static final String GUID_DATA_SAVING_COMPRESSION = "COMPRESS";
	
	/**
	 * 重複除外＋圧縮
	 */
	public static final String GUID_DATA_SAVING_DEDU_AND_COMP = "DEDUPLICATION_AND_COMPRESSION";

	/**
	 * 容量優先モード
	 */
	public static final String GUID_CAPACITY_PRIORITY ="CAPACITY_PRIORITY";
	
	/**
	 * 
	 * 性能優先モード
	 */
	public static final String GUID_PERFORMANCE_PRIORITY = "PERFORMANCE_PRIORITY";
	
	/**
	 * 排除可
	 */
	public static final String GUID_DEDUP_YES = "DEDUP_YES";
	/**
	 * 重複除外不可
	 */
	public static final String GUID_DEDUP_NO = "DEDUP_NO";
	
	/**
	 * 重複除外可
	 */
	public static final String GUID_DEDUP_AVAILABLE = "DEDUP_AVAILABLE";
	
	/**
	 * 重複除外不可
	 */
	public static final String GUID_DEDUP_NOT_AVILABLE = "DEDUP_NOT_AVAILABLE";
	
	/**
	 * TI処理を排他する
	 */
	public static final String GUID_TI_PAIR_SUSPEND_DEP_EXC = "TI_PAIR_SUSPEND_DEP_EXC";
	
	/**
	 * リザーブ領域利用YES
	 */
	public static final String GUID_YES_H = "YES_H";
	
	/**
	 * リザーブ領域利用NO
	 */
	public static final String GUID_NO_I = "NO_I";
	
	/**
	 * 容量利用状況グラフ 重複除外データ
	 */
	public static final String GUID_DEDUPLICATION_DATA = "DEDUPLICATION_DATA";

	/**
	 * チャネルアダプタアイコン表示用文字列
	 */
	public static final String GUID_CHANNEL_ADAPTER = "CHANNEL_ADAPTER";
	/**
	 * チャネルアダプターのポートの種類(FIBRE/ISCSI/UNIVERSAL等)
	 */
	public static final String GUID_ADAPTER_TYPE = "ADAPTER_TYPE";
	
	/**
	 * チャネルアダプタの障害状況など
	 */
	public static final String GUID_CONDITION = "CONDITION";
	
	/**
	 * CHA接続インタフェース Fibre
	 */
	public static final String GUID_FIBRE = "FIBRE";
	
	/**
	 * CHA接続インタフェース iSCSI
	 */
	public static final String GUID_ISCSI = "ISCSI";
	
	/**
	 * CHA接続インタフェース HNAS_USER_LU
	 */
	public static final String GUID_HNAS_USER = "HNAS_USER_LU";
	
	/**
	 * 【ＤＤＭボリューム一覧】 SimArray
	 */
	public static final String GUID_SIM_COMPLETED = "SIM_COMPLETED";
	/**
	 * SIM_UNCOMPLETED is separate from SIM_COMPLETED, but both contain COMPLETED, the value of
	 * GUID_COMPLETED, so a contains test on that word matches all three.
	 */
	public static final String GUID_SIM_UNCOMPLETED = "SIM_UNCOMPLETED";
	/**
	 * ACUTE, SERIOUS, MODERATE and SERVICE are plain values with no shared prefix, kept next to
	 * the SIM completion pair.
	 */
	public static final String GUID_ACUTE = "ACUTE";
	public static final String GUID_SERIOUS = "SERIOUS";
	public static final String GUID_MODERATE = "MODERATE";
	public static final String GUID_SERVICE = "SERVICE";
	/**
	 * Header keys in this run carry a DEV_HEA_ prefix that their names lack, so GUID_SIM_SECTION
	 * holds DEV_HEA_SIM_SECTION.
	 */
	public static final String GUID_SIM_SECTION = "DEV_HEA_SIM_SECTION";
	public static final String GUID_SIM_DETAIL = "DEV_HEA_SIM_DETAIL";
	public static final String GUID_SIM_LOCATION = "DEV_HEA_SIM_LOCATION";
	/**
	 * The two NOERROR label keys use DEV_HEA_LBL_ rather than DEV_HEA_SIM_, even though their
	 * names start with GUID_SIM_.
	 */
	public static final String GUID_SIM_LBL_NOERRORSECTION = "DEV_HEA_LBL_NOERRORSECTION";
	public static final String GUID_SIM_LBL_NOERRORDETAIL = "DEV_HEA_LBL_NOERRORDETAIL";
	/**
	 * Link states are LINK_DOWN plus two LINK_UP_ values that differ only in LOGGED_OFF versus
	 * LOGGED_ON, so compare the whole string.
	 */
	public static final String GUID_LINK_DOWN = "LINK_DOWN";
	public static final String GUID_LINK_UP_LOGGED_OFF = "LINK_UP_LOGGED_OFF";
	public static final String GUID_LINK_UP_LOGGED_ON = "LINK_UP_LOGGED_ON";

	/**
	 * Plain ON and OFF values; no other constant in this interface reuses them.
	 */
	public static final String GUID_ON = "ON";
	public static final String GUID_OFF = "OFF"; 
	
	// ALLOCATION_METHODの設定値
	public static final String GUID_TIERLEVEL = "TIER_LEVEL";
	/**
	 * TIER_LEVEL above has an underscore while TIERALL and TIERLV1 to TIERLV5 have none, so these
	 * values cannot all be built from one pattern.
	 */
	public static final String GUID_TIERALL = "TIERALL";
	public static final String GUID_TIERLV1 = "TIERLV1";
	public static final String GUID_TIERLV2 = "TIERLV2";
	public static final String GUID_TIERLV3 = "TIERLV3";
	public static final String GUID_TIERLV4 = "TIERLV4";
	/**
	 * TIERLV5 is the highest numbered level value defined here.
	 */
	public static final String GUID_TIERLV5 = "TIERLV5";
	
	/**
	 * ベリファイタスク中断
	 */
	public static final String GUID_INTERRUPT_VERIFY_TASK = "INTERRUPT_VERIFY_TASK";
	
	
	
	// ＨＴＲＳＶステータス 通常状態
	public static final String GUID_HTRSV_NORMAL                 = "HTRSV_STATUS_NORMAL";
	// ＨＴＲＳＶステータス Open-Reserved(H/F)状態
	public static final String GUID_HTRSV_OPEN_RESERVED          = "HTRSV_STATUS_OPEN_RESERVED";
	// ＨＴＲＳＶステータス Persistent Reserved(H/F)状態
	public static final String GUID_HTRSV_PERSISTENT_RESERVED    = "HTRSV_STATUS_PERSISTENT_RESERVED";
	// ＨＴＲＳＶステータス Key-Registered(H/F)状態
	public static final String GUID_HTRSV_KEY_REGISTERED         = "HTRSV_STATUS_KEY_REGISTERED";
	// ＨＴＲＳＶステータス Mainframe-Reserved(ＨＴＲＳＶ用)状態
	public static final String GUID_HTRSV_MAINFRAME_RESERVED     = "HTRSV_STATUS_MAINFRAME_RESERVED";
	// ＨＴＲＳＶステータス H3500-Reserved(ＨＴＲＳＶ用)状態
	public static final String GUID_HTRSV_H3500_RESERVED         = "HTRSV_STATUS_H3500_RESERVED";
	// ＨＴＲＳＶステータス ACA-Active(ＨＴＲＳＶ用)状態
	public static final String GUID_HTRSV_ACA_ACTIVE             = "HTRSV_STATUS_ACA_ACTIVE";
	// ＨＴＲＳＶステータス Blocked(ＨＴＲＳＶ用)状態
	public static final String GUID_HTRSV_BLOCKED                = "HTRSV_STATUS_BLOCKED";
	// ＨＴＲＳＶステータス Reserved(ＨＴＲＳＶ用)状態
	public static final String GUID_HTRSV_RESERVED                = "HTRSV_STATUS_RESERVED";

	//ＷＷＮステータス
	public static final String GUID_WWNST_LOGGED_OUT            = "WWNST_LOGGED_OUT";
	/**
	 * WWN status values keep the WWNST_ prefix, so GUID_WWNST_LOGGED_IN holds WWNST_LOGGED_IN,
	 * distinct from the LINK_UP_LOGGED_ON link state.
	 */
	public static final String GUID_WWNST_LOGGED_IN            = "WWNST_LOGGED_IN";
	
	/**
	 * TieringPolicyのSignificance表示
	 */
	public final static String GUID_TIERPOLICY = "TIERPOLICY";
	/**
	 * The values in this group do not all follow their names: NEWPAGEASSIGNMENT matches, while
	 * GUID_FAATTRI further down holds ALL_PAGE_RESERVE.
	 */
	public static final String GUID_NEWPAGEASSIGNMENT ="NEWPAGEASSIGNMENT";
	/**
	 * MIDDLE, HIGH and LOW are held as plain words; nothing here orders them, so any ranking is
	 * left to the code that reads them.
	 */
	public static final String GUID_MIDDLE = "MIDDLE";
	public static final String GUID_HIGH = "HIGH";
	public static final String GUID_LOW = "LOW";
	public static final String GUID_DEFAULT = "DEFAULT";
	/**
	 * PRIORITIZE here and PRIORITIZED two lines down differ only by the final D, so a prefix test
	 * for PRIORITIZE would match both.
	 */
	public static final String GUID_PRIORITIZE = "PRIORITIZE";
	/**
	 * The value equals the name, letter for letter.
	 */
	public final static String GUID_RELOCAIOTNPRIORITY = "RELOCAIOTNPRIORITY";
	public final static String GUID_PRIORITIZED= "PRIORITIZED";
	public static final String GUID_FAATTRI = "ALL_PAGE_RESERVE";

	
	/**
	 * Pool管理タスク
	 */
	public final static String GUID_POOL_MANAGE_TASK = "POOL_MANAGE_TASK";
	/**
	 * The waiting form cannot be derived from the running form: WAIT_REBALANCE and WAIT_SHRINK use
	 * the verb, but WAIT_RELOCATION uses the noun.
	 */
	public static final String GUID_REBALANCING ="REBALANCING";
	public static final String GUID_RELOCATING ="RELOCATING";
	public static final String GUID_SHRINKING ="SHRINKING";
	public static final String GUID_WAIT_REBALANCE ="WAIT_REBALANCE";
	public static final String GUID_WAIT_RELOCATION = "WAIT_RELOCATION";
	public static final String GUID_WAIT_SHRINK ="WAIT_SHRINK";
	
	
	
	
	/**
	 * VVOLタイトル
	 */
	public final static String GUID_VVOL_MANAGE_TASK = "VVOL_MANAGE_TASK"; 
	/**
	 * Zero page reclaim pair: RECLAIMING_ZERO_PAGES while running and WAIT_ZERO_PAGE_RECLAIMING
	 * while waiting, with singular PAGE and the word order reversed in the second.
	 */
	public static final String GUID_RECLAIMING_ZERO_PAGES ="RECLAIMING_ZERO_PAGES";
	public static final String GUID_WAIT_ZERO_PAGE_RECLAIMING ="WAIT_ZERO_PAGE_RECLAIMING";
	/**
	 * Pool情報画面 Pool管理タブ
	 */
	public static final String GUID_STATUS ="STATUS";
	/**
	 * PROGRESS_PERCENT differs from RELOCATION_PROGRESS_PERCENT further down, which carries its
	 * own prefix.
	 */
	public static final String GUID_PROGRESS_PERCENT = "PROGRESS_PERCENT";
	/**
	 * FORMATTED is a third value alongside FORMAT and FORMATTING, each compared on its own.
	 */
	public static final String GUID_FORMATTED = "FORMATTED";
	public static final String GUID_VIEW_POOL_MANAGEMENT_STATUS = "VIEW_POOL_MANAGEMENT_STATUS";  
	
	/**
	 * 外部LDEV性能
	 */
	public static final String GUID_EXTERNEL_LDEV_PERFORMANCE ="EXTERNEL_LDEV_PERFORMANCE";
	
	/**
	 * 階層最適化 再配置 再配置処理の進捗率
	 */
	public static final String GUIDE_RELOCATION__PROGRESS_PERCENT = "RELOCATION_PROGRESS_PERCENT";
	/**
	 * Relocation result values are IN_PROG, COMPLETED and RELOCATION_UNCOMPLETED_FORMAT; only the
	 * last carries the RELOCATION_ prefix.
	 */
	public static final String GUID_RELOCA_RESULT ="RELOCA_RESULT";
	public static final String GUID_IN_PROG ="IN_PROG";
	public static final String GUID_COMPLETED ="COMPLETED";
	public static final String GUID_RELOCATION_UNCOMPLETED_FORMAT = "RELOCATION_UNCOMPLETED_FORMAT";
	
	// GUIに表示する条件を保持するフィールド
	/**
	 *　16進数LUN最大情報
	 */
	public final static String GUID_LUN_MAX_HEX ="DISP_LUN_MAX";
	
	/**
	 *　16進数LUN最小情報
	 */
	public final static String GUID_LUN_MIN_HEX = "DISP_LUN_MIN";
	
	/**
	 *　10進数LUN最大情報
	 */
	public final static String GUID_LUN_MAX_DEC ="DISP_LUN_MAX_DEC";
	
	
	/**
	 *　10進数LUN最小情報
	 */
	public final static String GUID_LUN_MIN_DEC = "DISP_LUN_MIN_DEC";
	
	/**
	 * 16進数入力
	 */
	public final static String GUID_LUN_INPUT_HEX = "HEXADECIMAL_INPUT";
	
	/**
	 * 10進数入力
	 */
	public final static String GUID_LUN_INPUT_DEC = "DECIMAL_INPUT";
	
	/**
	 * 階層ランク編集
	 *
	 */
	public final static String GUID_EDITTIERRANK ="EDITTIERRANK";
	
	/**
	 * 階層ポリシー編集
	 */
	public final static String GUID_EDIT_TIERING_POLICIES ="EDIT_TIERING_POLICIES";
	
	/**
	 * USED_CAP matches its name; the speed values that follow do not, since each holds SPEED_
	 * before its name word.
	 */
	public final static String GUID_USED_CAP = "USED_CAP";
	/**
	 * RELOCA_SPEED is the key; the five SPEED_ values below go from slowest to fastest only in
	 * declaration order, and no number ranks them.
	 */
	public static final String GUID_RELOCA_SPEED = "RELOCA_SPEED";
	/**
	 * GUID_SLOWEST holds SPEED_SLOWEST, so a comparison against the bare word SLOWEST would fail.
	 */
	public static final String GUID_SLOWEST = "SPEED_SLOWEST";
	public static final String GUID_SLOWER ="SPEED_SLOWER";
	public static final String GUID_STANDARD ="SPEED_STANDARD";
	public static final String GUID_FASTER = "SPEED_FASTER";
	public static final String GUID_FASTEST = "SPEED_FASTEST";
	
	
	
	//ALUAの状態値
	public static final String GUID_PATHMODE_SINGLE = "PATHMODE_SINGLE";
	public static final String GUID_PATHMODE_MULTI = "PATHMODE_MUTLI";
	/**
	 * This path mode value is separate from the ALUA path group states ACTIVE_OPT and
	 * ACTIVE_NONOPT defined earlier.
	 */
	public static final String GUID_PATHMODE_ALUA = "PATHMODE_ALUA";
	
	//load balancing onの状態値
	public static final String GUID_LBM_NORMAL = "LBM_NORMAL";
	/**
	 * The load balancing values carry the LBM_ prefix, so LBM_NORMAL never equals the plain NORMAL
	 * state.
	 */
	public static final String GUID_LBM_EXTENDED	= "LBM_EXTENDED";
	
	//マルチ接続マルチパス
	public static final String GUID_MPB = "MPB";
	/**
	 * ANY and AUTO are plain words without the MPB prefix of the value above them.
	 */
	public static final String GUID_MP_ANY = "ANY";
	public static final String GUID_MP_AUTO = "AUTO";
	
	
	/**
	 * 外部ボリューム Subattribute
	 */
	public final static String EXDATTR_GUIDE_ODM_VOL = "ODM_VOL";

}
