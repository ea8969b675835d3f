/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Main package composition.
 */
public class HIHsmMAINPCBCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] mainpkCluster;
    private HIHsmMAINPKCompositionInfo mainpk;

    public HIHsmMAINPCBCompositionInfo() {
    }

    public HIHsmMAINPCBCompositionInfo(int[] mainpkCluster, HIHsmMAINPKCompositionInfo mainpk) {
        this.mainpkCluster = mainpkCluster;
        this.mainpk = mainpk;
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
