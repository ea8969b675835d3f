/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the performance monitoring state of the LDKC (MonMonitoringInfoLDKC).
 */
public class MonMonitoringInfoLDKCArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
