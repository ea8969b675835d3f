/*
 * Turns the journal groups confirmed in the add-journals wizard into the request list returned by
 * getSetList. setApplyData must run first to replace applyInfo with the confirmed list; otherwise
 * getSetList works from the empty list the field starts with. getSetList returns a one-element
 * list whose single HUReditECTGrps holds one HURedit1ECTGrp per confirmed group, each wrapping
 * exactly one HURedit1JNLGinECTG copied from that group's values.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURedit1ECTGrp;
import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;
import lanvivan.serverux.dataimpl.HUReditECTGrps;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationExctgBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrAddJournalsAC extends SJctrOperationExctgBaseAC {

	private static final long serialVersionUID = -730441795506983204L;

	/**
	 * ウィザード確認画面から取得したEXCTGジャーナル追加情報
	 */
	protected List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> applyInfo = new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo>();

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<HUReditECTGrps> applyData = new ArrayList<HUReditECTGrps>(1);
		HUReditECTGrps initExctg = new HUReditECTGrps();
		initExctg.flag = 0;
		// 64 is only the initial capacity; the list grows if applyInfo holds more entries.
		ArrayList<HURedit1ECTGrp> exctgInfo = new ArrayList<HURedit1ECTGrp>(64);
		for (SJctrUniversalReplicatorEXCTGJnlGrpInfo jnlGrpInfo : applyInfo) {
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlGrp = jnlGrpInfo
					.getExctgJnl();
			HURedit1ECTGrp exctgRmi = new HURedit1ECTGrp();
			exctgRmi.operation = 1;
			exctgRmi.ectg = jnlGrpInfo.getExctgid();
			exctgRmi.ldkcNo = exctgJnlGrp.getLdkc();
			HURedit1JNLGinECTG exctgJnlRmi = new HURedit1JNLGinECTG();
			exctgJnlRmi.sn = exctgJnlGrp.getSN();
			exctgJnlRmi.ldkc = exctgJnlGrp.getLdkc();
			exctgJnlRmi.modelID = exctgJnlGrp.getModelId();
			exctgJnlRmi.jnlg = exctgJnlGrp.getJnlGrpId();
			exctgJnlRmi.mirrorID = exctgJnlGrp.getMirrorId();
			exctgJnlRmi.rcmdDev = exctgJnlGrp.getRcmdDev();
			ArrayList<HURedit1JNLGinECTG> jnlgInfo = new ArrayList<HURedit1JNLGinECTG>(
					1);
			jnlgInfo.add(exctgJnlRmi);
			exctgRmi.jnlgInfo = jnlgInfo;
			exctgInfo.add(exctgRmi);
			// ectgInfo is assigned only inside the loop, so when applyInfo is empty the
			// HUReditECTGrps keeps whatever ectgInfo value it was constructed with.
			initExctg.ectgInfo = exctgInfo;
		}
		applyData.add(initExctg);
		applyList = applyData;
		return applyList;
	}

	/**
	 * Stores the list reference returned by the confirm data itself, so later changes to that list
	 * are seen by getSetList.
	 */
	public void setApplyData(SJctrAddJournalsConfirmData confirmData) {
		applyInfo = confirmData.getExctgJnlInfo();
	}

}
