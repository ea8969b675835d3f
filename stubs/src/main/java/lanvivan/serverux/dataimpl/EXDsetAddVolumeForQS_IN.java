/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForQS_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private EXDAddVolumeForQS2 addVolume;

	public void setAddVolume(EXDAddVolumeForQS2 addVolume) {
		this.addVolume = addVolume;
	}

	public EXDAddVolumeForQS2 getAddVolume() {
		return addVolume;
	}
}
