/*
 * Turns one RMCPHistory1Log record into a TC history entry for the remote histories table. It
 * copies the record's dates, local and remote volume numbers, provisioning types, operation code
 * and copy time into the entry's fields. Getters and setters then expose the copy start date and
 * the operation, which the base class does not carry.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.RMCPHistory1Log;

/**
 *
 * TC history entry of the remote histories.<br>
 */
public class SJctrRemoteHistoriesTcInfo extends SJctrRemoteHistoriesBaseInfo {
	private static final long serialVersionUID = -8034252159619949873L;

	/** Copy start date. */
	protected String copyStartDate = "";

	/** Operation. */
	protected int operation = -1;
	
	/**
	 * Constructor.
	 * @param _tcHistInfo source history log
	 */
	public SJctrRemoteHistoriesTcInfo(RMCPHistory1Log _tcHistInfo) {
		operationDate = _tcHistInfo.OperationDate;
		copyStartDate = _tcHistInfo.StartDate;

		// Splits the packed volume number into three bytes, taken from bits 16-23, 8-15 and 0-7.
		// For example, 0x012A3F gives 1, 42 and 63, and any bits above 23 are dropped.
		// localLdevIndex is not null here because the base constructor creates it first.
		localLdevIndex.setLdevIndex((short)((_tcHistInfo.OwnVOL & 0x00ff0000) >>> 16), (short)((_tcHistInfo.OwnVOL & 0x0000ff00) >>> 8), (short)(_tcHistInfo.OwnVOL & 0x000000ff));
		localProvType = _tcHistInfo.OwnVOLAttrib;

		remoteLdevIndex.setLdevIndex((short)((_tcHistInfo.PairVOL & 0x00ff0000) >>> 16), (short)((_tcHistInfo.PairVOL & 0x0000ff00) >>> 8), (short)(_tcHistInfo.PairVOL & 0x000000ff));
		remoteProvType = _tcHistInfo.PairVOLAttrib;

		operation = _tcHistInfo.Operation;
		
		// Copy time is stored as the record's string unchanged, unlike the HA entry, which formats
		// a second count itself.
		copyTime = _tcHistInfo.CopyTime;
	}

	/**
	 * @return copyStartDate.
	 */
	public String getCopyStartDate() {
		return copyStartDate;
	}
	/**
	 * @param _copyStartDate copyStartDate.
	 */
	public void setCopyStartDate(String _copyStartDate) {
		this.copyStartDate = _copyStartDate;
	}
	
	/**
	 * @return operation.
	 */
	public int getOperation() {
		return operation;
	}
	/**
	 * @param _operation operation.
	 */
	public void setOperation(int _operation) {
		this.operation = _operation;
	}
}
