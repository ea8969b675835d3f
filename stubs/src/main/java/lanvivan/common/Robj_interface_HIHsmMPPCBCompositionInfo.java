/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmMPPCBCompositionInfo {

	lanvivan.common.Robj_interface_HIHsmMPCompositionInfo[] getMP();

	lanvivan.common.Robj_interface_HIHsmMPCompositionInfo getMP(int index);

	java.lang.String[] getName();

	java.lang.String getName(int index);

	int[] getNumber();

	int getNumber(int index);
}
