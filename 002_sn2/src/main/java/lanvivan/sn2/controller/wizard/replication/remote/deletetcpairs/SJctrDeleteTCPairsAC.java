package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPDeletePair;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Builds the command data that deletes the remote copy pairs chosen in the confirmation step.
 */
public class SJctrDeleteTCPairsAC extends SJctrOperationTcPairBaseAC{
	
	private static final long serialVersionUID = -8412530447535384501L;
	
	//Delete Mode 
	private int deleteMode = -1;
	// OPEN ボリューム用Map
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;
	
    /** Command Mode:Delete Same-Side Pair */
	private int deleteKind = 0;

    /** Command Mode : Range( 0: Range Only, 1: Mixed Queries ) */
    private int deleteAll = 0;
    
	/** Command Modeのシフト定義 */
	private final int SHIFT_COPYTYPE = 0;
    /**
     * Bit offsets inside the per-pair Mode word; the gap from 3 to 4 is left at zero by getMode.
     */
    private final int SHIFT_PAIR_POS = 1;
    private final int SHIFT_DEL_KIND = 2;
    private final int SHIFT_DEL_ALL = 5;

	
	/**
	 * set Application data from Confirmation instance.
	 * @param  confirmData 確認データ
	 */
	public void setApplyData(SJctrDeleteTCPairsConfirmData confirmData) {
		// Must run before getSetList, which reads applyInfo, copyType, deleteMode and portLunMap
		// from these fields.
		applyInfo = confirmData.getPairsInfo();
		copyType =  confirmData.getCopyType();
		deleteMode = confirmData.getDeleteMode();
		portLunMap = confirmData.getLUPathMap();
		
		// Derives deleteKind and deleteAll from deleteMode, so it has to come after deleteMode is
		// assigned.
		setDeleteKindAndRange();
	}
	
	/*
	 * (非 Javadoc)
	 * 適用するコマンドデータリストを取得する
	 * <p />
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC#getSetList()
	 * @return ArrayList<RMCPDeletePair> 各ペアのコマンドデータリスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		//実行Utilityに設定するためのデータ
		ArrayList<?> applyList = null;
		ArrayList<RMCPDeletePair> applyData = null;
		applyData = new ArrayList<RMCPDeletePair>();

		// One entry per selected pair, in the same order as applyInfo, so an index reported in a
		// command error maps back to its row.
		RMCPDelete1Pair[] DeletePairList = new RMCPDelete1Pair[applyInfo.size()];
		for(int i = 0; i < applyInfo.size(); i ++){
			SJmoTrueCopyPairVolInfo pairInfo = applyInfo.get(i);
			RMCPDelete1Pair Delete1Pair = new RMCPDelete1Pair();

			// A position of 0 means the local volume is the primary; any other value makes it the
			// secondary, which swaps PLU and SLU below.
			int localPairPosition = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
			//ローカルのペアボリューム情報
			SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);
			Delete1Pair.CUNo = localVol.getSCu();		//ローカルボリューム CU番号
			Delete1Pair.LDEVNo = localVol.getSLdev();		//ローカルボリューム LDEV番号
			Delete1Pair.LDKC = localVol.getSLdkc();

			Delete1Pair.PairLDEVNo = getPairLDEVNo(pairInfo);
			//OPENとMainframeで各々のＬＵ情報を取得する内容が異なる。
			if (localPairPosition == 0){
				//OPEN：ローカル＝プライマリLU、リモート＝セカンダリLU
				// ペアの種類(OPEN/MF)でペアの生成に使用するＬＵ情報の呼び出しメソッドが異なる。
				Delete1Pair.PLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(localVol, copyType, portLunMap);
				Delete1Pair.SLU = SJctrRemoteReplicationUtility.getRemoteRMCPHorcLU(pairInfo, copyType);
			} else {
				//OPEN：ローカル＝セカンダリLU、リモート＝プライマリLU
				// ペアの種類(OPEN/MF)でペアの生成に使用するＬＵ情報の呼び出しメソッドが異なる。
				Delete1Pair.PLU = SJctrRemoteReplicationUtility.getRemoteRMCPHorcLU(pairInfo, copyType);
				Delete1Pair.SLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(localVol, copyType, portLunMap);
			}

			Delete1Pair.SN = pairInfo.getStrPairSN();
			Delete1Pair.SSID = getPairSSID(pairInfo);

			//Command Modeの値をセット.
			Delete1Pair.Mode = getMode(pairInfo, localPairPosition);

			Delete1Pair.ControllerID = getControllerID(pairInfo);
			Delete1Pair.PathGrpID = getPathGrpID(pairInfo);

			DeletePairList[i] = Delete1Pair;
		}

		// All pairs go out as a single delete command; an empty selection still sends one command
		// with NumofPair 0.
		RMCPDeletePair deletePair = new RMCPDeletePair();
		deletePair.Delete1Pair = DeletePairList;
		deletePair.NumofPair = DeletePairList.length;
		applyData.add(deletePair);

		applyList = applyData;

		return applyList;
	}

	/**
	 * A deleteMode outside 0 to 2 leaves both values at their default of 0, which is the same
	 * result as mode 0.
	 */
	private void setDeleteKindAndRange() {
		// Delete Ｍode >> Command Mode Bit 2, Bit 5
	    switch(deleteMode) {
	    // If the Remote Group(UCP)
	    case 0:
		   	// End same-side pair - Pair(both sides)
	        deleteKind = 0;
	    	// Apply Range Command Mode(Bit5)
	    	deleteAll = 0;
	    	break;
	    	
	    // If the Local SubSystem 
	    case 1:
	    	// End same-side pair - single side
	    	deleteKind = 1;
	    	// Apply Range Command Mode(Bit5)
	    	deleteAll = 0;
	    	break;
	    	
	    // If the Remote SubSystem 
	    case 2:
	    	// End same-side pair - single side
	       	deleteKind = 1;
	    	// Apply Range Command Mode(Bit5)
	    	deleteAll = 1;
	    	break;
		}
	}

