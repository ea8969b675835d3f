/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

public interface RmiControlObj extends java.rmi.Remote {
}
