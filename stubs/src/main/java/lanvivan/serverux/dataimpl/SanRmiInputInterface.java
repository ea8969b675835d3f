/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public interface SanRmiInputInterface extends java.io.Serializable {
}
