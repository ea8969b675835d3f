package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポート装着状態画面のシステム情報(ポート番号 → ショート・ポート名、PK(CHA)の Location、DKC 番号)。<br>
 * ポート番号の割り振りは SJctrPortUtility に従う: 16 ポートで 1 クラスタ、2 クラスタ(32 ポート)で 1 CHA 対。
 * CHA の Location は "CHA-" + クラスタ番号(1 始まり) + CHA 番号の文字("CHA-1A" の形)、
 * 前半の CHA 対は DKC0、後半は DKC1 に装着される。
 */
public class SJctrPortConditionMgr {

	/** DKC 番号 0 */
	public static final Short DKC_NUMBER_0 = Short.valueOf((short) 0);
	/** DKC 番号 1 */
	public static final Short DKC_NUMBER_1 = Short.valueOf((short) 1);

	/** CHA 対の数(ポート数 / 32) */
	private static final int CHA_PAIR_MAX = SJctrPortUtility.PORT_MAX / 32;
	/** CHA 番号の文字 */
	private static final String CHA_LETTERS = "ABCDEFGHJKLMNPQR";
	/** CHBB(チャネル増設筐体)に装着される CHA 対の数(末尾から) */
	private static final int CHBB_CHA_PAIRS = 2;

	/** DKC0 の CHA Location 一覧(画像の並び順) */
	public static final List<String> CHANAME_DKC0_LIST;
	/** DKC1 の CHA Location 一覧(画像の並び順) */
	public static final List<String> CHANAME_DKC1_LIST;
	/** CHBB の CHA Location 一覧(画像の並び順) */
	public static final List<String> CHBB_CHANAME_LIST;

	static {
		// Each CHA pair adds its cluster 1 location, then its cluster 2 location, so the lists
		// read 1A, 2A, 1B, 2B. For 8 pairs (256 ports), pairs 1-4 go to DKC0 and 5-8 to DKC1, and
		// 7-8 are also listed for CHBB.
		List<String> dkc0 = new ArrayList<String>();
		List<String> dkc1 = new ArrayList<String>();
		List<String> chbb = new ArrayList<String>();
		for (int cha = 1; cha <= CHA_PAIR_MAX; cha++) {
			List<String> dst = cha <= CHA_PAIR_MAX / 2 ? dkc0 : dkc1;
			for (int cluster = 1; cluster <= 2; cluster++) {
				String name = toCHALocation(cluster, cha);
				dst.add(name);
				if (cha > CHA_PAIR_MAX - CHBB_CHA_PAIRS) {
					chbb.add(name);
				}
			}
		}
		CHANAME_DKC0_LIST = Collections.unmodifiableList(dkc0);
		CHANAME_DKC1_LIST = Collections.unmodifiableList(dkc1);
		CHBB_CHANAME_LIST = Collections.unmodifiableList(chbb);
	}

	/** ポート番号 → 情報 */
	private final Map<Short, SJctrPortConditionInfo> infoMap = new HashMap<Short, SJctrPortConditionInfo>();

	public SJctrPortConditionMgr() {
		for (int port = 0; port < SJctrPortUtility.PORT_MAX; port++) {
			short sPort = (short) port;
			short cluster = SJctrPortUtility.getPortToCluster(sPort);
			short cha = SJctrPortUtility.getPortToCHANumber(sPort);
			// This uses the same half split as the static lists, so a port's DKC matches the list
			// that holds its CHA location.
			short dkc = cha <= CHA_PAIR_MAX / 2 ? DKC_NUMBER_0.shortValue() : DKC_NUMBER_1.shortValue();
			infoMap.put(Short.valueOf(sPort),
					new SJctrPortConditionInfo(sPort, toShortPortName(sPort), toCHALocation(cluster, cha), dkc));
		}
	}

	/**
	 * ポートの状態表示情報を返す。
	 * @param port ポート
	 * @return 情報(範囲外のポートは null)
	 */
	public SJctrPortConditionInfo getPortConditionInfo(SJmoPortIndex port) {
		if (port == null) {
			return null;
		}
		return infoMap.get(Short.valueOf(port.getSPort()));
	}

	/** ショート・ポート名("CL1-A" → "1A") */
	private static String toShortPortName(short port) {
		String name = SJctrRemoteReplicationUtility.toPortName(port);
		// Names without the "CL" prefix are returned unchanged.
		return name.startsWith("CL") ? name.substring(2).replace("-", "") : name;
	}

	/** CHA の Location(クラスタ、CHA 番号は 1 始まり) */
	private static String toCHALocation(int cluster, int cha) {
		return "CHA-" + cluster + CHA_LETTERS.charAt((cha - 1) % CHA_LETTERS.length());
	}
}
