/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmMPPCBCompositionInfo {

	java.lang.Object[] getMP();

	java.lang.Object[] getName();

	java.lang.String getName(int arg0);

	java.lang.Object getNumber();

	int getNumber(int arg0);
}
