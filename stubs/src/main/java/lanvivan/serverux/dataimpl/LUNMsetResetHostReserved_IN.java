/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetResetHostReserved_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved;

	private short sPort;

	public void setObjResetHostReserved(lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] arg0) {
		this.objResetHostReserved = arg0;
	}

	public void setSPort(short arg0) {
		this.sPort = arg0;
	}
}
