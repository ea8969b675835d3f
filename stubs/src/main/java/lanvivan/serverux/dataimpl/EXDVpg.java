/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDVpg implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int fb4;

	private int iFB4;

	private int iPG;

	private int id;

	private short numOfLdev;

	private int pathGroupId;

	private int pathGrpId1;

	private lanvivan.serversx.data.RJiLDEVIndex startLdev;

	private lanvivan.serversx.data.RJiLDEVIndex startLdevId;

	private int volId;

	private int vpg;

	public EXDVpg() {
	}

	public EXDVpg(int volId, int fb4, int vpg, int pathGrpId1, short numOfLdev, lanvivan.serversx.data.RJiLDEVIndex startLdev) {
		this.volId = volId;
		this.fb4 = fb4;
		this.vpg = vpg;
		this.pathGrpId1 = pathGrpId1;
		this.numOfLdev = numOfLdev;
		this.startLdev = startLdev;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getId() {
		return id;
	}

	public short getNumOfLdev() {
		return numOfLdev;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getStartLdevId() {
		return startLdevId;
	}

	public int referPathGroupId() {
		return pathGroupId;
	}
}
