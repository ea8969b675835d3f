/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given DKA to CM package paths in a period.
 */
public class HIHsmPhysicalDKA_CMPKUseRateArgInfo extends HIHsmDKA_CMPKUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalDKA_CMPKUseRateArgInfo(int count) {
        super(count);
    }
}
