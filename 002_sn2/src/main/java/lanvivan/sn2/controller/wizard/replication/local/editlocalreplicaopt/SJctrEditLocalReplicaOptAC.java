/*
 * Builds the request to apply the local replica option edit. setApplyData stores the SIQS and
 * SIMFFCv2 option lists from the confirm data. getSetList then turns each non-empty list into one
 * MRCFsetOption whose optMap packs the options' on/off states into an int bit mask, and logs that
 * mask. If setApplyData has not run, both lists stay empty and getSetList returns an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetOption;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;

public class SJctrEditLocalReplicaOptAC extends SJctrApplyController {

	// serial version uid
	private static final long serialVersionUID = -2826306666822762722L;

	/**
	 * Stays an empty list until setApplyData replaces it. An empty or null list adds no entry to
	 * getSetList's result.
	 */
	private List<? extends SJctrLocalReplicationOptionInfo> optionListSIQS = new ArrayList<SJctrLocalReplicationOptionInfo>();

	private List<? extends SJctrLocalReplicationOptionInfo> optionListSIMFFCv2 = new ArrayList<SJctrLocalReplicationOptionInfo>();

	// class name
	protected String title = this.getClass().getSimpleName();

	/**
	 * Stores the references, not copies, so later changes to these lists are seen by getSetList. A
	 * null list is stored and later skipped.
	 */
	public void setApplyData(SJctrEditLocalReplicaOptConfirmData confirmData) {
		optionListSIQS = confirmData.getOptionListSIQS();
		optionListSIMFFCv2 = confirmData.getOptionListSIMFFCv2();

	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<MRCFsetOption> applydata = new ArrayList<MRCFsetOption>();
		MRCFsetOption rmiObjSIQS = new MRCFsetOption();
		MRCFsetOption rmiObjSIMFFCv2 = new MRCFsetOption();

		// Create RMI object for SIQS.
		if ((optionListSIQS != null) && (optionListSIQS.size() != 0)) {
			rmiObjSIQS.setSFunc((short) 1);
			// Both objects get the same SFunc value. Only the kind value differs: 1 for SIQS and 0
			// for SIMFFCv2.
			rmiObjSIQS.setKind((short) 1);
			int optFlg = makeOptFlg(optionListSIQS);
			rmiObjSIQS.setOptMap(optFlg);
			applydata.add(rmiObjSIQS);
			SJctrLogUty.info(title, "getSetList", "SIQS OptionStatus =" + optFlg);
		}

		// Create RMI objct for SIMFFCv2.
		if ((optionListSIMFFCv2 != null) && (optionListSIMFFCv2.size() != 0)) {
			rmiObjSIMFFCv2.setSFunc((short) 1);
			rmiObjSIMFFCv2.setKind((short) 0);
			int optFlg = makeOptFlg(optionListSIMFFCv2);
			rmiObjSIMFFCv2.setOptMap(optFlg);
			applydata.add(rmiObjSIMFFCv2);
			SJctrLogUty.info(title, "getSetList", "SIMFFCv2 OptionStatus =" + optFlg);
		}

		applyList = applydata;
		return applyList;
	}

	/**
	 * Make option flg
	 * (the first option maps to the most significant bit)
	 *
	 * @param optionList
	 * @return
	 */
	private int makeOptFlg(List<? extends SJctrLocalReplicationOptionInfo> optionList) {
		// Option i sets bit 31 - i, so index 0 lands on the sign bit. With only options 0 and 31
		// on, the result is 0x80000001, which is negative as an int. Only the first 32 entries are
		// read: a shorter list makes get(i) throw IndexOutOfBoundsException, and entries after the
		// 32nd are ignored.
		int optFlg = 0;
		for (int i = 0; i < 32; i++) {
			int status = 0;
			if (optionList.get(i).getOptStatus()) {
				status = 1;
				status = status << (32 - (i + 1));
				optFlg = optFlg | status;
			}
		}
		return optFlg;
	}

	/**
	 * Get lead time
	 */
	@Override
	public int getLeadTime() {
		// The same constant is returned every time; no input changes it.
		int leadTime = 5;
		return leadTime;
	}
}
