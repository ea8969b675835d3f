/*
 * Turns the confirmed journal groups into the request list for the apply step. setApplyData keeps
 * the groups and takes a copy-type flag from the first one. getSetList then wraps one owner-change
 * entry per group, holding its group ID and its new owner, inside a single batch entry that
 * carries that flag. setApplyData must run before getSetList, since the list is built from the
 * fields it fills.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURchange1JNLGrpOwner;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOwner;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationJournalBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * プロセッサブレード割り当ての適用処理
 *
 */
public class SJctrAssignProcessorBladeAC extends SJctrOperationJournalBaseAC {

	/** The unique identifier */
	private static final long serialVersionUID = 3378460925106300077L;

	/**
	 * Sets the confirm data for the apply.
	 *
	 * @param confirmData
	 *            confirm data
	 */
	public void setApplyData(SJctrAssignProcessorBladeConfirmData confirmData) {

		applyInfo = confirmData.getJnlGInfo();

		// Only the first group sets the flag; the input screen refuses a set of mixed journal
		// types, so the first group stands for all. An empty list makes get(0) throw.
		copyType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(applyInfo.get(0));

	}// Block end

	/**
	 * 設定リストの構築を行う
	 *
	 * @return 設定リスト
	 */
	@Override
	public ArrayList<?> getSetList() {

		ArrayList<?> applyList = null;

		ArrayList<HURchange1JNLGrpOwner> change1JNLOwnerList = new ArrayList<HURchange1JNLGrpOwner>();
		for (SJmoUniversalReplicatorJnlGrp jnlg : applyInfo) {
			HURchange1JNLGrpOwner jnlOwner = new HURchange1JNLGrpOwner();
			jnlOwner.jnlg = jnlg.getIJnlGroupId();
			jnlOwner.owner = jnlg.getOwner();
			change1JNLOwnerList.add(jnlOwner);
		}

		// Capacity 1 because the request holds exactly one batch entry; for example, three groups
		// give one entry holding three owner changes.
		ArrayList<HURchangeJNLGrpsOwner> changeJNLOwnerList = new ArrayList<HURchangeJNLGrpsOwner>(1);
		HURchangeJNLGrpsOwner jnlGrps = new HURchangeJNLGrpsOwner();
		jnlGrps.flag = copyType;
		jnlGrps.jnlOwner = change1JNLOwnerList;
		changeJNLOwnerList.add(jnlGrps);

		applyList = changeJNLOwnerList;

		return applyList;

	}// Block end

}// Class end
