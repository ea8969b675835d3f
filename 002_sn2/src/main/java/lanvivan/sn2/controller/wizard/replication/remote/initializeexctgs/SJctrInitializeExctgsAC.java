/*
 * Turns the EXCTGs confirmed in the Initialize EXCTGs wizard into the request list that getSetList
 * returns. setApplyData must run first to supply the selected entries. Without it the list stays
 * empty, and getSetList yields one wrapper that holds no EXCTGs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURedit1ECTGrp;
import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;
import lanvivan.serverux.dataimpl.HUReditECTGrps;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationExctgBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * [Initialize EXCTGs] wizard - Application controller
 *
 */
public class SJctrInitializeExctgsAC extends SJctrOperationExctgBaseAC {

	/**
	 * For serialize.
	 */
	private static final long serialVersionUID = 1342902978567621041L;

	/**
	 * format the data to apply.
	 */
	protected List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> applyInfoExctgJnl = new ArrayList<>();

	/**
	 * Set information to apply.
	 *
	 * @param sjctrInitializeExctgsConfirmData
	 */
	public void setApplyData(SJctrInitializeExctgsConfirmData sjctrInitializeExctgsConfirmData) {
		// Keeps the list reference returned by the confirm data rather than copying its elements.
		applyInfoExctgJnl = sjctrInitializeExctgsConfirmData.getExctgJnlInfo();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;

		ArrayList<HUReditECTGrps> applyData = new ArrayList<HUReditECTGrps>(1);

		HUReditECTGrps initExctg = new HUReditECTGrps();
		initExctg.flag = 0; // reserve no use
		// 64 only sets the initial capacity; the list grows if more entries are added.
		initExctg.ectgInfo = new ArrayList<>(64);

		for (SJctrUniversalReplicatorEXCTGJnlGrpInfo exctg : applyInfoExctgJnl) {
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = exctg.getExctgJnl();

			HURedit1ECTGrp exctgRmi = new HURedit1ECTGrp();
			// Each selected EXCTG becomes one entry with operation 2 and a single journal group
			// record, so three selected rows give three entries with one jnlgInfo element each.
			exctgRmi.operation = 2; // 2 : Initialize the created EXCTG
			exctgRmi.ectg = exctg.getExctgid();	// EXCTG id
			// ldkcNo here and ldkc in the journal record both come from getLdkc.
			exctgRmi.ldkcNo = exctgJnl.getLdkc();

			HURedit1JNLGinECTG exctgJnlRmi = new HURedit1JNLGinECTG();
			exctgJnlRmi.sn = exctgJnl.getSN();
			exctgJnlRmi.ldkc = exctgJnl.getLdkc();
			exctgJnlRmi.modelID = exctgJnl.getModelId();
			exctgJnlRmi.jnlg = exctgJnl.getJnlGrpId(); // Journal group id
			exctgJnlRmi.mirrorID = exctgJnl.getMirrorId();
			exctgJnlRmi.rcmdDev = exctgJnl.getRcmdDev();

			exctgRmi.jnlgInfo = new ArrayList<>(1);
			exctgRmi.jnlgInfo.add(exctgJnlRmi);

			initExctg.ectgInfo.add(exctgRmi);
		}

		// All entries travel in one HUReditECTGrps, so the returned list always has exactly one
		// element.
		applyData.add(initExctg);

		applyList = applyData;

		return applyList;
	}
}
