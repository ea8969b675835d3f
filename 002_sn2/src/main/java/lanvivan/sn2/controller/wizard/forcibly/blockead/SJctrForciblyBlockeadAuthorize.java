/*
 * Allows forcible blocking only when the inherited blocking checks pass and the session is on the
 * local host, read through the container field inherited from the parent.
 */
package lanvivan.sn2.controller.wizard.forcibly.blockead;

import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize;

public class SJctrForciblyBlockeadAuthorize extends SJctrBlockeadAuthorize {

	@Override
	public boolean chkResource() {
		boolean rtn = super.chkResource();
		rtn &= _container.getSystemParamContainer().isLocalHost();
		return rtn;
	}

}
