/*
 * Builds the apply list for the shred-interrupt wizard. getSetList returns one
 * DKCsetShreddingCancel created with argument 0, and getLeadTime gives the SJctrApplyController
 * base a fixed value of 10.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DKCsetShreddingCancel;
import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * シュレッドタスク中断の発行を行うAC
 * wizard上入力項目がないので入力チェックは無し
 */
public class SJctrInterruptShreddingTaskAC extends SJctrApplyController{

	/**
	 * インタラストシュレッドタスクを発行
	 */
	@Override
	public ArrayList<?> getSetList(){
		ArrayList<Object> applyList = new ArrayList<Object>();
		// This cancel request is the only entry in the list, and the wizard has no inputs that
		// could change it.
		DKCsetShreddingCancel shredCancel = new DKCsetShreddingCancel(0);
		applyList.add(shredCancel);

		return applyList;
	}

	@Override
	public int getLeadTime(){
		int leadTime = 10;

		return leadTime;
	}

}
