/*
 * Opens the restore-keys sub-wizard when an item is selected. It sends MAKE_WIZARD with the wizard
 * class through the event's source. Deselection is ignored, so only a positive selection starts
 * the wizard.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerRestoreKeys implements SJctrItemSelectListener {
	
	/*============================================================================*/
	/* Public Method																*/
	/*============================================================================*/
	/**
	 * 選択が変更されたときの処理
	 * 
	 * @param event SJctrItemSelectEvent
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		
		// 選択解除時は何もしない
		if (!event.isSelect()) {
			// 選択解除時
			return;
		}
		
		//	Wizardを起動する
		ArrayList<Object> param = new ArrayList<Object>();
		// The single parameter is the wizard's Class object, so the receiver gets the type to
		// build rather than an instance.
		param.add(SJctrRestoreKeysSubWizard.class);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
