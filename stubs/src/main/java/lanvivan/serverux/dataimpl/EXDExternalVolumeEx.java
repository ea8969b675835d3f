/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalVolumeEx extends lanvivan.serverux.dataimpl.EXDExternalVolume {

	private static final long serialVersionUID = 1L;

	private boolean dDMAttribute;

	private int iBaseEmulationType;

	private java.lang.Object iomode;

	private short lBmode;

	private int pathGroupID;

	private boolean permittedALUA;

	private lanvivan.serverux.dataimpl.EXDExternalDeviceEx rmiExDevice;

	private short sCLPR;

	public EXDExternalVolumeEx() {
	}

	public EXDExternalVolumeEx(lanvivan.serverux.dataimpl.EXDExternalDeviceEx rmiExDevice) {
		this.rmiExDevice = rmiExDevice;
	}

	public lanvivan.serverux.dataimpl.EXDExternalVolumeEx cloneSC() {
		return null;
	}

	public java.lang.Object getIomode() {
		return iomode;
	}

	public short getLBmode() {
		return lBmode;
	}

	public boolean isDDMAttribute() {
		return dDMAttribute;
	}

	public boolean isPermittedALUA() {
		return permittedALUA;
	}

	public void setDDMAttribute(boolean arg0) {
		this.dDMAttribute = arg0;
	}

	public void setIBaseEmulationType(int arg0) {
		this.iBaseEmulationType = arg0;
	}

	public void setLBmode(short arg0) {
		this.lBmode = arg0;
	}

	public void setPathGroupID(int arg0) {
		this.pathGroupID = arg0;
	}

	public void setPermittedALUA(boolean arg0) {
		this.permittedALUA = arg0;
	}

	public void setSCLPR(short arg0) {
		this.sCLPR = arg0;
	}
}
