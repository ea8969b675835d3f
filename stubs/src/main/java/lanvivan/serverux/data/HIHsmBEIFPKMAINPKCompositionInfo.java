/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * BE interface package and main package composition; each cluster array gives the cluster of the same index.
 */
public class HIHsmBEIFPKMAINPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] bepkCluster;
    private HIHsmBEIFPKCompositionInfo bepk;
    private int[] mainpkCluster;
    private HIHsmMAINPKCompositionInfo mainpk;

    public HIHsmBEIFPKMAINPKCompositionInfo() {
    }

    public HIHsmBEIFPKMAINPKCompositionInfo(int[] bepkCluster, HIHsmBEIFPKCompositionInfo bepk, int[] mainpkCluster, HIHsmMAINPKCompositionInfo mainpk) {
        this.bepkCluster = bepkCluster;
        this.bepk = bepk;
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
    }

    public int[] getBepkCluster() {
        return bepkCluster;
    }

    public int getBepkCluster(int index) {
        return bepkCluster[index];
    }

    public HIHsmBEIFPKCompositionInfo getBepk() {
        return bepk;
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
