/*
 * Serializable value object for one system option row: a number and a name fixed at construction,
 * plus an on/off status that setOptStatus can change later.
 */
package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.io.Serializable;

public class SJctrSNSystemOptionInfo implements Serializable {
	private static final long serialVersionUID = 4056252669263156696L;
	private int index;
	private String optName;
	private boolean status;
	
	/**
	 * The no argument is stored as the index that getOptIndex returns.
	 */
	public SJctrSNSystemOptionInfo(int no, String optName, boolean stat) {
		this.index = no;
		this.optName = optName;
		this.status = stat;
	}
	
	public int getOptIndex() { return this.index; }
	public String getOptName() { return this.optName; }
	public boolean getOptStatus() { return this.status; }
	public void setOptStatus(boolean stat) { this.status = stat; }

	
}
