/*
 * Error that adds an mpbId to the function, module and error codes passed to SJctrError; the
 * constructor always replaces the -1 default.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * プロセッサーブレードオペレーションErrorクラス 
 */

public class SJctrMPBOperationError extends SJctrError {

	/**
	 * <code>serialVersionUID</code> 
	 */
	private static final long serialVersionUID = 7497074208545879647L;
	
	private int mpbId = -1;
	

	public SJctrMPBOperationError(int func, int module, int error, int mpbId) {
		super(func, module, error);
		
		this.mpbId = mpbId;
	}
	
	public int getMpbId(){
		return mpbId;
	}

}
