/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;

/**
 * Asks for the TrueCopy performance of the given LUs in a period.
 */
public class ArgHRCLUEx extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;
    private RJiLUPathIndex[] luns;

    public ArgHRCLUEx(Date startTime, Date endTime, RJiLUPathIndex[] luns) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.luns = luns;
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
