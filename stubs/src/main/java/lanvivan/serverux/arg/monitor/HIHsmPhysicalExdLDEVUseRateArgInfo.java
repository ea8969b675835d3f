/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the transfer rate and response time of the given external LDEVs in a period.
 */
public class HIHsmPhysicalExdLDEVUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] ldkc;
    private int[] cu;
    private int[] ldev;

    /** @param count number of entries asked for */
    public HIHsmPhysicalExdLDEVUseRateArgInfo(int count) {
        ldkc = new int[count];
        cu = new int[count];
        ldev = new int[count];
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
    public void setAllParam(int index, int ldkc, int cu, int ldev) {
        this.ldkc[index] = ldkc;
        this.cu[index] = cu;
        this.ldev[index] = ldev;
    }
}
