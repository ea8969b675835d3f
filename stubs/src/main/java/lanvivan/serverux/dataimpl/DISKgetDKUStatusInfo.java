/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetDKUStatusInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int nDKCHWEnvironment;

	public int nDKCHWFan;

	public int nDKUHWDrive;

	public int nDKUHWPS;
}
