/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetTargetPort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private short ioTov;

	private short pathWatch;

	private short qdepth;

	private int result;

	private int subsystemId;

	public int getResult() {
		return result;
	}

	public void setId(int arg0) {
		this.id = arg0;
	}

	public void setIoTov(short arg0) {
		this.ioTov = arg0;
	}

	public void setPathWatch(short arg0) {
		this.pathWatch = arg0;
	}

	public void setQdepth(short arg0) {
		this.qdepth = arg0;
	}

	public void setSubsystemId(int arg0) {
		this.subsystemId = arg0;
	}
}
