/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * No field is ever assigned in this stub, so each getter returns false or zero for a new instance.
 * Only deserialization can fill them.
 */
public class RJiPGInfoDetail2 implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPGInfoDetail2, lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	private boolean BOdmSetting;

	private boolean BVirtMode;

	private boolean BVirtSupport;

	private short CLPR;

	private int HDDType;

	private int HDDrpm;

	private int IFB4;

	private int IPG;

	private int baseEmulationType;

	private int copybackMode;

	private int driveType;

	private int quickFormatCount;

	private int raidLevel;

	public boolean getBOdmSetting() {
		return BOdmSetting;
	}

	public boolean getBVirtMode() {
		return BVirtMode;
	}

	public boolean getBVirtSupport() {
		return BVirtSupport;
	}

	public int getBaseEmulationType() {
		return baseEmulationType;
	}

	public short getCLPR() {
		return CLPR;
	}

	public int getCopybackMode() {
		return copybackMode;
	}

	public int getDriveType() {
		return driveType;
	}

	public int getHDDType() {
		return HDDType;
	}

	public int getHDDrpm() {
		return HDDrpm;
	}

	public int getIFB4() {
		return IFB4;
	}

	public int getIPG() {
		return IPG;
	}

	public int getQuickFormatCount() {
		return quickFormatCount;
	}

	public int getRaidLevel() {
		return raidLevel;
	}
}
