/*
 * Serves as the base for UR mirror operations. applyInfo holds the journal group mirrors to act
 * on, jnlType starts at -1 until set, and the lead time depends on how many mirrors are listed.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * UR Mirror操作の発行用ApplyController基底クラス。
 */
public abstract class SJctrOperationMirrorBaseAC extends SJctrOperationUrPairBaseAC {

	/** 適用対象データ  */
	protected List<SJmoUniversalReplicatorJnlGrpMirror> applyInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/** ジャーナルタイプ */
	protected int jnlType = -1;

	/**
	 * 処理予測時間を取得する。
	 * 本クラスでは、適用対象の個数により処理予測時間の取得を行う。
	 * @return 処理予測時間
	 */
	@Override
	public int getLeadTime(){
		// 適用対象の個数を指定し処理予測時間の取得を行う
		int ret = SJctrRemoteReplicationUtility.getLeadTime(
				applyInfo.size(),
				1024,
				25);
		// The mirror count goes out with 1024 and 25, where the pair bases use 256 and 20.
		return ret;
	}

}
