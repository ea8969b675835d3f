/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * DRRs of one main package: numbers and names.
 */
public class HIHsmDRRHMCompositionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int[] number;
    private String[] name;

    public HIHsmDRRHMCompositionInfo() {
    }

    public HIHsmDRRHMCompositionInfo(int[] number, String[] name) {
        this.number = number;
        this.name = name;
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
}
