/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiVDEVIndex extends java.io.Serializable {

	int getIFB4();

	int getIPG();

	int getIVDEV();
}
