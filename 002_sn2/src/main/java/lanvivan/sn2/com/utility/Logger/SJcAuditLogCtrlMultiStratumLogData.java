/*
 * Holds one record for the multi-stratum printer: an indentation level, default 1, and an ordered
 * list of info strings appended by addInfo. getInfoList returns the live list, not a copy.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class SJcAuditLogCtrlMultiStratumLogData {
	private int stratumLevel = 1;
	private List<String> infoList = new ArrayList<String>();
	
	public SJcAuditLogCtrlMultiStratumLogData() {}

	public void setStratumLevel(int stratumLevel) {
		this.stratumLevel = stratumLevel;
	}

	public int getStratumLevel() {
		return this.stratumLevel;
	}

	public List<String> getInfoList() {
		return this.infoList;
	}

	public void addInfo(String info) {
		this.infoList.add(info);
	}
}
