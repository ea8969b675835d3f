/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the MP package / MP composition.
 */
public class HIHsmMPPCBMPCompositionInfoArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
