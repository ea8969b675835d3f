/*
 * Static helpers shared by the monitoring CU, monitoring WWN and monitor switch screens. Model
 * lists are read from the data controller's proxy cache and fetched from the device when they are
 * absent. Each list is then type-checked, and any gap is raised as the internal logical error,
 * which convMonitorLogicalErr later maps to a screen-specific message. WWN comparisons go through
 * wwnKey, which turns every WWN into an uppercase display string, so the same WWN matches whether
 * it comes from device data, a screen list or typed text. The device's monitored WWNs are first
 * flattened by toPortWwnList into port/WWN pairs on supported ports. The limit checks and
 * duplicate checks then work on those pairs together with the screen lists.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.arg.monitor.SetPPCWWNDeleteEntry;
import lanvivan.serverux.arg.monitor.SetPPCWWNRegistEntry;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.connector.kind.SJmoGetNonPortSetPPCExistenceInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoNonPortSetPPCExistenceInfo;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * 性能モニタ機能(監視対象CU・監視対象WWN・監視スイッチ)の画面で共通に使うユーティリティです。
 * <ul>
 * <li>モデルデータ(監視オプション、監視WWN、ポート、PG)の取得</li>
 * <li>監視対象WWNの上限・重複の検査(全体 {@value #MAX_MONITORING_WWNS}、ポートあたり {@value #MAX_MONITORING_WWNS_PER_PORT})</li>
 * <li>監視対象WWNの登録・削除要求の作成</li>
 * <li>PG番号(FB4)・CU番号・ジャーナルIDなどの判定と表示</li>
 * </ul>
 */
public final class SJctrOptionMonitorUtility {

	/** 監視対象にできるWWNの最大数(装置全体) */
	public static final int MAX_MONITORING_WWNS = 2048;

	/** ポートあたり監視対象にできるWWNの最大数 */
	public static final int MAX_MONITORING_WWNS_PER_PORT = 32;

	/** 監視間隔を1分刻みで選べる監視対象CU数の上限(これを超えると5分刻み) */
	public static final int MONITORING_CU_BOUNDARY = 64;

	/** 内部PGのFB4の範囲 */
	private static final int FB4_INTERNAL_MIN = 1;
	/**
	 * The internal range starts at 1, so an FB4 of 0 or a negative value is neither internal nor
	 * external.
	 */
	private static final int FB4_INTERNAL_MAX = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;

	/** 外部PG(E1-1～E16384-x)のFB4の範囲 */
	private static final int FB4_EXTERNAL_MIN = 101;
	private static final int FB4_EXTERNAL_MAX = 16484;

	/** 性能モニタの論理エラー(内部の整合性エラー)のメッセージ番号 */
	private static final int ERR_MONITOR_LOGICAL = 107001;

	/** 機能コード・モジュールコード */
	private static final int FUNC = 51;
	private static final int MODULE = 22;

	/** MPのカーネル種別の文言(カーネル種別の値が添字) */
	private static final String[] KERNEL_PARTS = {
		"KERNEL_OPEN_TARGET",
		"KERNEL_OPEN_INITIATOR",
		"KERNEL_OPEN_EXTERNAL",
		"KERNEL_MF_TARGET",
		"KERNEL_MF_EXTERNAL",
		"KERNEL_BACKEND",
		"KERNEL_SYSTEM",
	};

	/**
	 * Only static members; instances are not created.
	 */
	private SJctrOptionMonitorUtility() {
	}

	// ------------------------------------------------------------------
	// 例外
	// ------------------------------------------------------------------

	/**
	 * 性能モニタの論理エラー(メッセージ番号 107001)を、画面ごとのメッセージ番号に置き換えます。
	 * それ以外の例外(装置のエラー、個別のエラー、エラーダイアログ付きのもの)はそのまま返します。
	 *
	 * @param e 例外
	 * @param msgId 置き換えるメッセージ番号(107002:表示できない、107003:設定できない など)
	 * @return 投げる例外
	 */
	public static SJcException convMonitorLogicalErr(SJcException e, int msgId) {
		// With no source exception, a fresh exception carrying the screen's message number is
		// returned, so callers can always throw the result.
		if (e == null) {
			return new SJctrError(FUNC, MODULE, msgId).createException();
		}
		// A match needs both the message ID and the module ID as decimal strings; a 107001 from
		// another module is passed through unchanged.
		SJcMessage msg = e.getMsg();
		if (msg != null && String.valueOf(ERR_MONITOR_LOGICAL).equals(msg.getMsgID())
				&& String.valueOf(MODULE).equals(msg.getModuleID())) {
			// The replacement keeps the original error-display setting, so only the message number
			// changes for the user.
			SJcException ret = new SJctrError(FUNC, MODULE, msgId).createException();
			ret.setErrDisp(e.getErrDisp());
			return ret;
		}
		return e;
	}

	/**
	 * Builds the shared 107001 exception that every retrieval and validation helper here throws,
	 * and that convMonitorLogicalErr recognises.
	 */
	private static SJcException logicalError() {
		return new SJctrError(FUNC, MODULE, ERR_MONITOR_LOGICAL).createException();
	}

