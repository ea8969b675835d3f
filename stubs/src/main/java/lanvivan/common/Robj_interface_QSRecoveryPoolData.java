/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_QSRecoveryPoolData extends java.io.Serializable {

	long getLErrorCode();

	short getSPoolId();
}
