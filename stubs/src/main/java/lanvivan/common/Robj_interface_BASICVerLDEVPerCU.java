/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_BASICVerLDEVPerCU extends Robj_interface_VerLeaf {

	int getNSummaryVer();

	Robj_interface_BASICVerLDEV[] getObjChildren();
}
