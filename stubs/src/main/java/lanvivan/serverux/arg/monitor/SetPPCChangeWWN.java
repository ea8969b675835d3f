/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Change of the WWN of monitored host bus adapters.
 */
public class SetPPCChangeWWN extends MonArg implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private final List<byte[]> oldWwns = new ArrayList<byte[]>();
    private final List<byte[]> newWwns = new ArrayList<byte[]>();

    /** Adds a change of a monitored WWN from oldWwn to newWwn. */
    public void addChangeData(byte[] oldWwn, byte[] newWwn) {
        oldWwns.add(oldWwn);
        newWwns.add(newWwn);
    }
}
