/*
 * Confirmation data controller for forcible spare drive assignment that keeps the parent's data
 * models and adds an empty simple model under the shared forcibly key.
 */
package lanvivan.sn2.controller.wizard.forcibly.assignSpareDrives;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

public class SJctrForciblyAssignSpareDrivesConfirmDC extends SJctrAssignSDsConfirmDC implements SJctrForciblyMacro{

	@Override
	protected void initDataModel() {
		// The parent models are built first, and the forcibly model is added on top of them.
		super.initDataModel();
		addDataObjectModel(KEY_FORCIBLY, new SJctrSimpleDataModel());
	}
}
