/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

/**
 * Configuration version IDs of library version 06-01-00. Callers pass the function IDs as numbers; nothing is declared.
 */
public interface Robj_interface_ConfVerID_06_01_00 {
}
