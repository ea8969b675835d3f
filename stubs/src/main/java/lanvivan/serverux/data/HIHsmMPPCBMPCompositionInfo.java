/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * MP package to MP composition, by cluster.
 */
public class HIHsmMPPCBMPCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] cluster;
    private HIHsmMPPCBCompositionInfo[] mppcb;

    public HIHsmMPPCBMPCompositionInfo() {
    }

    public HIHsmMPPCBMPCompositionInfo(int[] cluster, HIHsmMPPCBCompositionInfo[] mppcb) {
        this.cluster = cluster;
        this.mppcb = mppcb;
    }

    public int[] getCluster() {
        return cluster;
    }

    public int getCluster(int index) {
        return cluster[index];
    }

    public HIHsmMPPCBCompositionInfo[] getMPPCB() {
        return mppcb;
    }

    public HIHsmMPPCBCompositionInfo getMPPCB(int index) {
        return mppcb[index];
    }
}
