/*
 * Opens the verification-interrupt wizard on item selection. It fires MAKE_WIZARD from the event
 * source with a one-element list holding the sub-wizard class from SJctrCVSMacro.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * 検証中断タスクWizard表示リスナー実装クラス
 */
public class SJctrItemSelectListenerInterruptVerificationTask 
	implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// A deselection event returns here and fires nothing.
		if(!event.isSelect()){
			return;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrCVSMacro.KEY_CLASS_INTERRUPT_VERIFICATION_TASK_SUBWIZARD);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
