/*
 * Serializable table row pairing a parity group's detail record with the CU list built for it.
 * toString delegates to the detail record, so pgDetailInfo must be set before a row is shown as
 * text.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Data object for all Parity Group table on "Select by Array Groups".
 */
public class SJctrSelectByParityGroupsPGDetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	protected SJmoPgDetail pgDetailInfo;
	protected List<SJctrMonitorCUInfo> cusInfo;

	/**
	 * Starts with an empty CU list, so getCusInfo is non-null unless setCusInfo is passed null.
	 */
	public SJctrSelectByParityGroupsPGDetailData() {
		cusInfo = new ArrayList<SJctrMonitorCUInfo>();
	}

	public SJmoPgDetail getPgDetailInfo() {
		return pgDetailInfo;
	}

	public void setPgDetailInfo(SJmoPgDetail pgDetailInfo) {
		this.pgDetailInfo = pgDetailInfo;
	}

	public List<SJctrMonitorCUInfo> getCusInfo() {
		return cusInfo;
	}

	/**
	 * Keeps the given list itself rather than a copy, so sorting it elsewhere, as the property
	 * dialog does, changes this row.
	 */
	public void setCusInfo(List<SJctrMonitorCUInfo> cusInfo) {
		this.cusInfo = cusInfo;
	}

	public String toString() {
		return pgDetailInfo.toString();
	}

}
