/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_POOLVerAllPool extends java.io.Serializable, lanvivan.common.Robj_interface_VerLeaf {

	int getNSummaryVer();

	int getNVer();

	Object getObjChildren();
}
