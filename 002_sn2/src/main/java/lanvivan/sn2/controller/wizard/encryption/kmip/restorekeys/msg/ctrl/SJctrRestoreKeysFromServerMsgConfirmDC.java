/*
 * Confirmation data controller for restoring keys from a server; it only passes the fixed
 * identifier 17870999 to its parent constructor.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg.ctrl;

import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerConfirmDC;

public class SJctrRestoreKeysFromServerMsgConfirmDC extends SJctrRestoreKeysFromServerConfirmDC{
	
	/**********************************************************************
	 * Constructor
	 */
	public SJctrRestoreKeysFromServerMsgConfirmDC(){
		super(17870999);
	}

}
