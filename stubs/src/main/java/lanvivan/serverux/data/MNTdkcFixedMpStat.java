/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Fixed-MP settings of the MP blades of one DKC.
 */
public class MNTdkcFixedMpStat implements Serializable {

    private static final long serialVersionUID = 1L;

    private int iDkcNo;
    private MNTmpFixedMpStat[] mpBladeInf;

    public int getIDkcNo() {
        return iDkcNo;
    }

    public void setIDkcNo(int iDkcNo) {
        this.iDkcNo = iDkcNo;
    }

    public MNTmpFixedMpStat[] getMpBladeInf() {
        return mpBladeInf;
    }

    public void setMpBladeInf(MNTmpFixedMpStat[] mpBladeInf) {
        this.mpBladeInf = mpBladeInf;
    }
}
