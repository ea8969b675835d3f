/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetUsageLDEVInfEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int RIOUCK;

	private long[] allRIO;

	private int allWrite;

	private int cu;

	private int iniLength;

	private int iniRIO;

	private int iniTime;

	private int ldev;

	private int ldkc;

	private int outOfSync;

	private int[] pairSync;

	private int renewLength;

	private int renewRIO;

	private long[] renewTime;

	public long[] getAllRIO() {
		return allRIO;
	}

	public int getAllWrite() {
		return allWrite;
	}

	public int getCu() {
		return cu;
	}

	public int getIniLength() {
		return iniLength;
	}

	public int getIniRIO() {
		return iniRIO;
	}

	public int getIniTime() {
		return iniTime;
	}

	public int getLdev() {
		return ldev;
	}

	public int getLdkc() {
		return ldkc;
	}

	public int getOutOfSync() {
		return outOfSync;
	}

	public int[] getPairSync() {
		return pairSync;
	}

	public int getRIOUCK() {
		return RIOUCK;
	}

	public int getRenewLength() {
		return renewLength;
	}

	public int getRenewRIO() {
		return renewRIO;
	}

	public long[] getRenewTime() {
		return renewTime;
	}
}