	// ------------------------------------------------------------------
	// モデルデータの取得
	// ------------------------------------------------------------------

	/**
	 * 取得種別のモデルデータを返します。キャッシュに無い場合は装置から取得します(取得結果はキャッシュされます)。
	 */
	private static List<?> getModelList(SJctrDataController dc, SJmoGetKind_IF kind) {
		// The cache is keyed by the kind's class, so each kind is fetched from the device at most
		// once while its result stays cached.
		List<?> list = dc.getProxy().getCache(kind.getClass());
		if (list == null) {
			// Empty search terms and a null second argument request the whole list for this kind.
			SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
			SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
			Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
			set.add(wrapper);
			// getDataInf returns results keyed by the wrapper, so the same wrapper instance is
			// used for the lookup.
			Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
			list = map.get(wrapper);
		}
		// A list that is still missing after the device fetch is treated as an internal
		// inconsistency, not as an empty result.
		if (list == null) {
			throw logicalError();
		}
		return list;
	}

	/**
	 * The unchecked cast is backed by the isInstance test, so the returned list holds only
	 * elements of cls.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> typed(List<?> list, Class<T> cls) {
		// Copies into a new list, so callers can change the result without touching the cached
		// model list.
		List<T> ret = new ArrayList<T>(list.size());
		for (Object o : list) {
			// A single element of the wrong type rejects the whole list with 107001, and no
			// partial list is returned.
			if (!cls.isInstance(o)) {
				throw logicalError();
			}
			ret.add((T) o);
		}
		return ret;
	}

	/**
	 * 監視オプション(監視スイッチ・監視対象CU・採取範囲)を返します。
	 *
	 * @param dc データコントローラ
	 * @return 監視オプション
	 * @throws SJcException 取得できない場合(107001)
	 */
	public static MonMonitoringInfoLDKC getMonMonitoringInfoLDKC(SJctrDataController dc) {
		// Only the first element is used; an empty list means the option could not be read, so it
		// is an error.
		List<?> list = getModelList(dc, new SJmoGetMonMonitoringInfoLDKC());
		if (list.isEmpty()) {
			throw logicalError();
		}
		Object first = list.get(0);
		// The element may arrive wrapped for RMI transport, so it is unwrapped before the type
		// check.
		if (first instanceof SJmoThroughRmiData) {
			first = ((SJmoThroughRmiData) first).getObjRmi();
		}
		if (!(first instanceof MonMonitoringInfoLDKC)) {
			throw logicalError();
		}
		return (MonMonitoringInfoLDKC) first;
	}

	/** @return 監視対象WWN(ポートごと)の一覧 */
	public static List<SJmoPPCALLPortWWNInfo> getPPCALLPortWWNInfo(SJctrDataController dc) {
		// Each getter below follows the same path: a cached or fetched list of one kind, checked
		// element by element against the expected model class.
		return typed(getModelList(dc, new SJmoGetPPCALLPortWWNInfo()), SJmoPPCALLPortWWNInfo.class);
	}

