/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the transfer rate and response time of the given external volume groups in a period.
 */
public class HIHsmPhysicalExdPGUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] fb4;
    private int[] pg;

    /** @param count number of entries asked for */
    public HIHsmPhysicalExdPGUseRateArgInfo(int count) {
        fb4 = new int[count];
        pg = new int[count];
    }

    /** @param kind kind of data (1: use rate) */
    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /** Sets the entry at the index. */
    public void setAllParam(int index, int fb4, int pg) {
        this.fb4[index] = fb4;
        this.pg[index] = pg;
    }
}
