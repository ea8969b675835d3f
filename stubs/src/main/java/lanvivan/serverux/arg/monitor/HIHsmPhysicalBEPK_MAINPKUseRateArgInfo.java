/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given BE package to main package paths in a period.
 */
public class HIHsmPhysicalBEPK_MAINPKUseRateArgInfo extends HIHsmBEPK_MAINPKUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalBEPK_MAINPKUseRateArgInfo(int count) {
        super(count);
    }
}
