/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForEXD_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolumeForEXD addVolume;

	public void setAddVolume(lanvivan.serverux.dataimpl.EXDAddVolumeForEXD arg0) {
		this.addVolume = arg0;
	}
}
