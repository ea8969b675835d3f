/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range use rates of the given BE package to main package paths in a period.
 */
public class HIHsmBEPK_MAINPKUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] bepkCluster;
    private int[] bepk;
    private int[] mainpkCluster;
    private int[] mainpk;

    /** @param count number of entries asked for */
    public HIHsmBEPK_MAINPKUseRateArgInfo(int count) {
        bepkCluster = new int[count];
        bepk = new int[count];
        mainpkCluster = new int[count];
        mainpk = new int[count];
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
    public void setAllParam(int index, int bepkCluster, int bepk, int mainpkCluster, int mainpk) {
        this.bepkCluster[index] = bepkCluster;
        this.bepk[index] = bepk;
        this.mainpkCluster[index] = mainpkCluster;
        this.mainpk[index] = mainpk;
    }
}
