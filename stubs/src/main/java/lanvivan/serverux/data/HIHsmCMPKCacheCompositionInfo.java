/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * CM package (cache) composition.
 */
public class HIHsmCMPKCacheCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] cmpkCluster;
    private HIHsmCMPKCompositionInfo cmpk;

    public HIHsmCMPKCacheCompositionInfo() {
    }

    public HIHsmCMPKCacheCompositionInfo(int[] cmpkCluster, HIHsmCMPKCompositionInfo cmpk) {
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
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
