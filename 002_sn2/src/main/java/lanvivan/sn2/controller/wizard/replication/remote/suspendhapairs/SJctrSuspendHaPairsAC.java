/*
 * Builds the request that suspends HA pairs. setApplyData copies into fields the confirmed pairs,
 * the LU-to-port map, the subsystem and SSID lists, and an I/O mode translated to the API value.
 * getSetList then turns each pair into one RJiHAsetSeparatePair and wraps them all in a single
 * RJiHAsetSeparatePair_IN. setApplyData must run before getSetList, because getSetList reads
 * applyInfo, portLunMap, subsystemInfoList, ssidList and ioMode without setting them. For each
 * pair, the local and remote LU, serial and SSID go into the P or S slots depending on isSvol.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePairsList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/** *********************************<br>
 * SJctrSuspendHaPairsAC : サスペンド処理を行うコントローラ<br>
 * ***********************************<br>
 *
 */
public class SJctrSuspendHaPairsAC
	extends
		SJctrOperationHaPairBaseAC {
	/** serialVersionUID */
	private static final long serialVersionUID = -461575475903356928L;

	/** IOモード */
	private int ioMode = -1;

	/** LU－ポートLUNマップ */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;
	/** サブシステム情報 */
	private List<SJmoSubsystemInfo> subsystemInfoList = null;
	/** サブシステムID情報 */
	private List<SJmoSsidDetail> ssidList = null;

	// ///////////////////////////////////////////////////////////////////////////

	/** RMI Data定義－KIND－ReplPair */
	private static final int RMISET_KIND_PVOL = 0;
	/** RMI Data定義－KIND－ReplPair */
	private static final int RMISET_KIND_SVOL_SUSPEND = 1;

	/** RMI Data定義－SWAP－ReplPair */
	private static final int RMISET_SWAP_NORMAL = 0;
	/** RMI Data定義－SWAP－ReplPair */
	private static final int RMISET_SWAP_PVOL_TO_SVOL = 1;

	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * apply情報を設した準備
	 *
	 * @param confirmData applyデータ
	 */
	public void setApplyData(SJctrSuspendHaPairsConfirmData confirmData) {

		// 適用ペア情報
		applyInfo = confirmData.getPairsInfo();
		// LU-ポートLUNマップ
		portLunMap = confirmData.getLUPathMap();
		// サブシステムマップ
		subsystemInfoList = (List<SJmoSubsystemInfo>) confirmData.getNeedDataMap().get(
				SJmoGetSubsystemInfo.class.getName());
		// サブシステムID情報
		ssidList = (List<SJmoSsidDetail>) confirmData.getNeedDataMap().get(SJmoGetSsidDetail.class.getName());
		// IOモード
		ioMode = getSuspendIOModeRmiData(confirmData.getIoMode(), confirmData.getChkIOStatus());

	}

	// //////////////////////////////////////////////////////////////////////////////////////
	// サスペンド操作RMI送信データ作成
	// //////////////////////////////////////////////////////////////////////////////////////

	/**
	 * サスペンドのRMI送信データを作成的メソッド
	 */
	@Override
	public ArrayList<?> getSetList() {

		// RJiHAsetSeparatePairsList
		RJiHAsetSeparatePairsList applyData = new RJiHAsetSeparatePairsList();
		// ペアパラメータ
		RJiHAsetSeparatePair[] suspendPairList = new RJiHAsetSeparatePair[applyInfo.size()];
		// There is one output element per confirmed pair, in the same index order as applyInfo. An
		// empty applyInfo gives an empty array, which is still wrapped and returned.
		for (int i = 0; i < applyInfo.size(); i++) {
			// Every entry of applyInfo must be an SJmoHAPairVolInfo, or this cast throws
			// ClassCastException.
			SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo) applyInfo.get(i);
			suspendPairList[i] = setSeparatePairToRmiData(pairInfo);
		}
		applyData.setPairParam(suspendPairList);
		// dataのセット
		RJiHAsetSeparatePair_IN inputIF = new RJiHAsetSeparatePair_IN();
		inputIF.setPairParam(applyData);

		// The returned list always holds exactly one element: the wrapper that carries every pair.
		ArrayList<RJiHAsetSeparatePair_IN> applyList = new ArrayList<RJiHAsetSeparatePair_IN>(1);

		applyList.add(inputIF);
		return applyList;
	}

	/**
	 * サスペンド i/f の引数にセットする
	 *
	 * @param pairInfo ペア情報
	 * @return サスペンド i/f の引数
	 */
	private RJiHAsetSeparatePair setSeparatePairToRmiData(SJmoHAPairVolInfo pairInfo) {

		RJiHAsetSeparatePair suspend1Pair = new RJiHAsetSeparatePair();// パラメータ1セット

		// The local volume and its SSID are looked up once and reused by whichever branch fills
		// the P or S side.
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
		int localSsid = SJctrHaUtility.getLocalExistenceSsid(localVol, this.ssidList);

		// ローカルがSVOL
		if (SJctrHaUtility.isSvol(pairInfo)) {
			// When isSvol reports true, the local LU, serial and SSID fill the P fields and the
			// remote pair's values fill the S fields. The else branch swaps these roles.
			suspend1Pair.setLU_P(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap)); // P
			suspend1Pair.setLU_S(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo)); // S
			// get(0) throws if the subsystem list is empty. Integer.parseInt drops leading zeros
			// and throws NumberFormatException on a non-numeric serial. The resulting number is
			// then given to toPaddingZeroString with width 5.
			suspend1Pair
					.setSN_P(SJctrComUtility.toPaddingZeroString(
							Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
			suspend1Pair.setSN_S(pairInfo.getStrPairSN());
			suspend1Pair.setSSID_P(localSsid);
			suspend1Pair.setSSID_S(pairInfo.getIPairSSID());
		} else {
			// ローカルVolがPVOL
			suspend1Pair.setLU_P(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
			suspend1Pair.setLU_S(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));
			suspend1Pair.setSN_P(pairInfo.getStrPairSN());
			suspend1Pair
					.setSN_S(SJctrComUtility.toPaddingZeroString(
							Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
			suspend1Pair.setSSID_P(pairInfo.getIPairSSID());
			suspend1Pair.setSSID_S(localSsid);
		}
		// Attribute, mirror number and group are copied straight from the pair. The kind is always
		// RMISET_KIND_SVOL_SUSPEND and the range is always 0, for every pair.
		suspend1Pair.setAttr(pairInfo.getIAttribute());
		suspend1Pair.setMirror(pairInfo.getIMuNo());
		suspend1Pair.setKind(RMISET_KIND_SVOL_SUSPEND);
		suspend1Pair.setRange(0);
		suspend1Pair.setGroup(pairInfo.getIGroup());
		// Swap is decided per pair by getSwapMode, while the suspended I/O mode is the single
		// ioMode shared by all pairs in the request.
		suspend1Pair.setSwap(getSwapMode(pairInfo));
		suspend1Pair.setSuspended(ioMode);
		return suspend1Pair;
	}

	/**
	 * IOモードをAPIに対応させる
	 *
	 * @param iomode IO mode
	 * @param iocheck IOモードチェック
	 * @return Suspend時IOモード(0:P-Vol側 S-Vol R/W 1:P-Vol側R/O S-Vol側 R/W 2:P-Vol側R/W
	 *         S-Vol側R/O
	 */
	private int getSuspendIOModeRmiData(int iomode, boolean iocheck) {
		// Maps the screen's I/O mode and check flag to the API value. Mode 0 with the check set
		// gives 0, mode 0 without it gives 1, mode 1 gives 2, and any other mode leaves -1.
		int ret = -1;

		if (iomode == 0) {
			if (iocheck) {
				ret = 0;
			} else {
				ret = 1;
			}
		} else if (iomode == 1) {
			ret = 2;
		}
		return ret;
	}

	/**
	 * swap情報をセットする
	 *
	 * @param pairinfo ペア情報
	 * @return Swap
	 */
	private int getSwapMode(SJmoHAPairVolInfo pairinfo) {
		// Pairs that isPvol reports as P-VOL are sent with RMISET_SWAP_PVOL_TO_SVOL (1); all other
		// pairs use RMISET_SWAP_NORMAL (0).
		int iSwap = RMISET_SWAP_NORMAL;
		if (SJctrHaUtility.isPvol(pairinfo)) {
			iSwap = RMISET_SWAP_PVOL_TO_SVOL;
		}
		return iSwap;
	}

}
