/*
 * Supplies the apply step of the Sim-completion wizard with exactly one request, a new empty
 * HURcompleteSIM built on each call, and reports a fixed lead time of 10.
 */
package lanvivan.sn2.controller.wizard.replication.remote.completesimsur;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURcompleteSIM;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcUrApply1BaseAC;

/**
 * Universal Replicator ペア分割■Sim進捗状況完了ウィザードの適用コントローラ
 */
public class SJctrCompleteSimsUrAC extends SJctrOperationRcUrApply1BaseAC {
	
	/** シリアルバージョンUID */
	private static final long serialVersionUID = -8124388598080081098L;

	@Override
	public int getLeadTime() {
		return 10;
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		
		// Capacity 1 matches the single request; the object is sent with no fields set, so the
		// request carries no parameters.
		ArrayList<HURcompleteSIM> applyData = new ArrayList<HURcompleteSIM>(1);

		// Sim完了
		HURcompleteSIM compSim = new HURcompleteSIM();

		applyData.add(compSim);
		
		applyList = applyData;
		
		return applyList;
	}
}
