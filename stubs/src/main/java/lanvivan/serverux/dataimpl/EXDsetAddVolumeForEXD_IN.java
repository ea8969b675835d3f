/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForEXD_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolumeForEXD addVolume;

	public void setAddVolume(lanvivan.serverux.dataimpl.EXDAddVolumeForEXD addVolume) {
		this.addVolume = addVolume;
	}

	public lanvivan.serverux.dataimpl.EXDAddVolumeForEXD getAddVolume() {
		return addVolume;
	}
}
