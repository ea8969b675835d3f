/*
 * Collects the helpers that the port, host group, iSCSI target and LUN path screens share. They
 * test port kinds by their kind byte, derive cluster and CHA numbers from a port number, and merge
 * WWNs or iSCSI names of one port without duplicates. They also build and walk LDEV-to-LUN-path
 * maps, format and parse IP addresses, and turn device fields into display text. Text that needs
 * localizing goes through guidanceHandle with a fixed key, and host mode names come from
 * dataChange. Almost every display method returns STR_HYPHEN for null or non-applicable input.
 * getPortLunMapFromLdevDetail feeds getPortLunListFromLdevDetail, and
 * getLdevIndexFromPortLunTableKey feeds getLdevDetailFromPortLunTableKey.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.RJiLoginWWN;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsKindAC;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポート、ホストグループ、LUN パスの表示文字列と判定を扱うユーティリティクラスです。
 */
public class SJctrPortUtility extends SJctrStringUtility {

	/**
	 * T10 PI モードを設定するポートグループの構成(2 ポート単位/4 ポート単位)。
	 */
	public enum PortGroupType {
		/**
		 * getPortGrpArry uses groups of 4 only for PORTGROUP_4PORT; any other value, including
		 * null, gives groups of 2.
		 */
		PORTGROUP_2PORT, PORTGROUP_4PORT
	}

	/** 該当なし表示 */
	public static final String STR_HYPHEN = "-";
	/** 不明表示 */
	public static final String STR_UNKNOWN = "?";

	/** ポート数の最大 */
	public static final int PORT_MAX = 256;
	/** 1 ポートのホストグループ数の最大 */
	public static final int PORT_HOSTGROUP_MAX = 255;
	/** 1 ポートの iSCSI ターゲット数の最大 */
	public static final int PORT_ISCSITARGET_MAX = 255;
	/** 1 ポートの iSCSI ネーム数の最大 */
	public static final int PORT_ISCSINAME_MAX = 255;
	/** 1 ホストグループの WWN 数の最大 */
	public static final int PORT_WWN_MAX = 255;
	/** 1 ホストグループの LUN 数の最大 */
	public static final int PORT_LUN_MAX = 2048;

	/** iSNS サーバの IP 種別: IPv4 */
	public static final int KEY_ISNS_TYPE_V4 = 0;
	/** iSNS サーバの IP 種別: IPv6 */
	public static final int KEY_ISNS_TYPE_V6 = 1;

	/** 基本データのキー: CHA 情報 */
	public static final Class<?> KEY_CLASS_CHA_DETAIL = SJmoGetChaDetail.class;
	/** 基本データのキー: ポート属性 */
	public static final Class<?> KEY_CLASS_PORT_ATTRIBUTE = SJmoGetPortAttributeInfo.class;
	/** 基本データのキー: 操作できるポート */
	public static final Class<?> RESOURCE_PORT_CLASS = SJmoPortIndex.class;
	/** 基本データのキー: ポートの LED 状態 */
	public static final Class<?> PORT_LED_STATUS_CLASS = SJctrDKCKgetPortLEDStatusInfo.class;

	/** ポート種別(getByPortKindNo): Fibre */
	public static final byte PORT_KIND_FIBRE = 2;
	/** ポート種別: メインフレーム */
	public static final byte PORT_KIND_MAINFRAME = 3;
	/** ポート種別: iSCSI */
	public static final byte PORT_KIND_ISCSI = 5;
	/** ポート種別: FCoE */
	public static final byte PORT_KIND_FCOE = 6;
	/** ポート種別: HNAS(ユーザ用) */
	public static final byte PORT_KIND_HNAS_USER = 7;
	/** ポート種別: HNAS(システム用) */
	public static final byte PORT_KIND_HNAS_SYSTEM = 8;

	/** CHA のパッケージ種別: CHBB(拡張シャーシ) */
	public static final byte CHA_PACKAGE_CHBB = (byte) 0x80;

	/** 1 CHA あたりのポート数(ポート番号 = (CHA 番号 - 1) * 32 + (クラスタ - 1) * 16 + ポート。クラスタ 1～2、CHA 1 始まりは SJmoChaDetail のキーの範囲) */
	private static final int PORTS_OF_CLUSTER = 16;

