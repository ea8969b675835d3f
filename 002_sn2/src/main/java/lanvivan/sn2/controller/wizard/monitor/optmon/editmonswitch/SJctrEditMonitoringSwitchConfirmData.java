/*
 * Carries the edit page's choices through the cache to the confirmation page and the apply step,
 * as a serializable holder of three values.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.io.Serializable;

public class SJctrEditMonitoringSwitchConfirmData implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	private boolean monSwitch;
	/**
	 * Interval in seconds.
	 */
	private int Interval;
	/**
	 * 1 asks the confirmation page to show a warning, and 0 hides it.
	 */
	private int viewWarningMsg;

	public SJctrEditMonitoringSwitchConfirmData(){
	}

	public boolean isMonSwitch() {
		return monSwitch;
	}

	public void setMonSwitch(boolean monSwitch) {
		this.monSwitch = monSwitch;
	}

	public int getInterval() {
		return Interval;
	}

	public void setInterval(int interval) {
		Interval = interval;
	}

	public int getViewWarningMsg() {
		return viewWarningMsg;
	}

	public void setViewWarningMsg(int viewWarningMsg) {
		this.viewWarningMsg = viewWarningMsg;
	}
}
