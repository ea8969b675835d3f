/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetUsageLDEVInfEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long[] RIOUCK;

	private long[] allRIO;

	private long[] allWrite;

	private int cu;

	private long[] iniLength;

	private long[] iniRIO;

	private long[] iniTime;

	private int ldev;

	private int ldkc;

	private long[] outOfSync;

	private int[] pairSync;

	private long[] renewLength;

	private long[] renewRIO;

	private long[] renewTime;

	public long[] getAllRIO() {
		return allRIO;
	}

	public long[] getAllWrite() {
		return allWrite;
	}

	public int getCu() {
		return cu;
	}

	public long[] getIniLength() {
		return iniLength;
	}

	public long[] getIniRIO() {
		return iniRIO;
	}

	public long[] getIniTime() {
		return iniTime;
	}

	public int getLdev() {
		return ldev;
	}

	public int getLdkc() {
		return ldkc;
	}

	public long[] getOutOfSync() {
		return outOfSync;
	}

	public int[] getPairSync() {
		return pairSync;
	}

	public long[] getRIOUCK() {
		return RIOUCK;
	}

	public long[] getRenewLength() {
		return renewLength;
	}

	public long[] getRenewRIO() {
		return renewRIO;
	}

	public long[] getRenewTime() {
		return renewTime;
	}
}
