/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * MP package and CM package composition.
 */
public class HIHsmMPPCBCMPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] mppcbCluster;
    private HIHsmMPPCBCompositionInfo mppcb;
    private int[] cmpkCluster;
    private HIHsmCMPKCompositionInfo cmpk;

    public HIHsmMPPCBCMPKCompositionInfo() {
    }

    public HIHsmMPPCBCMPKCompositionInfo(int[] mppcbCluster, HIHsmMPPCBCompositionInfo mppcb, int[] cmpkCluster, HIHsmCMPKCompositionInfo cmpk) {
        this.mppcbCluster = mppcbCluster;
        this.mppcb = mppcb;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
    }

    public int[] getMppcbCluster() {
        return mppcbCluster;
    }

    public int getMppcbCluster(int index) {
        return mppcbCluster[index];
    }

    public HIHsmMPPCBCompositionInfo getMppcb() {
        return mppcb;
    }

    public int[] getCmpkCluster() {
        return cmpkCluster;
    }

    public int getCmpkCluster(int index) {
        return cmpkCluster[index];
    }

    public HIHsmCMPKCompositionInfo getCmpk() {
        return cmpk;
    }
}
