/*
 * Turns the confirmed TrueCopy pairs into one resume request for the resync wizard. setApplyData
 * stores the pairs, copy type and LU path map, and getSetList then clones and sorts the pairs and
 * maps each one to an RMCPResume1Pair. Several of its fields, such as the LU, SSID or RCUID, pair
 * LDEV and option, depend on the copy type and the CUFree value.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RMCPResume1Pair;
import lanvivan.serverux.dataimpl.RMCPResumePair;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoPriorityComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrResyncTCPairsAC extends SJctrOperationTcPairBaseAC {

	private static final long serialVersionUID = -2530127736618837295L;

	/**
	 * Set by setApplyData and passed to getLocalRMCPHorcLU for each local LU; it stays null until
	 * setApplyData runs.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	// Bit positions in the resync option value.
	private final int RMISET_FENCELEVEL0 = 0;
	private final int RMISET_FENCELEVEL1 = 1;
	private final int RMISET_FENCELEVEL2 = 2;
	private final int RMISET_COPYTYPE    = 7;
	private final int RMISET_TIME_TRANSFER = 10;

	/**
	 * Store the data to apply.
	 * @param	confirmData is applied data.
	 */
	public void setApplyData(SJctrResyncTCPairsConfirmData confirmData) {
		// getSetList reads these fields, so this must be called before it.
		applyInfo = confirmData.getPairsInfo();
		copyType  = confirmData.getCopyType();
		portLunMap = confirmData.getLUPathMap();
		
	}

	/**
	 * Create the resume request from the applied pairs, sorted by priority.
	 * @return	ArrayList holding one RMCPResumePair
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<RMCPResumePair> applyData = new ArrayList<RMCPResumePair>(1);

		// Sized from applyInfo; applySortInfo ends with the same count because a failed clone
		// throws instead of skipping, so every slot is filled by index below.
		RMCPResume1Pair[] resyncPairList = new RMCPResume1Pair[applyInfo.size()];
		List<SJmoTrueCopyPairVolInfo> applySortInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();
		// Sorting copies leaves the order of the stored applyInfo list untouched.
		for (SJmoTrueCopyPairVolInfo info : applyInfo) {
			try {
				applySortInfo.add((SJmoTrueCopyPairVolInfo)info.clone());
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.error(title, "getSetList",
						"Information of SJmoTrueCopyPairVolInfo cannot clone.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
						107001);
			}
		}
		// Pairs enter the request in the comparator's order, not in the order the user selected
		// them.
		Collections.sort(applySortInfo, new SJctrTrueCopyPairInfoPriorityComparator());
		for (int i = 0; i < applySortInfo.size(); i++) {
			SJmoTrueCopyPairVolInfo pairInfo = applySortInfo.get(i);
			RMCPResume1Pair resync1Pair = new RMCPResume1Pair();
			SJmoReplicationPairVolInfo localVol =
				SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);
			resync1Pair.CUNo     = localVol.getSCu();
			resync1Pair.LDEVNo   = localVol.getSLdev();
			resync1Pair.LDKC	 = localVol.getSLdkc();
			resync1Pair.PairLDEVNo   = getPairLDEVNo(pairInfo);
			resync1Pair.PLU          = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(
					localVol, copyType, portLunMap);
			resync1Pair.SLU          = SJctrRemoteReplicationUtility.getRemoteRMCPHorcLU(pairInfo, copyType);
			resync1Pair.SN           = pairInfo.getStrPairSN();
			resync1Pair.SSID         = getPairSSID(pairInfo);
			resync1Pair.CUFree       = pairInfo.getICUFree();
			resync1Pair.RCUID        = getPairRCUID(pairInfo);
			resync1Pair.ControllerID = pairInfo.getIPairControllerID();
			resync1Pair.Priority     = pairInfo.getIPriority();
			resync1Pair.Tracks		 = pairInfo.getITracks();
			resync1Pair.Option 		 = getResyncOption(pairInfo);
			resyncPairList[i] = resync1Pair;
		}
		// All pairs travel in one RMCPResumePair, so the returned list always holds exactly one
		// element, with NumofPair equal to the pair count.
		RMCPResumePair resyncPair = new RMCPResumePair();
		resyncPair.Resume1Pair = resyncPairList;
		resyncPair.NumofPair = resyncPairList.length;
		applyData.add(resyncPair);
		applyList = applyData;
		return applyList;
	}

	private int getResyncOption (SJmoTrueCopyPairVolInfo pairInfo) {
		BitSet pairBehavior = pairInfo.getBehaviorBitSet();
		BitSet bitOpt = new BitSet();
		
		// Behavior bits 2, 3 and 4 become option bits 0, 1 and 2, and bit 7 is set only for copy
		// type 1. For example, behavior bits 2 and 4 with copy type 1 give option bits 0, 2 and 7.
		bitOpt.set(RMISET_FENCELEVEL0, pairBehavior.get(2));
		bitOpt.set(RMISET_FENCELEVEL1, pairBehavior.get(3));
		bitOpt.set(RMISET_FENCELEVEL2, pairBehavior.get(4));
		bitOpt.set(RMISET_COPYTYPE, Boolean.valueOf(copyType == 1));
		if (copyType == 0) {
			// The time transfer bit is set only for copy type 0.
			bitOpt.set(RMISET_TIME_TRANSFER, pairBehavior.get(12));
		}
		
		return SJctrRemoteReplicationUtility.bitSetToint(bitOpt);
	}

	/**
	 * Return the pair LDEVNo.
	 * @param	pairInfo
	 * @return	SLdev of the pair for copy type 0, else 0
	 */
	private int getPairLDEVNo(SJmoTrueCopyPairVolInfo pairInfo) {
		int rtn = 0;
		// For any copy type other than 0, the pair LDEV number is sent as 0.
		if (copyType == 0) {
			rtn = pairInfo.getSLdev();
		}
		return rtn;
	}

	/**
	 * SSID and RCUID exclude each other: CUFree 1 sends the pair RCUID with SSID 0, and any other
	 * CUFree value sends the pair SSID with RCUID 0.
	 */
	private int getPairSSID(SJmoTrueCopyPairVolInfo pairInfo) {
		int rtn = 0;
		if (pairInfo.getICUFree() != 1) {
			rtn = pairInfo.getIPairSSID();
		}
		return rtn;
	}

	private int getPairRCUID(SJmoTrueCopyPairVolInfo pairInfo) {
		int rtn = 0;
		if (pairInfo.getICUFree() == 1) {
			rtn = pairInfo.getIPairRCUID();
		}
		return rtn;
	}

}
