/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_HIHsmMPPCBCompositionInfo;

/**
 * MP packages of one cluster: numbers, names and the MPs of each.
 */
public class HIHsmMPPCBCompositionInfo implements Serializable, Robj_interface_HIHsmMPPCBCompositionInfo {

    private static final long serialVersionUID = 1L;

    private int[] number;
    private String[] name;
    private HIHsmMPCompositionInfo[] mp;

    public HIHsmMPPCBCompositionInfo() {
    }

    public HIHsmMPPCBCompositionInfo(int[] number, String[] name, HIHsmMPCompositionInfo[] mp) {
        this.number = number;
        this.name = name;
        this.mp = mp;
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

    public HIHsmMPCompositionInfo[] getMP() {
        return mp;
    }

    public HIHsmMPCompositionInfo getMP(int index) {
        return mp[index];
    }
}
