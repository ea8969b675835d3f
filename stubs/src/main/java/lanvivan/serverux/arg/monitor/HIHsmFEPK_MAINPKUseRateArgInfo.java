/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the long-range use rates of the given FE package to main package paths in a period.
 */
public class HIHsmFEPK_MAINPKUseRateArgInfo extends MonArg {

    private static final long serialVersionUID = 1L;

    private int kind;
    private Date startDate;
    private Date endDate;
    private int[] fepkCluster;
    private int[] fepk;
    private int[] mainpkCluster;
    private int[] mainpk;

    /** @param count number of entries asked for */
    public HIHsmFEPK_MAINPKUseRateArgInfo(int count) {
        fepkCluster = new int[count];
        fepk = new int[count];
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
    public void setAllParam(int index, int fepkCluster, int fepk, int mainpkCluster, int mainpk) {
        this.fepkCluster[index] = fepkCluster;
        this.fepk[index] = fepk;
        this.mainpkCluster[index] = mainpkCluster;
        this.mainpk[index] = mainpk;
    }
}