	/** @return ポートにログインしているWWNの一覧 */
	public static List<SJmoPortWwnInfo> getSJmoPortWwnInfo(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPortWwnInfo()), SJmoPortWwnInfo.class);
	}

	/** @return ポートのホストグループ(LUNマッピングのWWN)の一覧 */
	public static List<SJmoPortHostGroupInfo> getSJmoPortHostGroupInfo(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPortHostGroupInfo()), SJmoPortHostGroupInfo.class);
	}

	/** @return ポート詳細の一覧 */
	public static List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPortDetail()), SJmoPortDetail.class);
	}

	/** @return PG詳細の一覧 */
	public static List<SJmoPgDetail> getSJmoPgDetail(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPgDetail()), SJmoPgDetail.class);
	}

	/** @return 分散PG(連結PG)の一覧 */
	public static List<SJmoPgScatteredInfo> getSJmoPgScatteredInfo(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPgScatteredInfo()), SJmoPgScatteredInfo.class);
	}

	/** @return PGごとのLDEVの一覧 */
	public static List<SJmoPgLdevInfo> getSJmoPgLdevInfo(SJctrDataController dc) {
		return typed(getModelList(dc, new SJmoGetPgLdevInfo()), SJmoPgLdevInfo.class);
	}

	/**
	 * @return どのポートにも接続していない監視対象WWNの有無
	 * @throws SJcException 取得できない場合(107001)
	 */
	public static SJmoNonPortSetPPCExistenceInfo getSJmoNonPortSetPPCExistenceInfo(SJctrDataController dc) {
		// Exactly one record is expected; only the first is returned and an empty list is an
		// error.
		List<SJmoNonPortSetPPCExistenceInfo> list = typed(
				getModelList(dc, new SJmoGetNonPortSetPPCExistenceInfo()), SJmoNonPortSetPPCExistenceInfo.class);
		if (list.isEmpty()) {
			throw logicalError();
		}
		return list.get(0);
	}

	// ------------------------------------------------------------------
	// 監視対象CU
	// ------------------------------------------------------------------

	/**
	 * 監視対象になっているCUの数を返します。
	 *
	 * @param monInfo 監視オプション
	 * @return 監視対象CU数
	 */
	public static int getMonitoringCUCount(MonMonitoringInfoLDKC monInfo) {
		// A null option, a null CU array or a null entry counts as zero targets, not as an error.
		int count = 0;
		if (monInfo != null && monInfo.getTargetCU() != null) {
			for (Robj_interface_MonMonitoringCU cu : monInfo.getTargetCU()) {
				// Entries present but not flagged as targets are skipped, so the count is of
				// enabled CUs only.
				if (cu != null && cu.isTarget()) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * @return 監視間隔を1分刻みで選べる監視対象CU数の上限
	 */
	public static int getMonitoringCUBoundary() {
		// Returns the constant; for example, 64 target CUs still allow 1-minute intervals and 65
		// force 5-minute steps.
		return MONITORING_CU_BOUNDARY;
	}

	/** CU番号の数(00～FF) */
	public static final int CU_NUM = 256;

	/**
	 * CUごとのLDEV数を返します(添字がCU番号)。
	 *
	 * @param ldevDetails LDEV詳細の一覧
	 * @return CUごとのLDEV数(要素数 {@value #CU_NUM})
	 */
	public static int[] getCUNumberOfLdevs(List<SJmoLdevDetail> ldevDetails) {
		// Fixed at 256 entries, one per CU number, whatever the input size; a null list gives all
		// zeros.
		int[] ret = new int[CU_NUM];
		if (ldevDetails != null) {
			for (SJmoLdevDetail ldev : ldevDetails) {
				// CU numbers outside 0..255 are ignored rather than failing; for example, an LDEV
				// in CU 0x12 adds one to ret[18].
				int cu = ldev.getSCu();
				if (0 <= cu && cu < CU_NUM) {
					ret[cu]++;
				}
			}
		}
		return ret;
	}

	/**
	 * CU番号の表示文字列(16進2桁、例: 0A)を返します。
	 *
	 * @param cuNo CU番号
	 * @return 表示文字列
	 */
	public static String getCUNumberString(int cuNo) {
		// Two uppercase hex digits with zero padding and a fixed locale, so 10 gives "0A" and 255
		// gives "FF".
		return String.format(Locale.ROOT, "%02X", cuNo);
	}

	/**
	 * ジャーナルIDの表示文字列(16進3桁、例: 00A)を返します。
	 *
	 * @param jnlId ジャーナルID
	 * @return 表示文字列
	 */
	public static String getJnlIdString(int jnlId) {
		// Three uppercase hex digits, so 10 gives "00A" and 255 gives "0FF".
		return String.format(Locale.ROOT, "%03X", jnlId);
	}

	/**
	 * MPのカーネル種別の表示文字列を返します。
	 *
	 * @param util ユーティリティ
	 * @param kernelKind カーネル種別
	 * @return 表示文字列(不明な種別は "-")
	 */
	public static String changeKernelNumToStrOf(SJctrComUtility util, int kernelKind) {
		// The kind value is used directly as an index into KERNEL_PARTS, so anything from 0 to 6
		// maps to a guidance key and other values show "-".
		if (kernelKind < 0 || kernelKind >= KERNEL_PARTS.length) {
			return "-";
		}
		// The label comes from the monitor screen's guidance resources, keyed by the screen and
		// the kernel part name.
		return SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				new String[] { SJctrOptionMonitorGuidance.SCREEN_MONITOR, KERNEL_PARTS[kernelKind] });
	}

	/**
	 * @return 製品モデルがHモデルの場合 true
	 */
	public static boolean isProductModel_H() {
		// Compares the product model from SJsncProductModelUty with its H constant.
		return SJsncProductModelUty.getProductModel() == SJsncProductModelUty.PRODUCT_MODEL_H;
	}

	// ------------------------------------------------------------------
	// PG(FB4)
	// ------------------------------------------------------------------

	/**
	 * @param fb4 FB4
	 * @return 外部ボリュームのPG(E1-1～)の場合 true
	 */
	public static boolean isExternal(int fb4) {
		// Both ends are inclusive, so 101 and FB4_EXTERNAL_MAX are both external.
		return FB4_EXTERNAL_MIN <= fb4 && fb4 <= FB4_EXTERNAL_MAX;
	}

	/**
	 * @param fb4 FB4
	 * @return 内部PG(ドライブで構成)の場合 true
	 */
	public static boolean isInternal(int fb4) {
		// Both ends are inclusive; the upper bound comes from
		// SJmoDataMacro_IF.PGKIND_INTERNAL_MAX.
		return FB4_INTERNAL_MIN <= fb4 && fb4 <= FB4_INTERNAL_MAX;
	}

	/**
	 * 短期の性能モニタの対象にできるPG(内部PGと外部PG。仮想PGなどは対象外)か判定します。
	 *
	 * @param fb4 FB4
	 * @return 対象の場合 true
	 */
	public static boolean isMonParityGroup(int fb4) {
		// An FB4 in neither range, for example 0 or a value between the two ranges, is not
		// monitorable.
		return isInternal(fb4) || isExternal(fb4);
	}

	/**
	 * 長期の性能モニタの対象にできるPGか判定します。短期と同じく内部PGと外部PGです。
	 *
	 * @param fb4 FB4
	 * @return 対象の場合 true
	 */
	public static boolean isMonParityGroupLong(int fb4) {
		// Delegates to the short-term check, so the two checks give the same answer for every FB4.
		return isMonParityGroup(fb4);
	}

	// ------------------------------------------------------------------
	// ポート
	// ------------------------------------------------------------------

	/**
	 * WWNの性能モニタに対応したポート種別(Fibre、FCoE)か判定します。
	 *
	 * @param port ポート
	 * @return 対応している場合 true
	 */
	public static boolean isMonitorSupportPortType(SJmoPortDetail port) {
		// Both checks are delegated to SJctrPortUtility; iSCSI and other port types fail here.
		return SJctrPortUtility.isFibrePort(port) || SJctrPortUtility.isFcoePort(port);
	}

	/**
	 * @param port ポート
	 * @return iSCSIポートの場合 true
	 */
	public static boolean isISCSIPort(SJmoPortDetail port) {
		return SJctrPortUtility.isIscsiPort(port);
	}

	/**
	 * ポート番号のポートのうち、WWNの性能モニタに対応したものを返します。
	 *
	 * @param portId ポート番号(インデックス)
	 * @param portDetails ポート詳細の一覧
	 * @return ポート(無い・非対応の場合 null)
	 */
	public static SJmoPortDetail getAvailableMonPort(int portId, List<SJmoPortDetail> portDetails) {
		// A null detail list is treated like an unknown port.
		if (portDetails == null) {
			return null;
		}
		for (SJmoPortDetail port : portDetails) {
			// Stops at the first port with this index: if that port is not Fibre or FCoE, the
			// result is null even if a later entry has the same index.
			if (port != null && port.getIndex() == portId) {
				return isMonitorSupportPortType(port) ? port : null;
			}
		}
		return null;
	}

	/**
	 * WWNを登録できるポートの一覧を作ります。性能モニタに対応したポートのうち、
	 * 監視対象WWNがポートあたりの上限未満のものです。
	 *
	 * @param monWwnInfos 監視対象WWN
	 * @param loginWwnInfos ログインWWN
	 * @param lunmWwnInfos ホストグループのWWN
	 * @param portDetails ポート詳細
	 * @return ポートの一覧(監視対象WWN数、監視対象外WWN数付き)
	 */
	public static List<SJctrMonitorAvailablePortsInfo> fillterAvailableMonPorts(
			List<SJmoPPCALLPortWWNInfo> monWwnInfos, List<SJmoPortWwnInfo> loginWwnInfos,
			List<SJmoPortHostGroupInfo> lunmWwnInfos, List<SJmoPortDetail> portDetails) {
		// Ports without WWN-monitoring support are skipped, and a null port list gives an empty
		// result.
		List<SJctrMonitorAvailablePortsInfo> ret = new ArrayList<SJctrMonitorAvailablePortsInfo>();
		if (portDetails == null) {
			return ret;
		}
		for (SJmoPortDetail port : portDetails) {
			if (!isMonitorSupportPortType(port)) {
				continue;
			}
			int portId = port.getIndex();
			// Monitored WWNs for this port, deduplicated by normalised key across all monitor
			// records with the same port index.
			Set<String> monWwns = new HashSet<String>();
			if (monWwnInfos != null) {
				for (SJmoPPCALLPortWWNInfo info : monWwnInfos) {
					if (info.getIndex() == portId) {
						addWwnStrings(monWwns, info.getWwns());
					}
				}
			}
			// WWNs seen on the port, from logins and from host-group registrations, merged into
			// one set so a WWN present in both is counted once.
			Set<String> portWwns = new HashSet<String>();
			if (loginWwnInfos != null) {
				for (SJmoPortWwnInfo info : loginWwnInfos) {
					if (info.getIndex() == portId) {
						addWwnStrings(portWwns, info.getAlPortWwn());
					}
				}
			}
			if (lunmWwnInfos != null) {
				for (SJmoPortHostGroupInfo info : lunmWwnInfos) {
					if (info.getIndex() == portId && info.getAlPortHostGroup() != null) {
						for (SJmoHostGroupInfo hg : info.getAlPortHostGroup()) {
							addWwnStrings(portWwns, hg.getAlHostGroupWwn());
						}
					}
				}
			}
			// Removing the monitored WWNs leaves the count of WWNs that are on the port but not
			// yet monitored.
			portWwns.removeAll(monWwns);
			// Strictly below 32, so a port already at 32 monitored WWNs is left out; for example,
			// 31 monitored and 5 others gives an entry with 31 and 5.
			if (monWwns.size() < MAX_MONITORING_WWNS_PER_PORT) {
				ret.add(new SJctrMonitorAvailablePortsInfo(port, monWwns.size(), portWwns.size()));
			}
		}
		return ret;
	}

	/**
	 * Null lists and null elements are skipped; the rest are added by their normalised key.
	 */
	private static void addWwnStrings(Set<String> set, List<SJmoWwn> wwns) {
		if (wwns == null) {
			return;
		}
		for (SJmoWwn wwn : wwns) {
			if (wwn != null) {
				set.add(wwnKey(wwn));
			}
		}
	}

	/**
	 * Uses the same display format as the screen and then uppercases it, so "ab" and "AB" hex
	 * digits give one key.
	 */
	private static String wwnKey(SJmoWwn wwn) {
		return SJctrComUtility.toWWNDisplay(wwn).toUpperCase(Locale.ROOT);
	}

	/**
	 * Trims and uppercases typed text so it matches keys made from model WWNs; a null input gives
	 * an empty string.
	 */
	private static String wwnKey(String wwn) {
		return wwn == null ? "" : wwn.trim().toUpperCase(Locale.ROOT);
	}

	// ------------------------------------------------------------------
	// 監視対象WWNの数
	// ------------------------------------------------------------------

	/**
	 * 性能モニタに対応したポートで監視対象になっている(ポートとWWNの組)の一覧を返します。
	 */
	private static List<SJctrMonitorPortWWNInfo> toPortWwnList(List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// Null monitor records give an empty list; each remaining WWN becomes one port/WWN pair.
		List<SJctrMonitorPortWWNInfo> ret = new ArrayList<SJctrMonitorPortWWNInfo>();
		if (monWwnInfos == null) {
			return ret;
		}
		for (SJmoPPCALLPortWWNInfo info : monWwnInfos) {
			// Records on ports that are missing or unsupported are left out, so such WWNs do not
			// count toward limits or duplicates.
			SJmoPortDetail port = getAvailableMonPort(info.getIndex(), portDetails);
			if (port == null || info.getWwns() == null) {
				continue;
			}
			// No deduplication here: the same WWN on two ports yields two pairs, and counting
			// later merges them.
			for (SJmoWwn wwn : info.getWwns()) {
				ret.add(new SJctrMonitorPortWWNInfo(wwn, port));
			}
		}
		return ret;
	}

	/**
	 * 監視対象のWWNの数(同じWWNを複数ポートで監視していても1つ)を返します。
	 *
	 * @param monWwnInfos 監視対象WWN
	 * @param portDetails ポート詳細
	 * @return WWN数
	 */
	public static int getMonitoringWWNCount(List<SJmoPPCALLPortWWNInfo> monWwnInfos, List<SJmoPortDetail> portDetails) {
		// Counts distinct WWNs, so one WWN monitored on ports 1 and 2 counts as 1.
		return countWwns(toPortWwnList(monWwnInfos, portDetails));
	}

	/**
	 * Merges every list into one set of normalised keys, skipping null lists, null entries and
	 * null WWNs; the result is the number of distinct WWNs across all of them.
	 */
	@SafeVarargs
	private static int countWwns(List<? extends SJctrMonitorPortWWNInfo>... lists) {
		Set<String> wwns = new HashSet<String>();
		for (List<? extends SJctrMonitorPortWWNInfo> list : lists) {
			if (list == null) {
				continue;
			}
			for (SJctrMonitorPortWWNInfo info : list) {
				if (info != null && info.getWwn() != null) {
					wwns.add(wwnKey(info.getWwn()));
				}
			}
		}
		return wwns.size();
	}

	/**
	 * 監視対象WWN一覧(画面)に追加するとWWN数が上限を超えるか判定します。
	 *
	 * @param addList 追加するもの
	 * @param selectedList 監視対象WWN一覧(画面)
	 * @return 超える場合 true
	 */
	public static boolean isOverMonitoringWWNsMax(List<? extends SJctrMonitorPortWWNInfo> addList,
			List<? extends SJctrMonitorPortWWNInfo> selectedList) {
		// Uses strictly greater than, so reaching exactly 2048 distinct WWNs is allowed and 2049
		// is over.
		return countWwns(addList, selectedList) > MAX_MONITORING_WWNS;
	}

	/**
	 * 監視対象WWN(装置)と登録予定(画面)に追加するとWWN数が上限を超えるか判定します。
	 *
	 * @param addList 追加するもの
	 * @param selectedList 登録予定(画面)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return 超える場合 true
	 */
	public static boolean isOverMonitoringWWNsMaxAddNew(List<? extends SJctrMonitorPortWWNInfo> addList,
			List<? extends SJctrMonitorPortWWNInfo> selectedList, List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// Adds the device's monitored pairs to the union, so a WWN already monitored on the device
		// and re-added on screen counts once.
		return countWwns(addList, selectedList, toPortWwnList(monWwnInfos, portDetails)) > MAX_MONITORING_WWNS;
	}

	/**
	 * 監視対象WWN一覧(画面)に追加するとポートあたりの上限を超えるポートについて、追加するものを返します。
	 *
	 * @param addList 追加するもの
	 * @param selectedList 監視対象WWN一覧(画面)
	 * @return 上限を超えるポートの追加分(無い場合は空)
	 */
	public static List<SJctrMonitorPortWWNInfo> getOverMonitoringWWNsMaxPorts(
			List<? extends SJctrMonitorPortWWNInfo> addList, List<? extends SJctrMonitorPortWWNInfo> selectedList) {
		// Without device data, the per-port counts come only from the screen list and the
		// additions.
		return overPorts(addList, selectedList, null);
	}

	/**
	 * 監視対象WWN(装置)と登録予定(画面)に追加するとポートあたりの上限を超えるポートについて、追加するものを返します。
	 *
	 * @param addList 追加するもの
	 * @param selectedList 登録予定(画面)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return 上限を超えるポートの追加分(無い場合は空)
	 */
	public static List<SJctrMonitorPortWWNInfo> getOverMonitoringWWNsMaxPortsAddNew(
			List<? extends SJctrMonitorPortWWNInfo> addList, List<? extends SJctrMonitorPortWWNInfo> selectedList,
			List<SJmoPPCALLPortWWNInfo> monWwnInfos, List<SJmoPortDetail> portDetails) {
		// Device pairs are included so that WWNs already monitored on a port count toward that
		// port's 32.
		return overPorts(addList, selectedList, toPortWwnList(monWwnInfos, portDetails));
	}

	/**
	 * All three lists are merged per port index before any check, so an addition that duplicates
	 * an existing WWN on the same port does not raise the count. Each added pair whose port ends
	 * up with more than 32 distinct WWNs is returned. For example, a port with 30 WWNs plus 3 new
	 * distinct additions reaches 33, and all 3 additions are returned.
	 */
	private static List<SJctrMonitorPortWWNInfo> overPorts(List<? extends SJctrMonitorPortWWNInfo> addList,
			List<? extends SJctrMonitorPortWWNInfo> selectedList, List<? extends SJctrMonitorPortWWNInfo> monList) {
		// ポートごとのWWN(重複は1つ)
		Map<Integer, Set<String>> perPort = new LinkedHashMap<Integer, Set<String>>();
		countPerPort(perPort, monList);
		countPerPort(perPort, selectedList);
		countPerPort(perPort, addList);
		List<SJctrMonitorPortWWNInfo> ret = new ArrayList<SJctrMonitorPortWWNInfo>();
		// A null addList still goes through the counting above, but it yields an empty result.
		if (addList == null) {
			return ret;
		}
		for (SJctrMonitorPortWWNInfo add : addList) {
			if (add == null || add.getPortDetail() == null) {
				continue;
			}
			// The map has an entry for every port with a valid addition, because addList was
			// counted in, so a null here means the entry was skipped.
			Set<String> wwns = perPort.get(Integer.valueOf(add.getPortDetail().getIndex()));
			if (wwns != null && wwns.size() > MAX_MONITORING_WWNS_PER_PORT) {
				ret.add(add);
			}
		}
		return ret;
	}

	/**
	 * Pairs with no port or no WWN are ignored; sets are created on the first pair for each port
	 * index.
	 */
	private static void countPerPort(Map<Integer, Set<String>> perPort, List<? extends SJctrMonitorPortWWNInfo> list) {
		if (list == null) {
			return;
		}
		for (SJctrMonitorPortWWNInfo info : list) {
			if (info == null || info.getPortDetail() == null || info.getWwn() == null) {
				continue;
			}
			Integer key = Integer.valueOf(info.getPortDetail().getIndex());
			Set<String> set = perPort.get(key);
			if (set == null) {
				set = new HashSet<String>();
				perPort.put(key, set);
			}
			set.add(wwnKey(info.getWwn()));
		}
	}

	// ------------------------------------------------------------------
	// 重複
	// ------------------------------------------------------------------

	private static boolean isSameName(String name1, String name2) {
		// A null or empty name never matches, so unnamed WWNs are never reported as duplicates.
		return name1 != null && name1.length() > 0 && name1.equals(name2);
	}

	/**
	 * 監視対象WWN一覧(画面)に追加すると、異なるWWNに同じニックネームが付いたものができるか判定します。
	 *
	 * @param addList 追加するもの
	 * @param selectedList 監視対象WWN一覧(画面)
	 * @return できる場合 true
	 */
	public static boolean isDuplicationWWNName(List<? extends SJctrMonitorPortWWNInfo> addList,
			List<? extends SJctrMonitorPortWWNInfo> selectedList) {
		// The screen list is scanned before the additions, so the first name seen is tied to a
		// selected WWN when there is one.
		List<SJctrMonitorPortWWNInfo> all = new ArrayList<SJctrMonitorPortWWNInfo>();
		if (selectedList != null) {
			all.addAll(selectedList);
		}
		if (addList != null) {
			all.addAll(addList);
		}
		// Maps each nickname to the first WWN key seen with it; names are compared exactly, with
		// no case change.
		Map<String, String> nameToWwn = new LinkedHashMap<String, String>();
		for (SJctrMonitorPortWWNInfo info : all) {
			if (info == null || info.getWwn() == null) {
				continue;
			}
			String name = info.getWwn().getStrWWNNickName();
			// WWNs without a nickname are ignored.
			if (name == null || name.length() == 0) {
				continue;
			}
			String wwn = wwnKey(info.getWwn());
			String other = nameToWwn.get(name);
			// The same name on the same WWN, for example one WWN listed on two ports, is allowed;
			// only a second, different WWN under that name returns true.
			if (other == null) {
				nameToWwn.put(name, wwn);
			} else if (!other.equals(wwn)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 新規登録するWWNのニックネームが、別のWWNのものとして登録予定(画面)か監視対象WWN(装置)にあるか判定します。
	 *
	 * @param strHbaWwn 登録するHBA WWN
	 * @param strWwnName 登録するニックネーム
	 * @param selectedList 登録予定(画面)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return ある場合 true
	 */
	public static boolean isDuplicationWWNNameAddNew(String strHbaWwn, String strWwnName,
			List<? extends SJctrMonitorPortWWNInfo> selectedList, List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// The typed WWN is normalised so the "different WWN" test below matches regardless of case
		// or spaces.
		String wwn = wwnKey(strHbaWwn);
		List<SJctrMonitorPortWWNInfo> all = new ArrayList<SJctrMonitorPortWWNInfo>();
		if (selectedList != null) {
			all.addAll(selectedList);
		}
		// Only device WWNs on supported ports are compared, because toPortWwnList drops the
		// others.
		all.addAll(toPortWwnList(monWwnInfos, portDetails));
		for (SJctrMonitorPortWWNInfo info : all) {
			if (info == null || info.getWwn() == null) {
				continue;
			}
			// Returns true only when the name matches and the WWN differs; reusing a name for the
			// same WWN is accepted.
			if (isSameName(strWwnName, info.getWwn().getStrWWNNickName()) && !wwn.equals(wwnKey(info.getWwn()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 新規登録するHBA WWNが、登録予定(画面)・監視対象WWN(装置)・ポートのログインWWN・ホストグループのWWNに
	 * 既にあるか判定します(既にあるWWNは監視対象WWNの編集で追加します)。
	 *
	 * @param strHbaWwn 登録するHBA WWN
	 * @param addList 追加するもの(未使用)
	 * @param selectedList 登録予定(画面)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param loginWwnInfos ログインWWN
	 * @param lunmWwnInfos ホストグループのWWN
	 * @param portDetails ポート詳細
	 * @return ある場合 true
	 */
	public static boolean isDuplicationHBAWWNAddnew(String strHbaWwn, List<? extends SJctrMonitorPortWWNInfo> addList,
			List<? extends SJctrMonitorPortWWNInfo> selectedList, List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortWwnInfo> loginWwnInfos, List<SJmoPortHostGroupInfo> lunmWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// Gathers every known WWN key into one set and checks membership once at the end.
		String wwn = wwnKey(strHbaWwn);
		Set<String> existing = new HashSet<String>();
		if (selectedList != null) {
			for (SJctrMonitorPortWWNInfo info : selectedList) {
				if (info != null && info.getWwn() != null) {
					existing.add(wwnKey(info.getWwn()));
				}
			}
		}
		if (monWwnInfos != null) {
			// Device monitored WWNs are added whatever their port, unlike login and host-group
			// WWNs below.
			for (SJmoPPCALLPortWWNInfo info : monWwnInfos) {
				addWwnStrings(existing, info.getWwns());
			}
		}
		if (loginWwnInfos != null) {
			for (SJmoPortWwnInfo info : loginWwnInfos) {
				// Login WWNs count only on ports with WWN-monitoring support.
				if (getAvailableMonPort(info.getIndex(), portDetails) != null) {
					addWwnStrings(existing, info.getAlPortWwn());
				}
			}
		}
		if (lunmWwnInfos != null) {
			for (SJmoPortHostGroupInfo info : lunmWwnInfos) {
				// Host-group WWNs likewise count only on supported ports, and only when the port
				// has a host-group list.
				if (getAvailableMonPort(info.getIndex(), portDetails) != null && info.getAlPortHostGroup() != null) {
					for (SJmoHostGroupInfo hg : info.getAlPortHostGroup()) {
						addWwnStrings(existing, hg.getAlHostGroupWwn());
					}
				}
			}
		}
		return existing.contains(wwn);
	}

	/**
	 * 既存のWWNを他のポートに追加する場合に、追加する(ポートとWWNの組)が登録予定(画面)か監視対象WWN(装置)に
	 * 既にあるか判定します。
	 *
	 * @param selectedHbaWwnStr 追加するHBA WWN
	 * @param addList 追加するもの
	 * @param selectedList 登録予定(画面)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return ある場合 true
	 */
	public static boolean isDuplicationHBAWWNAddTo(String selectedHbaWwnStr,
			List<? extends SJctrMonitorPortWWNInfo> addList, List<? extends SJctrMonitorPortWWNInfo> selectedList,
			List<SJmoPPCALLPortWWNInfo> monWwnInfos, List<SJmoPortDetail> portDetails) {
		// Existing pairs are keyed as "portIndex:WWN", for example "3:" followed by the uppercase
		// WWN, so the same WWN on another port is not a duplicate.
		Set<String> existing = new HashSet<String>();
		List<SJctrMonitorPortWWNInfo> all = new ArrayList<SJctrMonitorPortWWNInfo>();
		if (selectedList != null) {
			all.addAll(selectedList);
		}
		all.addAll(toPortWwnList(monWwnInfos, portDetails));
		for (SJctrMonitorPortWWNInfo info : all) {
			if (info != null && info.getWwn() != null && info.getPortDetail() != null) {
				existing.add(info.getPortDetail().getIndex() + ":" + wwnKey(info.getWwn()));
			}
		}
		// Every addition is checked against the single HBA WWN passed in; only the port of each
		// addition is taken from addList.
		String wwn = wwnKey(selectedHbaWwnStr);
		if (addList != null) {
			for (SJctrMonitorPortWWNInfo add : addList) {
				if (add != null && add.getPortDetail() != null
						&& existing.contains(add.getPortDetail().getIndex() + ":" + wwn)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 変更後のHBA WWNが監視対象WWN(装置)に既にあるか判定します。
	 *
	 * @param newHbaWwn 変更後のHBA WWN
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return ある場合 true
	 */
	public static boolean isDuplicationHBAWWNEditWWN(String newHbaWwn, List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// Checks only device WWNs on supported ports, and ignores the port they are on.
		String wwn = wwnKey(newHbaWwn);
		for (SJctrMonitorPortWWNInfo info : toPortWwnList(monWwnInfos, portDetails)) {
			if (info.getWwn() != null && wwn.equals(wwnKey(info.getWwn()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 変更後のニックネームが、別のWWNのものとして監視対象WWN(装置)にあるか判定します。
	 *
	 * @param chgWwnInfo 変更後のWWN(WWNとニックネーム)
	 * @param monWwnInfos 監視対象WWN(装置)
	 * @param portDetails ポート詳細
	 * @return ある場合 true
	 */
	public static boolean isDuplicationWWNNameEditWWN(SJmoWwn chgWwnInfo, List<SJmoPPCALLPortWWNInfo> monWwnInfos,
			List<SJmoPortDetail> portDetails) {
		// A null change never counts as a duplicate.
		if (chgWwnInfo == null) {
			return false;
		}
		// The WWN being edited is excluded by key, so keeping its own nickname is not a conflict.
		String wwn = wwnKey(chgWwnInfo);
		String name = chgWwnInfo.getStrWWNNickName();
		for (SJctrMonitorPortWWNInfo info : toPortWwnList(monWwnInfos, portDetails)) {
			if (info.getWwn() != null && isSameName(name, info.getWwn().getStrWWNNickName())
					&& !wwn.equals(wwnKey(info.getWwn()))) {
				return true;
			}
		}
		return false;
	}

	// ------------------------------------------------------------------
	// 設定要求
	// ------------------------------------------------------------------

	/**
	 * 監視対象WWNの登録要求を作ります(ポート、WWN、ニックネームの組)。
	 *
	 * @param monitorWwns 登録するもの
	 * @return 登録要求
	 */
	public static SetPPCWWNRegistEntry createEntryMonWWNs(List<? extends SJctrMonitorPortWWNInfo> monitorWwns) {
		// Each pair adds one entry of port index, raw WWN bytes and nickname; nonNull validates
		// the whole list before any entry is added.
		SetPPCWWNRegistEntry entry = new SetPPCWWNRegistEntry();
		for (SJctrMonitorPortWWNInfo info : nonNull(monitorWwns)) {
			entry.addEntry(info.getPortDetail().getIndex(), info.getWwn().getByWWN(), info.getWwn().getStrWWNNickName());
		}
		return entry;
	}

	/**
	 * 監視対象WWNの削除要求を作ります(ポートとWWNの組)。
	 *
	 * @param nonMonitorWwns 監視対象から外すもの
	 * @return 削除要求
	 */
	public static SetPPCWWNDeleteEntry createDeleteMonWWNs(List<? extends SJctrMonitorPortWWNInfo> nonMonitorWwns) {
		// Same as registration but without nicknames; a null list gives an empty request.
		SetPPCWWNDeleteEntry entry = new SetPPCWWNDeleteEntry();
		for (SJctrMonitorPortWWNInfo info : nonNull(nonMonitorWwns)) {
			entry.addEntry(info.getPortDetail().getIndex(), info.getWwn().getByWWN());
		}
		return entry;
	}

	/**
	 * The whole list is checked before it is returned, so a bad element throws 107001 before the
	 * caller has added any entry.
	 */
	private static List<? extends SJctrMonitorPortWWNInfo> nonNull(List<? extends SJctrMonitorPortWWNInfo> list) {
		if (list == null) {
			return Collections.<SJctrMonitorPortWWNInfo>emptyList();
		}
		for (SJctrMonitorPortWWNInfo info : list) {
			if (info == null || info.getPortDetail() == null || info.getWwn() == null) {
				throw logicalError();
			}
		}
		return list;
	}
}
