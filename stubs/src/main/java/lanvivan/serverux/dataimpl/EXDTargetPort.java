/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDTargetPort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private boolean configured;

	private java.lang.String dispTargetPortAddress;

	private int id;

	private int subsystemId;

	public java.lang.String getDispTargetPortAddress() {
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

	public void setId(int arg0) {
		this.id = arg0;
	}
}
