/*
 * Turns the confirmed force-delete selection into the single request record used by the apply
 * step. setApplyData must run first, because it copies the LDEV list, the volume type and the LU
 * path map out of the confirm data. getSetList then builds one delete entry per LDEV, and every
 * entry carries the same mode from getMode. getLeadTime passes the LDEV count to the shared
 * lead-time utility.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPDeletePair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcTcApply1BaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceDeletePairsTcAC extends SJctrOperationRcTcApply1BaseAC {

	private static final long serialVersionUID = -5231500148859878747L;

	/**
	 * Until setApplyData runs, applyInfo is an empty list, copyType is -1 and portLunMap is null.
	 */
	private List<SJmoLdevDetail> applyInfo = new ArrayList<SJmoLdevDetail>();

	private int copyType = -1;

	protected Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	private static final int DELETE_KIND_FORCE_DELETE = 0x00000001; //強制削除
	private static final int SHIFT_COPYTYPE = 0; //COPYTYPEシフト値
	private static final int SHIFT_DEL_KIND = 2; //削除種別シフト値


	private static final String FIX_SN = "";

	public void setApplyData(SJctrForceDeletePairsTcConfirmData confirmData) {
		applyInfo = confirmData.getLdevInfo();
		copyType = confirmData.getVolType();
		portLunMap = confirmData.getLUPathMap();
	}

	/**
	 * API用のセットリストを生成する
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;

		// The returned list always holds exactly one RMCPDeletePair, and that one record carries
		// all the per-LDEV entries.
		ArrayList<RMCPDeletePair> applyData = new ArrayList<RMCPDeletePair>(1);

		//ペア構成のLDEV情報(TrueCopy用)のリスト
		RMCPDelete1Pair[] delpairlist = new RMCPDelete1Pair[applyInfo.size()];

		// Entries keep the order of applyInfo. An empty list gives a zero-length array and a
		// NumofPair of 0.
		for (int i=0; i< applyInfo.size(); i++){

			SJmoLdevDetail ldev = applyInfo.get(i);
			RMCPDelete1Pair del1pair = new RMCPDelete1Pair();

			del1pair.CUNo = ldev.getSCu();
			del1pair.LDEVNo = ldev.getSLdev();
			del1pair.LDKC = ldev.getSLdkc();

			// PLU is resolved from the LDEV, copyType and the LU path map, while SLU is left as a
			// new, empty RMCPHorcLU.
			del1pair.PLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(
					                                  ldev, copyType, portLunMap);
			del1pair.SLU = new RMCPHorcLU();
			del1pair.SN = FIX_SN;
			del1pair.Mode = getMode();

			delpairlist[i] = del1pair;
		}

		RMCPDeletePair deletePair = new RMCPDeletePair();
		deletePair.Delete1Pair = delpairlist;
		deletePair.NumofPair = delpairlist.length;
		applyData.add(deletePair);

		applyList = applyData;

		return applyList;
	}



	/**
	 * Places copyType at bit 0 and the force-delete kind 1 shifted left by 2. For example,
	 * copyType 1 gives 1 | 4 = 5, and copyType 0 gives 4.
	 */
	private int getMode(){
		int rtn = 0;
		rtn |= copyType << SHIFT_COPYTYPE;
		rtn |= DELETE_KIND_FORCE_DELETE << SHIFT_DEL_KIND;

		return rtn;
	}


	@Override
	public int getLeadTime() {
		// Passes the number of LDEVs to the shared utility, together with the fixed arguments 256
		// and 20.
		int leadTime = SJctrRemoteReplicationUtility.getLeadTime(applyInfo.size(),
				                             256, 20);
		return leadTime;
	}

}
