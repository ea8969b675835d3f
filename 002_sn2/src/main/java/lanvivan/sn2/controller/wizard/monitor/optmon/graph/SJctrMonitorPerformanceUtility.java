/*
 * Static constants and helpers for the monitoring performance graph screens. The class keeps no
 * instance state; the only state its methods share is the data controller proxy's cache.
 * dispObjComboInfo pairs each monitoring target and data key with its unit, short/long
 * availability, percent flag, table-model and plot-parameter class names and supported DKC kinds.
 * reqMonMonitoringModel must fill a cache key before getMonMonitoringInfo reads that key, and
 * getSelectDispTermInfo only reads what another caller stored. Date helpers format and parse
 * minute-precision strings in the default time zone, and checkTermData validates a chosen term
 * against the stored short or long range.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonRangeInfo;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * 性能グラフ画面(モニタリング性能表示)で共通に使うユーティリティです。<br>
 * <ul>
 * <li>モニタリング対象・モニタリングデータ・単位のキー(KEY_*)と、その表示文言の取得</li>
 * <li>表示可能な組み合わせの対応表 {@link #dispObjComboInfo}</li>
 * <li>日時文字列の変換、監視オプション(MonMonitoringInfoLDKC)の取得とキャッシュ</li>
 * </ul>
 * キーの表示文言は画面ID {@link SJctrOptionMonitorGuidance#SCREEN_MONITOR}、部品IDがキーの値のガイダンスです。
 */
public final class SJctrMonitorPerformanceUtility {

	/** 日時の表示形式(分単位)。グラフの横軸ラベルもこの形式です。 */
	public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm";

	/** 監視オプションを格納するキャッシュキー */
	public static final String CACHE_KEY_MONITORING_OPTION = "KEY_MONITORING_OPTION";

	/** 表示範囲指定を格納するキャッシュキー(性能表示画面からウィンドウへの引継ぎ) */
	public static final String CACHE_KEY_SEL_DISP_TERM = "KEY_SEL_DISP_TERM";

	/** 該当なしを示すキー(コンボボックスに表示しない) */
	public static final String NA = "N/A";

	/** クラスタあたりのMP Blade(MPPCB)数 */
	private static final int MPBLADE_PER_CLUSTER = SJmoDataMacro_IF.NUM_MAX_MPPCB + 1;

	/** クラスタ数 */
	private static final int CLUSTER_NUM = 2;

	/** MP Blade IDの表示接頭辞(例: MPB3) */
	private static final String MPB_PREFIX = "MPB";

	/** 汎用エラー */
	private static final int ERR_COMMON = 107001;

	/** 表示範囲の開始日時が終了日時以降(独自採番) */
	public static final int ERR_TERM_ORDER = 105114;

	/** 表示範囲が監視データの範囲外(独自採番) */
	public static final int ERR_TERM_RANGE = 105115;

	/**
	 * Prefix joined to a simple class name in column 8 of every dispObjComboInfo row, so that the
	 * column holds a fully qualified name as a plain string. Moving the table-model classes to
	 * another package means changing this literal, because no compile-time reference ties them
	 * together.
	 */
	private static final String TABLE_PKG = "lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.";
	/**
	 * Same role as TABLE_PKG, but for column 9, the plot-parameter class names. The string is not
	 * checked at compile time, so a typo or a package rename only shows up where the name is later
	 * used.
	 */
	private static final String PARAM_PKG = "lanvivan.sn2.controller.wizard.monitor.optmon.graph.param.";

	/** モニタリング対象・データ・単位のキー */
	public static final String HNAS_SYSTEM_PORT = "HNAS_SYSTEM_PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String HNAS_USER_PORT = "HNAS_USER_PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_ACCESSPATH = "ACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_BACKENDTRANS = "BACKENDTRANS";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHE = "CACHE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHEACCESSPATH = "CACHEACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHECMPK = "CACHECMPK";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHECMPKACCESSPATH = "CACHECMPKACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHEHIT = "CACHEHIT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHETODRIVE = "CACHETODRIVE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CACHEUSAGERATE = "CACHEUSAGERATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CFW = "CFW";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CHACMPK = "CHACMPK";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CHACMPKACCESSPATH = "CHACMPKACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CHBACCESSPATH = "CHBACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CHBMAINBALDE = "CHBMAINBALDE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_CONTROLLER = "CONTROLLER";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DATATRANS = "DATATRANS";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DATA_USAGE_RATE = "DATA_USAGE_RATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DIFF_TRACK = "DIFF_TRACK";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DKACMPK = "DKACMPK";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DKACMPKACCESSPATH = "DKACMPKACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DKBACCESSPATH = "DKBACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DKBMAINBALDE = "DKBMAINBALDE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRIVEACCESSRATE = "DRIVEACCESSRATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRIVETOCACHERND = "DRIVETOCACHERND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRIVETOCACHESEQE = "DRIVETOCACHESEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRIVEUSAGERATE = "DRIVEUSAGERATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRR = "DRR";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_DRRUSAGERATE = "DRRUSAGERATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_ENTIRESTORAGE = "ENTIRESTORAGE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_ERROR = "ERROR";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_EXTERNALSTORAGE = "EXTERNALSTORAGE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_FIBRE_PORT = "FIBRE_PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_INITIAL_COPY = "INITIAL_COPY";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_INITIATOR = "INITIATOR";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_ISCSI_PORT = "ISCSI_PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_JOURNAL = "JOURNAL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_LDEV = "LDEV";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_LUN = "LUN";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MASTER_JOURNAL = "MASTER_JOURNAL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_META_DATA_USAGE_RATE = "META_DATA_USAGE_RATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MF_FIBRE_PORT = "MF_FIBRE_PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MONREAD = "MONREAD";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MONSHADOWIMAGE = "MONSHADOWIMAGE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MONWRITE = "MONWRITE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MP = "MP";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MPPKCMPK = "MPPKCMPK";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MPPKGCMPKACCESSPATH = "MPPKGCMPKACCESSPATH";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_MPUSAGERATE = "MPUSAGERATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_PAIR_SYNCHRONIZED = "PAIR_SYNCHRONIZED";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_PARITYGROUP = "PARITYGROUP";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_PERCENT = "PERCENT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_PORT = "PORT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READHITALL = "READHITALL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READHITCFW = "READHITCFW";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READHITRND = "READHITRND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READHITSEQE = "READHITSEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READRND = "READRND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READSEQE = "READSEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_READTHROUGHPUT = "READTHROUGHPUT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_RESPONSETIME = "RESPONSETIME";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_RESTORE_JOURNAL = "RESTORE_JOURNAL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_RIO = "RIO";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_RND = "RND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_SEQE = "SEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_SIDEFILEUSAGERATE = "SIDEFILEUSAGERATE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_TARGET = "TARGET";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_TC = "TC";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_THROUGHPUT = "THROUGHPUT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_TOTAL = "TOTAL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_TOTALTHROUGHPUT = "TOTALTHROUGHPUT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UNIT_COUNT = "UNIT_COUNT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UNIT_COUNT_PER_SEC = "UNIT_COUNT_PER_SEC";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UNIT_IOPS = "UNIT_IOPS";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UNIT_MBPS = "UNIT_MBPS";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UNIT_MS = "UNIT_MS";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UPDATE_COPY = "UPDATE_COPY";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_UR = "UR";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITEHITALL = "WRITEHITALL";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITEHITCFW = "WRITEHITCFW";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITEHITRND = "WRITEHITRND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITEHITSEQE = "WRITEHITSEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITEPENDING = "WRITEPENDING";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITERND = "WRITERND";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITESEQE = "WRITESEQE";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITETHROUGHPUT = "WRITETHROUGHPUT";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WRITE_HOST_IO = "WRITE_HOST_IO";
	/** モニタリング対象・データ・単位のキー */
	public static final String KEY_WWN = "WWN";

