/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalVolumeEx extends EXDExternalVolume {

	private static final long serialVersionUID = 1L;

	private boolean dDMAttribute;

	private int iomode;

	private short lBmode;

	private boolean permittedALUA;

	public EXDExternalVolumeEx() {
	}

	public EXDExternalVolumeEx(EXDExternalDeviceEx externalDeviceInfo) {
		setExternalDeviceInfo(externalDeviceInfo);
	}

	public EXDExternalVolumeEx(EXDExternalDevice externalDeviceInfo, int pathGroupID, int iFB4, int iPG, short sSLPR, short sCLPR, int externalPortID, byte pathMode, int iBaseEmulationType, short lBmode, int iomode) {
		super(externalDeviceInfo, pathGroupID, iFB4, iPG, sSLPR, sCLPR, externalPortID, pathMode, iBaseEmulationType);
		this.lBmode = lBmode;
		this.iomode = iomode;
	}

	public EXDExternalVolumeEx cloneSC() {
		try {
			return (EXDExternalVolumeEx) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public int getIomode() {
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

	public void setDDMAttribute(boolean dDMAttribute) {
		this.dDMAttribute = dDMAttribute;
	}

	public void setLBmode(short lBmode) {
		this.lBmode = lBmode;
	}

	public void setPermittedALUA(boolean permittedALUA) {
		this.permittedALUA = permittedALUA;
	}

	public void setIomode(int iomode) {
		this.iomode = iomode;
	}
}
