/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the existence of monitored WWNs set to no port.
 */
public class ArgNonPortSetPPCExistenceInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
