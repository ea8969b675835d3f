/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Main package to DRR composition, by cluster.
 */
public class HIHsmMAINPKDRRHMCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] cluster;
    private HIHsmDRRHMPKCompositionInfo[] mainpk;

    public HIHsmMAINPKDRRHMCompositionInfo() {
    }

    public HIHsmMAINPKDRRHMCompositionInfo(int[] cluster, HIHsmDRRHMPKCompositionInfo[] mainpk) {
        this.cluster = cluster;
        this.mainpk = mainpk;
    }

    public int[] getCluster() {
        return cluster;
    }

    public int getCluster(int index) {
        return cluster[index];
    }

    public HIHsmDRRHMPKCompositionInfo[] getMainpk() {
        return mainpk;
    }

    public HIHsmDRRHMPKCompositionInfo getMainpk(int index) {
        return mainpk[index];
    }
}
