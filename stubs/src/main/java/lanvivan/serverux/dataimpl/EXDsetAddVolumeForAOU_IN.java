/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

/** The volumes to add: each setAddVolume call adds one (the caller sets one per new LDEV). */
public class EXDsetAddVolumeForAOU_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private final List<EXDAddVolumeForAOU2> addVolume = new ArrayList<EXDAddVolumeForAOU2>();

	public void setAddVolume(EXDAddVolumeForAOU2 addVolume) {
		this.addVolume.add(addVolume);
	}

	public List<EXDAddVolumeForAOU2> getAddVolume() {
		return addVolume;
	}
}
