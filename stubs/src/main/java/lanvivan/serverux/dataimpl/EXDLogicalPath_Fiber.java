/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDLogicalPath_Fiber extends lanvivan.serverux.dataimpl.EXDLogicalPath {

	private static final long serialVersionUID = 1L;

	private int arg1;

	private int arg3;

	private int lun;

	private byte pathCnt;

	private int physicalPath;

	public EXDLogicalPath_Fiber() {
	}

	public EXDLogicalPath_Fiber(lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber arg0) {
		this.arg1 = arg0.arg1;
		this.arg3 = arg0.arg3;
		this.lun = arg0.lun;
		this.pathCnt = arg0.pathCnt;
		this.physicalPath = arg0.physicalPath;
	}

	public EXDLogicalPath_Fiber(int physicalPath, int arg1, byte pathCnt, int arg3) {
		this.physicalPath = physicalPath;
		this.arg1 = arg1;
		this.pathCnt = pathCnt;
		this.arg3 = arg3;
	}

	public int getLun() {
		return lun;
	}
}
