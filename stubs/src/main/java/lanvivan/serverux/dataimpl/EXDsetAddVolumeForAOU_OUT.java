/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetAddVolumeForAOU_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDAddVolume[] allAddVolume;

	public EXDsetAddVolumeForAOU_OUT() {
	}

	public EXDsetAddVolumeForAOU_OUT(EXDAddVolume[] allAddVolume) {
		this.allAddVolume = allAddVolume;
	}

	public EXDAddVolume[] getAllAddVolume() {
		return allAddVolume;
	}

	public void setAllAddVolume(EXDAddVolume[] allAddVolume) {
		this.allAddVolume = allAddVolume;
	}
}
