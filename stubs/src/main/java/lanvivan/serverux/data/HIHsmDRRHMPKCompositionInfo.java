/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Main packages of one cluster: numbers, names and the DRRs of each.
 */
public class HIHsmDRRHMPKCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] number;
    private String[] name;
    private HIHsmDRRHMCompositionInfo[] drr;

    public HIHsmDRRHMPKCompositionInfo() {
    }

    public HIHsmDRRHMPKCompositionInfo(int[] number, String[] name, HIHsmDRRHMCompositionInfo[] drr) {
        this.number = number;
        this.name = name;
        this.drr = drr;
    }

    public int[] getNumber() {
        return number;
    }

    public int getNumber(int index) {
        return number[index];
    }

    public String[] getName() {
        return name;
    }

    public String getName(int index) {
        return name[index];
    }

    public HIHsmDRRHMCompositionInfo[] getDrr() {
        return drr;
    }

    public HIHsmDRRHMCompositionInfo getDrr(int index) {
        return drr[index];
    }
}
