/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range use rates of the given CHA to CM package paths in a period.
 */
public class HIHsmCHA_CMPKUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] chaCluster;
    private int[] cha;
    private int[] cmpkCluster;
    private int[] cmpk;

    /** @param count number of entries asked for */
    public HIHsmCHA_CMPKUseRateArgInfo(int count) {
        chaCluster = new int[count];
        cha = new int[count];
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
    public void setAllParam(int index, int chaCluster, int cha, int cmpkCluster, int cmpk) {
        this.chaCluster[index] = chaCluster;
        this.cha[index] = cha;
        this.cmpkCluster[index] = cmpkCluster;
        this.cmpk[index] = cmpk;
    }
}
