/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDLogicalPath_Fiber extends EXDLogicalPath {

	private static final long serialVersionUID = 1L;

	private int lun;

	private int pathStatus;

	public EXDLogicalPath_Fiber() {
	}

	public EXDLogicalPath_Fiber(EXDLogicalPath_Fiber src) {
		super(src);
		this.lun = src.lun;
		this.pathStatus = src.pathStatus;
	}

	public EXDLogicalPath_Fiber(int physicalPathID, int lun, byte priority, int pathStatus) {
		setPhysicalPathID(physicalPathID);
		this.lun = lun;
		setPriority(priority);
		this.pathStatus = pathStatus;
	}

	public int getLun() {
		return lun;
	}

	public void setLun(int lun) {
		this.lun = lun;
	}
}
