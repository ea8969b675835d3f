/*
 * Pairs a func, module and error code with the SJmoPgIndex key they belong to, so each per-path
 * apply result can be matched back to its entry.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrEditExtPathGrpsApplyResult extends SJctrError{
	public static int APPLY_RESULT_NORMAL			= 0;
	public static int APPLY_RESULT_UNEXECUTED		= 6537;

	SJmoPgIndex	keyObj = null;

	public SJctrEditExtPathGrpsApplyResult(int func, int module, int error,
			SJmoPgIndex keyObj){
		super(func, module, error);
		this.keyObj = keyObj;
	}

    public SJmoPgIndex getKeyObj() {
		return keyObj;
	}
}
