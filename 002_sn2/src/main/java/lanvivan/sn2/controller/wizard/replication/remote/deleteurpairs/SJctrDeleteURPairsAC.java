/*
 * Turns the pairs picked for deletion into the request data that is sent to apply the delete.
 * setApplyData copies the pair list, copy type and LU path map out of a
 * SJctrDeleteURPairsConfirmData. getSetList then reads those fields and builds one HURdeletePairs
 * holding one HURdelete1Pair per pair, so setApplyData has to run before getSetList.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationUrPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

// 削除設定用アクションコントローラ。
public class SJctrDeleteURPairsAC extends SJctrOperationUrPairBaseAC {

	private static final long serialVersionUID = -2113857949609415877L;

	private static final int DELETE_RANGE_VOL = 0;

	/**
	 * Null until setApplyData runs, and only passed to the utility when it builds the entry for
	 * the local LDEV.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	public void setApplyData(SJctrDeleteURPairsConfirmData confirmData) {
		applyInfo = confirmData.getPairsInfo();
		copyType = confirmData.getCopyType();
		portLunMap = confirmData.getLUPathMap();
	}

	/**
	 * The returned list always holds exactly one HURdeletePairs. For example, three pairs in
	 * applyInfo give one wrapper whose pairInfo holds three HURdelete1Pair in the same order, and
	 * an empty applyInfo still gives one wrapper with an empty list.
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<HURdeletePairs> applyData = new ArrayList<HURdeletePairs>(1);
		ArrayList<HURdelete1Pair> deletePairList = new ArrayList<HURdelete1Pair>(
				applyInfo.size());
		for (int i = 0; i < applyInfo.size(); i++) {
			SJmoUniversalReplicatorPairVolInfo pairInfo = applyInfo.get(i);
			HURdelete1Pair delete1Pair = new HURdelete1Pair();
			int localPairPos = SJctrRemoteReplicationUtility
					.getPairPos(pairInfo);
			SJmoLdevDetail ldev = SJctrRemoteReplicationUtility
					.getSJmoLdevDetailFromUrPairInfo(pairInfo);

			delete1Pair.mirrorID = pairInfo.getMirrorId();
			delete1Pair.rcuSN = pairInfo.getPairSN();
			delete1Pair.ldkc = pairInfo.getSLdkc();
			delete1Pair.modelID = pairInfo.getModelId();

			// ローカル側が正ボリュームの場合
			if (localPairPos == 0) {
				delete1Pair.pvol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(ldev, copyType, portLunMap);
				delete1Pair.svol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(pairInfo.getSVolLuPath(), copyType);
			} else {
				// When getPairPos is not 0 the roles swap: the remote LU path fills pvol and the
				// local LDEV detail, looked up with portLunMap, fills svol.
				delete1Pair.pvol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(pairInfo.getPVolLuPath(), copyType);
				delete1Pair.svol = SJctrRemoteReplicationUtility
						.getHUR1DataVol(ldev, copyType, portLunMap);
			}
			// volType gets the same getPairPos result that chose the branch above, computed a
			// second time.
			delete1Pair.volType = SJctrRemoteReplicationUtility
					.getPairPos(pairInfo);
			delete1Pair.mode = SJctrRemoteReplicationUtility
					.getDeleteModeFromUrPairVolInfo(pairInfo);
			// Every pair is sent with range set to DELETE_RANGE_VOL, and nothing in this loop
			// varies it.
			delete1Pair.range = DELETE_RANGE_VOL;
			deletePairList.add(delete1Pair);
		}

		HURdeletePairs deletePair = new HURdeletePairs();
		// The copy type is set once on the wrapper and applies to every pair in the request.
		deletePair.flag = copyType;
		deletePair.pairInfo = deletePairList;
		applyData.add(deletePair);
		applyList = applyData;
		return applyList;
	}

}
