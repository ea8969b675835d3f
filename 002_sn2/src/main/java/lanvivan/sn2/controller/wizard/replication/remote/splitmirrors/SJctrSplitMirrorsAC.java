package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.HURsuspendPairs;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * An action class which manufactures a parameter in order to call
 * a function for the Split Mirrors processing.<br> 
 */
public class SJctrSplitMirrorsAC extends SJctrOperationMirrorBaseAC {

	/**
	 * Action that turns the confirmed mirrors into one HURsuspendPairs request. Each mirror gets a
	 * single HURsuspend1Pair entry.
	 */
	private static final long serialVersionUID = -1772200291892526599L;

	/**
	 * These stay -1 until setApplyData is called, so getSetList must run after it.
	 */
	private int svolwrite = -1;
	private int splitMode = -1;

	private static final int SPLIT_RANGE_MIRROR = 1;

	/**
	 * Set the information required for operation.<br>
	 * @param confirmData Confirmation screen data
	 */
	public void setApplyData(SJctrSplitMirrorsConfirmData confirmData){
		applyInfo = confirmData.getMirrorsInfo();
		jnlType = confirmData.getCopyType();
		svolwrite = confirmData.getSvolWrite();
		splitMode = confirmData.getSplitMode();
	}

	@Override
	public ArrayList<?> getSetList() {
		// The result always holds exactly one HURsuspendPairs, flagged with jnlType. If applyInfo
		// is empty, pairInfo is an empty list.
		ArrayList<?> applyList = null;
		ArrayList<HURsuspendPairs> applyData = new ArrayList<HURsuspendPairs>();
		ArrayList<HURsuspend1Pair> suspendList = new ArrayList<HURsuspend1Pair>();

		for (int i = 0; i < applyInfo.size(); i++){
			SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = applyInfo.get(i);
			HURsuspend1Pair suspend1Pair = new HURsuspend1Pair();

			// Check if the mirror is a master?
			int localPairPos = SJctrRemoteReplicationUtility.getMirrorPosition(mirrorInfo);

			suspend1Pair.mirrorID = mirrorInfo.getIMirrorId();

			// The mirror's position decides volType and whether the requested svolWrite is sent.
			// Position 0 sends the requested value; any other position sends 0.
			suspend1Pair.rcuSN = mirrorInfo.getPairSN();
			suspend1Pair.ldkc = mirrorInfo.getLdkc();
			suspend1Pair.modelID = mirrorInfo.getModelId();
			suspend1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getPDataVol(), jnlType);	//change hex.
			suspend1Pair.svol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getSDataVol(), jnlType);	//change hex.
			suspend1Pair.volType  = localPairPos;
			suspend1Pair.svolWrite = getSvolWrite(localPairPos);
			// Every entry uses mirror range (1). Release carries the split mode chosen on the
			// confirmation screen.
			suspend1Pair.range = SPLIT_RANGE_MIRROR;
			suspend1Pair.release = splitMode;
			suspendList.add(suspend1Pair);
		}
		HURsuspendPairs suspendPair = new HURsuspendPairs();
		suspendPair.flag = jnlType;
		suspendPair.pairInfo = suspendList;
		applyData.add(suspendPair);
		applyList = applyData;
		return applyList;
	}

	// get SVolWrite
	private int getSvolWrite(int localPairPos){

		int rtn = 0;

		// Only a master mirror takes the specified value; others get 0
		if(localPairPos == 0){
			rtn = svolwrite;
		}
		return rtn;

	}
}