	/**
	 * Modeセットメソッド
	 * @param pairInfo ペア情報
	 * @param pairPosition このペアがPMA/SMAどちらか
	 * @return Mode Mode値
	 */
	private int getMode(SJmoTrueCopyPairVolInfo pairInfo, int pairPosition) {
		
		// For example copyType 1, pairPosition 1, deleteKind 1 and deleteAll 1 give 1 | 2 | 4 | 32
		// = 39; each input is expected to be 0 or 1, or it spills into the next bit.
		int rtn = 0;
		
		rtn |= (copyType << SHIFT_COPYTYPE);
		rtn |= (pairPosition << SHIFT_PAIR_POS);
		rtn |= (deleteKind << SHIFT_DEL_KIND);
		rtn |= (deleteAll << SHIFT_DEL_ALL);
		
		return rtn;
	}
	
	//Pair LDEV No.
	//コピータイプが0の場合のみペアのLDEV番号、それ以外は0
	private int getPairLDEVNo(SJmoTrueCopyPairVolInfo pairInfo) {
		// For any copyType other than 0 the pair LDEV number is sent as 0.
		int rtn = 0;

		if(copyType == 0){
			rtn = pairInfo.getSLdev();
		}
		else{
			return rtn;
		}

		return rtn;
	}
	
	//Pair SSID
	private int getPairSSID(SJmoTrueCopyPairVolInfo pairInfo) {
		
		int rtn = 0;
		
		//Pair Entity EmulationがCU Freeの場合、Hex（0）を設定
		if( pairInfo.getICUFree() != 1 ){
			rtn = pairInfo.getIPairSSID();
		}
		
		return rtn;
	}
	
	//Controller ID
	private int getControllerID(SJmoTrueCopyPairVolInfo pairInfo) {
		// Only the remote group mode (0) sends the pair controller ID; the subsystem modes send 0.
		int rtn = 0;
		
		//If the Remote Group
		if(deleteMode == 0)
		{
			rtn = pairInfo.getIPairControllerID();

		}

		return rtn;
	}
	
	// Path Grp.ID
	private int getPathGrpID(SJmoTrueCopyPairVolInfo pairInfo) {
		// The RCU ID is sent only in remote group mode and only for a CU Free pair; in every other
		// case it is 0.
		int rtn = 0;
		
		// If the Remote Group
		if(deleteMode == 0)
		{
			// If CU Free
			if( pairInfo.getICUFree() == 1 ){
				rtn = pairInfo.getIPairRCUID();
			}
		}
		
		return rtn;
	}
}
