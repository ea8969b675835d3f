/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * FE interface package and main package composition.
 */
public class HIHsmFEIFPKMAINPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] fepkCluster;
    private HIHsmFEIFPKCompositionInfo fepk;
    private int[] mainpkCluster;
    private HIHsmMAINPKCompositionInfo mainpk;

    public HIHsmFEIFPKMAINPKCompositionInfo() {
    }

    public HIHsmFEIFPKMAINPKCompositionInfo(int[] fepkCluster, HIHsmFEIFPKCompositionInfo fepk, int[] mainpkCluster, HIHsmMAINPKCompositionInfo mainpk) {
        this.fepkCluster = fepkCluster;
        this.fepk = fepk;
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
    }

    public int[] getFepkCluster() {
        return fepkCluster;
    }

    public int getFepkCluster(int index) {
        return fepkCluster[index];
    }

    public HIHsmFEIFPKCompositionInfo getFepk() {
        return fepk;
    }

    public int[] getMainpkCluster() {
        return mainpkCluster;
    }

    public int getMainpkCluster(int index) {
        return mainpkCluster[index];
    }

    public HIHsmMAINPKCompositionInfo getMainpk() {
        return mainpk;
    }
}
