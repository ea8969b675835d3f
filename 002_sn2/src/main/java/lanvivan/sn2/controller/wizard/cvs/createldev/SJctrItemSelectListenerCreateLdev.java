/*
 * When an item becomes selected, asks the event's source model to build the create-LDEV wizard. It
 * does this by firing MAKE_WIZARD with a one-element list holding SJctrCreateLdevSubWizard.class.
 * Deselection is ignored.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCreateLdev implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		if (!event.isSelect()) {
			//選択されていない場合は処理しない。
			return;
		}

		//ウィザードを起動する処理を行う
		ArrayList<Object> param = new ArrayList<Object>();
		// The list carries the wizard's class object, not an instance.
		param.add(SJctrCreateLdevSubWizard.class);
		//SubWizardを展開する処理を行う
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
