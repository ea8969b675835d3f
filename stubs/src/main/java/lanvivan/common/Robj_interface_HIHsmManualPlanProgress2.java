/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmManualPlanProgress2 {

	int getOwnerID();

	int getProgress();

	Robj_interface_RJiLDEVIndex getSourceRJiLDEVIndex();

	int getStatus();

	Robj_interface_RJiLDEVIndex getTargetRJiLDEVIndex();

	boolean isHUVM();
}
