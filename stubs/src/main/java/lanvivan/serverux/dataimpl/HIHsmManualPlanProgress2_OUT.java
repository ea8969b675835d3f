/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2;
import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2_OUT;

public class HIHsmManualPlanProgress2_OUT implements Robj_interface_HIHsmManualPlanProgress2_OUT, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private HIHsmManualPlanProgress2[] plans;

	public Robj_interface_HIHsmManualPlanProgress2[] getPlans() {
		return plans;
	}
}
