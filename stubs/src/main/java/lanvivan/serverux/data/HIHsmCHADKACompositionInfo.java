/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * CHAs and DKAs of one cluster: numbers, names, kind flag and the DRRs of each.
 */
public class HIHsmCHADKACompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] number;
    private String[] name;
    private byte[] chaDkaFlag;
    private HIHsmDRRCompositionInfo[] drr;

    public HIHsmCHADKACompositionInfo() {
    }

    public HIHsmCHADKACompositionInfo(int[] number, String[] name, byte[] chaDkaFlag, HIHsmDRRCompositionInfo[] drr) {
        this.number = number;
        this.name = name;
        this.chaDkaFlag = chaDkaFlag;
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

    public byte[] getChaDkaFlag() {
        return chaDkaFlag;
    }

    public byte getChaDkaFlag(int index) {
        return chaDkaFlag[index];
    }

    public HIHsmDRRCompositionInfo[] getDrr() {
        return drr;
    }

    public HIHsmDRRCompositionInfo getDrr(int index) {
        return drr[index];
    }
}
