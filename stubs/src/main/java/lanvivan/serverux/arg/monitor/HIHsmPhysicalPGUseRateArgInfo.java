/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the short-range use rates of the given parity groups in a period.
 */
public class HIHsmPhysicalPGUseRateArgInfo extends HIHsmPGUseRateArgInfo {

    private static final long serialVersionUID = 1L;

    /** @param count number of entries asked for */
    public HIHsmPhysicalPGUseRateArgInfo(int count) {
        super(count);
    }
}
