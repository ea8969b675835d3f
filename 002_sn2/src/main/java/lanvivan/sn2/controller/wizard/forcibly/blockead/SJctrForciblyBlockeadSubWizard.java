/*
 * Sub-wizard for forcible blocking that reuses the inherited blocking flow, titles the task from
 * the CVS guidance entry for forcible block and confirms through the forcible confirmation
 * controller.
 */
package lanvivan.sn2.controller.wizard.forcibly.blockead;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyMacro;

public class SJctrForciblyBlockeadSubWizard extends SJctrBlockeadSubWizard implements SJctrForciblyMacro {

	 @Override
	  public SJctrGuidance getTaskNameGuidance() {
	    return new SJctrGuidance(ID_CVS, TITLE_FORCIBLY_BLOCK);
	  }

	  @Override
	  public Class<?> getConfirmClass() {
	    return SJctrForciblyBlockeadConfirmDC.class;
	  }
}
