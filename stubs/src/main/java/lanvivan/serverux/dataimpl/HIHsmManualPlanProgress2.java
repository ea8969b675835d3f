/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/** One migration plan: its source and target LDEVs, owner, kind, progress (%) and status. */
public class HIHsmManualPlanProgress2 implements Robj_interface_HIHsmManualPlanProgress2, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Robj_interface_RJiLDEVIndex sourceRJiLDEVIndex;
	private Robj_interface_RJiLDEVIndex targetRJiLDEVIndex;
	private int ownerID;
	private boolean HUVM;
	private int progress;
	private int status;

	public Robj_interface_RJiLDEVIndex getSourceRJiLDEVIndex() {
		return sourceRJiLDEVIndex;
	}

	public Robj_interface_RJiLDEVIndex getTargetRJiLDEVIndex() {
		return targetRJiLDEVIndex;
	}

	public int getOwnerID() {
		return ownerID;
	}

	public boolean isHUVM() {
		return HUVM;
	}

	public int getProgress() {
		return progress;
	}

	public int getStatus() {
		return status;
	}
}
