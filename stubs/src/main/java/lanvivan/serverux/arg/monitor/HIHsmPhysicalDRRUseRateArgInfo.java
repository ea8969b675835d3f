/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given DRRs of CHAs and DKAs in a period.
 */
public class HIHsmPhysicalDRRUseRateArgInfo extends HIHsmDRRUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalDRRUseRateArgInfo(int count) {
        super(count);
    }
}
