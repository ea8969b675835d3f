/*
 * Turns split confirmation data into the request list for the split operation. setApplyData copies
 * the pair list, copy type, split type and copy pace into fields; all but the split type live in
 * the base class. getSetList then picks a builder by copy type and wraps its single result in a
 * one-element list. Copy types 0 and 1 use the split builder, and types 2 and 3 use the snapshot
 * builder.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

/**
 * コピー-スプリット操作 実行クラス
 * 
 *
 */
public class SJctrSplitPairsAC extends SJctrOperationLReplicaPairsBaseAC {
	
	private static final long serialVersionUID = -8152221955018107620L;

	/**
	 * Starts at -1 and is set only by setApplyData; only the copy type 0/1 branch reads it.
	 */
	private short splittype = -1;
	
	/**
	 * コンフォームデータによる定義項目セット
	 * @param confirmData
	 */
	public void setApplyData(SJctrSplitPairsConfirmData confirmData) {
		// Must run before getSetList, which reads these fields.
		this.applyInfo = confirmData.getPairsInfo();
		this.copytype = confirmData.getCopytype();
		this.splittype = confirmData.getSplittype();
		this.copypace = confirmData.getCopypace();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		
        // Stays null for any copy type outside 0 to 3, including the unset value -1.
        ArrayList<?> applyList = null;
        
        // Copy types 0 and 1 share one builder, which receives the copy type, so both types go
        // through the same path.
        if (0 == copytype || 1 == copytype) {

			MRCFsetSptPairMain applymain = SJctrReplicationUtility.createSplitPairApplyDataMainForSI(this.applyInfo, this.copytype, this.splittype, this.copypace);
			ArrayList<MRCFsetSptPairMain> applyListSI = new ArrayList<MRCFsetSptPairMain>(1);
			applyListSI.add(applymain);
			applyList = applyListSI;
        	
        } else if (2 == copytype) {
			
			// スナップショットペアの分割データ作成
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(this.applyInfo, 
					(short) 2, (short) 0, this.copypace,this.copytype);
			// Types 2 and 3 differ only in the third builder argument, 0 here and 2 below; neither
			// branch uses the split type.
			MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);	
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotin);
			applyList = applyListSnapShot;
			
		} else if (3 == copytype) {
			
			// スナップショットペアの分割データ作成
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(this.applyInfo, 
					(short) 2, (short) 2, this.copypace,this.copytype);
			MRCFsetQSPairInfo_IN snapshotinold = new MRCFsetQSPairInfo_IN(applymain);	
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotinold);
			applyList = applyListSnapShot;
			
		} else {
			// ログ出力
			SJctrLogUty.info(title, "getSetList", "Copy Type is invalid.");
		}
        
        // Callers get null when the copy type matched no branch, after the info log.
        return applyList;
	}

}
