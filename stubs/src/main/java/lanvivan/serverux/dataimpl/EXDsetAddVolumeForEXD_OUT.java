/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetAddVolumeForEXD_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDAddVolumeForEXD[] allAddVolumeForEXD;

	public EXDsetAddVolumeForEXD_OUT() {
	}

	public EXDsetAddVolumeForEXD_OUT(EXDAddVolumeForEXD[] allAddVolumeForEXD) {
		this.allAddVolumeForEXD = allAddVolumeForEXD;
	}

	public EXDAddVolumeForEXD[] getAllAddVolumeForEXD() {
		return allAddVolumeForEXD;
	}

	public void setAllAddVolumeForEXD(EXDAddVolumeForEXD[] allAddVolumeForEXD) {
		this.allAddVolumeForEXD = allAddVolumeForEXD;
	}
}
