/*
 * Error that adds a key object string and a resource group ID to the function, module and error
 * codes handled by SJctrError; the constructor sets both.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.SJctrError;

public class SJctrRsgOperationError extends SJctrError {
	
	private static final long serialVersionUID = -519761076491139851L;

	private String keyObj = null;
	
	private int rsgId = -1;
	
	public SJctrRsgOperationError(int func, int module, int error,
			String keyObj, int rsgId) {
		super(func, module, error);
		this.keyObj = keyObj;
		this.rsgId = rsgId;
	}

	
	public String getKeyObj() {
		return this.keyObj;
	}
	
	public int getRsgId() {
		return this.rsgId;
	}
	
}
