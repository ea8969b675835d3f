/* Stand-in for the device management client library (outside code we can't have): written from its callers. */
package lanvivan.client.data;

/**
 * The client's data controller. Callers only pass it through (it may be null).
 */
public class RJDataControl {
}
