package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaCtgsBaseAC;

/** @~english
 * 整合性グループの予約適用コントローラです。
 *  @~japanese
 * 整合性グループの予約適用コントローラです。
 */
public class SJctrReserveConsistencyGroupsAC extends SJctrOperationLReplicaCtgsBaseAC {
	/** serial id */
	private static final long serialVersionUID = -4161112113375494792L;

	/**
	 *@~english
	 * Sets the apply data from the confirm data.
	 * @param confirmData the confirm data
	 *  @~japanese
	 * 確認データから適用する整合性グループ情報を設定します。
	 * @param confirmData 確認データ
	 */
	public void setApplyData(
			SJctrReserveConsistencyGroupsConfirmData confirmData) {
		// Keeps a reference to the confirm data's list rather than a copy, so later changes to
		// that list show in what gets applied.
		this.applyInfo = confirmData.getCTGsInfo();
	}


	@Override
	public ArrayList<?> getSetList() {
		// getSetList always returns a one-element list holding the combined apply entry for every
		// selected group.
		ArrayList<?> applyList = null;
		//-------------------------------------------------
		//実際の処理データの作成
		//-------------------------------------------------
		MRCFctgInf applymain = SJctrReplicationUtility.createOperateCtgApplyDataMain(
				applyInfo, (short) 1 );

		ArrayList<MRCFctgInf> applyListSI = new ArrayList<MRCFctgInf>(1);
		applyListSI.add(applymain);
		applyList = applyListSI;
		return applyList;
	}

}
