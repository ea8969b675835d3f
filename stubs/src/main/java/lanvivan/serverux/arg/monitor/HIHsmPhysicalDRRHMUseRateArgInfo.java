/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given DRRs of main packages in a period.
 */
public class HIHsmPhysicalDRRHMUseRateArgInfo extends HIHsmDRRHMUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalDRRHMUseRateArgInfo(int count) {
        super(count);
    }
}
