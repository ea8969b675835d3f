/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * DKA and CM package composition.
 */
public class HIHsmDKACMPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] dkaCluster;
    private HIHsmDKACompositionInfo dka;
    private int[] cmpkCluster;
    private HIHsmCMPKCompositionInfo cmpk;

    public HIHsmDKACMPKCompositionInfo() {
    }

    public HIHsmDKACMPKCompositionInfo(int[] dkaCluster, HIHsmDKACompositionInfo dka, int[] cmpkCluster, HIHsmCMPKCompositionInfo cmpk) {
        this.dkaCluster = dkaCluster;
        this.dka = dka;
        this.cmpkCluster = cmpkCluster;
        this.cmpk = cmpk;
    }

    public int[] getDkaCluster() {
        return dkaCluster;
    }

    public int getDkaCluster(int index) {
        return dkaCluster[index];
    }

    public HIHsmDKACompositionInfo getDka() {
        return dka;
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
