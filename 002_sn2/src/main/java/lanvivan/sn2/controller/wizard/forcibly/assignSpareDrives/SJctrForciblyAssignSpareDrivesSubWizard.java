/*
 * Sub-wizard for forcible spare drive assignment that puts the forcible variants into the
 * inherited flow: one step class, a PG task name guidance and the forcible confirmation
 * controller.
 */
package lanvivan.sn2.controller.wizard.forcibly.assignSpareDrives;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

public class SJctrForciblyAssignSpareDrivesSubWizard extends SJctrAssignSDsSubWizard implements SJctrForciblyMacro {
	@Override
	public Class<?>[] getClassList() {
		// The wizard has exactly one step, the forcible data controller, in place of the parent's
		// step list.
		Class<?>[] clsList = {
				SJctrForciblyAssignSpareDrivesDC.class
		};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance(){
		SJctrGuidance guidance = new SJctrGuidance(ID_PG, TITLE_FORCIBLY_ASSIGN_SPARE_DRIVES);
		return guidance;
	}
	
	public Class<?> getConfirmDcClass(){
		return SJctrForciblyAssignSpareDrivesConfirmDC.class;
	}
}
