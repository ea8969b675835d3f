/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Asks for the performance of the given parity groups in a period.
 */
public class ArgPGAbility extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;
    private final List<int[]> pgs = new ArrayList<int[]>();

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

    /** Adds a parity group. */
    public void addPG(int fb4, int pg) {
        pgs.add(new int[] {fb4, pg});
    }
}
