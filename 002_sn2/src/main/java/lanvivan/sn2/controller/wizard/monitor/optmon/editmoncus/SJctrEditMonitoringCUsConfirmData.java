/*
 * Serializable holder of the confirmation inputs for editing monitoring CUs: the CUs to release,
 * the CUs to monitor, the fetched monitoring status and the warning flag. Getters and setters
 * store and return the references as given.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**************************************************************************************************
 * Input/output data class to confirmation of Edit monitoring CUs.
 *************************************************************************************************/
public class SJctrEditMonitoringCUsConfirmData implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * List of non-monitoring CU.
	 */
	private List<SJctrMonitorCUInfo> nonmonitorCus;
	
	/**
	 * List of monitoring CU.
	 */
	private List<SJctrMonitorCUInfo> monitorCus;
	
	/**
	 * Information of monitoring setting status.
	 */
	private List<SJmoThroughRmiData> monMonitoringInfo;

	/**
	 * Flag to view warning message.
	 */
	private int viewWarningMsg;
	
	/**
	 * SJctrEditMonitoringCUsAC removes these CU numbers from the currently monitored set.
	 */
	public List<SJctrMonitorCUInfo> getNonmonitorCus() {
		return nonmonitorCus;
	}

	public void setNonmonitorCus(List<SJctrMonitorCUInfo> nonmonitorCus) {
		this.nonmonitorCus = nonmonitorCus;
	}

	/**
	 * These CUs are added after the removals and only if absent, so a CU in both lists ends up
	 * monitored.
	 */
	public List<SJctrMonitorCUInfo> getMonitorCus() {
		return monitorCus;
	}

	public void setMonitorCus(List<SJctrMonitorCUInfo> monitorCus) {
		this.monitorCus = monitorCus;
	}

	/**
	 * Only element 0 is read by SJctrEditMonitoringCUsAC.getSetList, which casts its RMI object to
	 * MonMonitoringInfoLDKC.
	 */
	public List<SJmoThroughRmiData> getMonMonitoringInfo() {
		return monMonitoringInfo;
	}

	public void setMonMonitoringInfo(List<SJmoThroughRmiData> monMonitoringInfo) {
		this.monMonitoringInfo = monMonitoringInfo;
	}

	/**
	 * Stays 0 until set; the confirmation controller copies it unchanged into the warning checkbox
	 * model.
	 */
	public int getViewWarningMsg() {
		return viewWarningMsg;
	}

	public void setViewWarningMsg(int viewWarningMsg) {
		this.viewWarningMsg = viewWarningMsg;
	}
}
