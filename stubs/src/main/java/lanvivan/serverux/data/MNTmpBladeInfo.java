/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Configuration of one MP blade.
 */
public class MNTmpBladeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int iMpBladeId;
    private String strMpBladeName;
    private int iClusterId;
    private int iFixedMpStat;
    private int iMpBladeStatus;
    private int iMpBladeIdOfMpu;

    public MNTmpBladeInfo() {
    }

    public MNTmpBladeInfo(int iMpBladeId, String strMpBladeName, int iClusterId, int iFixedMpStat, int iMpBladeStatus, int iMpBladeIdOfMpu) {
        this.iMpBladeId = iMpBladeId;
        this.strMpBladeName = strMpBladeName;
        this.iClusterId = iClusterId;
        this.iFixedMpStat = iFixedMpStat;
        this.iMpBladeStatus = iMpBladeStatus;
        this.iMpBladeIdOfMpu = iMpBladeIdOfMpu;
    }

    public int getIMpBladeId() {
        return iMpBladeId;
    }

    public String getStrMpBladeName() {
        return strMpBladeName;
    }

    public int getIClusterId() {
        return iClusterId;
    }

    public int getIFixedMpStat() {
        return iFixedMpStat;
    }

    public int getIMpBladeStatus() {
        return iMpBladeStatus;
    }

    public int getIMpBladeIdOfMpu() {
        return iMpBladeIdOfMpu;
    }
}
