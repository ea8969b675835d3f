/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serversx.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * Index of one virtual device: FB4, parity group and VDEV numbers.
 */
public class RJiVDEVIndex implements Serializable, Robj_interface_RJiVDEVIndex {

    private static final long serialVersionUID = 1L;

    private int iFB4;
    private int iPG;
    private int iVDEV;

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

    public int getIVDEV() {
        return iVDEV;
    }

    public void setIVDEV(int iVDEV) {
        this.iVDEV = iVDEV;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RJiVDEVIndex)) {
            return false;
        }
        RJiVDEVIndex o = (RJiVDEVIndex) obj;
        return iFB4 == o.iFB4 && iPG == o.iPG && iVDEV == o.iVDEV;
    }

    @Override
    public int hashCode() {
        return iFB4 * 961 + iPG * 31 + iVDEV;
    }

    @Override
    public String toString() {
        return iFB4 + "-" + iPG + "-" + iVDEV;
    }
}
