/*
 * On selection only, asks the source model to fire the generic MAKE_WIZARD notification with
 * SJctrRekeyCekSubWizard as its parameter.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekSubWizard;

public class SJctrItemSelectListenerRekeyCEK2
		implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if( !event.isSelect() ) {return; }

		// The parameter list holds just one element: the wizard's Class object, not an instance of
		// it.
		ArrayList<Object> param = new ArrayList<>();
		param.add(SJctrRekeyCekSubWizard.class);

		event.getSource() .fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
