/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.serversx.data.RJiLDEVIndex;

public class EXDVpg implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iFB4;

	private int iPG;

	private int id;

	private short numOfLdev;

	private int pathGroupId;

	private RJiLDEVIndex startLdevId;

	public EXDVpg() {
	}

	public EXDVpg(int id, int iFB4, int iPG, int pathGroupId, short numOfLdev, RJiLDEVIndex startLdevId) {
		this.id = id;
		this.iFB4 = iFB4;
		this.iPG = iPG;
		this.pathGroupId = pathGroupId;
		this.numOfLdev = numOfLdev;
		this.startLdevId = startLdevId;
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

	public RJiLDEVIndex getStartLdevId() {
		return startLdevId;
	}

	public int referPathGroupId() {
		return pathGroupId;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNumOfLdev(short numOfLdev) {
		this.numOfLdev = numOfLdev;
	}

	public void setPathGroupId(int pathGroupId) {
		this.pathGroupId = pathGroupId;
	}

	public void setStartLdevId(RJiLDEVIndex startLdevId) {
		this.startLdevId = startLdevId;
	}
}
