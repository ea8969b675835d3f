/*
 * Authorization panel controller for the host properties dialog; both overrides return the iSCSI
 * authorize base result unchanged.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * Authorize Panel data controller.
 *
 */
public class SJctrHostPropertiesAuthorize extends SJctrIscsiAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		return ret;
	}

	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		return ret;
	}

}
