/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Change of the nicknames of monitored WWNs.
 */
public class SetPPCChangeWWNNickname extends MonArg implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    private final List<byte[]> wwns = new ArrayList<byte[]>();
    private final List<String> nicknames = new ArrayList<String>();

    /** Adds a nickname for a monitored WWN. */
    public void addWWNData(byte[] wwn, String nickname) {
        wwns.add(wwn);
        nicknames.add(nickname);
    }
}
