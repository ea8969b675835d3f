package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.HURgetHistory1Log;

/**
 *
 * UR history entry of the remote histories.<br>
 */
public class SJctrRemoteHistoriesUrInfo extends SJctrRemoteHistoriesBaseInfo {

	private static final long serialVersionUID = -7623686750817310393L;
	
	/** Local journal ID. */
	protected int localJournalId = -1;
	
	/** Local mirror ID. */
	protected int localMirrorId = -1;
	
	/** Operation. */
	protected String operation = "";
	
	/** Extended consistency group ID. */
	protected int exctgid = -1;
	
	/**
	 * Constructor.
	 * @param _urHistInfo source history log
	 */
	public SJctrRemoteHistoriesUrInfo(HURgetHistory1Log _urHistInfo) {
		operationDate = _urHistInfo.operationDate;
		// ownVOL uses the same three-byte split: bits 16-23, 8-15 and 0-7.
		localLdevIndex.setLdevIndex((short)((_urHistInfo.ownVOL & 0x00ff0000) >>> 16), (short)((_urHistInfo.ownVOL & 0x0000ff00) >>> 8), (short)(_urHistInfo.ownVOL & 0x000000ff));
		localProvType = _urHistInfo.ownSign;
		localJournalId = _urHistInfo.jnlGrp;
		localMirrorId = _urHistInfo.mirrorID;

		// pairVOL is split the same way as ownVOL.
		remoteLdevIndex.setLdevIndex((short)((_urHistInfo.pairVOL & 0x00ff0000) >>> 16), (short)((_urHistInfo.pairVOL & 0x0000ff00) >>> 8), (short)(_urHistInfo.pairVOL & 0x000000ff));
		remoteProvType = _urHistInfo.pairSign;

		operation = _urHistInfo.operation;
		
		// Copy time is taken as text from the log, with no conversion.
		copyTime = _urHistInfo.copyTime;
		// The value is copied as given, so the -1 default is replaced even when the log holds no
		// group.
		this.exctgid = _urHistInfo.exctg;
	}

	/**
	 * @return localJournalId
	 */
	public int getLocalJournalId() {
		return localJournalId;
	}
	/**
	 * @param _localJournalId localJournalId
	 */
	public void setLocalJournalId(int _localJournalId) {
		this.localJournalId = _localJournalId;
	}
	
	/**
	 * @return localMirrorId
	 */
	public int getLocalMirrorId() {
		return localMirrorId;
	}
	/**
	 * @param _localMirrorId localMirrorId
	 */
	public void setLocalMirrorId(int _localMirrorId) {
		this.localMirrorId = _localMirrorId;
	}
	
	/**
	 * @return operation
	 */
	public String getOperation() {
		return operation;
	}
	/**
	 * @param _operation operation
	 */
	public void setOperation(String _operation) {
		this.operation = _operation;
	}

	/**
	 * @return exctgid
	 */
	public int getExctgId() {
		return exctgid;
	}
	
	/**
	 * @param _exctgid exctgid
	 */
	public void setExctgId(int _exctgid) {
		this.exctgid = _exctgid;
	}
}
