/*
 * Sub-wizard for editing external iSCSI targets: it has one data-collection step,
 * SJctrEditExtiSCSITargetDC, sets its confirm step class, and supplies the task name from TITLE.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import lanvivan.sn2.controller.com.SJctrGuidance;

public class SJctrEditExtiSCSITargetSubWizard extends SJctrEditExtWwnsSubWizard {
    public static final String 	TITLE = "EDIT_EXT_ISCSI_TARGETS";

	public SJctrEditExtiSCSITargetSubWizard() {
		super();
		CONFIRM_DC = SJctrEditExtiSCSITargetConfirmDC.class;
	}
	@Override
	public Class<?>[] getClassList() {
		final Class<?>[] clsList = new Class<?>[] {
			SJctrEditExtiSCSITargetDC.class,
		};
		return clsList;
	}
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
