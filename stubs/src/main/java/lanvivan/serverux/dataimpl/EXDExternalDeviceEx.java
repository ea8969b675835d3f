/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalDeviceEx extends EXDExternalDevice {

	private static final long serialVersionUID = 1L;

	private boolean configured;

	private boolean settableALUA;

	private boolean support;

	public EXDExternalDevice cloneSC() {
		try {
			return (EXDExternalDeviceEx) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public boolean isConfigured() {
		return configured;
	}

	public boolean isSettableALUA() {
		return settableALUA;
	}

	public boolean isSupport() {
		return support;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}

	public void setSettableALUA(boolean settableALUA) {
		this.settableALUA = settableALUA;
	}

	public void setSupport(boolean support) {
		this.support = support;
	}
}
