/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForAOUMF_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolumeForAOUMF addVolume;

	public void setAddVolume(lanvivan.serverux.dataimpl.EXDAddVolumeForAOUMF addVolume) {
		this.addVolume = addVolume;
	}

	public lanvivan.serverux.dataimpl.EXDAddVolumeForAOUMF getAddVolume() {
		return addVolume;
	}
}
