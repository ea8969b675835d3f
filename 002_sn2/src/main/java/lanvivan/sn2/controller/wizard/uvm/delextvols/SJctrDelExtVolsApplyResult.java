package lanvivan.sn2.controller.wizard.uvm.delextvols;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Per-entry delete result kept in the result list; adds nothing to SJctrError.
 */
public class SJctrDelExtVolsApplyResult extends SJctrError {

	/**
	 * コンストラクタ
	 * @param func
	 * @param module
	 * @param error
	 */
	public SJctrDelExtVolsApplyResult(int func, int module, int error) {
		super(func, module, error);
	}


}
