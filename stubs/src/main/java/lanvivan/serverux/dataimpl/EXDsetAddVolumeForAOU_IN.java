/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForAOU_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private EXDAddVolumeForAOU2 addVolume;

	public void setAddVolume(EXDAddVolumeForAOU2 addVolume) {
		this.addVolume = addVolume;
	}

	public EXDAddVolumeForAOU2 getAddVolume() {
		return addVolume;
	}
}
