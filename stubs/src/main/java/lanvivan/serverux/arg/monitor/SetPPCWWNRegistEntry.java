/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration of WWNs to monitor: port, WWN and nickname, one entry each.
 */
public class SetPPCWWNRegistEntry extends MonArg implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private final List<Integer> ports = new ArrayList<Integer>();
    private final List<byte[]> wwns = new ArrayList<byte[]>();
    private final List<String> nicknames = new ArrayList<String>();

    /** Adds the monitoring of a WWN on a port under a nickname. */
    public void addEntry(int port, byte[] wwn, String nickname) {
        ports.add(Integer.valueOf(port));
        wwns.add(wwn);
        nicknames.add(nickname);
    }
}
