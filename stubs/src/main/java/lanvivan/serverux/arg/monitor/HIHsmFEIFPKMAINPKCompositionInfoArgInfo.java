/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the FE interface package / main package composition.
 */
public class HIHsmFEIFPKMAINPKCompositionInfoArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;
}
