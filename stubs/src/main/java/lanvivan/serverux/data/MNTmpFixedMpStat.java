/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Fixed-MP setting of one MP blade, with the result of applying it.
 */
public class MNTmpFixedMpStat implements Serializable {

    private static final long serialVersionUID = 1L;

    private int iMpBladeId;
    private int iFixedMpStat;
    private int iResut;

    public int getIMpBladeId() {
        return iMpBladeId;
    }

    public void setIMpBladeId(int iMpBladeId) {
        this.iMpBladeId = iMpBladeId;
    }

    public int getIFixedMpStat() {
        return iFixedMpStat;
    }

    public void setIFixedMpStat(int iFixedMpStat) {
        this.iFixedMpStat = iFixedMpStat;
    }

    public int getIResut() {
        return iResut;
    }

    public void setIResut(int iResut) {
        this.iResut = iResut;
    }
}
