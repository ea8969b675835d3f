package lanvivan.sn2.controller.wizard.cvs.blockead;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Builds the blockade request for the LDEVs chosen in the wizard. One SetLDEVBlockade carries
 * every LDEV. The forcibly flag comes from the parent action (set by the sub wizard).
 */
public class SJctrBlockeadAC extends SJctrForciblyAC {

	/** 閉塞するLDEV */
	private List<SJmoLdevDetail> LDEVInfo = new ArrayList<SJmoLdevDetail>();

	public void setApplyList(List<SJmoLdevDetail> LDEVList) {
		// The list is kept by reference, so later changes by the caller reach the request. A null
		// list fails when the request is built.
		LDEVInfo = LDEVList;
	}

	@Override
	public ArrayList<?> getSetList() {
		// There is always exactly one request, whatever the LDEV count. An empty LDEV list gives a
		// request with an empty index array.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		applyList.add(createBlockade());
		return applyList;
	}

	private SetLDEVBlockade createBlockade() {
		SetLDEVBlockade blockade = new SetLDEVBlockade();
		RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];
		for (int i = 0; i < LDEVInfo.size(); i++) {
			SJmoLdevDetail ldev = LDEVInfo.get(i);
			wkLDEVIndex[i] = new RJiLDEVIndex();
			// Indexes keep the list order and are built from each LDEV's LDKC, CU and LDEV
			// numbers.
			wkLDEVIndex[i].setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		}
		blockade.setObjLDEVIndex(wkLDEVIndex);
		return blockade;
	}

	/**
	 * 処理予想時間 (閉塞はLDEV数によらず一定、シュレッディング前の閉塞と同じ15).
	 */
	@Override
	public int getLeadTime() {
		return 15;
	}
}
