/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalDeviceEx extends lanvivan.serverux.dataimpl.EXDExternalDevice {

	private static final long serialVersionUID = 1L;

	private boolean configured;

	private boolean settableALUA;

	private boolean support;

	public lanvivan.serverux.dataimpl.EXDExternalDevice cloneSC() {
		return null;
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
}
