/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Asks for the Universal Replicator performance of the given LDEVs in a period.
 */
public class ArgHURLDEV extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;
    private RJiLDEVIndex[] ldevs;

    public ArgHURLDEV(Date startTime, Date endTime, RJiLDEVIndex[] ldevs) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ldevs = ldevs;
    }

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
}
