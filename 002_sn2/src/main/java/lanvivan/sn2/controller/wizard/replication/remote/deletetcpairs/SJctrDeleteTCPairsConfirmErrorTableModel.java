/*
 * Error table model that carries the delete mode, which stays -1 until the confirmation controller
 * sets it from the confirmation data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

public class SJctrDeleteTCPairsConfirmErrorTableModel extends SJctrErrorTableModel {
	
	// Delete Mode
	private int deleteMode = -1;
	
	public int getDeleteMode() {
		return deleteMode;
	}
	public void setDeleteMode(int mode) {
		this.deleteMode = mode;
	}
}
