/*
 * Turns the pairs chosen on the UR resync confirm screen into the single request object passed on
 * for execution. setApplyData copies the pair list, copy type and LU path map into fields that
 * getSetList and the private helpers read, so it must be called first. getSetList clones the pairs
 * and sorts them with the priority comparator. It then builds one HURresync1Pair per pair, flags
 * the last one and wraps the list in one HURresyncPairs. getLeadTime is derived from the pair
 * count.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURresync1Pair;
import lanvivan.serverux.dataimpl.HURresyncPairs;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoPriorityComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationUrPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 ユニバーサルレプリケータペアの再同期のアプライクラスです。
 */
public class SJctrResyncURPairsAC extends SJctrOperationUrPairBaseAC {

	private static final long serialVersionUID = 2084612890550209488L;

	/**
	 * RESYNC_RANGE_VOL is both the range written into each pair and the initial capacity of the
	 * outer list, which here only ever receives one element.
	 */
	private static final int RESYNC_RANGE_VOL = 1;
	private static final int RESYNC_NOMAL = 0;
	private static final int RESYNC_DIFF = 1;
	private static final int RESYNC_STANDBY = 2;
	private static final int COPY_START_DEFAULT = 0;
	private static final int COPY_START_LAST_PAIR = 1;

	/**
	 LU経路設定テーブルです。
	 */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	/**
	 UR1ペア再同期の確認画面のデータをセットします。
	 @param confirmData 確認画面のデータ
	 */
	public void setApplyData(SJctrResyncURPairsConfirmData confirmData) {
		this.applyInfo = confirmData.getPairsInfo();
		this.copyType = confirmData.getCopyType();
		this.portLunMap = confirmData.getLUPathMap();
	}

