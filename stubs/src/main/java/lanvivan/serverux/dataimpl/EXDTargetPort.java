/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDTargetPort implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean configured;

	private String dispTargetPortAddress;

	private int id;

	private int subsystemId;

	public EXDTargetPort() {
	}

	public EXDTargetPort(EXDTargetPort src) {
		this.configured = src.configured;
		this.dispTargetPortAddress = src.dispTargetPortAddress;
		this.id = src.id;
		this.subsystemId = src.subsystemId;
	}

	public String getDispTargetPortAddress() {
		return dispTargetPortAddress;
	}

	public int getId() {
		return id;
	}

	public boolean isConfigured() {
		return configured;
	}

	public int referSubsystemId() {
		return subsystemId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSubsystemId(int subsystemId) {
		this.subsystemId = subsystemId;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}

	public void setDispTargetPortAddress(String dispTargetPortAddress) {
		this.dispTargetPortAddress = dispTargetPortAddress;
	}
}
