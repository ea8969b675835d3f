/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the CHA, DKA / DRR composition.
 */
public class HIHsmCHADRRCompositionInfoArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
