/*
 * Data controller for the forcible spare drive assignment step. It takes its display name from the
 * PG guidance entry for the forcible title and adds an empty model under the forcibly key after
 * the parent's models.
 */
package lanvivan.sn2.controller.wizard.forcibly.assignSpareDrives;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsDC;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

public class SJctrForciblyAssignSpareDrivesDC extends SJctrAssignSDsDC implements SJctrForciblyMacro {
	
	@Override
	public String getDispName(){
		return getComUtility().getGuidance(ID_PG, TITLE_FORCIBLY_ASSIGN_SPARE_DRIVES);
	}
	
	@Override
	protected void initDataModel() {
		super.initDataModel();
		addDataObjectModel(KEY_FORCIBLY, new SJctrSimpleDataModel());
	}

}
