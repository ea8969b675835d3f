/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForAOUMF_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolume[] allAddVolume;

	public lanvivan.serverux.dataimpl.EXDAddVolume[] getAllAddVolume() {
		return allAddVolume;
	}
}
