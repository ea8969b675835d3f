/*
 * Action run when the suspend-pairs wizard is applied. setApplyData copies the pairs and the copy
 * type from the confirmation data into inherited fields. getSetList then turns them into a single
 * suspend request, wrapped in a list with one element.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

/**
 * ペア情報一覧の【中断（Suspend Pairs）】ボタン選択時のアクションクラスです。<br>
 * 本クラスは、【実行】ボタン選択時、設定アクションを実行登録します（{@link #getSetList()}）。<br>
 *<br>
 */
public class SJctrSuspendPairsAC extends SJctrOperationLReplicaPairsBaseAC {

	private static final long serialVersionUID = 4730968115672191250L;

	public void setApplyData(SJctrSuspendPairsConfirmData confirmData) {
		this.applyInfo = confirmData.getPairsInfo();
		this.copytype = confirmData.getCopyType();
	}

	/**
	 * Reads applyInfo and copytype as they were last set by setApplyData, so that method has to be
	 * called before this one.
	 */
	@Override
	public ArrayList<?> getSetList(){

		// MRCF中断ペア変更情報のリスト
		ArrayList<MRCFsetSusPairMain> applyListSI = null;
		// 申請分１つのみ
		MRCFsetSusPairMain applymain = SJctrReplicationUtility.createSuspendPairApplyDataMainForSI(applyInfo, copytype);

		// データを１つのみのコレクションとする。
		applyListSI = new ArrayList<MRCFsetSusPairMain>(1);
		applyListSI.add(applymain);

		return applyListSI;
		
	}

}
