/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given cache paths of CM packages in a period.
 */
public class HIHsmPhysicalCMPK_CacheUseRateArgInfo extends HIHsmCMPK_CacheUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalCMPK_CacheUseRateArgInfo(int count) {
        super(count);
    }
}
