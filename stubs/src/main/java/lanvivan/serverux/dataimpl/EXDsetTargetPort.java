/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetTargetPort implements Serializable {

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

	public void setId(int id) {
		this.id = id;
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

	public void setSubsystemId(int subsystemId) {
		this.subsystemId = subsystemId;
	}

	public int getId() {
		return id;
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

	public void setResult(int result) {
		this.result = result;
	}

	public int getSubsystemId() {
		return subsystemId;
	}
}
