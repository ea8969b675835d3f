/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDTargetPort_Fiber extends lanvivan.serverux.dataimpl.EXDTargetPort {

	private static final long serialVersionUID = 1L;

	private short ioTov;

	private short pathWatch;

	private short qdepth;

	private int subsystemId;

	public EXDTargetPort_Fiber() {
	}

	public EXDTargetPort_Fiber(lanvivan.serverux.dataimpl.EXDTargetPort_Fiber rmiExdTargetPortInfo) {
		this.ioTov = rmiExdTargetPortInfo.ioTov;
		this.pathWatch = rmiExdTargetPortInfo.pathWatch;
		this.qdepth = rmiExdTargetPortInfo.qdepth;
		this.subsystemId = rmiExdTargetPortInfo.subsystemId;
	}

	public short getIoTov() {
		return ioTov;
	}

	public short getPathWatch() {
		return pathWatch;
	}

	public short getQdepth() {
		return qdepth;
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
