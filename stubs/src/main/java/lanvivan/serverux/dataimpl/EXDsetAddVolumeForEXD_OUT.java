/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAddVolumeForEXD_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDAddVolumeForEXD[] allAddVolumeForEXD;

	public EXDsetAddVolumeForEXD_OUT() {
	}

	public EXDsetAddVolumeForEXD_OUT(lanvivan.serverux.dataimpl.EXDAddVolumeForEXD[] allAddVolumeForEXD) {
		this.allAddVolumeForEXD = allAddVolumeForEXD;
	}

	public lanvivan.serverux.dataimpl.EXDAddVolumeForEXD[] getAllAddVolumeForEXD() {
		return allAddVolumeForEXD;
	}

	public void setAllAddVolumeForEXD(lanvivan.serverux.dataimpl.EXDAddVolumeForEXD[] allAddVolumeForEXD) {
		this.allAddVolumeForEXD = allAddVolumeForEXD;
	}
}
