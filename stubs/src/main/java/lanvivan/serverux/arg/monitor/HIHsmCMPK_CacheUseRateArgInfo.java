/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range use rates of the given cache paths of CM packages in a period.
 */
public class HIHsmCMPK_CacheUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] cmpkCluster;
    private int[] cmpk;

    /** @param count number of entries asked for */
    public HIHsmCMPK_CacheUseRateArgInfo(int count) {
        cmpkCluster = new int[count];
        cmpk = new int[count];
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
    public void setAllParam(int index, int cmpkCluster, int cmpk) {
        this.cmpkCluster[index] = cmpkCluster;
        this.cmpk[index] = cmpk;
    }
}
