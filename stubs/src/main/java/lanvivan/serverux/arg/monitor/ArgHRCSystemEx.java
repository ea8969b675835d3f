/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the TrueCopy performance of the whole storage system in a period.
 */
public class ArgHRCSystemEx extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;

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
