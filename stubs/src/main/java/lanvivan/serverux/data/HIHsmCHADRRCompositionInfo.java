/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * CHA/DKA to DRR composition, by cluster.
 */
public class HIHsmCHADRRCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] cluster;
    private HIHsmCHADKACompositionInfo[] chaDka;

    public HIHsmCHADRRCompositionInfo() {
    }

    public HIHsmCHADRRCompositionInfo(int[] cluster, HIHsmCHADKACompositionInfo[] chaDka) {
        this.cluster = cluster;
        this.chaDka = chaDka;
    }

    public int[] getCluster() {
        return cluster;
    }

    public int getCluster(int index) {
        return cluster[index];
    }

    public HIHsmCHADKACompositionInfo[] getChaDka() {
        return chaDka;
    }

    public HIHsmCHADKACompositionInfo getChaDka(int index) {
        return chaDka[index];
    }
}
