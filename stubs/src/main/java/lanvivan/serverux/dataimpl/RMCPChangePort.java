/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPChangePort implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int Mode;

	public int NumofPort;

	/** room for every port number (0-255) */
	public short[] PortNumber = new short[256];
}
