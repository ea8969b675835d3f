/*
 * Confirmation data controller for forcible blocking that keeps the parent's models and, once they
 * are built, adds an empty simple model under the forcibly key.
 */
package lanvivan.sn2.controller.wizard.forcibly.blockead;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

public class SJctrForciblyBlockeadConfirmDC extends SJctrBlockeadConfirmDC implements SJctrForciblyMacro {

	@Override
	protected void initDataModel() {
		super.initDataModel();
		addDataObjectModel(KEY_FORCIBLY, new SJctrSimpleDataModel());
	}
}
