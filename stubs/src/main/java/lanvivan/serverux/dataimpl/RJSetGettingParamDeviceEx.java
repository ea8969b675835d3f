/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJSetGettingParamDeviceEx implements java.io.Serializable, lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx {

	private static final long serialVersionUID = 1L;

	private boolean BAOUVvolDevice;

	private boolean BExternalDevice;

	private boolean BExternalMFDevice;

	private boolean BInternalDevice;

	private boolean BQSVvolDevice;

	public boolean isBExternalDevice() {
		return BExternalDevice;
	}

	public boolean isBInternalDevice() {
		return BInternalDevice;
	}

	public void setBAOUVvolDevice(boolean BAOUVvolDevice) {
		this.BAOUVvolDevice = BAOUVvolDevice;
	}

	public void setBExternalDevice(boolean BExternalDevice) {
		this.BExternalDevice = BExternalDevice;
	}

	public void setBExternalMFDevice(boolean BExternalMFDevice) {
		this.BExternalMFDevice = BExternalMFDevice;
	}

	public void setBInternalDevice(boolean BInternalDevice) {
		this.BInternalDevice = BInternalDevice;
	}

	public void setBQSVvolDevice(boolean BQSVvolDevice) {
		this.BQSVvolDevice = BQSVvolDevice;
	}
}
