package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.io.Serializable;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *
 * Base data of a remote copy history entry.
 */
public class SJctrRemoteHistoriesBaseInfo implements Serializable {

	/**
	 * The serialized form of the subclasses also depends on this class's fields. Changing the
	 * fields without changing this value lets old streams deserialize into a mismatched layout.
	 */
	private static final long serialVersionUID = 8613917356618027214L;
	
	/** Operation date. */
	protected String operationDate = "";

	/** Local LDEV index. */
	protected SJmoLdevIndex localLdevIndex = null;
	
	/** Local provisioning type. */
	protected String localProvType = "";
	
	/** Remote LDEV index. */
	protected SJmoLdevIndex remoteLdevIndex = null;
	
	/** Remote provisioning type. */
	protected String remoteProvType = "";
	
	/** Copy time. */
	protected String copyTime = "";
	
	/**
	 * Constructor.
	 */
	public SJctrRemoteHistoriesBaseInfo() {
		// Both indexes are created here so that subclass constructors can call setLdevIndex on
		// them directly. Those constructors rely on the fields being non-null.
		localLdevIndex = new SJmoLdevIndex();
		remoteLdevIndex = new SJmoLdevIndex();
	}

	/**
	 * @return operationDate
	 */
	public String getOperationDate() {
		return operationDate;
	}
	/**
	 * @param _operationDate operationDate
	 */
	public void setOperationDate(String _operationDate) {
		this.operationDate = _operationDate;
	}
	
	/**
	 * @return localLdevIndex
	 */
	public SJmoLdevIndex getLocalLdevIndex() {
		return localLdevIndex;
	}
	/**
	 * @param _localLdevIndex localLdevIndex
	 */
	public void setLocalLdevIndex(SJmoLdevIndex _localLdevIndex) {
		// This replaces the instance created by the constructor. The setter does not block null,
		// so a later setLdevIndex call on the field can fail.
		this.localLdevIndex = _localLdevIndex;
	}
	
	/**
	 * @return localProvType
	 */
	public String getLocalProvType() {
		return localProvType;
	}
	/**
	 * @param _localProvType localProvType
	 */
	public void setLocalProvType(String _localProvType) {
		this.localProvType = _localProvType;
	}
	
	/**
	 * @return remoteLdevIndex
	 */
	public SJmoLdevIndex getRemoteLdevIndex() {
		return remoteLdevIndex;
	}
	/**
	 * @param _remoteLdevIndex remoteLdevIndex
	 */
	public void setRemoteLdevIndex(SJmoLdevIndex _remoteLdevIndex) {
		// As with the local index, a null here makes later use of the field fail.
		this.remoteLdevIndex = _remoteLdevIndex;
	}
	
	/**
	 * @return remoteProvType
	 */
	public String getRemoteProvType() {
		return remoteProvType;
	}
	/**
	 * @param _remoteProvType remoteProvType
	 */
	public void setRemoteProvType(String _remoteProvType) {
		this.remoteProvType = _remoteProvType;
	}
	
	/**
	 * @return copyTime
	 */
	public String getCopyTime() {
		return copyTime;
	}
	/**
	 * @param _copyTime copyTime
	 */
	public void setCopyTime(String _copyTime) {
		// Subclasses either assign copyTime directly or go through this setter. Either way it
		// holds display text, not a number.
		this.copyTime = _copyTime;
	}

}
