package lanvivan.sn2.controller.com;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetExtLDEVPerformance;
import lanvivan.sn2.controller.wizard.pool.com.SJctrGetPoolVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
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
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;

/**
 * SNAPSHOT,DP,TIER共通ユーティリティクラス
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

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

    public static final Class KEY_CLASS_POOLVOL_DETAIL = SJmoGetPoolVolDetail.class; // プールVOL詳細情報取得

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

    public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class; // プール名情報取得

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
}
