/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetMappedExternalVolume_Fb4PgSx_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object allEXDExternalVolume;

	public EXDgetMappedExternalVolume_Fb4PgSx_OUT() {
	}

	public EXDgetMappedExternalVolume_Fb4PgSx_OUT(java.lang.Object allEXDExternalVolume) {
		this.allEXDExternalVolume = allEXDExternalVolume;
	}

	public java.lang.Object getAllEXDExternalVolume() {
		return allEXDExternalVolume;
	}

	public void setAllEXDExternalVolume(java.lang.Object allEXDExternalVolume) {
		this.allEXDExternalVolume = allEXDExternalVolume;
	}
}
