/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range write pending, cache use and side file use rates of the given CLPRs of MP packages in a period.
 */
public class HIHsmPhysicalCacheUseRateArgInfo extends HIHsmWritePendingRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalCacheUseRateArgInfo(int count) {
        super(count);
    }
}
