/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetMappedExternalVolume_Fb4PgSx_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object allEXDExternalVolume;

	public java.lang.Object getAllEXDExternalVolume() {
		return allEXDExternalVolume;
	}
}
