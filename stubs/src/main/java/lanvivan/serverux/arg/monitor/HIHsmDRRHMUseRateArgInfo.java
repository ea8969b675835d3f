/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range use rates of the given DRRs of main packages in a period.
 */
public class HIHsmDRRHMUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] cluster;
    private int[] mainpk;
    private int[] drr;

    /** @param count number of entries asked for */
    public HIHsmDRRHMUseRateArgInfo(int count) {
        cluster = new int[count];
        mainpk = new int[count];
        drr = new int[count];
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
    public void setAllParam(int index, int cluster, int mainpk, int drr) {
        this.cluster[index] = cluster;
        this.mainpk[index] = mainpk;
        this.drr[index] = drr;
    }
}
