/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given CHA to CM package paths in a period.
 */
public class HIHsmPhysicalCHA_CMPKUseRateArgInfo extends HIHsmCHA_CMPKUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalCHA_CMPKUseRateArgInfo(int count) {
        super(count);
    }
}
