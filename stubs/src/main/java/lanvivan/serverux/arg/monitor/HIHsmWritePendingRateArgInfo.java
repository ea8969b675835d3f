/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range write pending rates of the given CLPRs of MP packages in a period.
 */
public class HIHsmWritePendingRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] mppk;
    private int[] clpr;

    /** @param count number of entries asked for */
    public HIHsmWritePendingRateArgInfo(int count) {
        mppk = new int[count];
        clpr = new int[count];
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

    /** Sets the MP package (-1: all) of the entry at the index. */
    public void setMPPK(int index, int mppk) {
        this.mppk[index] = mppk;
    }

    /** Sets the CLPR of the entry at the index. */
    public void setCLPR(int index, int clpr) {
        this.clpr[index] = clpr;
    }
}
