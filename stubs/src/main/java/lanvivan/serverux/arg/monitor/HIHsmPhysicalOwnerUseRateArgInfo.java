/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the owners of the load of the given MPs in a period.
 */
public class HIHsmPhysicalOwnerUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] cluster;
    private int[] mppcb;
    private int[] mp;

    /**
     * @param count number of MPs asked for
     * @param startDate start of the period
     * @param endDate end of the period
     * @param kind kind of data
     */
    public HIHsmPhysicalOwnerUseRateArgInfo(int count, Date startDate, Date endDate, int kind) {
        this.kind = kind;
        this.startDate = startDate;
        this.endDate = endDate;
        cluster = new int[count];
        mppcb = new int[count];
        mp = new int[count];
    }

    /** Sets the entry at the index. */
    public void setAllParam(int index, int cluster, int mppcb, int mp) {
        this.cluster[index] = cluster;
        this.mppcb[index] = mppcb;
        this.mp[index] = mp;
    }
}
