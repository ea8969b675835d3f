/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDTargetPort_Fiber extends EXDTargetPort {

	private static final long serialVersionUID = 1L;

	private short ioTov;

	private short pathWatch;

	private short qdepth;

	public EXDTargetPort_Fiber() {
	}

	public EXDTargetPort_Fiber(EXDTargetPort_Fiber rmiExdTargetPortInfo) {
		super(rmiExdTargetPortInfo);
		this.ioTov = rmiExdTargetPortInfo.ioTov;
		this.pathWatch = rmiExdTargetPortInfo.pathWatch;
		this.qdepth = rmiExdTargetPortInfo.qdepth;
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

	public void setIoTov(short ioTov) {
		this.ioTov = ioTov;
	}

	public void setPathWatch(short pathWatch) {
		this.pathWatch = pathWatch;
	}

	public void setQdepth(short qdepth) {
		this.qdepth = qdepth;
	}
}
