/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the main package / DRR composition.
 */
public class HIHsmDRRHMCompositionInfoArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
