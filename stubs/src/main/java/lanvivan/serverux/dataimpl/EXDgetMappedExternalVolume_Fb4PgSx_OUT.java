/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetMappedExternalVolume_Fb4PgSx_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object allEXDExternalVolume;

	public EXDgetMappedExternalVolume_Fb4PgSx_OUT() {
	}

	public EXDgetMappedExternalVolume_Fb4PgSx_OUT(Object allEXDExternalVolume) {
		this.allEXDExternalVolume = allEXDExternalVolume;
	}

	public Object getAllEXDExternalVolume() {
		return allEXDExternalVolume;
	}

	public void setAllEXDExternalVolume(Object allEXDExternalVolume) {
		this.allEXDExternalVolume = allEXDExternalVolume;
	}
}