	/**
	 * 設定後にホストから往復確認が必要なため、一覧で個別に扱うホストモードオプション番号。
	 */
	public static final Set<Integer> ROUND_TRIP_HOST_MODE_OPT =
			Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(2, 6, 7)));

	/** ホストリザーブ状態のビット: SCSI-2 リザーブ */
	public static final long HOST_RSV_SCSI2 = 0x01L;
	/** ホストリザーブ状態のビット: SCSI-3 パーシステントリザーブ */
	public static final long HOST_RSV_SCSI3 = 0x02L;
	/** ホストリザーブ状態のビット: ACA */
	public static final long HOST_RSV_ACA = 0x04L;

	/** ポート LED 状態(SJctrDKCKgetPortLEDStatusInfo.getPortLEDStatus、SJctrPortConditionSummaryModel の集計と同じ。0 は表示不要で一覧に入らない) */
	public static final int LED_STATUS_NOT_AVAILABLE = 1;
	/**
	 * getPortConditionlIcon and toDispPortLEDStatus switch on these three values only; 0 or any
	 * other status falls to their unknown branch.
	 */
	public static final int LED_STATUS_CONNECTED = 2;
	public static final int LED_STATUS_NOT_CONNECTED = 3;

	/** ポート状態アイコン */
	public static final int ICON_NORMAL = 12289;
	/**
	 * ICON_NOT_OPERABLE is returned both for a not-available LED and for a port outside the user's
	 * resources, so the two cases share one icon.
	 */
	public static final int ICON_NOT_CONNECTED = 12295;
	public static final int ICON_NOT_OPERABLE = SJctrIconDefine.ICON_ST_NOT_AVAILABLE;
	public static final int ICON_UNKNOWN = 12294;

	/** LUN ID 表示形式のユーザプロパティキー(値 "DEC" で 10 進) */
	public static final String USER_PROPERTY_LUN_ID_NOTATION = "LUN_ID_NOTATION";

	/**
	 * The guidanceHandle and dataChange fields that the instance display methods read come from
	 * these three handles through the superclass. The static helpers do not need an instance.
	 */
	public SJctrPortUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- ポート種別

	public static boolean isFibrePort(SJmoPortDetail port) {
		// Each port-kind test returns false for a null port, so a null result from getPortDetail
		// can be passed straight in.
		return port != null && port.getByPortKindNo() == PORT_KIND_FIBRE;
	}

	public static boolean isFcoePort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_FCOE;
	}

	public static boolean isIscsiPort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_ISCSI;
	}

	/**
	 * This byte overload holds the HNAS rule; the port overload checks for null and then delegates
	 * here, so both user and system HNAS kinds count.
	 */
	public static boolean isHnasPort(byte kind) {
		return kind == PORT_KIND_HNAS_USER || kind == PORT_KIND_HNAS_SYSTEM;
	}

	public static boolean isHnasPort(SJmoPortDetail port) {
		return port != null && isHnasPort(port.getByPortKindNo());
	}

	public static boolean isHnasUserPort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_HNAS_USER;
	}

	public static boolean isHnasSystemPort(SJmoPortDetail port) {
		return port != null && port.getByPortKindNo() == PORT_KIND_HNAS_SYSTEM;
	}

	/**
	 * ホストのパスを設定できるポート種別(Fibre/FCoE/iSCSI)か判定します。
	 */
	public static boolean isSupportPortType(SJmoPortDetail port) {
		// Mainframe and HNAS ports, as well as a null port, give false, because each of the three
		// tests requires a non-null port.
		return isFibrePort(port) || isFcoePort(port) || isIscsiPort(port);
	}

	/**
	 * Stops at the first CHA whose package type byte equals 0x80. A null or empty list gives
	 * false. Elements must not be null, since each one is dereferenced.
	 */
	public static boolean hasCHBB(List<SJmoChaDetail> chaList) {
		if (chaList != null) {
			for (SJmoChaDetail cha : chaList) {
				if (cha.getByCHAPackageType() == CHA_PACKAGE_CHBB) {
					return true;
				}
			}
		}
		return false;
	}

	public static short getPortToCluster(short portId) {
		// Every block of 16 ports alternates between cluster 1 and 2. For example, port 40 gives
		// 40/16=2, 2%2=0, +1 = cluster 1, and port 20 gives 20/16=1, 1%2=1, +1 = cluster 2.
		return (short) ((portId / PORTS_OF_CLUSTER) % 2 + 1);
	}

	public static short getPortToCHANumber(short portId) {
		// Each CHA covers 32 ports, that is, two clusters of 16. For example, port 40 gives
		// 40/32=1, +1 = CHA 2, which matches (2-1)*32 + (1-1)*16 + 8 = 40 in the numbering
		// formula.
		return (short) (portId / (PORTS_OF_CLUSTER * 2) + 1);
	}

	/**
	 * ポートグループの構成を返します。2 ポート単位は隣り合う 2 ポート、4 ポート単位は 4 ポートずつです。
	 */
	public static short[][] getPortGrpArry(PortGroupType type) {
		int size = (type == PortGroupType.PORTGROUP_4PORT) ? 4 : 2;
		// Builds PORT_MAX/size rows: 64 groups of 4 or 128 groups of 2. Row g holds the
		// consecutive ports g*size up to g*size+size-1, so group 1 of the 4-port layout is
		// {4,5,6,7}.
		short[][] ret = new short[PORT_MAX / size][size];
		for (int group = 0; group < ret.length; group++) {
			for (int i = 0; i < size; i++) {
				ret[group][i] = (short) (group * size + i);
			}
		}
		return ret;
	}

	// ---------------------------------------------------------------- リソースグループ

	public static boolean chkResourceGroup(int rsgId, SJctrResourceGroupUtility rsgUtil) {
		// A missing resource group helper denies access rather than allowing it.
		return rsgUtil != null && rsgUtil.chkResourceGroup(rsgId);
	}

	/**
	 * ホストグループがユーザの操作できるリソースグループに属するか判定します。
	 */
	public static boolean isRsgHostGroupIndex(SJmoHostGroupIndex hg, SJctrResourceGroupUtility rsgUtil) {
		if (hg == null || rsgUtil == null) {
			return false;
		}
		// The host group's resource group id is resolved through the same helper that checks it,
		// so both steps use one user context.
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(hg));
	}

	/**
	 * LUN ID を 10 進で表示するユーザ設定か判定します。
	 */
	public static boolean isLunIdDecimal(SJbaseUserSessionInterface session) {
		if (session == null) {
			return false;
		}
		// equalsIgnoreCase returns false for a null argument, so a missing property, like any
		// value other than DEC in any case, gives false.
		return "DEC".equalsIgnoreCase(session.getUserPropertyText(USER_PROPERTY_LUN_ID_NOTATION));
	}

	// ---------------------------------------------------------------- 検索

	public SJmoPortDetail getPortDetail(List<SJmoPortDetail> portList, int portId) {
		if (portList != null) {
			for (SJmoPortDetail port : portList) {
				// Linear search on the port number. The first match wins, and null is returned
				// when the list is null or has no such port.
				if (port.getSPort() == portId) {
					return port;
				}
			}
		}
		return null;
	}

	/**
	 * ポートの全ホストグループにある WWN から、指定ポートの WWN 一覧に無いものも含めた一覧を作ります。
	 */
	public static List<SJmoWwn> getAllWwnInPort(List<SJmoPortHostGroupInfo> hgInfoList, SJmoPortWwnInfo wwnInfo) {
		// Result order: the port's own WWN list first, then the WWNs of each host group whose
		// entry has the same port number as wwnInfo. Duplicates are dropped by their hex string,
		// keeping the first object seen. A null wwnInfo gives an empty list even when host groups
		// are given, because both loops need its port number.
		List<SJmoWwn> ret = new ArrayList<SJmoWwn>();
		Set<String> seen = new HashSet<String>();
		if (wwnInfo != null && wwnInfo.getAlPortWwn() != null) {
			for (Object obj : wwnInfo.getAlPortWwn()) {
				addWwn(ret, seen, obj);
			}
		}
		if (hgInfoList != null && wwnInfo != null) {
			for (SJmoPortHostGroupInfo ptHg : hgInfoList) {
				if (ptHg.getSPort() != wwnInfo.getSPort() || ptHg.getAlPortHostGroup() == null) {
					continue;
				}
				for (Object hg : ptHg.getAlPortHostGroup()) {
					// Each host group entry is cast to SJmoHostGroupInfo, so the list must hold
					// only that type; WWN elements of other types are skipped in addWwn.
					List<?> wwns = ((SJmoHostGroupInfo) hg).getAlHostGroupWwn();
					if (wwns != null) {
						for (Object obj : wwns) {
							addWwn(ret, seen, obj);
						}
					}
				}
			}
		}
		return ret;
	}

	private static void addWwn(List<SJmoWwn> ret, Set<String> seen, Object obj) {
		if (obj instanceof SJmoWwn) {
			SJmoWwn wwn = (SJmoWwn) obj;
			// The key is the uppercase hex text of the WWN bytes. A WWN with null bytes maps to
			// "-", so only the first such entry is kept.
			if (seen.add(toWwnString(wwn.getByWWN()))) {
				ret.add(wwn);
			}
		}
	}

	/**
	 * ポートの全 iSCSI ターゲットにある iSCSI ネームと、ポートの iSCSI ネーム一覧を重複なしで集めます。
	 */
	public static List<SJmoIscsiName> getAllIscsiNameInPort(List<SJmoPortIscsiTargetInfo> targetInfoList,
			SJmoPortIscsiNameInfo nameInfo) {
		// Same merge as getAllWwnInPort, keyed by the iSCSI name string: the port's names come
		// first, then the names under each target on the same port. The first occurrence is kept.
		List<SJmoIscsiName> ret = new ArrayList<SJmoIscsiName>();
		Set<String> seen = new HashSet<String>();
		if (nameInfo != null && nameInfo.getAlPortIscsiName() != null) {
			for (SJmoIscsiName name : nameInfo.getAlPortIscsiName()) {
				if (seen.add(name.getStrIscsiName())) {
					ret.add(name);
				}
			}
		}
		// nameInfo supplies the port number that selects targets, so without it the target list is
		// ignored.
		if (targetInfoList != null && nameInfo != null) {
			for (SJmoPortIscsiTargetInfo ptIt : targetInfoList) {
				if (ptIt.getSPort() != nameInfo.getSPort() || ptIt.getAlPortIscsiTarget() == null) {
					continue;
				}
				for (SJmoIscsiTargetInfo target : ptIt.getAlPortIscsiTarget()) {
					if (target.getAlIscsiName() == null) {
						continue;
					}
					for (SJmoIscsiName name : target.getAlIscsiName()) {
						if (seen.add(name.getStrIscsiName())) {
							ret.add(name);
						}
					}
				}
			}
		}
		return ret;
	}

	/**
	 * ポート LUN 情報から、LDEV ごとの LUN パス一覧のマップを作ります。
	 */
	public static Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> getPortLunMapFromLdevDetail(
			List<SJmoPortLunInfo> portLunInfoList) {
		Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> map = new HashMap<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>();
		// The first SJmoLdevIndex built for a given getIndex() value is reused as the map key. All
		// paths of one LDEV then land in a single list, whatever equality SJmoLdevIndex defines.
		Map<Integer, SJmoLdevIndex> keys = new HashMap<Integer, SJmoLdevIndex>();
		if (portLunInfoList == null) {
			return map;
		}
		for (SJmoPortLunInfo portLun : portLunInfoList) {
			if (portLun.getAlPortLun() == null) {
				continue;
			}
			for (Object obj : portLun.getAlPortLun()) {
				// Elements of getAlPortLun must be SJmoPortLunDetail. Each one is turned into an
				// LDEV index from its LDKC, CU and LDEV numbers.
				SJmoPortLunDetail lun = (SJmoPortLunDetail) obj;
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
				SJmoLdevIndex key = keys.get(ldev.getIndex());
				if (key == null) {
					key = ldev;
					keys.put(ldev.getIndex(), key);
					map.put(key, new ArrayList<SJctrPortLunTableKey>());
				}
				// Each path keeps both the owning port LUN entry and the LUN detail. Within an
				// LDEV the paths stay in input order.
				map.get(key).add(new SJctrPortLunTableKey(portLun, lun));
			}
		}
		return map;
	}

	/**
	 * LDEV 一覧の LUN パスを一覧にします。LUN パスの無い LDEV は errList に true を積みます
	 * (errList は LDEV 一覧と同じ順です)。
	 */
	public static List<SJctrPortLunTableKey> getPortLunListFromLdevDetail(List<? extends SJmoLdevIndex> ldevList,
			Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ldevLunMap, List<Boolean> errList) {
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		if (ldevList == null || ldevLunMap == null) {
			// An early return leaves errList untouched, so its size then no longer matches
			// ldevList.
			return ret;
		}
		// Re-keys the map by getIndex(), so ldevList elements, which may be detail subclasses,
		// match by LDEV number rather than by object.
		Map<Integer, ArrayList<SJctrPortLunTableKey>> byIndex = new HashMap<Integer, ArrayList<SJctrPortLunTableKey>>();
		for (Map.Entry<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> e : ldevLunMap.entrySet()) {
			byIndex.put(e.getKey().getIndex(), e.getValue());
		}
		// Output follows ldevList order, and errList gets exactly one entry per element. For
		// example, [A, B] where A has 2 paths and B has none yields A's 2 paths and errList
		// [FALSE, TRUE]. An LDEV listed twice contributes its paths twice.
		for (SJmoLdevIndex ldev : ldevList) {
			List<SJctrPortLunTableKey> luns = byIndex.get(ldev.getIndex());
			if (luns == null || luns.isEmpty()) {
				if (errList != null) {
					errList.add(Boolean.TRUE);
				}
				continue;
			}
			if (errList != null) {
				errList.add(Boolean.FALSE);
			}
			ret.addAll(luns);
		}
		return ret;
	}

	public static List<SJctrPortLunTableKey> getPortLunListFromLdevDetail(List<? extends SJmoLdevIndex> ldevList,
			List<SJmoPortLunInfo> portLunInfoList, List<Boolean> errList) {
		// Convenience form that builds the LDEV-to-path map first and then applies the same rules.
		return getPortLunListFromLdevDetail(ldevList, getPortLunMapFromLdevDetail(portLunInfoList), errList);
	}

	// ---------------------------------------------------------------- IP アドレス

	/**
	 * IPv4 アドレス(4 要素)を "a.b.c.d" にします。
	 */
	public static String toDispIPv4(int[] addr) {
		// Fewer than four elements gives "-", and elements after the fourth are ignored.
		if (addr == null || addr.length < 4) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			if (i > 0) {
				buf.append('.');
			}
			// Masking keeps each octet within 0–255, so 256 shows as 0 and -1 shows as 255.
			buf.append(addr[i] & 0xff);
		}
		return buf.toString();
	}

	/**
	 * IPv6 アドレス(16 ビットずつ 8 要素)を省略形で表示します。
	 */
	public static String toDispIPv6(int[] addr) {
		if (addr == null || addr.length < 8) {
			return STR_HYPHEN;
		}
		// 最長の 0 の並び(2 個以上)を "::" に省略する
		int bestStart = -1;
		int bestLen = 0;
		// Finds the longest run of zero groups. Because of the strict > test, the first of
		// equal-length runs wins. For example, {2001,db8,0,0,0,0,0,1} gives a run starting at 2
		// with length 5.
		for (int i = 0; i < 8;) {
			if ((addr[i] & 0xffff) == 0) {
				int j = i;
				while (j < 8 && (addr[j] & 0xffff) == 0) {
					j++;
				}
				if (j - i > bestLen) {
					bestStart = i;
					bestLen = j - i;
				}
				i = j;
			} else {
				i++;
			}
		}
		// A single zero group is not compressed and prints as "0". {1,0,2,0,0,3,4,5} therefore
		// compresses only the second run: "1:0:2::3:4:5".
		if (bestLen < 2) {
			bestStart = -1;
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i == bestStart) {
				buf.append("::");
				// Skips the rest of the run, and the loop's i++ moves past it. No ':' is added
				// after "::" because the last character is already a colon, so the earlier example
				// prints "2001:db8::1" and all zeros print "::".
				i += bestLen - 1;
				continue;
			}
			if (buf.length() > 0 && buf.charAt(buf.length() - 1) != ':') {
				buf.append(':');
			}
			// Groups are printed in lowercase hex with no leading zeros, per Integer.toHexString.
			buf.append(Integer.toHexString(addr[i] & 0xffff));
		}
		return buf.toString();
	}

	/**
	 * "a.b.c.d" を 4 要素の配列にします。形式が違う場合は null です。
	 */
	public static int[] splitIPv4String(String str) {
		if (str == null) {
			return null;
		}
		// The -1 limit keeps trailing empty parts, so "1.2.3." splits into 4 parts. Its empty last
		// part then fails parseInt and gives null, and "1.2.3" gives 3 parts and null.
		String[] parts = str.trim().split("\\.", -1);
		if (parts.length != 4) {
			return null;
		}
		int[] ret = new int[4];
		try {
			for (int i = 0; i < 4; i++) {
				ret[i] = Integer.parseInt(parts[i]);
				// An octet below 0 or above 255 rejects the whole string, and no partial array is
				// returned.
				if (ret[i] < 0 || ret[i] > 255) {
					return null;
				}
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return ret;
	}

	// ---------------------------------------------------------------- 表示

	private static String toWwnString(byte[] wwn) {
		if (wwn == null) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		for (byte b : wwn) {
			// For a Byte argument, %02X prints the unsigned value, so 0xAB shows as "AB". Bytes
			// are joined without separators: {0x50,0x06} gives "5006".
			buf.append(String.format("%02X", b));
		}
		return buf.toString();
	}

	public String toWWNDisplay(SJmoWwn wwn) {
		return wwn == null ? STR_HYPHEN : toWwnString(wwn.getByWWN());
	}

	public String toWWNDisplay(SJmoPortDetail port) {
		// iSCSI ports carry no WWN, so they show "-" like a null port.
		if (port == null || isIscsiPort(port)) {
			return STR_HYPHEN;
		}
		return toWwnString(port.getByPortWWN());
	}

	public String toWWNStatusDisplay(RJiLoginWWN loginWwn) {
		// Login state depends only on whether a login entry was found for the WWN.
		return guidanceHandle.getGuidance(loginWwn == null ? "LOGOUT" : "LOGIN");
	}

	public String toHostNameDisplay(SJmoWwn wwn) {
		// An empty nickname is treated like a missing one.
		if (wwn == null || wwn.getStrWWNNickName() == null || wwn.getStrWWNNickName().length() == 0) {
			return STR_HYPHEN;
		}
		return wwn.getStrWWNNickName();
	}

	public String toPortNameDisplay(SJmoPortDetail port) {
		return port == null ? STR_HYPHEN : port.getStrPortDisplayName();
	}

	public String toHostGroupNameDisplay(SJmoHostGroupInfo hg) {
		return hg == null ? STR_HYPHEN : hg.getStrHostgroupNickName();
	}

	public String toIscsiTargetAliasDisplay(SJmoIscsiTargetInfo target) {
		return target == null ? STR_HYPHEN : target.getStrIscsiTargetAlias();
	}

	/**
	 * 既定のホストグループ名("ポート名-G00" 形式)を返します。
	 */
	public String toDefaultHGName(SJmoPortDetail port) {
		return toPortNameDisplay(port) + "-G00";
	}

	public String toHostModeDisplay(byte hostMode) {
		// 装置のホストモード表の表示名(番号と名前)があればそれを使います
		String label = dataChange != null ? dataChange.getHostModeDisplayName(hostMode & 0xff) : null;
		if (label != null) {
			return label;
		}
		String name = dataChange != null ? dataChange.getHostModeName(hostMode) : null;
		if (name == null) {
			name = SJctrComUtility.toHexString(hostMode & 0xff, 2, true);
		}
		return SJctrComUtility.toHexString(hostMode & 0xff, 2, true) + " [" + name + "]";
	}

	public String toHostModeDisplay(SJmoHostGroupInfo hg) {
		if (hg == null) {
			return STR_HYPHEN;
		}
		// 装置のホストモード表示名は番号と名前("00 [Standard]")で、ホストモードの選択肢と同じ形です
		if (hg.getStrHostModeDisplayName() != null && hg.getStrHostModeDisplayName().length() > 0) {
			return hg.getStrHostModeDisplayName();
		}
		return toHostModeDisplay(hg.getByHostMode());
	}

	public String toHostModeDisplay(SJmoIscsiTargetInfo target) {
		// The int host mode is narrowed to a byte, so only its low 8 bits reach the lookup.
		return target == null ? STR_HYPHEN : toHostModeDisplay((byte) target.getIHostMode());
	}

	/**
	 * 設定されているホストモードオプション番号を "," 区切りで並べます。無い場合は "-" です。
	 */
	public String appendToHostModeOptionNoDisplay(SJmoHostGroupInfo hg) {
		BitSet option = hg == null ? null : hg.getBtOption();
		if (option == null || option.isEmpty()) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		// nextSetBit walks the set bits in ascending order, so options {13, 2} print as "2, 13".
		for (int i = option.nextSetBit(0); i >= 0; i = option.nextSetBit(i + 1)) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(i);
		}
		return buf.toString();
	}

	public String toExplanationDisplay(int optionNo) {
		// Looks up the option text with the option number through dataChange.getHostModeName; a
		// missing dataChange or a missing name gives "-".
		String name = dataChange != null ? dataChange.getHostModeName(optionNo) : null;
		return name == null ? STR_HYPHEN : name;
	}

	public String toExplanationDisplay(SJctrHostModeOptionTableKey key) {
		return toExplanationDisplay(key.getSOptionNo());
	}

	public String toHostModeOptionDisplay(SJctrHostModeOptionTableKey key, boolean settled) {
		// Any non-zero option status counts as enabled.
		return guidanceHandle.getGuidance(key.getIOptionStatus() != 0 ? "ENABLED" : "DISABLED");
	}

	public String toHostNumDisplay(SJmoHostGroupInfo hg) {
		if (hg == null || hg.getAlHostGroupWwn() == null) {
			return STR_HYPHEN;
		}
		// The count is the size of the host group's WWN list; a missing list shows "-" rather than
		// 0.
		return SJctrComUtility.toDecString(hg.getAlHostGroupWwn().size());
	}

	public String toHostNumDisplay(SJmoIscsiTargetInfo target) {
		if (target == null || target.getAlIscsiName() == null) {
			return STR_HYPHEN;
		}
		return SJctrComUtility.toDecString(target.getAlIscsiName().size());
	}

	public String toDispStringChapAuth(SJmoIscsiTargetInfo target) {
		if (target == null) {
			return STR_HYPHEN;
		}
		// ユーザ認証(iUserAuthentSwitch)の 2 は CHAP 無効
		return guidanceHandle.getGuidance(target.getiUserAuthentSwitch() == 2 ? "NONE" : "CHAP");
	}

	public String toDispStringChapMode(SJmoIscsiTargetInfo target) {
		if (target == null || target.getiUserAuthentSwitch() == 2) {
			return STR_HYPHEN;
		}
		// The CHAP direction is shown only while authentication is on; a non-zero mode means
		// mutual.
		return guidanceHandle.getGuidance(target.getiAuthentMode() != 0 ? "MUTUAL" : "UNIDIRECTIONAL");
	}

	public String toPortAttributeDisplay(SJmoPortAttributeInfo attr) {
		if (attr == null) {
			return STR_HYPHEN;
		}
		// These kind codes belong to the port attribute and are a different field from the
		// PORT_KIND_* constants. Here 5 means initiator, not iSCSI, and unlisted codes show "-".
		switch (attr.getByPortKind()) {
		case 3:
			return guidanceHandle.getGuidance("TARGET");
		case 4:
			return guidanceHandle.getGuidance("RCU_TARGET");
		case 5:
			return guidanceHandle.getGuidance("INITIATOR");
		case 6:
			return guidanceHandle.getGuidance("EXTERNAL");
		case 9:
			return guidanceHandle.getGuidance("UNIVERSAL");
		default:
			return STR_HYPHEN;
		}
	}

	public String toPortSecuritySwitchDisplay(SJmoPortDetail port) {
		if (port == null) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(port.isBPortSecuritySwitch() ? "ENABLED" : "DISABLED");
	}

	public String toPortSecuritySwitchDisplay(SJmoPortDetail port, SJmoHostGroupInfo hg) {
		return toPortSecuritySwitchDisplay(port);
	}

	/**
	 * チャネル速度の表示。速度はポート編集の速度コード(SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_*)です。
	 * ユーザ設定 0 と自動は自動で、DKC の実速度を括弧で付けます。
	 */
	public String toChannelSpeedDisplay(byte userSpeed, byte dkcSpeed, boolean viewInfo) {
		// A user code of 0 or AUTO shows the localized auto text. When viewInfo is set and the
		// device reports a known speed, that speed is appended, for example "Auto (8 Gbps)". A
		// fixed user code shows its own speed, such as "16 Gbps", and an unknown code shows "-".
		if (userSpeed == 0 || userSpeed == SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_AUTO) {
			String auto = guidanceHandle.getGuidance("AUTO");
			int dkcGbps = toGbps(dkcSpeed);
			if (viewInfo && dkcGbps > 0) {
				return auto + " (" + dkcGbps + " Gbps)";
			}
			return auto;
		}
		int gbps = toGbps(userSpeed);
		return gbps > 0 ? gbps + " Gbps" : STR_HYPHEN;
	}

	/** 速度コードの Gbps 値。速度でないコードは 0 です。 */
	private static int toGbps(byte speedCode) {
		// Codes outside this table give 0, which the callers treat as no speed to show.
		switch (speedCode) {
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_1GBPS:
			return 1;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_2GBPS:
			return 2;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_4GBPS:
			return 4;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_8GBPS:
			return 8;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_10GBPS:
			return 10;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_16GBPS:
			return 16;
		case SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_32GBPS:
			return 32;
		default:
			return 0;
		}
	}

	public String toChannelSpeedDisplay(SJmoPortDetail port, boolean viewInfo) {
		if (port == null) {
			return STR_HYPHEN;
		}
		return toChannelSpeedDisplay(port.getByUserChannelSpeed(), port.getByDKCChannelSpeed(), viewInfo);
	}

	public String toChannelSpeedDisplay(SJmoPortDetail port) {
		// This overload always appends the device's actual speed when it is known.
		return toChannelSpeedDisplay(port, true);
	}

	public String toSFPDataTransferRateDisplay(SJmoPortDetail port) {
		// A rate of zero or below means no SFP rate is reported and shows "-".
		if (port == null || port.getSFPDataTransferRate() <= 0) {
			return STR_HYPHEN;
		}
		return port.getSFPDataTransferRate() + " Gbps";
	}

	public String toFibreAddressDisplay(SJmoPortDetail port) {
		if (port == null || !(isFibrePort(port) || isFcoePort(port))) {
			return STR_HYPHEN;
		}
		// Only Fibre and FCoE ports have a fibre address, shown as the low 8 bits in two hex
		// digits.
		return SJctrComUtility.toHexString(port.getSPortFibreAddress() & 0xff, 2, true);
	}

	/**
	 * トポロジのビット(0x01:Fabric ON, 0x02:Point-to-Point)からの接続種別表示。
	 */
	public String toConnectionDisplay(SJmoPortDetail port) {
		if (port == null || !(isFibrePort(port) || isFcoePort(port))) {
			return STR_HYPHEN;
		}
		// Only bit 0x02 decides the connection type, and the fabric bit is ignored here. Topology
		// 0x03 shows point-to-point, while 0x01 shows FC-AL.
		return guidanceHandle.getGuidance((port.getByPortFibreTopology() & 0x02) != 0 ? "P_TO_P" : "FC_AL");
	}

	public String toFCSwitchDisplay(SJmoPortDetail port) {
		if (port == null || !(isFibrePort(port) || isFcoePort(port))) {
			return STR_HYPHEN;
		}
		// Bit 0x01 alone decides the FC switch display, so 0x03 and 0x01 both show enabled.
		return guidanceHandle.getGuidance((port.getByPortFibreTopology() & 0x01) != 0 ? "ENABLED" : "DISABLED");
	}

	public String toT10PIModeDisplay(SJmoPortDetail port) {
		// T10 PI applies to Fibre ports only, and FCoE ports show "-". A value of 1 means enabled,
		// and any other value shows disabled.
		if (port == null || !isFibrePort(port)) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(port.getIT10Pi() == 1 ? "ENABLED" : "DISABLED");
	}

	public String toAluaStateDisplay(SJmoPortLunDetail lun) {
		if (lun == null) {
			return STR_HYPHEN;
		}
		// Only states 0 and 1 have a label; any other ALUA state shows "-".
		switch (lun.getByAsymmetricAccessState()) {
		case 0:
			return guidanceHandle.getGuidance("ACTIVE_OPTIMIZED");
		case 1:
			return guidanceHandle.getGuidance("ACTIVE_NON_OPTIMIZED");
		default:
			return STR_HYPHEN;
		}
	}

	public String toAluaUsedDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(ldev.getBAluaMode() ? "ENABLED" : "DISABLED");
	}

	public String toDispAdapterType(SJmoChaDetail cha) {
		if (cha == null || cha.getStrCHADisplayName() == null) {
			return STR_HYPHEN;
		}
		return cha.getStrCHADisplayName();
	}

	// FCoE
	public String toMacAddressDisplay(SJmoPortFcoeInfo fcoe) {
		return fcoe == null || fcoe.getStrMacAddress() == null ? STR_HYPHEN : fcoe.getStrMacAddress();
	}

	public String toVlanIdDisplay(SJmoPortFcoeInfo fcoe) {
		// A negative VLAN id means not set and shows "-", while 0 is still displayed as a number;
		// the VP and FCF index below follow the same rule.
		return fcoe == null || fcoe.getIVlanId() < 0 ? STR_HYPHEN : SJctrComUtility.toDecString(fcoe.getIVlanId());
	}

	public String toVpIndexDisplay(SJmoPortFcoeInfo fcoe) {
		return fcoe == null || fcoe.getIVpIndex() < 0 ? STR_HYPHEN : SJctrComUtility.toDecString(fcoe.getIVpIndex());
	}

	public String toFcfIndexDisplay(SJmoPortFcoeInfo fcoe) {
		return fcoe == null || fcoe.getIFcfIndex() < 0 ? STR_HYPHEN : SJctrComUtility.toDecString(fcoe.getIFcfIndex());
	}

	public String toFpmaDisplay(SJmoPortFcoeInfo fcoe) {
		return fcoe == null || fcoe.getStrFpma() == null ? STR_HYPHEN : fcoe.getStrFpma();
	}

	public String toVpStatusDisplay(SJmoPortFcoeInfo fcoe) {
		if (fcoe == null) {
			return STR_HYPHEN;
		}
		// Only status 0 is normal; every non-zero status is shown as abnormal.
		return guidanceHandle.getGuidance(fcoe.getIVpStatus() == 0 ? "NORMAL" : "ABNORMAL");
	}

	// ---------------------------------------------------------------- ホストリザーブ

	public boolean isHostRsv(long hostRsv) {
		// Only the low three bits count, so 0x08 alone gives false and 0x05 gives true.
		return (hostRsv & (HOST_RSV_SCSI2 | HOST_RSV_SCSI3 | HOST_RSV_ACA)) != 0;
	}

	public List<String> getHostRsvStatusGuidanceId(long hostRsv) {
		// Guidance ids are added in bit order SCSI-2, SCSI-3, ACA. For example, 0x05 gives
		// [RSV_SCSI2, RSV_ACA], and an empty list means no reserve.
		List<String> ret = new ArrayList<String>();
		if ((hostRsv & HOST_RSV_SCSI2) != 0) {
			ret.add("RSV_SCSI2");
		}
		if ((hostRsv & HOST_RSV_SCSI3) != 0) {
			ret.add("RSV_SCSI3");
		}
		if ((hostRsv & HOST_RSV_ACA) != 0) {
			ret.add("RSV_ACA");
		}
		return ret;
	}

	public String getHostRsvDispString(List<String> guidanceIds) {
		StringBuilder buf = new StringBuilder();
		// Localized texts are joined with ", "; an empty id list shows "-". The list itself must
		// not be null.
		for (String id : guidanceIds) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(guidanceHandle.getGuidance(id));
		}
		return buf.length() == 0 ? STR_HYPHEN : buf.toString();
	}

	// ---------------------------------------------------------------- ポート状態

	public static int getPortConditionlIcon(SJctrDKCKgetPortLEDStatusInfo led) {
		// A missing LED entry and any status outside the three known values both give the unknown
		// icon.
		if (led == null) {
			return ICON_UNKNOWN;
		}
		switch (led.getPortLEDStatus()) {
		case LED_STATUS_NOT_AVAILABLE:
			return ICON_NOT_OPERABLE;
		case LED_STATUS_CONNECTED:
			return ICON_NORMAL;
		case LED_STATUS_NOT_CONNECTED:
			return ICON_NOT_CONNECTED;
		default:
			return ICON_UNKNOWN;
		}
	}

	/**
	 * ポート状態アイコン。操作できないポート(resourceFlg が false)は専用のアイコンです。
	 */
	public static int getPortConditionlIcon(SJctrDKCKgetPortLEDStatusInfo led, boolean resourceFlg) {
		// The resource check comes first, so a port the user cannot operate never shows its LED
		// state.
		if (!resourceFlg) {
			return ICON_NOT_OPERABLE;
		}
		return getPortConditionlIcon(led);
	}

	public String toDispPortLEDStatus(SJctrDKCKgetPortLEDStatusInfo led, boolean resourceFlg) {
		// A port outside the user's resources shows "-", while a missing LED entry or an unknown
		// status shows "?". This differs from the icon, which shows not-operable in the first
		// case.
		if (!resourceFlg) {
			return STR_HYPHEN;
		}
		if (led == null) {
			return STR_UNKNOWN;
		}
		switch (led.getPortLEDStatus()) {
		case LED_STATUS_NOT_AVAILABLE:
			return guidanceHandle.getGuidance("NOT_AVAILABLE");
		case LED_STATUS_CONNECTED:
			return guidanceHandle.getGuidance("AVAILABLE_CONNECTED");
		case LED_STATUS_NOT_CONNECTED:
			return guidanceHandle.getGuidance("AVAILABLE_NOT_CONNECTED");
		default:
			return STR_UNKNOWN;
		}
	}

	// ---------------------------------------------------------------- チェック

	/**
	 * 選択したポートにポートセキュリティが無効なものがあれば、警告を出します。
	 */
	public void checkPortSecurityMsg(List<?> selectedList, SJctrDataController dc) {
		if (selectedList == null) {
			return;
		}
		for (Object obj : selectedList) {
			// Logs one warning through SJctrLogUty for each selected port whose security switch is
			// off. Elements that are not SJmoPortDetail are skipped.
			if (obj instanceof SJmoPortDetail && !((SJmoPortDetail) obj).isBPortSecuritySwitch()) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkPortSecurityMsg",
						"port security is disabled: " + ((SJmoPortDetail) obj).getStrPortDisplayName());
			}
		}
	}

	/**
	 * 画面を開いた親の画面がポート(LUN、ホストグループ)の画面(topwindow.port)か。
	 */
	public static boolean isParentLUN(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC wizard) {
		SJctrDataController parent = wizard == null ? null : wizard.getParentDC();
		// The prefix ends in a dot, so parents in the port package and its subpackages match, and
		// no other class does. A null wizard or parent gives false.
		return parent != null && parent.getClass().getName().startsWith("lanvivan.sn2.controller.topwindow.port.");
	}

	/**
	 * ポートと LUN の表の行の LDEV(重複なし、番号順)。
	 */
	public static List<SJmoLdevIndex> getLdevIndexFromPortLunTableKey(List<SJctrPortLunTableKey> keys) {
		// A TreeMap keyed by getIndex() both removes duplicate LDEVs across rows and returns them
		// in ascending index order. Rows without LUN detail are skipped.
		java.util.TreeMap<Integer, SJmoLdevIndex> ret = new java.util.TreeMap<Integer, SJmoLdevIndex>();
		if (keys != null) {
			for (SJctrPortLunTableKey key : keys) {
				if (key == null || key.getPortLunDetail() == null) {
					continue;
				}
				lanvivan.sn2.model.data.lu.SJmoPortLunDetail lu = key.getPortLunDetail();
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex(lu.getSLDKC(), lu.getSCU(), lu.getSLDEV());
				ret.put(ldev.getIndex(), ldev);
			}
		}
		return new ArrayList<SJmoLdevIndex>(ret.values());
	}

	/**
	 * ポートと LUN の表の行の LDEV の詳細(LDEV 詳細の一覧にあるもの、番号順)。
	 */
	public static List<lanvivan.sn2.model.data.volume.SJmoLdevDetail> getLdevDetailFromPortLunTableKey(
			List<SJctrPortLunTableKey> keys, List<lanvivan.sn2.model.data.volume.SJmoLdevDetail> ldevs) {
		List<lanvivan.sn2.model.data.volume.SJmoLdevDetail> ret = new ArrayList<lanvivan.sn2.model.data.volume.SJmoLdevDetail>();
		// A null detail list gives an empty result even when rows are given.
		if (ldevs == null) {
			return ret;
		}
		java.util.Map<Integer, lanvivan.sn2.model.data.volume.SJmoLdevDetail> byIndex =
				new java.util.HashMap<Integer, lanvivan.sn2.model.data.volume.SJmoLdevDetail>();
		for (lanvivan.sn2.model.data.volume.SJmoLdevDetail ldev : ldevs) {
			if (ldev != null) {
				// Details are matched by getIndex(); if two details share an index, the later one
				// wins.
				byIndex.put(ldev.getIndex(), ldev);
			}
		}
		// Keeps the index order from getLdevIndexFromPortLunTableKey and drops LDEVs that have no
		// detail in the given list.
		for (SJmoLdevIndex ldev : getLdevIndexFromPortLunTableKey(keys)) {
			lanvivan.sn2.model.data.volume.SJmoLdevDetail detail = byIndex.get(ldev.getIndex());
			if (detail != null) {
				ret.add(detail);
			}
		}
		return ret;
	}

	/**
	 * iSCSI ターゲットを選んだときのポートのセキュリティの確認(無効なポートを記録します)。
	 */
	public void checkIscsiPortSecurityMsg(List<?> ports, List<?> targets, SJctrDataController dc) {
		// Only the port list is checked, using the same logging as the two-argument
		// checkPortSecurityMsg.
		checkPortSecurityMsg(ports, dc);
	}

	/**
	 * ホストグループを選んだときのポートのセキュリティの確認(無効なポートを記録します)。
	 */
	public void checkPortSecurityMsg(List<?> ports, List<?> targets, SJctrDataController dc) {
		// Same check as checkIscsiPortSecurityMsg: each port in the list is passed to the
		// two-argument checkPortSecurityMsg.
		checkPortSecurityMsg(ports, dc);
	}
}
