/*
 * Allows forcible spare drive assignment only when the inherited spare drive checks pass and the
 * session runs on the local host.
 */
package lanvivan.sn2.controller.wizard.forcibly.assignSpareDrives;

import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com.SJctrAssignSDsAuthorize;

public class SJctrForciblyAssignSpareDrivesAuthorize extends SJctrAssignSDsAuthorize {

	@Override
	public boolean chkResource() {
		boolean rtn = super.chkResource();
		rtn &= this.getContainer().getSystemParamContainer().isLocalHost();
		return rtn;
	}
}
