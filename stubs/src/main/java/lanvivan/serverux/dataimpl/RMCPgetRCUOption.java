/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetRCUOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int RCUIncident;

	private int RIOMIHTime;

	private int freezeOption;

	private int numofMimPath;

	private int rtTime;

	private int volSusRep;

	public int getFreezeOption() {
		return freezeOption;
	}

	public int getNumofMimPath() {
		return numofMimPath;
	}

	public int getRCUIncident() {
		return RCUIncident;
	}

	public int getRIOMIHTime() {
		return RIOMIHTime;
	}

	public int getRtTime() {
		return rtTime;
	}

	public int getVolSusRep() {
		return volSusRep;
	}
}
