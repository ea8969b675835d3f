/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Asks for the performance of the given host WWNs on the given ports in a period.
 */
public class ArgWWNperPortAbility extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;
    private final List<Short> ports = new ArrayList<Short>();
    private final List<RJiWWN> wwns = new ArrayList<RJiWWN>();

    /** @param dataKind kind of data (1: performance) */
    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /** Adds a WWN on a port. */
    public void addPortWWN(short port, RJiWWN wwn) {
        ports.add(Short.valueOf(port));
        wwns.add(wwn);
    }
}
