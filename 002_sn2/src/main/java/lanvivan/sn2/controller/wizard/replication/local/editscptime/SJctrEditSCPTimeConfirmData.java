/*
 * Carries the per-CU option settings from the SCP time edit to the confirm screen and the apply
 * controller; it is serializable and starts with an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

/**
 * SCPタイム確認ウィザードモデル
 */
public class SJctrEditSCPTimeConfirmData implements Serializable {

	private static final long serialVersionUID = 5974117988395422585L;

	/** 反映実行用CU設定リスト */
	private List<? extends SJmoRemoteReplicationCuOptionInfo> cuOptInfo = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();

	/** 反映実行用CU設定リスト(Getter) */
	public List<? extends SJmoRemoteReplicationCuOptionInfo> getCuOptInfo() {
		// Returns the stored reference, not a copy.
		return cuOptInfo;
	}

	/** 反映実行用CU設定リスト(Setter) */
	public void setCuOptInfo(
			List<? extends SJmoRemoteReplicationCuOptionInfo> cuOptInfo) {
		// Stores the given reference as it is, so passing null makes getCuOptInfo return null.
		this.cuOptInfo = cuOptInfo;
	}
}
