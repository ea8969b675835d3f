/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

/**
 * Configuration version ID set 08_01_00. Its user passes the function IDs as numbers, so nothing is declared here.
 */
public interface Robj_interface_ConfVerID_08_01_00 {
}
