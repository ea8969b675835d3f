/*
 * Opens the shred-interrupt wizard when an item is selected. It fires a MAKE_WIZARD message from
 * the event source with a one-element list holding the SJctrInterruptShreddingTaskSubWizard class.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * シュレッドタスク中断Wizard表示リスナー実装クラス
 */
public class SJctrItemSelectListenerInterruptShreddingTask implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// A deselection event returns here and fires nothing.
		if (!event.isSelect()) {
			return;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrInterruptShreddingTaskSubWizard.class);
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
