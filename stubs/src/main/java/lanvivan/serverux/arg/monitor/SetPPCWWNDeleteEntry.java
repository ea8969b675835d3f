/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Removal of WWNs from the monitoring of ports: port and WWN, one entry each.
 */
public class SetPPCWWNDeleteEntry extends MonArg implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private final List<Integer> ports = new ArrayList<Integer>();
    private final List<byte[]> wwns = new ArrayList<byte[]>();

    /** Adds the end of the monitoring of a WWN on a port. */
    public void addEntry(int port, byte[] wwn) {
        ports.add(Integer.valueOf(port));
        wwns.add(wwn);
    }
}
