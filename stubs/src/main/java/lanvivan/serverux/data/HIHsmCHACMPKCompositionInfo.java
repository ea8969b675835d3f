/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * CHA and CM package composition.
 */
public class HIHsmCHACMPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] chaCluster;
    private HIHsmCHACompositionInfo cha;
    private int[] cmpkCluster;
    private HIHsmCMPKCompositionInfo cmpk;

    public HIHsmCHACMPKCompositionInfo() {
    }

    public HIHsmCHACMPKCompositionInfo(int[] chaCluster, HIHsmCHACompositionInfo cha, int[] cmpkCluster, HIHsmCMPKCompositionInfo cmpk) {
        this.chaCluster = chaCluster;
        this.cha = cha;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
    }

    public int[] getChaCluster() {
        return chaCluster;
    }

    public int getChaCluster(int index) {
        return chaCluster[index];
    }

    public HIHsmCHACompositionInfo getCha() {
        return cha;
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
