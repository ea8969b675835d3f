/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPRCUOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int ESCONorFIBRE;

	public int FreezeOption;

	public int Kind;

	public int NumofMimPath;

	public int RCUIncident;

	public int RIOMIHTime;

	public int RtTime;

	public int VolSusRep;
}
