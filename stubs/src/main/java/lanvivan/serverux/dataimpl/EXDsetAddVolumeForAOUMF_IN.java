/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForAOUMF_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private EXDAddVolumeForAOUMF addVolume;

	public void setAddVolume(EXDAddVolumeForAOUMF addVolume) {
		this.addVolume = addVolume;
	}

	public EXDAddVolumeForAOUMF getAddVolume() {
		return addVolume;
	}
}
