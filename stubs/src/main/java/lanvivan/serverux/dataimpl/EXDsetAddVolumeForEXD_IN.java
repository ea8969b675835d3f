/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

/** The volumes to add: each setAddVolume call adds one (the caller sets one per external volume). */
public class EXDsetAddVolumeForEXD_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private final List<EXDAddVolumeForEXD> addVolume = new ArrayList<EXDAddVolumeForEXD>();

	public void setAddVolume(EXDAddVolumeForEXD addVolume) {
		this.addVolume.add(addVolume);
	}

	public List<EXDAddVolumeForEXD> getAddVolume() {
		return addVolume;
	}
}
