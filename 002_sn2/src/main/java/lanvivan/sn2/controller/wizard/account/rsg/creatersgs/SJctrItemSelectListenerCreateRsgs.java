/*
 * When an item is selected, this listener asks the controller that sent the event to build the
 * resource group creation sub-wizard. It does so by firing a MAKE_WIZARD message whose only
 * parameter is that wizard's class. Deselection events are ignored.
 */
package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCreateRsgs implements SJctrItemSelectListener{

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		
		//選択時だけ
		if(event.isSelect()){
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrCreateRsgsSubWizard.class);
			
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
