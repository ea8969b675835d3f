/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiFcoePortInfo extends java.io.Serializable {

	int getIFcfIndex();

	int getIVlanId();

	int getIVpIndex();

	int getIVpStatus();

	short getSPort();

	String getStrENodeMacAddress();

	String getStrFpma();

	String getStrPortDisplayName();
}
