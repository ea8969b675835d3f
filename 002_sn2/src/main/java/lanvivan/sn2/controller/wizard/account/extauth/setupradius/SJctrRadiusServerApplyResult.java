package lanvivan.sn2.controller.wizard.account.extauth.setupradius;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Carries the function, module and error codes of a RADIUS apply outcome as a distinct SJctrError
 * subtype that adds nothing of its own.
 */
public class SJctrRadiusServerApplyResult extends SJctrError {
    
    public SJctrRadiusServerApplyResult (int func, int module, int error) {
        super(func, module, error);
    }
}
