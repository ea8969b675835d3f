/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPhysicalPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean configured;

	private int id;

	private short initiatorPortId;

	private int targetPortId;

	public EXDPhysicalPath() {
	}

	public EXDPhysicalPath(int id, short initiatorPortId, int targetPortId) {
		this.id = id;
		this.initiatorPortId = initiatorPortId;
		this.targetPortId = targetPortId;
	}

	public int getId() {
		return id;
	}

	public boolean isConfigured() {
		return configured;
	}

	public short referInitiatorPortId() {
		return initiatorPortId;
	}

	public int referTargetPortId() {
		return targetPortId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTargetPortId(int targetPortId) {
		this.targetPortId = targetPortId;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}

	public void setInitiatorPortId(short initiatorPortId) {
		this.initiatorPortId = initiatorPortId;
	}
}
