/*
 * Supplies the apply step of pool initialization: a single default SetQSVFSInitialize command, a
 * fixed lead time of 15 and an empty result list.
 */
package lanvivan.sn2.controller.wizard.pool.initializepools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetQSVFSInitialize;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * プールの初期化の設定コマンドを送信する、アクションコントローラです。<br>
 * 
 *
 */
public class SJctrInitializePoolsAC extends SJctrApplyController {

	@Override
	public ArrayList<?> getSetList() {
		//Set型のクラスをListに格納してセットします
		ArrayList<SetQSVFSInitialize> applyList = new ArrayList<SetQSVFSInitialize>();
		SetQSVFSInitialize setInitial = new SetQSVFSInitialize();
		// The list always holds exactly one command, and no pool selection is passed in.
		applyList.add(setInitial);

		return applyList;
	}

	@Override
	public int getLeadTime() {
		int iLeadTime = 15;
		return iLeadTime;
	}

	@Override
	protected List<SJctrError> getResultData() {
		// Nothing is read from the result, so no per-item errors are reported.
		List<SJctrError> applyRslt = new ArrayList<SJctrError>();
		return applyRslt;
	}

}
