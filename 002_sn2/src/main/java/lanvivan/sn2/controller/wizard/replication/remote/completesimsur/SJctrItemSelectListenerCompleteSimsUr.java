/*
 * Listens for item selection. When an item becomes selected, it asks the event source to build the
 * Sim-completion sub-wizard by firing MAKE_WIZARD with that class as the only parameter.
 */
package lanvivan.sn2.controller.wizard.replication.remote.completesimsur;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCompleteSimsUr implements
				SJctrItemSelectListener {
	/**
	 * 選択チェックが入った場合、SJctrCompleteSimsUrSubWizardのウィザード作成を通知する
	 * 
	 * @param event 選択イベント
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection does nothing, so only a newly checked item creates the wizard.
		if (!event.isSelect()) {
			return;
		}
		
		ArrayList<Object> param = new ArrayList<Object>();
	
		param.add(SJctrCompleteSimsUrSubWizard.class);
	
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
