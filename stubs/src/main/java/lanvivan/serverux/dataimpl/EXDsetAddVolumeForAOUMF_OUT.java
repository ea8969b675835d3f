/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForAOUMF_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolume[] allAddVolume;

	public EXDsetAddVolumeForAOUMF_OUT() {
	}

	public EXDsetAddVolumeForAOUMF_OUT(lanvivan.serverux.dataimpl.EXDAddVolume[] allAddVolume) {
		this.allAddVolume = allAddVolume;
	}

	public lanvivan.serverux.dataimpl.EXDAddVolume[] getAllAddVolume() {
		return allAddVolume;
	}

	public void setAllAddVolume(lanvivan.serverux.dataimpl.EXDAddVolume[] allAddVolume) {
		this.allAddVolume = allAddVolume;
	}
}
