/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmMPPCBCompositionInfo {

	Robj_interface_HIHsmMPCompositionInfo[] getMP();

	Robj_interface_HIHsmMPCompositionInfo getMP(int index);

	String[] getName();

	String getName(int index);

	int[] getNumber();

	int getNumber(int index);
}
