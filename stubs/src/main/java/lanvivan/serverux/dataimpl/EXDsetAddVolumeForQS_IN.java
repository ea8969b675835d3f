/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

/** The volumes to add: each setAddVolume call adds one (the caller sets one per new LDEV). */
public class EXDsetAddVolumeForQS_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private final List<EXDAddVolumeForQS2> addVolume = new ArrayList<EXDAddVolumeForQS2>();

	public void setAddVolume(EXDAddVolumeForQS2 addVolume) {
		this.addVolume.add(addVolume);
	}

	public List<EXDAddVolumeForQS2> getAddVolume() {
		return addVolume;
	}
}
