/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serversx.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * Index of one parity group: frame/box number (FB4) and group number.
 */
public class RJiPGIndex implements Serializable, Robj_interface_RJiPGIndex {

    private static final long serialVersionUID = 1L;

    private int iFB4;
    private int iPG;

    public int getIFB4() {
        return iFB4;
    }

    public void setIFB4(int iFB4) {
        this.iFB4 = iFB4;
    }

    public int getIPG() {
        return iPG;
    }

    public void setIPG(int iPG) {
        this.iPG = iPG;
    }

    /** Sets both numbers at once. */
    public void setPGIndex(int iFB4, int iPG) {
        this.iFB4 = iFB4;
        this.iPG = iPG;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RJiPGIndex)) {
            return false;
        }
        RJiPGIndex o = (RJiPGIndex) obj;
        return iFB4 == o.iFB4 && iPG == o.iPG;
    }

    @Override
    public int hashCode() {
        return iFB4 * 31 + iPG;
    }

    @Override
    public String toString() {
        return iFB4 + "-" + iPG;
    }
}