	/**
	 * 表示オブジェクトの対応表です。1行が「モニタリング対象1・2、モニタリングデータ1・2」の1組で、列は次のとおりです。
	 * <ol start="0">
	 * <li>モニタリング対象1のキー</li>
	 * <li>モニタリング対象2のキー(無い場合 "N/A")</li>
	 * <li>モニタリングデータ1のキー</li>
	 * <li>モニタリングデータ2のキー(無い場合 "N/A")</li>
	 * <li>短期データ(monDataType 0)で表示するか "true"/"false"</li>
	 * <li>長期データ(monDataType 1)で表示するか "true"/"false"</li>
	 * <li>単位のキー(同じグラフパネルには同じ単位のものだけを表示)</li>
	 * <li>パーセント表示(縦軸100固定)か "true"/"false"</li>
	 * <li>候補一覧のテーブルモデルクラス名(SJctrAvailableObjectsTableModelの派生)</li>
	 * <li>プロットデータ取得クラス名(SJctrGetPlotParamの派生)</li>
	 * <li>対応DKC種別("RAID"、"HM"、"UNIFIED"を"/"区切り)</li>
	 * <li>単位をモニタリングデータ1の文言に付けるか("true")、2に付けるか("false")</li>
	 * </ol>
	 * 行はプロットデータ取得クラスが扱うモニタリングデータの組から作っています。
	 */
	public static final String[][] dispObjComboInfo = {
		{ KEY_CONTROLLER, KEY_MP, KEY_MPUSAGERATE, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableMPTableModel", PARAM_PKG + "SJctrGetCTLMPPlotParam", "RAID/HM", "true" },
		{ KEY_CONTROLLER, KEY_DRR, KEY_DRRUSAGERATE, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableDRRTableModel", PARAM_PKG + "SJctrGetCTLDRRPlotParam", "RAID", "true" },
		{ KEY_CONTROLLER, KEY_DRR, KEY_DRRUSAGERATE, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableDRRHMTableModel", PARAM_PKG + "SJctrGetCTLDRRHMPlotParam", "HM", "true" },
		{ KEY_CACHE, NA, KEY_CACHEUSAGERATE, NA, "true", "false", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableCacheTableModel", PARAM_PKG + "SJctrGetCachePlotParam", "RAID/HM", "true" },
		{ KEY_CACHE, NA, KEY_WRITEPENDING, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableCacheTableModel", PARAM_PKG + "SJctrGetCachePlotParam", "RAID/HM", "true" },
		{ KEY_CACHE, NA, KEY_SIDEFILEUSAGERATE, NA, "true", "false", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableCacheTableModel", PARAM_PKG + "SJctrGetCachePlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_TARGET, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_TARGET, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_TARGET, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_INITIATOR, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_INITIATOR, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_FIBRE_PORT, KEY_INITIATOR, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetFiberPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_TARGET, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_TARGET, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_TARGET, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortTargetPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_INITIATOR, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_INITIATOR, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_ISCSI_PORT, KEY_INITIATOR, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetISCSIPortInitiatorPlotParam", "RAID/HM", "true" },
		{ KEY_MF_FIBRE_PORT, NA, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "RAID", "true" },
		{ KEY_MF_FIBRE_PORT, NA, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "RAID", "true" },
		{ KEY_MF_FIBRE_PORT, NA, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "RAID", "true" },
		{ HNAS_USER_PORT, NA, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ HNAS_USER_PORT, NA, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ HNAS_USER_PORT, NA, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ HNAS_SYSTEM_PORT, NA, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ HNAS_SYSTEM_PORT, NA, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ HNAS_SYSTEM_PORT, NA, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortTableModel", PARAM_PKG + "SJctrGetAcsPathPortPlotParam", "UNIFIED", "true" },
		{ KEY_WWN, KEY_PORT, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailablePortWWNTableModel", PARAM_PKG + "SJctrGetAcsPathPortWWNPlotParam", "RAID/HM", "true" },
		{ KEY_WWN, KEY_PORT, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailablePortWWNTableModel", PARAM_PKG + "SJctrGetAcsPathPortWWNPlotParam", "RAID/HM", "true" },
		{ KEY_WWN, KEY_PORT, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailablePortWWNTableModel", PARAM_PKG + "SJctrGetAcsPathPortWWNPlotParam", "RAID/HM", "true" },
		{ KEY_WWN, NA, KEY_THROUGHPUT, NA, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableWWNTableModel", PARAM_PKG + "SJctrGetAcsPathWWNPlotParam", "RAID/HM", "true" },
		{ KEY_WWN, NA, KEY_DATATRANS, NA, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableWWNTableModel", PARAM_PKG + "SJctrGetAcsPathWWNPlotParam", "RAID/HM", "true" },
		{ KEY_WWN, NA, KEY_RESPONSETIME, NA, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableWWNTableModel", PARAM_PKG + "SJctrGetAcsPathWWNPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_TOTALTHROUGHPUT, KEY_TOTAL, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_TOTALTHROUGHPUT, KEY_SEQE, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_TOTALTHROUGHPUT, KEY_RND, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_TOTALTHROUGHPUT, KEY_CFW, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_READTHROUGHPUT, KEY_TOTAL, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_READTHROUGHPUT, KEY_SEQE, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_READTHROUGHPUT, KEY_RND, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_READTHROUGHPUT, KEY_CFW, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_WRITETHROUGHPUT, KEY_TOTAL, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_WRITETHROUGHPUT, KEY_SEQE, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_WRITETHROUGHPUT, KEY_RND, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_WRITETHROUGHPUT, KEY_CFW, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_READHITALL, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_READHITSEQE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_READHITRND, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_READHITCFW, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_WRITEHITALL, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_WRITEHITSEQE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_WRITEHITRND, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_CACHEHIT, KEY_WRITEHITCFW, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_DATATRANS, KEY_TOTAL, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_DATATRANS, KEY_MONREAD, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_DATATRANS, KEY_MONWRITE, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_RESPONSETIME, KEY_TOTAL, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_RESPONSETIME, KEY_MONREAD, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_RESPONSETIME, KEY_MONWRITE, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_BACKENDTRANS, KEY_TOTAL, "true", "true", KEY_UNIT_COUNT_PER_SEC, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_BACKENDTRANS, KEY_CACHETODRIVE, "true", "true", KEY_UNIT_COUNT_PER_SEC, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_BACKENDTRANS, KEY_DRIVETOCACHESEQE, "true", "true", KEY_UNIT_COUNT_PER_SEC, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_BACKENDTRANS, KEY_DRIVETOCACHERND, "true", "true", KEY_UNIT_COUNT_PER_SEC, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGPlotParam", "RAID/HM", "true" },
		{ KEY_PARITYGROUP, NA, KEY_DRIVEUSAGERATE, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathPGDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_DRIVEUSAGERATE, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_DRIVEACCESSRATE, KEY_READSEQE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_DRIVEACCESSRATE, KEY_READRND, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_DRIVEACCESSRATE, KEY_WRITESEQE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_DRIVEACCESSRATE, KEY_WRITERND, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, NA, KEY_MONSHADOWIMAGE, NA, "true", "false", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathLDEVDrivePlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_DATATRANS, KEY_TOTAL, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_DATATRANS, KEY_MONREAD, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_DATATRANS, KEY_MONWRITE, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_RESPONSETIME, KEY_TOTAL, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_RESPONSETIME, KEY_MONREAD, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_PARITYGROUP, KEY_RESPONSETIME, KEY_MONWRITE, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableParityGroupTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolPGPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_DATATRANS, KEY_TOTAL, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_DATATRANS, KEY_MONREAD, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_DATATRANS, KEY_MONWRITE, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_RESPONSETIME, KEY_TOTAL, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_RESPONSETIME, KEY_MONREAD, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_EXTERNALSTORAGE, KEY_LDEV, KEY_RESPONSETIME, KEY_MONWRITE, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetAcsPathExtVolLDEVPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_RIO, KEY_TOTAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_RIO, KEY_MONWRITE, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_RIO, KEY_ERROR, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_PAIR_SYNCHRONIZED, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_DIFF_TRACK, NA, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "true" },
		{ KEY_LDEV, KEY_TC, KEY_INITIAL_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_TC, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_TC, KEY_INITIAL_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_TC, KEY_UPDATE_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_TC, KEY_UPDATE_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_TC, KEY_UPDATE_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVTCPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_UR, KEY_WRITE_HOST_IO, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVURPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_UR, KEY_WRITE_HOST_IO, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVURPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_UR, KEY_INITIAL_COPY, KEY_CACHEHIT, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVURPlotParam", "RAID/HM", "false" },
		{ KEY_LDEV, KEY_UR, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLDEVTableModel", PARAM_PKG + "SJctrGetLDEVURPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_RIO, KEY_TOTAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "true" },
		{ KEY_LUN, KEY_TC, KEY_RIO, KEY_MONWRITE, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "true" },
		{ KEY_LUN, KEY_TC, KEY_RIO, KEY_ERROR, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "true" },
		{ KEY_LUN, KEY_TC, KEY_PAIR_SYNCHRONIZED, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "true" },
		{ KEY_LUN, KEY_TC, KEY_DIFF_TRACK, NA, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "true" },
		{ KEY_LUN, KEY_TC, KEY_INITIAL_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_INITIAL_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_UPDATE_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_UPDATE_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_TC, KEY_UPDATE_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNTCPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_UR, KEY_WRITE_HOST_IO, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNURPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_UR, KEY_WRITE_HOST_IO, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNURPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_UR, KEY_INITIAL_COPY, KEY_CACHEHIT, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNURPlotParam", "RAID/HM", "false" },
		{ KEY_LUN, KEY_UR, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableLUNTableModel", PARAM_PKG + "SJctrGetLUNURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_RIO, KEY_TOTAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "true" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_RIO, KEY_MONWRITE, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "true" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_RIO, KEY_ERROR, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "true" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_PAIR_SYNCHRONIZED, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "true" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_DIFF_TRACK, NA, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "true" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_INITIAL_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_INITIAL_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_UPDATE_COPY, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_UPDATE_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_TC, KEY_UPDATE_COPY, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemTCPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_WRITE_HOST_IO, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_WRITE_HOST_IO, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_INITIAL_COPY, KEY_CACHEHIT, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_MASTER_JOURNAL, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_MASTER_JOURNAL, KEY_JOURNAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_MASTER_JOURNAL, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_MASTER_JOURNAL, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_RESTORE_JOURNAL, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_RESTORE_JOURNAL, KEY_JOURNAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_RESTORE_JOURNAL, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_ENTIRESTORAGE, KEY_UR, KEY_RESTORE_JOURNAL, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableEntireStorageSystemTableModel", PARAM_PKG + "SJctrGetEntireStorageSystemURPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_WRITE_HOST_IO, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_WRITE_HOST_IO, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_INITIAL_COPY, KEY_CACHEHIT, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_INITIAL_COPY, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_JOURNAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_DATA_USAGE_RATE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_MASTER_JOURNAL, KEY_META_DATA_USAGE_RATE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_THROUGHPUT, "true", "true", KEY_UNIT_IOPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_JOURNAL, "true", "true", KEY_UNIT_COUNT, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_DATATRANS, "true", "true", KEY_UNIT_MBPS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_RESPONSETIME, "true", "true", KEY_UNIT_MS, "false", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_DATA_USAGE_RATE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_JOURNAL, NA, KEY_RESTORE_JOURNAL, KEY_META_DATA_USAGE_RATE, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableJournalTableModel", PARAM_PKG + "SJctrGetJournalPlotParam", "RAID/HM", "false" },
		{ KEY_ACCESSPATH, KEY_CHACMPK, KEY_CHACMPKACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathCHACMPKPlotParam", "RAID", "true" },
		{ KEY_ACCESSPATH, KEY_DKACMPK, KEY_DKACMPKACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathDKACMPKPlotParam", "RAID", "true" },
		{ KEY_ACCESSPATH, KEY_MPPKCMPK, KEY_MPPKGCMPKACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathMPPKCMPKPlotParam", "RAID", "true" },
		{ KEY_ACCESSPATH, KEY_CACHECMPK, KEY_CACHECMPKACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathCacheCMPKPlotParam", "RAID", "true" },
		{ KEY_ACCESSPATH, KEY_CHBMAINBALDE, KEY_CHBACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathCHBMainBladePlotParam", "HM", "true" },
		{ KEY_ACCESSPATH, KEY_DKBMAINBALDE, KEY_DKBACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathDKBMainBladePlotParam", "HM", "true" },
		{ KEY_ACCESSPATH, KEY_CACHE, KEY_CACHEACCESSPATH, NA, "true", "true", KEY_PERCENT, "true", TABLE_PKG + "SJctrAvailableAccessPathTableModel", PARAM_PKG + "SJctrGetAcsPathCachePathPlotParam", "HM", "true" }
	};

	/**
	 * The constructor is private and the class is final, so the class cannot be instantiated.
	 * Every member is static and is called as SJctrMonitorPerformanceUtility.xxx.
	 */
	private SJctrMonitorPerformanceUtility() {
	}

	// ------------------------------------------------------------------
	// 文言
	// ------------------------------------------------------------------

	/**
	 * キーの表示文言を返します。
	 *
	 * @param util ユーティリティ
	 * @param key キー
	 * @return 表示文言("N/A"はそのまま)
	 */
	public static String getKeyToLabel(SJctrComUtility util, String key) {
		// null and the "N/A" placeholder are returned as they are instead of being looked up. That
		// way, the NA entries in columns 1 and 3 of dispObjComboInfo never reach the guidance
		// lookup, and a caller can compare the result against NA again.
		if (key == null || NA.equals(key)) {
			return key;
		}
		// The guidance lookup key is a two-element array: the monitor screen ID first, then the
		// key itself as the part ID. Adding a new KEY_* constant therefore also needs a guidance
		// entry under that screen with exactly the same string.
		return SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				new String[] { SJctrOptionMonitorGuidance.SCREEN_MONITOR, key });
	}

	/**
	 * ドライブのモニタリングデータ(ドライブ使用率、ドライブアクセス率、ShadowImage)か判定します。
	 *
	 * @param monData モニタリングデータ1のキー
	 * @return ドライブのデータの場合 true
	 */
	public static boolean isMonDataDrive(String monData) {
		// The constant is the receiver of each equals call, so a null monData yields false instead
		// of a NullPointerException. Only these three keys count as drive data. All of them are
		// data-1 keys in the rows that use the drive plot-parameter classes.
		return KEY_DRIVEUSAGERATE.equals(monData)
				|| KEY_DRIVEACCESSRATE.equals(monData)
				|| KEY_MONSHADOWIMAGE.equals(monData);
	}

	/**
	 * 表示名の比較です。数字部分は数値として比較します(例: "CL1-A" &lt; "CL10-A"、"LDEV2" &lt; "LDEV10")。
	 * null は最小とします。
	 *
	 * @param val1 比較値1
	 * @param val2 比較値2
	 * @return 比較結果
	 */
	public static int doCompare(String val1, String val2) {
		// null is ordered before any string. Both null gives 0, null on the left gives -1, and
		// null on the right gives 1. So a list sorted with this method puts null names first, and
		// the code after this check never sees null.
		if (val1 == null || val2 == null) {
			if (val1 == val2) {
				return 0;
			}
			return (val1 == null) ? -1 : 1;
		}
		// Two separate cursors are needed because a digit run may have a different length in each
		// string. For example, "CL1-A" and "CL10-A" get out of step after their numeric parts, and
		// each string is then walked at its own position.
		int i1 = 0;
		int i2 = 0;
		int len1 = val1.length();
		int len2 = val2.length();
		// The loop ends as soon as either string is used up. Whatever is left over in either
		// string is judged at the final return by its remaining length, not by its content.
		while (i1 < len1 && i2 < len2) {
			char c1 = val1.charAt(i1);
			char c2 = val2.charAt(i2);
			// A numeric comparison happens only when both current characters are digits. If just
			// one side is a digit, the else branch compares raw char codes. Digits '0'-'9' have
			// lower codes than ASCII letters, so "A1" sorts before "AB".
			if (Character.isDigit(c1) && Character.isDigit(c2)) {
				int s1 = i1;
				int s2 = i2;
				// Moves i1 past the whole digit run in val1. After the loop, val1.substring(s1,
				// i1) is the complete number, and i1 points at the first non-digit character or at
				// the end of the string.
				while (i1 < len1 && Character.isDigit(val1.charAt(i1))) {
					i1++;
				}
				// Does the same scan for val2 on its own cursor. The two runs may differ in
				// length, which is why i1 and i2 are kept apart.
				while (i2 < len2 && Character.isDigit(val2.charAt(i2))) {
					i2++;
				}
				// Leading zeros are stripped so that run length reflects magnitude. For example,
				// "007" becomes "7" and "000" becomes "0". stripZero keeps at least one digit, so
				// an all-zero run still compares as the number zero.
				String n1 = stripZero(val1.substring(s1, i1));
				String n2 = stripZero(val2.substring(s2, i2));
				// After stripping, a shorter run is a smaller number. This is decided without
				// parsing, so digit runs of any length cannot overflow an int or long. Example:
				// "CL1-A" vs "CL10-A" compares runs "1" and "10", giving 1 - 2 = -1, so CL1 comes
				// first.
				if (n1.length() != n2.length()) {
					return n1.length() - n2.length();
				}
				// When both runs have the same length, comparing them as text gives the same order
				// as comparing them as numbers. For example, "12" vs "19" gives '2' - '9' = -7.
				int cmp = n1.compareTo(n2);
				// Runs of equal value let the scan continue with the next characters. Because
				// leading zeros are ignored, "LDEV01" vs "LDEV1" ends with both cursors at the
				// end, and the method returns 0. Callers that sort or remove duplicates with this
				// method treat such names as equal.
				if (cmp != 0) {
					return cmp;
				}
			} else {
				// A non-digit pair, or a digit paired with a letter, is compared by char code. The
				// difference is returned, so only its sign is meaningful to callers. Example: 'A'
				// vs 'B' gives -1.
				if (c1 != c2) {
					return c1 - c2;
				}
				// Both cursors advance by exactly one here, because this branch always handles a
				// single matching character from each string.
				i1++;
				i2++;
			}
		}
		// Once one string is used up, the side with more characters left sorts later. Example:
		// "LDEV" vs "LDEV1" gives (4-4) - (5-4) = -1. Identical strings, or strings equal except
		// for leading zeros, give 0.
		return (len1 - i1) - (len2 - i2);
	}

	/**
	 * Removes leading zeros from a digit run while always keeping the last character. doCompare
	 * only calls it with non-empty runs, so the result is never empty.
	 */
	private static String stripZero(String num) {
		int i = 0;
		// The bound num.length() - 1 stops the loop before the last character, which is why "0"
		// stays "0" and is not reduced to an empty string. An empty string would make the bound
		// -1, and it would be returned unchanged.
		while (i < num.length() - 1 && num.charAt(i) == '0') {
			i++;
		}
		return num.substring(i);
	}

	// ------------------------------------------------------------------
	// MP Blade
	// ------------------------------------------------------------------

	/**
	 * クラスタとクラスタ内番号からMP Blade番号を求めます(クラスタあたり8枚)。
	 *
	 * @param cluster クラスタ(1,2: SJmoBaseCompositionInfo.isValidKey)
	 * @param num クラスタ内番号(0～7)
	 * @return MP Blade番号。範囲外の場合は負の値
	 */
	public static int getMPBladeNofromMPBladeInfo(int cluster, int num) {
		// Rejects a cluster outside 1..CLUSTER_NUM, and a number outside 0..MPBLADE_PER_CLUSTER-1,
		// by returning -1. Callers must test for a negative result instead of catching an
		// exception. getDispMPBladeID turns that -1 into null.
		if (cluster < 1 || cluster > CLUSTER_NUM || num < 0 || num >= MPBLADE_PER_CLUSTER) {
			return -1;
		}
		// Clusters are numbered from 1, but blade numbers start at 0, so cluster 1 covers
		// 0..MPBLADE_PER_CLUSTER-1 and cluster 2 continues right after. Example: cluster 2, number
		// 3 gives MPBLADE_PER_CLUSTER + 3.
		return (cluster - 1) * MPBLADE_PER_CLUSTER + num;
	}

	/**
	 * MP Bladeの表示ID("MPB" + MP Blade番号)を返します。
	 *
	 * @param cluster クラスタ
	 * @param num クラスタ内番号
	 * @param util ユーティリティ(未使用)
	 * @return 表示ID。求められない場合は null
	 */
	public static String getDispMPBladeID(int cluster, int num, SJctrComUtility util) {
		// The blade number comes from getMPBladeNofromMPBladeInfo, so the same range rules apply
		// here. Any negative result means the pair was out of range.
		int no = getMPBladeNofromMPBladeInfo(cluster, num);
		if (no < 0) {
			return null;
		}
		// Example: cluster 1, number 3 gives blade number 3, and the method returns "MPB3". The
		// number is appended in plain decimal, with no padding.
		return MPB_PREFIX + no;
	}

	// ------------------------------------------------------------------
	// 日時
	// ------------------------------------------------------------------

	/**
	 * 日時を表示文字列("yyyy/MM/dd HH:mm"、DKC時刻)にします。
	 *
	 * @param date 日時
	 * @return 文字列(null の場合は空文字)
	 */
	public static String getDateToString(Date date) {
		// A null date becomes an empty string instead of throwing, so a label for a missing time
		// shows blank. getStringToDate turns a blank string back into null, so the two methods
		// round-trip null.
		if (date == null) {
			return "";
		}
		// A new SimpleDateFormat is built on every call. SimpleDateFormat keeps mutable state, so
		// creating one per call means no instance is shared between threads.
		DateFormat df = setDKCTime(new SimpleDateFormat(DATE_FORMAT));
		return df.format(date);
	}

	/**
	 * 表示文字列("yyyy/MM/dd HH:mm"、DKC時刻)を日時にします。
	 *
	 * @param str 文字列
	 * @param logUty ログ
	 * @return 日時。null・空文字の場合は null
	 * @throws SJcException 形式が不正な場合
	 */
	public static Date getStringToDate(String str, SJctrLogUty logUty) {
		// A null or whitespace-only string returns null instead of throwing. checkTermData relies
		// on this to report an empty start or end as ERR_TERM_RANGE instead of as a parse error.
		if (str == null || str.trim().length() == 0) {
			return null;
		}
		DateFormat df = setDKCTime(new SimpleDateFormat(DATE_FORMAT));
		// Strict parsing rejects out-of-range fields such as month 13 or minute 60. A lenient
		// format would silently roll them over into a different valid date.
		df.setLenient(false);
		try {
			// The input is trimmed before parsing, so surrounding spaces typed into a field are
			// accepted. Seconds are not part of the pattern, so the parsed Date always lands on a
			// whole minute.
			return df.parse(str.trim());
		} catch (ParseException e) {
			// logUty may be null in this method only. The parse failure is still raised as an
			// exception even when nothing can be logged.
			if (logUty != null) {
				logUty.putlog("getStringToDate", "ParseException:" + str);
			}
			// A parse failure is reported as the generic error ERR_COMMON, not as one of the term
			// errors. So in checkTermData, a malformed date gives a different error code from an
			// empty or out-of-range term.
			throw new SJctrError(51, 22, ERR_COMMON).createException();
		}
	}

	/**
	 * 日時形式にDKCの時刻帯を設定します。<br>
	 * 装置の時刻帯を取得する手段が無いため、サーバの既定の時刻帯を使います。
	 *
	 * @param df 日時形式
	 * @return 設定後の日時形式(同じオブジェクト)
	 */
	public static DateFormat setDKCTime(DateFormat df) {
		// Sets the JVM default time zone on the format. setMappTime sets the same zone, so a
		// string written through one setter parses back to the same instant through the other.
		df.setTimeZone(TimeZone.getDefault());
		return df;
	}

	/**
	 * 日時形式に管理サーバ(MAPP)の時刻帯を設定します。
	 *
	 * @param df 日時形式
	 * @return 設定後の日時形式(同じオブジェクト)
	 */
	public static DateFormat setMappTime(DateFormat df) {
		// Same default zone as setDKCTime. Changing the zone in only one of the two methods would
		// make DKC-time strings and management-server-time strings disagree by the zone offset.
		df.setTimeZone(TimeZone.getDefault());
		return df;
	}

	/**
	 * データ種別に応じた監視データの範囲を返します。
	 *
	 * @param monitoringInfo 監視オプション
	 * @param monDataType 0:短期、それ以外:長期
	 * @return 範囲(無い場合 null)
	 */
	private static MonRangeInfo getRangeInfo(MonMonitoringInfoLDKC monitoringInfo, int monDataType) {
		// With no monitoring info there is no range. getGetDataDate then returns the date
		// unchanged, and checkTermData rejects the term.
		if (monitoringInfo == null) {
			return null;
		}
		// Only MONDATATYPE_SHORT selects the short range. Any other value, including values that
		// are neither short nor long, falls through to the long range.
		if (monDataType == SJctrSelectDispTermInfo.MONDATATYPE_SHORT) {
			return monitoringInfo.getShortRangeInfo();
		}
		return monitoringInfo.getLongRangeInfo();
	}

	/**
	 * 性能情報の取得に使う日時を返します。表示範囲の日時(分単位)を監視データの範囲に収めます。
	 *
	 * @param monitoringInfo 監視オプション
	 * @param date 表示範囲の日時
	 * @param monDataType 0:短期、1:長期
	 * @return 取得に使う日時
	 */
	public static Date getGetDataDate(MonMonitoringInfoLDKC monitoringInfo, Date date, int monDataType) {
		// A null date is passed through as null, before any range lookup. Callers can therefore
		// call this for an unset start or end without checking first.
		if (date == null) {
			return null;
		}
		MonRangeInfo range = getRangeInfo(monitoringInfo, monDataType);
		// When there is no usable range, the requested date is returned as is, without clamping.
		// The method never throws for missing monitoring info.
		if (range == null || !range.isExist()) {
			return date;
		}
		// Clamps the time into [start, end] of the range, and each bound is applied only if it is
		// non-null. Example: range 10:00-12:00 with date 09:30 gives 10:00, date 12:30 gives
		// 12:00, and date 11:00 is unchanged.
		long time = date.getTime();
		if (range.getStartDate() != null && time < range.getStartDate().getTime()) {
			// A clamped result is a new Date built from the range's time. Changing it later does
			// not alter the range object held in the monitoring info.
			return new Date(range.getStartDate().getTime());
		}
		// The end bound is checked only if the date was not below the start. If start were after
		// end, a date below the start would still be clamped to the start.
		if (range.getEndDate() != null && time > range.getEndDate().getTime()) {
			return new Date(range.getEndDate().getTime());
		}
		// An in-range date is returned as the same object the caller passed in, not a copy.
		return date;
	}

	/**
	 * 表示範囲指定を検査します。日時指定の場合、開始日時・終了日時が読めること、開始が終了より前であること、
	 * 監視データが有り、その範囲(分単位)に収まることを確認します。
	 *
	 * @param termInfo 表示範囲指定
	 * @param monitoringInfo 監視オプション
	 * @param logUty ログ
	 * @throws SJcException 不正な場合
	 */
	public static void checkTermData(SJctrSelectDispTermInfo termInfo, MonMonitoringInfoLDKC monitoringInfo,
			SJctrLogUty logUty) {
		// Both the term and the monitoring info are required even when no date term is selected.
		// logUty must be non-null here, because it is used without a check, unlike in
		// getStringToDate.
		if (termInfo == null || monitoringInfo == null) {
			logUty.putlog("checkTermData", "termInfo or monitoringInfo is null");
			throw new SJctrError(51, 22, ERR_COMMON).createException();
		}
		// Only a date-range selection is validated. Any other kind of term passes with no further
		// checks and no exception.
		if (!termInfo.isSelectTerm()) {
			return;
		}
		// A malformed start or end string throws here, from getStringToDate, with ERR_COMMON. The
		// later checks run only when both strings parse or are blank.
		Date start = getStringToDate(termInfo.getStartDateTerm(), logUty);
		Date end = getStringToDate(termInfo.getEndDateTerm(), logUty);
		// A blank start or end reaches this point as null. It is reported as ERR_TERM_RANGE, not
		// as a format error.
		if (start == null || end == null) {
			logUty.putlog("checkTermData", "term is empty");
			throw new SJctrError(51, 22, ERR_TERM_RANGE).createException();
		}
		// Equal times are rejected too, because before is strict. A term such as 10:00-10:00 gives
		// ERR_TERM_ORDER.
		if (!start.before(end)) {
			logUty.putlog("checkTermData", "start >= end");
			throw new SJctrError(51, 22, ERR_TERM_ORDER).createException();
		}
		// Uses the range for the term's own data type. A term chosen on short-term data is
		// therefore never checked against the long range, or the reverse.
		MonRangeInfo range = getRangeInfo(monitoringInfo, termInfo.getMonDataType());
		// Unlike getGetDataDate, which tolerates a missing bound, this check needs both bounds of
		// an existing range. A missing range is reported as ERR_TERM_RANGE.
		if (range == null || !range.isExist() || range.getStartDate() == null || range.getEndDate() == null) {
			logUty.putlog("checkTermData", "range does not exist");
			throw new SJctrError(51, 22, ERR_TERM_RANGE).createException();
		}
		// 表示は分単位のため、範囲も分単位に丸めて比べる
		long minute = 60L * 1000L;
		// Both range ends are truncated down to the minute. Example: a range end of 12:59:45
		// becomes 12:59:00, so a term ending at 12:59 passes and one ending at 13:00 fails. A
		// range start of 10:05:30 becomes 10:05:00, so a term starting at 10:05 is accepted.
		long rangeStart = (range.getStartDate().getTime() / minute) * minute;
		long rangeEnd = (range.getEndDate().getTime() / minute) * minute;
		// Start and end are checked only against the outer bounds. Together with the earlier order
		// check, this means every accepted term lies fully inside the truncated range.
		if (start.getTime() < rangeStart || end.getTime() > rangeEnd) {
			logUty.putlog("checkTermData", "term is out of range");
			throw new SJctrError(51, 22, ERR_TERM_RANGE).createException();
		}
	}

	// ------------------------------------------------------------------
	// 監視オプション・キャッシュ
	// ------------------------------------------------------------------

	/**
	 * キャッシュ("KEY_MONITORING_OPTION")の監視オプションを返します。
	 *
	 * @param dc データコントローラ
	 * @param logUty ログ
	 * @return 監視オプション
	 * @throws SJcException 無い場合
	 */
	public static MonMonitoringInfoLDKC getMonMonitoringInfo(SJctrDataController dc, SJctrLogUty logUty) {
		// Convenience overload that reads the standard key CACHE_KEY_MONITORING_OPTION. It fails
		// unless reqMonMonitoringModel, or another writer, has stored the monitoring info under
		// that key first.
		return getMonMonitoringInfo(dc, CACHE_KEY_MONITORING_OPTION, logUty);
	}

	/**
	 * キャッシュの監視オプションを返します。
	 *
	 * @param dc データコントローラ
	 * @param cacheKey キャッシュキー(List&lt;SJmoThroughRmiData&gt;の先頭に格納)
	 * @param logUty ログ
	 * @return 監視オプション
	 * @throws SJcException 無い場合
	 */
	public static MonMonitoringInfoLDKC getMonMonitoringInfo(SJctrDataController dc, String cacheKey,
			SJctrLogUty logUty) {
		// Reads the proxy cache without contacting the device. The value is only as fresh as the
		// last reqMonMonitoringModel call for this key.
		List<?> list = dc.getProxy().getCache(cacheKey);
		Object info = firstRmiObject(list);
		// A missing key, an empty list, or a first element of another type all fail this
		// instanceof check, because instanceof on null is false. All three are logged and raised
		// as ERR_COMMON.
		if (!(info instanceof MonMonitoringInfoLDKC)) {
			logUty.putlog("getMonMonitoringInfo", "monitoring info is not cached:" + cacheKey);
			throw new SJctrError(51, 22, ERR_COMMON).createException();
		}
		// The cast is safe because the instanceof test above has passed. No other element of the
		// cached list is examined.
		return (MonMonitoringInfoLDKC) info;
	}

	/**
	 * Returns the first element of the list, unwrapped if it is an SJmoThroughRmiData, so callers
	 * can test its type directly. A null or empty list gives null.
	 */
	private static Object firstRmiObject(List<?> list) {
		if (list == null || list.isEmpty()) {
			return null;
		}
		// Only index 0 is examined. A list whose monitoring info sits at a later position is
		// treated as if the info were absent.
		Object first = list.get(0);
		if (first instanceof SJmoThroughRmiData) {
			return ((SJmoThroughRmiData) first).getObjRmi();
		}
		// A first element that is not an RMI wrapper is returned as is. So a list whose first
		// element is the info object itself, without a wrapper, is also accepted.
		return first;
	}

	/**
	 * 装置から監視オプションを取得し、キャッシュ("KEY_MONITORING_OPTION")に格納します。
	 *
	 * @param dc データコントローラ
	 * @param logUty ログ
	 */
	public static void reqMonMonitoringModel(SJctrDataController dc, SJctrLogUty logUty) {
		// Stores into the default key that getMonMonitoringInfo(dc, logUty) reads. Run this before
		// that getter during a screen's setup.
		reqMonMonitoringModel(dc, CACHE_KEY_MONITORING_OPTION, logUty);
	}

	/**
	 * 装置から監視オプションを取得し、指定のキャッシュキーに格納します。
	 *
	 * @param dc データコントローラ
	 * @param cacheKey キャッシュキー
	 * @param logUty ログ
	 */
	public static void reqMonMonitoringModel(SJctrDataController dc, String cacheKey, SJctrLogUty logUty) {
		// request bypasses the proxy cache, so this always asks the device for current monitoring
		// info.
		List<?> list = request(dc, new SJmoGetMonMonitoringInfoLDKC());
		// The reply is validated before anything is written. A reply without the monitoring info
		// throws and leaves any earlier cached value under cacheKey untouched.
		if (!(firstRmiObject(list) instanceof MonMonitoringInfoLDKC)) {
			logUty.putlog("reqMonMonitoringModel", "monitoring info is not returned");
			throw new SJctrError(51, 22, ERR_COMMON).createException();
		}
		// The whole reply list, not just the unwrapped first element, is stored as a shallow copy.
		// firstRmiObject in getMonMonitoringInfo unwraps it again when reading.
		dc.getProxy().putCache(cacheKey, new ArrayList<Object>(list));
	}

	/**
	 * 装置から性能監視対象のWWN一覧を取得し、キャッシュ(SJmoGetPPCALLPortWWNInfo)に格納します。
	 *
	 * @param dc データコントローラ
	 * @param logUty ログ
	 */
	public static void reqMonitoredWWNModel(SJctrDataController dc, SJctrLogUty logUty) {
		// Unlike the monitoring-info request, the reply is not validated. An empty list is logged
		// with count=0 and still replaces the cache entry.
		List<?> list = request(dc, new SJmoGetPPCALLPortWWNInfo());
		logUty.putlog("reqMonitoredWWNModel", "count=" + list.size());
		// This cache is keyed by the class object, not by a string key, so readers must look it up
		// with SJmoGetPPCALLPortWWNInfo.class.
		dc.getProxy().putCache(SJmoGetPPCALLPortWWNInfo.class, new ArrayList<Object>(list));
	}

	/**
	 * 装置からポート詳細情報一覧を取得し、キャッシュ(SJmoGetPortDetail)に格納します。
	 *
	 * @param dc データコントローラ
	 * @param logUty ログ
	 */
	public static void reqPortDetailInfoModel(SJctrDataController dc, SJctrLogUty logUty) {
		// Fetches fresh port details from the device through request. An empty reply is logged and
		// stored like any other.
		List<?> list = request(dc, new SJmoGetPortDetail());
		logUty.putlog("reqPortDetailInfoModel", "count=" + list.size());
		// Keyed by SJmoGetPortDetail.class. Each call replaces the whole list for that key with a
		// shallow copy of the reply.
		dc.getProxy().putCache(SJmoGetPortDetail.class, new ArrayList<Object>(list));
	}

	/**
	 * Builds a single direct-get request for the given kind, with a null second argument and an
	 * empty search-term list, so no filter is applied. Every reqXxx method goes through this
	 * method.
	 */
	private static List<?> request(SJctrDataController dc, SJmoGetKind_IF kind) {
		SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
		// 最新の状態を取得するためキャッシュは使わない
		wrapper.setCacheMode(false);
		// getDataInf takes a set of requests and returns a map keyed by request. Here the set
		// holds one wrapper, and the same wrapper object is then used as the map key to get its
		// reply.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		set.add(wrapper);
		Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
		// A request missing from the reply map becomes an empty list. The reqXxx callers can
		// therefore call size() and copy the result without a null check.
		List<?> list = map.get(wrapper);
		if (list == null) {
			list = new ArrayList<Object>();
		}
		return list;
	}

	/**
	 * 表示範囲指定(キャッシュ "KEY_SEL_DISP_TERM" の先頭)を返します。
	 *
	 * @param dc データコントローラ
	 * @param logUty ログ
	 * @return 表示範囲指定
	 * @throws SJcException 無い場合
	 */
	public static SJctrSelectDispTermInfo getSelectDispTermInfo(SJctrDataController dc, SJctrLogUty logUty) {
		// Reads the display term that some other code stored under CACHE_KEY_SEL_DISP_TERM.
		// Nothing in this class writes that key.
		List<?> list = dc.getProxy().getCache(CACHE_KEY_SEL_DISP_TERM);
		// Unlike getMonMonitoringInfo, the first element is not unwrapped from SJmoThroughRmiData.
		// A term stored inside a wrapper fails this check and throws ERR_COMMON.
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJctrSelectDispTermInfo)) {
			logUty.putlog("getSelectDispTermInfo", "display term is not cached");
			throw new SJctrError(51, 22, ERR_COMMON).createException();
		}
		return (SJctrSelectDispTermInfo) list.get(0);
	}

	// ------------------------------------------------------------------
	// その他
	// ------------------------------------------------------------------

	/**
	 * プロット対象の行からアクセスパス情報を重複なく(compareToが0のものは1つに)取り出します。
	 *
	 * @param rowDatas プロット対象の行(行オブジェクトはSJctrMonitorAccessPathInfo)
	 * @return アクセスパス情報(最初に現れた順)
	 */
	public static List<SJctrMonitorAccessPathInfo> getMonitorAccessPathInfo(Collection<SJctrPlotDataInfo> rowDatas) {
		// Collects one access-path entry per distinct path, in the order the rows arrive. An empty
		// collection gives an empty list, and a null collection throws when the loop starts.
		List<SJctrMonitorAccessPathInfo> ret = new ArrayList<SJctrMonitorAccessPathInfo>();
		for (SJctrPlotDataInfo protData : rowDatas) {
			// Every row object must be an SJctrMonitorAccessPathInfo. Any other type makes the
			// cast throw ClassCastException, so this method only suits rows from access-path
			// plots.
			SJctrMonitorAccessPathInfo info = (SJctrMonitorAccessPathInfo) protData.getRowData().getRowObject();
			boolean same = false;
			for (SJctrMonitorAccessPathInfo work : ret) {
				// Duplicates are found with compareTo, not equals, by a linear scan of the entries
				// kept so far. The cost grows with the square of the number of distinct paths.
				if (work.compareTo(info) == 0) {
					same = true;
					break;
				}
			}
			// Only the first row of each duplicate group is kept. Later rows whose compareTo gives
			// 0 are dropped even if their other fields differ.
			if (!same) {
				ret.add(info);
			}
		}
		return ret;
	}

	/**
	 * LUN IDを10進で表示するユーザ設定か判定します。
	 *
	 * @param dc データコントローラ
	 * @return 10進表示の場合 true
	 */
	public static boolean isLunIdDecimal(SJctrDataController dc) {
		// With no controller or no owner, the method returns false, meaning non-decimal display,
		// instead of throwing.
		if (dc == null || dc.getOwner() == null) {
			return false;
		}
		// The user session is taken from the controller's owner. The decimal-or-not decision
		// itself is left to SJctrPortUtility, so both places read the same user setting.
		SJbaseUserSessionInterface session = dc.getOwner().getUserSession();
		return SJctrPortUtility.isLunIdDecimal(session);
	}
}