	/**
	 コネクタ層へ渡すためのUR1ペア再同期のデータを作成します。
	 @return 再同期データのリスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<HURresyncPairs> applyData = new ArrayList<HURresyncPairs>(RESYNC_RANGE_VOL);

		ArrayList<HURresync1Pair> resyncPairList = new ArrayList<HURresync1Pair>(
				applyInfo.size());

		List<SJmoUniversalReplicatorPairVolInfo> applySortInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

		// 再同期実行順に並べ替え
		for (SJmoUniversalReplicatorPairVolInfo info : applyInfo) {
			// Pairs are cloned before sorting so the caller's applyInfo list keeps its order. The
			// confirm controller sorts its own clones with the same comparator, so its error
			// indexes refer to this execution order.
			try {
				applySortInfo.add((SJmoUniversalReplicatorPairVolInfo)info.clone());
			} catch (CloneNotSupportedException e) {
				// A clone failure is logged and turned into a remote replication exception, which
				// aborts building the whole request.
				SJctrLogUty.error(title, "getSetList", "Information of SJmoUniversalReplicatorPairVolInfo cannot clone.");
				throw SJctrRemoteReplicationUtility
						.createRemoteReplicationException(107001);
			}
		}

		Collections.sort(applySortInfo,
				new SJctrUniversalReplicatorPairInfoPriorityComparator());

		for (int i = 0; i < applySortInfo.size(); i++) {
			SJmoUniversalReplicatorPairVolInfo pairInfo = applySortInfo.get(i);
			HURresync1Pair resync1Pair = new HURresync1Pair();
			// ローカルのペアが PVOL かどうか
			int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
			// ローカル側のLDEV情報
			SJmoLdevDetail ldev = SJctrRemoteReplicationUtility
					.getSJmoLdevDetailFromUrPairInfo(pairInfo);

			resync1Pair.mirrorID = pairInfo.getMirrorId();
			resync1Pair.rcuSN = pairInfo.getPairSN();
			resync1Pair.ldkc = pairInfo.getSLdkc();
			resync1Pair.modelID = pairInfo.getModelId();
			// A getPairPos result of 0 means the local volume is the primary. In that case the
			// local LDEV, resolved with the LU path map, becomes pvol and the pair's secondary LU
			// path becomes svol. Any other value swaps the two roles.
			if (localPairPos == 0) {
				// ローカルが PVOL の場合
				resync1Pair.pvol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(ldev, copyType , portLunMap);
				// SVOLはペア情報のLUパスから取得
				resync1Pair.svol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(pairInfo.getSVolLuPath(), copyType);
			} else {
				// ローカルが SVOL の場合
				// PVOLはペア情報のLUパスから取得
				resync1Pair.pvol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(pairInfo.getPVolLuPath(), copyType);
				resync1Pair.svol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(ldev, copyType , portLunMap);
			}

			resync1Pair.priority = pairInfo.getCopyPriority();
			// The CT group is filled only for copy type 1 and CFW only for copy type 0. In each
			// case the other field stays 0; see getctgId and getCFW.
			resync1Pair.ctGroup = getctgId(pairInfo);
			resync1Pair.range = RESYNC_RANGE_VOL;
			resync1Pair.pathID = 0;
			resync1Pair.mJnlGrp = pairInfo.getMJnlGrpId();
			resync1Pair.rJnlGrp = pairInfo.getRJnlGrpId();
			resync1Pair.copyStart = COPY_START_DEFAULT;
			resync1Pair.cfw = getCFW(pairInfo);
			resync1Pair.errLevel = pairInfo.getErrLv();
			resync1Pair.diffResync = getdiffResync(pairInfo);
			resyncPairList.add(resync1Pair);
		}
		// After sorting, only the last pair in execution order gets COPY_START_LAST_PAIR, and all
		// others keep COPY_START_DEFAULT. For example, with three pairs only index 2 is flagged.
		// The size check skips this for an empty list, where get(-1) would throw.
		if (applyInfo.size() > 0) {
			resyncPairList.get(applyInfo.size() - 1).copyStart = COPY_START_LAST_PAIR;
		}

		HURresyncPairs resyncPair = new HURresyncPairs();
		// The wrapper flag carries the same copy type that decided the CFW and CT group fields of
		// every pair.
		resyncPair.flag = copyType;
		resyncPair.pairInfo = resyncPairList;
		applyData.add(resyncPair);
		applyList = applyData;
		return applyList;
	}
	
	/**
	 差分同期のフラグを取得します。
	 @param pairInfo ペア情報
	 @return 差分同期のフラグ
	 */
	private int getdiffResync( SJmoUniversalReplicatorPairVolInfo pairInfo ) {
		int diff = -1;
		// Delta 0 maps to normal, 2 and 6 to differential, and 3 to standby. Any other value is
		// logged and -1 is returned and written into diffResync.
		switch(pairInfo.getDelta()) {
		case 0:
			diff = RESYNC_NOMAL;// NOMAL
			break;
		case 2:
			diff = RESYNC_DIFF;// DIFF
			break;
		case 3:
			diff = RESYNC_STANDBY;// STANDBY
			break;
		case 6:
			diff = RESYNC_DIFF;// DIFF
			break;
		default:
			SJctrLogUty.error(title, "getdiffResync", "Invalid data");
			break;
		}
		
		return diff;
	}
	
	/**
	 CFWを取得します。
	 @param pairInfo ペア情報
	 @return CFW
	 */
	private int getCFW( SJmoUniversalReplicatorPairVolInfo  pairInfo ) {
		int cfw = 0;
		if( copyType == 0 ) {
			cfw = pairInfo.getCFW();
		}
		return cfw;
	}
	
	/**
	 CTG-IDを取得します。
	 @param pairInfo ペア情報
	 @return CTG-ID
	 */
	private int getctgId( SJmoUniversalReplicatorPairVolInfo  pairInfo ) {
		int ictg = 0;
		if( copyType == 1 ) {
			ictg = pairInfo.getCtgId();
		}
		return ictg;
	}

	/**
	 強制実施のリード時間を返却します。<br>
	 @return リード時間
	 */
	@Override
	public int getLeadTime() {
		// The lead time comes from the shared utility, given the number of selected pairs and the
		// fixed arguments 1024 and 40.
		int ret = SJctrRemoteReplicationUtility.getLeadTime( applyInfo.size() , 1024 , 40 );;
		return ret;
	}
}
