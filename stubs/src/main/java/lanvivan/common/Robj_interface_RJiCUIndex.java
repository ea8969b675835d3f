/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiCUIndex extends java.io.Serializable {

	short getSCU();

	short getSLDKC();
}
