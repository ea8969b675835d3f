/*
 * When an item becomes selected, fires a MAKE_WIZARD message naming SJctrMapLUNsSubWizard with no
 * parameter map. Deselection is ignored.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

// Item選択時(trueのみ) MapLUNsSubWizard の作成を通知する
public class SJctrItemSelectListenerMapLuns implements SJctrItemSelectListener {
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		//true以外動作しない
		boolean isSelect = event.isSelect();

		if ( isSelect == false ) {
			return;
		}
		
		//invoke
		ArrayList<Object> param = new ArrayList<Object>();
		// Only the wizard class is passed, so the wizard receives no selected rows through this
		// message.
		param.add(SJctrMapLUNsSubWizard.class);
		
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
