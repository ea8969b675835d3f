/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetMappedExternalVolume_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDExternalVolume[] objExternalVolume;

	public EXDgetMappedExternalVolume_OUT() {
	}

	public EXDgetMappedExternalVolume_OUT(EXDExternalVolume[] objExternalVolume) {
		this.objExternalVolume = objExternalVolume;
	}

	public EXDExternalVolume[] getObjExternalVolume() {
		return objExternalVolume;
	}

	public void setObjExternalVolume(EXDExternalVolume[] objExternalVolume) {
		this.objExternalVolume = objExternalVolume;
	}
}
