/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the Universal Replicator performance of the given journal groups in a period.
 */
public class ArgHURGrp extends MonArg {

    private static final long serialVersionUID = 1L;

    private int dataKind;
    private Date startTime;
    private Date endTime;
    private int[] journals;

    public ArgHURGrp(Date startTime, Date endTime, int[] journals) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.journals = journals;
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
