package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Apply result of an external volume operation.
 *
 */
public class SJctrMainteExtVolsApplyResult extends SJctrError {

  /**
   * Arguments are passed to SJctrError unchanged.
   */
  public SJctrMainteExtVolsApplyResult(final int func, final int module, final int error) {
    super(func, module, error);
  }
}
